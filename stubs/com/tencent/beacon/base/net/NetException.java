package com.tencent.beacon.base.net;

/**
 * Stand-in for the analytics SDK's network failure (the SDK reports to servers that cannot be
 * reached here; the stand-in only logs).
 */
public class NetException extends Exception {
    public NetException(String message) {
        super(message);
    }
}
