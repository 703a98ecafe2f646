/*
 * Holds a permutation of 0..n-1 in elements, built as the identity, drawn from a SecureRandom,
 * decoded from bytes, or copied from an int array. Constructors taking outside data run
 * isValidPermutation and throw IllegalArgumentException when it fails. toEncoded and the byte[]
 * constructor share one layout: a 4-byte length, then one fixed-width field per element whose
 * width comes from byteWidth(len - 1). equals and hashCode compare element contents.
 */
package zenvivik.compat;

import java.security.SecureRandom;

/*
 * A class representing a permutation vector.
 */

public class SeedData {

    /**
     * Entry i is where i maps to; a valid instance holds each value in 0..length-1 exactly once.
     */
    public int[] elements;

    /*
     * The constructor that create a default permutation, which just the
     * indentity permutation.
     */
    public SeedData(int nelems) {

        if (nelems <= 0) {
            throw new IllegalArgumentException("invalid length");
        }

        elements = new int[nelems];
        for (int i = nelems - 1; i >= 0; i--) {
            // Each slot gets its own index, e.g. nelems 4 gives [0,1,2,3]; the loop direction has
            // no effect.
            elements[i] = i;
        }
    }

    /*
     * The constructor that creates a random permutation.
     */
    public SeedData(int nelems, SecureRandom rand) {

        if (nelems <= 0) {
            throw new IllegalArgumentException("invalid length");
        }

        elements = new int[nelems];
        int[] tmp = new int[nelems];

        for (int i = 0; i < nelems; i++) {
            tmp[i] = i;
        }

        int len = nelems;

        for (int i = 0; i < nelems; i++) {
            // len-- passes the count of still unused values before decrementing it, so for nelems
            // 3 the bounds are 3, 2 and 1.
            final int index = SecureRandomUtil.nextBoundedInt(rand, len--);
            elements[i] = tmp[index];
            // Moves the last unused value into the slot just taken, keeping the unused values
            // packed at the front of tmp; e.g. tmp [0,1,2] with index 0 becomes [2,1,2] with len
            // 2.
            tmp[index] = tmp[len];
        }
    }

    /*
     * The constructor that creates a permutation from its encoded form.
     */
    public SeedData(byte[] b) {

        // At least one byte beyond the 4-byte length is required.
        if (b.length <= 4) {
            throw new IllegalArgumentException("invalid encoding");
        }

        int len = LittleEndian.readInt(b, 0);
        // The width is derived from the largest value, len - 1, exactly as in toEncoded, so an
        // encoding read back uses the same field size.
        int bitLen = BitWidthUtil.byteWidth(len - 1);

        // An exact size match rejects both truncated input and trailing bytes: len elements of
        // width w need 4 + len*w bytes.
        if (b.length != 4 + (len * bitLen)) {
            throw new IllegalArgumentException("invalid encoding");
        }

        elements = new int[len];

        for (int i = 0; i < len; i++) {
            elements[i] = LittleEndian.readIntWithLength(b, 4 + (i * bitLen), bitLen);
        }

        // Well-formed bytes can still carry out-of-range or repeated values, so the decoded array
        // is checked too.
        if (!isValidPermutation(elements)) {
            throw new IllegalArgumentException("invalid encoding");
        }
    }

    /*
     * The constructor that creates a permutation by the specified array.
     */
    public SeedData(int[] elements) {

        if (!isValidPermutation(elements)) {
            throw new IllegalArgumentException("array is not a permutation vector");
        }

        // Stored through IntArrayUtil.copy after the check.
        this.elements = IntArrayUtil.copy(elements);
    }

    public byte[] toEncoded() {

        int len = elements.length;
        int bitLen = BitWidthUtil.byteWidth(len - 1);

        byte[] out = new byte[4 + (len * bitLen)];

        // The element count goes first at offset 0; the fields follow from offset 4, each bitLen
        // bytes wide.
        LittleEndian.writeInt(len, out, 0);

        for (int i = 0; i < len; i++) {
            LittleEndian.writeIntWithLength(elements[i], out, 4 + (i * bitLen), bitLen);
        }

        return out;
    }

    public int[] getElements() {
        return IntArrayUtil.copy(elements);
    }

    /**
     * tmp marks values already seen, so a value that is out of range or repeated fails at once.
     * For example, [0,2,2] fails on the second 2 and [0,3,1] fails on 3 because 3 >= 3.
     */
    public final boolean isValidPermutation(int[] elems) {

        final int len = elems.length;
        final boolean[] tmp = new boolean[len];

        for (int i = 0; i < len; i++) {
            if (elems[i] < 0 || elems[i] >= len || tmp[elems[i]]) {
                return false;
            }
            tmp[elems[i]] = true;
        }

        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SeedData)) {
            return false;
        }
        SeedData that = (SeedData) other;
        // Equality depends only on the element sequence, matching hashCode, which is computed from
        // the same array.
        return IntArrayUtil.areEqual(this.elements, that.elements);
    }

    @Override
    public int hashCode() {
        return Arrays2.hashCode(this.elements);
    }

    @Override
    public String toString() {

        String s = "[" + elements[0];

        for (int i = 1; i < elements.length; i++) {
            s += ", " + elements[i];
        }
        s += "]";

        return s;
    }
}
