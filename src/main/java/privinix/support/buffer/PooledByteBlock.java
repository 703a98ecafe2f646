/*
 * Reusable byte array with a valid-byte count, a requested limit and a read position, pooled in
 * one static list of at most 15 idle blocks. obtain reuses an idle block whose capacity is at
 * least the request and no more than 64 KiB above it; otherwise it allocates one of exactly the
 * requested size. release marks a block recycled once and returns it to the list, and blocks of
 * 128 bytes or less drop their array instead of being pooled.
 */
package privinix.support.buffer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class PooledByteBlock {

    private byte[] data;
    private final int capacity;
    private int effectiveSize = 0;
    private boolean inUse = false;
    /**
     * Set by release and cleared by obtain, so only the first release of each hand-out reaches
     * recycle.
     */
    private volatile boolean recycled = false;
    private int readPosition = 0;
    private int limit;
    private static final LinkedList<PooledByteBlock> pool = new LinkedList<>();

    public static PooledByteBlock obtain(int minSize, boolean clearBytes) {
        synchronized (pool) {
            for (Iterator<PooledByteBlock> iterator = pool.iterator(); iterator.hasNext();) {
                PooledByteBlock block = iterator.next();
                if (block.inUse) {
                    iterator.remove();
                    continue;
                }

                // Accepts capacities from minSize to minSize plus 65536, e.g. 1000 to 66536 for a
                // 1000-byte request.
                if (block.capacity >= minSize && block.capacity <= (minSize + 64 * 1024)) {//存在合适的byte[]
                    iterator.remove();

                    // limit records the requested size, which getCapacity reports instead of the
                    // array length.
                    block.limit = minSize;
                    block.inUse = true;
                    block.reset(clearBytes);

                    // Taken under the block's own lock, the same one release uses for its check.
                    synchronized (block) {
                        block.recycled = false;
                    }

                    return block;
                }
            }
        }

        PooledByteBlock block = new PooledByteBlock(minSize);

        block.inUse = true;

        return block;
    }

    public static PooledByteBlock obtainCleared(int minSize) {
        return obtain(minSize, true);
    }

    private static void recycle(PooledByteBlock block) {
        if (block.capacity <= 128){//only record buffer > 128
            block.releaseData();
            return;
        }

        synchronized (pool) {
            block.inUse = false;
            block.limit = block.capacity;
            block.effectiveSize = 0;
            block.readPosition = 0;

            // Evicts the oldest idle blocks until one more fits under the cap of 15.
            while (pool.size() >= 15) {
                pool.pollFirst();
                if (pool.isEmpty()) {
                    break;
                }
            }

            if(!pool.contains(block)){ // avoid adding the same block twice
                pool.addLast(block);
            }
        }
    }

    private void releaseData() {
        data = null;
    }

    public PooledByteBlock(int size) {
        capacity = size;
        data = new byte[capacity];
        limit = capacity;
    }

    public final void setEffectiveSize(int size) {
        if (size < 0) {
            size = 0;
        }
        this.effectiveSize = size > capacity ? capacity : size;
    }

    /**
     * Copies the source's valid bytes to the front of this array, which must be at least that
     * long.
     */
    public void copyFrom(PooledByteBlock buffer) {
        this.effectiveSize = buffer.effectiveSize;

        if (effectiveSize <= 32) {
            for (int i = 0; i < effectiveSize; i++) {
                this.data[i] = buffer.data[i];
            }
        } else {
            System.arraycopy(buffer.data, 0, this.data, 0, effectiveSize);
        }
    }

    public void reset(boolean clearBytes) {
        effectiveSize = 0;

        if (!clearBytes) return;

        clear();

        // readPosition returns to 0 only when the bytes are cleared too.
        readPosition = 0;
    }

    public void fillBytes(byte[] buffer, int read) {
        if (read <= 32) {
            for (int i = 0; i < read; i++) {
                data[i] = buffer[i];
            }
        } else {
            System.arraycopy(buffer, 0, data, 0, read);
        }

        effectiveSize = read;
    }

    public void fillShorts(short[] arr, int len) {
        // Each short is written low byte first, e.g. 0x1234 becomes 0x34 then 0x12, so len shorts
        // fill 2 * len bytes.
        effectiveSize = len * 2;

        int index = 0;
        for (int i = 0; i < len; i++) {
            short n = arr[i];

            data[index++] = (byte) (n);// 先存低位
            data[index++] = (byte) (n >> 8);// 后存高位

        }
    }

    public byte[] getData() {
        return data;
    }

    public void clear() {
        Arrays.fill(data, (byte) 0);
    }

    /**
     * Returns limit, the size asked for at obtain, which can be smaller than the array.
     */
    public final int getCapacity() {
        return limit;
    }

    public final int getEffectiveSize() {
        return effectiveSize;
    }

    /**
     * Only the first call per hand-out recycles; later calls stop at the recycled check.
     */
    public void release() {
        synchronized (this) {
            if (recycled) return;

            recycled = true;
        }

        recycle(this);
    }

    @Override
    public String toString() {
        return "[ByteBuffer]:{effectiveSize = " + effectiveSize + "}";
    }
}
