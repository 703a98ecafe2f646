package privinix.support.audio.score;

/**
 * Where a ScoreCompetitor hands its sung audio. Nothing in this program consumes it, so the audio
 * goes no further.
 */
public final class AudioDispatcher {
    private static final AudioDispatcher INSTANCE = new AudioDispatcher();

    private AudioDispatcher() {
    }

    public static AudioDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(byte[] data, int offset, int length) {
    }
}
