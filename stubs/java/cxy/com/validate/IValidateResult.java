/* Stand-in for the cxy form validator (cxy.com.validate, not served here): the result callback of Validate.check. */
package cxy.com.validate;

import android.view.animation.Animation;
import android.widget.EditText;

public interface IValidateResult {
    void onValidateSuccess();

    /** msg of the first failing field; view is that field when it is an EditText, else null. */
    void onValidateError(String msg, EditText view);

    /** Played on the failing field's view when not null. */
    Animation onValidateErrorAnno();
}
