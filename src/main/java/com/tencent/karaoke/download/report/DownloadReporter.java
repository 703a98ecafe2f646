/*
 * Sends two kinds of telemetry through KtvReporter: the storage capacity for a cache directory,
 * and the outcome of a single resource download. Disk info is collected either on the caller's
 * thread or in a task posted to ThreadHelper. Each collection step catches its own exceptions, so
 * a failure in one step still lets the remaining values be reported and logged. Download results
 * are first logged locally with Log.i and then sent as the kiot_download_download event.
 * DownloadReporter instances keep no state; SongResourceDownloadRequest creates one per start and
 * drops it after a single report.
 */
package com.tencent.karaoke.download.report;

import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import com.tencent.karaoke.download.constant.ResourceType;
import com.lordaren.ktv.common.util.DeviceUtils2;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.thread.ThreadHelper;
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter;
import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.FileUtils2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class DownloadReporter {
    /**
     * 异步收集并上报SD卡容量信息
     * @param file 要收集信息的主机内存卡下的文件
     */

    public static void reportDiskInfoAsync(final File file) {
        // Collection runs in a task posted to ThreadHelper rather than on the caller's thread.
        ThreadHelper.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                DownloadReporter.reportDiskInfo(file);
            }
        }, 64);
    }

    /**
     * 收集并上报SD卡容量信息
     *
     * @param file 要收集信息的主机内存卡下的文件
     */
    public static void reportDiskInfo(File file) {
        collectAndReportDiskInfo(file);
    }

    private static void collectAndReportDiskInfo(File file) {
        if (file == null) { // 避免NullPointerException
            return;
        }

        Map<String, String> diskInfoReportMap = new HashMap<>();
        diskInfoReportMap.put("cache_dir", file.getAbsolutePath());

        try {
            // Fills storage_uuid and available_space from the returned pair when one is present; a
            // null pair only logs a warning.
            Pair<String, Long> storageUuidAndAvailableSpace = DeviceUtils2.getSDCardId(ActivityStateTracker.getContext(), file.getAbsolutePath());
            if (storageUuidAndAvailableSpace != null) {
                diskInfoReportMap.put("storage_uuid", storageUuidAndAvailableSpace.first);
                diskInfoReportMap.put("available_space", storageUuidAndAvailableSpace.second.toString());
            } else {
                KLog.warn("DiskFileGroup", "Devices.getSDCardId返回结果为null，无法获取存储UUID和可用空间信息");
            }
        } catch (Exception e) {
            KLog.error("DiskFileGroup", "调用Devices.getSDCardId方法出现异常", e);
        }

        try {
            // Total external storage is converted from bytes to whole MiB by integer division; for
            // example, 68719476736 bytes gives 65536.
            long totalSpace = FileUtils2.getTotalSpace(Environment.getExternalStorageDirectory()) / 1024 / 1024;
            diskInfoReportMap.put("total_space", String.valueOf(totalSpace));
        } catch (Exception e) {
            KLog.error("DiskFileGroup", "调用Files.getTotalSpaceAsByte方法出现异常，无法获取外部存储总空间信息", e);
        }

        // 上报
        try {
            // The map is sent even when some steps failed, carrying only the keys that were filled
            // in.
            KtvReporter.INSTANCE.getReporter("kiot_apm_storage")
                    .start()
                    .putParams(diskInfoReportMap)
                    .finish(0, null);
        } catch (Exception e) {
            KLog.error("DiskFileGroup", "使用KtvReporter进行磁盘信息报告出现异常", e);
        }

        // Any key missing after a failed step prints as null in this log line.
        KLog.info("DiskFileGroup",
                "sdcard info: " + (String) diskInfoReportMap.get("storage_uuid")
                        + ", available_space: " + (String) diskInfoReportMap.get("available_space")
                        + ", total_space: " + (String) diskInfoReportMap.get("total_space"));
    }

    /**
     * 报告缓存结果
     */
    public void reportDownloadResult(String resourceId, String componentType, int retCode, String msg, long costTimeMs, String url, ResourceType resourceType, String resourceName, long resourceLength) {
        // Bytes divided by milliseconds roughly equals KB/s, truncated to a long; for example,
        // 5000000 bytes in 2000 ms gives 2500. A cost of zero or less gives 0 instead of dividing.
        // The componentType argument receives the download library name from
        // SongResourceDownloadRequest.
        long downloadSpeed = costTimeMs > 0 ? resourceLength / costTimeMs : 0L; //  KB/s
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        Log.i("DownloadCacheReport", "result: "
                + "  resource_name: " + resourceName
                + "  resource_id: " + resourceId
                + "  download_component_type: " + componentType
                + "  download_result: " + retCode
                + "  download_consume_time: " + costTimeMs
                + "  use_range_download: " + url
                + "  use_cached: " + resourceType
                + "  download_resource_length: " + resourceLength
                + "  download_speed: " + decimalFormat.format(1.0f * downloadSpeed) + " KB/s"
        );
        Map<String, String> reportModel = new HashMap<>();
        reportModel.put("downloader", "ktv");
        // The URL is attached only for failed results.
        if (retCode != 0) {
            reportModel.put("download_url", url);
        }
        reportModel.put("file_size", String.valueOf(resourceLength));
        reportModel.put("speed", String.valueOf(downloadSpeed));
        reportModel.put("src_type", String.valueOf(resourceType));
        // A start time of 0 and an end time of costTimeMs make the event's duration equal to the
        // measured cost, and retCode and msg are passed as the result.
        KtvReporter.INSTANCE.getReporter("kiot_download_download")
                .start()
                .putParams(reportModel)
                .setStartTime(0L)
                .setEndTime(costTimeMs)
                .finish(retCode, msg);
    }
}
