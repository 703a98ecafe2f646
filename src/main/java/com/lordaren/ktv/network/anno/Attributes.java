package com.lordaren.ktv.network.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Call attributes of a service method, as a JSON object (attr_no_openid, attr_do_not_print_request).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Attributes {
    String value();
}
