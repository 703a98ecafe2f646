/*
 * ServiceCreator that builds its object once through the subclass's create(), then returns that
 * same object on every later call.
 */
package com.fenvevia.spi.service;

import android.content.Context;

/**
 * Singleton ServiceCreator
 */
public abstract class SingletonCreator implements ServiceCreator {

    private volatile Object mInstance;

    @Override
    public Object createService(Context context) {
        return get(context);
    }

    public abstract Object create(Context context);

    public final Object get(Context context) {
        if (mInstance == null) {
            // The lock is the SingletonCreator class itself, so first creations in all subclasses
            // wait on each other. If create() returns null, the next call tries again.
            synchronized (SingletonCreator.class) {
                if (mInstance == null) {
                    mInstance = create(context);
                }
            }
        }
        return mInstance;
    }

}
