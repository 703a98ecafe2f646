package privinix.support.video.exo;

import com.google.android.exoplayer2.upstream.DataSource;

import privinix.support.video.queue.RequestItem;

/**
 * Gives ExoPlayer a data source over one RequestItem each time it asks.
 */
public class RequestDataSource implements DataSource.Factory {
    private final RequestItem item;

    public RequestDataSource(RequestItem item) {
        this.item = item;
    }

    @Override
    public DataSource createDataSource() {
        return new ExoDataSource(item);
    }
}
