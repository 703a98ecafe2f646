package zenvivik.compat;

/**
 * A request the analytics client would send.
 */
public class NetworkRequest {
}
