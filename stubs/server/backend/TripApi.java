/* Backend stand-in (test scope): trip history, trip detail, violations and invoices (endpoints.md §3.7). */
package backend;

import static backend.Store.S;
import static backend.Store.m;
import static backend.Store.round2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TripApi {

    private static final String[] INVOICE_STATES = {"待确认", "待开票", "待邮寄", "已邮寄", "已驳回"};

    private TripApi() {
    }

    static void register() {
        Backend.route("JOURNEYBYUSERS", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = S.orders.size() - 1; i >= 0; i--) {
                Store.Order o = S.orders.get(i);
                if (o.userId == u.userId && o.orderState == 4) {
                    Store.Car c = S.car(o.carId);
                    Store.Station from = S.station(o.fromStationId);
                    Store.Station to = S.station(o.toStationId);
                    all.add(m("id", o.orderId, "carId", c.id, "carBrand", c.brand, "carSeries", c.series, "carLicense", c.license,
                            "createTime", o.createTime, "fromStationId", o.fromStationId, "fromStationName", from == null ? "" : from.stationName,
                            "toStationId", o.toStationId, "toStationName", to == null ? "" : to.stationName, "renterId", u.userId,
                            "state", o.orderState, "timeMode", o.timeMode, "orderStateNm", "已完成",
                            "amount", round2(OrderApi.num(o.fee, "allPrice") - o.couponPrice)));
                }
            }
            int size = Math.max(1, r.i("pageSize", 10));
            int pageNo = Math.max(1, r.i("pageNo", 1));
            return m("pageNo", pageNo, "totalPage", (all.size() + size - 1) / size, "violationCount", violationCount(u.userId),
                    "orderJourneyInfos", StationApi.page(all, pageNo, size));
        });
        Backend.route("ORDERINFOSBYORDERID", r -> {
            Store.Order o = OrderApi.mine(r);
            Store.Car c = S.car(o.carId);
            Map<String, Object> f = OrderApi.fee(o);
            Map<String, Object> v = m("orderId", o.orderId, "carId", c.id, "fromStationId", o.fromStationId, "license", c.license,
                    "make", c.brand, "model", c.series, "carThumb", Store.img("car-" + c.color), "timeMode", o.timeMode,
                    "couponId", o.couponId, "couponPrice", o.couponPrice, "fitchewCoinPrice", o.coinPaid,
                    "userBalancePrice", o.balancePaid, "actualPayment", o.actualPayment, "blanceOfQi", o.entPaid,
                    "copeWithPrice", OrderApi.num(f, "allPrice"), "price", OrderApi.num(f, "allPrice"),
                    "beforUseCarPhoto", nz(o.photos.get("1")), "afterUseCarPhoto", nz(o.photos.get("2")));
            if (o.timeMode == 2) {
                v.put("pickupCarTime", String.valueOf(o.pickupTime > 0 ? o.pickupTime : o.createTime));
                v.put("returnCarTime", String.valueOf(o.returnTime > 0 ? o.returnTime : S.now()));
                v.put("rentedDayNumber", o.rentDays);
                v.put("usedMiliage", f.get("distance"));
            } else {
                v.put("allWorkTimeNum", f.get("workMinutes"));
                v.put("allWeekTimeNum", f.get("weekMinutes"));
                v.put("totalTime", f.get("costTime"));
                v.put("totalMiliage", f.get("distance"));
                v.put("miliagePrice", f.get("distancePrice"));
                v.put("timePrice", f.get("hourPrice"));
                v.put("deductiblesPrice", f.get("sdewPrice"));
                v.put("pickPrice", f.get("pickPrice"));
                v.put("allWorkMiliageNum", f.get("workMiliage"));
                v.put("allWeekMiliageNum", f.get("weekMiliage"));
                v.put("workMiliageUnitPrice", f.get("workMiliageUnitPrice"));
                v.put("weekMiliageUnitPrice", f.get("weekMiliageUnitPrice"));
                v.put("workTimeUnitPrice", f.get("workTimeUnitPrice"));
                v.put("weekTimeUnitPrice", f.get("weekTimeUnitPrice"));
            }
            return v;
        });
        Backend.route("ACCIDENVIOLATIONLIST", r -> {
            Store.User u = r.user();
            int type = r.i("vioType", 0);
            List<Map<String, Object>> all = new ArrayList<>();
            int undo = 0;
            int points = 0;
            double money = 0;
            for (Store.Violation v : S.violations) {
                if (v.userId != u.userId) {
                    continue;
                }
                if (v.payResult == 0) {
                    undo++;
                    points += v.points;
                    money += v.totalMoney;
                }
                if (type <= 0 || v.vType == type) {
                    all.add(m("id", v.id, "vType", v.vType, "type", v.type, "typeNm", v.type, "description", v.description,
                            "desc", v.description, "address", v.address, "carBrand", v.carBrand, "carSeries", v.carSeries,
                            "carLicense", v.carLicense, "vioTime", v.vioTime, "totalMoney", (int) v.totalMoney,
                            "amount", (int) v.totalMoney, "points", v.points, "payResult", v.payResult, "payTime", v.payTime,
                            "dealState", v.dealState, "dealNm", v.dealState == 0 ? "未处理" : v.dealState == 1 ? "处理中" : "已处理",
                            "ordType", v.ordType, "orderId", v.orderId));
                }
            }
            return m("violationCount", all.size(), "undoViolationCount", undo, "violationAmount", (int) money,
                    "violationPoints", points, "violationInfoVoForLists", StationApi.page(all, Math.max(1, r.i("pageNum", 1)), 10));
        });
        Backend.route("GETVIOLATIONPAY", WalletApi.payHandler(r -> {
            Store.User u = r.user();
            Store.Violation v = null;
            for (Store.Violation x : S.violations) {
                if (x.id == r.i("violationId", -1) && x.userId == u.userId) {
                    v = x;
                }
            }
            if (v == null || v.payResult != 0 || v.dealState != 0) {
                throw Fail.withEmpty(v == null ? "违章记录不存在" : "该违章已处理");
            }
            return WalletApi.pay(r, WalletApi.payment(u, "violation", v.id, v.totalMoney), "违章罚款");
        }));
        Backend.route("INVOICEORDERSLIST", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.Order o : S.orders) {
                if (o.userId == u.userId && o.orderState == 4 && !o.invoiced && paidMoney(o) > 0) {
                    Store.Station from = S.station(o.fromStationId);
                    Store.Station to = S.station(o.toStationId);
                    all.add(m("orderId", o.orderId, "amount", paidMoney(o), "payType", o.actualPayment > 0 ? "在线支付" : "余额",
                            "chargeTime", o.pickupTime, "endTime", o.returnTime, "carLocation", from == null ? "" : from.address,
                            "closeLocation", to == null ? "" : to.address));
                }
            }
            int size = Math.max(1, r.i("pageSize", 100));
            int pageNo = Math.max(1, r.i("pageNo", 1));
            int pages = (all.size() + size - 1) / size;
            return m("invoiceAll", all.size(), "pageNo", pageNo, "totalPage", pages, "nextPage", pageNo < pages ? pageNo + 1 : 0,
                    "orderList", StationApi.page(all, pageNo, size));
        });
        Backend.route("AMOUNTBYORDERSTR", r -> String.format("%.2f", invoiceSum(r.user(), r.s("orderStr"))));
        Backend.route("JOURNEYINVOICEORDER", r -> {
            Store.User u = r.user();
            String ids = r.need("orderIdStr", "请选择要开票的行程");
            double sum = invoiceSum(u, ids);
            Fail.check(r.has("invoiceTitle"), "请填写发票抬头");
            Fail.check(!"1".equals(r.s("titleType")) || r.has("taxpayerNo"), "请填写纳税人识别号");
            Store.Invoice inv = new Store.Invoice();
            inv.id = S.next();
            inv.userId = u.userId;
            inv.invoiceType = r.s("invoiceType");
            inv.titleType = r.s("titleType");
            inv.invoiceTitle = r.s("invoiceTitle");
            inv.invoiceContent = r.has("invoiceContent") ? r.s("invoiceContent") : "租车服务费";
            inv.invoiceAmount = sum;
            inv.orderIdStr = ids;
            inv.consigneeState = r.s("consigneeState");
            inv.createTime = S.now();
            inv.form.putAll(r.params);
            boolean paper = "2".equals(inv.invoiceType);
            boolean postageDue = paper && sum < 200 && !"3".equals(inv.consigneeState) && !"5".equals(inv.consigneeState);
            inv.postage = postageDue ? 10 : 0;
            inv.payResult = postageDue ? 0 : 1;
            S.invoices.add(inv);
            for (String id : ids.split(",")) {
                S.order(Integer.parseInt(id.trim())).invoiced = true;
            }
            r.say(postageDue ? "发票已提交，请支付邮费" : "发票申请已提交");
            return String.valueOf(inv.id);
        });
        Backend.route("PAYTOPOSTAGE", WalletApi.payHandler(r -> {
            Store.User u = r.user();
            Store.Invoice inv = invoice(u, r.i("jiId", -1));
            if (inv == null || inv.payResult != 0) {
                throw Fail.withEmpty(inv == null ? "发票不存在" : "邮费已支付");
            }
            return WalletApi.pay(r, WalletApi.payment(u, "postage", inv.id, inv.postage), "发票邮费");
        }));
        Backend.route("JOURNEYINVOICEHISTORY", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = S.invoices.size() - 1; i >= 0; i--) {
                Store.Invoice inv = S.invoices.get(i);
                if (inv.userId == u.userId) {
                    list.add(m("id", inv.id, "userId", u.userId, "invoiceTitle", inv.invoiceTitle, "invoiceContent", inv.invoiceContent,
                            "invoiceAmount", inv.invoiceAmount, "createTime", inv.createTime, "payResult", inv.payResult,
                            "payResultNm", inv.payResult == 0 ? "邮费未支付" : "已支付", "state", inv.state,
                            "stateNm", INVOICE_STATES[inv.state]));
                }
            }
            return m("invoiceHistorySize", list.size(), "invoiceHistoryList", list);
        });
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Money actually paid for an order (online + balance), the invoiceable part. */
    static double paidMoney(Store.Order o) {
        return round2(o.actualPayment + o.balancePaid + o.entPaid);
    }

    static double invoiceable(int userId) {
        double sum = 0;
        for (Store.Order o : S.orders) {
            if (o.userId == userId && o.orderState == 4 && !o.invoiced) {
                sum += paidMoney(o);
            }
        }
        return round2(sum);
    }

    static int violationCount(int userId) {
        int n = 0;
        for (Store.Violation v : S.violations) {
            if (v.userId == userId && v.payResult == 0) {
                n++;
            }
        }
        return n;
    }

    private static double invoiceSum(Store.User u, String orderStr) {
        double sum = 0;
        Fail.check(!orderStr.trim().isEmpty(), "请选择要开票的行程");
        for (String id : orderStr.split(",")) {
            Store.Order o;
            try {
                o = S.order(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                o = null;
            }
            Fail.check(o != null && o.userId == u.userId && o.orderState == 4, "行程不存在: " + id);
            Fail.check(!o.invoiced, "行程已开过发票: " + id);
            sum += paidMoney(o);
        }
        return round2(sum);
    }

    private static Store.Invoice invoice(Store.User u, int id) {
        for (Store.Invoice inv : S.invoices) {
            if (inv.id == id && inv.userId == u.userId) {
                return inv;
            }
        }
        return null;
    }

    static void violationPaid(int id) {
        for (Store.Violation v : S.violations) {
            if (v.id == id) {
                v.payResult = 1;
                v.dealState = 2;
                v.payTime = S.now();
            }
        }
    }

    static void postagePaid(int id) {
        for (Store.Invoice inv : S.invoices) {
            if (inv.id == id) {
                inv.payResult = 1;
            }
        }
    }
}
