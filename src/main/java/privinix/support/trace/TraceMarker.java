package privinix.support.trace;

/**
 * A lap recorded by TraceNode.markLap: its name and the ms since the previous lap.
 */
final class TraceMarker implements TraceItem {
    private final TraceNode owner;
    private final String name;
    private final long elapsed;

    TraceMarker(TraceNode owner, String name, long elapsed) {
        this.owner = owner;
        this.name = name;
        this.elapsed = elapsed;
    }

    @Override
    public void dump(StringBuilder s, int depth) {
        TraceFormatter.appendIndent(s, depth);
        s.append(name).append(' ').append(elapsed).append("ms");
    }
}
