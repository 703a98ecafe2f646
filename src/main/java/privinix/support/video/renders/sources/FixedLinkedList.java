package privinix.support.video.renders.sources;

import java.util.LinkedList;

/**
 * A list that keeps only its newest items: offering beyond the capacity drops the oldest.
 */
public class FixedLinkedList<T> extends LinkedList<T> {
    private final int capacity;

    public FixedLinkedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean offer(T item) {
        boolean added = super.offer(item);
        while (size() > capacity) {
            removeFirst();
        }
        return added;
    }
}
