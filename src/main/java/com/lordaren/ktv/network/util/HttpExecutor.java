package com.lordaren.ktv.network.util;

import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.config.KtvSdkManager;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Holds the SDK's OkHttp clients: the gateway client and the common-report client (both built by
 * HttpGatewayEngine) and the download client the data sources take.
 */
public final class HttpExecutor {

    private static final HttpExecutor INSTANCE = new HttpExecutor();

    private volatile OkHttpClient httpClient;
    private volatile OkHttpClient reportHttpClient;
    private volatile OkHttpClient downloadHttpClient;

    private HttpExecutor() {
    }

    public static HttpExecutor get() {
        return INSTANCE;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public void setHttpClient(OkHttpClient client) {
        httpClient = client;
    }

    public OkHttpClient getReportHttpClient() {
        return reportHttpClient;
    }

    public void setReportHttpClient(OkHttpClient client) {
        reportHttpClient = client;
    }

    /**
     * A builder with the given timeouts (ms) and the SDK's User-Agent; with trustAll, TLS accepts
     * any certificate and host name (the "key_is_trust_all" setting).
     */
    public OkHttpClient.Builder createClientBuilder(boolean trustAll, int connectTimeoutMs, int readTimeoutMs) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .addInterceptor(new OKHttpUserAgentInterceptor(KtvSdkManager.get().getVersionName()));
        if (trustAll) {
            X509TrustManager trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                builder.sslSocketFactory(context.getSocketFactory(), trustManager)
                        .hostnameVerifier((hostname, session) -> true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return builder;
    }

    /** A new download client, with the download connect and read timeouts. */
    public OkHttpClient createDownloadHttpClient() {
        GlobalConfig config = GlobalConfig.INSTANCE;
        return createClientBuilder(config.isTrustAll(), (int) config.getLocalDownloadConnectTimeout(),
                (int) config.getLocalDownloadReadTimeout()).build();
    }

    /** The shared download client, built on first use and again after resetDownloadHttpClient. */
    public OkHttpClient getDownloadHttpClient() {
        OkHttpClient client = downloadHttpClient;
        if (client == null) {
            synchronized (this) {
                client = downloadHttpClient;
                if (client == null) {
                    client = createDownloadHttpClient();
                    downloadHttpClient = client;
                }
            }
        }
        return client;
    }

    public void resetDownloadHttpClient() {
        downloadHttpClient = null;
    }
}
