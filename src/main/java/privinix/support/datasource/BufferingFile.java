package privinix.support.datasource;

import java.io.File;

/**
 * A media file that may still be growing while it is read. While it is buffering, readers wait
 * for more bytes at its end instead of treating the end as final.
 */
public class BufferingFile extends File {
    private volatile boolean buffering = true;
    private volatile boolean snapshot = false;

    public BufferingFile(String path) {
        super(path);
    }

    public boolean isBuffering() {
        return buffering;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    /**
     * A snapshot is a fixed copy that never grows, whatever its buffering flag says.
     */
    public boolean isSnapshot() {
        return snapshot;
    }
}
