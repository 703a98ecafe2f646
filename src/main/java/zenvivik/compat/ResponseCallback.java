package zenvivik.compat;

import com.tencent.beacon.base.net.NetException;

/**
 * Told how an analytics request ended.
 */
public interface ResponseCallback<T> {
    void onError(NetworkError error);

    void onResponse(T response) throws NetException;
}
