package privinix.support.audio.source;

import java.io.Closeable;

/**
 * The melody a song is scored against, in the scorer's note layout.
 */
public interface MidiSource extends Closeable {
    byte[] readData();

    @Override
    void close();
}
