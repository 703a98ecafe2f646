/*
 * Adapts a RequestItem to ExoPlayer's DataSource contract. open() seeks the item's DataSource2 to
 * the requested offset and reports an unknown length. read() forwards bytes and maps low negative
 * codes to end of input, and close() ends the transfer and releases the item. The item's open() is
 * called again on every read instead of being kept in a field.
 */
package privinix.support.video.exo;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.log.KLog;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;

import java.io.IOException;

import privinix.support.datasource.DataSource2;
import privinix.support.video.VideoLogger;
import privinix.support.video.queue.RequestItem;

public final class ExoDataSource extends BaseDataSource {
  private static final Logger.LogBuilder log = Logger.newBuilder("ExoDataSource");
  private RequestItem videoSource;

  public ExoDataSource(RequestItem source) {
    // true marks the source as a network source for transfer listeners.
    super(true);
    this.videoSource = source;
  }

  @Override
  public void close() {
    log.log("call close()");
    try {
      // A failure here is only logged, so the request item below is still released.
      transferEnded();
    } catch (Exception e) {
      KLog.warn("ExoDataSource", "call close error: " + e);
    }
    ResourceReleaser.closeQuietly(videoSource);
  }

  @Nullable
  @Override
  public Uri getUri() {
    return Uri.parse(
        ActivityStateTracker.getAppContext().getString(R.string.url_http) + "127.0.0.1");
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    DataSource2 dataSource = videoSource.open();
    // The int copy is used only for the check below; for example, an offset of 4294967301
    // truncates to 5, which is logged as an error.
    int position = (int) dataSpec.position;
    if (position < dataSpec.position && position > 0) {
      VideoLogger.error(
          "ExoDataSource", "Error Media Meta info " + dataSpec.position + " is not " + position);
    }
    if (!dataSource.open(dataSpec.position)) {
      throw new IOException("Unable to open source at position " + dataSpec.position);
    }

    transferStarted(dataSpec);

    // -1 tells ExoPlayer the length is unknown, so it reads until end of input.
    return -1;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int ret = videoSource.open().read(buffer, offset, readLength);
    // Codes of -2 or below are logged and turned into -1, ExoPlayer's end-of-input value; only
    // positive counts are reported as transferred bytes.
    if (ret <= -2) {
      VideoLogger.warn("ExoDataSource", " ret =" + ret);
      ret = -1;
    }
    if (ret > 0) {
      bytesTransferred(ret);
    }
    return ret;
  }
}
