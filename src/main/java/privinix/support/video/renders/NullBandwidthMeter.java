/*
 * A BandwidthMeter that reports a zero bitrate estimate, has no TransferListener and ignores
 * listener registration.
 */
package privinix.support.video.renders;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

public class NullBandwidthMeter implements BandwidthMeter {
    @Override
    public long getBitrateEstimate() {
        // Zero here means the player receives no measured bandwidth data.
        return 0;
    }

    @Nullable
    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {

    }

    @Override
    public void removeEventListener(EventListener eventListener) {

    }
}
