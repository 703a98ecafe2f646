package privinix.support.audio.utils;

/**
 * Whether the accompaniment file has been downloaded in full, and where it is.
 */
public class DownloadState {
    public boolean done;
    public String path;
}
