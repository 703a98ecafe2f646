/*
 * Reads an Android system property through reflection on android.os.SystemProperties. The class
 * and its get method are cached in static fields on first use, and def is returned whenever lookup
 * or invocation fails.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

public class SystemPropertiesUtils {
    public static Class<?> systemPropertiesClass = null;
    public static Method getMethod = null;

    @SuppressLint("PrivateApi")
    public static String getProperty(final String key, final String def) {
        // The lookup is retried on every call while getMethod is still null. It runs
        // unsynchronized, so concurrent first calls may each do it.
        if (getMethod == null) {
            try {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
            } catch (Exception e) {
                LoggerFacade.debug("[DevType]ReflectUtils", "reflect failed, something wrong happened: " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (systemPropertiesClass != null && getMethod != null) {
            try {
                // get is static, so the class object passed as the receiver is ignored.
                return (String) getMethod.invoke(systemPropertiesClass, key, def);
            } catch (Exception e) {
                LoggerFacade.error("[DevType]ReflectUtils", "can not get property: " + key + ", use default. Reason:" + e.getMessage());
                return def;
            }
        } else {
            LoggerFacade.debug("[DevType]ReflectUtils", "can not get method of android.os.SystemProperties");
            return def;
        }
    }

}
