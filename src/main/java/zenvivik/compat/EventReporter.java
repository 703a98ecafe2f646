package zenvivik.compat;

/**
 * A sink for coded error events: check says whether it takes a code and event type, report hands
 * one on (Logger3's two methods).
 */
public interface EventReporter extends Logger3 {
}
