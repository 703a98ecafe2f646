package com.lordaren.ktv.common.os.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device's connectivity: keeps the current NetworkState, refreshes it on connectivity
 * broadcasts (or when asked) and tells the listeners when it changes.
 */
public class NetworkMonitor {
    private static final long THROTTLE_MS = 3000;
    private static final CopyOnWriteArrayList<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile Context context;
    private static volatile NetworkState currentState = new NetworkState(NetworkType.NONE, false, NetworkType.NONE);
    private static volatile long lastRefresh;

    public static synchronized void init(Context ctx) {
        if (ctx == null || context != null) {
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        refreshConnected(false, false);
        try {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    refreshConnected(true, true);
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception ignored) {
            // no receiver: the state is refreshed on demand only
        }
    }

    public static void addListener(NetworkStateListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public static void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    public static NetworkState getCurrentState() {
        return currentState;
    }

    /**
     * Reads the connection again and stores it.
     *
     * @param notify tell the listeners if the state changed
     * @param force  read even if the last read is recent
     * @return whether the network is connected
     */
    public static boolean refreshConnected(boolean notify, boolean force) {
        long now = SystemClock.elapsedRealtime();
        if (!force && lastRefresh != 0 && now - lastRefresh < THROTTLE_MS) {
            return currentState.isConnectedNow();
        }
        lastRefresh = now;
        NetworkState old = currentState;
        NetworkState state = readState(old.getNetworkType());
        currentState = state;
        if (notify && (old.isConnectedNow() != state.isConnectedNow() || old.getNetworkType() != state.getNetworkType())) {
            for (NetworkStateListener l : listeners) {
                l.onNetworkStateChanged(old, state);
            }
        }
        return state.isConnectedNow();
    }

    /** Whether the network is connected, read again at most every few seconds. */
    public static boolean refreshThrottled() {
        return refreshConnected(true, false);
    }

    public static ServiceProvider getServiceProvider() {
        Context ctx = context;
        if (ctx == null) {
            return ServiceProvider.NONE;
        }
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm == null ? null : tm.getSimOperator();
            if (op == null || op.isEmpty()) {
                return ServiceProvider.NONE;
            }
            switch (op) {
                case "46000": case "46002": case "46004": case "46007": case "46008":
                    return ServiceProvider.CHINA_MOBILE;
                case "46001": case "46006": case "46009":
                    return ServiceProvider.CHINA_UNICOM;
                case "46003": case "46005": case "46011":
                    return ServiceProvider.CHINA_TELECOM;
                default:
                    return ServiceProvider.OTHERS;
            }
        } catch (Exception e) {
            return ServiceProvider.NONE;
        }
    }

    @SuppressWarnings("deprecation")
    private static NetworkState readState(NetworkType previous) {
        Context ctx = context;
        if (ctx == null) {
            return new NetworkState(NetworkType.NONE, false, previous);
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return new NetworkState(NetworkType.NONE, false, previous);
            }
            return new NetworkState(typeOf(info), true, previous);
        } catch (Exception e) {
            return new NetworkState(NetworkType.NONE, false, previous);
        }
    }

    @SuppressWarnings("deprecation")
    private static NetworkType typeOf(NetworkInfo info) {
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.MOBILE_2G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.MOBILE_4G;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return NetworkType.MOBILE_5G;
                    default:
                        return NetworkType.MOBILE_3G;
                }
            default:
                return NetworkType.OTHERS;
        }
    }
}
