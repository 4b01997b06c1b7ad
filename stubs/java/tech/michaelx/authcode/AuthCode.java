/* Stand-in for the AuthCode library (not served here): reading SMS is a device feature, so this stand-in reads nothing and never fills the code field; the user types the code. */
package tech.michaelx.authcode;

import android.content.Context;
import android.widget.EditText;

public class AuthCode {

    private static final AuthCode INSTANCE = new AuthCode();

    public static AuthCode getInstance() {
        return INSTANCE;
    }

    public AuthCode with(Context context) {
        return this;
    }

    public AuthCode config(CodeConfig config) {
        return this;
    }

    /** Would watch incoming SMS for the code; no SMS is read here, so the field is left as it is. */
    public void into(EditText editText) {
    }
}
