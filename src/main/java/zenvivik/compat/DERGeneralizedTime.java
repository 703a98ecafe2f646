/*
 * GeneralizedTime subclass that encodes under universal tag 24 using a normalized copy of its
 * text. getDERTime computes that copy on every call. Both encode and encodedLength call it, so the
 * written bytes and the reported length come from the same normalization.
 */
package zenvivik.compat;

import java.io.IOException;
import java.util.Date;

import org.bouncycastle.util.Strings;

public class DERGeneralizedTime
    extends GeneralizedTime
{
    public DERGeneralizedTime(String time)
    {
        super(time);
    }

    public DERGeneralizedTime(
        Date          time)
    {
        super(time);
    }

    public DERGeneralizedTime(
        byte[]    bytes) 
    {
        super(bytes);
    }

    // pads missing minutes and seconds and trims trailing zeros of the fraction
    public final byte[] getDERTime() {
        // Only values ending in 'Z' are normalized. Any other value is returned unchanged as the
        // internal array itself, so callers must not modify the result.
        if (this.contents[this.contents.length - 1] == 'Z') {
            if (!hasMinutes()) {
                // When minutes are absent, the 'Z' is dropped and "0000Z" is appended; for
                // example, "YYYYMMDDHHZ" becomes "YYYYMMDDHH0000Z", four bytes longer.
                byte[] newBytes = new byte[this.contents.length + 4];

                System.arraycopy(this.contents, 0, newBytes, 0, this.contents.length - 1);

                System.arraycopy(Strings.toByteArray("0000Z"), 0, newBytes, this.contents.length - 1, 5);

                return newBytes;
            }

            if (!hasSeconds()) {
                byte[] newBytes = new byte[this.contents.length + 2];

                System.arraycopy(this.contents, 0, newBytes, 0, this.contents.length - 1);

                System.arraycopy(Strings.toByteArray("00Z"), 0, newBytes, this.contents.length - 1, 3);

                return newBytes;
            }

            if (hasFractionalSeconds()) {
                // Scans back over trailing '0's, starting from the byte before 'Z'. ".500Z"
                // becomes ".5Z". ".000Z" reaches the '.', so the point is dropped too and 'Z'
                // follows the seconds directly.
                int index = this.contents.length - 2;
                while (index > 0 && this.contents[index] == '0') {
                    index--;
                }

                if (this.contents[index] == '.') {
                    byte[] newBytes = new byte[index + 1];
                    System.arraycopy(this.contents, 0, newBytes, 0, index);
                    newBytes[index] = (byte)'Z';
                    return newBytes;
                } else {
                    byte[] newBytes = new byte[index + 2];
                    System.arraycopy(this.contents, 0, newBytes, 0, index + 1);
                    newBytes[index + 1] = (byte)'Z';
                    return newBytes;
                }
            }
        } else {
            return this.contents;
        }
        // A Z-terminated value with whole seconds and no fraction needs no change.
        return this.contents;
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 24, getDERTime());
    }

    @Override
    public int encodedLength(boolean withTag) {
        return AsnOutputStream.totalLength(withTag, getDERTime().length);
    }

    @Override
    public Asn1Primitive toDERObject()
    {
        return this;
    }

    @Override
    public Asn1Primitive toDLObject()
    {
        return this;
    }
}
