/*
 * Polynomial given by an int array of exponents, stored through Arrays2.cloneInts and handed out
 * the same way; equality and hashing use the array contents.
 */
package zenvivik.compat;

public class IntVector implements org.bouncycastle.math.field.Polynomial {
    public final int[] elements;

    public IntVector(int[] array) {
        elements = Arrays2.cloneInts(array);
    }

    @Override
    public int[] getExponentsPresent() {
        return Arrays2.cloneInts(elements);
    }

    @Override
    public int getDegree() {
        // The degree is simply the last entry, so exponents must be listed with the highest last:
        // {0, 1, 4} has degree 4.
        return elements[elements.length - 1];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IntVector)) {
            return false;
        }

        IntVector rhs = (IntVector) other;

        return Arrays2.equalInts(elements, rhs.elements);
    }

    @Override
    public int hashCode() {
        return Arrays2.hashInts(elements);
    }
}
