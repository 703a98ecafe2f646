package privinix.support.audio.utils;

/**
 * Whether the song's audio has been downloaded in full.
 */
public class AudioDownloadState {
    public boolean downloadDone;
}
