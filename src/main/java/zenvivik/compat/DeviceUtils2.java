/*
 * Stateless static helpers that report device and app facts: Build fields, the version name and
 * code from PackageManager, screen size from DisplayMetrics, CPU count from sysfs, external
 * storage size via StatFs and total RAM from /proc/meminfo. There are also UTF-8 URL encode and
 * decode and two small value helpers. The helpers that look things up or read files catch their
 * failures and return a fallback value instead of throwing. They share only the log tag and may be
 * called in any order.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class DeviceUtils2 {

    private static final String TAG = "[DevType]DevTypeUtils";

    /**
     * Returns second only when first is null, so two nulls give null.
     */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }
    
    public static String getModel() {
        return Build.MODEL;
    }

    @NonNull
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName;
            if (packageInfo != null && (versionName = packageInfo.versionName) != null) {
                return versionName;
            }
            LoggerFacade.error(TAG, "can not find version for " + packageName);
        } catch (Exception e) {
            LoggerFacade.error(TAG, "getAppVersion failed with: " + e.getMessage());
        }
        return "";
    }
    

    /**
     * Null gives "". Otherwise it form-encodes with UTF-8, so "a b&c" becomes "a+b%26c". If the
     * encoding throws, the input is returned unchanged.
     */
    public static String urlEncode(String srcString) {
        if (srcString == null) {
            return "";
        }
        try {
            return URLEncoder.encode(srcString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return srcString;
    }


    /**
     * Null context gives 0. Any exception from the lookup or from reading versionCode is logged
     * and also yields 0.
     */
    public static int getAppVersionCode(Context context) {
        if (context == null) return 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            LoggerFacade.error(TAG, "getAppVerCode failed with: " + e.getMessage());
        }
        return 0;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    /**
     * url 解码
     *
     * @param srcString 要解码的字符串
     * @return 解码后的内容
     */
    public static String urlDecode(String srcString) {
        if (srcString == null) {
            return "";
        }
        try {
            // Reverses urlEncode: "a+b%26c" becomes "a b&c". URLDecoder throws
            // IllegalArgumentException for a malformed escape, and this method does not catch it.
            return URLDecoder.decode(srcString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return srcString;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    @NonNull
    public static String getScreenResolution(Context context) {
        if (context == null) {
            return "";
        }
        try {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            return dm != null ? dm.widthPixels + "*" + dm.heightPixels : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Drops one trailing character, so "abc" becomes "ab". Null and "" are returned as they are.
     */
    public static String removeLastChar(String source) {
        if (source != null && source.length() > 0) {
            source = source.substring(0, source.length() - 1);
        }
        return source;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * 获取CPU个数
     */
    public static int getCpuCount() {
        // Counts sysfs entries whose whole name is "cpu" plus exactly one digit. Names like
        // cpufreq or cpu10 are skipped, so at most ten are counted. Returns 1 when the directory
        // can't be listed, nothing matches, or an exception occurs.
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Check if filename is "cpu", followed by a single digit number
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });
            if (files != null && files.length > 0) {
                return files.length;
            }
        } catch (Exception e) {
            LoggerFacade.error(TAG, "getCpuNums failed with: " + e.getMessage());
        }
        return 1;
    }


    /**
     * 外置sdcard内存容量（字节）
     *
     * @return 返回外置sdcard总容量（字节）
     */
    public static long getExternalStorageTotal() {
        // Total bytes = block size × block count, for example 4096 × 1,000,000 = 4,096,000,000.
        // Stays 0 when there is no directory or StatFs throws.
        long lTotalSizeBytes = 0L;//外存总大小(byte)
        try {
            File externalStorage = Environment.getExternalStorageDirectory();
            if (externalStorage != null) {
                StatFs statFs = new StatFs(externalStorage.getPath());
                lTotalSizeBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lTotalSizeBytes;
    }



    /**
     * Returns total RAM in bytes from the first "MemTotal" line, or 0 when the file is missing,
     * the line is absent or reading fails.
     */
    public static long getTotalMemory() {
        long total = 0;
        File memoryInfoFile = new File("/proc/meminfo");
        if (!memoryInfoFile.exists()) {
            return total;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(memoryInfoFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("MemTotal")) {
                    // Strips every non-digit: "MemTotal: 3882384 kB" becomes "3882384", and ×1024
                    // gives 3,975,561,216 bytes.
                    line = line.replaceAll("\\D+", "");
                    if (!TextUtils.isEmpty(line)) {
                        total = Long.parseLong(line);
                        total = total * 1024;
                    }
                    // Stops at the first MemTotal line even if it held no digits, leaving total at
                    // 0.
                    break;
                }
            }
        } catch (Exception e) {
            LoggerFacade.error(TAG, "readMemoryInfo read err: " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LoggerFacade.error(TAG, "readMemoryInfo close err: " + e.getMessage());
                }
            }
        }
        return total;
    }

}
