package com.tencent.beacon.pack;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's upload request (the stand-in sends nothing): parameters and
 * body of one request.
 */
public class SocketRequestPackage {
    public final Map<String, String> params;
    public final byte[] body;

    public SocketRequestPackage(Map<String, String> params, byte[] body) {
        this.params = params;
        this.body = body;
    }
}
