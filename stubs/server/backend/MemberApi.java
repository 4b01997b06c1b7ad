/* Backend stand-in (test scope): membership levels, points, daily sign-in and gift exchange (endpoints.md §3.9). */
package backend;

import static backend.Store.S;
import static backend.Store.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MemberApi {

    private MemberApi() {
    }

    static void register() {
        Backend.route("signInUser", r -> {
            Store.User u = r.user();
            String today = Store.fmt(S.now(), "yyyy-MM-dd");
            Fail.check(!today.equals(u.signDay), "今日已签到");
            u.signDay = today;
            addScore(u, S.signInScore, "每日签到");
            r.say("签到成功，积分+" + S.signInScore);
            return null;
        });
        Backend.route("getUserIntegralInfoOfUserId", r -> {
            Store.User u = r.user();
            int level = level(u);
            Map<String, Object> cur = S.levels.get(0);
            Map<String, Object> next = null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : S.levels) {
                int n = num(l, "level");
                if (n == level) {
                    cur = l;
                }
                if (n == level + 1) {
                    next = l;
                }
                Map<String, Object> v = Store.urls(l, "leIcon");
                List<Map<String, Object>> privileges = new ArrayList<>();
                for (Object x : (List<?>) l.get("uPrivilegeList")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> pv = (Map<String, Object>) x;
                    privileges.add(Store.urls(pv, "pIconOne"));
                }
                v.put("uPrivilegeList", privileges);
                v.put("leOpen", n == level ? 0 : 1);
                list.add(v);
            }
            int spent = 0;
            for (Map<String, Object> row : UserApi.rowsOf(S.points, u.userId)) {
                spent += Math.max(0, -num(row, "opScore"));
            }
            return m("userIcon", u.thumb, "name", u.name.isEmpty() ? masked(u.mobile) : u.name, "level", level,
                    "levelStr", cur.get("leName"), "levelIcon", Store.url(cur.get("leIcon")), "score", u.score,
                    "scoreMax", next == null ? num(cur, "leScore") : num(next, "leScore"), "costIntegral", spent,
                    "isSign", Store.fmt(S.now(), "yyyy-MM-dd").equals(u.signDay) ? 1 : 0, "usLevelList", list);
        });
        Backend.route("getGiftIntegralList", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : S.gifts) {
                Map<String, Object> v = Store.urls(g, "gIcon");
                v.put("click", u.score < num(g, "gScore") || num(g, "gNums") <= 0 ? 1 : 0);
                all.add(v);
            }
            int size = Math.max(1, r.i("page_size", 10));
            return m("total", all.size(), "allPage", (all.size() + size - 1) / size,
                    "rows", StationApi.page(all, Math.max(1, r.i("page_no", 1)), size));
        });
        Backend.route("convertGiftOfUserId", r -> {
            Store.User u = r.user();
            Map<String, Object> g = null;
            for (Map<String, Object> x : S.gifts) {
                if (num(x, "dId") == r.i("gId", -1)) {
                    g = x;
                }
            }
            Fail.check(g != null, "礼品不存在");
            Fail.check(num(g, "gNums") > 0, "礼品已兑完");
            Fail.check(u.score >= num(g, "gScore"), "积分不足");
            int type = num(g, "gType");
            if (type == 4) {
                Fail.check(r.has("uName") && r.has("uPhone") && r.has("uAddress"), "请填写收货信息");
                S.enquiries.add(m("userId", u.userId, "kind", "gift", "gift", g.get("gName"), "uName", r.s("uName"),
                        "uPhone", r.s("uPhone"), "uAddress", r.s("uAddress"), "createTime", S.now()));
            }
            g.put("gNums", (long) num(g, "gNums") - 1);
            addScore(u, -num(g, "gScore"), "兑换" + g.get("gName"));
            double money = ((Number) g.get("gMoney")).doubleValue();
            if (type == 1) {
                Store.Coupon c = new Store.Coupon();
                c.couponId = S.next();
                c.userId = u.userId;
                c.name = String.valueOf(g.get("gName"));
                c.amount = money;
                c.limitAmount = num(g, "gLimitMon");
                c.startTimes = S.now();
                c.endTimes = S.now() + num(g, "gDays") * 24L * 3600 * 1000;
                S.coupons.add(c);
            } else if (type == 2) {
                u.fitchewCoin = Store.round2(u.fitchewCoin + money);
                WalletApi.coinTrade(u, "积分兑换", money, 0);
            }
            r.say("兑换成功");
            return null;
        });
        Backend.route("getUserIntegralList", r -> {
            List<Map<String, Object>> rows = UserApi.rowsOf(S.points, r.user().userId);
            java.util.Collections.reverse(rows);
            int size = Math.max(1, r.i("page_size", 10));
            return m("total", rows.size(), "rows", StationApi.page(rows, Math.max(1, r.i("page_no", 1)), size));
        });
    }

    static int num(Map<String, Object> row, String k) {
        Object v = row.get(k);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    static int level(Store.User u) {
        int level = 1;
        for (Map<String, Object> l : S.levels) {
            if (u.score >= num(l, "leScore")) {
                level = Math.max(level, num(l, "level"));
            }
        }
        return level;
    }

    static void addScore(Store.User u, int score, String reason) {
        if (score == 0) {
            return;
        }
        u.score += score;
        S.points.add(m("userId", u.userId, "createTime", Store.fmt(S.now(), "yyyy-MM-dd HH:mm"), "opReason", reason,
                "opScore", score));
    }

    static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
