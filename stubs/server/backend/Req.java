/* Backend stand-in (test scope): one request's parameters (query string and form body) and its session. */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    final Map<String, String> params = new LinkedHashMap<>();
    final String method;
    /** The id at the end of a publicUrl path ("…/public/getCarBaseInfoTwo/12"). */
    String pathId = "";
    /** The envelope's "error" text on success; handlers set it with {@link #say(String)}. */
    String message = "操作成功";

    Req(HttpExchange ex, String method, byte[] body) {
        this.method = method;
        parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty() && (type == null || type.contains("urlencoded") || !text.startsWith("{"))) {
            parse(text);
        }
    }

    /** For calls made inside the stand-in. */
    Req(Map<String, String> p) {
        method = "POST";
        params.putAll(p);
    }

    private void parse(String q) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    void say(String msg) {
        message = msg;
    }

    boolean has(String k) {
        String v = params.get(k);
        return v != null && !v.trim().isEmpty();
    }

    String s(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    /** The value, or a failure with the message when it is empty. */
    String need(String k, String msg) {
        if (!has(k)) {
            throw Fail.of(msg);
        }
        return s(k);
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int i(String k) {
        return i(k, 0);
    }

    long l(String k, long def) {
        try {
            return (long) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user of the request's skey; errno 9999 when the skey is missing or no longer valid. */
    Store.User user() {
        Store.User u = Store.S.userBySkey(s("skey"));
        if (u == null) {
            throw new Fail(9999, "登录已失效，请重新登录", null);
        }
        return u;
    }

    /** The user of the skey, or of the userId when no skey is sent; null when neither is known. */
    Store.User userOrNull() {
        if (has("skey")) {
            return user();
        }
        return Store.S.user(i("userId", -1));
    }
}
