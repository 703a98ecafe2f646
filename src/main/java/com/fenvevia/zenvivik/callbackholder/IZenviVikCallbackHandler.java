package com.fenvevia.zenvivik.callbackholder;

import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Others)
public interface IZenviVikCallbackHandler<T> {
    /**
     * Receives the inner callback that ZenviVikCallbackHolders added, reused or removed.
     */
    void onResult(T result) throws RemoteException;
}
