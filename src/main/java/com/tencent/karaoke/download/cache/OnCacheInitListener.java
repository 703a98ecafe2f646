/*
 * Called by both cache strategies when startup loading ends, even when nothing loads.
 */
package com.tencent.karaoke.download.cache;

import androidx.annotation.Keep;

@Keep
public interface OnCacheInitListener {

	void onInitFinish();
}
