/* Backend stand-in (test scope): the in-memory state, loaded from seed.json at start, and small shared helpers. */
package backend;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Store {

    static final Object LOCK = new Object();
    /** The current state; replaced by {@link #load()}. */
    static Store S;
    static final Random RND = new Random();

    // ---- settings from the seed ----
    int seq = 5000;
    int freeWaitMinutes = 15;
    double depositAmount = 1000;
    int faceTriesPerDay = 3;
    int signInScore = 5;
    String smsPrefix = "【示例租车】";
    String defaultCity = "北京市";

    // ---- catalog (seed, echoed in the app's JSON shape) ----
    List<Map<String, Object>> rechargeTiers = new ArrayList<>();
    List<Map<String, Object>> couponTemplates = new ArrayList<>();
    List<Map<String, Object>> troubleTypes = new ArrayList<>();
    List<Map<String, Object>> gifts = new ArrayList<>();
    List<Map<String, Object>> levels = new ArrayList<>();
    Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
    Map<String, Object> appVersion = new LinkedHashMap<>();
    List<Map<String, Object>> cities = new ArrayList<>();
    List<Map<String, Object>> ads = new ArrayList<>();
    List<Map<String, Object>> campaigns = new ArrayList<>();
    List<Map<String, Object>> areas = new ArrayList<>();
    List<Map<String, Object>> filterData = new ArrayList<>();
    List<Map<String, Object>> carAttrs = new ArrayList<>();
    List<Map<String, Object>> mileageLimits = new ArrayList<>();
    List<String> festivals = new ArrayList<>();

    // ---- entities ----
    List<User> users = new ArrayList<>();
    List<Station> stations = new ArrayList<>();
    List<Car> cars = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Violation> violations = new ArrayList<>();
    List<OilCar> oilCars = new ArrayList<>();
    List<OilApply> oilApplies = new ArrayList<>();
    List<OilOrder> oilOrders = new ArrayList<>();
    List<Special> specials = new ArrayList<>();
    List<Payment> payments = new ArrayList<>();
    List<Invoice> invoices = new ArrayList<>();
    /** Row lists kept in the app's JSON shape, each with a "userId": messages, feedback, recharges, coin trades, foregifts, points, owner balance moves, enquiries, evaluations. */
    List<Map<String, Object>> messages = new ArrayList<>();
    List<Map<String, Object>> feedback = new ArrayList<>();
    List<Map<String, Object>> recharges = new ArrayList<>();
    List<Map<String, Object>> coinTrades = new ArrayList<>();
    List<Map<String, Object>> foregifts = new ArrayList<>();
    List<Map<String, Object>> points = new ArrayList<>();
    List<Map<String, Object>> ownerMoves = new ArrayList<>();
    List<Map<String, Object>> enquiries = new ArrayList<>();
    List<Map<String, Object>> comments = new ArrayList<>();
    Map<String, Sms> sms = new LinkedHashMap<>();
    long clockShift;

    static final class Sms {
        String code;
        long time;
    }

    static final class User {
        int userId;
        String mobile;
        String skey = "";
        String name = "";
        String idCard = "";
        String idCardPhoto = "";
        String thumb = "";
        String inviteCode = "";
        String role = "1";
        String phoneId = "";
        int userSex;
        int level = 1;
        int entUser;
        int userState = 1;
        int invited;
        int renterState = -1;
        int depositState;
        int depositType;
        int withdrawFlag;
        int cashState;
        int faceTries;
        String faceDay = "";
        int score;
        String signDay = "";
        double balance;
        double fitchewCoin;
        double depositAmount;
        double ownerBalance;
        double entBalance;
        long createTime;
        List<Map<String, Object>> history = new ArrayList<>();
        Map<String, Map<String, Object>> licences = new java.util.LinkedHashMap<>();
    }

    static final class Station {
        int stationId;
        String stationName = "";
        String abbr = "";
        String address = "";
        String city = "北京市";
        String district = "";
        String province = "北京市";
        String location = "";
        double latitude;
        double longitude;
        double freedomMultiple = 1;
        double pickPrice;
        int stationType;
        int groupId;
        int parkingNum = 20;
        int isOn = 1;
    }

    static final class Car {
        int id;
        int stationId;
        String license = "";
        String brand = "";
        String series = "";
        String carBody = "";
        String color = "3a7bd5";
        String boxId = "00000";
        int boxType = 2;
        int redCar;
        boolean offline;
        boolean doorOpen;
        int mileage;
        int odometer;
        double workprice;
        double workceiling;
        double workMiliage;
        double weekprice;
        double weekceiling;
        double weekMiliage;
        double deductibles;
        double deductiblesceiling;
        double latitude;
        double longitude;
        String dailyDesc = "";
        List<Meal> meals = new ArrayList<>();
    }

    static final class Meal {
        int dId;
        int days;
        double price;
        String description = "";
        String carType = "";
    }

    /** A time-share order (timeMode 0) or a daily-package order (timeMode 2). */
    static final class Order {
        int orderId;
        int userId;
        int carId;
        int fromStationId;
        int toStationId;
        int orderState;
        int timeMode;
        int cancelId;
        int poOpState;
        int orderType;
        long createTime;
        long pickupTime;
        long returnTime;
        long payTime;
        long chargeEndTime;
        double sdewPrice;
        int rentDays;
        double rentalDay;
        int startOdometer;
        Map<String, String> photos = new LinkedHashMap<>();
        /** Fee fixed at return (see OrderApi.fee); empty while running. */
        Map<String, Object> fee;
        int couponId = -1;
        double couponPrice;
        double balancePaid;
        double coinPaid;
        double entPaid;
        double actualPayment;
        boolean invoiced;
        boolean evaluated;
    }

    static final class Coupon {
        int couponId;
        int userId;
        String name = "";
        double amount;
        double limitAmount;
        long startTimes;
        long endTimes;
        int used;
    }

    static final class Violation {
        int id;
        int userId;
        int orderId;
        int ordType;
        int vType = 2;
        int points;
        String type = "";
        String description = "";
        String address = "";
        String carLicense = "";
        String carBrand = "";
        String carSeries = "";
        double totalMoney;
        long vioTime;
        long payTime;
        int payResult;
        int dealState;
    }

    static final class Payment {
        String tradeNo;
        int userId;
        /** recharge, deposit, order, daily, violation, postage, oil, special. */
        String kind;
        int ref;
        String payType = "";
        double amount;
        double balancePart;
        double coinPart;
        int couponId = -1;
        double couponPart;
        double entPart;
        long createTime;
        int state;
    }

    static final class Invoice {
        int id;
        int userId;
        int payResult = 1;
        int state;
        String invoiceType = "1";
        String titleType = "2";
        String invoiceTitle = "";
        String invoiceContent = "";
        String orderIdStr = "";
        String consigneeState = "";
        double invoiceAmount;
        double postage;
        long createTime;
        Map<String, String> form = new LinkedHashMap<>();
    }

    /** A car listed by an owner for long-term (broad_rent) rental. */
    static final class OilCar {
        int carId;
        int ownerId;
        int dId;
        String carBrand = "";
        String carSeries = "";
        String carLicense = "";
        String carDisplace = "1.6L";
        String carRestrictNum = "";
        String carMainPhoto = "";
        String carPhoto = "";
        String carLocation = "";
        String carDescribe = "";
        String carRemark = "";
        String carFuelLabel = "92#";
        String carBodyStructure = "三厢";
        String carModel = "";
        String carPowerType = "";
        String carLeaseAsk = "";
        String carAge = "";
        int carSpeedBox = 1;
        int carIsPickup = 1;
        int carHighSift;
        int carOnlineState;
        int carSeatNum = 5;
        int carIsHosting;
        int mileageTypeId = 1;
        double carDayPrice;
        double carWeekPrice;
        double carPlatformPrice = 20;
        double carGuaranteePrice = 30;
        double carCashPledge = 3000;
        double carViolationPledge = 2000;
        double carSendPrice = 50;
        double carLng;
        double carLat;
        Map<String, String> config = new LinkedHashMap<>();
        /** Days the owner offers ("yyyy-MM-dd"); empty means every day. */
        List<String> rentDays = new ArrayList<>();
    }

    /** An owner's application to list a car (dId), with its documents. */
    static final class OilApply {
        int dId;
        int userId;
        int state = 3;
        int carId;
        String cName = "";
        String cLicense = "";
        String cBrand = "";
        String cUpCity = "";
        String cDrivingYear = "";
        String cDrivingLicense = "";
        String cIdCard = "";
        String cCompulsoryInsurance = "";
        String photo = "";
        String mainPhoto = "";
        Map<String, String> base = new LinkedHashMap<>();
        long createTime;
    }

    /** A long-term order: state -1 while a draft (FUWLOILORDER), then 0..10 as in endpoints.md §1.7. */
    static final class OilOrder {
        int orderId;
        int carId;
        int renterId;
        int ownerId;
        int state = -1;
        int isNeedSend;
        int isNeedGuara = 1;
        int isNeedReturn;
        int payResult;
        int startMileage;
        int endMileage;
        long startTime;
        long endTime;
        long createTime;
        long pickTime;
        long returnTime;
        String pickLocation = "";
        String returnLocation = "";
        double openLat;
        double openLng;
        double closeLat;
        double closeLng;
        /** Price sheet fixed when the booking is placed (see OwnerApi.payInfo). */
        Map<String, Object> bill;
        Map<String, Map<String, String>> photos = new LinkedHashMap<>();
    }

    /** An early-return / extension request of a long-term order (dId). */
    static final class Special {
        int dId;
        int orderId;
        int state;
        int status;
        int paid;
        int differDay;
        long returnTime;
        long createTime;
        String daysStr = "";
        double carPrice;
        double serviceCharge;
        double guaranteeMoney;
        double shouldPay;
    }

    // ---- loading ----

    static void load() {
        Store s;
        try (Reader in = seedReader()) {
            s = Backend.GSON.fromJson(in, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the backend seed", e);
        }
        s.clockShift = 0;
        S = s;
        for (Order o : s.orders) {
            if (o.fee == null && o.returnTime > 0) {
                o.fee = OrderApi.fee(o);
                if (o.orderState == 4 && o.actualPayment + o.balancePaid + o.coinPaid + o.couponPrice == 0) {
                    o.balancePaid = OrderApi.num(o.fee, "allPrice");
                }
            }
        }
    }

    /** seed.json from the class path, else from -Djiaan.seed, the work tree or beside the compiled classes. */
    private static Reader seedReader() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in != null) {
            return new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        List<File> tries = new ArrayList<>();
        String prop = System.getProperty("jiaan.seed");
        if (prop != null) {
            tries.add(new File(prop));
        }
        tries.add(new File("stubs/server/backend/seed.json"));
        URL loc = Store.class.getProtectionDomain().getCodeSource().getLocation();
        File d = new File(loc.toURI());
        for (int i = 0; i < 4 && d != null; i++, d = d.getParentFile()) {
            tries.add(new File(d, "stubs/server/backend/seed.json"));
            tries.add(new File(d, "backend/seed.json"));
        }
        for (File f : tries) {
            if (f.isFile()) {
                return new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalStateException("seed.json not found, tried " + tries);
    }

    // ---- lookups ----

    int next() {
        return ++seq;
    }

    long now() {
        return System.currentTimeMillis() + clockShift;
    }

    User userBySkey(String skey) {
        if (skey == null || skey.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (skey.equals(u.skey)) {
                return u;
            }
        }
        return null;
    }

    User user(int id) {
        for (User u : users) {
            if (u.userId == id) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Station station(int id) {
        for (Station s : stations) {
            if (s.stationId == id) {
                return s;
            }
        }
        return null;
    }

    Car car(int id) {
        for (Car c : cars) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** Unfinished orders are 1 (booked), 2 (in use), 3 and 10 (returned, to pay). */
    static boolean open(Order o) {
        return o.orderState >= 1 && o.orderState <= 3 || o.orderState == 10;
    }

    Order order(int id) {
        for (Order o : orders) {
            if (o.orderId == id) {
                return o;
            }
        }
        return null;
    }

    Order openOrderOf(int userId) {
        for (Order o : orders) {
            if (o.userId == userId && open(o)) {
                return o;
            }
        }
        return null;
    }

    /** The order that holds the car now (booked or in use); a returned car is parked again. */
    Order holderOf(int carId) {
        for (Order o : orders) {
            if (o.carId == carId && (o.orderState == 1 || o.orderState == 2)) {
                return o;
            }
        }
        return null;
    }

    /** Ids of the free cars parked at the station. */
    List<Integer> carIdsAt(int stationId) {
        List<Integer> ids = new ArrayList<>();
        for (Car c : cars) {
            if (c.stationId == stationId && holderOf(c.id) == null) {
                ids.add(c.id);
            }
        }
        return ids;
    }

    OilCar oilCar(int id) {
        for (OilCar c : oilCars) {
            if (c.carId == id) {
                return c;
            }
        }
        return null;
    }

    OilOrder oilOrder(int id) {
        for (OilOrder o : oilOrders) {
            if (o.orderId == id) {
                return o;
            }
        }
        return null;
    }

    OilApply oilApply(int dId) {
        for (OilApply a : oilApplies) {
            if (a.dId == dId) {
                return a;
            }
        }
        return null;
    }

    void message(int userId, String title, String content) {
        messages.add(m("userId", userId, "title", title, "content", content, "createTime", now()));
    }

    // ---- small helpers ----

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Metres between two points (haversine). */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static boolean weekend(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        int d = c.get(Calendar.DAY_OF_WEEK);
        return d == Calendar.SATURDAY || d == Calendar.SUNDAY;
    }

    /** A seed reference made absolute: "x.do?…" or "a/b" is a page of the stand-in, a bare name is a generated picture. */
    static String url(Object v) {
        String s = v == null ? "" : String.valueOf(v);
        if (s.isEmpty() || s.startsWith("http")) {
            return s;
        }
        if (s.contains(".do") || s.contains("/")) {
            return System.getProperty("jiaan.rootUrl", "http://127.0.0.1:8080/service/") + s;
        }
        return img(s);
    }

    /** A copy of the row with the given keys made absolute (see {@link #url(Object)}). */
    static Map<String, Object> urls(Map<String, Object> row, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        for (String k : keys) {
            if (r.containsKey(k)) {
                r.put(k, url(r.get(k)));
            }
        }
        return r;
    }

    /** URL of a small generated picture served by the stand-in. */
    static String img(String name) {
        return System.getProperty("jiaan.rootUrl", "http://127.0.0.1:8080/service/") + "img/" + name + ".png";
    }

    static String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            b.append(RND.nextInt(10));
        }
        return b.toString();
    }
}
