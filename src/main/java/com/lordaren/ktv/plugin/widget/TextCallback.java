package com.lordaren.ktv.plugin.widget;

/**
 * Told by KeyboardLayout of the whole text after every change.
 */
public interface TextCallback {
    void onInputChanged(String text);
}
