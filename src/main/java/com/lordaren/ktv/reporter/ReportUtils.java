/*
 * Supplies device details for reports: the build model, a platform id from KtvSdkManager, and ids
 * of the form imei_millis_sequence_random from a synchronized generator.
 */
package com.lordaren.ktv.reporter;

import android.os.Build;
import android.text.TextUtils;

import com.lordaren.ktv.config.KtvSdkManager;

import java.util.Random;

public class ReportUtils {
    public static String model = Build.MODEL;

    public static String getDeviceId() {
        return KtvSdkManager.getInstance().getReportPlatformId();
    }

    public static class ReportIdGenerator {
        /**
         * lastTimes[0] holds the millisecond of the previous id, and lastTimes[1] holds the
         * sequence within that millisecond.
         */
        private static volatile long[] lastTimes = new long[2];

        /**
         * Synchronization keeps the check-and-update of lastTimes atomic. Two calls in the same
         * millisecond get sequences 0 and 1, a new millisecond resets the sequence to 0, and a
         * fresh random long is appended each time.
         */
        public static synchronized String nextId() {
            StringBuilder sb = new StringBuilder();
            String imei = KtvSdkManager.getInstance().getImei();
            // The uid stands in when no IMEI is available, whether it is null or empty.
            if (TextUtils.isEmpty(imei)) {
                imei = KtvSdkManager.getInstance().getUid();
            }
            sb.append(imei).append("_");
            long now = System.currentTimeMillis();
            if (now != lastTimes[0]) {
                lastTimes[0] = now;
                lastTimes[1] = 0;
                sb.append(now).append("_").append(0);
            } else {
                sb.append(now).append("_").append(++lastTimes[1]);
            }
            sb.append("_").append(new Random().nextLong());
            return sb.toString();
        }
    }
}
