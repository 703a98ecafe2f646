/*
 * Writes one HTTP response for a byte range of a registered LocalHttpRequest's data straight to an
 * output stream. The constructor looks the request up by key and takes a source from it, which
 * also counts toward that request's burst counter. writeResponse answers 403 when there is no
 * source, when the writer is closed, or when the burst count is above five. Otherwise it opens the
 * source at the offset, writes headers from buildHeader, and then copies the data in 8192-byte
 * blocks. The copy ends when the data runs out or the writer or source is closed.
 */
package privinix.support.server.proxy;

import android.util.Log;

import quavolix.common.utils.Logger;
import quavolix.common.utils.Logger.LogBuilder;
import quavolix.common.utils.ResourceReleaser;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import privinix.support.buffer.PooledByteBlock;
import privinix.support.datasource.DataSource2;

final class StreamWriter implements Closeable {
    private static final LogBuilder logger = Logger.newBuilder("HttpRequestProcessor");

    private LocalHttpRequest localRequest;
    private DataSource2 source;

    private boolean closed = false;

    public StreamWriter(String cacheKey) {
        this.localRequest = LocalHttpRequest.lookup(cacheKey);
        // A null source here means the key is not registered, and writeResponse then answers 403.
        this.source = localRequest != null ? localRequest.getSource() : null;
    }

    private String buildHeader(long offset) {
        long size = source.getSize();
        long restSize = size - offset;

        StringBuilder response = new StringBuilder();
        // 416 is sent only when the size is known (above zero) and the offset is past it.
        if (size > 0 && offset > size) {
            response.append("HTTP/1.1 416 Range Not Satisfiable\n");
            response.append(format("Content-Range: bytes */%d\n", size));
            response.append("Content-Length: 0\n");
        } else {
            response.append(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\n"
                    : "HTTP/1.1 200 OK\n");
            if (size > 0) {
                response.append(restSize > 0 ? format("Content-Length: %d\n", restSize) : "");
                response.append(size > 0 && offset > 0 ? format("Content-Range: bytes %d-%d/%d\n", offset, size - 1, size) : "");
            } else {
                if (offset > 0) {
                    response.append(format("Content-Range: bytes %d-%d/*\n", offset, offset + 65536L));
                }
            }
        }
        response.append("Accept-Ranges: bytes\n");
        response.append(format("Content-Type: %s\n", "application/octet-stream"));
        // A blank line ends the header block.
        response.append("\n");
        return response.toString();
    }

    private String format(String template, Object... args) {
        return String.format(Locale.US, template, args);
    }

    public final void writeResponse(OutputStream out, long offset) throws IOException {
        if (source == null || closed) {
            // A bare status line with no headers; the output is then closed and no body follows.
            out.write("HTTP/1.1 403 Forbidden\n".getBytes("UTF-8"));
            out.flush();
            logger.log("processRequest ignore source = " + source + ","
                    + "isClosed = " + closed);
            ResourceReleaser.closeQuietly(out);
            return;
        }

        int x = localRequest.getRecentCount();
        logger.log("processRequest.open " + offset + " starting " + x);
        // Refuse requests that arrive too quickly in succession.
        if (x > 5) {
            logger.log("ignore open : too fast request");
            out.write("HTTP/1.1 403 Forbidden\n".getBytes("UTF-8"));
            out.flush();
            ResourceReleaser.closeQuietly(out);
            return;
        }

        // If the open fails, the output is closed without any status line being written.
        if (!source.open(offset) || closed) {
            logger.log("ignore open this.source is empty");
            ResourceReleaser.closeQuietly(out);
            return;
        }

        logger.log("processRequest.open " + offset + " success");

        long totalSize = 0;
        long size = source.getSize();
        String respHeader = buildHeader(offset);
        logger.log("processRequest.write header = " + respHeader + ", size=" + size);
        out.write(respHeader.getBytes("utf-8"));
        out.flush();

        // Pooled buffer; it is returned to the pool in finally, even when a write throws.
        PooledByteBlock byteBlock = PooledByteBlock.obtainCleared(8192);
        try {
            // Stops on a negative read, once the source is closed, or once close() is called.
            // A zero-byte read just tries again.
            while (true) {
                int n = source.read(byteBlock.getData(), 0, byteBlock.getCapacity());
                // The bytes just read are dropped if the source or writer was closed during the
                // read.
                if (n < 0 || source.isClosed() || closed) {
                    break;
                }
                if (n > 0) {
                    totalSize += n;
                    out.write(byteBlock.getData(), 0, n);
                    out.flush();
                }
            }
        } finally {
            byteBlock.release();
            logger.log("processRequest.readTotalSize = " + totalSize + ", size=" + size);
        }
    }

    @Override
    public void close() throws IOException {
        // Setting the flag before closing the source makes a running copy loop stop at its next
        // check.
        closed = true;
        Log.e("HttpRequestProcessor", "call close");
        ResourceReleaser.closeQuietly(source);
    }
}
