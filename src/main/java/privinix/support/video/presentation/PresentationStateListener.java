package privinix.support.video.presentation;

/**
 * Told when a presentation fragment is resumed (1) or paused (2).
 */
public interface PresentationStateListener {
    void onStateChanged(int state);
}
