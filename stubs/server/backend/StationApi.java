/* Backend stand-in (test scope): stations, cars on the map, station search and return-station history (endpoints.md §3.2). */
package backend;

import static backend.Store.S;
import static backend.Store.m;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StationApi {

    static final double CENTER_LAT = 39.9087;
    static final double CENTER_LNG = 116.3975;

    private StationApi() {
    }

    static void register() {
        Backend.route("GETSTATIONCARLIST", StationApi::stationCarList);
        Backend.route("GETCARSBYIDS", StationApi::carsByIds);
        Backend.route("GETCARSBYIDSONE", StationApi::carsByIds);
        Backend.route("HOMESTATIONANDCARLISTS", r -> {
            r.user();
            double[] at = at(r, "lat", "lng");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Station s : sorted(at)) {
                if (!S.carIdsAt(s.stationId).isEmpty() && s.freedomMultiple != 5.0) {
                    list.add(full(s, at, true));
                }
            }
            if (list.isEmpty()) {
                throw new Fail(10001, "附近暂无可用车辆", null);
            }
            return m("stationPages", 1, "stationCarList", list);
        });
        // Read without an errno check: answered for any session.
        Backend.route("GETNEARSTATIONCARLIST", r -> {
            double[] at = at(r, "lat", "lng");
            List<Map<String, Object>> all = new ArrayList<>();
            List<Map<String, Object>> withCars = new ArrayList<>();
            for (Store.Station s : sorted(at)) {
                Map<String, Object> v = full(s, at, false);
                all.add(v);
                if (!S.carIdsAt(s.stationId).isEmpty()) {
                    withCars.add(v);
                }
            }
            List<Map<String, Object>> page = all;
            if ("1".equals(r.s("mark"))) {
                page = page(all, Math.max(1, r.i("pageNum", 1)), 10);
            }
            return m("stations", all.size(), "stationCarCountGTZERO", withCars, "stationCarCountLTZERO", page);
        });
        Backend.route("STATIONBYADDRESS", r -> {
            Store.User u = r.user();
            double[] at = at(r, "lat", "lng");
            String address = r.s("address");
            if (!address.isEmpty()) {
                List<Map<String, Object>> h = u.history;
                h.removeIf(x -> address.equals(x.get("stationName")));
                h.add(0, m("id", S.next(), "stationName", address, "lat", String.valueOf(at[0]), "lng", String.valueOf(at[1]),
                        "createTime", S.now(), "orderId", 0, "userId", u.userId));
                while (h.size() > 9) {
                    h.remove(h.size() - 1);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Station s : sorted(at)) {
                if (Store.meters(at[0], at[1], s.latitude, s.longitude) <= 5000) {
                    list.add(full(s, at, true));
                }
            }
            return list;
        });
        Backend.route("STATIONBYCITYANDUSERID", r -> {
            Store.User u = r.user();
            String city = r.s("city");
            int other = 0;
            for (Store.Station s : S.stations) {
                if (city.isEmpty() || city.startsWith(s.city) || s.city.startsWith(city)) {
                    other++;
                }
            }
            List<Map<String, Object>> returned = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (int i = S.orders.size() - 1; i >= 0; i--) {
                Store.Order o = S.orders.get(i);
                Store.Station s = S.station(o.toStationId);
                if (o.userId == u.userId && o.orderState == 4 && s != null && !seen.contains(s.stationId)) {
                    seen.add(s.stationId);
                    returned.add(m("id", o.orderId, "renterId", u.userId, "stationId", s.stationId, "history_station_name", s.stationName,
                            "history_station_address", s.address, "createTime", o.returnTime));
                }
            }
            return m("id", u.userId, "otherStations", other, "hiList", u.history, "orderInfos", returned);
        });
        Backend.route("HISTORYSTATIONBYUSERID", r -> {
            r.user().history.clear();
            r.say("历史记录已清空");
            return null;
        });
        Backend.route("ADDCARREMIND", r -> {
            Store.User u = r.user();
            S.enquiries.add(m("userId", u.userId, "kind", "carRemind", "latitude", r.s("latitude"), "longitude", r.s("longitude"),
                    "createTime", S.now()));
            r.say("5公里内有车我们将短信通知您");
            return null;
        });
        Backend.route("GETADPHOTOS", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            long now = S.now();
            int size = r.i("size", 10);
            for (Map<String, Object> ad : S.ads) {
                boolean typeOk = !r.has("adType") || r.s("adType").equals(String.valueOf(ad.get("adType")));
                if (typeOk && ((Number) ad.get("startTime")).longValue() <= now && now <= ((Number) ad.get("endTime")).longValue()
                        && list.size() < size) {
                    list.add(Store.urls(ad, "photoUrl", "url", "shareUrl", "littleIcon"));
                }
            }
            return list;
        });
        Backend.route("DREDGECITY", r -> S.cities);
    }

    /** Public: the map reads returnContent before errno, so this never refuses (not even an old skey). */
    private static Object stationCarList(Req r) {
        double[] at = at(r, "lat", "lng");
        List<Map<String, Object>> current = new ArrayList<>();
        List<Map<String, Object>> other = new ArrayList<>();
        for (Store.Station s : sorted(at)) {
            if (s.isOn != 1) {
                continue;
            }
            if (Store.meters(at[0], at[1], s.latitude, s.longitude) <= 50000) {
                current.add(current(s));
            } else {
                Map<String, Object> o = current(s);
                o.put("freedomMultiple", (int) s.freedomMultiple);
                other.add(o);
            }
        }
        return m("currentStations", current, "otherStations", other, "currenAreaAbbList", S.areas);
    }

    private static Object carsByIds(Req r) {
        Store.User u = r.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : r.s("carIds").replace("[", "").replace("]", "").split("[,\\s]+")) {
            if (id.isEmpty()) {
                continue;
            }
            Store.Car c;
            try {
                c = S.car(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                c = null;
            }
            Store.Order h = c == null ? null : S.holderOf(c.id);
            if (c != null && (h == null || u != null && h.userId == u.userId)) {
                list.add(car(c));
            }
        }
        Fail.check(!list.isEmpty(), "车辆已被预订或不存在");
        return list;
    }

    /** The point of the request, or the city centre when none is sent. */
    static double[] at(Req r, String latKey, String lngKey) {
        double lat = r.d(latKey);
        double lng = r.d(lngKey);
        if (lat == 0 && lng == 0) {
            return new double[]{CENTER_LAT, CENTER_LNG};
        }
        return new double[]{lat, lng};
    }

    static List<Store.Station> sorted(double[] at) {
        List<Store.Station> list = new ArrayList<>(S.stations);
        list.sort(Comparator.comparingDouble(s -> Store.meters(at[0], at[1], s.latitude, s.longitude)));
        return list;
    }

    static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.min(all.size(), (pageNo - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A station as drawn on the map (StationCarListNew.currentStations, also the MQTT payload). */
    static Map<String, Object> current(Store.Station s) {
        List<Integer> ids = S.carIdsAt(s.stationId);
        return m("stationId", s.stationId, "stationName", s.stationName, "address", s.address, "latitude", s.latitude,
                "longitude", s.longitude, "carCount", ids.size(), "carIds", ids, "freedomMultiple", s.freedomMultiple,
                "location", s.location, "stationType", s.stationType, "stationNameAbbr", s.abbr, "isOn", s.isOn,
                "groupId", s.groupId);
    }

    /** A station in the list screens (NearStation, SearchStationZhanDian, CarListPinnedSectionBen). */
    static Map<String, Object> full(Store.Station s, double[] at, boolean withCars) {
        List<Integer> ids = S.carIdsAt(s.stationId);
        List<Map<String, Object>> cars = new ArrayList<>();
        if (withCars) {
            for (int id : ids) {
                cars.add(car(S.car(id)));
            }
        }
        double km = Store.round2(Store.meters(at[0], at[1], s.latitude, s.longitude) / 1000);
        return m("stationId", s.stationId, "stationName", s.stationName, "stationType", s.stationType, "address", s.address,
                "privince", s.province, "city", s.city, "district", s.district, "latitude", s.latitude, "longitude", s.longitude,
                "stayType", 0, "visible", 1, "parkingNum", s.parkingNum, "carCount", ids.size(),
                "remainTimeDesc", ids.isEmpty() ? "暂无车辆" : ids.size() + "辆可用", "distance", km,
                "freedomMultiple", s.freedomMultiple, "canChangeFreedomMode", s.freedomMultiple == 5.0 ? 1 : 0, "flag", 0,
                "pickPrice", s.pickPrice, "carIds", ids, "carList", cars);
    }

    /** A car as the car card reads it (CarSbyids, and the car rows of the station lists). */
    static Map<String, Object> car(Store.Car c) {
        Store.Station s = S.station(c.stationId);
        String where = s != null && Store.meters(c.latitude, c.longitude, s.latitude, s.longitude) < 200 ? s.address
                : String.format("%.5f,%.5f", c.latitude, c.longitude);
        return m("id", c.id, "stationId", c.stationId, "initStationId", c.stationId, "license", c.license, "brand", c.brand,
                "series", c.series, "carBody", c.carBody, "carMainThumb", Store.img("car-" + c.color),
                "carMainPhoto", Store.img("car-" + c.color), "mileage", c.mileage, "totalMileageNumber", c.odometer,
                "redCar", c.redCar, "boxType", c.boxType, "isCanDeduct", 1, "deductibles", c.deductibles,
                "deductiblesceiling", c.deductiblesceiling, "sdewPrice", c.deductibles, "workprice", c.workprice,
                "workceiling", c.workceiling, "workMiliage", c.workMiliage, "weekprice", c.weekprice,
                "weekceiling", c.weekceiling, "weekMiliage", c.weekMiliage, "weekMiliagePrice", c.weekMiliage,
                "workDayPrice", c.workprice, "weekDayPrice", c.weekprice, "mileagePrice", c.workMiliage,
                "state", S.holderOf(c.id) == null ? 0 : 1, "onListing", "1",
                "currentXY", xy(where, c.latitude, c.longitude));
    }

    static Map<String, Object> xy(String location, double lat, double lng) {
        return m("location", location, "gpsXY", m("lat", lat, "lng", lng));
    }

    /** Tells the map over MQTT that the cars of these stations changed. */
    static void push(int... stationIds) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : stationIds) {
            Store.Station s = S.station(id);
            if (s != null) {
                list.add(current(s));
            }
        }
        if (!list.isEmpty()) {
            Broker.publish("stationUpdate", Backend.GSON.toJson(m("errno", 0, "error", "站点车辆变化", "returnContent",
                    m("currentStations", list, "otherStations", new ArrayList<>(), "currenAreaAbbList", new ArrayList<>()))));
        }
    }
}
