package zenvivik.compat;

/**
 * One seek of the player, kept for the log: where to, of which song, and whether it was an
 * automatic audio/video adjustment.
 */
public class SeekPosition {
    private final long position;
    private final String song;
    private final boolean autoAdjust;

    public SeekPosition(long position, String song, boolean autoAdjust) {
        this.position = position;
        this.song = song;
        this.autoAdjust = autoAdjust;
    }

    @Override
    public String toString() {
        return song + ":" + position + (autoAdjust ? "(auto)" : "");
    }
}
