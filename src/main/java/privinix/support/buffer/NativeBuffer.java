/*
 * Wraps one ByteBuffer of fixed capacity, preferring direct memory and falling back to a heap
 * buffer if the direct allocation throws. Each accessor returns 0 or does nothing while the buffer
 * field is null. inUse is the flag NativeBufferPool uses to track whether the buffer is handed
 * out.
 */
package privinix.support.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class NativeBuffer {

    private ByteBuffer buffer;
    public volatile boolean inUse;

    private NativeBuffer(int capacity) {
        try {
            buffer = ByteBuffer.allocateDirect(capacity);
        } catch (Throwable e) {
            e.printStackTrace();
            buffer = ByteBuffer.allocate(capacity);
        }
    }

    public static NativeBuffer allocate(int capacity) {
        return new NativeBuffer(capacity);
    }

    public int getCapacity() {
        if(buffer == null) return 0;
        return buffer.capacity();
    }

    public void putByte(int index , byte b)
    {
        if(buffer == null) return;
        buffer.put(index , b);
    }

    /**
     * Relative put: copies the source's remaining bytes starting at this buffer's current
     * position, advancing both positions.
     */
    public void putBuffer(ByteBuffer buffer) {
        if(this.buffer == null) return;
        this.buffer.put(buffer);
    }



    public void reset(boolean clearBytes) {

        if(buffer == null) return;

        // Buffer.clear only resets position to 0 and limit to capacity; the bytes are not zeroed.
        // With clearBytes false nothing changes.
        if (!clearBytes) return;

        ((Buffer) buffer).clear();

    }

    /**
     * Relative put of read bytes from offset, advancing the position; it throws if they do not fit
     * before the limit.
     */
    public void putBytes(byte[] buffer, int offset ,  int read)
    {
        if(this.buffer == null) return;
        this.buffer.put(buffer ,  offset , read);

    }

    public int getLimit(){

        if(buffer == null) return 0;

        int pos = buffer.limit();
        return pos;
    }

    public void setLimit(int limit)
    {
        if(buffer == null) return;
        ((Buffer) buffer).limit(limit);
    }

    public void clear() {
        reset(true);
    }

    public void setPosition(int position) {
        if(buffer == null) return ;
        ((Buffer) buffer).position(position);
    }

    /**
     * Absolute read that leaves the position unchanged; index must be below the current limit.
     */
    public byte getByte(int index) {
        if(buffer == null) return  0;
        return buffer.get(index);
    }

    public ByteBuffer getBuffer()
    {
        return  buffer;
    }

}
