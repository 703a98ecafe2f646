/*
 * Static helpers for the download cache. Each cache entry directory holds a "parcels" file that
 * stores one Parcelable, written by marshalling a Parcel into a memory-mapped file and read back
 * the same way. The usage helpers pair readParcel with a fallback new CacheUsage, so callers get
 * an object even when the file is missing or unreadable. The class also extracts names from URIs,
 * copies directories recursively, closes streams quietly, and checks each cached file's recorded
 * size against its length on disk. Read and write failures are only printed: a failed read returns
 * null and a failed write is skipped, and neither throws.
 */
package com.tencent.karaoke.download.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.karaoke.download.cache.CacheInfo;
import com.tencent.karaoke.download.cache.CacheUsage;
import com.tencent.karaoke.download.cache.DiskFileGroup;
import com.tencent.karaoke.download.resources.LruDiskFile;
import com.lordaren.ktv.log.KLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class CacheUtil {
    private static final String TAG = "CacheUtil";

    /**
     * Percent-escapes are decoded before parsing, so an encoded slash in the input becomes a real
     * path separator in the result.
     */
    public static Uri parseUri(String uriStr) {
        return Uri.parse(Uri.decode(uriStr));
    }

    public static String getFileName(String uriStr) {
        Uri uri = parseUri(uriStr);
        return uri.getLastPathSegment();
    }

    /**
     * Returns null when the parcels file is missing, unreadable or holds another type (see
     * readParcel).
     */
    public static <T extends Parcelable> T readParcelable(
        File parentFile, Class<T> isClazz
    ) {
        return readParcel(parentFile, isClazz);
    }

    /**
     * Makes sure path/fileName exists as a directory, then loads its CacheUsage. A fresh one is
     * created and written only when none can be read, so the next call finds it.
     */
    public static CacheUsage loadOrCreateUsage(String path, String fileName) {
        File dir = new File(path, fileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        CacheUsage cacheUsage = CacheUtil.readParcel(dir, CacheUsage.class);
        if (cacheUsage == null) {
            cacheUsage = new CacheUsage();
            CacheUtil.writeParcel(dir, cacheUsage);
        }
        return cacheUsage;
    }

    /**
     * Read-modify-write of the stored usage, where a missing record starts from a new CacheUsage.
     * getType grows by addCount (a stored 2 plus 3 gives 5), and setSize receives the current
     * SystemClock.elapsedRealtime value.
     */
    public static CacheUsage addUsage(String path, String fileName, int addCount) {
        File dir = new File(path, fileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        CacheUsage cacheUsage = CacheUtil.readParcel(dir, CacheUsage.class);
        if (cacheUsage == null) {
            cacheUsage = new CacheUsage();
        }

        cacheUsage.setType(cacheUsage.getType() + addCount);
        cacheUsage.setSize(SystemClock.elapsedRealtime());
        cacheUsage.setEnabled(cacheUsage.isEnabled());
        // Persisted through CacheUsage.saveToFile rather than writeParcel.
        cacheUsage.saveToFile(dir);
        return cacheUsage;
    }

    /**
     * Same load-or-new pattern as addUsage, but only the enabled flag changes before saving.
     */
    public static CacheUsage updateUsageState(String path, String fileName, boolean enabled) {
        File dir = new File(path, fileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        CacheUsage cacheUsage = CacheUtil.readParcel(dir, CacheUsage.class);
        if (cacheUsage == null) {
            cacheUsage = new CacheUsage();
        }

        cacheUsage.setEnabled(enabled);
        cacheUsage.saveToFile(dir);
        return cacheUsage;
    }

    /**
     * getParcelFile creates the directory when it is missing, so deleting for a nonexistent entry
     * leaves an empty directory behind.
     */
    public static void deleteParcel(File file) {
        File parcelFile = getParcelFile(file);
        if (parcelFile.exists()) {
            parcelFile.delete();
        }

    }

    /**
     * writeParcelable records the object's class along with its fields, which lets readParcel
     * rebuild it with only a class loader. The file is mapped for exactly bytes.length bytes,
     * growing it as needed. Deleting the old file first keeps its length equal to the new data,
     * which matters because readParcel maps the whole file. Exceptions are printed and swallowed,
     * so a caller cannot tell that a write failed.
     */
    private static  <T extends Parcelable> void writeParcel(File file, T obj) {
        RandomAccessFile raf = null;
        try {
            Parcel parcel = Parcel.obtain();
            parcel.setDataPosition(0);
            parcel.writeParcelable(obj, 0);
            byte[] bytes = parcel.marshall();
            // Recycled right after marshall because only the byte copy is needed from here on.
            parcel.recycle();

            File parcelFile = getParcelFile(file);
            if (parcelFile.exists()) {
                parcelFile.delete();
            }
            raf = new RandomAccessFile(parcelFile.getAbsolutePath(), "rw");
            MappedByteBuffer mbb = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, bytes.length);
            mbb.put(bytes);
            mbb.flip();
            Log.d("CacheUtil", "MappedByteBuffer io");


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeQuietly tolerates raf still being null when an earlier step threw.
            closeQuietly(raf);
        }
    }

    public static void saveCacheInfo(File file, CacheInfo cacheInfo) {
        writeParcel(file, cacheInfo);
    }

    public static void saveCacheUsage(File file, CacheUsage cacheUsage) {
        writeParcel(file, cacheUsage);
    }

    /**
     * Recursively mirrors sourceLocation into targetLocation, creating target directories as
     * needed and overwriting same-named files through copyFile. Throws if the source is not a
     * directory or a target directory cannot be created; a null listFiles result copies nothing.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation) throws IOException {

        if (!sourceLocation.isDirectory()) {
            throw new IOException("Source folder is not a directory: " +
                    sourceLocation.getAbsolutePath());
        }
        if (!targetLocation.exists()) {
            if (!targetLocation.mkdirs()) {
                throw new IOException("Cannot create destination folder: " +
                        targetLocation.getAbsolutePath());
            }
        }

        File[] files = sourceLocation.listFiles();
        if (files != null) {
            for (File file : files) {
                File targetFile = new File(targetLocation, file.getName());
                if (file.isDirectory()) {
                    copyDirectory(file, targetFile);
                } else {
                    copyFile(file, targetFile);
                }
            }
        }
    }

    /**
     * Any existing target is deleted first, then the whole source is copied channel to channel
     * starting at offset 0. The finally block closes the channels before the streams and lets a
     * close exception propagate.
     */
    public static void copyFile(File source, File target) throws IOException {
        if (target.exists()) {
            target.delete();
        }
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inStream = new FileInputStream(source);
            outStream = new FileOutputStream(target);
            inChannel = inStream.getChannel();
            outChannel = outStream.getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
            if (inStream != null) {
                inStream.close();
            }
            if (outStream != null) {
                outStream.close();
            }
        }
    }


    /**
     * Null varargs and null elements are skipped. An IOException from one close is printed, and
     * the loop goes on to close the rest.
     */
    public static void closeQuietly(Closeable... streams) {
        if (streams != null) {
            for (Closeable stream : streams) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Checks the files reported by hasAccFile and hasOriFile for each code in ocmAll, then the
     * files reported by hasMvFile for each code in mvAll. Returns false at the first present file
     * whose recorded size exceeds its length; a group with none of these files is valid.
     */
    public static boolean isGroupValid(DiskFileGroup group) {
        int[] ocmAll = {1, 3};
        int[] mvAll = {480, 720, 1080};
        for (int type : ocmAll) {
            if (group.hasAccFile(type)) {
                if (!isFileValid(group.getAccFile(type))) {
                    return false;
                }
            }
            if (group.hasOriFile(type)) {
                if (!isFileValid(group.getOriFile(type))) {
                    return false;
                }
            }
        }
        for (int type : mvAll) {
            if (group.hasMvFile(type)) {
                if (!isFileValid(group.getVideoFile(type))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A null file counts as valid. Otherwise the file is valid when the size in its CacheInfo is
     * at most the bytes on disk: a recorded 1000 with 1200 on disk passes, and a recorded 1200
     * with 1000 on disk fails.
     */
    private static boolean isFileValid(LruDiskFile file) {
        if (file == null) {
            return true;
        }
        return file.getCacheInfo().getSize() <= file.getLength();
    }

    /**
     * Reverses writeParcel: maps the whole parcels file read-only, copies it into a byte array,
     * unmarshalls it and reads the Parcelable with isClazz's class loader. Returns null when the
     * file is missing, when reading throws, or when the object is not an instance of isClazz. The
     * catch logs the class loaders involved to help trace class-loading failures.
     */
    private static <T extends Parcelable> T readParcel(File file, Class<T> isClazz) {
        RandomAccessFile raf = null;
        try {
            File parcelFile = getParcelFile(file);
            if (!parcelFile.exists()) {
                return null;
            }
            int fileLength = (int) parcelFile.length();
            if (fileLength > Integer.MAX_VALUE) {
                KLog.error(TAG, "文件过大");
                return null;
            }
            raf = new RandomAccessFile(parcelFile.getAbsolutePath(), "rw");
            MappedByteBuffer mbb = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fileLength);
            byte[] data = new byte[fileLength];
            mbb.get(data, 0, fileLength);
            Log.d("CacheUtil", " MappedByteBuffer IO");



            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the position at the end of the data, so it must be reset to 0
            // before reading.
            parcel.setDataPosition(0);
            T parcelable = parcel.readParcelable(isClazz.getClassLoader());
            parcel.recycle();
            if (parcelable != null && !isClazz.isAssignableFrom(parcelable.getClass())) {
                KLog.warn(TAG, "MappedByteBuffer invalid parcelable: " + parcelable);
                return null;
            }
            return parcelable;
        } catch (Exception e) {
            e.printStackTrace();
            KLog.warn(TAG, " MappedByteBuffer IO" +", classLoader: "+isClazz.getClassLoader()+", cacheInfo: "
                    +CacheInfo.class.getClassLoader()+", cacheUsage: "
                    +CacheUsage.class.getClassLoader()+", cacheUtil: "
                    +CacheUtil.class.getClassLoader()+", Parcel: "+Parcel.class.getClassLoader());
        } finally {
            closeQuietly(raf);
        }
        return null;
    }

    /**
     * Creates the entry directory when it is absent, so every caller, including readParcel and
     * deleteParcel, may create directories as a side effect.
     */
    private static File getParcelFile(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, "parcels");
    }


}
