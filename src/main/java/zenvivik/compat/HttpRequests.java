/*
 * Sends HTTP requests through the API object that RequestClient returns for a base URL and hands
 * the JSON result to callbacks. The asynchronous methods run the call on the io scheduler, deliver
 * on the Android main thread, and wrap the callback in a ResponseObserver. requestWithCallback and
 * requestRx build on these, adding error routing or typed parsing with Gson. requestSync instead
 * blocks the calling thread. The static disposables set is shared by all requestRx calls.
 */
package zenvivik.compat;

import com.blankj.utilcode.util.GsonUtils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpRequests {
	/**
	 * Created on the first requestRx call and never reset here; it holds every requestRx
	 * subscription, so clearing it elsewhere cancels pending ones.
	 */
	public static CompositeDisposable disposables;
	public static final MediaType jsonMediaType = MediaType.parse("application/json;charset=utf-8");
	public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
	/**
	 * Takes a reflective Type rather than a Class, so a generic target such as a List of some
	 * element type keeps its type argument when Gson converts the JSON tree.
	 */
	public static <T> T fromJson2(JsonElement jsonElement, Type type) {
		return GsonUtils.getGson().fromJson(jsonElement,type);
	}

	/**
	 * Only onError and onSuccess are forwarded to the caller's callback. An exception thrown
	 * inside callback.onSuccess is logged and passed to callback.onError instead of escaping into
	 * the Rx chain.
	 */
	@SuppressWarnings("all")
	public static void requestWithCallback(String baseUrl, String path, Map<String, String> headerMap, RequestBody requestBody, Map<String, String> parameter, ResponseCallback<JsonElement> callback) {
		requestWithMap(baseUrl, path, headerMap, requestBody, parameter, new EmptyObserver<JsonElement>() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				callback.onError(e);
			}


			@Override
			public void onSuccess(JsonElement data) {
				super.onSuccess(data);
				try {
					callback.onSuccess(data);
				} catch (Exception e){
					Logger3.log(" Requester:onSucceed:error:" + e);
					callback.onError(e);
				}
			}
		});
	}

	public static void requestWithMap(String baseUrl, String path, Map<String, String> headerMap, RequestBody requestBody, Map<String, String> parameter, ResponseCallback<JsonElement> callback) {
		// A null query map becomes an empty one before the API call.
		if (parameter == null) {
			parameter = new HashMap<>();
		}
		ResponseObserver<JsonElement> mObserver = new ResponseObserver<>(callback);
		// throttleFirst passes the first emission and drops any that follow within 500 ms of it,
		// so a single-response call is unaffected.
		RequestClient.getInstance().getApi(baseUrl).postWithQueryAndHeaders(path, headerMap, parameter, requestBody)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mObserver);
	}

	public static void requestWithBody(String baseUrl, String path, RequestBody requestBody, Map<String, String> headerMap, ResponseCallback<JsonElement> callback) {
		if (headerMap == null) {
			headerMap = new HashMap<>();
		}
		ResponseObserver<JsonElement> mObserver = new ResponseObserver<>(callback);
		RequestClient.getInstance().getApi(baseUrl).postWithHeaders(path, headerMap, requestBody)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mObserver);
	}

	/**
	 * blockingFirst waits on the calling thread for the first item. An error is thrown from this
	 * method, not passed to callback.onError, and only onSuccess is ever called.
	 */
	public static void requestSync(String baseUrl, String path, RequestBody requestBody, Map<String, String> headerMap, ResponseCallback<JsonElement> callback) {
		if (headerMap == null) {
			headerMap = new HashMap<>();
		}

		JsonElement data = RequestClient.getInstance().getApi(baseUrl).postWithHeaders(path, headerMap, requestBody).blockingFirst();
		callback.onSuccess(data);
	}

	/**
	 * The JSON result is parsed into T by reading the type argument from the callback's class, not
	 * from the method's T. For example, an anonymous new ResultCallback<User>(){} yields User. If
	 * that class declares no parameterized first interface, the cast or index fails and the error
	 * reaches onFailure. The result is emitted from the main-thread delivery of requestWithBody,
	 * so callback.onSuccess and onFailure also run on the main thread.
	 */
	public static <T> void requestRx(String baseUrl, String path, RequestBody requestBody, Map<String, String> headerMap, BaseViewModel.ResultCallback<T> callback) {
		Observable<T> dataObservable = Observable.create(new ObservableOnSubscribe<T>() {
			@Override
			public void subscribe(final ObservableEmitter<T> emitter) {
				try {
					requestWithBody(baseUrl, path, requestBody, headerMap, new EmptyObserver<JsonElement>() {
						@Override
						public void onError(Throwable e) {
							super.onError(e);
							// Skips emitting once the subscriber is disposed, so a cleared
							// disposables set gets no late events.
							if (!emitter.isDisposed()) {
								emitter.onError(e);
								emitter.onComplete();
							}
						}

						@SuppressWarnings("all")
						@Override
						public void onSuccess(JsonElement data) {
							super.onSuccess(data);
							try {
								// the result type is the type argument of the callback's first interface
								ParameterizedType parameterizedType = (ParameterizedType) callback.getClass().getGenericInterfaces()[0];
								Type type = parameterizedType.getActualTypeArguments()[0];
								T result = fromJson2(data, type);
								if (!emitter.isDisposed()) {
									emitter.onNext(result);
									emitter.onComplete();
								}
							} catch (Exception e){
								if (!emitter.isDisposed()) {
									emitter.onError(e);
									emitter.onComplete();
								}
							}
						}
					});
				} catch (Exception e){
					// Catches exceptions thrown synchronously while starting the request, such as
					// from getApi, before any observer is called.
					emitter.onError(e);
					emitter.onComplete();
				}
			}
		});
		if (disposables == null){
			disposables = new CompositeDisposable();
		}
		disposables.add(dataObservable.subscribe(result -> callback.onSuccess(result), throwable -> callback.onFailure(throwable)));
	}

	public interface ResponseCallback<T> {
		void onSuccess(T data);
		void onError(Throwable e);
		void onComplete();
		//请求开始
		void onStart();
	}
}
