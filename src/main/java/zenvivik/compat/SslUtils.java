/*
 * Builds TLS helpers that all defer to the platform defaults. The hostname verifier delegates to
 * the default HttpsURLConnection verifier. The trust managers and the socket factory use the first
 * X509TrustManager from the default TrustManagerFactory over the system key store. The methods are
 * static, and the only shared state is the verifier captured at class load.
 */
package zenvivik.compat;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * Captured once when the class loads, so a later HttpsURLConnection.setDefaultHostnameVerifier
     * call does not change what acceptAllHosts uses.
     */
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * 生成一个HostnameVerifier。
     * 服务器证书的主机名按系统默认规则校验。
     *
     * @return 一个HostnameVerifier实例
     */
    public static HostnameVerifier createAllowAllHostnameVerifier() {
        return (hostname, session) -> acceptAllHosts(hostname, session);//host按系统默认规则校验
    }

    /**
     * 创建使用系统默认证书校验的socketFactory
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Any failure here, including an IllegalStateException from defaultTrustManager, is
            // caught below and rethrown wrapped in a RuntimeException.
            sslContext.init(null, SslUtils.createTrustAllManagers(), new java.security.SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return sslSocketFactory;
    }

    /**
     * 创建使用系统默认证书校验的Manager
     */
    public static TrustManager[] createTrustAllManagers() {
        return new TrustManager[]{
                defaultTrustManager()
        };
    }

    /**
     * 创建使用系统默认证书校验的Manager
     */
    public static X509TrustManager createTrustAllManager() {
        return defaultTrustManager();
    }

    /**
     * 按系统默认规则校验主机名
     */
    public static boolean acceptAllHosts(String hostname, SSLSession session) {
        return DEFAULT_HOSTNAME_VERIFIER.verify(hostname, session);
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory yields no X509TrustManager.
        throw new IllegalStateException("No X509TrustManager available");
    }
}
