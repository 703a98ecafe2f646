package privinix.support.trace;

import quavolix.common.utils.Logger;

/**
 * Takes the nodes of nested tracers and logs each one's dump when it is reported.
 */
final class TraceReporter {
    private static final TraceReporter INSTANCE = new TraceReporter();

    private TraceReporter() {
    }

    static TraceNode attachNode(TimeTracer tracer, TraceNode node) {
        node.attach(INSTANCE, 1);
        return node;
    }

    void submit(TraceNode node) {
        Logger.getInstance().print("TimeTracer", node.name + "\n" + node.dumpToString());
    }
}
