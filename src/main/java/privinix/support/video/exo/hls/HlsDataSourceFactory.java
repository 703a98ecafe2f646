package privinix.support.video.exo.hls;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Reads every part of an HLS stream (playlists, segments, keys) from one upstream.
 */
public class HlsDataSourceFactory implements com.google.android.exoplayer2.source.hls.HlsDataSourceFactory {
    private final DataSource.Factory upstream;

    public HlsDataSourceFactory(DataSource.Factory upstream) {
        this.upstream = upstream;
    }

    @Override
    public DataSource createDataSource(int dataType) {
        return upstream.createDataSource();
    }
}
