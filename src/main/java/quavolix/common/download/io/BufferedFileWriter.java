package quavolix.common.download.io;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Buffered file output that can tell how many bytes it holds that are not yet on disk.
 */
public class BufferedFileWriter extends BufferedOutputStream {

    public BufferedFileWriter(File file, int bufferSize, boolean append) throws IOException {
        super(new FileOutputStream(file, append), bufferSize);
    }

    public synchronized int getBufferedSize() {
        return count;
    }
}
