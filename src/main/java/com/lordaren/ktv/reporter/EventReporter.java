/*
 * Builds analytics events and hands them to KgReportManager. Each method creates a ReportData with
 * a fixed '#'-separated event key and fills numbered fields such as int1 and str1 from its
 * arguments; most also add the AppFlags string as int7. reportDau sends at most once per day, as
 * judged by DateUtils.isSameDay against a timestamp kept in MMKV. reportPlay and reportRecord send
 * directly only when NetworkMonitor.refreshThrottled() returns true. Otherwise their online events
 * are saved as JSON in the offline_report_data MMKV store instead.
 */
package com.lordaren.ktv.reporter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.lordaren.ktv.common.os.info.NetworkMonitor;
import com.lordaren.ktv.common.util.AppFlags;
import com.lordaren.ktv.common.util.DateUtils;
import com.lordaren.ktv.common.util.HostEnvironment;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.reporter.superset.KgReportManager;
import com.lordaren.ktv.reporter.superset.ReportData;
import com.lordaren.ktv.storage.MMKVStore;

public class EventReporter {
    private static final String TAG = "PlayReporter";

    /**
     * 上报 DAU，同一天只上报一次
     */
    public static void reportDau() {
        // This defaults to 0 when nothing is stored, so the first call on a device reports.
        long lastReportTime = MMKVStore.INSTANCE.getLong("key_last_report_dau_time", 0L);
        if (DateUtils.isSameDay(lastReportTime, System.currentTimeMillis())) {
            KLog.debug(TAG, "is same day, no need report dau");
            return;
        }
        ReportData reportData = new ReportData("tvkg_terminal_equipment#all_module#null#tvkg_DAU#0");
        reportData.putField("int7", AppFlags.INSTANCE.toString());
        KgReportManager.get().report(reportData);
        // The timestamp is written after the event is handed off, so later calls on the same day
        // return early above.
        MMKVStore.INSTANCE.putLong("key_last_report_dau_time", System.currentTimeMillis());
    }

    /**
     * 上报播放结果，无法直接上报时在线播放的数据写入离线缓存
     */
    public static void reportPlay(int source, String mid, long actTimes, long prdTimes, boolean isOnline, int resolution, boolean hostPlayed) {
        ReportData reportData = new ReportData("all_page#all_module#null#tvkg_terminal_equipment_play#0");
        // int1 is 2 for online play and 1 for offline play.
        if (isOnline) {
            reportData.putField("int1", "2");
        } else {
            reportData.putField("int1", "1");
        }
        String str = "5";
        String str1 = "1";
        // 480 maps to 1, 720 to 2, 1080 to 3 and 4000 to 4; any other value, such as 360, falls
        // back to 5.
        if (resolution == 480) {
            str = "1";
        } else if (resolution == 720) {
            str = "2";
        } else if (resolution == 1080) {
            str = "3";
        } else if (resolution == 4000) {
            str = "4";
        }
        reportData.putField("int2", str);
        // int3 is 1 when the host did not play. Otherwise it is 2 or 3 by partner host, and it is
        // left unset when the host is neither partner.
        if (!hostPlayed) {
            reportData.putField("int3", "1");
        } else if (HostEnvironment.INSTANCE.isFirstPartnerHost()) {
            reportData.putField("int3", "2");
        } else if (HostEnvironment.INSTANCE.isSecondPartnerHost()) {
            reportData.putField("int3", "3");
        }
        // Source 0 and 3 map to 1, source 2 maps to 2, and anything else, including 1, maps to -1.
        // The initial value of str1 is always overwritten here.
        if (source == 0 || source == 3) {
            str1 = "1";
        } else if (source == 2) {
            str1 = "2";
        } else {
            str1 = "-1";
        }
        reportData.putField("str1", str1);
        reportData.putField("int7", AppFlags.INSTANCE.toString());
        // The same id is sent under both ugcid and mid.
        reportData.putField("ugcid", mid);
        reportData.putField("mid", mid);
        reportData.putField("act_times", String.valueOf(actTimes));
        reportData.putField("prd_times", String.valueOf(prdTimes));
        // When refreshThrottled() is false, offline plays are neither sent nor stored. Online
        // plays are serialized with Gson and keyed by the current time in milliseconds, and they
        // are lost if the MMKV store comes back null.
        if (NetworkMonitor.refreshThrottled()) {
            KgReportManager.get().report(reportData);
        } else if (isOnline) {
            String playData = new Gson().toJson(reportData.getReportData());
            MMKV store = MMKVStore.INSTANCE.getMMKV("offline_report_data");
            if (store != null) {
                store.putString(String.valueOf(System.currentTimeMillis()), playData);
            }
        }
    }

    /**
     * 上报录制结果，无法直接上报时在线录制的数据写入离线缓存
     *
     * @param mid - 歌曲ID
     */
    public static void reportRecord(String mid, long actTimes, long prdTimes, boolean isOnline) {
        ReportData reportData = new ReportData("all_page#all_module#null#tvkg_terminal_equipment_record#0");
        if (isOnline) {
            reportData.putField("int1", "2");
        } else {
            reportData.putField("int1", "1");
        }
        // Unlike reportPlay, str1 is fixed at 1, and no resolution or host fields are sent.
        reportData.putField("str1", "1");
        reportData.putField("int7", AppFlags.INSTANCE.toString());
        reportData.putField("mid", mid);
        reportData.putField("act_times", String.valueOf(actTimes));
        reportData.putField("prd_times", String.valueOf(prdTimes));
        // Same rule as reportPlay: when direct sending is not allowed, only online records are
        // cached and offline ones are dropped.
        if (NetworkMonitor.refreshThrottled()) {
            KgReportManager.get().report(reportData);
        } else if (isOnline) {
            String recordData = new Gson().toJson(reportData.getReportData());
            MMKV store = MMKVStore.INSTANCE.getMMKV("offline_report_data");
            if (store != null) {
                store.putString(String.valueOf(System.currentTimeMillis()), recordData);
            }
        }

    }

    /**
     * 歌曲埋点：tvkg_song
     *
     * @param ugcId            作品 ID
     * @param publishStateCode 发布状态，为空时上报 -1
     */
    public static void reportSong(String ugcId, String publishStateCode) {
        // TextUtils.isEmpty covers both null and the empty string, so either one is reported as
        // -1.
        if (TextUtils.isEmpty(publishStateCode)) {
            publishStateCode = "-1";
        }

        ReportData reportData = new ReportData("SDK_direct_kg#all_module#null#tvkg_song#0");
        reportData.putField("ugcid", ugcId);
        reportData.putField("int1", publishStateCode);
        KgReportManager.get().report(reportData);
    }

    /**
     * 硬件埋点：tvkg_terminal_equipment_hardware_source
     *
     * @param ugcId    作品 ID
     * @param type     hardware
     * @param tag      hardwareTag
     */
    public static void reportHardware(String ugcId, String type, String tag) {
        ReportData reportData = new ReportData("all_page#all_module#null#tvkg_terminal_equipment_hardware_source#0");
        reportData.putField("int1", type);
        reportData.putField("int7", AppFlags.INSTANCE.toString());
        reportData.putField("str1", tag);
        reportData.putField("mid", ugcId);
        KgReportManager.get().report(reportData);
    }

    public static void reportPlayCreation(String type, String status, String ugcId, long timeSpent, long timeAll) {
        ReportData reportData = new ReportData("SDKTV_play_page#all_module#null#tvkg_play_creation#0");
        reportData.putField("int1", type);
        reportData.putField("int2", status);
        reportData.putField("str1", ugcId);
        reportData.putField("ugcid", ugcId);
        // Integer division truncates: 2500 becomes 2 and 999 becomes 0.
        reportData.putField("act_times", String.valueOf(timeSpent / 1000));
        reportData.putField("prd_times", String.valueOf(timeAll/1000));
        KgReportManager.get().report(reportData);
    }

    public static void reportDownload(String ugcId, boolean isSuccess) {
        ReportData reportData = new ReportData("all_page#all_module#null#tvkg_terminal_equipment_download#0");
        // int1 is 1 for success and 2 for failure.
        reportData.putField("int1", isSuccess ? "1" : "2");
        reportData.putField("int7", AppFlags.INSTANCE.toString());
        reportData.putField("mid", ugcId);
        KgReportManager.get().report(reportData);
    }

    public static void reportMicrophoneConnect(String uid, String status) {
        ReportData reportData = new ReportData("SDKTV_play_page#all_module#null#tvkg_microphone_connect#0");
        reportData.putField("int1", status);
        reportData.putField("str1", uid);
        KgReportManager.get().report(reportData);
    }

}
