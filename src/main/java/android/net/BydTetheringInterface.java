/*
 * Declares a tethering wrapper that callers obtain through getInstance(Context). Its
 * startTethering takes a TetheringManager request, an Executor and a start callback, and its
 * stopTethering takes an int. Every body throws RuntimeException.
 */
package android.net;

import android.content.Context;

import java.util.concurrent.Executor;

public class BydTetheringInterface {
    private BydTetheringInterface() {
        throw new RuntimeException("Stub!");
    }

    public static BydTetheringInterface getInstance(Context context) {
        throw new RuntimeException("Stub!");
    }

    public void startTethering(TetheringManager.TetheringRequest request, Executor executor, TetheringManager.StartTetheringCallback listener) {
        throw new RuntimeException("Stub!");
    }

    public void stopTethering(int tethering) {
        throw new RuntimeException("Stub!");
    }
}
