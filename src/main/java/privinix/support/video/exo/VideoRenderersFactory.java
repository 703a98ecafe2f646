/*
 * Builds the ExoPlayer renderer set: one video renderer and, when audio is enabled, one audio
 * renderer, using FFmpeg or MediaCodec decoders depending on the renderer mode. The video
 * renderers are anonymous subclasses that log lifecycle events and forward key-frame and
 * rendered-frame times to a weakly held PlaybackCallback. They are also given a KtvMediaClock
 * built from the callback's playback source. The constructor fixes every setting, and
 * createRenderers passes those fields, along with the handler and listeners it receives, down to
 * the build methods.
 */
package privinix.support.video.exo;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.KtvMediaCodecVideoRenderer;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegDecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import privinix.support.video.MediaProperties;
import privinix.support.video.PlaybackState2;
import privinix.support.video.renderer.ClockedVideoRenderer;

/** 可定制的Exo内核 添加Render */
public class VideoRenderersFactory extends DefaultRenderersFactory {
  private static final Logger.LogBuilder log = Logger.newBuilder("VideoExoRenderers");

  private Context context;
  /**
   * Set to extension mode ON in the constructor and handed to the build methods, which do not read
   * it.
   */
  private int extensionRendererMode;
  /**
   * Taken from the constructor's deviceNotSupportReleaseMode flag and used as the decoder fallback
   * switch for the MediaCodec renderers only.
   */
  private boolean decoderFallback;
  private long videoJoiningTimeMs;
  /**
   * Cache-backed selector, also registered with the parent factory.
   */
  private MediaCodecSelector codecSelector;
  /**
   * False leaves audio out entirely, so only the video renderer is created.
   */
  private boolean audioEnabled;
  /**
   * These three audio sink options stay false and are passed to buildAudioSink.
   */
  private boolean floatOutput = false;
  private boolean audioTrackPlaybackParams = false;
  private boolean offload = false;
  /**
   * Held weakly so the factory does not keep the callback alive; each report first checks that
   * get() still returns it.
   */
  private WeakReference<PlaybackCallback> callbackRef;
  /**
   * Clock handed to whichever video renderer is built; it comes from the callback's playback
   * source.
   */
  private KtvMediaClock mediaClock;
  /**
   * Every value other than 2, including whatever MediaProperties returns, leads to MediaCodec
   * renderers.
   */
  private int rendererMode;

  /**
   * callback must not be null, since getPlaybackSource is called on it here. play enables audio,
   * softOption forces FFmpeg decoding, and deviceNotSupportReleaseMode becomes the decoder
   * fallback flag.
   */
  public VideoRenderersFactory(
      boolean play,
      boolean softOption,
      PlaybackCallback callback,
      boolean deviceNotSupportReleaseMode) {
    super(ActivityStateTracker.getAppContext());
    audioEnabled = play;
    decoderFallback = deviceNotSupportReleaseMode;
    context = ActivityStateTracker.getAppContext();
    callbackRef = new WeakReference<>(callback);
    extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
    // Allows up to 5 seconds of joining time, which is handed to the video renderer.
    videoJoiningTimeMs = 5000;
    codecSelector = new KtvMediaCodecSelector();
    // The selector and extension mode are also set on the parent factory, though createRenderers
    // here passes its own fields directly.
    setMediaCodecSelector(codecSelector);
    setExtensionRendererMode(extensionRendererMode);
    PlaybackState2 source = callback.getPlaybackSource();
    // renderer mode 2 selects the FFmpeg renderers
    rendererMode = softOption ? 2 : MediaProperties.getInstance().getDecodeType();
    // With no playback source no clock is made, so the video renderer receives a null clock.
    if (source != null) {
      mediaClock = new KtvMediaClock(Clock.DEFAULT, source);
    }
  }

  /**
   * Adds exactly one audio renderer. extensionRendererMode is not read, and the FFmpeg renderer
   * also ignores the codec selector and fallback flag, which only the MediaCodec renderer uses.
   */
  @Override
  public void buildAudioRenderers(
      Context context,
      int extensionRendererMode,
      MediaCodecSelector mediaCodecSelector,
      boolean enableDecoderFallback,
      AudioSink audioSink,
      Handler eventHandler,
      AudioRendererEventListener eventListener,
      ArrayList<Renderer> out) {
    Renderer renderer;
    if (rendererMode == 2) {
      renderer = new FfmpegAudioRenderer(eventHandler, eventListener, audioSink);
    } else {
      // Uses the parent factory's codec adapter factory.
      renderer =
          new MediaCodecAudioRenderer(
              context,
              getCodecAdapterFactory(),
              mediaCodecSelector,
              enableDecoderFallback,
              eventHandler,
              eventListener,
              audioSink);
    }

    out.add(renderer);
  }

  /**
   * Delegates to one of the two builders by renderer mode; the FFmpeg path takes neither the codec
   * selector nor the fallback flag.
   */
  @Override
  public void buildVideoRenderers(
      Context context,
      int extensionRendererMode,
      MediaCodecSelector mediaCodecSelector,
      boolean enableDecoderFallback,
      Handler eventHandler,
      VideoRendererEventListener eventListener,
      long allowedVideoJoiningTimeMs,
      ArrayList<Renderer> out) {
    if (rendererMode == 2) {
      buildFfmpegVideoRenderers(
          context, eventHandler, eventListener, allowedVideoJoiningTimeMs, out);
    } else {
      buildMediaCodecVideoRenderer(
          context,
          mediaCodecSelector,
          enableDecoderFallback,
          eventHandler,
          eventListener,
          allowedVideoJoiningTimeMs,
          out);
    }
  }

  /**
   * Overrides the parent's assembly so that only video and audio renderers are made; the text and
   * metadata outputs are accepted but no renderer is built for them.
   */
  @Override
  public Renderer[] createRenderers(
      Handler eventHandler,
      VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener,
      TextOutput textRendererOutput,
      MetadataOutput metadataRendererOutput) {
    ArrayList<Renderer> renderersList = new ArrayList<>();
    buildVideoRenderers(
        context,
        extensionRendererMode,
        codecSelector,
        decoderFallback,
        eventHandler,
        videoRendererEventListener,
        videoJoiningTimeMs,
        renderersList);
    if (audioEnabled) {
      AudioSink audioSink =
          buildAudioSink(context, floatOutput, audioTrackPlaybackParams, offload);
      // When buildAudioSink returns null, audio is skipped and only video is returned.
      if (audioSink != null) {
        buildAudioRenderers(
            context,
            extensionRendererMode,
            codecSelector,
            decoderFallback,
            audioSink,
            eventHandler,
            audioRendererEventListener,
            renderersList);
      }
    }

    // The array holds the video renderer first, followed by the audio renderer when there is one.
    return renderersList.toArray(new Renderer[0]);
  }

  /**
   * Builds a KtvMediaCodecVideoRenderer whose overrides each call super first and then only log or
   * report to the callback.
   */
  private void buildMediaCodecVideoRenderer(
      Context context,
      MediaCodecSelector mediaCodecSelector,
      boolean enableDecoderFallback,
      Handler eventHandler,
      VideoRendererEventListener eventListener,
      long allowedVideoJoiningTimeMs,
      ArrayList<Renderer> out) {
    KtvMediaCodecVideoRenderer mediaCodecVideoRenderer =
        new KtvMediaCodecVideoRenderer(
            context,
            mediaCodecSelector,
            allowedVideoJoiningTimeMs,
            enableDecoderFallback,
            eventHandler,
            eventListener,
            DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY) {

          @Override
          public void onCodecError(Exception e) {
            super.onCodecError(e);
            logEvent(VideoRenderersFactory.this, "onCodecError " + e);
          }

          @Override
          public void onCodecInitialized(
              String name,
              MediaCodecAdapter.Configuration configuration,
              long initializedTimestampMs,
              long initializationDurationMs) {
            super.onCodecInitialized(
                name, configuration, initializedTimestampMs, initializationDurationMs);
            logEvent(VideoRenderersFactory.this, "onCodecInitialized " + name);
          }

          @Override
          public void onDisabled() {
            super.onDisabled();
            logEvent(VideoRenderersFactory.this, "onDisabled " + this);
          }

          @Override
          public void onEnabled(boolean joining, boolean mayRenderStartOfStream)
              throws ExoPlaybackException {
            super.onEnabled(joining, mayRenderStartOfStream);
            logEvent(VideoRenderersFactory.this, "onEnabled " + this);
          }

          @Override
          public void onQueueInputBuffer(DecoderInputBuffer buffer)
              throws ExoPlaybackException {
            super.onQueueInputBuffer(buffer);
            // Only key frames are reported; for example, a timeUs of 1000002500000 is reported as
            // 2500 ms.
            PlaybackCallback _cb = callbackRef.get();
            if (_cb != null && buffer.isKeyFrame()) {
              // strip the renderer position offset before reporting in milliseconds
              _cb.onKeyFrame((buffer.timeUs - 1000000000000L) / 1000);
            }
          }

          @Override
          public void onReset() {
            super.onReset();
            logEvent(VideoRenderersFactory.this, "onReset " + this);
          }

          @Override
          public void onStarted() {
            super.onStarted();
            logEvent(VideoRenderersFactory.this, "onStarted " + this);
          }

          @Override
          public void onStopped() {
            super.onStopped();
            logEvent(VideoRenderersFactory.this, "onStopped " + this);
          }

          @Override
          public void renderOutputBuffer(
              MediaCodecAdapter codec, int index, long presentationTimeUs) {
            super.renderOutputBuffer(codec, index, presentationTimeUs);
            // Reports presentationTimeUs / 1000 as given, so 40000 us becomes 40 ms; nothing is
            // subtracted here.
            PlaybackCallback _cb = callbackRef.get();
            if (_cb != null) {
              _cb.onFrameRendered(presentationTimeUs / 1000);
            }
          }

          // Same report as renderOutputBuffer, for the release-time variant used from API 21.
          @RequiresApi(21)
          @Override
          public void renderOutputBufferV21(
              MediaCodecAdapter codec, int index, long presentationTimeUs, long releaseTimeNs) {
            super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs);
            PlaybackCallback _cb = callbackRef.get();
            if (_cb != null) {
              _cb.onFrameRendered(presentationTimeUs / 1000);
            }
          }
        };
    // Hands over the clock created in the constructor.
    mediaCodecVideoRenderer.setMediaClock(mediaClock);
    out.add(mediaCodecVideoRenderer);
  }

  /**
   * All lifecycle messages from both renderer kinds end up here with a fixed prefix.
   */
  private void logMessage(String message) {
    log.log("[ExoRenderersFactoryV2_12]" + " : " + message);
  }

  /**
   * FFmpeg counterpart of the MediaCodec builder: a ClockedVideoRenderer with the same logging and
   * frame reporting, plus a createDecoder override that logs each decoder creation before
   * delegating.
   */
  public void buildFfmpegVideoRenderers(
      Context context,
      Handler eventHandler,
      VideoRendererEventListener eventListener,
      long allowedVideoJoiningTimeMs,
      ArrayList<Renderer> out) {
    ClockedVideoRenderer videoRender =
        new ClockedVideoRenderer(
            allowedVideoJoiningTimeMs,
            eventHandler,
            eventListener,
            DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY) {
          @Override
          public Decoder<DecoderInputBuffer, VideoDecoderOutputBuffer, FfmpegDecoderException>
              createDecoder(Format format, @Nullable CryptoConfig cryptoConfig)
                  throws FfmpegDecoderException {
            logEvent(VideoRenderersFactory.this, "createDecoder " + this);
            return super.createDecoder(format, cryptoConfig);
          }

          @Override
          public void onDisabled() {
            super.onDisabled();
            logEvent(VideoRenderersFactory.this, "onDisabled " + this);
          }

          @Override
          public void onEnabled(boolean joining, boolean mayRenderStartOfStream)
              throws ExoPlaybackException {
            super.onEnabled(joining, mayRenderStartOfStream);
            logEvent(VideoRenderersFactory.this, "onEnabled " + this);
          }

          @Override
          public void onQueueInputBuffer(DecoderInputBuffer buffer) {
            super.onQueueInputBuffer(buffer);
            // Same key-frame conversion as the MediaCodec renderer, so both paths report key
            // frames on one time base.
            PlaybackCallback _cb = callbackRef.get();
            if (_cb != null && buffer.isKeyFrame()) {
              // strip the renderer position offset before reporting in milliseconds
              _cb.onKeyFrame((buffer.timeUs - 1000000000000L) / 1000);
            }
          }

          @Override
          public void onReset() {
            super.onReset();
            logEvent(VideoRenderersFactory.this, "onReset " + this);
          }

          @Override
          public void onStarted() {
            super.onStarted();
            logEvent(VideoRenderersFactory.this, "onStarted " + this);
          }

          @Override
          public void onStopped() {
            super.onStopped();
            logEvent(VideoRenderersFactory.this, "onStopped " + this);
          }

          @Override
          public void renderOutputBuffer(
              VideoDecoderOutputBuffer outputBuffer, long presentationTimeUs, Format format)
              throws DecoderException {
            super.renderOutputBuffer(outputBuffer, presentationTimeUs, format);
            PlaybackCallback _cb = callbackRef.get();
            // As in the MediaCodec path, the frame time is only divided by 1000.
            if (_cb != null) {
              _cb.onFrameRendered(presentationTimeUs / 1000);
            }
          }
        };
    // Same clock as the MediaCodec path, set through setClock.
    videoRender.setClock(mediaClock);
    out.add(videoRender);
  }

  /**
   * Static bridge that lets the anonymous renderer subclasses reach the private logMessage of the
   * factory passed in.
   */
  public static void logEvent(VideoRenderersFactory that, String msg) {
    that.logMessage(msg);
  }

  /**
   * Exposes the factory's weak callback reference as a raw WeakReference; callers must check get()
   * for null.
   */
  public static WeakReference getCallbackRef(VideoRenderersFactory fac) {
    return fac.callbackRef;
  }
}
