/*
 * Declares feeding a byte range to a digest and restoring from a Marker.
 */
package zenvivik.compat;

import org.bouncycastle.crypto.DataLengthException;

public interface DigestUpdater
{
    int update(byte[] data, int offset, int length) throws DataLengthException, IllegalArgumentException;

    void restore(Marker marker);
}
