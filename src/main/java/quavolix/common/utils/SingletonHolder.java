/*
 * Lazily creates one value per holder with double-checked locking on a volatile field; if onCreate
 * returns null, the next get calls it again.
 */
package quavolix.common.utils;

import android.content.Context;

import quavolix.common.app.ActivityStateTracker;

public abstract class SingletonHolder<T> {
	private volatile T mInstance;

	public abstract T onCreate();

	public Context getContext() {
		return ActivityStateTracker.getInstance().getContext();
	}

	public final T get() {
		if (mInstance == null) {
			synchronized (this) {
				if (mInstance == null) {
					mInstance = onCreate();
				}
			}
		}

		return mInstance;
	}
}
