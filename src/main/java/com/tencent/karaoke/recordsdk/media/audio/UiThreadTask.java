/*
 * A single callback whose execute method is marked for the UI thread.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import androidx.annotation.UiThread;

public interface UiThreadTask {
    @UiThread
    void execute();
}
