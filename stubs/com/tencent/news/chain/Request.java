package com.tencent.news.chain;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the router library's interceptor-chain module (not served by any registry): the
 * request an interceptor chain carries.
 */
public interface Request<T> {
    Context getContextValue();

    Callback2<T> getCallbackValue();

    Uri getUriValue();
}
