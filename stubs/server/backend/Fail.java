/* Backend stand-in (test scope): a refused request, answered with errno (1 unless told) and the message. */
package backend;

import java.util.LinkedHashMap;

final class Fail extends RuntimeException {

    final int errno;
    final Object content;

    Fail(int errno, String message, Object content) {
        super(message, null, false, false);
        this.errno = errno;
        this.content = content;
    }

    static Fail of(String message) {
        return new Fail(1, message, null);
    }

    /** For callers that look at returnContent before errno (the pay builders): an empty object rides along. */
    static Fail withEmpty(String message) {
        return new Fail(1, message, new LinkedHashMap<String, Object>());
    }

    static void check(boolean ok, String message) {
        if (!ok) {
            throw of(message);
        }
    }
}
