/*
 * Reads the Android Build properties once, when the class loads, and keeps each as a trimmed,
 * upper-cased string. It also joins most of them into one summary string. It also holds a
 * device-type enum and a normal-device flag that isNormalDevice reads.
 */
package privinix.support.video.compat;

import android.os.Build;

import quavolix.common.utils.Logger;

public class Compats {
    private static final Logger.LogBuilder logger = Logger.newBuilder("Compats");


    /**
     * 设备信息
     */
    public static String board = normalize(Build.BOARD).toUpperCase();
    /**
     * Each value passes through normalize first, so a null Build value becomes an empty string and
     * toUpperCase never sees null.
     */
    public static String brand = normalize(Build.BRAND).toUpperCase();
    public static String manufacturer = normalize(Build.MANUFACTURER).toUpperCase();
    public static String fingerprint = normalize(Build.FINGERPRINT).toUpperCase();
    public static String model = normalize(Build.MODEL).toUpperCase();
    public static String device = normalize(Build.DEVICE).toUpperCase();
    public static String hardware = normalize(Build.HARDWARE).toUpperCase();
    public static String product = normalize(Build.PRODUCT).toUpperCase();
    public static String tags = normalize(Build.TAGS).toUpperCase();

    /**
     * Joins board, manufacturer, fingerprint, model, device, hardware, product and tags, with a
     * space after each one; brand is not part of it.
     */
    public static String deviceSummary = new StringBuilder()
            .append(board)
            .append(" ")
            .append(manufacturer)
            .append(" ")
            .append(fingerprint)
            .append(" ")
            .append(model)
            .append(" ")
            .append(device)
            .append(" ")
            .append(hardware)
            .append(" ")
            .append(product)
            .append(" ")
            .append(tags)
            .append(" ").toString().toUpperCase();

    private static boolean normalDevice = false;

    public enum DeviceType {
        /** 非常规设备 */
        NOT_NORMAL_DEVICE,
        /** 常规设备 */
        NORMAL_DEVICE,
    }

    /**
     * Gives an empty string for null, otherwise the trimmed lower-case value; the fields above
     * then upper-case it again.
     */
    public static String normalize(String input) {
        if (input == null) return "";
        return input.trim().toLowerCase();
    }

    public static boolean isNormalDevice() {
        return Compats.normalDevice;
    }
}
