/*
 * Decrypts data as it streams from another source. Each read pulls bytes from the wrapped source
 * and decrypts them in place at their absolute stream position, which is startOffset (the opened
 * position) plus the bytes already decrypted. openSource creates a fresh CryptoEngine and resets
 * the counters. Until openSource has succeeded, reads return the raw bytes unchanged.
 */
package privinix.support.datasource;

import quavolix.common.utils.Logger;

import privinix.support.buffer.CryptoEngine;
import privinix.support.buffer.PooledByteBlock;

import java.io.IOException;

public class CryptoSource extends MediaDataSource {

    private static final Logger.LogBuilder logger = Logger.newBuilder("CryptoSource").disable();

    private DataSource2 source;
    private CryptoEngine decryptor;
    private boolean prepared;
    private long position;
    private long startOffset;

    public CryptoSource(DataSource2 source) {
        this.source = source;
    }

    /**
     * Runs on the first decrypted read of this instance only, because prepared is never reset.
     * Only when that read returned fewer than 8192 bytes does it push one cleared 8192-byte pooled
     * block through decrypt at offset 0 and then release the block.
     */
    private void initDecryptor(int r) {
        if (!prepared) {
            prepared = true;
            if (r < 8192) {
                PooledByteBlock byteBuffer = PooledByteBlock.obtainCleared(8192);
                decryptor.decrypt(0, byteBuffer.getData(), 8192);
                byteBuffer.release();
            }
        }
    }

    @Override
    public int readData(byte[] buffer, int offset, int size) throws IOException {
        int r = this.source.read(buffer, offset, size);
        CryptoEngine decryptor = this.decryptor;
        if (r > 0 && decryptor != null) {
            initDecryptor(r);
            // 流读取的情况下,读一部分，解一部分
            r = decryptor.decryptRange(position + startOffset, buffer, offset, r);
            // Advances by the decrypted count, so the next range follows on. For example, after
            // opening at 4096, a 100-byte read makes the next range start at 4196.
            position += r;
        }
        return r;
    }

    @Override
    public boolean openSource(long position) throws IOException {
        if (position < 0) {
            logger.log("Error: Decrypt media data failed : " + position);
        }
        if (!source.open(position)) {
            logger.log("Failed to open " + position);
            return false;
        }
        // A negative position is still passed to the wrapped source, but it counts as 0 for
        // decryption offsets.
        if (position < 0) {
            position = 0;
        }
        this.decryptor = new CryptoEngine();
        this.position = 0;
        this.startOffset = position;
        return true;
    }

    @Override
    public void onClose() throws IOException {
        this.source.close();
        if (this.decryptor != null) {
            this.decryptor.close();
        }
        this.decryptor = null;
    }

    @Override
    public void onContentSizeSet(long size) {
        super.onContentSizeSet(size);
        this.source.setContentSize(size);
    }

    @Override
    public long getLength() {
        return this.source.getSize();
    }

    @Override
    public DataSource2 copy() {
        return new CryptoSource(source.duplicate());
    }
}
