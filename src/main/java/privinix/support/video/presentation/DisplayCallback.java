package privinix.support.video.presentation;

/**
 * Told about the displays DisplayFactory finds.
 */
public interface DisplayCallback {
}
