/* Backend stand-in (test scope): time-share orders from booking to payment (endpoints.md §3.3 and the order part of §3.5). */
package backend;

import static backend.Store.S;
import static backend.Store.m;
import static backend.Store.round2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register() {
        Backend.route("GETADDORDER", OrderApi::addOrder);
        Backend.route("CHANGEBACKSTATION", r -> {
            Store.Order o = mine(r);
            Fail.check(o.orderState == 1 || o.orderState == 2, "当前订单状态不能修改还车网点");
            Store.Station s = S.station(r.i("stationId", -1));
            Fail.check(s != null && s.isOn == 1, "还车网点不存在");
            o.toStationId = s.stationId;
            r.say("还车网点已设为" + s.stationName);
            return null;
        });
        Backend.route("GETORDERLIST", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = S.orders.size() - 1; i >= 0; i--) {
                Store.Order o = S.orders.get(i);
                if (o.userId == u.userId && (!"0".equals(r.s("status")) || Store.open(o))) {
                    all.add(view(o));
                }
            }
            int size = Math.max(1, r.i("pageSize", 10));
            return m("pageNo", r.i("pageNo", 1), "totalPage", (all.size() + size - 1) / size,
                    "vailableInvoice", TripApi.invoiceable(u.userId), "violationCount", TripApi.violationCount(u.userId),
                    "orderList", StationApi.page(all, Math.max(1, r.i("pageNo", 1)), size));
        });
        Backend.route("GETORDEDETAIL", r -> view(mine(r)));
        Backend.route("REFRESHORDERNEW", r -> {
            Store.User u = r.user();
            Store.Order o = S.openOrderOf(u.userId);
            Fail.check(o != null, "当前没有进行中的订单");
            return view(o);
        });
        Backend.route("ORDERSTATEBYSTATE", OrderApi::changeState);
        Backend.route("ORDERSTATEBYCOUNT", OrderApi::changeState);
        Backend.route("GETUPDATAORDER", OrderApi::changeState);
        Backend.route("USERCANCELORDER", r -> {
            Store.Order o = mine(r);
            Fail.check(o.orderState == 1, o.orderState == 5 ? "订单已取消" : "行程已开始，无法取消订单");
            o.orderState = 5;
            o.cancelId = r.i("cancelId");
            o.returnTime = S.now();
            StationApi.push(o.fromStationId);
            r.say("订单已取消");
            return null;
        });
        Backend.route("BLUEUPDATEORDERSTATE", r -> {
            Store.User u = r.user();
            Store.Order o = S.openOrderOf(u.userId);
            Fail.check(o != null && o.orderState == 1, "没有等待取车的订单");
            Fail.check(S.car(o.carId).boxId.equals(r.s("carLicence")), "车辆与订单不符");
            start(o);
            r.say("开门成功，开始用车");
            return null;
        });
        Backend.route("GETOPERATECAR", r -> {
            Store.Order o = mine(r);
            Store.Car c = S.car(o.carId);
            String op = r.s("op");
            Fail.check(Store.open(o) && o.orderState != 3 && o.orderState != 10, "订单已结束");
            if (c.offline) {
                throw new Fail(101, "车辆离线，请稍后再试", null);
            }
            String msg;
            if ("findCar".equals(op)) {
                msg = "鸣笛成功";
            } else {
                Fail.check(o.orderState == 2, "请先开始用车");
                Fail.check(o.photos.containsKey("1"), "请先上传用车前照片");
                if ("openCar".equals(op)) {
                    c.doorOpen = true;
                    msg = "开门成功";
                } else if ("closeCar".equals(op)) {
                    c.doorOpen = false;
                    msg = "锁门成功";
                } else {
                    throw Fail.of("未知操作");
                }
            }
            r.say(msg);
            return msg;
        });
        Backend.route("CHECKPHOTOBYORDERID", r -> {
            Store.Order o = mine(r);
            String flag = r.has("flag") ? r.s("flag") : "1";
            Fail.check(o.photos.containsKey(flag), "未拍照，先去拍照");
            r.say("已拍照");
            return null;
        });
        Backend.route("UPLOADORDERPHOTO", r -> {
            Store.Order o = mine(r);
            String scene = r.s("photoScene");
            Fail.check("1".equals(scene) || "2".equals(scene), "照片场景错误");
            Fail.check(o.orderState == 2, "当前订单状态不能上传照片");
            String photo = r.need("photo", "请先拍照");
            o.photos.put(scene, UserApi.served(photo));
            r.say("照片上传成功");
            return null;
        });
        Backend.route("REVIEWREFRESHORDERBTTIME", r -> {
            Store.Order o = mine(r);
            Fail.check(Store.open(o), "订单已结束");
            Map<String, Object> v = view(o);
            if ("1".equals(r.s("flag"))) {
                Map<String, Object> fee = fee(o, true);
                int couponId = r.i("couponId", -1);
                double benefit = WalletApi.couponValue(o.userId, couponId, fee);
                fee.put("couponid", benefit > 0 ? couponId : -1);
                fee.put("benefitPrice", benefit);
                fee.put("payPrice", round2(((Number) fee.get("allPrice")).doubleValue() - benefit));
                v.put("feeDetail", fee);
                v.put("couponId", benefit > 0 ? couponId : -1);
                if (o.orderState == 2 || o.orderState == 3 || o.orderState == 10) {
                    o.couponId = benefit > 0 ? couponId : -1;
                }
            }
            return v;
        });
        Backend.route("CHECKCARSTATEBYORDERID", r -> {
            Store.Order o = mine(r);
            Fail.check(o.orderState == 2, "当前订单不在用车中");
            Fail.check(S.station(o.toStationId) != null, "请选择还车网点");
            r.say("车辆状态正常，可以还车");
            return null;
        });
        Backend.route("LASTORDERINFOBYCARID", r -> {
            Store.User u = r.user();
            int carId = r.i("carId", -1);
            Store.Order last = null;
            for (Store.Order o : S.orders) {
                if (o.carId == carId && o.orderState == 4 && o.userId != u.userId && (last == null || o.returnTime > last.returnTime)) {
                    last = o;
                }
            }
            return m("lastRenterId", last == null ? 0 : last.userId, "lastOrderId", last == null ? 0 : last.orderId,
                    "isFirstOrder", last == null ? 1 : 0);
        });
        Backend.route("ADDUSEREVALUATION", r -> {
            Store.User u = r.user();
            Store.Order before = S.order(r.i("beforeoid", -1));
            Fail.check(before != null && before.orderState == 4, "被评价的订单不存在");
            Fail.check(!before.evaluated, "该订单已评价");
            before.evaluated = true;
            S.comments.add(m("userId", u.userId, "kind", "carEvaluation", "orderId", before.orderId, "renterId", before.userId,
                    "carId", r.i("carId"), "number", r.d("number"), "options", r.s("options"), "description", r.s("description"),
                    "imgurl", UserApi.served(r.s("imgurl")), "createTime", S.now()));
            r.say("评价成功，感谢您的反馈");
            return null;
        });
        Backend.route("SHAREDATEBYORDERMILIAGE", r -> {
            Store.Order o = mine(r);
            Map<String, Object> fee = fee(o);
            int km = ((Number) fee.get("distance")).intValue();
            double litres = round2(km * 0.08);
            return m("oriBig", String.valueOf(litres), "dCarbon", round2(litres * 2.3) + "kg", "dTree", String.valueOf(round2(litres * 2.3 / 18)),
                    "totalMiliage", String.valueOf(km), "times", Math.max(0, (o.returnTime > 0 ? o.returnTime : S.now()) - o.pickupTime),
                    "totalPrice", String.valueOf(fee.get("allPrice")), "shareUrl", "", "shareTitle", "我的绿色出行");
        });
        Backend.route("USERNEEDPAYINFOBYUSERID", r -> {
            Store.Order o = mine(r);
            Fail.check(o.orderState == 3 || o.orderState == 10, o.orderState == 4 ? "订单已支付" : "订单尚未还车");
            Store.User u = S.user(o.userId);
            Map<String, Object> fee = o.fee;
            double sdew = num(fee, "sdewPrice");
            Store.Car c = S.car(o.carId);
            double coupon = WalletApi.couponValue(u.userId, o.couponId, fee);
            return m("orderId", o.orderId, "orderState", 3, "orderType", o.orderType, "carId", o.carId, "license", c.license,
                    "make", c.brand, "model", c.series, "createTime", o.createTime, "fromStationId", o.fromStationId,
                    "parkLocAddress", S.station(o.toStationId).address, "stationType", S.station(o.toStationId).stationType,
                    "orderTotalPrice", round2(num(fee, "allPrice") - sdew), "copeWithBasicMoney", sdew, "sdewPrice", sdew,
                    "mileagePrice", num(fee, "distancePrice"), "timesPrice", num(fee, "hourPrice"), "pickPrice", num(fee, "pickPrice"),
                    "userBalance", round2(u.balance), "userAiuCoin", round2(u.fitchewCoin), "couponId", coupon > 0 ? String.valueOf(o.couponId) : "", "couponPrice", coupon > 0 ? String.valueOf(coupon) : "",
                    "fristOrderState", "0", "fristOrderContent", "", "companyBlancePrice", "0", "poOpState", o.poOpState,
                    "isCanPayOfQi", u.entUser == 1 ? 1 : 0, "blanceOfQi", round2(u.entBalance));
        });
        Backend.route("ORDERPAYINFOSBUO", r -> {
            Store.Order o = mine(r);
            Map<String, Object> v = view(o);
            v.put("beforUseCarPhotoOne", first(o.photos.get("1")));
            v.put("afterUseCarPhotoOne", first(o.photos.get("2")));
            return v;
        });
        Backend.route("SUBMITPARKORDERSTATE", r -> {
            Store.Order o = mine(r);
            Fail.check(o.orderState == 3 || o.orderState == 10, "订单状态错误");
            Fail.check(o.poOpState == 0, "已提交，请等待审核");
            o.poOpState = 1;
            r.say("已提交企业审核");
            return null;
        });
        Backend.route("UPDATEORDERSTATETOFINISH", r -> {
            Store.Order o = S.order(r.i("businessId", r.i("orderId", -1)));
            Fail.check(o != null && o.userId == r.user().userId, "订单不存在");
            double ent = "1".equals(r.s("isCanPayOfQi")) ? r.d("blanceOfQi") : 0;
            Store.Payment p = WalletApi.orderPayment(o, r.i("couponId", -1), r.d("blancePay"), r.d("fitchewPay"), ent);
            Fail.check(p.amount <= 0.005, "余额不足，请选择其他支付方式");
            WalletApi.apply(p);
            r.say("支付成功");
            return null;
        });
    }

    private static Object addOrder(Req r) {
        Store.User u = r.user();
        Store.Car c = S.car(r.i("carId", -1));
        Fail.check(c != null, "车辆不存在");
        Store.Station from = S.station(r.i("fromStationId", c.stationId));
        Fail.check(from != null && from.stationId == c.stationId, "车辆不在该网点");
        Store.Station to = S.station(r.i("toStationId", from.stationId));
        Store.Order o = newOrder(u, c, to == null ? from : to);
        o.timeMode = 0;
        o.sdewPrice = r.d("sdewPrice") > 0 ? c.deductibles : 0;
        r.say("预订成功，请在" + S.freeWaitMinutes + "分钟内取车");
        return m("orderId", o.orderId, "boxId", c.boxId, "boxType", c.boxType);
    }

    /** Checks shared by time-share and daily booking, then adds the order (state 1) and takes the car off its station. */
    static Store.Order newOrder(Store.User u, Store.Car c, Store.Station to) {
        Fail.check(u.renterState == 1, "请先完成实名认证");
        Fail.check(u.depositState == 1 || u.depositState == 160, u.depositState == -1 ? "押金提现中，不能继续用车" : "请先缴纳押金或授权芝麻信用");
        Fail.check(S.openOrderOf(u.userId) == null, "您有未完成的订单");
        Fail.check(S.holderOf(c.id) == null, "车辆已被预订");
        Store.Order o = new Store.Order();
        o.orderId = S.next();
        o.userId = u.userId;
        o.carId = c.id;
        o.fromStationId = c.stationId;
        o.toStationId = to.stationId;
        o.orderState = 1;
        o.createTime = S.now();
        o.startOdometer = c.odometer;
        S.orders.add(o);
        StationApi.push(c.stationId);
        return o;
    }

    /** The caller's order named by orderId. */
    static Store.Order mine(Req r) {
        Store.User u = r.user();
        Store.Order o = S.order(r.i("orderId", -1));
        Fail.check(o != null && o.userId == u.userId, "订单不存在");
        return o;
    }

    private static Object changeState(Req r) {
        Store.Order o = mine(r);
        int to = r.i("orderState", -1);
        if (to == 2) {
            Fail.check(o.orderState == 1, o.orderState == 2 ? "已在用车中" : "订单状态错误");
            Fail.check(o.timeMode != 2, "请先支付套餐费用");
            start(o);
            r.say("开始用车，计费开始");
        } else if (to == 3 || to == 10) {
            Fail.check(o.orderState == 2, o.orderState == 3 ? "车辆已归还" : "订单不在用车中");
            Fail.check(o.timeMode != 2, "套餐订单请在还车页面结束行程");
            Fail.check(S.station(o.toStationId) != null, "请选择还车网点");
            Fail.check(to == 10 || o.photos.containsKey("2"), "请先上传还车照片");
            finishTrip(o);
            o.orderState = 3;
            r.say("还车成功");
        } else if (to == 4) {
            Store.Payment p = WalletApi.orderPayment(o, -1, 0, 0, 0);
            Fail.check(p.amount <= 0.005, "订单尚未支付");
            WalletApi.apply(p);
            r.say("订单已完成");
        } else {
            throw Fail.of("订单状态错误");
        }
        return null;
    }

    static void start(Store.Order o) {
        o.orderState = 2;
        o.pickupTime = S.now();
    }

    /** Ends billing: fixes the fee and parks the car at the return station. */
    static void finishTrip(Store.Order o) {
        o.returnTime = S.now();
        o.fee = fee(o);
        Store.Car c = S.car(o.carId);
        Store.Station to = S.station(o.toStationId);
        int km = ((Number) o.fee.get("distance")).intValue();
        c.odometer += km;
        c.mileage = Math.max(0, c.mileage - km);
        int from = c.stationId;
        c.stationId = to.stationId;
        c.latitude = to.latitude;
        c.longitude = to.longitude;
        c.doorOpen = false;
        StationApi.push(from, to.stationId);
    }

    /**
     * The fee of a time-share order up to now (or as fixed at return): minutes split into working days and weekends,
     * each capped by the day ceiling; km = straight line from pickup to return station; basic protection per 30 minutes
     * capped per day; parking fee of the return station.
     */
    static Map<String, Object> fee(Store.Order o) {
        return fee(o, o.returnTime > 0);
    }

    /** atReturn: as if the car were returned now at the chosen station (km and parking fee included). */
    static Map<String, Object> fee(Store.Order o, boolean atReturn) {
        if (o.fee != null) {
            return new java.util.LinkedHashMap<>(o.fee);
        }
        Store.Car c = S.car(o.carId);
        long end = o.returnTime > 0 ? o.returnTime : S.now();
        int workMin = 0;
        int weekMin = 0;
        if (o.pickupTime > 0) {
            for (long t = o.pickupTime; t < end; t += 60000) {
                if (Store.weekend(t)) {
                    weekMin++;
                } else {
                    workMin++;
                }
            }
        }
        int minutes = workMin + weekMin;
        Store.Station from = S.station(o.fromStationId);
        Store.Station to = S.station(o.toStationId);
        int km = 0;
        if (atReturn && from != null && to != null) {
            km = (int) Math.round(Store.meters(from.latitude, from.longitude, to.latitude, to.longitude) / 1000);
        }
        if (o.timeMode == 2) {
            return m("mode", 2, "costTime", minutes, "distance", km, "hourPrice", 0.0, "distancePrice", 0.0, "sdewPrice", 0.0,
                    "pickPrice", 0.0, "allPrice", o.rentalDay, "totalPrice", o.rentalDay, "benefitPrice", 0.0,
                    "payPrice", o.rentalDay, "couponid", -1, "orderTime", o.createTime, "pickcarTime", o.pickupTime, "chargeTime", end);
        }
        boolean weekendEnd = Store.weekend(end);
        int workKm = weekendEnd ? 0 : km;
        int weekKm = weekendEnd ? km : 0;
        double workTime = Math.min(workMin * c.workprice, days(workMin) * c.workceiling);
        double weekTime = Math.min(weekMin * c.weekprice, days(weekMin) * c.weekceiling);
        double hour = round2(workTime + weekTime);
        double dist = round2(workKm * c.workMiliage + weekKm * c.weekMiliage);
        double sdew = o.sdewPrice > 0 && minutes > 0
                ? round2(Math.min(Math.ceil(minutes / 30.0) * c.deductibles, days(minutes) * c.deductiblesceiling)) : 0;
        double pick = atReturn && to != null ? to.pickPrice : 0;
        double all = round2(hour + dist + sdew + pick);
        return m("mode", 0, "costTime", minutes, "distance", km, "workMinutes", workMin, "weekMinutes", weekMin,
                "workMiliage", workKm, "weekMiliage", weekKm, "workTimeUnitPrice", c.workprice, "weekTimeUnitPrice", c.weekprice,
                "workMiliageUnitPrice", c.workMiliage, "weekMiliageUnitPrice", c.weekMiliage, "hourPrice", hour,
                "distancePrice", dist, "deductiblesUnitPrice", c.deductibles, "deductiblesCeiling", c.deductiblesceiling,
                "sdewPrice", sdew, "pickPrice", pick, "allPrice", all, "totalPrice", all, "benefitPrice", 0.0, "payPrice", all,
                "couponid", -1, "orderTime", o.createTime, "pickcarTime", o.pickupTime, "chargeTime", end);
    }

    private static int days(int minutes) {
        return Math.max(1, (minutes + 1439) / 1440);
    }

    static double num(Map<String, Object> fee, String k) {
        Object v = fee == null ? null : fee.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static String first(String photos) {
        return photos == null ? "" : photos.split(";")[0];
    }

    /** One order as the order screens read it (OrderList, RefreshOrderNew, FeeDetail, ReviewOrderByTime). */
    static Map<String, Object> view(Store.Order o) {
        Store.Car c = S.car(o.carId);
        Store.Station from = S.station(o.fromStationId);
        Store.Station to = S.station(o.toStationId);
        long now = S.now();
        int countDown = 0;
        if (o.orderState == 1) {
            countDown = (int) Math.max(0, (o.createTime + S.freeWaitMinutes * 60000L - now) / 1000);
        }
        Map<String, Object> carView = StationApi.car(c);
        Map<String, Object> v = m("orderId", o.orderId, "orderState", o.orderState == 10 ? 3 : o.orderState,
                "timeMode", o.timeMode, "orderType", o.orderType, "carId", c.id, "license", c.license, "make", c.brand,
                "model", c.series, "carThumb", carView.get("carMainThumb"), "carPhoto", carView.get("carMainPhoto"),
                "leftMileage", c.mileage, "createTime", o.createTime, "currentTime", now, "countDownTime", countDown,
                "fromStationId", o.fromStationId, "stationType", from == null ? 0 : from.stationType,
                "freedomMultiple", to == null ? 1 : (int) to.freedomMultiple, "canChangeFreedomMode", 0,
                "payMode", "0", "payEnterpriseId", 0, "ifUsing", o.orderState == 2 ? 1 : 0, "inCharge", 0,
                "forePhoto", o.photos.containsKey("1") ? 1 : 0, "afterPhoto", o.photos.containsKey("2") ? 1 : 0,
                "dailyState", o.timeMode == 2 ? o.orderState : 0, "rentalDay", o.rentalDay, "rentedDayNumber", o.rentDays,
                "expectedDayNumber", o.rentDays, "reletRemainingSeconds", 0, "chargeEndTime", o.chargeEndTime,
                "parkLocAddress", to == null ? "" : to.address, "couponId", o.couponId,
                "currentXY", carView.get("currentXY"),
                "fromXY", StationApi.xy(from == null ? "" : from.address, from == null ? c.latitude : from.latitude,
                        from == null ? c.longitude : from.longitude),
                "toXY", StationApi.xy(to == null ? "" : to.stationName + " " + to.address, to == null ? c.latitude : to.latitude,
                        to == null ? c.longitude : to.longitude));
        if (o.timeMode == 0) {
            v.put("feeDetail", fee(o));
        }
        return v;
    }
}
