/*
 * Iterates over an Asn1Sequence by index. Both methods read the size on every call, so they follow
 * the sequence as it stands at that moment.
 */
package zenvivik.compat;

import java.util.NoSuchElementException;

/**
 * Walks a sequence's elements in order.
 */
public class SequenceEnumeration implements ElementEnumeration {
    private final Asn1Sequence sequence;
    /**
     * The index of the next element to return. It starts at 0 and only grows.
     */
    private int index;

    public SequenceEnumeration(Asn1Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        return index < sequence.size();
    }

    @Override
    public Factory next() {
        // Past the end, next throws NoSuchElementException instead of asking the sequence for an
        // index it lacks.
        if (index >= sequence.size()) {
            throw new NoSuchElementException();
        }
        return sequence.getObjectAt(index++);
    }
}
