package com.tencent.beacon.pack;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's (Tencent Beacon) server answer: nothing is uploaded, so an
 * answer carries no header values; its bytes are kept as the body.
 */
public class SocketResponsePackage {
    public final Map<String, String> header = new HashMap<>();
    public byte[] body = new byte[0];

    public void readFrom(PackageInputStream in) {
        byte[] data = new byte[in.available()];
        int n = in.read(data, 0, data.length);
        body = n == data.length ? data : new byte[0];
    }
}
