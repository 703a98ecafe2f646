package privinix.support.trace;

/**
 * Layout of a trace dump: two spaces per depth, one item a line.
 */
final class TraceFormatter {
    private TraceFormatter() {
    }

    static void appendIndent(StringBuilder s, int depth) {
        for (int i = 0; i < depth; i++) {
            s.append("  ");
        }
    }

    /** Ends the current line; the reason only says why, for a reader of the code. */
    static void endLine(StringBuilder s, String reason) {
        s.append('\n');
    }
}
