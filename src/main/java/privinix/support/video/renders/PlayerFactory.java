/*
 * Builds ExoPlayer instances with a fixed buffering policy, the app's VideoRenderersFactory and a
 * meter that reports no bandwidth. The full overload sets the LoadControl, renderers, media source
 * factory, track selector, wake mode and release timeout, and sets music audio attributes only
 * when useDecoderBuffer is true. The shorter overload reads the release timeout from
 * MediaProperties.
 */
package privinix.support.video.renders;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.Logger;
import privinix.support.video.MediaProperties;
import privinix.support.video.exo.PlaybackCallback;
import privinix.support.video.exo.VideoRenderersFactory;

public class PlayerFactory {
    private static final Logger.LogBuilder LOG = Logger.newBuilder("KtvExoPlayer");

    /**
     * 创建Exoplayer
     * <div>
     * 1. 创建LoadControl:
     * <ol>
     * <li>设置内存分配单元大小48K</li>
     * <li>同时设置缓存最小10秒，最大25秒</li>
     * <li>buffereForPlayback设置1.5秒</li>
     * <li>bufferForPlaybackAfterRebuffer设置5秒</li></ol>
     *<p></p>
     * </div>
     * <p>
     * 2. 创建Renderer
     * </p>
     */
    @SuppressLint("WrongConstant")
    public static ExoPlayer createPlayer(boolean useDecoderBuffer,boolean useAudioProcess,long playerReleaseTimeout,PlaybackCallback callback) {
        // The Application context comes from ActivityStateTracker, so the player is not tied to
        // any Activity.
        Application application = ActivityStateTracker.getApplication();


        DefaultLoadControl control = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 6 * 8 * 1024))
                .setBufferDurationsMs(10000,
                        25000,
                        /* bufferForPlaybackMs= */ 1500,
                        5000).build();

        ExoPlayer.Builder builder = new ExoPlayer.Builder(application, new VideoRenderersFactory(useDecoderBuffer,
                useAudioProcess,callback,true),
                new DefaultMediaSourceFactory(application, new DefaultExtractorsFactory()));


        builder.setTrackSelector(new DefaultTrackSelector(application)).setLoadControl(control).setBandwidthMeter(new NullBandwidthMeter());
        // Builder setters keep the last value passed, so each setting here replaces any earlier
        // one of the same kind.
        builder.setSeekParameters(SeekParameters.DEFAULT).
                setWakeMode(C.WAKE_MODE_NETWORK).setReleaseTimeoutMs(playerReleaseTimeout)
                .setTrackSelector(new DefaultTrackSelector(application));
        if (useDecoderBuffer) {
            // The false argument means the player does not handle audio focus itself.
            builder.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), false);
        }

        builder.setBandwidthMeter(new NullBandwidthMeter());

        ExoPlayer player = builder.build();

        LOG.log("create KtvExoPlayer " + player + " <init>");
        return player;
    }

    public static ExoPlayer createPlayer(boolean useDecoderBuffer, boolean useAudioProcess, PlaybackCallback callback) {
     // getPosition from MediaProperties is passed in as the release timeout in milliseconds.
     return    createPlayer(useDecoderBuffer,useAudioProcess,MediaProperties.getInstance().getPosition(),callback);
    }

}
