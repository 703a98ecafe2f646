package quavolix.support.log;

/**
 * Raised when the mapped log buffer can take no more bytes and must be flushed.
 */
public class MapBufferFulledException extends Exception {
}
