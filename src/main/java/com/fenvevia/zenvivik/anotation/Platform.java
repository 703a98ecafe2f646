package com.fenvevia.zenvivik.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注使用的支持平台:
 * 1 是否存在decoupled;
 * 2 支持的版本
 */
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Platform {

    /**
     * 支持的版本
     * by default is empty
     */
    String[] versions() default {};

    /**
     * 是否解耦
     * by default is false
     */
    boolean isDecoupled() default false;
}
