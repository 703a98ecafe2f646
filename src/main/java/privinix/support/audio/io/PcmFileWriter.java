/*
 * Contract for a closeable PCM file writer with millisecond seeking, an optional chunk encryptor
 * and an optional message-handler mode. It also nests the encryptor callback and a base class for
 * writers that place bytes at explicit positions in a RandomAccessFile.
 */
package privinix.support.audio.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public interface PcmFileWriter extends Closeable {

    void enableHandler();

    void seek(long ms);

    void setEncryptor(AudioEncryptor audioEncryptor);

    void setLogEnabled(boolean enabled);

    void write(byte[] data, int start, int length) throws Throwable;

    File getTargetFile();

    @Override
    void close() throws IOException;

    public static interface AudioEncryptor {

        /**
         * AudioPcmFile treats a positive result as success and then writes the buffer passed in,
         * so it is expected to be changed in place.
         */
        int encrypt(int startPosition, byte[] data, int length);
    }

    abstract static class PcmRandomWriter {

        public final RandomAccessFile file;

        public PcmRandomWriter(RandomAccessFile file) {

            this.file = file;
        }


        /**
         * Takes a byte position, not a time.
         */
        public abstract void seek(int startPosition) throws IOException;

        public abstract void write(byte[] data, int start, int length) throws IOException;
    }
}
