/*
 * Keeps one process-wide instance that stores reported throwables and turns a throwable into
 * readable text. record adds each non-null throwable to a FixedLinkedList built with size 2, under
 * a private lock. describe asks an optional pluggable ErrorMessageProvider and returns null when
 * no provider is set or it returns no text.
 */
package privinix.support.video.renders;

import android.text.TextUtils;

import privinix.support.video.renders.sources.FixedLinkedList;

public class ErrorTracker {
    public static final ErrorTracker INSTANCE = new ErrorTracker();
    private FixedLinkedList<Throwable> errors = new FixedLinkedList<>(2);
    /**
     * new String makes a distinct object, so this lock is not shared with an interned literal used
     * elsewhere.
     */
    private final String queueLock = new String("queueLock");
    private ErrorMessageProvider provider;

    public static ErrorTracker getInstance() {
        return INSTANCE;
    }

    public void setProvider(ErrorMessageProvider provider) {
        this.provider = provider;
    }

    public String describe(Throwable e) {
        String tips = null;

        if (provider != null) {
            //获取描述
            tips = provider.describe(e);

            // A null or empty answer from the provider falls through to null.
            if (!TextUtils.isEmpty(tips)) {
                return tips;
            }
        }
        return null;
    }


    public void record(Throwable e) {
        if (e == null) {
            return;
        }
        synchronized (queueLock) {
            errors.offer(e);
        }
    }

    public interface ErrorMessageProvider {

        String describe(Throwable e);
    }
}
