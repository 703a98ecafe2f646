package privinix.support.trace;

import com.lordaren.ktv.log.KLog;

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
        KLog.info("TimeTracer", node.name + "\n" + node.dumpToString());
    }
}
