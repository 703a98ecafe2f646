/*
 * Adapts an RxJava Observer to an HttpRequests.ResponseCallback, forwarding each observer event to
 * the matching callback method. Subscription becomes onStart and each emitted item becomes
 * onSuccess.
 */
package zenvivik.compat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the events of one HTTP request's observable on to its response callback.
 */
public class ResponseObserver<T> implements Observer<T> {
    private final HttpRequests.ResponseCallback<T> callback;

    public ResponseObserver(HttpRequests.ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.onStart();
    }

    @Override
    public void onNext(T data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        // Under RxJava's contract, onError and onComplete are terminal, so the callback gets at
        // most one of them.
        callback.onError(e);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
