/*
 * Stores and loads one Java-serialized object per file. Writes go to a ".tmp" sibling that is then
 * renamed over the target. A file that cannot be read back is deleted and treated as absent.
 */
package quavolix.common.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public final class SerializeUtils {
    public static <T> T readObject(File file, Class<T> clazz) {
        if (file == null || !FileUtils2.exists(file)) {
            return null;
        }

        ObjectInputStream input = null;
        try {
            input = new ObjectInputStream(new FileInputStream(file));
            Object object = input.readObject();
            closeQuietly(input);
            // The cast is unchecked, so a stored object of another type fails with
            // ClassCastException where the caller uses it.
            return (T) object;
        } catch (Throwable exception) {
            try {
                // Any failure, e.g. a bad stream header, an unknown class or an I/O error, deletes
                // the file so that later reads return null at once.
                file.delete();
            } finally {
                closeQuietly(input);
            }
        }

        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // A null argument throws NullPointerException inside the try, which is swallowed like
            // any close failure.
            closeable.close();
        } catch (Throwable exception) {
        }
    }

    public static void flushAndClose(OutputStream output) {
        // Flush and close are in separate tries, so a failed flush still lets close run.
        try {
            output.flush();
        } catch (Throwable exception) {
        }
        try {
            output.close();
        } catch (Throwable exception) {
        }
    }

    public static void writeObject(Serializable serializable, File file) {
        if (serializable == null) {
            // Execution continues after the delete, so a null object is still serialized and
            // renamed into place.
            file.delete();
        }

        File temp = FileUtils2.getTempFile(file);

        temp.delete();
        ObjectOutputStream output = null;
        try {
            output = new ObjectOutputStream(new FileOutputStream(temp));
            output.writeObject(serializable);
            output.flush();
            // If writing throws, the rename is skipped and the existing target stays; the result
            // of renameTo is ignored.
            temp.renameTo(file);
        } catch (Throwable exception) {
        } finally {
            // Also handles a null output when opening the temp file failed, since flushAndClose
            // swallows the resulting exceptions.
            flushAndClose(output);
        }
    }
}
