/* Stand-in for the cxy form validator (cxy.com.validate, not served here): a result that shows the error as a Toast, focuses the field and shakes it. */
package cxy.com.validate;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.Toast;

public abstract class SimpleValidateResult implements IValidateResult {

    @Override
    public void onValidateError(String msg, EditText view) {
        if (view != null) {
            view.requestFocus();
            Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Animation onValidateErrorAnno() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(3));
        shake.setDuration(300);
        return shake;
    }
}
