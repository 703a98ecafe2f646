/*
 * ExoPlayer data source that streams a path through an HttpMediaDataSource created on first use.
 * ExoPlayer calls open with a DataSpec, then calls read until it gets -1, then calls close. The
 * transfer callbacks of BaseDataSource are fired in step with these calls, so listeners see the
 * start, the bytes and the end. Factory builds a fresh instance for the same path each time
 * ExoPlayer asks for one.
 */
package privinix.support.audio;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import quavolix.common.utils.ResourceReleaser;
import privinix.support.datasource.DataSourceConstants;
import privinix.support.datasource.HttpMediaDataSource;

public class ExoDataSource extends BaseDataSource {
    private final String path;
    private HttpMediaDataSource reader;
    private boolean opened;

    public ExoDataSource(String path) {
        // Passing true marks this as a network source for BaseDataSource's transfer listeners.
        super(true);
        this.path = path;
    }

    @Override
    public void close() throws IOException {
        // transferEnded is reported only after a successful open, which keeps it paired with
        // transferStarted.
        if (opened) {
            opened = false;
            transferEnded();
        }
        ResourceReleaser.closeQuietly(reader);
        reader = null;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return Uri.parse("http://127.0.0.2");
    }

    @Override
    public long open(DataSpec spec) throws IOException {
        obtainReader();
        int sourcePos = (int) spec.position;
        if (sourcePos < spec.position && sourcePos > 0) {
            Log.e("ExoDataSource", "Error Media Meta info " + spec.position + " is not " + sourcePos);
        }
        // the length is never known in advance, so -1 is returned on success
        if (reader.open(spec.position)) {
            transferStarted(spec);
            opened = true;
            return -1L;
        }
        throw new IOException("Unable to open source at position " + spec.position);
    }

    @Override
    public int read(byte[] bs, int offset, int length) throws IOException {
        obtainReader();
        int ret = reader.read(bs, offset, length);
        // Any code of -2 or lower from the reader is logged and then reported to ExoPlayer as -1,
        // meaning end of input.
        if (ret <= -2) {
            Log.w("ExoDataSource", " ret =" + ret);
            ret = -1;
        }
        // Byte counts are reported, including 0; the end-of-input marker is not.
        if (ret != -1) {
            bytesTransferred(ret);
        }
        return ret;
    }

    private HttpMediaDataSource obtainReader() {
        if (reader != null) {
            return reader;
        }
        return reader = new HttpMediaDataSource(DataSourceConstants.DEFAULT, path);
    }

    public static final class Factory implements DataSource.Factory {
        private final String path;

        public Factory(String path) {
            this.path = path;
        }

        @Override
        public DataSource createDataSource() {
            return new ExoDataSource(path);
        }
    }
}
