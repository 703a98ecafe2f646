/*
 * Path-based entry to FileMd5Utils.getMd5; a null path gives null.
 */
package quavolix.common.utils;

import java.io.File;

public class Md5Utils {

    public static String getFileMd5(String path) {
        return path == null ? null : FileMd5Utils.getMd5(new File(path));
    }
}
