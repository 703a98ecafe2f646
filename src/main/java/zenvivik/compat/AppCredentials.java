/*
 * Supplies an app id and an app secret as constant strings returned by static getters.
 */
package zenvivik.compat;

public class AppCredentials {
    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    public static String getAppSecret() {
        return "YOUR_APP_SECRET";
    }
}
