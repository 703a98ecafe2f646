package com.tencent.beacon.pack;

import java.io.ByteArrayInputStream;

/**
 * Stand-in for the analytics SDK's (Tencent Beacon) packet reader: the bytes of one server
 * answer, read in order.
 */
public class PackageInputStream extends ByteArrayInputStream {
    public PackageInputStream(byte[] data) {
        super(data == null ? new byte[0] : data);
    }
}
