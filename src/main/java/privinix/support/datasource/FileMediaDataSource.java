/*
 * Reads one BufferingFile that may still be growing, through a RandomAccessFile opened lazily in
 * "rw" mode on the first open. Reads stop at getSize(). At that limit, a file still buffering and
 * not a snapshot returns 0 to mean "wait", and otherwise returns -1 for end. Stream positions
 * become file offsets by subtracting the header offset. While the file is buffering, getLength
 * reports 0, so the size must come from setContentSize until finishBuffering records the final
 * length.
 */
package privinix.support.datasource;

import android.util.Log;

import quavolix.common.utils.FileUtils2;
import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 注意：一个FileMediaDataSource只能对应一个File
 */
final class FileMediaDataSource extends MediaDataSource {

    private static final Logger.LogBuilder logger = Logger.newBuilder("FileMediaDataSource");

    /**
     * Guards only the buffering and snapshot check in isWaitingForData.
     */
    private Object lock = new Object();

    private BufferingFile diskFile;
    private RandomAccessFile file;


    public FileMediaDataSource(BufferingFile diskFile) {
        this.diskFile = diskFile;
        logger.log("DiskFileSize: " + (this.diskFile != null ? this.diskFile.length() : 0));
    }

    /**
     * Loops until len bytes are read or the file ends. It returns -1 only when the end is hit
     * before any byte, and otherwise returns the partial count.
     */
    private int readFully(byte[] buf, int off, int len) throws IOException {
        if (len < 0)
            return -1;

        int n = 0;
        while (n < len) {
            int count = this.file.read(buf, off + n, len - n);
            if (count < 0) {
                if (n == 0) {
                    return -1;
                }
                break;
            }
            n += count;
        }
        return n;
    }

    @Override
    public int readData(byte[] buffer, int offset, int size) throws IOException {
        if (this.file == null)
            return -2;

        if (isClosed())
            return -2;

        if (this.file.getFilePointer() >= getSize()) {
            // A wrapper such as BlockingMediaSource treats the 0 returned here as "wait and
            // retry", while -1 marks the true end.
            if (isWaitingForData())
                return 0;
            else
                return -1;
        }

        // With size 5000 and pointer 4000 this gives 1000, so a 4096-byte request reads at most
        // 1000 bytes.
        long maxReadable = this.getSize() - this.file.getFilePointer();
        if (maxReadable < 0)
            maxReadable = size;

        if (maxReadable < size)
            logger.log("File freeSize is " + this.getSize() + ", maxReadable=" + maxReadable + ",size=" + size);

        // The minimum is at most size, which is an int, so the cast cannot overflow.
        return readFully(buffer, offset, (int) Math.min(size, maxReadable));
    }

    @Override
    public boolean openSource(long position) throws IOException {
        if (this.file == null) {
            try {
                // Opened once and reused; later opens only seek.
                this.file = new RandomAccessFile(this.diskFile, "rw");
            } catch (Throwable e) {
                logger.log("open random file error :" + this.diskFile + " throw " + Log.getStackTraceString(e));
                ResourceReleaser.closeQuietly(this.file);
                this.file = null;
            }
        }
        if (this.file == null)
            return false;

        // Fails when position is at or past the size that FileUtils2.getDirectorySize reports for
        // the file, so opening exactly at the end returns false.
        if (position >= FileUtils2.getDirectorySize(this.diskFile)) {
            logger.log("offset > Files.getLength(this.diskFile)");
            return false;
        }

        // With headerOffset 1000, position 1500 seeks to file byte 500; positions below the offset
        // are clamped to 0.
        long seek = position - getHeaderOffset();
        if (seek < 0) {
            logger.log("WARNING: position=" + position + ", headerOffset=" + getHeaderOffset());
            seek = 0;
        }
        this.file.seek(seek);

        return true;
    }

    @Override
    public void onClose() throws IOException {
        logger.log("onClose " + this.diskFile);
        ResourceReleaser.closeQuietly(this.file);
        this.file = null;
    }

    @Override
    public long getLength() {
        if (!this.diskFile.isBuffering())
            return this.diskFile.length();
        return 0;
    }

    @Override
    public DataSource2 copy() {
        MediaDataSource dup = new FileMediaDataSource(diskFile);
        // The copy's content size is fixed to the file's current length, truncated to int.
        dup.setContentSize((int) this.diskFile.length());
        return dup;
    }

    public boolean isWaitingForData() {
        synchronized (lock) {
            return this.diskFile.isBuffering() && !this.diskFile.isSnapshot();
        }
    }

    /**
     * Once buffering is off, isWaitingForData is false, so reads at the recorded length return -1
     * instead of 0.
     */
    public void finishBuffering() {
        this.diskFile.setBuffering(false);
        this.setContentSize((int) this.diskFile.length());
    }

    /**
     * Replaces a non-empty file with an empty one at the same path, recreating the parent
     * directory if it is missing, then clears the content size override.
     */
    public void clearFile() {

        File realFile = diskFile.getAbsoluteFile();
        if (realFile.exists() && realFile.length() > 0) {
            try {
                realFile.delete();
                if (!realFile.getParentFile().exists()) {
                    realFile.getParentFile().mkdirs();
                }
                realFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setContentSize(0);
    }

    @Override
    public String toString() {
        return "FileMediaDataSource{" +
                "diskFile=" + diskFile +
                '}';
    }
}
