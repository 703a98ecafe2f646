package privinix.support.trace;

/**
 * Told when a top-level trace finishes.
 */
interface TraceListener {
    void onTraceFinished(TimeTracer tracer);
}
