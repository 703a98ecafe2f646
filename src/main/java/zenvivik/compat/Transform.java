/*
 * Byte-array transform contract: process turns input into output; finish writes output.
 */
package zenvivik.compat;

public interface Transform
{
    int process(byte[] input, byte[] output, boolean flag);

    void finish(byte[] output);
}
