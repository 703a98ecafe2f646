/*
 * Recycles fixed-size byte chunks for the whole process. acquire hands out a pooled chunk or
 * allocates a new one, and release returns a chunk for reuse. Both methods synchronize on the
 * single instance.
 */
package quavolix.common.download.io;

import java.util.LinkedList;
import java.util.List;

public class BufferPool {

    /**
     * 单例实例
     */
    private static final BufferPool INSTANCE = new BufferPool();
    /**
     * 20 << 10 is 20 × 1024 = 20480 bytes. The field is public and mutable, so a change only
     * affects chunks created afterwards.
     */
    public static int bufferSize = 20 << 10;
    private static int maxPoolSize = 10;

    private List<Chunk> buffers = new LinkedList<Chunk>();

    private BufferPool() {
    }

    public static BufferPool getInstance() {
        return INSTANCE;
    }

    public synchronized void release(Chunk chunk) {
        // Chunk does not override equals, so contains compares identity, and a chunk released
        // twice is stored once.
        if (chunk == null || buffers.contains(chunk)) {
            return;
        }
        // Once 10 chunks are pooled, further released chunks are not kept.
        if (this.buffers.size() < maxPoolSize) {
            buffers.add(chunk);
        }
    }

    public synchronized Chunk acquire() {
        if (buffers.size() > 0) {
            // Hands out the oldest pooled chunk as is; its public size field is not reset.
            return buffers.remove(0);
        } else {
            return new Chunk(bufferSize);
        }
    }

    public static class Chunk {
        /**
         * 存储数据
         */
        public byte[] data;
        /**
         * 数据大小
         */
        public int size;

        /**
         * 初始化Chunk的byte数组大小
         *
         * @param size
         */
        public Chunk(int size) {
            this.data = new byte[size];
            this.size = size;
        }
    }
}
