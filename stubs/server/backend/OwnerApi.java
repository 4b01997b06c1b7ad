/* Backend stand-in (test scope): the long-term owner/renter marketplace, broad_rent (endpoints.md §3.11). */
package backend;

import static backend.Store.S;
import static backend.Store.m;
import static backend.Store.round2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OwnerApi {

    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /** Who acts next at each node: 1 renter, 2 owner (the "state" of the fuelOilCar push). */
    private static final int[] NEXT = {1, 2, 1, 1, 2, 1, 2, 2, 1, 2, 1};

    private OwnerApi() {
    }

    static void register() {
        // ---- renter: search and book ----
        Backend.route("SEARCHCARINFODATA", r -> {
            r.user();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(S.now());
            Calendar e = (Calendar) c.clone();
            e.add(Calendar.DAY_OF_MONTH, 1);
            Calendar max = (Calendar) c.clone();
            max.add(Calendar.DAY_OF_MONTH, 90);
            return m("filterData", S.filterData, "dateCaleader", m("startYear", c.get(Calendar.YEAR),
                    "startMonth", c.get(Calendar.MONTH) + 1, "startDay", c.get(Calendar.DAY_OF_MONTH), "endYear", e.get(Calendar.YEAR),
                    "endMonth", e.get(Calendar.MONTH) + 1, "endDay", e.get(Calendar.DAY_OF_MONTH), "maxYear", max.get(Calendar.YEAR),
                    "maxMonth", max.get(Calendar.MONTH) + 1, "maxYearDay", max.get(Calendar.DAY_OF_MONTH)));
        });
        Backend.route("CARENTERPRICELIST", OwnerApi::carList);
        Backend.route("CARENTERPRICELISTTEST", OwnerApi::carList);
        Backend.route("CARENTERPRICEPRICEDETAIL", r -> {
            r.user();
            Store.OilCar c = S.oilCar(r.i("carId", -1));
            Fail.check(c != null && c.carOnlineState == 1, "车辆已下架");
            double[] at = StationApi.at(r, "lat", "lng");
            int n = 0;
            for (Store.OilOrder o : S.oilOrders) {
                n += o.carId == c.carId && o.state == 10 ? 1 : 0;
            }
            Store.User owner = S.user(c.ownerId);
            Map<String, Object> vo = m("carId", c.carId, "carBrand", c.carBrand, "carSeries", c.carSeries, "carLicense", c.carLicense,
                    "carPhoto", photos(c.carPhoto), "carDayPrice", c.carDayPrice, "carWeekPrice", c.carWeekPrice,
                    "carDistance", km(at, c) + "km", "carDescribe", c.carDescribe, "carRemark", c.carRemark, "carIsPickup", c.carIsPickup,
                    "carHighSift", c.carHighSift, "carSpeedBox", c.carSpeedBox, "carRestrictNum", c.carRestrictNum,
                    "carLocation", c.carLocation, "carLng", c.carLng, "carLat", c.carLat, "carBelongDesc", "个人车主",
                    "carBelongTel", owner == null ? "" : owner.mobile, "carLeaseAsk", c.carLeaseAsk, "carAge", c.carAge,
                    "carDisplace", c.carDisplace, "carFuelLabel", c.carFuelLabel, "carBodyStructure", c.carBodyStructure,
                    "carPlatformPrice", (int) c.carPlatformPrice, "carPlatformExplain", "平台服务费按天收取", "orderNum", n,
                    "carNum", c.carSeatNum, "carBeyondMileage", "超出限行里程按1元/公里收取");
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> month : months(c, null, S.now(), 2)) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> l = (List<Map<String, Object>>) month.get("dayLists");
                days.addAll(l);
            }
            return m("carFuelOilDetailsVo", vo, "dayListInfo", days);
        });
        Backend.route("FUWLOILORDER", r -> {
            Store.User u = r.user();
            Store.OilCar c = S.oilCar(r.i("carId", -1));
            Fail.check(c != null && c.carOnlineState == 1, "车辆已下架");
            Fail.check(c.ownerId != u.userId, "不能预订自己的车辆");
            Fail.check(u.renterState == 1, "请先完成实名认证");
            Store.OilOrder o = new Store.OilOrder();
            o.orderId = S.next();
            o.carId = c.carId;
            o.renterId = u.userId;
            o.ownerId = c.ownerId;
            o.createTime = S.now();
            dates(o, r.s("dStartTimeString"), r.s("dReturnTimeString"), r.i("expectDayNumString", 0));
            o.pickLocation = r.has("carPickLocation") ? r.s("carPickLocation") : c.carLocation;
            o.returnLocation = r.has("carReturnLocation") ? r.s("carReturnLocation") : c.carLocation;
            o.openLat = r.d("openLat");
            o.openLng = r.d("openLng");
            o.closeLat = r.d("closeLat");
            o.closeLng = r.d("closeLng");
            S.oilOrders.add(o);
            r.say("已生成预订单，请确认订单信息");
            return m("oilOrderId", o.orderId, "opetContent", "已生成预订单，请确认订单信息");
        });
        Backend.route("PAYINFOOFOILCARBYCARID", r -> {
            Store.OilOrder o = draft(r, r.i("orderId", -1));
            o.isNeedSend = r.i("isNeedSend", o.isNeedSend);
            o.isNeedGuara = r.i("isNeedGuara", o.isNeedGuara);
            o.isNeedReturn = r.i("isNeedReturn", o.isNeedReturn);
            return payInfo(o);
        });
        Backend.route("UPDATEOILPLANORDERBYTUME", r -> {
            Store.OilOrder o = draft(r, r.i("orderId", -1));
            dates(o, r.s("reserveStartTime"), r.s("reserveReturnTime"), 0);
            r.say("用车时间已更新");
            return null;
        });
        Backend.route("UPDATEOILPLANORDERBYLOCATION", r -> {
            Store.OilOrder o = draft(r, r.i("orderId", -1));
            String loc = r.need("location", "请选择地址");
            if ("2".equals(r.s("isGetOrSend"))) {
                o.returnLocation = loc;
                o.closeLat = r.d("lat");
                o.closeLng = r.d("lng");
            } else {
                o.pickLocation = loc;
                o.openLat = r.d("lat");
                o.openLng = r.d("lng");
            }
            r.say("地址已更新");
            return null;
        });
        Backend.route("SENDMSG", r -> {
            Store.User u = r.user();
            Store.Sms s = new Store.Sms();
            s.code = Store.code(6);
            s.time = S.now();
            S.sms.put(u.mobile, s);
            Backend.log("SMS " + u.mobile + " " + s.code);
            r.say("验证码已发送至" + MemberApi.masked(u.mobile));
            return null;
        });
        Backend.route("FUELOILFORMALORDER", r -> {
            Store.OilOrder o = draft(r, r.i("orderId", -1));
            Store.User u = S.user(o.renterId);
            Store.Sms s = S.sms.get(u.mobile);
            Fail.check(s != null && s.code.equals(r.s("sendCode")) && S.now() - s.time <= 10 * 60000, "验证码错误");
            S.sms.remove(u.mobile);
            Store.OilCar c = S.oilCar(o.carId);
            Fail.check(c.carOnlineState == 1, "车辆已下架");
            Fail.check(free(c, o.startTime, o.endTime, o.orderId), "所选日期车辆不可租");
            o.isNeedSend = r.i("isNeedSend", o.isNeedSend);
            o.isNeedGuara = r.i("isNeedGuara", o.isNeedGuara);
            o.isNeedReturn = r.i("isNeedReturn", o.isNeedReturn);
            if (r.has("pickLocation")) {
                o.pickLocation = r.s("pickLocation");
                o.openLat = r.d("openLat");
                o.openLng = r.d("openLng");
            }
            if (r.has("returnLocation")) {
                o.returnLocation = r.s("returnLocation");
                o.closeLat = r.d("closeLat");
                o.closeLng = r.d("closeLng");
            }
            o.bill = payInfo(o);
            o.createTime = S.now();
            move(o, 1, "您有新的租车订单，请及时处理");
            r.say("下单成功，等待车主接单");
            return m("state", o.state, "orderId", o.orderId);
        });
        Backend.route("PAYFOROILORDER", WalletApi.payHandler(r -> oilPay(r, "1")));
        Backend.route("BUILDPAYFOROILORDER", WalletApi.payHandler(r -> oilPay(r, r.s("orderType"))));
        Backend.route("SECLECTQURYCNTERORDERT", r -> orderList(r, r.user().userId, true));
        Backend.route("CAROWNERORDERLIST", r -> orderList(r, r.user().userId, false));
        Backend.route("ORDERQUERYORDERDETAIL", OwnerApi::detail);
        Backend.route("RENTERORDERCANCEL", r -> {
            Store.OilOrder o = mineAs(r, r.i("dId", r.i("orderId", -1)), true);
            Fail.check(o.state == 1 || o.state == 2, "当前订单不能取消");
            move(o, 9, "租客已取消订单");
            r.say("订单已取消");
            return null;
        });
        Backend.route("RENTERSUREPICKCAR", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), true);
            Fail.check(o.state == 3, "当前订单状态不能确认取车");
            Fail.check(o.photos.containsKey("1-1"), "请先上传取车照片");
            Fail.check(r.i("startMileage", -1) >= 0, "请填写取车里程");
            o.startMileage = r.i("startMileage");
            move(o, 4, "租客已确认取车，请核对车辆");
            r.say("已确认取车，等待车主确认");
            return null;
        });
        Backend.route("RENTERAPPLYRETURNCAR", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), true);
            Fail.check(o.state == 5, "当前订单状态不能还车");
            Fail.check(pendingSpecial(o) == null, "有未处理的提前/延期还车申请");
            o.returnTime = r.l("returnTime", S.now());
            move(o, 6, "租客申请还车，请上传还车照片");
            r.say("已申请还车，请上传还车照片");
            return null;
        });
        Backend.route("STARTLYRETRUNCARTIME", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), true);
            Fail.check(o.state == 5, "当前订单状态不能修改还车时间");
            boolean early = "1".equals(r.s("state"));
            long from = early ? Math.max(o.startTime, dayStart(S.now())) : o.endTime;
            long to = early ? o.endTime : o.endTime + 30 * DAY;
            List<Map<String, Object>> months = months(S.oilCar(o.carId), o, from, early ? 2 : 3);
            for (Map<String, Object> month : months) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> l = (List<Map<String, Object>>) month.get("dayLists");
                for (Map<String, Object> d : l) {
                    long t = ((Number) d.get("time")).longValue();
                    if (t < dayStart(from) || t > to) {
                        d.put("isCanUse", -1);
                        d.put("notPick", true);
                    }
                }
            }
            return m("times", S.now(), "startTime", o.startTime, "endTime", o.endTime, "all", months);
        });
        Backend.route("SPECIALAPPLYDETAILSOFCHARGES", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), true);
            return special(o, r.i("state", 2), r.l("returnTime", o.endTime), true);
        });
        Backend.route("RETURNCARAPPLY", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), true);
            Fail.check(o.state == 5, "当前订单状态不能申请");
            Fail.check(pendingSpecial(o) == null, "已有待处理的申请");
            Store.Special sp = new Store.Special();
            sp.dId = S.next();
            sp.orderId = o.orderId;
            sp.state = r.i("state", 2);
            sp.returnTime = r.l("returnTime", o.endTime);
            sp.createTime = S.now();
            sp.daysStr = r.s("daysStr");
            Map<String, Object> bill = special(o, sp.state, sp.returnTime, true);
            sp.differDay = Integer.parseInt(String.valueOf(bill.get("differDay")));
            sp.carPrice = Double.parseDouble(String.valueOf(bill.get("carPrice")));
            sp.serviceCharge = Double.parseDouble(String.valueOf(bill.get("serviceCharge")));
            sp.guaranteeMoney = Double.parseDouble(String.valueOf(bill.get("guaranteeTotalMoney")));
            sp.shouldPay = ((Number) bill.get("shouldPayMoney")).doubleValue();
            S.specials.add(sp);
            push(o, 2, "租客申请" + (sp.state == 1 ? "提前" : "延期") + "还车");
            r.say("申请已提交，等待车主处理");
            return null;
        });
        Backend.route("SPECIALAPPLYRECHARGE", r -> noApplyOnFail(() -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), true);
            Store.Special sp = null;
            for (Store.Special x : S.specials) {
                if (x.orderId == o.orderId && x.status == 1 && x.paid == 0 && x.shouldPay > 0) {
                    sp = x;
                }
            }
            return sp == null ? noApply() : specialView(sp, "延期还车申请已同意，请支付费用");
        }));
        Backend.route("UPOADIMG", r -> {
            Store.User u = r.user();
            Store.OilOrder o = S.oilOrder(r.i("orderId", -1));
            String userType = r.s("userType");
            Fail.check(o != null && ("1".equals(userType) ? o.renterId : o.ownerId) == u.userId, "订单不存在");
            String orderType = r.s("orderType");
            boolean pick = "1".equals(orderType);
            int need = pick ? ("1".equals(userType) ? 3 : 4) : 6;
            Fail.check(o.state == need, "当前订单状态不能上传照片");
            Map<String, String> p = m2("carPhotoOil", UserApi.served(r.need("carPhotoOil", "请上传油表照片")), "carPhotoNei", UserApi.served(r.s("carPhotoNei")),
                    "carPhotoWai", UserApi.served(r.s("carPhotoWai")), "createTime", String.valueOf(S.now()));
            o.photos.put(userType + "-" + orderType, p);
            if (!pick && "1".equals(userType)) {
                push(o, 2, "租客已上传还车照片");
            }
            r.say("照片上传成功");
            return null;
        });
        Backend.route("GETIMG", r -> {
            Store.User u = r.user();
            Store.OilOrder o = S.oilOrder(r.i("orderId", -1));
            Fail.check(o != null && (o.renterId == u.userId || o.ownerId == u.userId), "订单不存在");
            String ut = r.s("operatorState");
            String pt = r.s("photoType");
            Map<String, String> p = o.photos.get(ut + "-" + pt);
            // no photos yet: carPhotoOil stays out, the screen shows 已上传 for any value it gets
            return m("dId", String.valueOf(o.orderId), "orderId", String.valueOf(o.orderId), "userType", ut, "orderType", pt,
                    "createTime", p == null ? "" : p.get("createTime"), "carPhotoOil", p == null ? null : Store.url(p.get("carPhotoOil")),
                    "carPhotoNeis", split(p == null ? "" : p.get("carPhotoNei")), "carPhotoWais", split(p == null ? "" : p.get("carPhotoWai")),
                    "carInfoHint", "请拍摄车辆外观及内饰照片", "carOilHint", "请拍摄清晰的油表照片", "carNeiHint", "内饰照片(最多6张)",
                    "carWaiHint", "外观照片(最多6张)", "suggestHint", "建议在光线充足处拍摄");
        });
        Backend.route("COMMENT", r -> {
            Store.User u = r.user();
            Store.OilOrder o = S.oilOrder(r.i("orderId", -1));
            boolean owner = "1".equals(r.s("currentIdentity"));
            Fail.check(o != null && (owner ? o.ownerId : o.renterId) == u.userId, "订单不存在");
            Fail.check(o.state == 10, "订单完成后才能评价");
            for (Map<String, Object> c : S.comments) {
                Fail.check(!(o.orderId + "").equals(String.valueOf(c.get("oilOrderId"))) || MemberApi.num(c, "userId") != u.userId, "您已评价过该订单");
            }
            S.comments.add(m("userId", u.userId, "kind", "oilOrder", "oilOrderId", o.orderId, "identity", owner ? 1 : 2,
                    "renterOrCarownScore", r.d("renterOrCarownScore"), "platformScore", r.d("platformScore"), "carScore", r.d("carScore"),
                    "desc", r.s("desc"), "photos", UserApi.served(r.s("photos")), "createTime", S.now()));
            r.say("评价成功");
            return null;
        });
        // ---- owner: orders ----
        Backend.route("CAROWNPENDINGORDER", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), false);
            Fail.check(o.state == 1, "订单已处理");
            if ("1".equals(r.s("state"))) {
                move(o, 2, "车主已接单，请尽快支付");
                r.say("已接单");
            } else {
                move(o, 8, "车主已拒绝订单");
                r.say("已拒绝该订单");
            }
            return null;
        });
        Backend.route("getUserPartialInfoByUserId", r -> {
            Store.User u = S.user(r.i("renterId", -1));
            Fail.check(u != null, "租客不存在");
            String card = u.idCard.length() > 8 ? u.idCard.substring(0, 4) + "**********" + u.idCard.substring(u.idCard.length() - 4) : u.idCard;
            return m("name", u.name, "card", card, "carownTip", "请核对租客身份信息与本人一致后再交车");
        });
        Backend.route("CAROWNSUREPICKCAR", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), false);
            Fail.check(o.state == 4, "当前订单状态不能确认交车");
            Fail.check(o.photos.containsKey("2-1"), "请先上传交车照片");
            o.pickTime = S.now();
            if (r.has("pickLocation")) {
                o.pickLocation = r.s("pickLocation");
            }
            move(o, 5, "车主已确认交车，祝您用车愉快");
            r.say("已确认交车");
            return null;
        });
        Backend.route("CAROWNSURERETURNCAR", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), false);
            Fail.check(o.state == 6, "当前订单状态不能确认还车");
            Fail.check(o.photos.containsKey("2-2"), "请先上传还车照片");
            int end = r.i("endMileage", -1);
            Fail.check(end >= o.startMileage, "还车里程不能小于取车里程");
            o.endMileage = end;
            o.returnTime = S.now();
            if (r.has("returnLocation")) {
                o.returnLocation = r.s("returnLocation");
            }
            move(o, 7, "车主已确认收车");
            r.say("已确认收车");
            return null;
        });
        Backend.route("CAROWNSUREORDER", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), false);
            Fail.check(o.state == 7, "当前订单状态不能完成");
            double income = round2(num(o.bill, "carRentTotalPrice") * 0.9);
            Store.User owner = S.user(o.ownerId);
            owner.ownerBalance = round2(owner.ownerBalance + income);
            S.ownerMoves.add(m("userId", owner.userId, "type", 1, "state", 1, "amount", income, "orderId", o.orderId,
                    "start", Store.fmt(o.startTime, "yyyy-MM-dd"), "end", Store.fmt(o.endTime, "yyyy-MM-dd"), "createTime", S.now()));
            move(o, 10, "订单已完成，欢迎评价");
            r.say("订单已完成");
            return null;
        });
        // The owner screen reads returnContent without an errno check: refusals carry an empty one too.
        Backend.route("CAROWNQUERYSPECIALAPPLY", r -> noApplyOnFail(() -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), false);
            Store.Special sp = pendingSpecial(o);
            return sp == null ? noApply() : specialView(sp, "租客申请" + (sp.state == 1 ? "提前" : "延期") + "还车，请处理");
        }));
        Backend.route("CAROWNOPERATORAPPLY", r -> {
            Store.OilOrder o = mineAs(r, r.i("orderId", -1), false);
            Store.Special sp = pendingSpecial(o);
            Fail.check(sp != null && (r.i("dId", 0) <= 0 || sp.dId == r.i("dId", 0)), "没有待处理的申请");
            boolean agree = "1".equals(r.s("state"));
            sp.status = agree ? 1 : 2;
            if (agree && sp.shouldPay <= 0) {
                sp.paid = 1;
                o.endTime = sp.returnTime;
            }
            push(o, 1, agree ? "车主已同意您的申请" : "车主已拒绝您的申请");
            r.say(agree ? "已同意申请" : "已拒绝申请");
            return null;
        });
        Backend.route("HOMEPAGEINFO", r -> {
            Store.User u = r.user();
            int cars = 0;
            int asOwner = 0;
            int asRenter = 0;
            for (Store.OilCar c : S.oilCars) {
                cars += c.ownerId == u.userId ? 1 : 0;
            }
            for (Store.OilOrder o : S.oilOrders) {
                asOwner += o.state >= 0 && o.ownerId == u.userId ? 1 : 0;
                asRenter += o.state >= 0 && o.renterId == u.userId ? 1 : 0;
            }
            return m("amount", round2(u.ownerBalance), "carCount", cars, "carownOrderCount", asOwner, "renterOrderCount", asRenter);
        });
        Backend.route("GETDETAILSBALANCE", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> rows = UserApi.rowsOf(S.ownerMoves, u.userId);
            java.util.Collections.reverse(rows);
            int size = Math.max(1, r.i("pageSize", 10));
            return m("balance", round2(u.ownerBalance), "vo", m("returnListVos", StationApi.page(rows, Math.max(1, r.i("pageNo", 1)), size)));
        });
        Backend.route("CASHWITHDEAWAL", r -> {
            Store.User u = r.user();
            double money = "1".equals(r.s("state")) ? u.ownerBalance : r.d("money");
            Fail.check(money > 0, "请输入提现金额");
            Fail.check(money <= u.ownerBalance + 0.005, "提现金额超出可提现余额");
            u.ownerBalance = round2(u.ownerBalance - money);
            S.ownerMoves.add(m("userId", u.userId, "type", 2, "state", 0, "amount", round2(money), "orderId", 0, "start", 0,
                    "end", 0, "createTime", S.now()));
            r.say("提现申请已提交，预计3个工作日到账");
            return null;
        });
        // ---- owner: applications and cars ----
        Backend.route("ADDOILAPPLYCOMMENTINFO", r -> {
            Store.User u = r.user();
            Store.OilApply a = new Store.OilApply();
            a.dId = S.next();
            a.userId = u.userId;
            a.cName = r.need("cName", "请填写车主姓名");
            a.cLicense = r.need("cLicense", "请填写车牌号");
            a.cBrand = r.s("cBrand");
            a.cUpCity = r.s("cUpCity");
            a.cDrivingYear = r.s("cDrivingYear");
            a.createTime = S.now();
            for (Store.OilApply x : S.oilApplies) {
                Fail.check(!x.cLicense.equalsIgnoreCase(a.cLicense) || x.state == 2, "该车辆已提交过申请");
            }
            S.oilApplies.add(a);
            r.say("提交成功，请继续完善车辆资料");
            return String.valueOf(a.dId);
        });
        Backend.route("getCarApplyInfoMain", r -> {
            Store.OilApply a = apply(r);
            return m("carBaseInfo", !a.base.isEmpty(), "drivingLicense", !a.cDrivingLicense.isEmpty(), "idCard", !a.cIdCard.isEmpty(),
                    "compulsoryInsurance", !a.cCompulsoryInsurance.isEmpty(), "carPhoto", !a.photo.isEmpty());
        });
        Backend.route("getCarBaseInfoByDid", r -> {
            Store.OilApply a = apply(r);
            return m("cDrivingLicense", a.cDrivingLicense.isEmpty() ? null : a.cDrivingLicense,
                    "cIdCard", a.cIdCard.isEmpty() ? null : a.cIdCard,
                    "cCompulsoryInsurance", a.cCompulsoryInsurance.isEmpty() ? null : a.cCompulsoryInsurance);
        });
        Backend.route("UPLOADCARBASEINFO", r -> {
            Store.OilApply a = apply(r);
            String st = r.s("state");
            String key = "1".equals(st) ? "cDrivingLicense" : "2".equals(st) ? "cIdCard" : "cCompulsoryInsurance";
            String v = UserApi.served(r.need(key, "请上传证件照片"));
            if ("1".equals(st)) {
                a.cDrivingLicense = v;
            } else if ("2".equals(st)) {
                a.cIdCard = v;
            } else {
                a.cCompulsoryInsurance = v;
            }
            review(a);
            r.say("上传成功");
            return null;
        });
        Backend.route("getCarBaseInfoTwo", r -> baseInfo(apply(r)));
        Backend.route("getCarBaseInfoPhoto", r -> {
            Store.OilApply a = apply(r);
            return m("photo", split(a.photo), "mainPhoto", a.mainPhoto);
        });
        Backend.route("UPLOADCARINFODATA", r -> {
            r.user();
            // the screen shows "key" as the row's title and sends the pick under the field name in "upStr"
            List<String> labels = Arrays.asList("送车上门", "变速箱", "限行尾号", "燃油标号", "车型", "动力类型", "车身结构",
                    "倒车影像", "GPS导航", "座椅", "天窗", "行车记录仪", "保险");
            List<Map<String, Object>> attrs = new ArrayList<>();
            for (int i = 0; i < S.carAttrs.size(); i++) {
                Map<String, Object> a = new java.util.LinkedHashMap<>(S.carAttrs.get(i));
                a.put("upStr", a.get("key"));
                a.put("key", i < labels.size() ? labels.get(i) : a.get("key"));
                attrs.add(a);
            }
            return m("attr", attrs);
        });
        Backend.route("UPDATECARBASEINFO", r -> {
            Store.OilApply a = apply(r);
            r.need("carBrand", "请填写品牌");
            for (String k : Arrays.asList("carBrand", "carSeries", "carIsPickup", "carSpeedBox", "carRestrictNum", "carLocation", "carLng",
                    "carLat", "carFuelLabel", "carDescribe", "carModel", "carPowerType", "carBodyStructure", "carConfigCamera",
                    "carConfigGps", "carConfigLeather", "carConfigPanoramic", "carConfigRecorder", "carInsureType")) {
                if (r.has(k) && !r.s(k).contains("-1")) {
                    a.base.put(k, r.s(k));
                }
            }
            Store.OilCar c = S.oilCar(a.carId);
            if (c != null) {
                baseToCar(a, c);
            }
            review(a);
            r.say("保存成功");
            return null;
        });
        Backend.route("UPLOADCARBASEINFOPHOTO", r -> {
            Store.OilApply a = apply(r);
            a.photo = UserApi.served(r.need("photo", "请上传车辆照片"));
            a.mainPhoto = r.has("mainPhoto") ? UserApi.served(r.s("mainPhoto")) : a.photo.split(";")[0];
            Store.OilCar c = S.oilCar(a.carId);
            if (c != null) {
                c.carPhoto = a.photo;
                c.carMainPhoto = a.mainPhoto;
            }
            review(a);
            r.say("上传成功");
            return null;
        });
        Backend.route("GETCARAPPLYINFOS", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.OilApply a : S.oilApplies) {
                if (a.userId == u.userId) {
                    rows.add(m("dId", a.dId, "license", a.cLicense, "state", a.state, "createTime", a.createTime));
                }
            }
            int size = Math.max(1, r.i("pageSize", 12));
            return m("totalPage", (rows.size() + size - 1) / size, "returnListVos", StationApi.page(rows, Math.max(1, r.i("pageNo", 1)), size));
        });
        Backend.route("OILCARLISTOFUSERINFO", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.OilCar c : S.oilCars) {
                if (c.ownerId == u.userId) {
                    Map<String, Object> v = listItem(c, null);
                    v.put("carOnlineState", c.carOnlineState);
                    v.put("rentDayTime", String.join(",", c.rentDays));
                    v.put("carIsHosting", c.carIsHosting);
                    rows.add(v);
                }
            }
            int size = Math.max(1, r.i("pageSize", 12));
            return m("totalPage", (rows.size() + size - 1) / size, "returnListVos", StationApi.page(rows, Math.max(1, r.i("pageNo", 1)), size));
        });
        Backend.route("QUERYCARCONFIGDETAILS", r -> {
            Store.OilCar c = myCar(r);
            List<Map<String, Object>> vals = new ArrayList<>();
            for (Map<String, Object> v : S.mileageLimits) {
                Map<String, Object> x = new java.util.LinkedHashMap<>(v);
                x.put("check", String.valueOf(c.mileageTypeId).equals(String.valueOf(v.get("typeId"))));
                vals.add(x);
            }
            List<Map<String, Object>> months = new ArrayList<>();
            for (Map<String, Object> month : months(c, null, S.now(), 3)) {
                List<Map<String, Object>> days = new ArrayList<>();
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> l = (List<Map<String, Object>>) month.get("dayLists");
                for (Map<String, Object> d : l) {
                    long t = ((Number) d.get("time")).longValue();
                    days.add(m("year", d.get("year"), "month", Store.fmt(t, "MM"), "day", d.get("day"), "isNow", t == dayStart(S.now()),
                            "isPick", t >= dayStart(S.now()) && (c.rentDays.isEmpty() || c.rentDays.contains(String.valueOf(d.get("dayNum")))), "notPick", t < dayStart(S.now()) || booked(c, t, 0),
                            "isCanUse", d.get("isCanUse"), "isfestival", d.get("isfestival")));
                }
                months.add(m("year", month.get("toyear"), "month", month.get("tomonth"), "days", days));
            }
            return m("carId", c.carId, "workMoney", c.carDayPrice, "holidayMoney", c.carWeekPrice, "param", m("vals", vals), "months", months);
        });
        Backend.route("OPERATORORUPDATECARINFO", r -> {
            Store.OilCar c = myCar(r);
            double day = r.has("carDayPrice") ? r.d("carDayPrice") : c.carDayPrice;
            double week = r.has("carWeekPrice") ? r.d("carWeekPrice") : c.carWeekPrice;
            boolean online = "1".equals(r.s("state"));
            Fail.check(!online || day > 0 && week > 0, "请设置租金");
            List<String> days = new ArrayList<>();
            for (String d : r.s("carRentDay").split(",")) {
                if (!d.trim().isEmpty()) {
                    days.add(normDay(d.trim()));
                }
            }
            Fail.check(!online || !days.isEmpty() || !c.rentDays.isEmpty(), "请选择可出租日期");
            c.carDayPrice = day;
            c.carWeekPrice = week;
            if (r.has("carRentDay")) {
                c.rentDays = days;
            }
            if (r.has("carRestrictNum")) {
                c.mileageTypeId = r.i("carRestrictNum", c.mileageTypeId);
            }
            c.carOnlineState = online ? 1 : 0;
            r.say(online ? "发布成功，车辆已上架" : "保存成功，车辆已下架");
            return null;
        });
    }

    // ---- payments ----

    private static Object oilPay(Req r, String orderType) {
        Store.User u = r.user();
        Store.OilOrder o = S.oilOrder(r.i("orderId", -1));
        if (o == null || o.renterId != u.userId) {
            throw Fail.withEmpty("订单不存在");
        }
        Store.Payment p;
        String subject;
        if ("0".equals(orderType)) {
            Store.Special sp = null;
            for (Store.Special x : S.specials) {
                if (x.orderId == o.orderId && x.status == 1 && x.paid == 0 && x.shouldPay > 0) {
                    sp = x;
                }
            }
            if (sp == null) {
                throw Fail.withEmpty("没有待支付的费用");
            }
            p = WalletApi.payment(u, "special", sp.dId, sp.shouldPay);
            subject = "延期还车费用";
        } else {
            if (o.state != 2) {
                throw Fail.withEmpty(o.state == 1 ? "请等待车主接单" : "订单已支付");
            }
            p = WalletApi.payment(u, "oil", o.orderId, num(o.bill, "allNeedPayPrice"));
            subject = "租车费用";
        }
        if ("payment".equals(r.s("payType"))) {
            if (u.balance + 0.005 < p.amount) {
                throw Fail.withEmpty("账户余额不足");
            }
            p.balancePart = p.amount;
            p.amount = 0;
            WalletApi.apply(p);
            r.say("支付成功");
            return m("allFee", 0.0, "reqCode", "");
        }
        return WalletApi.pay(r, p, subject);
    }

    /** Called when a broad_rent payment counts. */
    static void paid(Store.Payment p) {
        if ("oil".equals(p.kind)) {
            Store.OilOrder o = S.oilOrder(p.ref);
            if (o != null && o.state == 2) {
                o.payResult = 1;
                move(o, 3, "租客已支付，请准备交车");
            }
            return;
        }
        for (Store.Special sp : S.specials) {
            if (sp.dId == p.ref) {
                sp.paid = 1;
                Store.OilOrder o = S.oilOrder(sp.orderId);
                o.endTime = sp.returnTime;
                push(o, 2, "租客已支付延期费用");
            }
        }
    }

    // ---- order helpers ----

    private static Store.OilOrder draft(Req r, int id) {
        Store.User u = r.user();
        Store.OilOrder o = S.oilOrder(id);
        Fail.check(o != null && o.renterId == u.userId, "订单不存在");
        Fail.check(o.state == -1, "订单已提交");
        return o;
    }

    private static Store.OilOrder mineAs(Req r, int id, boolean renter) {
        Store.User u = r.user();
        Store.OilOrder o = S.oilOrder(id);
        Fail.check(o != null && o.state >= 0 && (renter ? o.renterId : o.ownerId) == u.userId, "订单不存在");
        return o;
    }

    private static void move(Store.OilOrder o, int state, String msg) {
        o.state = state;
        push(o, NEXT[state], msg);
        S.message(NEXT[state] == 1 ? o.renterId : o.ownerId, "订单" + o.orderId, msg);
    }

    private static void push(Store.OilOrder o, int side, String msg) {
        Broker.publish("fuelOilCar", Backend.GSON.toJson(m("errno", 0, "error", msg, "returnContent",
                m("orderId", o.orderId, "stateType", o.state, "state", side))));
    }

    private static Object orderList(Req r, int userId, boolean renter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = S.oilOrders.size() - 1; i >= 0; i--) {
            Store.OilOrder o = S.oilOrders.get(i);
            if (o.state >= 0 && (renter ? o.renterId : o.ownerId) == userId) {
                rows.add(m("dId", o.orderId, "state", o.state, "carLicense", S.oilCar(o.carId).carLicense, "createTime", o.createTime));
            }
        }
        int size = Math.max(1, r.i("pageSize", 10));
        return m("totalPage", (rows.size() + size - 1) / size, "returnListVos", StationApi.page(rows, Math.max(1, r.i("pageNo", 1)), size));
    }

    private static Object detail(Req r) {
        Store.User u = r.user();
        Store.OilOrder o = S.oilOrder(r.i("orderId", -1));
        Fail.check(o != null && o.state >= 0 && (o.renterId == u.userId || o.ownerId == u.userId), "订单不存在");
        boolean renter = o.renterId == u.userId && (r.has("renterId") || o.ownerId != u.userId);
        Store.User other = S.user(renter ? o.ownerId : o.renterId);
        Store.OilCar c = S.oilCar(o.carId);
        Map<String, Object> b = o.bill;
        long days = Math.max(1, (o.endTime - o.startTime + DAY - 1) / DAY);
        double extra = 0;
        for (Store.Special sp : S.specials) {
            extra += sp.orderId == o.orderId && sp.paid == 1 ? Math.max(0, sp.shouldPay) : 0;
        }
        return m("name", other.name.isEmpty() ? MemberApi.masked(other.mobile) : other.name, "mobile", other.mobile, "img", other.thumb,
                "statusStr", renter ? 1 : 2, "carBrand", c.carBrand, "carSeries", c.carSeries, "carLicense", c.carLicense,
                "carRestrictNum", dailyKm(c), "carDisplace", c.carDisplace, "carSpeedBox", c.carSpeedBox,
                "startTime", o.startTime, "endTime", o.endTime, "createTime", o.createTime, "orderType", 1, "state", o.state,
                "reservePickLocation", o.pickLocation, "reserveReturnLocation", o.returnLocation, "payResult", o.payResult,
                "cashState", o.state == 10 ? 1 : 0, "violatState", o.state == 10 ? 1 : 0,
                "expectedDayNums", String.valueOf(days), "expectedDayNumber", String.valueOf(days),
                "rentalDay", num(b, "carRentPrice"), "rentalDayTotal", num(b, "carRentTotalPrice"),
                "carPlatformPrice", num(b, "carPlatformPrice"), "carPlatformPriceTotal", num(b, "carPlatformPriceTotal"),
                "carGuaranteePrice", num(b, "carGuaranteePrice"), "carGuaranteePriceTotal", num(b, "carGuaranteePriceTotal"),
                "carProcedurePrice", num(b, "carProcedurePrice"), "rentalPrice", num(b, "allNeedPayPrice"),
                "cashPledgePrice", num(b, "carCashPledgePrice"), "violationPrice", num(b, "carViolationPrice"),
                "shouldPayMoney", round2(num(b, "carRentOrderPrice") + extra), "renterMoney", round2(num(b, "allNeedPayPrice") + extra),
                "sendPickPrice", String.valueOf(num(b, "carSendAndPickPrice")), "renterId", String.valueOf(o.renterId));
    }

    /**
     * The car's daily distance limit (its mileage setting), as the order screens read carRestrictNum ("日均限行200KM"),
     * and the list rows ("日限200公里", "0" for 不限里程); the car page reads the same field as its plate-number restriction.
     */
    private static String dailyKm(Store.OilCar c) {
        for (Map<String, Object> v : S.mileageLimits) {
            if (String.valueOf(c.mileageTypeId).equals(String.valueOf(v.get("typeId")))) {
                String km = String.valueOf(v.get("val")).replaceAll("\\D", "");
                return km.isEmpty() ? "不限" : km;
            }
        }
        return "不限";
    }

    /** The price sheet of a booking (PayInfoOfOilCarByCarId): day prices over the term plus service, protection and delivery. */
    private static Map<String, Object> payInfo(Store.OilOrder o) {
        Store.OilCar c = S.oilCar(o.carId);
        int days = (int) Math.max(1, (o.endTime - o.startTime + DAY - 1) / DAY);
        double rent = 0;
        for (int i = 0; i < days; i++) {
            rent += price(c, o.startTime + i * DAY);
        }
        double platform = c.carPlatformPrice * days;
        double guarantee = o.isNeedGuara == 1 ? c.carGuaranteePrice * days : 0;
        double send = o.isNeedSend == 1 ? c.carSendPrice : 0;
        double pick = o.isNeedReturn == 1 ? c.carSendPrice : 0;
        double procedure = round2(rent * 0.05);
        double order = round2(rent + platform + guarantee + send + pick + procedure);
        return m("csmpMsg", "超时还车按日租金的1.5倍收取", "carId", c.carId, "carLicense", c.carLicense, "carBrand", c.carBrand,
                "carSeries", c.carSeries, "carDisplace", c.carDisplace, "carSpeedBox", c.carSpeedBox, "carRestrictNum", dailyKm(c),
                "carPhoto", Store.url(c.carMainPhoto), "carRentPrice", round2(rent / days), "carRentTotalPrice", round2(rent),
                "carPickPrice", pick, "carSendPrice", send, "carSendAndPickPrice", send + pick, "carPlatformPrice", c.carPlatformPrice,
                "carPlatformPriceTotal", platform, "carGuaranteePrice", c.carGuaranteePrice, "carGuaranteePriceTotal", guarantee,
                "carProcedurePrice", procedure, "carCashPledgePrice", (int) c.carCashPledge, "carViolationPrice", c.carViolationPledge,
                "carRentOrderPrice", order, "allNeedPayPrice", round2(order + c.carCashPledge + c.carViolationPledge),
                "getCarTime", o.startTime, "returnCarTime", o.endTime, "oilCarOrderTimeLong", days + "天", "multiplyPrice", days,
                "pickCarLocation", o.pickLocation, "sendCarLocation", o.returnLocation,
                "backCashPriceTime", "还车后3个工作日退还", "backViolationPriceTime", "还车后30天无违章退还");
    }

    private static double price(Store.OilCar c, long t) {
        return Store.weekend(t) || S.festivals.contains(Store.fmt(t, "yyyy-MM-dd")) ? c.carWeekPrice : c.carDayPrice;
    }

    /** The bill of an early (state 1) or late (state 2) return at returnTime. */
    private static Map<String, Object> special(Store.OilOrder o, int state, long returnTime, boolean check) {
        Store.OilCar c = S.oilCar(o.carId);
        int differ = (int) Math.abs(Math.round((double) (dayStart(returnTime) - dayStart(o.endTime)) / DAY));
        if (check) {
            Fail.check(differ > 0, "请选择与原还车日期不同的日期");
            Fail.check(state == 1 ? returnTime < o.endTime : returnTime > o.endTime, state == 1 ? "提前还车日期须早于原还车日期" : "延期还车日期须晚于原还车日期");
            Fail.check(state == 1 || free(c, o.endTime, returnTime, o.orderId), "所选日期车辆已被预订");
        }
        double rent = 0;
        for (int i = 0; i < differ; i++) {
            rent += price(c, (state == 1 ? returnTime : o.endTime) + i * DAY);
        }
        double guarantee = o.isNeedGuara == 1 ? c.carGuaranteePrice * differ : 0;
        double service = state == 2 ? c.carPlatformPrice * differ : 0;
        double should = state == 2 ? round2(rent + guarantee + service) : 0;
        double back = state == 1 ? round2(rent + guarantee) : 0;
        return m("dId", "", "state", String.valueOf(state), "carPrice", String.valueOf(round2(rent)), "createTime", String.valueOf(S.now()),
                "returnTime", String.valueOf(returnTime), "differDay", String.valueOf(differ), "serviceCharge", String.valueOf(service),
                "brenchPrice", "0", "backMoney", String.valueOf(back), "platformMoney", String.valueOf(service),
                "platformMoneyTwo", "0", "guaranteeMoney", String.valueOf(c.carGuaranteePrice), "deductibleMoney", "0",
                "guaranteeTotalMoney", String.valueOf(guarantee), "deductibleTotalMoney", "0", "base", "", "have", true,
                "shouldPayMoney", should);
    }

    private static Map<String, Object> specialView(Store.Special sp, String tip) {
        return m("have", true, "tipMsg", tip, "dId", sp.dId, "state", sp.state, "carPrice", String.valueOf(sp.carPrice),
                "createTime", Store.fmt(sp.createTime, "yyyy-MM-dd HH:mm"), "returnTime", Store.fmt(sp.returnTime, "yyyy-MM-dd HH:mm"), "differDay", String.valueOf(sp.differDay),
                "serviceCharge", String.valueOf(sp.serviceCharge), "brenchPrice", "0", "backMoney", "0", "platformMoney", String.valueOf(sp.serviceCharge),
                "platformMoneyTwo", "0", "guaranteeMoney", String.valueOf(round2(sp.guaranteeMoney / sp.differDay)), "deductibleMoney", "0",
                "guaranteeTotalMoney", String.valueOf(sp.guaranteeMoney), "deductibleTotalMoney", "0", "base", "",
                "shouldPayMoney", String.valueOf(sp.shouldPay));
    }

    private static Map<String, Object> noApply() {
        return m("have", false, "tipMsg", "", "state", 0, "dId", 0);
    }

    private static Object noApplyOnFail(java.util.concurrent.Callable<Object> body) throws Exception {
        try {
            return body.call();
        } catch (Fail f) {
            throw new Fail(f.errno, f.getMessage(), noApply());
        }
    }

    private static Store.Special pendingSpecial(Store.OilOrder o) {
        for (Store.Special sp : S.specials) {
            if (sp.orderId == o.orderId && sp.status == 0) {
                return sp;
            }
        }
        return null;
    }

    // ---- cars and calendars ----

    private static Object carList(Req r) {
        r.user();
        double[] at = StationApi.at(r, "lat", "lng");
        String q = r.s("condition").trim();
        List<String> filters = new ArrayList<>();
        for (String f : r.s("queryFilterString").split(",")) {
            filters.add(f.trim());
        }
        long start = time(r.s("startTime"));
        long end = time(r.s("endTime"));
        double maxPrice = r.d("rentCondition");
        double maxKm = r.d("areaCondition");
        List<Store.OilCar> cars = new ArrayList<>();
        for (Store.OilCar c : S.oilCars) {
            if (c.carOnlineState != 1 || !q.isEmpty() && !(c.carBrand + c.carSeries + c.carLocation + c.carLicense).contains(q)
                    || maxPrice > 0 && c.carDayPrice > maxPrice || maxKm > 0 && km(at, c) > maxKm
                    || start > 0 && end > start && !free(c, start, end, 0) || !matches(c, filters)
                    || r.has("carSpeedBox") && r.i("carSpeedBox", 0) > 0 && c.carSpeedBox != r.i("carSpeedBox", 0)
                    || r.has("carSeatNum") && r.i("carSeatNum", 0) > 0 && c.carSeatNum != r.i("carSeatNum", 0)) {
                continue;
            }
            cars.add(c);
        }
        String sort = r.s("sortCondition");
        if ("1".equals(sort)) {
            cars.sort(Comparator.comparingDouble(c -> c.carDayPrice));
        } else if ("2".equals(sort)) {
            cars.sort(Comparator.comparingDouble(c -> -c.carDayPrice));
        } else {
            cars.sort(Comparator.comparingDouble(c -> km(at, c)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> enterprise = new ArrayList<>();
        for (Store.OilCar c : cars) {
            rows.add(listItem(c, at));
            enterprise.add(m("carId", String.valueOf(c.carId), "series", c.carSeries, "brand", c.carBrand, "license", c.carLicense,
                    "carMainThumb", Store.url(c.carMainPhoto), "buyTime", 0, "dayPrice", c.carDayPrice));
        }
        int size = Math.max(1, r.i("pageSize", 12));
        int pageNo = Math.max(1, r.i("pageNo", 1));
        List<Map<String, Object>> page = StationApi.page(rows, pageNo, size);
        return m("totalPage", (rows.size() + size - 1) / size, "returnListVos", page, "carFuelOilVos", page,
                "carEnterpriseVos", StationApi.page(enterprise, pageNo, size));
    }

    /**
     * The picked filter items (SEARCHCARINFODATA convertMasterId) as the seed describes them: each item is a range of a car
     * field; items of one group are alternatives, groups must all hold.
     */
    private static boolean matches(Store.OilCar c, List<String> filters) {
        for (Map<String, Object> group : S.filterData) {
            boolean picked = false;
            boolean any = false;
            for (Object x : (List<?>) group.get("filterConvert")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) x;
                if (!filters.contains(String.valueOf(item.get("convertMasterId")))) {
                    continue;
                }
                picked = true;
                double v = "carDayPrice".equals(item.get("field")) ? c.carDayPrice : "carSeatNum".equals(item.get("field")) ? c.carSeatNum
                        : "carIsPickup".equals(item.get("field")) ? c.carIsPickup : c.carSpeedBox;
                any |= v >= ((Number) item.get("min")).doubleValue() && v <= ((Number) item.get("max")).doubleValue();
            }
            if (picked && !any) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> listItem(Store.OilCar c, double[] at) {
        int n = 0;
        for (Store.OilOrder o : S.oilOrders) {
            n += o.carId == c.carId && o.state == 10 ? 1 : 0;
        }
        List<Map<String, Object>> labels = new ArrayList<>();
        if (c.carIsPickup == 1) {
            labels.add(m("text", "送车上门", "textColor", "#13bb86", "backgroundColor", "#e8f8f2"));
        }
        if (c.carSpeedBox == 1) {
            labels.add(m("text", "自动挡", "textColor", "#3a7bd5", "backgroundColor", "#e8f0fb"));
        }
        return m("carId", c.carId, "carBrand", c.carBrand, "carSeries", c.carSeries, "carDisplace", c.carDisplace,
                "carSpeedBox", c.carSpeedBox, "carRestrictNum", dailyKm(c).replace("不限", "0"), "carOrderNum", n,
                "carDistance", at == null ? "" : km(at, c) + "km", "carLicense", c.carLicense, "carIsPickup", c.carIsPickup,
                "carDayPrice", c.carDayPrice, "carWeekPrice", c.carWeekPrice, "carMainPhoto", Store.url(c.carMainPhoto),
                "isWeekDay", Store.weekend(S.now()) ? 1 : 0, "labels", labels);
    }

    private static double km(double[] at, Store.OilCar c) {
        return Store.round2(Store.meters(at[0], at[1], c.carLat, c.carLng) / 1000);
    }

    /** True when no other live order of the car overlaps [start, end) and the owner offers those days. */
    private static boolean free(Store.OilCar c, long start, long end, int exceptOrder) {
        for (long t = dayStart(start); t < end; t += DAY) {
            if (booked(c, t, exceptOrder) || !c.rentDays.isEmpty() && !c.rentDays.contains(Store.fmt(t, "yyyy-MM-dd"))) {
                return false;
            }
        }
        return true;
    }

    private static boolean booked(Store.OilCar c, long day, int exceptOrder) {
        for (Store.OilOrder o : S.oilOrders) {
            if (o.carId == c.carId && o.orderId != exceptOrder && o.state >= 1 && o.state <= 7
                    && dayStart(o.startTime) <= day && day < o.endTime) {
                return true;
            }
        }
        return false;
    }

    /** Whole calendar months from the month of "from": each day with price, festival, usability and (for an order) its rented days. */
    private static List<Map<String, Object>> months(Store.OilCar c, Store.OilOrder order, long from, int count) {
        List<Map<String, Object>> out = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayStart(from));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        long today = dayStart(S.now());
        for (int i = 0; i < count; i++) {
            int n = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= n; d++) {
                cal.set(Calendar.DAY_OF_MONTH, d);
                long t = cal.getTimeInMillis();
                String key = Store.fmt(t, "yyyy-MM-dd");
                boolean mine = order != null && dayStart(order.startTime) <= t && t < order.endTime;
                boolean usable = t >= today && (mine || !booked(c, t, 0) && (c.rentDays.isEmpty() || c.rentDays.contains(key)));
                days.add(m("year", String.valueOf(cal.get(Calendar.YEAR)), "month", String.valueOf(cal.get(Calendar.MONTH) + 1),
                        "day", String.valueOf(d), "dayNum", key, "weekDays", WEEK[cal.get(Calendar.DAY_OF_WEEK) - 1],
                        "isCanUse", usable ? 1 : -1, "isRestriction", 0, "isfestival", S.festivals.contains(key) ? 1 : 0,
                        "rentPrice", price(c, t), "isPick", mine, "notPick", !usable, "lastDay", d == n,
                        "unUseList", new ArrayList<>(), "time", t));
            }
            cal.set(Calendar.DAY_OF_MONTH, 1);
            out.add(m("toyear", String.valueOf(cal.get(Calendar.YEAR)), "tomonth", String.valueOf(cal.get(Calendar.MONTH) + 1),
                    "dayNums", n, "dayLists", days));
            cal.add(Calendar.MONTH, 1);
        }
        return out;
    }

    private static void dates(Store.OilOrder o, String start, String end, int days) {
        long s = time(start);
        long e = time(end);
        Fail.check(s > 0, "请选择取车时间");
        if (e <= s) {
            e = s + Math.max(1, days) * DAY;
        }
        Fail.check(dayStart(s) >= dayStart(S.now()), "取车时间不能早于今天");
        o.startTime = s;
        o.endTime = e;
    }

    /** Epoch millis (or seconds), or a date text in one of the usual forms; 0 when empty or unreadable. */
    static long time(String s) {
        s = s.trim();
        if (s.isEmpty()) {
            return 0;
        }
        if (s.matches("\\d{9,}")) {
            long v = Long.parseLong(s);
            return v < 100000000000L ? v * 1000 : v;
        }
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
                "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s).getTime();
            } catch (ParseException e) {
                // next form
            }
        }
        return 0;
    }

    private static String normDay(String d) {
        long t = time(d.replaceAll("^(\\d+)-(\\d+)-(\\d+)$", "$1-$2-$3"));
        return t > 0 ? Store.fmt(t, "yyyy-MM-dd") : d;
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- applications ----

    private static Store.OilApply apply(Req r) {
        Store.User u = r.user();
        int id = r.pathId.matches("\\d+") ? Integer.parseInt(r.pathId) : r.i("dId", -1);
        Store.OilApply a = S.oilApply(id);
        Fail.check(a != null && a.userId == u.userId, "申请不存在");
        return a;
    }

    private static Store.OilCar myCar(Req r) {
        Store.User u = r.user();
        Store.OilCar c = S.oilCar(r.i("carId", -1));
        Fail.check(c != null && c.ownerId == u.userId, "车辆不存在");
        return c;
    }

    /** A complete application is approved at once (the stand-in plays the reviewer): the car is created, offline. */
    private static void review(Store.OilApply a) {
        boolean complete = !a.base.isEmpty() && !a.cDrivingLicense.isEmpty() && !a.cIdCard.isEmpty()
                && !a.cCompulsoryInsurance.isEmpty() && !a.photo.isEmpty();
        if (a.state == 1 || !complete) {
            return;
        }
        Store.OilCar c = new Store.OilCar();
        c.carId = S.next();
        c.ownerId = a.userId;
        c.dId = a.dId;
        c.carLicense = a.cLicense;
        c.carPhoto = a.photo;
        c.carMainPhoto = a.mainPhoto;
        baseToCar(a, c);
        S.oilCars.add(c);
        a.carId = c.carId;
        a.state = 1;
        S.message(a.userId, "车辆审核通过", "您的车辆" + a.cLicense + "已通过审核，设置租金和可租日期后即可上架。");
    }

    private static void baseToCar(Store.OilApply a, Store.OilCar c) {
        Map<String, String> b = a.base;
        c.carBrand = b.getOrDefault("carBrand", c.carBrand);
        c.carSeries = b.getOrDefault("carSeries", c.carSeries);
        c.carIsPickup = parse(b.get("carIsPickup"), c.carIsPickup);
        c.carSpeedBox = parse(b.get("carSpeedBox"), c.carSpeedBox);
        c.carRestrictNum = b.getOrDefault("carRestrictNum", c.carRestrictNum);
        c.carLocation = b.getOrDefault("carLocation", c.carLocation);
        c.carLng = b.containsKey("carLng") ? Double.parseDouble(b.get("carLng")) : c.carLng;
        c.carLat = b.containsKey("carLat") ? Double.parseDouble(b.get("carLat")) : c.carLat;
        c.carFuelLabel = b.getOrDefault("carFuelLabel", c.carFuelLabel);
        c.carDescribe = b.getOrDefault("carDescribe", c.carDescribe);
        c.carModel = b.getOrDefault("carModel", c.carModel);
        c.carPowerType = b.getOrDefault("carPowerType", c.carPowerType);
        c.carBodyStructure = b.getOrDefault("carBodyStructure", c.carBodyStructure);
        for (String k : Arrays.asList("carConfigCamera", "carConfigGps", "carConfigLeather", "carConfigPanoramic", "carConfigRecorder",
                "carInsureType")) {
            if (b.containsKey(k)) {
                c.config.put(k, b.get(k));
            }
        }
    }

    private static Map<String, Object> baseInfo(Store.OilApply a) {
        Store.OilCar c = S.oilCar(a.carId);
        Map<String, String> b = a.base;
        Map<String, Object> v = m("carId", c == null ? 0 : c.carId, "carLicense", a.cLicense, "carBrand", b.getOrDefault("carBrand", a.cBrand),
                "carSeries", b.getOrDefault("carSeries", ""), "carLocation", b.getOrDefault("carLocation", ""),
                "carLat", parseD(b.get("carLat")), "carLng", parseD(b.get("carLng")), "carDescribe", b.getOrDefault("carDescribe", ""),
                "carIsPickup", parse(b.get("carIsPickup"), 0), "carSpeedBox", parse(b.get("carSpeedBox"), 1),
                "carRestrictNum", b.getOrDefault("carRestrictNum", ""), "carFuelLabel", b.getOrDefault("carFuelLabel", ""),
                "carModel", b.getOrDefault("carModel", ""), "carPowerType", b.getOrDefault("carPowerType", ""),
                "carBodyStructure", b.getOrDefault("carBodyStructure", ""), "carMainPhoto", Store.url(a.mainPhoto),
                "carDayPrice", c == null ? 0 : (int) c.carDayPrice, "carWeekPrice", c == null ? 0 : (int) c.carWeekPrice,
                "carState", a.state, "createTime", a.createTime);
        for (String k : Arrays.asList("carConfigCamera", "carConfigGps", "carConfigLeather", "carConfigPanoramic", "carConfigRecorder")) {
            v.put(k, b.getOrDefault(k, ""));
        }
        v.put("carInsureType", parse(b.get("carInsureType"), 0));
        return v;
    }

    // ---- small helpers ----

    private static int parse(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double parseD(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double num(Map<String, Object> m, String k) {
        return OrderApi.num(m, k);
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : (s == null ? "" : s).split(";")) {
            if (!x.trim().isEmpty()) {
                out.add(Store.url(x.trim()));
            }
        }
        return out;
    }

    private static String photos(String s) {
        return String.join(";", split(s));
    }

    private static Map<String, String> m2(String... kv) {
        Map<String, String> r = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        return r;
    }
}
