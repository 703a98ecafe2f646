package zenvivik.compat;

/**
 * A digest whose output may be as long as the caller asks.
 */
public interface ExtendableOutput extends ByteDigest {
    /**
     * Writes outLen bytes of output and resets.
     */
    int finish(byte[] out, int outOff, int outLen);

    default int doFinal(byte[] out, int outOff, int outLen) {
        return finish(out, outOff, outLen);
    }
}
