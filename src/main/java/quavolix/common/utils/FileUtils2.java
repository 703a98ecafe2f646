/*
 * File helpers built on the context from ActivityStateTracker: the cache and private directories,
 * existence checks that accept null, temp sibling files, recursive deletion, directory size totals
 * and volume size. Deletion and size walks tolerate unreadable directories by skipping null
 * listings.
 */
package quavolix.common.utils;

import android.content.Context;

import quavolix.common.app.ActivityStateTracker;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  FileUtils2 is used to manage some utils for file and folder.
 *
 */
public final class FileUtils2 {
    public static File getCacheDirectory() {
        // Needs ActivityStateTracker.getContext() to return a context at call time.
        return ActivityStateTracker.getContext().getCacheDir();
    }

    public static File getDirectory(String directoryName) {
        // Context.getDir creates the named private directory if it is missing.
        return ActivityStateTracker.getContext().getDir(directoryName, Context.MODE_PRIVATE);
    }

    public static boolean exists(File file) {
        if (file == null) {
            return false;
        }
        return file.exists();
    }

    public static File getTempFile(File target) {
        if (target == null) {
            return null;
        }

        // The target must have a parent path; a bare name such as "a.txt" has no parent, and
        // getParentFile() returns null. The directories are created so that the temp file can be
        // written.
        target.getParentFile().mkdirs();
        // The temp file sits next to the target with ".tmp" appended, e.g. /x/cache.bin becomes
        // /x/cache.bin.tmp. Keeping it in the same directory lets a later rename stay on one
        // volume.
        File temp = new File(target.getParentFile(), target.getName() + ".tmp");
        // Any leftover temp file from an earlier write is removed, so callers start without one.
        deleteRecursively(temp);
        return temp;
    }

    public static boolean exists(String file) {
        if (file == null) {
            return false;
        }

        return exists(new File(file));
    }

    /**
     * Delete file or folder recursively.
     *
     * @param file the file or folder.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        try {
            // Children are deleted first, because File.delete fails on a directory that is not
            // empty.
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files)
                        deleteRecursively(f);
                }
            }
        } finally {
            // In finally, so the delete of this entry is still attempted if the recursion throws;
            // the result of delete is ignored.
            file.delete();
        }
    }

    public static void deleteChildren(File filee) {
        // Empties the directory but keeps the directory itself. Missing paths and non-directories
        // are ignored.
        if(null == filee || !filee.exists() || !filee.isDirectory()) {
            return;
        }
        File[] files = filee.listFiles();
        if(files != null && files.length > 0) {
            for(File file: files) {
                deleteRecursively(file);
            }
        }

    }

    /**
     * Gets the size of file.
     *
     * @param file
     *            the file
     * @return the dir size
     */
    public static long getDirectorySize(File file) {
        long result = 0;

        if (file != null && file.exists()) {
            if (file.isFile()) {
                result = file.length();
            } else {
                // Walks the tree breadth-first with a work list instead of recursion, adding up
                // only file lengths. For example, a.txt (10 bytes) and sub/b.txt (5 bytes) give
                // 15. A null listing, e.g. from an unreadable directory, adds nothing.
                File files[] = file.listFiles();
                List<File> list = new LinkedList();
                if (files != null)
                for (File file1 : files)
                    list.add(file1);
                while (list.size() > 0) {
                    File file1 = list.remove(0);
                    if (file1.isDirectory()) {
                        files = file1.listFiles();
                        if (files != null)
                        for (File file2 : files)
                            list.add(file2);
                    } else {
                        result += file1.length();
                    }
                }
            }
        }
        return result;
    }

    /**
     *
     * @param path
     * @return total bytes of the storage holding path, or 0 if path does not exist
     */
    public static long getTotalSpace(File path) {
        // A null or missing path yields 0 instead of reaching StatFs.
        if (path != null && path.exists()) {
            return DeviceInfo.getTotalSpace(path);
        }
        return 0l;
    }

    private static boolean enabled = true;
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private static final byte[] emptyBytes = new byte[0];
    private static final Lock lock = new Lock();

    public static class Lock {
    }

    private static volatile Set<String> registeredPaths = new CopyOnWriteArraySet<String>();
}
