package obriro.bundles.propbean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the property that a bean field is read from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PropertyName {

    /**
     * @return the key the field is read from
     */
    String value();

    /**
     * @return a second key, read when the first gives null; empty for none
     */
    String alternate() default "";

    /**
     * @return a further name of the property; reading does not use it
     */
    String cc() default "";

}
