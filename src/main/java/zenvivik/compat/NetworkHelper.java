/*
 * Walks the network interfaces and their addresses in the order the platform lists them, returning
 * the first IPv4 address that is not loopback. One shared instance serves all callers.
 */
package zenvivik.compat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own address, for analytics events.
 */
public final class NetworkHelper {
    private static final NetworkHelper INSTANCE = new NetworkHelper();

    private NetworkHelper() {
    }

    public static NetworkHelper getInstance() {
        return INSTANCE;
    }

    /** The first non-loopback IPv4 address, or "" when there is none. */
    public String getSrcIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A four-byte raw address marks IPv4, so sixteen-byte IPv6 addresses are
                    // skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Also reached when enumeration throws, since the exception is swallowed above.
        return "";
    }
}
