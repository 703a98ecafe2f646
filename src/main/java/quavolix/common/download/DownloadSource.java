/*
 * Base for a download's data endpoint, with start, resume, write and finish hooks that do nothing
 * by default. Subclasses must supply readChunk, which readNextChunk simply calls, and getFile
 * returns null unless overridden.
 */
package quavolix.common.download;

import java.io.File;
import java.io.IOException;

public abstract class DownloadSource {

    public DownloadSource() {
        super();
    }

    public void onStart(DownloadRequest request) throws Exception {
    }

    public abstract int readChunk() throws IOException;
    public void onResume(DownloadRequest request, long resumePosition) throws IOException {
    }
    public void writeChunk(byte[] buffer, int offset, int length) throws IOException {
    }
    public void onFinished(boolean success) throws IOException {
    }
    public int readNextChunk() throws IOException {
        return readChunk();
    }
    public File getFile() {
        return null;
    }
}
