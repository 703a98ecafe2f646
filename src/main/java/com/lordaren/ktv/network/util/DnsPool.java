package com.lordaren.ktv.network.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * The SDK's shared DNS: keeps the addresses the system resolver found for each host until
 * clearCache (KtvRetrofitAPIImpl.resetHttpClient) drops them. The download manager uses it when the
 * host config supports it.
 */
public final class DnsPool implements Dns {

    private static final DnsPool INSTANCE = new DnsPool();

    private final Map<String, List<InetAddress>> cache = new ConcurrentHashMap<>();

    private DnsPool() {
    }

    public static DnsPool get() {
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = cache.get(hostname);
        if (addresses == null) {
            addresses = Dns.SYSTEM.lookup(hostname);
            cache.put(hostname, addresses);
        }
        return addresses;
    }

    public void clearCache() {
        cache.clear();
    }
}
