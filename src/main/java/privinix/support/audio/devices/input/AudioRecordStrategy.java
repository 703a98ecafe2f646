/*
 * Holds device identity strings built from android.os.Build and caches the outcome of the
 * recording check made elsewhere. lastCheckResult is tri-state: null until setLastCheckResult is
 * first called, and getLastCheckResult reports null as false. isRecordSupported and
 * isSupportedDevice return true whatever the device. initBuildInfo fills the fields once and joins
 * them into deviceInfo, which isInBlackList scans for any blackList entry as a substring.
 */
package privinix.support.audio.devices.input;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AudioRecordStrategy {

    public static boolean initialized;
    public static String board;
    public static String brand;
    public static String manufacturer;
    public static String fingerprint;
    public static String model;
    public static String device;
    public static String hardware;
    public static String product;
    public static String tags;
    public static String deviceInfo;

    /**
     * Entries are compared as upper-cased substrings of deviceInfo; null or empty entries are
     * ignored.
     */
    public static List<String> blackList = new ArrayList<>();

    /**
     * Turns null into an empty string so the concatenation into deviceInfo never contains the text
     * "null".
     */
    private static String normalize(String dest) {
        if (dest == null) {
            return "";
        }
        return dest.trim().toLowerCase();
    }

    /**
     * Null means no check has been recorded yet, which is different from a recorded false.
     */
    private static Boolean lastCheckResult;

    /**
     * @param lastCheckResult 结果
     */
    public synchronized static void setLastCheckResult(final boolean lastCheckResult) {
        AudioRecordStrategy.lastCheckResult = lastCheckResult;
    }

    /**
     * @return 是否默认支持录音
     */
    public synchronized static boolean isRecordSupported() {
        // 默认总是支持录音
        boolean canUseDefaultRecord = true;
        return canUseDefaultRecord;
    }

    /**
     * @return lastCheckResult
     */
    public synchronized static boolean getLastCheckResult() {
        // 当没有值的时候说明是没有进行匹配
        if (lastCheckResult == null) {
            return false;
        }
        return lastCheckResult;
    }

    public synchronized static boolean isSupportedDevice() {
        return true;
    }

    private synchronized static void initBuildInfo() {
        // Once set, the fields are never recomputed; synchronized keeps two threads from filling
        // them at the same time.
        if (initialized) {
            return;
        }
        // normalize trims and lower-cases, and the result is then upper-cased, so every field ends
        // up trimmed and in upper case.
        board = normalize(Build.BOARD).toUpperCase();
        brand = normalize(Build.BRAND).toUpperCase();
        manufacturer = normalize(Build.MANUFACTURER).toUpperCase();
        fingerprint = normalize(Build.FINGERPRINT).toUpperCase();
        model = normalize(Build.MODEL).toUpperCase();
        device = normalize(Build.DEVICE).toUpperCase();
        hardware = normalize(Build.HARDWARE).toUpperCase();
        product = normalize(Build.PRODUCT).toUpperCase();
        tags = normalize(Build.TAGS).toUpperCase();

        // brand is not part of this string. Each field is followed by one space, the last one
        // included, so board "A" and manufacturer "B" start it as "A B ".
        deviceInfo = new StringBuilder()
                //  主板
                .append(board).append(" ")
                //  制造商
                .append(manufacturer).append(" ")
                //  指纹
                .append(fingerprint).append(" ")
                //  型号
                .append(model).append(" ")
                //  工业设计名
                .append(device).append(" ")
                //  硬件名
                .append(hardware).append(" ")
                //  产品名
                .append(product).append(" ")
                //  ROM标签
                .append(tags).append(" ")
                .toString().toUpperCase();
        initialized = true;
    }

    /**
     * 是否在黑名单中
     *
     * @return true 在黑名单中
     */
    private static boolean isInBlackList() {
        // deviceInfo stays null until initBuildInfo has run; in that case nothing counts as
        // blacklisted.
        String info = deviceInfo;
        if (info == null) {
            return false;
        }
        for (String item : blackList) {
            // The entry is upper-cased to match the already upper-cased deviceInfo. The first
            // match ends the scan.
            if (TextUtils.isEmpty(item) || !info.contains(item.toUpperCase())) {
                continue;
            }
            Log.d("AudioRecordStrategy",
                    "the model is in black list : model=" + item);
            return true;
        }
        return false;
    }
}
