/*
 * Wraps a reusable fixed-size byte array with a count of valid bytes and a requested limit;
 * ByteBlockPool hands blocks out and takes them back. A block holds only a weak reference to its
 * pool. So recycle returns it while the pool is still reachable and does nothing once the pool has
 * been collected.
 */
package privinix.support.buffer;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 *  负责一块byte空间的复用
 */
public class ByteBlock {

    /**
     * Length of data as allocated; setEffectiveSize clamps the valid-byte count to it.
     */
    public final int capacity;
    public byte[] data;
    public int effectiveSize = 0;
    public int index;
    public int limit;
    public boolean inUse = false;

    public volatile boolean recycled = false;

    private final WeakReference<ByteBlockPool> owner;

    public ByteBlock(int capacity, ByteBlockPool owner)
    {
        this.capacity = capacity;
        this.data   = new byte[this.capacity];
        this.limit = capacity;
        this.owner = new WeakReference<>(owner);
    }

    public final void setEffectiveSize(int size)
    {
        if(size < 0) size = 0;
        // Clamps into 0..capacity, e.g. -5 becomes 0 and 5000 on a 4096-byte block becomes 4096.
        effectiveSize = size > capacity ? capacity : size;
    }


    public void reset(boolean clearBytes) {
        effectiveSize = 0;
        if (!clearBytes) return;

        clear();
    }

    public void copyFrom(byte[] buffer, int read) {

        // Copies of up to 32 bytes use a plain loop, longer ones System.arraycopy; read must not
        // exceed either array's length, and effectiveSize is set to read without clamping.
        if (read <= 32) {
            for (int i = 0; i < read; i++) {
                data[i] = buffer[i];
            }
        } else {
            System.arraycopy(buffer, 0, data, 0, read);
        }

        effectiveSize = read;
    }

    public byte[] getData()
    {
        return  data;
    }

    public void clear()
    {
        Arrays.fill(data, (byte) 0);
    }

    public final int getEffectiveSize()
    {
        return effectiveSize;
    }

    public void recycle()
    {
        // Once the pool has been garbage-collected the block is simply dropped.
        ByteBlockPool temp = owner.get();
        if(temp == null) return;

        temp.recycle(this);
    }


    public void releaseData()
    {
        // After this, getData returns null and clear would throw, so the block must not be filled
        // again.
        data = null;
    }

    @Override
    public String toString() {
        return "[ByteBuffer]:{"+
               "effectiveSize = " + effectiveSize + "}";
    }
}
