/*
 * Serves a byte array as the melody. The array is kept as given, and close drops it, so readData
 * returns null afterwards.
 */
package privinix.support.audio.source;

/**
 * A melody held in memory.
 */
public class ByteNoteSource implements MidiSource {
    private byte[] data;

    public ByteNoteSource(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] readData() {
        return data;
    }

    @Override
    public void close() {
        data = null;
    }
}
