/*
 * Builds SequenceNode objects from an ElementList and hands out one shared empty instance for
 * lists whose size is below one.
 */
package zenvivik.compat;

public class PoolFactory {
    public static final SequenceNode emptyInstance = new SequenceNode();
    public static final DerSet nullInstance = new DerSet();

    public static SequenceNode create(ElementList list) {
        return list.size() < 1 ? emptyInstance : new SequenceNode(list);
    }
}
