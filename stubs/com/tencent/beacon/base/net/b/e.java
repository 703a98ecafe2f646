package com.tencent.beacon.base.net.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Stand-in for the analytics SDK's (Tencent Beacon) network-state watcher (obfuscated names as
 * the SDK has them): listeners hear a() when a network becomes available and b() when it is lost,
 * from the system's default-network callback.
 */
public final class e {
    private e() {
    }

    public interface a {
        void a();

        void b();
    }

    public static void c(Context context, final a listener) {
        if (context == null || listener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        try {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    listener.a();
                }

                @Override
                public void onLost(Network network) {
                    listener.b();
                }
            });
        } catch (RuntimeException ignored) {
            // No permission to watch the network: the listener is simply never told.
        }
    }
}
