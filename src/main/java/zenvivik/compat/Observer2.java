package zenvivik.compat;

/**
 * Receives the subscription handle, each item, and the error or completion signals.
 */
public interface Observer2<T> {
    void onSubscribe(SubscriptionHandle subscription);

    void onNext(T t);

    void onError(Throwable th);

    void onComplete();
}
