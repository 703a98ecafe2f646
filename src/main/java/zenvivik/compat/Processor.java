package zenvivik.compat;

import org.bouncycastle.crypto.DataLengthException;

/**
 * Processes bytes from an input buffer into an output buffer.
 */
public interface Processor {
    /**
     * Output size reported by the implementation. Callers can use it to size dest past destOff.
     */
    int getOutputSize();

    /**
     * Process bytes from a passed in array.
     *
     * @param src       the input buffer holding the data.
     * @param inOff     the offset in the input buffer where the data starts.
     * @param dest      the output buffer the processed bytes go into.
     * @param destOff the offset into the output byte array the processed data starts at.
     */
    int processBytes(byte[] src, int inOff, byte[] dest, int destOff) throws DataLengthException, IllegalStateException;
}
