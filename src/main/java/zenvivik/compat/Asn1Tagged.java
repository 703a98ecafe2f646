/*
 * Holds a SET's elements as an array of Factory values, plus an isSorted flag that records whether
 * the array is already in DER order. The constructors and getInstance overloads build it from one
 * element, an element list, an array, a tagged object or raw bytes. toDERObject sorts a copy only
 * when the flag is false, and asn1Equals compares two sets element by element in that DER order.
 * sort fixes that order by encoding each element once with DerOutputStream and comparing the
 * encodings as unsigned bytes.
 */
package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

/**
 * SET (universal tag 17, constructed): an unordered collection of elements. DER writes the
 * elements sorted by their DER encodings; other forms keep the given order.
 */
public abstract class Asn1Tagged extends Asn1Primitive {
    /**
     * Kept in the order the constructor left it; when isSorted is false, toDERObject sorts a clone
     * rather than this array.
     */
    public final Factory[] elements;
    /**
     * True when the array is known to be in DER order; a set of zero or one element counts as
     * sorted because its order cannot differ.
     */
    public final boolean isSorted;

    public static Asn1Tagged getInstance(Object obj) {
        // A null argument comes back as null, and a value that already is this type is returned
        // unchanged.
        if (obj == null || obj instanceof Asn1Tagged) {
            return (Asn1Tagged) obj;
        }
        // A Factory whose createInstance yields something other than this type falls through to
        // the exception at the end.
        if (obj instanceof Factory) {
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof Asn1Tagged) {
                return (Asn1Tagged) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                // The bytes are parsed and the result goes through this method again; a parse
                // error becomes an IllegalArgumentException carrying its message.
                return getInstance(fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct set from byte[]: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    /**
     * The set inside a tagged object. Implicit tagging of a value parsed as explicit gives a set
     * of that one value.
     */
    public static Asn1Tagged getInstance(AbstractTaggedObject tagged, boolean explicit) {
        Asn1Primitive base = tagged.getBaseObject(explicit);
        // With implicit tagging the base may have been parsed as a sequence, so its elements are
        // handed to a LargeBitSet with false as the first argument.
        if (base instanceof Asn1Sequence && !explicit) {
            return new LargeBitSet(false, ((Asn1Sequence) base).elements);
        }
        return getInstance(base);
    }

    public Asn1Tagged() {
        this.elements = ElementList.EMPTY_ELEMENTS;
        this.isSorted = true;
    }

    public Asn1Tagged(Factory element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        this.elements = new Factory[]{element};
        this.isSorted = true;
    }

    public Asn1Tagged(ElementList elements, boolean doSort) {
        if (elements == null) {
            throw new NullPointerException("'elements' cannot be null");
        }
        // Sorting only happens for two or more elements, so a shorter list is taken through
        // toExactArray and still flagged as sorted.
        Factory[] array = doSort && elements.size() >= 2 ? elements.nativeArrayFormat() : elements.toExactArray();
        if (doSort && array.length >= 2) {
            sort(array);
        }
        this.elements = array;
        this.isSorted = doSort || array.length < 2;
    }

    public Asn1Tagged(Factory[] elements, boolean doSort) {
        if (elements == null) {
            throw new NullPointerException("'elements' cannot be null");
        }
        Factory[] array = ElementList.cloneOrEmpty(elements);
        if (doSort && array.length >= 2) {
            sort(array);
        }
        this.elements = array;
        this.isSorted = doSort || array.length < 2;
    }

    /**
     * Takes the array as is, with no copy, null check or sort; the caller's flag alone decides
     * whether DER output sorts it later.
     */
    public Asn1Tagged(boolean isSorted, Factory[] elements) {
        this.elements = elements;
        this.isSorted = isSorted || elements.length < 2;
    }

    public Factory getObjectAt(int index) {
        return elements[index];
    }

    public int size() {
        return elements.length;
    }

    public Factory[] toArray() {
        return ElementList.cloneOrEmpty(elements);
    }

    public Enumeration getObjects() {
        return Collections.enumeration(Arrays.asList(elements));
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public Asn1Primitive toDERObject() {
        // When the flag is false a clone is sorted, so this object's own order, which DL output
        // uses, stays as given.
        Factory[] sorted = isSorted ? elements : elements.clone();
        if (!isSorted) {
            sort(sorted);
        }
        return new ArrayBackedSequence(true, sorted);
    }

    @Override
    public Asn1Primitive toDLObject() {
        return new LargeBitSet(isSorted, elements);
    }

    /**
     * Equal when both hold the same elements, compared in DER order.
     */
    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1Tagged)) {
            return false;
        }
        Asn1Tagged that = (Asn1Tagged) other;
        if (that.size() != size()) {
            return false;
        }
        // Both sides are put into DER order first, so {A, B} and {B, A} compare equal.
        Factory[] mine = ((Asn1Tagged) toDERObject()).elements;
        Factory[] theirs = ((Asn1Tagged) that.toDERObject()).elements;
        for (int i = 0; i < mine.length; i++) {
            Asn1Primitive p1 = mine[i].createInstance();
            Asn1Primitive p2 = theirs[i].createInstance();
            // Identical instances skip the deep comparison.
            if (p1 != p2 && !p1.asn1Equals(p2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Order-independent, to agree with asn1Equals.
        int hc = elements.length;
        for (Factory element : elements) {
            // For two elements whose values hash to 5 and 7, the result is 2 + 5 + 7 = 14 in
            // either order.
            hc += element.createInstance().hashCode();
        }
        return hc;
    }

    protected int contentsLength(boolean der) throws IOException {
        int length = 0;
        for (Factory element : elements) {
            Asn1Primitive p = element.createInstance();
            // Each element counts with its full encoded length, header included, in the DER or DL
            // form that der selects.
            length += (der ? p.toDERObject() : p.toDLObject()).encodedLength(true);
        }
        return length;
    }

    /**
     * Sorts by DER encoding, compared as unsigned bytes; a shorter encoding that is a prefix of a
     * longer one sorts first.
     */
    public static void sort(Factory[] elements) {
        // Each encoding is computed once up front rather than in every comparison; sorting indexes
        // and then permuting keeps each element paired with its key.
        final byte[][] keys = new byte[elements.length][];
        Integer[] order = new Integer[elements.length];
        for (int i = 0; i < elements.length; i++) {
            keys[i] = derEncoding(elements[i]);
            order[i] = i;
        }
        // Arrays.sort on objects is stable, so elements with identical encodings keep their input
        // order.
        Arrays.sort(order, (a, b) -> compareUnsigned(keys[a], keys[b]));
        // The snapshot is needed because elements is overwritten while order still points at the
        // old positions.
        Factory[] copy = elements.clone();
        for (int i = 0; i < elements.length; i++) {
            elements[i] = copy[order[i]];
        }
    }

    private static byte[] derEncoding(Factory element) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new DerOutputStream(out).writeEncodable(element);
            return out.toByteArray();
        } catch (IOException e) {
            // An element that cannot be DER encoded makes the sort, and so a sorting constructor,
            // fail with IllegalArgumentException.
            throw new IllegalArgumentException("cannot encode object added to SET", e);
        }
    }

    private static int compareUnsigned(byte[] a, byte[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            // Masking with 0xff compares bytes as 0 to 255, so 0x80 sorts after 0x7f even though
            // as a signed byte it is -128.
            int x = a[i] & 0xff, y = b[i] & 0xff;
            if (x != y) {
                return x - y;
            }
        }
        // When all shared bytes are equal, the shorter array sorts first: 04 01 before 04 01 00
        // gives 2 - 3 = -1.
        return a.length - b.length;
    }
}
