/*
 * Collects Factory elements in an array that grows as they are added, and hands them back as a
 * right-sized array. The shared flag links toExactArray to add: once the backing array has been
 * given to a caller, the next add copies it into a new array rather than writing into the caller's
 * array.
 */
package zenvivik.compat;

import java.util.Objects;

public class ElementList
{
    public static final Factory[] EMPTY_ELEMENTS = new Factory[0];

    /**
     * An empty input returns the shared EMPTY_ELEMENTS constant instead of a clone; a null array
     * throws NullPointerException when its length is read.
     */
    public static Factory[] cloneOrEmpty(Factory []array)
    {
        return array.length < 1 ? EMPTY_ELEMENTS : array.clone();
    }

    public Factory[] elements;
    public int size;
    public boolean shared;

    public ElementList()
    {
        this(10);
    }

    public ElementList(int initialCapacity)
    {
        if (initialCapacity < 0)
        {
            throw new IllegalArgumentException("'initialCapacity' must not be negative");
        }

        // Capacity 0 reuses EMPTY_ELEMENTS, and the first add grows it: ensureCapacity(1) gives
        // max(0, 1 + 0) = 1.
        this.elements = initialCapacity == 0
                ? EMPTY_ELEMENTS
                : new Factory[initialCapacity];
        this.size = 0;
        this.shared = false;
    }

    public void add(Factory element)
    {
        Objects.requireNonNull(element, "'element' cannot be null");

        int capacity = elements.length;
        int minCapacity = size + 1;
        if (shared | minCapacity > capacity)
        {
            ensureCapacity(minCapacity);
        }
        elements[size] = element;
        this.size = minCapacity;
    }

    public Factory[] nativeArrayFormat()
    {
        if (size == 0)
        {
            return EMPTY_ELEMENTS;
        }

        Factory[] result = new Factory[size];
        System.arraycopy(elements, 0, result, 0, size);
        return result;
    }

    public Factory get(int index)
    {
        // Only the upper bound is checked here; a negative index throws
        // ArrayIndexOutOfBoundsException from the array access itself.
        if (index >= size)
        {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }
        return elements[index];
    }

    public final void ensureCapacity(int minCapacity)
    {
        // Grows to about one and a half times the needed size and never shrinks: at size 10 and
        // capacity 10, an add needs 11, so the new capacity is max(10, 11 + 5) = 16.
        int capacity = Math.max(elements.length, minCapacity + (minCapacity >> 1));
        Factory[] newElements = new Factory[capacity];
        System.arraycopy(elements, 0, newElements, 0, size);
        elements = newElements;
        shared = false;
    }

    public int size()
    {
        return size;
    }

    public Factory[] toExactArray()
    {
        if (size == 0)
        {
            return EMPTY_ELEMENTS;
        }

        if (elements.length == size)
        {
            // The backing array is handed out, so the next add must copy it
            shared = true;
            return elements;
        }

        Factory[] result = new Factory[size];
        System.arraycopy(elements, 0, result, 0, size);
        return result;
    }
}
