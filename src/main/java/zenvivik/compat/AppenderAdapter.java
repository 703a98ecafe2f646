package zenvivik.compat;

/**
 * Lets an ErrorListener serve as a LogAppender; it takes every message.
 */
public class AppenderAdapter implements LogAppender {
    private final ErrorListener listener;

    public AppenderAdapter(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean check(int level, String tag) {
        return true;
    }

    @Override
    public void report(int level, String tag, String message) {
        listener.onError(level, tag, message);
    }
}
