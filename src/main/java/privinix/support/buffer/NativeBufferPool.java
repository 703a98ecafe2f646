/*
 * Pools idle NativeBuffers in a list guarded by its own lock and bounded by maxCount. obtain takes
 * the first idle buffer with enough capacity, rewinds it and limits it to the requested size, or
 * allocates a new one. recycle rewinds a returned buffer, evicts the oldest entries when the list
 * is full and appends the buffer.
 */
package privinix.support.buffer;

import java.util.Iterator;
import java.util.LinkedList;

public class NativeBufferPool {

    private final LinkedList<NativeBuffer> buffers = new LinkedList<NativeBuffer>();
    private final int maxCount;
    private final String tag;
    private boolean dirtyMode;

    public NativeBufferPool(String tag, int maxCount, boolean dirtyMode) {
        this.maxCount = maxCount;
        this.tag = tag;
        this.dirtyMode = dirtyMode;
    }

    public NativeBuffer obtain(int capacity) {
        synchronized (buffers) {
            Iterator<NativeBuffer> it = buffers.iterator();
            NativeBuffer buffer;
            while (it.hasNext()) {
                buffer = it.next();
                // Entries still marked inUse are dropped rather than handed out.
                if (buffer.inUse) {
                    it.remove();
                    continue;
                }
                if (buffer.getCapacity() >= capacity) {
                    it.remove();
                    // The rewind must come before setLimit, because Buffer.clear restores the
                    // limit to capacity; a 4096-byte buffer taken for 1000 bytes ends with limit
                    // 1000.
                    buffer.reset(!dirtyMode);
                    buffer.setLimit(capacity);
                    buffer.inUse = true;
                    return buffer;
                }
            }
        }

        NativeBuffer ret = NativeBuffer.allocate(capacity);
        ret.inUse = true;
        return ret;
    }

    public void recycle(NativeBuffer buffer) {
        // Buffers of 64 bytes or less are only rewound and not kept.
        if (buffer.getCapacity() <= 64) {
            buffer.clear();

            return;
        }

        synchronized (buffers) {
            // Only buffers still marked inUse are accepted, so recycling the same buffer twice in
            // a row adds it once.
            if (!buffer.inUse) {
                return;
            }
            buffer.inUse = false;
            buffer.reset(true);

            while (buffers.size() >= maxCount) {
                buffers.pollFirst();
                if (buffers.isEmpty()) {
                    break;
                }
            }

            buffers.addLast(buffer);
        }
    }


    @Override
    public String toString() {
        return "NativeByteBufferPool{" +
                "MAX_BUFFER_COUNT=" + maxCount +
                ", tagName='" + tag + '\'' +
                ", isDirtyMode=" + dirtyMode +
                '}';
    }
}
