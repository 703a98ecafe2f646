/*
 * Converts bytes to and from a crypt-style 64-character text form with no padding. encode packs
 * every three bytes into a 24-bit value and hands it to encodeChars, which emits six bits per
 * character starting from the low end. decode reverses this, with decodeChars mapping each
 * character back to its ALPHABET index and packing the first character into the lowest bits. A
 * trailing group of one or two bytes becomes two or three characters.
 */
package zenvivik.compat;

public class Base642 {

    /**
     * The index order must match decodeChars, which maps '.' and any character outside this table
     * to 0, '/' to 1, digits to 2–11, uppercase letters to 12–37 and lowercase letters to 38–63,
     * so the two must change together.
     */
    public static final char[] ALPHABET = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            .toCharArray();
    /**
     * Encodes bytes as text over {@link #ALPHABET}, four characters for every three bytes.
     *
     * @param binaryData bytes to encode.
     * @return the encoded text.
     */
    public static String encode( byte[] binaryData ) {
        int iLen = binaryData.length;

        // This is only a capacity hint: with no padding, 4 bytes give 6 characters, fewer than the
        // 8 reserved.
        int oLen = ( ( iLen + 2 ) / 3 ) * 4;

        StringBuffer oBuf = new StringBuffer( oLen );

        int ip = 0;

        for ( ; iLen >= 3; iLen -= 3 ) {
            // The first byte goes into bits 16–23 and the third into bits 0–7.
            oBuf.append( encodeChars( ( binaryData[ip] & 0xff ) << 16 | ( binaryData[ip + 1] & 0xff ) << 8 | binaryData[ip + 2] & 0xff, 4 ) );
            ip += 3;
        }
        if ( iLen == 2 ) {
            oBuf.append( encodeChars( ( binaryData[ip] & 0xff ) << 8 | binaryData[ip + 1] & 0xff, 3 ) );
        }
        if ( iLen == 1 ) {
            oBuf.append( encodeChars( binaryData[ip] & 0xff, 2 ) );
        }
        return oBuf.toString();
    }

    public static byte[] decode( String data ){
        byte[] oData;
        byte[] iData;

        // getBytes uses the platform default charset.
        iData = data.getBytes();

        int oDataLen, inLength;
        inLength = iData.length;

        // This is the floor of three quarters: 4 characters give 3 bytes, 3 give 2 and 2 give 1; a
        // lone trailing character yields no byte and no branch below handles it.
        oDataLen = ( inLength * 3 ) / 4;

        oData = new byte[oDataLen];

        int iStart = 0;
        int oStart = 0;
        long data0;

        while ( inLength >= 4 ) {
            data0 = decodeChars( iData, iStart, 4 );
            // The first character holds the lowest bits, so the lowest byte goes to the last slot
            // of the group; for "z1", decodeChars gives 63 + (3 << 6) = 255, which becomes the
            // single byte 0xFF.
            for ( int j = 2; j >= 0; j -- ) {
                oData[oStart + j] = (byte) ( data0 & 0xff );
                data0 >>= 8;
            }
            inLength = inLength - 4;
            iStart = iStart + 4;
            oStart = oStart + 3;
        }

        if ( inLength == 3 ) {
            data0 = decodeChars( iData, iStart, 3 );
            for ( int j = 1; j >= 0; j -- ) {
                oData[oStart + j] = (byte) ( data0 & 0xff );
                data0 >>= 8;
            }
        }
        if ( inLength == 2 ) {
            data0 = decodeChars( iData, iStart, 2 );
            for ( int j = 0; j >= 0; j -- ) {
                oData[oStart + j] = (byte) ( data0 & 0xff );
                data0 >>= 8;
            }
        }
        return oData;
    }


    public static final long decodeChars( byte[] buf, int offset, int len ) {
        long lval = 0;
        int shift = 0;
        while ( len > 0 ) {
            len --;
            long chh = 0;
            long value = buf[offset++];
            if ( value == 47 ) {
                chh = 1;
            }
            if ( value >= 48 && value <= 57 ) {
                chh = ( value + 2 ) - 48;
            } else if ( value >= 65 && value <= 90 ) {
                chh = ( value + 12 ) - 65;
            } else if ( value >= 97 && value <= 122 ) {
                chh = ( value + 38 ) - 97;
            }
            lval += ( chh << shift );
            shift += 6;
        }
        return lval;
    }

    public static final String encodeChars( long lval, int len ) {
        StringBuffer oBuf = new StringBuffer( len );

        while ( len > 0 ) {
            len --;
            // The low six bits are emitted first; for the byte 0xFF, 255 & 63 = 63 gives 'z', then
            // 255 >> 6 = 3 gives '1'.
            int c = (int) ( 0x3f & lval );
            oBuf.append( ALPHABET[c] );
            lval >>= 6;
        }
        return oBuf.toString();
    }



}
