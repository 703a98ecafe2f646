package com.lordaren.ktv.api;

/**
 * Holds the host-supplied proxies that SDK views use (the image loader set by KtvSdk.init).
 */
public class KtvProxyCenter {
    public static IKImageLoader imageLoader;

    public static IKImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setImageLoader(IKImageLoader loader) {
        imageLoader = loader;
    }
}
