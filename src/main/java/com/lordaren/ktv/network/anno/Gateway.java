package com.lordaren.ktv.network.anno;

import com.lordaren.ktv.network.GatewayAPI;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The gateway that a service interface's calls go through.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Gateway {
    GatewayAPI value();
}
