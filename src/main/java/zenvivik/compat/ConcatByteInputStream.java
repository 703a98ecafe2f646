/*
 * Reads two byte ranges back to back as one stream: sLen bytes of start from sOff, then eLen bytes
 * of end from eOff, then end of stream. Both arrays are cloned at construction, and position
 * counts the bytes already returned.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.InputStream;

public class ConcatByteInputStream extends InputStream {

    public byte[] start = null;

    public byte[] end = null;

    public int sOff = 0;

    public int eOff = 0;

    public int position = 0;

    public int sLen = 0;

    public int eLen = 0;

    public ConcatByteInputStream(byte[] start, int offset1, int startLen, byte[] end, int offset2, int endLen) {
        this.start = start.clone();
        this.end = end.clone();
        this.sOff = offset1;
        this.eOff = offset2;
        this.sLen = startLen;
        this.eLen = endLen;
    }

    @Override
    public int read() throws IOException {
        int v;

        // With sLen = 3 and eLen = 2, positions 0 to 2 read from start, position 4 reads end[eOff
        // + 1], and position 5 returns -1 without advancing.
        if (position < sLen) {
            v = start[sOff + position];
        } else if (position < sLen + eLen) {
            v = end[eOff + position - sLen];
        } else {
            return -1;
        }
        // Java bytes are signed, so 0xFF would come back as -1 and look like end of stream. Adding
        // 256 maps it to 255, which keeps results in 0 to 255.
        if (v < 0) v += 256;

        position++;
        return v;
    }
}
