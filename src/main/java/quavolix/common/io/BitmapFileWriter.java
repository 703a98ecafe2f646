/*
 * Owns a source stream, a file and three wrapper streams, and closes them all once in close, which
 * finalize also calls. The file is deleted unless keep is set. CopyingInputStream tees every byte
 * read from a source into a ByteArrayOutputStream, so the bytes consumed can be kept after
 * reading.
 */
package quavolix.common.io;

import quavolix.common.utils.ResourceReleaser;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapFileWriter implements Closeable {

    private InputStream stream;
    private File file;

    private CopyingInputStream copyStream;
    private FileInputStream input;
    private FileOutputStream output;

    private boolean keep;
    private boolean closed;

    @Override
    public synchronized void close() throws IOException {
        // The closed flag together with synchronized makes close idempotent. A second call,
        // including the one from finalize, returns before any stream is touched or the file is
        // deleted again.
        if (closed) {
            return;
        }

        closed = true;
        // Wrappers are closed before the original stream: the copy first, then output and input,
        // and stream last.
        ResourceReleaser.closeQuietly(copyStream);
        ResourceReleaser.closeQuietly(output);
        ResourceReleaser.closeQuietly(input);
        ResourceReleaser.closeQuietly(stream);
        // With keep false the file is treated as temporary and removed on close.
        if(!keep) {
            ResourceReleaser.deleteQuietly(file);
        }
    }

    @Override
    public final void finalize() throws Throwable {
        close();
    }

    public static class FormatErrorException extends Exception {}
    public static class FileErrorException extends Exception {
        public FileErrorException(String message) {
            super(message);
        }
    }
    public static class BitmapErrorException extends Exception {
        public BitmapErrorException(String message) {
            super(message);
        }
    }

    public static class CopyingInputStream extends InputStream {
        private InputStream source;
        private ByteArrayOutputStream copy;

        public CopyingInputStream(InputStream source, ByteArrayOutputStream copy) {
            this.source = source;
            this.copy = copy;
        }

        @Override
        public void close() throws IOException {
            // Closes only the copy buffer. The source stays open and must be closed by its owner.
            ResourceReleaser.closeQuietly(copy);
        }

        @Override
        public int read() throws IOException {
            int result = this.source.read();
            // -1 marks end of stream and is not copied. Otherwise the value is written as one
            // byte, e.g. 255 becomes 0xFF.
            if (result != -1) {
                this.copy.write((byte)result);
            }
            return result;
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            int count = this.source.read(buffer);
            // Copies only the bytes actually read; a return of -1 or 0 copies nothing.
            if (count > 0) {
                this.copy.write(buffer, 0, count);
            }
            return count;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            int result = this.source.read(buffer, offset, count);
            if (result > 0) {
                // Copies from the same offset the source filled, e.g. offset 4 and result 10 copy
                // buffer[4] to buffer[13].
                this.copy.write(buffer, offset, result);
            }
            return result;
        }
    }
}
