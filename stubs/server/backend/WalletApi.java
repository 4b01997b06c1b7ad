/* Backend stand-in (test scope): payments (pending until confirmed), balance, recharge, coins, coupons and deposit (endpoints.md §3.5). */
package backend;

import static backend.Store.S;
import static backend.Store.m;
import static backend.Store.round2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi {

    private WalletApi() {
    }

    static void register() {
        Backend.route("BUILDPAYBYALLINFO", payHandler(r -> {
            Store.Order o = OrderApi.mine(r);
            Store.Payment p = orderPayment(o, r.i("couponId", -1), r.d("userBlancePrice"), r.d("userFitchewPrice"), 0);
            return pay(r, p, "用车费用");
        }));
        Backend.route("BUILDPAY", payHandler(r -> pay(r, orderPayment(OrderApi.mine(r), -1, 0, 0, 0), "用车费用")));
        Backend.route("BULIDPAYTORECHARGE", payHandler(r -> {
            Store.User u = r.user();
            double amount = r.d("amount");
            if (amount <= 0 || amount != Math.floor(amount) || amount > 10000) {
                throw Fail.withEmpty("请选择正确的充值金额");
            }
            Store.Payment p = payment(u, "recharge", 0, amount);
            return pay(r, p, "账户充值");
        }));
        Backend.route("SHOWALLRECHARGEBACK", r -> S.rechargeTiers);
        Backend.route("GETRECHARGEHISTORY", r -> {
            List<Map<String, Object>> rows = UserApi.rowsOf(S.recharges, r.user().userId);
            java.util.Collections.reverse(rows);
            return m("rechargeRecordList", rows);
        });
        Backend.route("GETCOUPONLIST", WalletApi::coupons);
        Backend.route("USERFITCHEWCOINHISTORY", r -> {
            List<Map<String, Object>> rows = UserApi.rowsOf(S.coinTrades, r.user().userId);
            java.util.Collections.reverse(rows);
            return m("fitchewCoinCount", rows.size(), "fitchewCoinPage", 1, "fitchewCoinTradesList", rows);
        });
        Backend.route("QUERYFOREGIFTSRECORD", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> paid = new ArrayList<>();
            List<Map<String, Object>> refunds = new ArrayList<>();
            for (Map<String, Object> row : UserApi.rowsOf(S.foregifts, u.userId)) {
                ("refund".equals(row.get("kind")) ? refunds : paid).add(row);
            }
            return m("id", u.userId, "pageCashNo", 1, "pageRefundNo", 1, "totalCashPage", 1, "totalRefundPage", 1,
                    "foregiftInfos", paid, "foregiftServiceInfos", refunds);
        });
        Backend.route("BUILDPAYFORFOREGIFT", payHandler(r -> {
            Store.User u = r.user();
            if (u.depositState == 1 || u.depositState == 160) {
                throw Fail.withEmpty(u.depositState == 1 ? "押金已缴纳" : "您已享受免押金");
            }
            if (u.depositState == -1) {
                throw Fail.withEmpty("押金提现中，请先取消提现");
            }
            return pay(r, payment(u, "deposit", 0, S.depositAmount), "用车押金");
        }));
        Backend.route("GETUSERDEPOSIT", r -> UserApi.renterState(r.user()));
        Backend.route("APPLICATIONWITHDRAWAL", r -> {
            Store.User u = r.user();
            if ("1".equals(r.s("flag"))) {
                Fail.check(u.depositState == -1, "没有进行中的押金提现");
                u.depositState = 1;
                u.withdrawFlag = 0;
                r.say("已取消押金提现");
            } else {
                Fail.check(u.depositState == 1, "没有可提现的押金");
                Fail.check(S.openOrderOf(u.userId) == null, "您有未完成的订单，暂不能提现");
                Fail.check(TripApi.violationCount(u.userId) == 0, "您有未处理的违章，暂不能提现");
                u.depositState = -1;
                u.withdrawFlag = 1;
                S.foregifts.add(m("kind", "refund", "userId", u.userId, "id", S.next(), "amount", u.depositAmount,
                        "payTime", S.now(), "userMobile", u.mobile, "userName", u.name));
                r.say("押金提现申请已提交，审核期间不能继续用车");
            }
            return null;
        });
        Backend.route("getAllDictInfoLists", r -> {
            Store.User u = r.userOrNull();
            return m("depositState", u == null ? 0 : u.depositState, "sesameState", u == null ? 0 : u.cashState);
        });
    }

    /** A pay builder: its callers look at returnContent before errno, so every refusal carries an empty object. */
    static Backend.Handler payHandler(Backend.Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (Fail f) {
                throw f.content != null ? f : new Fail(f.errno, f.getMessage(), new java.util.LinkedHashMap<String, Object>());
            }
        };
    }

    // ---- coupons ----

    static void giveNewUserCoupons(Store.User u) {
        for (Map<String, Object> t : S.couponTemplates) {
            Store.Coupon c = new Store.Coupon();
            c.couponId = S.next();
            c.userId = u.userId;
            c.name = String.valueOf(t.get("name"));
            c.amount = ((Number) t.get("amount")).doubleValue();
            c.limitAmount = ((Number) t.get("limitAmount")).doubleValue();
            c.startTimes = S.now();
            c.endTimes = S.now() + ((Number) t.get("days")).longValue() * 24 * 3600 * 1000;
            S.coupons.add(c);
        }
    }

    static Store.Coupon coupon(int userId, int couponId) {
        for (Store.Coupon c : S.coupons) {
            if (c.couponId == couponId && c.userId == userId) {
                return c;
            }
        }
        return null;
    }

    static boolean usable(Store.Coupon c) {
        long now = S.now();
        return c.used == 0 && c.startTimes <= now && now <= c.endTimes;
    }

    /**
     * What the coupon takes off the trip fee of the bill; its threshold holds for the bill's price, basic protection
     * included, as the app picks coupons on it (0 when it is not the user's, used, expired or the price is under it).
     */
    static double couponValue(int userId, int couponId, Map<String, Object> bill) {
        double price = OrderApi.num(bill, "allPrice");
        double fee = price - OrderApi.num(bill, "sdewPrice");
        Store.Coupon c = coupon(userId, couponId);
        if (c == null || !usable(c) || price < c.limitAmount || fee <= 0) {
            return 0;
        }
        return round2(Math.min(c.amount, fee));
    }

    private static Object coupons(Req r) {
        Store.User u = r.user();
        double price = r.has("orderPrice") ? r.d("orderPrice") : -1;
        List<Map<String, Object>> ok = new ArrayList<>();
        List<Map<String, Object>> not = new ArrayList<>();
        for (Store.Coupon c : S.coupons) {
            if (c.userId != u.userId) {
                continue;
            }
            Map<String, Object> v = m("couponId", c.couponId, "name", c.name, "amount", c.amount, "limitAmount", c.limitAmount,
                    "startTimes", c.startTimes, "endTimes", c.endTimes, "used", c.used);
            (usable(c) && (price < 0 || price >= c.limitAmount) ? ok : not).add(v);
        }
        int size = Math.max(1, r.i("pageSize", 15));
        return m("couponListInfos", StationApi.page(ok, Math.max(1, r.i("pageNo", 1)), size), "totalNums", ok.size(),
                "availableList", ok, "unavailableList", not);
    }

    // ---- payments ----

    static Store.Payment payment(Store.User u, String kind, int ref, double amount) {
        Store.Payment p = new Store.Payment();
        p.userId = u.userId;
        p.kind = kind;
        p.ref = ref;
        p.amount = round2(amount);
        return p;
    }

    /**
     * The payment of a returned time-share order: the coupon takes off the trip fee (not the basic protection fee),
     * then coins, balance and the enterprise wallet as far as the user has them; amount is what is left to pay.
     */
    static Store.Payment orderPayment(Store.Order o, int couponId, double balance, double coin, double ent) {
        Fail.check(o.orderState == 3 || o.orderState == 10, o.orderState == 4 ? "订单已支付" : "订单尚未还车");
        Store.User u = S.user(o.userId);
        double all = OrderApi.num(o.fee, "allPrice");
        double coupon = couponValue(u.userId, couponId, o.fee);
        double need = round2(all - coupon);
        Fail.check(balance >= 0 && coin >= 0 && ent >= 0, "支付金额有误");
        Fail.check(balance <= u.balance + 0.005, "账户余额不足");
        Fail.check(coin <= u.fitchewCoin + 0.005, "艾鼬币不足");
        Fail.check(ent <= u.entBalance + 0.005, "企业余额不足");
        Store.Payment p = payment(u, "order", o.orderId, 0);
        p.couponId = coupon > 0 ? couponId : -1;
        p.couponPart = coupon;
        p.coinPart = round2(Math.min(coin, need));
        p.balancePart = round2(Math.min(balance, need - p.coinPart));
        p.entPart = round2(Math.min(ent, need - p.coinPart - p.balancePart));
        p.amount = round2(need - p.coinPart - p.balancePart - p.entPart);
        return p;
    }

    /** Records a pending payment and answers what the payment SDK needs: an order string (Alipay, 翼支付) or WeChat PayReq fields. */
    static Object pay(Req r, Store.Payment p, String subject) {
        String type = r.s("payType");
        if (p.amount <= 0.005) {
            throw Fail.withEmpty("无需在线支付，请使用余额支付");
        }
        S.payments.removeIf(x -> x.state == 0 && x.userId == p.userId && x.kind.equals(p.kind) && x.ref == p.ref);
        p.tradeNo = "P" + S.next();
        p.payType = type;
        p.createTime = S.now();
        S.payments.add(p);
        r.say("下单成功");
        String fee = String.format("%.2f", p.amount);
        if (type.toLowerCase().contains("wx") || type.toLowerCase().contains("wechat")) {
            // These PayReq fields carry a fixed appid and partnerid and an empty sign, while the
            // WeChat Pay SDK needs a sign computed over them, so no real payment follows. A
            // pending payment takes effect only when apply runs, directly or through confirmAll.
            return m("allFee", p.amount, "reqCode", m("appid", "wx0000000000000000", "partnerid", "1900000000",
                    "prepayid", p.tradeNo, "package", "Sign=WXPay", "noncestr", UserApi.newSkey(),
                    "timestamp", String.valueOf(S.now() / 1000), "sign", "", "total_fee", fee, "body", subject));
        }
        // Likewise this alipay.trade.app.pay order string has no sign or sign_type, both of which
        // Alipay requires.
        return m("allFee", p.amount, "reqCode", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                + "&timestamp=" + Store.fmt(S.now(), "yyyy-MM-dd HH:mm:ss") + "&biz_content={\"out_trade_no\":\"" + p.tradeNo
                + "\",\"total_amount\":\"" + fee + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                + (r.has("hbfqnum") && !"-1".equals(r.s("hbfqnum")) ? ",\"extend_params\":{\"hb_fq_num\":\"" + r.s("hbfqnum") + "\"}" : "")
                + "}");
    }

    static int confirmAll(int userId) {
        int n = 0;
        for (Store.Payment p : new ArrayList<>(S.payments)) {
            if (p.userId == userId && p.state == 0) {
                apply(p);
                n++;
            }
        }
        return n;
    }

    /** A payment counts: money parts are taken, the paid object moves on. */
    static void apply(Store.Payment p) {
        Store.User u = S.user(p.userId);
        if (!S.payments.contains(p)) {
            p.tradeNo = "B" + S.next();
            p.createTime = S.now();
            S.payments.add(p);
        }
        p.state = 1;
        u.balance = round2(u.balance - p.balancePart);
        if (p.coinPart > 0) {
            u.fitchewCoin = round2(u.fitchewCoin - p.coinPart);
            coinTrade(u, "用车抵扣", -p.coinPart, p.ref);
        }
        Store.Coupon c = coupon(u.userId, p.couponId);
        if (c != null) {
            c.used = 1;
        }
        switch (p.kind) {
            case "order": {
                Store.Order o = S.order(p.ref);
                o.orderState = 4;
                o.payTime = S.now();
                o.couponId = p.couponId;
                o.couponPrice = p.couponPart;
                o.balancePaid = p.balancePart;
                o.coinPaid = p.coinPart;
                o.actualPayment = p.amount;
                o.entPaid = p.entPart;
                u.entBalance = round2(u.entBalance - p.entPart);
                reward(u, OrderApi.num(o.fee, "allPrice") - p.couponPart, o.orderId);
                break;
            }
            case "daily":
                DailyApi.paid(S.order(p.ref), p);
                break;
            case "recharge": {
                double back = 0;
                for (Map<String, Object> t : S.rechargeTiers) {
                    if (((Number) t.get("amount")).doubleValue() == p.amount && ((Number) t.get("inUse")).intValue() == 1) {
                        back = ((Number) t.get("backAmount")).doubleValue();
                    }
                }
                u.balance = round2(u.balance + p.amount);
                if (back > 0) {
                    u.fitchewCoin = round2(u.fitchewCoin + back);
                    coinTrade(u, "充值赠送", back, 0);
                }
                // the record list names the channel from the raw payType (alipay / wxpay)
                S.recharges.add(m("userId", u.userId, "payType", p.payType, "payTimes", S.now(), "amount", (int) p.amount));
                break;
            }
            case "deposit":
                u.depositState = 1;
                u.depositAmount = p.amount;
                u.withdrawFlag = 0;
                S.foregifts.add(m("kind", "pay", "userId", u.userId, "id", S.next(), "amount", (int) p.amount, "payTime", S.now(),
                        "userMobile", u.mobile, "userName", u.name));
                break;
            case "violation":
                TripApi.violationPaid(p.ref);
                break;
            case "postage":
                TripApi.postagePaid(p.ref);
                break;
            case "oil":
            case "special":
                OwnerApi.paid(p);
                break;
            default:
                break;
        }
        Backend.log("PAID " + p.tradeNo + " " + p.kind + " " + p.ref + " " + p.amount + " user " + u.userId);
    }

    /** Coins and points for a finished trip: 1 coin per 10 yuan, 1 point per yuan. */
    static void reward(Store.User u, double paid, int orderId) {
        int coins = (int) (paid / 10);
        if (coins > 0) {
            u.fitchewCoin = round2(u.fitchewCoin + coins);
            coinTrade(u, "用车奖励", coins, orderId);
        }
        MemberApi.addScore(u, (int) paid, "用车消费");
    }

    static void coinTrade(Store.User u, String name, double amount, int orderId) {
        S.coinTrades.add(m("userId", u.userId, "id", S.next(), "orderId", orderId, "tradeName", name, "treadNum", round2(amount),
                "tradeAmount", (int) Math.round(amount), "tradeType", amount >= 0 ? 1 : 2, "createTime", S.now(),
                "tradesTime", S.now()));
    }
}
