/*
 * Compresses the first len bytes of data with java.util.zip.Deflater and writes them to a file as
 * a four-byte length followed by the compressed bytes, replacing any file already there.
 */
package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressedFileWriter {

    /**
     * buf is only scratch space for each deflate call and must be non-empty for the loop to make
     * progress.
     */
    public static void writeDeflated(File file, byte[] data, int len, byte[] buf) throws IOException {
        if (file.exists()) {
            file.delete();
        }

        DataOutputStream dos = null;
        ByteArrayOutputStream bos = null;

        Deflater def = null;

        try {
            dos = new DataOutputStream(new FileOutputStream(file));
            def = new Deflater();
            def.reset();

            def.setInput(data, 0, len);
            // finish() marks the input as complete, so the loop below drains all output, including
            // the stream's end, before finished() turns true.
            def.finish();

            bos = new ByteArrayOutputStream();
            while (!def.finished()) {
                int deflated = def.deflate(buf, 0, buf.length);
                bos.write(buf, 0, deflated);
            }

            byte[] deflated = bos.toByteArray();

            // DataOutputStream writes the length high byte first, so a reader can size its buffer
            // before inflating.
            dos.writeInt(deflated.length);
            dos.write(deflated);

        } finally {
            // Runs even when writing throws: the streams are closed, then end() frees the
            // deflater's native memory.
            closeQuietly(dos, bos);
            if (null != def) {
                def.end();
            }
        }
    }

    /**
     * Closes each non-null argument in turn, printing and swallowing any exception so the later
     * ones still get closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }

        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
