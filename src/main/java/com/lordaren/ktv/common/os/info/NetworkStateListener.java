package com.lordaren.ktv.common.os.info;

/**
 * Told by NetworkMonitor when the connection state changes.
 */
public interface NetworkStateListener {
    void onNetworkStateChanged(NetworkState previousState, NetworkState currentState);
}
