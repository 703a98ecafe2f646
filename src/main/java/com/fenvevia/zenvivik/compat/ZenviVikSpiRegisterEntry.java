/*
 * Runs eleven register() calls in a fixed order, each inside its own try/catch. Because the catch
 * is on Throwable, a failure in one call is printed and the remaining calls still run. A debug
 * line after each call logs a bracketed count, so the log shows how far registration got.
 */
package com.fenvevia.zenvivik.compat;

import android.util.Log;

import androidx.annotation.Keep;

import com.fenvevia.spi.register.RegisterService_109afae86f033bf4d31bb5585cab3e62;
import com.fenvevia.spi.register.RegisterService_130a3036cd614e33132d9a0b7039e681;
import com.fenvevia.spi.register.RegisterService_20a83b472578292928b16a69567c325f;
import com.fenvevia.spi.register.RegisterService_823b6f851b03ecbf3e64b4f1fcc2b111;
import com.fenvevia.spi.register.RegisterService_861179a402e8b219d34d23106a60bca7;
import com.fenvevia.spi.register.RegisterService_8cb94e41a7ebd392578a7c0df065d514;
import com.fenvevia.spi.register.RegisterService_bf52f8d3826256ea700097fe74faad9c;
import com.fenvevia.spi.register.RegisterService_d9c75516d50d2d13754650c4775c60c1;
import com.fenvevia.spi.register.RegisterService_fb7493a8c8d4bec85506afde8a7f7ad4;
import com.fenvevia.spi.register.RegisterServiceFse;
import com.fenvevia.spi.register.RegisterServiceZenviVik50;

/**
 * Keeps this class from being removed or renamed by code shrinking.
 */
@Keep
public class ZenviVikSpiRegisterEntry {
    /**
     * Nothing guards against a second call, so calling this again repeats all eleven
     * registrations.
     */
    public static void registerAll() {
        Log.d("ZenviVikSpiRegisterEntry", "start register All spi impl!");
        // Catching Throwable rather than Exception also absorbs Errors such as
        // NoClassDefFoundError, so one failing class cannot stop the rest.
        try {
            RegisterService_d9c75516d50d2d13754650c4775c60c1.register();
        } catch (Throwable e) {
            // The stack trace goes to standard error, not through Log, so failure details appear
            // apart from the progress lines.
            e.printStackTrace();
        }

        // The catch does not return, so this line is logged whether or not the call above threw.
        // [1] therefore means the first call was attempted, not that it succeeded.
        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [1]!");
        try {
            RegisterService_20a83b472578292928b16a69567c325f.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [2]!");
        try {
            RegisterService_109afae86f033bf4d31bb5585cab3e62.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [3]!");
        try {
            RegisterService_861179a402e8b219d34d23106a60bca7.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [4]!");
        try {
            RegisterServiceFse.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [5]!");
        try {
            RegisterService_130a3036cd614e33132d9a0b7039e681.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [6]!");
        try {
            RegisterServiceZenviVik50.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [7]!");
        try {
            RegisterService_8cb94e41a7ebd392578a7c0df065d514.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [8]!");
        try {
            RegisterService_bf52f8d3826256ea700097fe74faad9c.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [9]!");
        try {
            RegisterService_fb7493a8c8d4bec85506afde8a7f7ad4.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [10]!");
        try {
            RegisterService_823b6f851b03ecbf3e64b4f1fcc2b111.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Every call's Throwable is caught, so this final line is reached once all eleven calls
        // have been attempted.
        Log.d("ZenviVikSpiRegisterEntry", "finish register spi impl [11]!");
    }
}
