/*
 * A callback that accepts one string of text per write call.
 */
package zenvivik.compat;

public interface TextSink {
    void write(String text);
}
