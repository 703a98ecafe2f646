package privinix.support.datasource;

import okhttp3.OkHttpClient;

/**
 * The app's download clients, handed to the data sources.
 */
public interface DataSourceClientProvider {
    OkHttpClient createDownloadHttpClient();

    OkHttpClient getDownloadHttpClient();
}
