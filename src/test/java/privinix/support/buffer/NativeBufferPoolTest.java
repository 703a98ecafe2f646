/*
 * Checks that NativeBufferPool hands back a recycled buffer that is larger than the request, with
 * its limit cut to the requested size.
 */
package privinix.support.buffer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The buffer pool that YuvConverter takes its plane buffers from.
 */
public class NativeBufferPoolTest {
    @Test
    public void aReusedLargerBufferIsLimitedToTheRequestedSizeWithDirtyModeOff() {
        // The false argument turns dirty mode off. Recycling a 256-byte buffer puts it in the
        // pool, and the request for 100 bytes then reuses it: capacity stays 256 and the limit
        // becomes 100.
        NativeBufferPool pool = new NativeBufferPool("test", 4, false);
        pool.recycle(pool.obtain(256));

        NativeBuffer buffer = pool.obtain(100);

        assertEquals(256, buffer.getCapacity());
        assertEquals(100, buffer.getLimit());
    }
}
