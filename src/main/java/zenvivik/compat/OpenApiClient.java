/*
 * Runs JSON HTTP requests through HttpRequests and reports the parsed result to a
 * BaseViewModel.ResultCallback using RxJava. Each enqueue call wraps the request in an Observable
 * whose emitter forwards success or failure from the request's EmptyObserver, parses the JSON into
 * the callback's declared type argument, and subscribes a tracked observer that calls onSuccess or
 * onFailure. Tracked observers sit in one shared CompositeDisposable, created on the first enqueue
 * call, and leave it when they finish. No scheduler is applied, so callbacks run on whatever
 * thread the request helper reports on.
 */
package zenvivik.compat;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Api client
 */
public class OpenApiClient {
    public static OpenApiClient instance;
    /**
     * Holds observers of requests still in flight; stays null until the first enqueue call.
     */
    public CompositeDisposable disposables;

    private OpenApiClient() {}

    public static OpenApiClient getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // test inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (OpenApiClient.class) {
                if (instance == null) {
                    instance = new OpenApiClient();
                }
            }
        }
        return instance;
    }

    private <T> DisposableObserver<T> trackedObserver(final BaseViewModel.ResultCallback<T> callback) {
        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                // Finished observers leave the composite so it does not grow with every request;
                // delete removes them without disposing them.
                OpenApiClient.this.disposables.delete(this);
                callback.onFailure(e);
            }

            @Override
            public void onComplete() {
                OpenApiClient.this.disposables.delete(this);
            }
        };
        this.disposables.add(observer);
        return observer;
    }

    /**
     * 异步同步请求
     * @param baseUrl base domain
     * @param path path
     * @param body request body
     * @param headers headers
     * @param callback callback
     * @param <T> type from json2.
     */
    public <T> void enqueuePost(final String baseUrl,
                                final String path,
                                final RequestBody body,
                                final Map<String, String> headers,
                                BaseViewModel.ResultCallback<T> callback) {
        // Must run before trackedObserver below, which adds the new observer to this composite.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        // Subscribing runs subscribe(...) at once on the calling thread, since no subscribeOn is
        // applied.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    HttpRequests.requestWithBody(baseUrl, path, body, headers, new EmptyObserver<JsonElement>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Skips emitting once the downstream is disposed; after onError the
                            // emitter is terminated, so the following onComplete has no effect.
                            if(!emitter.isDisposed()) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onSuccess(JsonElement value) {
                            super.onSuccess(value);
                            try {
                                // The result type comes from the callback's class: its first
                                // implemented interface must be parameterized with a concrete
                                // type, so an anonymous ResultCallback<User> yields User. A lambda
                                // or raw callback makes the cast or the index fail, and that
                                // exception reaches onFailure through the catch below.
                                T result= HttpRequests.fromJson2(value, ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0]);
                                if(!emitter.isDisposed()) {
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                if(!emitter.isDisposed()) {
                                    emitter.onError(e);
                                    emitter.onComplete();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Reports exceptions thrown while starting the request, so they also reach
                    // onFailure.
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        }).subscribe(trackedObserver(callback));
    }

    /**
     * 异步同步请求
     * @param baseUrl base domain
     * @param path path
     * @param body request body
     * @param headers headers
     * @param callback callback
     * @param <T> type from json2.
     */
    public <T> void enqueuePut(final String baseUrl,
                                final String path,
                                final RequestBody body,
                                final Map<String, String> headers,
                                BaseViewModel.ResultCallback<T> callback) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        // Same flow as enqueuePost, except the request goes through HttpRequests.requestSync.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter)  {
                try {
                    HttpRequests.requestSync(baseUrl, path, body, headers, new EmptyObserver<JsonElement>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(!emitter.isDisposed()) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onSuccess(JsonElement value) {
                            super.onSuccess(value);
                            try {
                                // Same type lookup as in enqueuePost, with the same requirement on
                                // the callback's class.
                                T result= HttpRequests.fromJson2(value, ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0]);
                                if(!emitter.isDisposed()){
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                if(!emitter.isDisposed()) {
                                    emitter.onError(e);
                                    emitter.onComplete();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        }).subscribe(trackedObserver(callback));
    }
}
