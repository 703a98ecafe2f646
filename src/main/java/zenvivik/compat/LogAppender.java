package zenvivik.compat;

/**
 * One output of the log facade.
 */
public interface LogAppender {
    /**
     * Whether a message of this level and tag goes to this output.
     */
    boolean check(int level, String tag);

    void report(int level, String tag, String message);
}
