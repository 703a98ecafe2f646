package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static int defaultBufferSize = 4096;

    /**
     * Write the data from the InputStream to the OutputStream
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        StreamUtils.copyWithBuffer(inputStream, outputStream, StreamUtils.defaultBufferSize);
    }

    public static void copyWithBuffer(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        int length;
        byte[] buffer = new byte[bufferSize];
        // Only a negative count ends the loop. A read returning zero just repeats.
        while ((length = inputStream.read(buffer, 0, bufferSize)) >= 0) {
            outputStream.write(buffer, 0, length);
        }
    }

    /**
     * Read an complete stream until EOF and return the content as an byte array
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Read an complete stream and return the written bytes.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        StreamUtils.copy(inputStream, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Read the given stream until it is completely filled with the data.
     */
    public static int readFully(InputStream inputStream, byte[] array) throws IOException {
        return StreamUtils.readFullyRange(inputStream, array, 0, array.length);
    }

    /**
     * Read the given range in the stream until it is completely filled with the data.
     */
    public static int readFullyRange(InputStream inputStream, byte[] array, int offs, int len) throws IOException {
        // Returns fewer than len only when the stream ends early, so callers must check the count.
        int n = 0;
        while (n < len) {
            int count = inputStream.read(array, offs + n, len - n);
            if (count < 0) {
                break;
            }
            n += count;
        }
        return n;
    }
}
