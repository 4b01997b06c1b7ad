/* Stand-in for the cxy form validator (cxy.com.validate, not served here): checks the @NotNull/@MinLength TextView fields of a registered object in @Index order and reports the first failure. */
package cxy.com.validate;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.MinLength;
import cxy.com.validate.annotation.NotNull;

public class Validate {
    private static final Map<Object, List<Field>> REGISTERED = Collections.synchronizedMap(new IdentityHashMap<>());

    /** Registers target; check does nothing for an unregistered target. */
    public static void reg(Object target) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(NotNull.class) || f.isAnnotationPresent(MinLength.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        Collections.sort(fields, (a, b) -> Integer.compare(index(a), index(b)));
        REGISTERED.put(target, fields);
    }

    public static void unreg(Object target) {
        REGISTERED.remove(target);
    }

    public static void check(Object target, IValidateResult result) {
        List<Field> fields = REGISTERED.get(target);
        if (fields == null || result == null) return;
        for (Field f : fields) {
            Object value;
            try {
                value = f.get(target);
            } catch (IllegalAccessException e) {
                continue;
            }
            String text = value instanceof TextView ? ((TextView) value).getText().toString() : "";
            String msg = null;
            NotNull notNull = f.getAnnotation(NotNull.class);
            MinLength minLength = f.getAnnotation(MinLength.class);
            if (notNull != null && text.trim().isEmpty()) {
                msg = notNull.msg();
            } else if (minLength != null && text.length() < minLength.length()) {
                msg = minLength.msg();
            }
            if (msg != null) {
                result.onValidateError(msg, value instanceof EditText ? (EditText) value : null);
                Animation anim = result.onValidateErrorAnno();
                if (anim != null && value instanceof View) ((View) value).startAnimation(anim);
                return;
            }
        }
        result.onValidateSuccess();
    }

    private static int index(Field f) {
        Index index = f.getAnnotation(Index.class);
        return index == null ? Integer.MAX_VALUE : index.value();
    }
}
