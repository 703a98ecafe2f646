/*
 * Digest engine that passes 64 as the first DigestBase argument, along with the size and seed.
 */
package zenvivik.compat;

public class Sized64Engine extends DigestBase {

    public Sized64Engine(int digestSize, ByteSourceProvider baseSeed) {

        super(64, digestSize, baseSeed);
    }
}
