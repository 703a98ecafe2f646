/*
 * Decodes UTF-8 bytes into UTF-16 chars using two tables built once in the static initializer.
 * lookupTable gives a lead byte's starting state and payload bits, and transitionTable gives the
 * next state from a state plus a continuation byte's high nibble. decode returns the count of
 * chars written, with empty input giving 0. It returns -1 for malformed or truncated input, or
 * when outValue is too small.
 */
package zenvivik.compat;

public class Utf8Decoder {

    public static final short[] lookupTable = new short[128];
    public static final byte[] transitionTable = new byte[112];

    /**
     * Both bounds are inclusive, so fill(a, 8, 11, v) sets four entries.
     */
    public static void fill(byte[] array, int start, int end, byte value) {
        for (int i = start; i <= end; i++) {
            array[i] = value;
        }
    }

    static {
        // Holds one class per lead-byte low seven bits and is used only to build lookupTable; each
        // class indexes mask and initialState.
        byte[] tmpLookupTable = new byte[128];

        fill(tmpLookupTable, 0x00, 0x0f, (byte) 1);
        fill(tmpLookupTable, 0x10, 0x1f, (byte) 2);
        fill(tmpLookupTable, 0x20, 0x3f, (byte) 3);
        fill(tmpLookupTable, 0x40, 0x41, (byte) 0);
        fill(tmpLookupTable, 0x42, 0x5f, (byte) 4);
        fill(tmpLookupTable, 0x60, 0x60, (byte) 5);
        fill(tmpLookupTable, 0x61, 0x6c, (byte) 6);
        fill(tmpLookupTable, 0x6d, 0x6d, (byte) 7);
        fill(tmpLookupTable, 0x6e, 0x6f, (byte) 6);
        fill(tmpLookupTable, 0x70, 0x70, (byte) 8);
        fill(tmpLookupTable, 0x71, 0x73, (byte) 9);
        fill(tmpLookupTable, 0x74, 0x74, (byte) 10);
        fill(tmpLookupTable, 0x75, 0x7f, (byte) 0);

        // States are multiples of 16 added to a high nibble from 0 to 15, so 112 slots hold seven
        // states. -2 (~1) is the error state, and -1 (~0) ends a complete sequence.
        fill(transitionTable, 0, transitionTable.length - 1, (byte) ~1); // ERROR
        fill(transitionTable, 8, 11, (byte) ~0);
        fill(transitionTable, 24, 27, (byte) 0);
        fill(transitionTable, 40, 43, (byte) 16);
        fill(transitionTable, 58, 59, (byte) 0);
        fill(transitionTable, 72, 73, (byte) 0);
        fill(transitionTable, 89, 91, (byte) 16);
        fill(transitionTable, 104, 104, (byte) 16);

        byte[] mask = new byte[] { 0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7 };
        byte[] initialState = new byte[] { -2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96 };

        for (int i = 0; i < 128; i++) {
            byte tableValue = tmpLookupTable[i];
            int firstValueByte = (i & mask[tableValue & 0xff]);
            // Each entry packs the initial state in its low byte and the masked lead-byte bits
            // above it; a -2 state sign-extends, so the whole entry becomes -2 and marks the lead
            // byte invalid.
            lookupTable[i] = (short) ((initialState[tableValue] | (firstValueByte << 8)));
        }

    }

    public static int decode(byte[] inValue, char[] outValue) {
        int b, valueIndex = 0, code_point, state, charIndex = 0;
        while (charIndex < inValue.length) {
            if ((b = inValue[charIndex++]) >= 0) {
                if (valueIndex >= outValue.length) {
                    return -1;
                }
                outValue[valueIndex++] = (char) b;
            } else {
                int unicodePos = (b & 0x7f);
                short entry = lookupTable[unicodePos];
                // upper bits hold the lead byte's payload, the low byte the first state
                code_point = entry >>> 8;
                state = (byte) entry;

                while (state >= 0) {
                    if (charIndex >= inValue.length) {
                        return -1;
                    }
                    b = inValue[charIndex++];
                    code_point <<= 6;
                    code_point |= b & 0x3f;
                    // Example: bytes 0xC3 0xA9 start in state 0 with payload 3. 0xA9 makes
                    // code_point 0xE9, and transitionTable[10] is -1, which ends the loop.
                    state = transitionTable[state + ((b & 0xff) >>> 4)];
                }
                if (state == -2) {
                    return -1; // transition to the error state
                }
                if (code_point <= 0xffff) {
                    if (valueIndex >= outValue.length) {
                        return -1;
                    }
                    outValue[valueIndex++] = (char) code_point;
                } else {
                    if (valueIndex >= outValue.length - 1) {
                        return -1;
                    }
                    outValue[valueIndex++] = (char) ((code_point >>> 10) + 0xd7c0);
                    outValue[valueIndex++] = (char) ((code_point & 0x3ff) | 0xdc00);
                }
            }
        }
        return valueIndex;
    }
}
