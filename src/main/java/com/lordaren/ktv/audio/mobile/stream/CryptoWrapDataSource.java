/*
 * Wraps another DataSource and decrypts each chunk in place right after it is read. A CryptoEngine
 * is created per open, and each chunk is keyed by its absolute stream position, found from the
 * open position plus the bytes returned so far. close shuts the upstream, then the engine, and
 * resets the counters. Upstream response headers are logged after open and after a failed read.
 */
package com.lordaren.ktv.audio.mobile.stream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.CryptoEngine;
import privinix.support.buffer.PooledByteBlock;

public class CryptoWrapDataSource implements DataSource {

    /**
     * Gives every created source its own upstream from the wrapped factory.
     */
    public static class CryptoWrapDataSourceFactory implements DataSource.Factory {

        private Factory upstreamFactory;

        public CryptoWrapDataSourceFactory(Factory upstreamFactory) {
           this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new CryptoWrapDataSource(upstreamFactory.createDataSource());
        }
    }

    private static final TagLogger LOG = new TagLogger("CryptoWrapDataSource");

    private final DataSource upstream;
    /**
     * Exists only between open and close; read relies on it being set.
     */
    private CryptoEngine decryptor;
    /**
     * The DataSpec position at open. Together with bytesReadTotal it gives the absolute offset of
     * the next chunk.
     */
    private long startPosition;
    private long bytesReadTotal;
    /**
     * Not reset by close or open, so the probe in decryptHeader runs at most once per instance.
     */
    private boolean headerInitialized = false;

    public CryptoWrapDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    /**
     * On the first chunk smaller than 8192 bytes, decrypts an 8192-byte pooled block at position
     * 0. The block is released without its output being read; a first chunk of 8192 bytes or more
     * skips this.
     */
    private void decryptHeader(int headerLength) {
        if (headerInitialized) {
            return;
        }
        headerInitialized = true;
        int maxProbeBlockSize = 8192;
        if (headerLength >= maxProbeBlockSize) {
            return;
        }
        PooledByteBlock pooledByteBlock = PooledByteBlock.obtainCleared(maxProbeBlockSize);
        decryptor.decrypt(0L, pooledByteBlock.getData(), maxProbeBlockSize);
        pooledByteBlock.release();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
        if (decryptor != null) {
            decryptor.close();
        }
        decryptor = null;
        startPosition = 0;
        bytesReadTotal = 0;
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        LOG.log("open:" + dataSpec.toString());
        decryptor = new CryptoEngine();
        // Recorded before the upstream opens, so the first read is decrypted at the requested
        // offset. For example, opening at 1000 and reading 300 bytes puts the next chunk at 1300.
        startPosition = dataSpec.position;
        bytesReadTotal = 0;
        long res = this.upstream.open(dataSpec);
        StringBuilder messageBuilder = new StringBuilder();
        // Logs each header name with its value list, for diagnostics only; the result of open is
        // returned unchanged.
        Map<String, List<String>> responseHeader = this.upstream.getResponseHeaders();
        messageBuilder.append("open -> \n");
        Set<String> headerNames = responseHeader.keySet();
        for (String headerName : headerNames) {
            messageBuilder.append(headerName);
            messageBuilder.append(":");
            messageBuilder.append(responseHeader.get(headerName).toString());
            messageBuilder.append("\n");
        }
        LOG.log(messageBuilder.toString());
        return res;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        try {
            int bytesRead = this.upstream.read(bytes, offset, length);
            if (bytesRead > 0) {
                // Taken before the total advances, so it is the offset of the first byte in this
                // chunk.
                long position = startPosition + bytesReadTotal;
                decryptHeader(bytesRead);
                // The count returned by decryptRange replaces the upstream count, both for the
                // caller and for the running total.
                bytesRead = decryptor.decryptRange(position, bytes, offset, bytesRead);
                bytesReadTotal += bytesRead;
            }
            return bytesRead;
        } catch (IOException e) {
            StringBuilder messageBuilder = new StringBuilder();
            Map<String, List<String>> responseHeader = this.upstream.getResponseHeaders();
            messageBuilder.append("read -> \n");
            Set<String> headerNames = responseHeader.keySet();
            for (String headerName : headerNames) {
                messageBuilder.append(headerName);
                messageBuilder.append(":");
                messageBuilder.append(responseHeader.get(headerName).toString());
                messageBuilder.append("\n");
            }
            LOG.log(messageBuilder.toString());
            throw e;
        }
    }
}
