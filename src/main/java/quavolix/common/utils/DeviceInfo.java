/*
 * Static helpers for device facts: build constants, a numeric network type, connectivity judged
 * from network capabilities with a legacy fallback, storage sizes from StatFs, screen metrics, the
 * first non-loopback IPv4 address, and the MAC address of that address's interface. Several
 * methods take their Context or window from ActivityStateTracker, so they need it to hold one when
 * called.
 */
package quavolix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.util.DisplayMetrics;

import quavolix.common.app.ActivityStateTracker;

import java.io.File;
import java.io.FileFilter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class DeviceInfo {
    /**
     * 屏幕显示参数
     */
    private static DisplayMetrics displayMetrics;

    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
    public static final String device = Build.DEVICE;
    public static final String osVersion = Build.VERSION.RELEASE;
    /**
     * The SDK level as text, e.g. 30 becomes "30".
     */
    public static final String sdkVersion = "" + Build.VERSION.SDK_INT;
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final String cpuAbi = Build.CPU_ABI;
    public static final String cpuAbi2 = Build.CPU_ABI2;

    private static final Pattern ipv4Pattern =
            Pattern.compile("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$");

    private static String cachedMacAddress = null;

    /**
     * @return 1000 无网络，1010 未知类型或获取时抛异常，1020 移动网络，1030 WIFI
     */
    @SuppressLint("MissingPermission")
    public static int doGetNetworkType(Context context) {
        // 1010 stays when the lookup throws or when the connected network is neither Wi-Fi nor
        // mobile, e.g. Ethernet.
        int ret = 1010;
        try {
            NetworkInfo networkInfo
                    = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();

            // No active network info, or info that is not connected, counts as no network (1000).
            if (networkInfo == null || !networkInfo.isConnected()) {
                ret = 1000;
            } else {
                try {
                    int type = networkInfo.getType();

                    if (type == ConnectivityManager.TYPE_WIFI) {
                        ret = 1030;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        ret = 1020;
                    }
                } catch (Exception e) {

                }
            }
       } catch (Exception e) {

        }

        return ret;
    }

    /**
     * @param path
     * @return AvailableSpace size in bytes.
     */
    public static long getAvailableSpace(File path) {
        // The path must not be null; path.getPath() would throw NullPointerException.
        return getAvailableSpace(path.getPath());
    }

    /**
     * @param path
     * @return AvailableSpace size in bytes.
     */
    public static long getAvailableSpace(final String path) {
        StatFs stats = new StatFs(path);
        // Size of one block times the blocks available to the app, e.g. 4096 × 1000 = 4096000
        // bytes. The long getters keep large volumes from overflowing int.
        return stats.getBlockSizeLong() * stats.getAvailableBlocksLong();
    }

    /**
     * @param path
     * @return totalSpace size in bytes.
     */
    public static long getTotalSpace(final File path) {
        return getTotalSpace(path.getPath());
    }

    /**
     * @param path
     * @return totalSpace size in bytes.
     */
    public static long getTotalSpace(final String path) {
        StatFs stats = new StatFs(path);
        // Size of one block times the total number of blocks on the volume.
        return stats.getBlockSizeLong() * stats.getBlockCountLong();
    }

    public static boolean isOnline() {
        return hasNetworkCapability(ActivityStateTracker.getContext());
    }

    public static boolean isWifi() {
        return doGetNetworkType(ActivityStateTracker.getContext()) == 1030;
    }


    private static boolean hasNetworkCapability(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager, the answer falls back to doGetNetworkType, and any code
        // other than 1000 counts as online.
        if (connectivityManager == null) {
            return isConnectedLegacy();
        }
        NetworkCapabilities capabilities
                = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // No active network, or no capabilities for it, means offline.
        if (capabilities == null) {
            return false;
        }
        // A validated network counts as online whatever its transport.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return true;
        }
        // Otherwise the network must offer internet and be trusted, and it must also use Ethernet,
        // Wi-Fi, cellular or VPN. An unvalidated network over any other transport returns false.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }

    public static int getScreenWidth() {
        // Metrics are re-read on every call, so the values follow the current display state.
        updateDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getDensityDpi() {
        updateDisplayMetrics();
        return displayMetrics.densityDpi;
    }

    // for legacy only
    private static boolean isConnectedLegacy() {
        // Treats every code except 1000 as connected, including 1010 for unknown types or errors.
        return doGetNetworkType(ActivityStateTracker.getContext()) != 1000;
    }

    public static InetAddress getLocalIpAddress() {
        Enumeration<NetworkInterface> intfEnumeration = null;
        try {
            intfEnumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // If listing the interfaces failed, the stack trace is printed and null is returned.
        if (intfEnumeration != null) {
            while (intfEnumeration.hasMoreElements()) {
                NetworkInterface wifi = intfEnumeration.nextElement();
                Enumeration<InetAddress> ip = wifi.getInetAddresses();
                if (ip != null)
                    while (ip.hasMoreElements()) {
                        InetAddress inetAddress = ip.nextElement();
                        // Returns the first address, in enumeration order across all interfaces,
                        // that is not loopback and whose text matches the IPv4 pattern. IPv6
                        // addresses never match and are skipped.
                        if (!inetAddress.isLoopbackAddress() && isIpv4(inetAddress.getHostAddress())) {
                            return inetAddress;
                        }
                    }
            }
        }
        return null;
    }

    public static boolean isIpv4(String ip) {
        return ipv4Pattern.matcher(ip).matches();
    }

    public static String getMacAddress() {
        try {
            // Any throwable, e.g. from having no IPv4 address, no matching interface or a null
            // hardware address, lands in the catch and yields "".
            NetworkInterface network = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] mac = network.getHardwareAddress();
            StringBuffer res1 = new StringBuffer();

            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    res1.append(':');
                }
                // Masking with 0xFF makes each byte unsigned, e.g. -16 becomes 240 and then "f0".
                // Single digits are padded: 10 gives "a", then "0a". The whole result is
                // uppercased, e.g. "0A:F0:…".
                String s = Integer.toHexString(mac[i] & 0xFF);
                res1.append(s.length() == 1 ? 0 + s : s);
            }
            return res1.toString().toUpperCase();
        } catch (Throwable e) {
            return "";
        }
    }

    private static synchronized void updateDisplayMetrics() {
        // One DisplayMetrics object is created once and refilled in place on each call, under the
        // class lock.
        if (displayMetrics == null)
            displayMetrics = new DisplayMetrics();
        ActivityStateTracker.getInstance().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Accepts names that are "cpu" followed only by digits, e.g. "cpu0" or "cpu12", and rejects
     * "cpufreq". Plain "cpu" is accepted too, since the digit loop never runs for it.
     */
    private static final FileFilter cpuDirFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String path = file.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
}
