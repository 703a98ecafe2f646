/*
 * Builds the renderers of an audio-only ExoPlayer. DefaultRenderersFactory still adds its audio
 * renderers, while the builders for video, text and metadata are overridden to add nothing to out.
 */
package privinix.support.audio;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import android.os.Looper;

import java.util.ArrayList;

/**
 * Renderers of the audio-only player: ExoPlayer's audio renderers and nothing for video, text or
 * metadata.
 */
public class AudioRenderersFactory extends DefaultRenderersFactory {

    /**
     * Renderer kinds not overridden here, audio among them, come from DefaultRenderersFactory
     * unchanged.
     */
    public AudioRenderersFactory(Context context) {
        super(context);
    }

    /**
     * Adding nothing to out means no video renderer is set up, even when the file has a video
     * track.
     */
    @Override
    protected void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector,
                                       boolean enableDecoderFallback, Handler eventHandler,
                                       VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs,
                                       ArrayList<Renderer> out) {
    }

    @Override
    protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode,
                                      ArrayList<Renderer> out) {
    }

    @Override
    protected void buildMetadataRenderers(Context context, MetadataOutput output, Looper outputLooper,
                                          int extensionRendererMode, ArrayList<Renderer> out) {
    }
}
