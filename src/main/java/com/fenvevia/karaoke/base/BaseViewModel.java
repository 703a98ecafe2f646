/*
 * Holds the UI state that BaseFragment reads through data binding, along with one-shot events. It
 * also makes network requests whose RxJava subscriptions are disposed in onCleared. The
 * constructor sets starting values and then calls initCommands. requestData parses the raw JSON
 * into the callback's declared result type. parseErrorType maps error text to the codes that the
 * fragment's error view understands.
 */
package com.fenvevia.karaoke.base;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.RequestBody;

import zenvivik.compat.LanguageUiModeUtil;
import zenvivik.compat.HttpRequests;
import zenvivik.compat.Logger3;
import zenvivik.compat.EmptyObserver;
import zenvivik.compat.Task;
import zenvivik.compat.CallbackHolder;

public abstract class BaseViewModel extends ViewModel {
    public String tag = getClass().getSimpleName();

    /**
     * 0=不显示出错界面，1=网络未连接，2=请求出错,3-搜索结果为空
     */
    public ObservableInt errorType = new ObservableInt(0);

    public boolean dataLoaded = false;
    public SingleLiveEvent<Boolean> showLoadingEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showToastEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> showDialogEvent = new SingleLiveEvent<>();

    public ObservableBoolean isNightMode = new ObservableBoolean(true);

    public ObservableBoolean isChineseLocale = new ObservableBoolean(true);
    /**
     * The same object as the static MediaWindowMode.currentWindowMode, so every view model shares
     * one window mode.
     */
    public ObservableField<MediaWindowMode> windowMode = MediaWindowMode.currentWindowMode;


    public abstract void onDataCleared();

    public SingleLiveEvent pressBackEvent = new SingleLiveEvent<>();

    /**
     * The task clears backCommandEvent. That field is assigned in the constructor, which has
     * finished before the task can run.
     */
    public CallbackHolder backCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            backCommandEvent.clearValue();
        }
    });

    public CallbackHolder pressBackCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            pressBackEvent.clearValue();
        }
    });

    public ObservableBoolean hasError = new ObservableBoolean();


    /**
     * 错误信息的显示
     */
    public ObservableField<String> errorMessage = new ObservableField<>();
    public Handler handler;

    public CompositeDisposable disposables;

    public SingleLiveEvent<Boolean> loadingVisible;

    public SingleLiveEvent<Integer> noDataErrorType;
    public SingleLiveEvent<Boolean> retryEvent;

    public SingleLiveEvent<Boolean> netLoadingEvent;
    public ObservableBoolean reloadFlag;
    public ObservableBoolean emptyFlag;
    public SingleLiveEvent backCommandEvent;
    public ObservableBoolean navBarVisible;

    /**
     * Resets the error code to 0 before the onResetData hook, so the error view hides as a reload
     * begins.
     */
    public CallbackHolder resetCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            errorType.set(0);
            onResetData();
        }
    });

    public void onResetData() {
    }

    public abstract void initCommands();

    /**
     * Java runs this constructor before the subclass's field initializers. initCommands, called
     * last, therefore sees the subclass's fields still at their defaults.
     */
    public BaseViewModel() {
        loadingVisible = new SingleLiveEvent<>();
        // Loading starts visible, and the error type starts at 0 for the fragment's first call to
        // setNoDataErrorView.
        loadingVisible.setValue(true);
        noDataErrorType = new SingleLiveEvent<>();
        noDataErrorType.setValue(0);
        retryEvent = new SingleLiveEvent<>();
        netLoadingEvent = new SingleLiveEvent<>();
        netLoadingEvent.setValue(false);
        reloadFlag = new ObservableBoolean(false);
        emptyFlag = new ObservableBoolean(true);
        backCommandEvent = new SingleLiveEvent<>();
        isNightMode.set(LanguageUiModeUtil.isNightMode());
        isChineseLocale.set(LanguageUiModeUtil.isAppLocaleChinese());
        navBarVisible = new ObservableBoolean(false);
        initCommands();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the requests before onDataCleared, so no request callback arrives during or
        // after subclass cleanup.
        disposeAll();
        onDataCleared();
    }

    public <T> void requestData(String host, String path, RequestBody body, Map<String, String> header, ResultCallback<T> callback) {
        // Created lazily, and created again after disposeAll, because a disposed
        // CompositeDisposable immediately disposes anything added to it.
        if(disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    HttpRequests.requestWithBody(host, path, body, header, new EmptyObserver<JsonElement>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Results and errors reach the emitter only while it is not disposed,
                            // so a cleared view model gets no callback.
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onSuccess(JsonElement data) {
                            super.onSuccess(data);
                            try {
                                // 结果类型取自回调实现的泛型参数
                                Type type = callback.getClass().getGenericInterfaces()[0];
                                T result = (T) HttpRequests.fromJson2(data, ((ParameterizedType) type).getActualTypeArguments()[0]);
                                if(!emitter.isDisposed()){
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            }catch (Exception e){
                                if(!emitter.isDisposed()){
                                    emitter.onError(e);
                                    emitter.onComplete();
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        }).subscribe(data->{
            callback.onSuccess(data);
        }, throwable -> {
            callback.onFailure(throwable);
        }));
    }

    public void disposeAll() {
        if (disposables != null) {
            // Disposing cancels every pending request. Setting the field to null lets requestData
            // start a new container.
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
            disposables.clear();
            disposables = null;

        }
    }

    /**
     * The app's result callback (zenvivik.compat.ResultCallback) under the name the view models
     * see: a failure reaches onFailure, which hands it to onError unless overridden.
     */
    public interface ResultCallback<T> extends zenvivik.compat.ResultCallback<T> {
    }

    /**
     * The same result under the names onSucceed and onFailed, which the record and collection
     * requests implement.
     */
    public interface RequestCallback<T> extends ResultCallback<T> {
        void onSucceed(T data);

        void onFailed(Throwable e);

        @Override
        default void onSuccess(T data) {
            onSucceed(data);
        }

        @Override
        default void onFailure(Throwable e) {
            onFailed(e);
        }
    }

    public Handler getHandler() {
        // Created lazily on the main looper the first time it is needed.
        if (handler == null) {
            handler = new android.os.Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public SingleLiveEvent<Boolean> getNetLoadingEvent() {
        return netLoadingEvent;
    }


    public SingleLiveEvent<Integer> getNoDataErrorType() {
        return noDataErrorType;
    }

    /**
     * Null text or any listed network phrase gives 1, text containing 数量为0 gives 3, and anything
     * else gives 2. errorType is set to the same code. For example, "Unable to resolve host x"
     * gives 1.
     */
    public int parseErrorType(String errorMsg) {
        int dataErrorType;
        if (errorMsg == null
                || errorMsg.contains("Failed to connect")
                || errorMsg.contains("failed to connect")
                || errorMsg.contains("无网络")
                || errorMsg.contains("Unable to resolve host")
                || errorMsg.contains("超时")
                || errorMsg.contains("NET_UNAVAILABLE")
                || errorMsg.contains("网络不可得")
                || errorMsg.contains("网络不可用")) {
            dataErrorType = 1;
            errorType.set(1);
        } else if (errorMsg.contains("数量为0")) {
            dataErrorType = 3;
            errorType.set(3);
        } else {
            dataErrorType = 2;
            errorType.set(2);
        }
        return dataErrorType;
    }

    public int parseThrowableErrorType(Throwable throwable) {
        int dataErrorType = 0;
        // A null throwable gives 0 and leaves errorType untouched. A throwable with a null message
        // is treated as a network error and gives 1.
        if (throwable == null) {
            return dataErrorType;
        }
        Logger3.info("getNoDataErrorValue:throwable=" + throwable + "--msg=" + throwable.getMessage());
        return parseErrorType(throwable.getMessage());
    }

    public String getStringById(int strId) {
        // Looks up the string through the application instance from Utils.getApp, so no activity
        // is needed.
        return Utils.getApp().getString(strId);
    }

}
