/*
 * Builds small or large bit sets from an element list, and hands back one shared empty instance of
 * each kind whenever the list holds no elements.
 */
package zenvivik.compat;

public class BitSetFactory {
    public static final SmallBitSet SMALL_EMPTY = new SmallBitSet();
    public static final LargeBitSet LARGE_EMPTY = new LargeBitSet();

    public static SmallBitSet smallOf(ElementList elementList) {
        if (elementList.size() < 1) return SMALL_EMPTY;
        return new SmallBitSet(elementList);
    }

    public static LargeBitSet largeOf(ElementList elementList) {
        if (elementList.size() < 1) return LARGE_EMPTY;
        return new LargeBitSet(elementList);
    }
}
