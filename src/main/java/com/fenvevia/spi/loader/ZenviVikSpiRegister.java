/*
 * registerAll only logs a debug line. @Keep stops shrinking from removing or renaming it.
 */
package com.fenvevia.spi.loader;

import android.util.Log;

import androidx.annotation.Keep;

/**
 * SPI 服务注册入口类
 */
@Keep
public class ZenviVikSpiRegister {
    public static void registerAll() {
        Log.d(ZenviVikSpiRegister.class.getSimpleName(), "start register All spi impl!");
    }
}
