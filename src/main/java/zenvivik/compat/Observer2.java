/*
 * Lists the callbacks a stream consumer receives: its Subscription, each item, an error, or
 * completion.
 */
package zenvivik.compat;

import org.reactivestreams.Subscription;

public interface Observer2<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T t);

    void onError(Throwable th);

    void onComplete();
}
