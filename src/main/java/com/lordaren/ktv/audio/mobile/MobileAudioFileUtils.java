/*
 * Builds paths for stored audio files under one shared root directory. setRootDir must run before
 * any getter, since getRootDir dereferences the field. Each path getter creates the directory if
 * it is missing and then appends the file name with a fixed suffix.
 */
package com.lordaren.ktv.audio.mobile;

import android.util.Log;

import androidx.annotation.RestrictTo;

import java.io.File;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MobileAudioFileUtils {

    private static volatile File rootDir;
    public static final String recordDirPrefix = "RecordDemo" + File.separator;

    /**
     * A failure from mkdirs or exists is only logged, and the path is still returned.
     */
    public static String getRootDir() {
        try {
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
        } catch (Exception e) {
            Log.e("MobileAudioFileUtils", "getRootDir error: " + e);
        }
        return rootDir.getAbsolutePath();

    }

    public static void setRootDir(String root) {
        rootDir = new File(root);
    }

    public static String getObbFilePath(String fileName) {
        File dir = new File(getRootDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For example, root "/data/x" and name "abc" give "/data/x/abc_obb.tkm".
        return getRootDir() + File.separator + fileName + "_obb.tkm";
    }

    public static String getOriFilePath(String fileName) {
        File dir = new File(getRootDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return getRootDir() + File.separator + fileName + "_ori.tkm";
    }
}
