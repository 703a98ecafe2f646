/*
 * Keeps up to maxCount idle ByteBlocks in a list guarded by its own lock and hands them out by
 * first fit, creating a new block when none is large enough. recycle flags a block as returned,
 * resets its size fields, evicts the oldest idle blocks when the list is full and appends the
 * block at the tail.
 */
package privinix.support.buffer;

import java.util.Iterator;
import java.util.LinkedList;

/**
 *  byte空间的回收复用管理
 */
public class ByteBlockPool {

    private final LinkedList<ByteBlock> blocks = new LinkedList<>();
    private final int maxCount;
    private final String tag;
    private boolean dirtyMode;

    public ByteBlockPool(String tag, int maxCount, boolean dirtyMode) {
        this.maxCount = maxCount;
        this.tag = tag;
        this.dirtyMode = dirtyMode;
    }

    /**
     * First fit, not best fit: a request for 100 bytes may take a 4096-byte block, whose limit is
     * then set to 100. Entries still marked inUse are dropped from the list on the way.
     */
    public ByteBlock obtain(int capacity) {
        synchronized (blocks) {
            Iterator<ByteBlock> it = blocks.iterator();
            ByteBlock buffer;
            while (it.hasNext()) {
                buffer = it.next();
                if (buffer.inUse) {
                    it.remove();
                    continue;
                }
                if (buffer.capacity >= capacity) {
                    it.remove();
                    buffer.limit = capacity;
                    buffer.inUse = true;
                    // Bytes are zeroed only when dirtyMode is off.
                    buffer.reset(!dirtyMode);
                    buffer.recycled = false;

                    return buffer;
                }
            }
        }

        ByteBlock ret = new ByteBlock(capacity, this);
        ret.inUse = true;
        return ret;
    }

    public void recycle(ByteBlock buffer)
    {
        // Blocks of 64 bytes or less lose their array and are never pooled.
        if(buffer.capacity <= 64)
        {
            buffer.releaseData();
            return ;
        }
        else
        {
            synchronized (blocks) {
                // A second recycle of the same block is ignored until obtain clears the flag
                // again.
                if (buffer.recycled) return;

                buffer.recycled = true;

                buffer.inUse = false;
                buffer.limit = buffer.capacity;
                buffer.effectiveSize = 0;

                // With maxCount zero or less the list is emptied and the block is still added, so
                // one idle block remains.
                while (blocks.size() >= maxCount) {
                    blocks.pollFirst();
                    if (blocks.isEmpty())
                        break;
                }

                blocks.addLast(buffer);
            }
        }
    }




}
