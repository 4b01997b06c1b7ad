/* Backend stand-in (test scope): feedback, messages, campaigns, long-rent enquiries, update check and the web pages (endpoints.md §3.8, §3.10, §1.8). */
package backend;

import static backend.Store.S;
import static backend.Store.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MiscApi {

    private MiscApi() {
    }

    static void register() {
        Backend.route("SHOWALLTROUBLETYPE", r -> types(r.i("typeId", 1)));
        Backend.route("SHOWALLCOMPLAINTYPE", r -> types(r.i("typeId", 2)));
        Backend.route("ADDTROUBLEBACKBYTYPE", r -> {
            Store.User u = r.user();
            String name = r.need("troubleName", "请选择故障类型");
            feedback(u, r, 1, r.s("Content"), name, r.s("troubleImg"));
            r.say("提交故障数据成功！");
            return null;
        });
        Backend.route("ADDTROUBLEFEEDBACK", r -> {
            Store.User u = r.user();
            feedback(u, r, 2, r.need("Content", "请填写问题描述"), "问题反馈", r.s("troubleImg"));
            r.say("提交问题反馈数据成功！");
            return null;
        });
        Backend.route("ADDFEEDBACKBYCOMPLAIN", r -> {
            Store.User u = r.user();
            feedback(u, r, 3, r.need("content", "请填写吐槽内容"), r.s("complainName"), r.s("complainImg"));
            r.say("感谢您的反馈");
            return null;
        });
        Backend.route("ADDUSERHOPEADVISE", r -> {
            Store.User u = r.user();
            Fail.check(r.has("content") || r.has("location"), "提交失败");
            feedback(u, r, 4, r.s("content"), "网点建议:" + r.s("location"), "");
            r.say("提交成功");
            return null;
        });
        Backend.route("SELECTFEEDBACKBYID", r -> {
            List<Map<String, Object>> rows = UserApi.rowsOf(S.feedback, r.user().userId);
            java.util.Collections.reverse(rows);
            int size = Math.max(1, r.i("pageSize", 10));
            return m("totalNumber", rows.size(), "dataList", StationApi.page(rows, Math.max(1, r.i("pageNum", 1)), size));
        });
        Backend.route("GETPUSHMESSAGELIST", r -> {
            List<Map<String, Object>> rows = UserApi.rowsOf(S.messages, r.user().userId);
            java.util.Collections.reverse(rows);
            return rows;
        });
        Backend.route("ACTIVITYCONFIGLIST", r -> {
            r.userOrNull();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : S.campaigns) {
                list.add(Store.urls(c, "atSmallImg", "atImage", "atContent"));
            }
            return m("activityCount", list.size(), "activityConfigTs", list);
        });
        Backend.route("ADDLONGRENTORDER", r -> {
            Store.User u = r.user();
            r.need("dUser", "请填写联系人");
            Fail.check(r.s("dMobile").matches("1\\d{10}"), "请填写正确的手机号");
            r.need("dPickCity", "请选择取车城市");
            Map<String, Object> row = m("userId", u.userId, "kind", "longRent", "id", S.next(), "createTime", S.now());
            row.putAll(r.params);
            S.enquiries.add(row);
            r.say("预订成功，客服将尽快与您联系");
            return null;
        });
        Backend.route("isUpdateVersion", r -> {
            Map<String, Object> v = new java.util.LinkedHashMap<>(S.appVersion);
            int latest = MemberApi.num(v, "newVersion");
            v.put("isUpdateVersion", r.i("appVersion", 0) >= latest ? 1 : 0);
            return v;
        });
        Backend.route("DOCUEMNTURL", r -> {
            r.userOrNull();
            return rootUrl() + "document.do?flag=" + r.s("flag") + "&lat=" + r.s("lat") + "&lng=" + r.s("lng");
        });
    }

    static String rootUrl() {
        return System.getProperty("jiaan.rootUrl", "http://127.0.0.1:8080/service/");
    }

    private static List<Map<String, Object>> types(int typeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : S.troubleTypes) {
            if (MemberApi.num(t, "type") == typeId) {
                list.add(t);
            }
        }
        return list;
    }

    private static void feedback(Store.User u, Req r, int type, String content, String name, String imgs) {
        int orderId = r.i("orderId", 0);
        if (orderId > 0) {
            Store.Order o = S.order(orderId);
            Fail.check(o != null && o.userId == u.userId, "订单不存在");
        }
        imgs = UserApi.served(imgs);
        String[] p = imgs.isEmpty() ? new String[0] : imgs.split("[;,]");
        List<String> split = new ArrayList<>();
        for (String x : p) {
            if (!x.trim().isEmpty()) {
                split.add(x.trim());
            }
        }
        Map<String, Object> row = m("id", S.next(), "userId", u.userId, "orderId", orderId, "type", type, "content", content,
                "complainName", name, "complainImg", imgs, "imgSplit", split, "createTime", S.now(), "backContent", "",
                "backCreateTime", "", "backId", 0, "mark", 0);
        String[] keys = {"photoOne", "photoTwo", "photoThree", "photoFour", "photoFive"};
        for (int i = 0; i < keys.length; i++) {
            row.put(keys[i], i < split.size() ? split.get(i) : "");
        }
        S.feedback.add(row);
    }

    /** The HTML pages opened in the web view (GETDOCUMENT / DOCUMENT ?flag=…, or public/document/FLAG), built from the flag and the seed's texts. */
    static String page(String name, Req r) {
        if (!name.equals("getdocument") && !name.equals("document") && !name.equals("page")) {
            return null;
        }
        String flag = r.has("flag") ? r.s("flag") : r.pathId;
        Map<String, Object> doc;
        synchronized (Store.LOCK) {
            doc = S.docs.get(flag);
        }
        String title = doc == null ? flag : String.valueOf(doc.get("title"));
        String body = doc == null ? "暂无内容。" : String.valueOf(doc.get("body"));
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>").append(esc(title)).append("</title></head><body><h3>").append(esc(title)).append("</h3>");
        for (String para : body.split("\n")) {
            b.append("<p>").append(esc(para)).append("</p>");
        }
        if (r.has("lat") && r.has("lng")) {
            b.append("<p style=\"color:#999\">").append(esc(r.s("lat"))).append(",").append(esc(r.s("lng"))).append("</p>");
        }
        if ("APPLYREGIST".equals(flag)) {
            String url = rootUrl() + "public/document/INVITE"; // MyWebView appends ?userId= to it
            b.append("<button id=\"share\" onclick='share.open(JSON.stringify({inviteUrl:\"").append(url)
                    .append("\",inviteImg:\"").append(Store.img("invite-ff9933")).append("\",inviteTitle:\"").append(esc(title))
                    .append("\",inviteDesc:\"").append(esc(body.split("\n")[0])).append("\"}))'>立即邀请</button>");
        }
        return b.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
