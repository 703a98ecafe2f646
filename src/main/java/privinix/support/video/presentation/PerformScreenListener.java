package privinix.support.video.presentation;

/**
 * A view on a performance (second) screen that PerformScreenManager keeps track of.
 */
public interface PerformScreenListener {
}
