/*
 * Builds OkHttpClient builders whose name resolution goes through SafelyDns. SafelyDns delegates
 * to the system resolver but turns any other throwable into UnknownHostException.
 */
package quavolix.common.safely.okhttp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class SafelyOkhttpBuilder {

    /**
     * Each call returns a new builder, so callers can add further settings before build.
     */
    public static OkHttpClient.Builder createSafelyBuilder() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        safelyHook(b);

        return b;
    }

    private static void safelyHook(OkHttpClient.Builder b) {
        b.dns(new SafelyDns());
    }


    public static final class SafelyDns implements Dns {

        private SafelyDns() {

        }

        @Override
        public List<InetAddress> lookup(String s) throws UnknownHostException {
            try {
                return Dns.SYSTEM.lookup(s);
            } catch (Throwable e) {
                // 都只抛这个
                if (e instanceof UnknownHostException) {
                    // An UnknownHostException is rethrown with its message. Anything else, e.g. a
                    // RuntimeException from the resolver, becomes an UnknownHostException with no
                    // message and no cause.
                    throw e;
                } else {
                    // Dns 的 lookup 只能抛 UnknownHostException
                    throw new UnknownHostException();
                }
            }
        }
    }
}
