package zenvivik.compat;

/**
 * An implementation of {@link NanoClock} which uses the "real" system time.
 */
public class SystemTimeSource implements NanoClock {

    /**
     * Monotonic nanosecond counter. Only differences between readings are meaningful; it is not
     * wall-clock time.
     */
    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
