/*
 * Provides two ready-made sound helpers, one with a wheel sound and one with switch on and off
 * sounds, each handed out through a build method that reuses a live instance. Each subclass keeps
 * its own weak reference, so the two caches are independent. An instance no longer held by callers
 * can be collected, after which build creates a new one.
 */
package com.fenvevia.widget.voice;

import android.content.Context;

import com.fenvevia.widget.R;

import java.lang.ref.WeakReference;

/**
 * SoundPool externally called class
 */
public class BydSoundPoolOuter {

    public static class BydNumberPickerSoundPool extends BydSoundPoolHelper {
        private static volatile WeakReference<BydSoundPoolHelper> mHelperWeakReference = null;
        public static final int[] mVoicesFile = {R.raw.wheel_sound,};

        public BydNumberPickerSoundPool(Context context) {
            super(context);
        }

        @Override
        public int[] getVoicesFile() {
            return mVoicesFile;
        }

        /**
         * Synchronized on the class so that concurrent callers get one instance, and the
         * application context keeps the helper from holding an activity.
         */
        public static synchronized BydSoundPoolHelper build(Context context) {
            if (null != mHelperWeakReference) {
                BydSoundPoolHelper helper = mHelperWeakReference.get();
                if (null != helper) {
                    return helper;
                }
            }
            BydSoundPoolHelper newHelper = new BydNumberPickerSoundPool(context.getApplicationContext());
            mHelperWeakReference = new WeakReference<>(
                    newHelper);
            return newHelper;
        }
    }

    public static class BydFrequencySoundPool extends BydSoundPoolHelper {
        private static volatile WeakReference<BydSoundPoolHelper> mHelperWeakReference = null;
        /**
         * Index 0 plays the open sound and index 1 the close sound through play(int).
         */
        public static final int[] mVoicesFile = {
                R.raw.switch_open_sound, //按钮打开声
                R.raw.switch_close_sound, //按钮关闭声
        };

        public BydFrequencySoundPool(Context context) {
            super(context);
        }

        @Override
        public int[] getVoicesFile() {
            return mVoicesFile;
        }

        public static synchronized BydSoundPoolHelper build(Context context) {
            if (null != mHelperWeakReference) {
                BydSoundPoolHelper helper = mHelperWeakReference.get();
                if (null != helper) {
                    return helper;
                }
            }
            BydSoundPoolHelper newHelper = new BydFrequencySoundPool(context.getApplicationContext());
            mHelperWeakReference = new WeakReference<>(
                    newHelper);
            return newHelper;
        }
    }


}
