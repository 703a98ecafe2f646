/*
 * All four HttpRequests.ResponseCallback callbacks do nothing; it keeps no state and ignores the
 * data or error passed in.
 */
package zenvivik.compat;

/**
 * 一个空的观察者，可以任意拓展，不需要的方法不写
 */
public class EmptyObserver<T> implements HttpRequests.ResponseCallback<T> {
    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }


    @Override
    public void onStart() {

    }
}
