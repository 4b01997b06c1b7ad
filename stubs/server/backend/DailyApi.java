/* Backend stand-in (test scope): daily-package rental, timeMode 2 (endpoints.md §3.4). */
package backend;

import static backend.Store.S;
import static backend.Store.m;
import static backend.Store.round2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DailyApi {

    private static final long DAY = 24L * 3600 * 1000;

    private DailyApi() {
    }

    static void register() {
        Backend.route("PAGER_GETCARSDAILYINFOBYCARID", r -> {
            r.userOrNull();
            Store.Car c = S.car(r.i("carId", -1));
            Fail.check(c != null, "车辆不存在");
            Fail.check(!c.meals.isEmpty(), "该车辆暂无套餐");
            List<Map<String, Object>> meals = new ArrayList<>();
            for (Store.Meal meal : c.meals) {
                meals.add(m("dId", meal.dId, "days", meal.days, "price", meal.price, "description", meal.description,
                        "carType", meal.carType, "isChoose", false));
            }
            return m("carId", c.id, "carLicense", c.license, "dailyDesc", c.dailyDesc, "carSetMeals", meals);
        });
        Backend.route("PAGER_ADDDAILYORDERRENTCAR", r -> {
            Store.User u = r.user();
            Store.Car c = S.car(r.i("carId", -1));
            Fail.check(c != null, "车辆不存在");
            Store.Meal meal = null;
            for (Store.Meal x : c.meals) {
                if (x.days == r.i("rentDays", -1)) {
                    meal = x;
                }
            }
            Fail.check(meal != null, "请选择套餐");
            Store.Station s = S.station(r.i("stationId", c.stationId));
            Fail.check(s != null && s.stationId == c.stationId, "车辆不在该网点");
            Store.Order o = OrderApi.newOrder(u, c, s);
            o.timeMode = 2;
            o.rentDays = meal.days;
            o.rentalDay = meal.price;
            r.say("预约成功，请在" + S.freeWaitMinutes + "分钟内完成支付");
            return m("orderId", o.orderId, "boxType", c.boxType, "boxId", c.boxId);
        });
        Backend.route("PAGER_GETDAILYNEEDPAYINFOBYUSERID", r -> {
            Store.Order o = daily(r);
            Fail.check(o.orderState == 1, "订单已支付");
            Store.User u = S.user(o.userId);
            return m("orderId", o.orderId, "userId", u.userId, "rentalDay", o.rentalDay, "userBalance", round2(u.balance),
                    "userAiuCoin", round2(u.fitchewCoin), "rentedDayNumber", o.rentDays, "timeMode", 2,
                    "chargeEndTime", S.now() + o.rentDays * DAY);
        });
        Backend.route("PAGER_UPDATEDAILYORDERTOUSINGOFUSERPAY", r -> {
            Store.Order o = daily(r);
            Store.Payment p = payment(o, r.d("userBalance"), r.d("userAiuCoin"));
            Fail.check(p.amount <= 0.005, "余额不足，请选择其他支付方式");
            WalletApi.apply(p);
            r.say("支付成功，开始用车");
            return null;
        });
        Backend.route("PAGER_BUILDPAYOFDAULYINFO", WalletApi.payHandler(r -> {
            Store.Order o = daily(r);
            Store.Payment p = payment(o, r.d("userBlancePrice"), r.d("userFitchewPrice"));
            return WalletApi.pay(r, p, "套餐租车");
        }));
        Backend.route("PAGER_REFRESHDAILYORDERUSING", r -> {
            Store.Order o = daily(r);
            Fail.check(o.orderState == 2, o.orderState == 4 ? "订单已结束" : "订单未在用车中");
            Map<String, Object> v = OrderApi.view(o);
            long over = Math.max(0, S.now() - o.chargeEndTime);
            v.put("overTime", over / 60000);
            return v;
        });
        Backend.route("PAGER_UPDATEORDERDAILYTOFINISH", r -> {
            Store.Order o = daily(r);
            Fail.check(o.orderState == 2, "订单未在用车中");
            Fail.check(S.station(o.toStationId) != null, "请选择还车网点");
            OrderApi.finishTrip(o);
            o.orderState = 4;
            WalletApi.reward(S.user(o.userId), o.rentalDay, o.orderId);
            r.say("还车成功，行程已结束");
            return null;
        });
    }

    private static Store.Order daily(Req r) {
        Store.Order o = OrderApi.mine(r);
        Fail.check(o.timeMode == 2, "不是套餐订单");
        return o;
    }

    /** The package price less the balance and coin parts the user has; amount is what is left for the SDK. */
    private static Store.Payment payment(Store.Order o, double balance, double coin) {
        if (o.orderState != 1) {
            throw Fail.withEmpty("订单已支付");
        }
        Store.User u = S.user(o.userId);
        if (balance < 0 || coin < 0 || balance > u.balance + 0.005 || coin > u.fitchewCoin + 0.005) {
            throw Fail.withEmpty("余额或艾鼬币不足");
        }
        Store.Payment p = WalletApi.payment(u, "daily", o.orderId, 0);
        p.coinPart = round2(Math.min(coin, o.rentalDay));
        p.balancePart = round2(Math.min(balance, o.rentalDay - p.coinPart));
        p.amount = round2(o.rentalDay - p.coinPart - p.balancePart);
        return p;
    }

    /** A paid package starts: the term runs from now. */
    static void paid(Store.Order o, Store.Payment p) {
        OrderApi.start(o);
        o.chargeEndTime = o.pickupTime + o.rentDays * DAY;
        o.balancePaid = p.balancePart;
        o.coinPaid = p.coinPart;
        o.actualPayment = p.amount;
        o.payTime = S.now();
    }
}
