package zenvivik.compat;

/**
 * Time source in nanoseconds, supplied through an implementation rather than read directly.
 */
public interface NanoClock {
    /**
     * 返回当前时间，单位 nano seconds
     */
    public long nanoTime();
}
