package zenvivik.compat;

/**
 * Marks a token that stands for one message delivery.
 */
public interface DataPayload {
}
