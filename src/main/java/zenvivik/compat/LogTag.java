/*
 * Defines the constant string "zc" for use as a log tag.
 */
package zenvivik.compat;

public class LogTag {
    public static final String TAG = "zc";
}
