/* Stand-in for the cxy form validator (cxy.com.validate, not served here): the order in which Validate checks a field (lowest first). */
package cxy.com.validate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
    int value();
}
