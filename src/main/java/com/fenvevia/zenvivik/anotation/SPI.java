/*
 * Marks a type, readable at runtime, as a service interface; describe holds optional free text,
 * empty by default.
 */
package com.fenvevia.zenvivik.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注spi接口
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SPI {
    String describe() default "";
}
