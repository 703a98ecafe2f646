/*
 * How a download attempt ended, carried by the Event that ends it.
 */
package quavolix.common.download.core;

public enum EventType {
    SUCCESS,
    FAIL,
    CANCEL,
    PAUSE
}
