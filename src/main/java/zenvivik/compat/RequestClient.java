package zenvivik.compat;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: one Retrofit JsonPostService per base URL, sharing an OkHttp client
 * whose AuthInterceptor handles expired tokens.
 */
public class RequestClient {
    private static final RequestClient INSTANCE = new RequestClient();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new AuthInterceptor())
            .build();
    private final Map<String, JsonPostService> services = new HashMap<>();

    private RequestClient() {
    }

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    /**
     * The service for the base URL; a missing trailing slash is added, as Retrofit needs one. The
     * system property karaoke.server.uri, where set, replaces the URL's host (README: the API server
     * stand-in).
     */
    public synchronized JsonPostService getApi(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        String standIn = System.getProperty("karaoke.server.uri");
        if (standIn != null) {
            HttpUrl server = HttpUrl.get(standIn);
            url = HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
        }
        JsonPostService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(JsonPostService.class);
            services.put(url, service);
        }
        return service;
    }
}
