package quavolix.common.download.io;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * IoUtils provides utility methods on I/O.
 */
public final class IoUtils {
    /**
     * Closes 'closeable', ignoring any exceptions. Does nothing
     * if 'closeable' is null.
     *
     * @param closeable
     */
    public static void closeQuietly(Closeable closeable) {
        // Catches Throwable, so errors thrown by close are swallowed too, not only IOException.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable exception) {}
    }

    /**
     * Gets the size of file.
     *
     * @param file the file
     * @return the dir size
     */
    public static long getSize(File file) {
        // Null or missing file gives 0; a plain file gives its length; directories themselves add
        // no bytes.
        long result = 0;

        if (file != null && file.exists()) {
            if (file.isFile()) {
                result = file.length();
            } else {
                // Walks the tree with a work list instead of recursion, so deep trees do not grow
                // the call stack; unlistable directories (null from listFiles) count as 0.
                File files[] = file.listFiles();
                List<File> list = new LinkedList();
                if (files != null)
                    list.addAll(Arrays.asList(files));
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
}
