package privinix.support.datasource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import quavolix.common.app.ActivityStateTracker;

/**
 * Builds the media data sources, and holds the HTTP clients they download with.
 */
public final class DataSourceConstants {
    public static final DataSourceConstants INSTANCE = new DataSourceConstants();

    private static volatile DataSourceClientProvider clientProvider;
    private static volatile OkHttpClient fallbackClient;

    /**
     * The clients of the installed DataSourceClientProvider, or one plain client while none is
     * installed.
     */
    public static final CallFactoryProvider DEFAULT = new CallFactoryProvider() {
        @Override
        public Call.Factory getCallFactory() {
            DataSourceClientProvider provider = clientProvider;
            return provider != null ? provider.getDownloadHttpClient() : fallback();
        }

        @Override
        public Call.Factory newCallFactory() {
            DataSourceClientProvider provider = clientProvider;
            return provider != null ? provider.createDownloadHttpClient() : new OkHttpClient();
        }
    };

    private DataSource.Factory upstream;

    private DataSourceConstants() {
    }

    private static OkHttpClient fallback() {
        if (fallbackClient == null) {
            synchronized (DataSourceConstants.class) {
                if (fallbackClient == null) {
                    fallbackClient = new OkHttpClient();
                }
            }
        }
        return fallbackClient;
    }

    public static void setDataSourceClientProvider(DataSourceClientProvider provider) {
        clientProvider = provider;
    }

    /** A file that may still be growing. */
    public static DataSource2 createSource(BufferingFile file) {
        return new FileMediaDataSource(file);
    }

    /** A network stream. */
    public static DataSource2 createSource(String url) {
        return new HttpMediaDataSource(DEFAULT, url);
    }

    /** A cached head followed by a file still being filled. */
    public static DataSource2 createSource(BufferingFile localFile, BufferingFile bufferFile) {
        return new BufferingMediaDataSource(new FileMediaDataSource(localFile), new FileMediaDataSource(bufferFile));
    }

    /** A cached head followed by the rest from the network. */
    public static DataSource2 createSource(BufferingFile localFile, String url) {
        return new BufferingMediaDataSource2(new FileMediaDataSource(localFile), new HttpMediaDataSource(DEFAULT, url));
    }

    /** Waits for bytes that are not there yet instead of reporting none. */
    public static DataSource2 createSource(DataSource2 source) {
        return new BlockingMediaSource(source);
    }

    /**
     * Where HLS playlists and segments of local items are read from.
     */
    public synchronized DataSource.Factory getUpstream() {
        if (upstream == null) {
            upstream = new DefaultDataSource.Factory(ActivityStateTracker.getContext());
        }
        return upstream;
    }
}
