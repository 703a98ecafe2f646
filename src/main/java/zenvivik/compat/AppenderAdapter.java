package zenvivik.compat;

/**
 * Lets an ErrorListener serve as a LogAppender; it takes every message (as DelegatingLogger).
 */
public class AppenderAdapter extends DelegatingLogger implements LogAppender {
    public AppenderAdapter(ErrorListener listener) {
        super(listener);
    }
}
