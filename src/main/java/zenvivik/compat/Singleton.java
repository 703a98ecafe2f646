/*
 * Runtime-visible annotation for types that carries a singleton flag, which stays false unless set
 * explicitly.
 */
package zenvivik.compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Singleton {
    boolean singleton() default false;
}
