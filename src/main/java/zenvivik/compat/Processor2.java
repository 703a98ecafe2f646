/*
 * Callback type with one method that handles a ByteRecord together with its RequestContext.
 */
package zenvivik.compat;

public interface Processor2 {
    void apply(ByteRecord packet, RequestContext context);
}
