/*
 * Focus control keyed by resource type and app code: request and release return int results, the
 * getters name the current holder, and listeners are added and removed per type and code.
 */
package com.fenvevia.car;

/**
 * Requests and watches the car's resource focus for this app.
 */
public interface IAppFocusManager {
    int getCurrentResourceFocusAppCode(int resourceType);

    String getCurrentResourceFocusPackageName(int resourceType);

    void registerResourceFocusChanged(int resourceType, int appCode, IFocusChangeListener callback);

    int releaseResourceFocus(int resourceType, int appCode);

    int requestResourceFocus(int resourceType, int appCode);

    void unregisterResourceFocusChanged(int resourceType, int appCode);
}
