package com.fenvevia.car;

/**
 * Told which app holds a resource's focus after it changes.
 */
public interface IFocusChangeListener {
    void onFocusChange(int currentFocusAppCode, String currentFocusPackageName);
}
