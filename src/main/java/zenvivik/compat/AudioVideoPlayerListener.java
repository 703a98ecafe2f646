package zenvivik.compat;

/**
 * What the karaoke player listens to on its AudioVideoPlayer.
 */
public interface AudioVideoPlayerListener extends PlayerEventListener {
}
