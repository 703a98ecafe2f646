/*
 * A single process-wide handler thread that hands out queued byte arrays in chunks through
 * BufferCursor objects. readInto always reads from the cursor at the head of pendingCursors and
 * drops that cursor once it is spent, so each later call moves on to the next one. reset clears
 * the queue and clears the paused flag. All queue access is synchronized on the instance.
 */
package privinix.support.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import quavolix.common.utils.FileUtils2;
import privinix.support.buffer.PooledByteBlock;

public final class AudioAdditionThread extends HandlerThread {

    /**
     * Created eagerly when the class loads, so the thread starts, its handler is built and the
     * cache directory is made before the first getInstance call returns.
     */
    private static final AudioAdditionThread INSTANCE = new AudioAdditionThread();

    private static final privinix.support.audio.utils.TagLogger additionalPool = new privinix.support.audio.utils.TagLogger("AudioAdditionalPool");

    private SparseArray<AdditionalBuffer> buffers = new SparseArray<>();
    private List<BufferCursor> pendingCursors;
    private File cacheDir;
    private boolean paused;
    private Handler handler = null;

    private AudioAdditionThread() {
        super("audio_addition");
        paused = false;
        pendingCursors = new LinkedList<>();
        // start() must run before getLooper(), because the looper only exists once the thread is
        // running.
        start();
        this.handler = new Handler(this.getLooper());
        this.cacheDir = FileUtils2.getDirectory("audio_additionals");
        cacheDir.mkdirs();
    }

    public static AudioAdditionThread getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the number of bytes copied, or -1 when the queue is empty or the head cursor had
     * nothing left to give.
     */
    public synchronized int readInto(PooledByteBlock buffer) {
        if (pendingCursors.size() <= 0) return -1;
        BufferCursor cursor = pendingCursors.get(0);
        int read = cursor.read(buffer);
        if (read <= 0 || !cursor.hasRemaining()) {
            pendingCursors.remove(0);
        }
        return read;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void reset() {
        paused = false;
        pendingCursors.clear();
    }

    public synchronized boolean hasPending() {
        return pendingCursors.size() > 0;
    }

    public static class AdditionalBuffer {
        public byte[] data;
    }


    public static class BufferCursor {
        private AdditionalBuffer buffer;
        private int offset;

        public int read(PooledByteBlock dst) {
            // The effective size is zeroed first, so every -1 return leaves the block marked
            // empty.
            dst.setEffectiveSize(0);
            if (!hasRemaining()) return -1;

            byte[] data = buffer.data;

            final int remainSize = data.length - offset;
            final int size = Math.min(dst.getCapacity(), remainSize);
            // Rounds down to a multiple of 4, e.g. capacity 4096 with 1027 bytes left gives size
            // 1027 and actualSize 1024.
            final int actualSize = size & ~3; //int模式对齐
            // With fewer than 4 bytes left, or a block smaller than 4, the tail is skipped by
            // moving offset to the end, so hasRemaining turns false.
            if (actualSize <= 0) {
                offset = data.length;
                return -1;
            }


            System.arraycopy(data, offset, dst.getData(), 0, actualSize);
            dst.setEffectiveSize(actualSize);
            offset += actualSize;
            return actualSize;
        }

        public boolean hasRemaining() {
            final int remainSize = buffer.data.length - offset;
            return remainSize > 0;
        }
    }

}
