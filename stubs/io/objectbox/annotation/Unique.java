// Stand-in for ObjectBox's annotation io.objectbox.annotation.Unique (the ObjectBox database library
// is not served for this host; see stubs/io/objectbox/BoxStore.java).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Unique {
}
