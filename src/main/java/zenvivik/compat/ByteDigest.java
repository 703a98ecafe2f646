/*
 * Digest contract: feed bytes singly or by range, write the result with doFinal, and reset for
 * reuse.
 */
package zenvivik.compat;

public interface ByteDigest {
    void updateByte(byte in);

    void update(byte[] in, int inOff, int len);

    int doFinal(byte[] out, int outOff);

    String getAlgorithmName();

    int getDigestSize();

    void reset();
}
