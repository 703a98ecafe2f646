// Stand-in for ObjectBox's marker annotation io.objectbox.annotation.apihint.Internal.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
