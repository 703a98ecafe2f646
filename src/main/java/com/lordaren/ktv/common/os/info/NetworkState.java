package com.lordaren.ktv.common.os.info;

/**
 * One reading of the connection: its type, whether it is connected, and the type before it.
 */
public class NetworkState {
    private final NetworkType networkType;
    private final boolean connected;
    private final NetworkType previousState;

    public NetworkState(NetworkType networkType, boolean connected, NetworkType previousState) {
        this.networkType = networkType;
        this.connected = connected;
        this.previousState = previousState;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public boolean isConnectedNow() {
        return connected;
    }

    /** The type of the connection before this state. */
    public NetworkType getPreviousState() {
        return previousState;
    }

    @Override
    public String toString() {
        return "NetworkState{" + networkType + ", connected=" + connected + ", previous=" + previousState + "}";
    }
}
