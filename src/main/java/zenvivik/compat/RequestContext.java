package zenvivik.compat;

/**
 * The request a Processor2 handles a packet for.
 */
public interface RequestContext {
}
