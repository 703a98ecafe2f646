package com.lordaren.ktv.api;

import android.widget.ImageView;

/**
 * The host's image loader (KtvInitParams.imageLoader); the SDK's views show covers through it.
 */
public interface IKImageLoader {
    void displayImage(String url, ImageView imageView, ImageLoaderOption option);

    default void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, null);
    }
}
