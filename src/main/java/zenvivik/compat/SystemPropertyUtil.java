/*
 * Reads Android system properties by loading android.os.SystemProperties through the Context's
 * class loader and calling its get or getInt methods by reflection. Any Exception during loading,
 * lookup or invocation is logged through CarLog and swallowed. The caller then gets the starting
 * value instead: an empty string, or the supplied default.
 */
package zenvivik.compat;

import android.content.Context;

import java.lang.reflect.Method;

public class SystemPropertyUtil {

    public static String getProperty(Context context, String name) {
        // Returned unchanged when loading, lookup or invocation fails.
        String propValue = "";
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("get", new Class[]{String.class});
            // The class object is passed as the receiver; invoke ignores it because get is a
            // static method.
            propValue = (String) method.invoke(SystemProperties, new Object[]{name});
        } catch (IllegalArgumentException iAE) {
            CarLog.error("SystemPropertyUtil", iAE.getMessage());
        } catch (Exception e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
        }
        return propValue;
    }

    public static String getPropertyWithDefault(Context context, String name, String defaultValue) {
        String propValue = defaultValue;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("get", new Class[]{String.class, String.class});
            propValue = (String) method.invoke(SystemProperties, new Object[]{name, defaultValue});
        } catch (IllegalArgumentException iAE) {
            CarLog.error("SystemPropertyUtil", iAE.getMessage());
        } catch (Exception e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
        }
        return propValue;
    }

    public static Integer getIntProperty(Context context, String name, int defaultValue) {
        Integer propValue = defaultValue;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("getInt", new Class[]{String.class, int.class});
            // The default is boxed to match getInt(String, int) for the reflective call, and the
            // boxed result is cast back to Integer.
            propValue = (Integer) method.invoke(SystemProperties, new Object[]{name, new Integer(defaultValue)});
        } catch (IllegalArgumentException iAE) {
            CarLog.error("SystemPropertyUtil", iAE.getMessage());
        } catch (Exception e) {
            CarLog.error("SystemPropertyUtil", e.getMessage());
        }
        return propValue;
    }
}
