/*
 * Appends text to a log file through an in-memory buffer. write and writeLine check the logger
 * state and free disk space, then writeBytes copies the bytes into buffer in chunks. When buffer
 * fills, flushBuffer hands its bytes to CompressedFileWriter.writeDeflated for the cache file,
 * appends the cache file onto the target through channel and clears the buffer. The constructor
 * deletes stale sibling files and opens the append channel before any write. close flushes once
 * more and closes the channel; after it, write, writeLine, flushSafely and reopen return without
 * doing anything.
 */
package zenvivik.compat;

import android.util.Log;

import quavolix.common.utils.FileUtils2;
import quavolix.common.utils.SerializeUtils;
import quavolix.common.utils.DeviceInfo;
import zenvivik.compat.StringUtils;
import quavolix.support.log.EasyLog;
import quavolix.support.log.MapBufferFulledException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public class MapMemLogger implements Closeable {
    public final LogBuffer buffer;
    public final byte[] transferBuffer;
    public File logDir;
    public String lineSeparator = null;
    public byte[] lineSeparatorBytes = null;
    public File targetFile;
    public File cacheFile;
    public FileChannel channel;
    public boolean firstWrite = true;
    public AtomicBoolean closed = new AtomicBoolean(false);

    public MapMemLogger(File logFile) throws Exception {
        // The flush threshold follows EasyLog.maxFileSize, falling back to 256 KiB (262,144 bytes)
        // when that is zero or negative. It sizes both buffer and transferBuffer.
        int flushThreshold = EasyLog.maxFileSize;
        if (flushThreshold <= 0) {
            flushThreshold = 256 * 1024;
        }
        buffer = new LogBuffer(flushThreshold);
        transferBuffer = new byte[flushThreshold + 1024]; // 刷新阀值 + 1024字节(预留决定)
        lineSeparator = System.getProperty("line.separator");
        if (StringUtils.isEmpty(lineSeparator)) {
            lineSeparator = "\n";
        }
        lineSeparatorBytes = lineSeparator.getBytes();
        targetFile = logFile;
        logDir = targetFile.getParentFile();
        // initFiles runs first, so any existing .map, .info and .cp siblings are deleted before
        // the channel opens.
        initFiles();
        openChannel();
    }

    public static File getMapFile(File targetFile) {
        return new File(targetFile.getParent(), targetFile.getName() + ".map");
    }

    public static File getCacheFile(File targetFile) {
        return new File(targetFile.getParent(), targetFile.getName() + ".cp");
    }
    public static File getInfoFile(File targetFile) {
        return new File(targetFile.getParentFile(), targetFile.getName() + ".info");
    }

    public static void deleteTargetFile(MapMemLogger logger) {
        FileUtils2.deleteRecursively(logger.targetFile);
    }

    /**
     * Empty hook run before each message's bytes, after the one-time leading separator; a subclass
     * can override it.
     */
    public void beforeWrite() {
    }

    public void writeLine(String message) throws Throwable {
        writeInternal(message, true);
    }

    public void write(String message) throws Throwable {
        writeInternal(message, false);
    }

    public final void writeInternal(String message, boolean isLine) throws Throwable {
        if (closed.get()) {
            return;
        }
        // Closing here is permanent, because reopen returns early once closed.
        if (!targetFile.exists()) {
            Log.d("MapMemLogger", "targetFile is deleted!");
            close();
            return;
        }
        if (message == null || message.length() <= 0) {
            return;
        }
        // Below 2 MiB free, EasyLog.callbackFile first gets the log directory. If space is still
        // short, the target file is deleted and recreated empty, and if that still leaves under 2
        // MiB the logger closes. The current message is dropped in every branch.
        if (DeviceInfo.getAvailableSpace(logDir) <= 2 * 1024 * 1024) {
            Log.d("MapMemLogger", "Log dir is fulled CLEAR FIRST!");
            EasyLog.callbackFile(logDir);
            if (DeviceInfo.getAvailableSpace(logDir) <= 2 * 1024 * 1024) {
                Log.d("MapMemLogger", "Log dir is fulled CLEAR!");
                reopen();
            }
            if (DeviceInfo.getAvailableSpace(logDir) <= 2 * 1024 * 1024) {
                Log.d("MapMemLogger", "Log dir is fulled SO CLOSE!");
                close();
            }
            return;
        }
        if (firstWrite) {
            // 保留第一行空行
            writeBytes(lineSeparatorBytes);
            firstWrite = false;
        }
        beforeWrite();
        writeBytes(message.getBytes());
        if (isLine) {
            writeBytes(lineSeparatorBytes);
        }
    }

    public void flushSafely() {
        if (closed.get()) {
            return;
        }
        try {
            flushBuffer();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void close() throws IOException {
        if (!closed.getAndSet(true)) {
            try {
                flushBuffer();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            SerializeUtils.closeQuietly(channel);
        }
    }

    /**
     * Copies as many bytes as both sides allow. It throws MapBufferFulledException to request a
     * flush both when nothing fits and when the copy leaves buffer exactly full. Example: 262,144
     * capacity, 262,000 used and a 500-byte message: 144 bytes copy, the throw triggers a flush,
     * and the next pass copies the other 356.
     */
    public final void fillBuffer(final LogBuffer message) throws Exception {
        if (message == null || message.isClosed() || message.isDrained()) {
            return;
        }
        final int readCount = Math.min(message.readableCount(), buffer.writableCount());
        if (readCount <= 0) {
            throw new MapBufferFulledException();
        }
        buffer.readFrom(message, readCount);
        if (buffer.isFull()) {
            throw new MapBufferFulledException();
        }
    }

    /**
     * Does nothing for an empty buffer. The buffer is cleared only after the merge returns, so a
     * failure keeps its bytes.
     */
    public final void flushBuffer() throws Throwable {
        if (buffer == null || buffer.isClosed()) {
            return;
        }
        if (buffer.size() > 0) {
            CompressedFileWriter.writeDeflated(cacheFile, buffer.data, buffer.size(), transferBuffer);
            // 合并缓存文件
            mergeCacheFile();
            buffer.clear();
        }
    }

    /**
     * Appends the whole cache file at the target's current length, then force(true) pushes content
     * and metadata to storage.
     */
    public final void mergeCacheFile() throws IOException {
        FileInputStream inputStream = new FileInputStream(cacheFile);
        try {
            channel.transferFrom(inputStream.getChannel(), targetFile.length(), cacheFile.length());
        } finally {
            inputStream.close();
        }
        channel.force(true);
    }

    public final void openChannel() throws Exception {
        if (!targetFile.exists()) {
            targetFile.createNewFile();
        }
        channel = new FileOutputStream(targetFile, true).getChannel();
    }

    public final void writeBytes(byte[] bytes) throws Throwable {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        final LogBuffer message = new LogBuffer(bytes);
        // A full buffer is flushed and copying resumes. Errors other than MapBufferFulledException
        // propagate to the writer.
        while (!message.isDrained()) {
            try {
                fillBuffer(message);
            } catch (MapBufferFulledException e) {
                flushBuffer();
            }
        }
    }

    /**
     * Called on low disk space: it discards the current target file and starts an empty one, while
     * bytes already in buffer stay there.
     */
    public void reopen() throws Exception {
        if (closed.get()) {
            return;
        }
        SerializeUtils.closeQuietly(channel);
        deleteTargetFile(this);
        openChannel();
    }

    public final void initFiles() {
        File mapFile = getMapFile(targetFile);
        cacheFile = getCacheFile(targetFile);
        File infoFile = getInfoFile(targetFile);
        FileUtils2.deleteRecursively(mapFile);
        FileUtils2.deleteRecursively(infoFile);
        FileUtils2.deleteRecursively(cacheFile);
    }
}
