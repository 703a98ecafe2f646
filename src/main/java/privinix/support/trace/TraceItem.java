package privinix.support.trace;

/**
 * One line of a trace dump: a node or a lap marker.
 */
public interface TraceItem {
    void dump(StringBuilder s, int depth);
}
