package com.fenvevia.mirror;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the head unit's mirror manager (part of the car's system image). It keeps the
 * listeners with their looper (the main looper when none is given). No mirroring runs here, so the
 * state stays null (no mirror state known) and no change is ever reported.
 */
public class MirrorManager {
    private static final MirrorManager INSTANCE = new MirrorManager();

    private final Map<Listener, Looper> listeners = new ConcurrentHashMap<>();
    private volatile MirrorState mirrorState;

    public interface Listener {
        void onMirrorStateChanged(MirrorState mirrorState);
    }

    public static MirrorManager getInstance() {
        return INSTANCE;
    }

    public MirrorState getMirrorState() {
        return mirrorState;
    }

    public void registerListener(Listener listener) {
        registerListener(listener, null);
    }

    public void registerListener(Listener listener, Looper looper) {
        if (listener != null) {
            listeners.put(listener, looper != null ? looper : Looper.getMainLooper());
        }
    }

    public void unregisterListener(Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
