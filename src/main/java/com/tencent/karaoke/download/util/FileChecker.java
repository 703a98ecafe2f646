/*
 * Decides whether a cached download can be reused, and deletes cached files that fail any check.
 * saveRecord stores a per-key finish flag and length in FileInfoCache, joined by File.separator,
 * and parseRecord reads them back for isFileReusable. isFileReusable checks the file on disk
 * against that record, the URL's file name, the bind id derived from the cache directory and, when
 * one is given, an expected MD5. The static bindId and journalCheckEnabled are read on every
 * check, so callers set them beforehand.
 */
package com.tencent.karaoke.download.util;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.karaoke.download.cache.CacheInfo;
import com.tencent.karaoke.download.constant.ResourceType;
import com.tencent.karaoke.download.fileinfo.FileInfoCache;
import com.tencent.karaoke.download.group.SongResDownService;
import com.tencent.karaoke.download.resources.LruDiskFile;
import com.lordaren.ktv.common.util.BindIdUtil;
import quavolix.common.utils.FileMd5Utils;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.Logger;

import java.io.File;
import java.util.Objects;

/**
 * 文件校验类   包含判断文件的是否可以被复用的逻辑
 */
public class FileChecker {
    private final static String TAG = "FileChecker";

    private static final String separator = File.separator;
    /**
     * Expected bind id. It is compared with Objects.equals, so null matches only a file whose
     * derived bind id is also null.
     */
    public static String bindId = null;
    private static Logger.LogBuilder logger =  Logger.newBuilder("FileChecker");
    /**
     * When true, isFileReusable rejects any file while a ".journal" file exists in the service
     * cache directory.
     */
    public static boolean journalCheckEnabled = false;

    /**
     * Delete failures are logged and swallowed. The final log always reports false, whatever
     * delete did.
     */
    private static void deleteWithLog(LruDiskFile file, String resourceName, String msg) {
        try {
            file.delete();
        } catch (Exception e) {
            logger.log("delete error: " + e);
        }
        logger.log(resourceName + ": " + msg +", result: " + false);
    }

    /**
     * e.g. ("song", true, 2048) stores "1/2048" when File.separator is "/". Empty keys are
     * ignored.
     */
    public static void saveRecord(String fileName, boolean downloadFinish, long targetFileLength) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        String value = ((downloadFinish ? 1 : 0) +
                separator +
                targetFileLength);

        FileInfoCache.getInstance().putString(fileName, value);
    }

    /**
     * Returns false for a missing or empty file. The file starts as reusable only when the record
     * says finished and the lengths match: MV accepts a recorded length up to the file's length,
     * and other types need an exact match.
     */
    public static boolean isFileReusable(String fileName, String resourceName, LruDiskFile targetFile, String url, ResourceType resourceType) {

        if (targetFile != null && targetFile.exists()) {
            long targetFileLength = targetFile.length();
            if (targetFileLength <= 0) {
                return false;
            }
            boolean isReusable = false;
            long md5Time = 0;
            long[] longs = parseRecord(fileName);
            boolean downloadFinish = longs[0] == 1;
            long cachedFileLength = longs[1];
            isReusable = downloadFinish &&
                    ((resourceType == ResourceType.MV) ? (cachedFileLength <= targetFileLength) : (cachedFileLength == targetFileLength));
            // A present .journal file rejects the file without deleting it. An exception during
            // this check is only logged, and the other checks continue.
            if (journalCheckEnabled) {
                try {
                    String path = SongResDownService.getInstance().getCacheDir();
                    File fff = new File(path, ".journal");
                    if (fff.exists()) {
                        KLog.warn(TAG, "invalid cache dir");
                        return false;
                    }
                }catch (Exception e){
                    KLog.warn(TAG, "read cache error: " + e);
                }
            }


            CacheInfo cacheInfo = targetFile.getCacheInfo();
            Uri uri = CacheUtil.parseUri(url);
            String fileNameFromUrl = uri.getLastPathSegment();
            boolean sameFile = TextUtils.equals(cacheInfo.getName(), fileNameFromUrl);
            // For MV a name mismatch deletes the file; for other types it is only logged, and
            // isReusable keeps its value.
            if (!sameFile) {
                logger.log("not same file:  " + cacheInfo.getName() + " ---> " + fileNameFromUrl+", resourceType: "+resourceType);
                if (resourceType == ResourceType.MV) {
                    deleteWithLog(targetFile, resourceName, "delete not same file");
                    isReusable = false;
                }
            }
            // Same name and marked finished but failing the length check, so the file is deleted.
            if (sameFile &&
                    downloadFinish &&
                    !isReusable) {
                deleteWithLog(targetFile, resourceName, "delete unusable resource");
            }

            // Derived from the cache directory. A mismatch with bindId deletes the file regardless
            // of earlier results.
            String bid = BindIdUtil.getBindId(cacheInfo.getDirPath());
            if (!Objects.equals(bid, bindId)) {
                deleteWithLog(targetFile, resourceName, "delete illegal resource");
                isReusable = false;
            }

            // getExtra holds the expected MD5. Hashing runs only when it is non-empty, and its
            // duration is logged as calcMd5Time.
            String finalServerFileMd5 = cacheInfo.getExtra();
            if (!TextUtils.isEmpty(finalServerFileMd5)) {
                long startTime = SystemClock.uptimeMillis();
                String md5 = FileMd5Utils.getMd5(targetFile);
                md5Time = SystemClock.uptimeMillis() - startTime;
                if (!Objects.equals(finalServerFileMd5, md5)) {
                    deleteWithLog(targetFile, resourceName, "delete wrong resource");
                    isReusable = false;
                }
            }
            String LOGInfo = "LOGInfo:  " +
                    " resourceName: " + resourceName +
                    " fileKey: " + fileName +
                    " bindId: " + bid +
                    " md5: " + finalServerFileMd5 +
                    " calcMd5Time: " + md5Time +
                    " downloadFinish: " + downloadFinish +
                    " isReusable: " + isReusable +
                    " cachedFileLength: " + cachedFileLength +
                    " targetFileLength: " + targetFileLength;

            logger.log(LOGInfo);

            return isReusable;
        } else {
            return false;
        }
    }

    /**
     * Returns {finished, length}; e.g. "1/2048" gives {1, 2048}. An empty key, a missing or
     * separator-less value, or a parse failure gives {0, 0}, which isFileReusable treats as
     * unfinished.
     */
    public static long[] parseRecord(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return new long[]{0, 0};
        }
        String value = FileInfoCache.getInstance().getString(fileName, "");
        if (TextUtils.isEmpty(value)
                || !value.contains(separator)) {
            logger.log("fileName: " + fileName + " value exception: " + value);
            return new long[]{0, 0};
        }

        long downloadFinish = 0;
        long targetFileLength = 0;
        try {
            String[] split = value.split(separator);
            downloadFinish = Long.parseLong(split[0]);
            targetFileLength = Long.parseLong(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
            logger.log("exception: " + e.getMessage());
            return new long[]{0, 0};
        }
        return new long[]{downloadFinish, targetFileLength};
    }
}
