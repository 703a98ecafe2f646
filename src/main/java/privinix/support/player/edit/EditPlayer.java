/*
 * Plays back a recorded karaoke take for editing by mixing an accompaniment file and a vocal file
 * into a PCM output, optionally beside a muted video. Public calls only post numbered messages to
 * a handler on a shared worker thread, and handleMessage does the work there. Message 1 stores the
 * source, 2 opens files, mixer, writer and effects, 4 runs the mix loop, and 3 releases everything
 * and reports to listeners. A caller opens a source, adds listeners, then calls
 * scheduleProgressReport, whose delayed message 2 starts playback. Position is kept as a count of
 * written bytes, which TimeSource turns into milliseconds and hands to the video renderer.
 */
package privinix.support.player.edit;

import android.os.Handler;
import android.os.Message;

import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.audiobasesdk.audiofx.AudioEffectChain;
import com.tencent.karaoke.audiobasesdk.audiofx.PitchShift;
import com.tencent.karaoke.download.model.SongPreviewInfo;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.WorkerThread2;
import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import privinix.support.audio.PcmWriter;
import privinix.support.audio.devices.AudioDeviceDriverManager;
import com.tencent.karaoke.audiobasesdk.KaraMixer;
import privinix.support.audio.utils.AudioFileReader;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.buffer.CryptoEngine;
import privinix.support.buffer.PooledByteBlock;
import privinix.support.video.PlaybackState2;
import privinix.support.video.queue.RequestItem;
import privinix.support.video.queue.RequestQueue;
import privinix.support.video.renderscreen.RenderScreenCenter;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.renders.VideoCallback;
import privinix.support.video.renders.VideoRender;

import zenvivik.compat.VideoRenderFactory;

public class EditPlayer implements Handler.Callback {
    /**
     * The worker thread is static, so every EditPlayer instance posts to the same looper and their
     * messages run one at a time.
     */
    private static final WorkerThread2 handlerThread = new WorkerThread2("KtvEditPlayer");
    private KaraMixer mixer;
    private AudioEffectChain effectChain = null;
    private EditSource source;
    private Handler handler = null;
    /**
     * Set when message 2 begins startup and cleared again if startup throws; messages 3 and 4 act
     * only once it is set.
     */
    private boolean started = false;
    /**
     * Set by stop() on the calling thread and by releaseResources; once true, messages 1, 2, 5 and
     * 6 and setKeyShift do nothing, and the mix loop exits.
     */
    private boolean stopped = false;
    private int durationMs = 0;

    private PitchShift pitchShift = null;
    /**
     * The key shift and the reverb id and parameter below are cached so startPlayback can apply
     * them to effect objects it creates after the setters were called.
     */
    private int keyShift = 0;
    private int reverbId = 0;
    private int reverbParam = 0;
    private MixConfig mixConfig = new MixConfig();
    /**
     * Byte offset of the last reported position in the 16-bit stereo 44100 Hz output; TimeSource
     * derives the clock from it.
     */
    private int playedBytes = 0;
    private TimeSource clock = new TimeSource();
    private ArrayList<PlayerCallback> listeners = new ArrayList<>();
    private String errorMessage = null;
    /**
     * Cleared by pause() and set by resume(); volatile because the mix loop on the worker thread
     * polls it while the caller's thread changes it.
     */
    private volatile boolean running = true;

    private VideoRender videoPlayer;
    private AudioParams audioParams;
    private PcmWriter pcmWriter;
    private AudioFileReader accReader;
    private AudioFileReader micReader;
    private CryptoEngine accEcmReader;
    private CryptoEngine micEcmReader;

    /**
     * 1 means video mode and 2 picture mode, as set by open(); the video failure callback drops it
     * from 1 to 2.
     */
    private int playMode = 2;
    private static Logger.LogBuilder logBuilder = Logger.newBuilder("KtvEditPlayer");
    /**
     * Last mode reported to listeners; it starts at 0, which playMode never holds, so the first
     * notifyPlayMode call always fires.
     */
    private int appliedPlayMode = 0;

    public EditPlayer() {
        // The handler is bound to the shared worker looper with this object as callback, so
        // handleMessage runs there rather than on the caller's thread.
        handler = new Handler(handlerThread.getLooper(), this);
    }

    /**
     * Recycles a block across loop iterations by resetting it, passing the inverse of clearData to
     * reset; on first use it asks the PCM writer for a new block, so the writer must already
     * exist.
     */
    private PooledByteBlock reuseBuffer(PooledByteBlock buffer, boolean clearData) {
        if (buffer != null) {
            buffer.reset(!clearData);
            return buffer;
        } else {
            return pcmWriter.createBuffer();
        }
    }

    /**
     * Returns this so the mix loop's finally block can release all five blocks in one chained
     * expression; null blocks, left when a failure comes before allocation, are skipped.
     */
    private EditPlayer releaseBuffer(PooledByteBlock buffer) {
        if (buffer != null) {
            buffer.release();
        }
        return this;
    }

    private void setPlayParams(EditSource source) {
        this.source = source;
    }

    /**
     * Listeners hear about a mode only when it differs from the last one announced, so repeated
     * calls in the same playMode are silent.
     */
    private void notifyPlayMode(RequestQueue request, boolean mv) {
        if (appliedPlayMode == playMode)
            return;
        appliedPlayMode = playMode;
        if (listeners != null) {
            for (PlayerCallback listener : listeners) {
                listener.onPlayMode(request, mv);
            }
        }
    }

    /**
     * Writes no audio; it records a new byte position, pushes progress to listeners and returns
     * whether playback may go on. Nothing happens when the position is unchanged, progress is sent
     * only once a duration is known, and listener exceptions are printed and swallowed. It returns
     * false only when the source has a positive end time and the clock has reached it, e.g.
     * endTime 30000 ends playback once playedBytes reaches 5 292 000.
     */
    private boolean writePcm(int position) throws IOException {
        if (playedBytes != position) {
            playedBytes = position;
            int currentPositionMs = (int) clock.getCurrentPosition();
            try {
                if (this.listeners != null && this.durationMs > 0) {
                    for (PlayerCallback listener : listeners) {
                        listener.onProgressUpdate((int) clock.getCurrentPosition(), this.durationMs);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (source.endTime > 0 && currentPositionMs >= source.endTime) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assumes 2-byte samples, 2 channels and 44100 Hz, i.e. 176 400 bytes per second; for example
     * 10 584 000 bytes gives 60 000 ms, and the cast truncates any fraction.
     */
    private int bytesToMs(int bytes) {
        return (int) (bytes / 2d / 2d / 44100d * 1000d);
    }

    /**
     * Clears the KTV surface, fixes the mode and queues the source as message 1, which is ignored
     * once playback has started or been stopped. In picture mode any pending message 9 is dropped.
     */
    public EditPlayer open(EditSource source, boolean videoMode) {
        RenderScreenCenter.getInstance().clearSurfaceByType(TextureType.KTV);
        playMode = videoMode ? 1 : 2;
        Message.obtain(handler, 1, source).sendToTarget();
        if (!videoMode) {
            cancelPictureTask();
        }
        return this;
    }

    public EditPlayer addListener(PlayerCallback listener) {
        this.listeners.add(listener);
        return this;
    }

    /**
     * Only clears the flag and drops a queued mix loop; a running loop sees the flag at its next
     * iteration and returns without releasing the writer.
     */
    public final synchronized void pause() {
        running = false;
        handler.removeMessages(4);
    }

    /**
     * Ignored after stop. The cached value lets startPlayback reapply the shift when it arrives
     * before startup.
     */
    public synchronized void setKeyShift(int shift) {
        if (stopped) return;
        this.keyShift = shift;
        Message.obtain(handler, 8, shift, 0).sendToTarget();
    }

    /**
     * If the effect chain does not exist yet, message 7 is dropped on the worker thread, but
     * startPlayback applies the cached id and parameter when it builds the chain.
     */
    public void setReverb(int id, int param) {
        this.reverbId = id;
        this.reverbParam = param;
        Message.obtain(handler, 7, id, param).sendToTarget();
    }

    /**
     * Re-queues the mix loop, which seeks afresh: to the video's current time when a renderer
     * exists, otherwise to the source start time or zero.
     */
    public final synchronized void resume() {
        running = true;
        handler.sendEmptyMessage(4);
    }

    public MixConfig getMixConfig() {
        return mixConfig;
    }

    /**
     * Posting message 2 is what starts playback; it fires 1500 ms later and replaces any earlier
     * pending one, so repeated calls push the start back.
     */
    public final void scheduleProgressReport() {
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 1500);
    }

    //Handler Thread
    private void releaseResources() {
        // Marking stopped first makes later messages 5 and 6 and setKeyShift calls no-ops.
        stopped = true;
        ResourceReleaser.closeQuietly(pcmWriter);
        ResourceReleaser.closeQuietly(accReader);
        ResourceReleaser.closeQuietly(micReader);
        // Nulling the writer ends the mix loop's condition and keeps message 4 from running again.
        pcmWriter = null;
        if (videoPlayer != null) {
            videoPlayer.finalStop();
            videoPlayer = null;
        }
        ResourceReleaser.closeQuietly(mixer);
        if (effectChain != null) {
            effectChain.release();
            effectChain = null;
        }

        if (pitchShift != null) {
            pitchShift.release();
            pitchShift = null;
        }

        if (accEcmReader != null) {
            accEcmReader.close();
            accEcmReader = null;
        }
        if (micEcmReader != null) {
            micEcmReader.close();
            micEcmReader = null;
        }
    }

    /**
     * stopped is set at once so the mix loop and queued messages see it, while the actual release
     * waits for message 3 on the worker thread.
     */
    public final synchronized void stop() {
        stopped = true;
        handler.sendEmptyMessage(3);
        logBuilder.log("call stop()");
    }

    public PlaybackState2 getTimeSource() {
        return clock;
    }

    //Handler Thread
    @Override
    public boolean handleMessage(Message msg) {
        // 1 stores the source, 2 starts, 3 stops, 4 mixes, 5 and 6 are start signals from the
        // video renderer, 7 sets reverb, 8 key shift and 9 picture mode.
        switch (msg.what) {
            case 1: {
                if (!this.started && !stopped) {
                    setPlayParams((EditSource) msg.obj);
                }
                break;
            }
            case 2: {
                // On failure the error is recorded and stop() queues message 3, which then reports
                // it through onError.
                if (!this.started && this.source != null && !stopped) {
                    this.started = true;
                    try {
                        startPlayback();
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.started = false;
                        this.errorMessage = "start Error " + e;
                        stop();
                    }
                }
                break;
            }
            case 3: {
                // Runs if startup got as far as creating the writer, or if an error was recorded.
                // Listeners are cleared afterwards, so onStop or onError fires once.
                if (this.source != null && ((this.started && this.pcmWriter != null) || this.errorMessage != null)) {
                    logBuilder.log("start MSG_stop");
                    releaseResources();
                    logBuilder.log("end MSG_stop");

                    try {
                        if (listeners != null) {
                            if (errorMessage != null) {
                                for (PlayerCallback listener : listeners) {
                                    listener.onError(-1, errorMessage);
                                }
                            } else {
                                for (PlayerCallback listener : listeners) {
                                    listener.onStop();
                                }
                            }
                            // Clearing the listeners also silences progress updates from writePcm,
                            // which checks for null.
                            errorMessage = null;
                            listeners = null;
                        }
                    } catch (Throwable e) {

                    }
                }
                break;
            }
            case 4: {
                // Requires a completed startup; a loop request arriving after message 3 released
                // the writer does nothing.
                if (this.started && this.pcmWriter != null && this.source != null) {
                    runMixLoop();
                }
                break;
            }
            case 5: {
                if (stopped) return false;
                // Only the renderer currently held reacts; messages from a renderer already
                // replaced are ignored.
                if (videoPlayer == msg.obj) {
                    try {
                        restartMix();
                    } catch (IOException e) {
                        e.printStackTrace();
                        errorMessage = "start Video Error " + e;
                        stop();
                    }
                }
                break;
            }
            case 6: {
                if (stopped) return false;
                if (videoPlayer == msg.obj) {
                    try {
                        // Dropping the renderer before restarting makes the mix loop seek from the
                        // source start time instead of the video's clock.
                        videoPlayer = null;
                        restartMix();
                    } catch (IOException e) {
                        e.printStackTrace();
                        errorMessage = "start Error " + e;
                        stop();
                    }
                }
                break;
            }
            case 7: {
                if (effectChain == null) {
                    return false;
                }
                KLog.debug("KtvEditPlayer", "setReverbId msg.arg1 " + msg.arg1 + " msg.arg2 " + msg.arg2);
                effectChain.setReverbId(msg.arg1, msg.arg2);
                break;
            }
            case 8: {
                applyKeyShift(msg.arg1);
                break;
            }
            case 9: {
                // turn to KTV mode
                showPicture();
                return false;
            }
        }
        return false;
    }

    /**
     * The pitch shifter acts on the accompaniment in the mix loop, while the chain's voice shift
     * acts on the vocal track; the PitchShift is created lazily at 44100 Hz stereo so it can exist
     * before playback starts.
     */
    private void applyKeyShift(int shift) {
        if (this.pitchShift == null) {
            this.pitchShift = new PitchShift();
            this.pitchShift.init(44100, 2);
        }
        this.pitchShift.setPitchShift(shift);
        if (effectChain != null) {
            this.effectChain.setVoiceShiftKeyShift(shift);
        }
    }

    //Handler Thread
    private void startPlayback() throws IOException {
        // Startup fails only when neither file opens, so it continues when just one track is
        // available.
        accReader = new AudioFileReader(source.accPath, false);
        micReader = new AudioFileReader(source.micPath, false);

        if (!accReader.isOpen() && !micReader.isOpen()) {
            throw new IOException("accFile or micFile file not found!");
        }
        KLog.debug("KtvEditPlayer", "startInternal: " + micReader.getLength() + ", " + accReader.getLength());
        // Duration follows the longer track, converted with bytesToMs.
        durationMs = bytesToMs((int) Math.max(micReader.getLength(), accReader.getLength()));
        KLog.debug("KtvEditPlayer", "duration " + durationMs);
        mixer = new KaraMixer();
        mixer.init(mixConfig);

        AudioOutputInstaller installer = null;
        // Without an external output device a named installer is requested; when that lookup gives
        // nothing, or an external output exists, the default installer is used.
        boolean hasExternalOutput = AudioDeviceDriverManager.getInstance().hasExternalOutput();
        if (!hasExternalOutput) {
            installer = AudioDeviceDriverManager.getInstance().getOutputInstaller("PCMWriter.constructor");
        }
        AudioOutputInstaller defaultOutputInstaller = AudioDeviceDriverManager.getInstance().getDefaultOutputInstaller();
        if (installer == null) {
            installer = defaultOutputInstaller;
        }
        try {
            // The format matches the 44100 Hz, 2-channel, 2-byte figures used by bytesToMs and the
            // effect objects.
            audioParams = new AudioParams();
            audioParams.bitDepth = 2;
            audioParams.channelCount = 2;
            audioParams.sampleRate = 44100L;
            KLog.debug("KtvEditPlayer", "PCMWriter.<init> installer : " + installer);
            pcmWriter = new PcmWriter(audioParams, installer).start();
        } catch (Throwable e) {
            e.printStackTrace();
            // On failure the partly built writer is closed and the error rethrown as IOException,
            // so message 2 records it and stops.
            ResourceReleaser.closeQuietly(pcmWriter);
            pcmWriter = null;
            throw new IOException(e);
        }
        effectChain = new AudioEffectChain();
        effectChain.init(44100, 2, null);
        effectChain.setReverbEnabled(true);
        effectChain.setReverbId(reverbId, reverbParam);
        // A key shift set before startup is reapplied so the new chain also gets its voice shift.
        if (keyShift != 0) {
            applyKeyShift(keyShift);
        }

        // Tracks with the .ecm suffix get a CryptoEngine so each chunk is decrypted after reading;
        // other tracks are used as read.
        if (source.accPath.endsWith(".ecm")) {
            accEcmReader = new CryptoEngine();
        } else {
            accEcmReader = null;
        }

        if (source.micPath.endsWith(".ecm")) {
            micEcmReader = new CryptoEngine();
        } else {
            micEcmReader = null;
        }

        notifyStarted();
    }

    /**
     * Runs at startup and whenever the mix loop ends, so listeners get onStart and a zero progress
     * each time. If no video starts, message 4 is queued for the audio loop; with a video, the
     * loop waits for the renderer's buffering or config callback. An exception from a listener
     * ends that pass but not startup.
     */
    private void notifyStarted() {
        try {
            for (PlayerCallback listener : listeners) {
                listener.onStart(mixConfig, source.accPath, source.micPath);
            }
        } catch (Exception ignore) {
        }

        try {
            for (PlayerCallback listener : listeners) {
                listener.onProgressUpdate(0, durationMs);
            }
        } catch (Throwable ignore) {
        }

        if (!startVideo()) {
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * Seeks both readers to the start position, then repeats read, pad, decrypt, process, mix and
     * write until stopped, paused or the writer is gone. When both tracks return nothing or the
     * end time is reached, resumeMix calls notifyStarted, which without video queues the loop
     * again from the start time. Any exception records an error and stops the player, and the
     * finally block returns every buffer.
     */
    private void runMixLoop() {
        if (!running) return;
        PooledByteBlock accBuffer = null, micBuffer = null, outputBuffer = null, pitchOutput = null, effectOutput = null;
        try {
            int startPositionMs;
            if (videoPlayer != null) {
                // Holds a byte offset, not milliseconds: the video time or source start time
                // converted to a position in the PCM files.
                startPositionMs = AudioUtils.timeMsToBytePosition(videoPlayer.getCurrentTime());
            } else {
                if (source.startTime > 0) {
                    startPositionMs = AudioUtils.timeMsToBytePosition(source.startTime);
                } else {
                    startPositionMs = 0;
                }
            }
            // Moves the clock to the seek target before reading, so listeners and the video see
            // it.
            writePcm(startPositionMs);

            accReader.seek(startPositionMs);
            micReader.seek(startPositionMs);

            while (!stopped && pcmWriter != null && running) {
                micBuffer = reuseBuffer(micBuffer, true);
                outputBuffer = reuseBuffer(outputBuffer, true);
                accBuffer = reuseBuffer(accBuffer, true);
                effectOutput = reuseBuffer(effectOutput, false);
                pitchOutput = reuseBuffer(pitchOutput, false);

                // Positions are taken before reading because decryption is keyed on where each
                // chunk came from.
                long accPos = accReader.getPosition();
                long micPos = micReader.getPosition();

                int micLen = micReader.read(micBuffer.getData(), 0, micBuffer.getCapacity());
                int accLen = accReader.read(accBuffer.getData(), 0, accBuffer.getCapacity());
                // A track that returned nothing has its block reset, and the padding below
                // zero-fills it up to the other track's length.
                if (micLen <= 0) {
                    micBuffer.reset(true);
                }
                if (accLen <= 0) {
                    accBuffer.reset(true);
                }
                if (micLen > 0 || accLen > 0) {
                    // Both tracks are brought to the longer length, e.g. mic 4096 bytes and acc
                    // 2048 gives mixLen 4096 with acc bytes 2048 to 4095 zeroed.
                    int mixLen = Math.max(micLen, accLen);
                    if (mixLen < 0) {
                        mixLen = 0;
                    }
                    // pad both tracks to the same length
                    int micPadStart = Math.max(micLen, 0);
                    if (micPadStart < mixLen) {
                        Arrays.fill(micBuffer.getData(), micPadStart, mixLen, (byte) 0);
                    }
                    int accPadStart = Math.max(accLen, 0);
                    if (accPadStart < mixLen) {
                        Arrays.fill(accBuffer.getData(), accPadStart, mixLen, (byte) 0);
                    }
                    micBuffer.setEffectiveSize(mixLen);
                    accBuffer.setEffectiveSize(mixLen);

                    final PitchShift pitchShift = this.pitchShift;
                    // stopped is checked again so a stop issued during the read ends the loop
                    // before anything is written.
                    if (stopped) {
                        break;
                    }
                    if (accEcmReader != null && accLen > 0) {
                        int outSize = accEcmReader.decrypt(accPos, accBuffer.getData(), accLen);
                        // A decrypt that does not return the full chunk drops it: the loop goes on
                        // to the next read, and the readers have already moved past it.
                        if (accLen != outSize) {
                            accBuffer.setEffectiveSize(0);
                            continue;
                        }
                    }
                    if (micEcmReader != null && micLen > 0) {
                        int outSize = micEcmReader.decrypt(micPos, micBuffer.getData(), micLen);
                        if (micLen != outSize) {
                            micBuffer.setEffectiveSize(0);
                            continue;
                        }
                    }
                    // Only the accompaniment passes through the pitch shifter; without one it is
                    // copied through unchanged.
                    if (pitchShift != null) {
                        pitchOutput.setEffectiveSize(pitchShift.process(accBuffer.getData(), accBuffer.getEffectiveSize(), pitchOutput.getData(), pitchOutput.getCapacity()));
                    } else {
                        pitchOutput.copyFrom(accBuffer);
                    }
                    final AudioEffectChain effectChain = this.effectChain;
                    if (stopped) {
                        break;
                    }
                    // The vocal track runs through the effect chain, which carries the reverb and
                    // voice shift.
                    effectOutput.setEffectiveSize(effectChain.process(micBuffer.getData(), micBuffer.getEffectiveSize(), effectOutput.getData(), effectOutput.getCapacity()));
                    // Processing returns its own sizes, so both outputs are set to the larger
                    // before mixing, e.g. 4096 and 3584 both become 4096.
                    final int alignSize = Math.max(effectOutput.getEffectiveSize(), pitchOutput.getEffectiveSize());
                    effectOutput.setEffectiveSize(alignSize);
                    pitchOutput.setEffectiveSize(alignSize);
                    int resultSize = mixer.mix(pitchOutput.getData(), pitchOutput.getEffectiveSize(), effectOutput.getData(), effectOutput.getEffectiveSize(), outputBuffer.getData(), outputBuffer.getCapacity(), mixConfig);
                    outputBuffer.setEffectiveSize(resultSize);
                    // An empty mix skips writing and leaves the clock where it is.
                    if (resultSize <= 0) {
                        continue;
                    }

                    pcmWriter.write(outputBuffer);
                    // Advances the clock by the bytes just written; only reaching the end time
                    // falls through to the restart below.
                    if (writePcm(playedBytes + outputBuffer.getEffectiveSize())) {
                        continue;
                    }
                }
                // Reached when both reads returned nothing or the end time passed.
                resumeMix();
                break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            this.errorMessage = "play audio Error " + e;
            stop();
        } finally {
            releaseBuffer(outputBuffer).releaseBuffer(micBuffer).releaseBuffer(accBuffer).releaseBuffer(pitchOutput).releaseBuffer(effectOutput);
        }
    }

    //handler thread
    private void resumeMix() throws IOException {
        // Once stop has been requested, nothing is restarted.
        if (stopped) return;
        notifyStarted();
    }

    //Handler Thread
    private boolean startVideo() {
        // Any previous renderer is finalised first so only one plays.
        if (videoPlayer != null) {
            videoPlayer.finalStop();
            videoPlayer = null;
        }
        // In picture mode this announces the picture request and returns false, so notifyStarted
        // starts the audio loop itself.
        if (showPicture()) return false;
        RequestQueue request;
        // Preview info leads to a cached request for its resource; otherwise a queue is built from
        // the extra paths with unlimited retries; with neither, no video is used.
        if (source.songInfo != null) {
            SongPreviewInfo songInfo = source.songInfo;
            RequestItem requestItem = new RequestItem(songInfo.getResourceUrl());
            requestItem.setCacheable(true);
            requestItem.setOffset(songInfo.getMvTotalSize());
            requestItem.setKey(songInfo.getMid());
            requestItem.setName(songInfo.getResourceName());
            if (songInfo.getBufferingFile() != null) {
                requestItem.setCacheFiles(songInfo.getTargetFile(), songInfo.getBufferingFile());
            } else if (songInfo.getTargetFile() != null) {
                requestItem.setLocalFile(songInfo.getTargetFile());
            }
            request = RequestQueue.builder(TextureType.KTV).single(requestItem);
            request.setCacheOnly(false).setPrefetch(true).setTag("KtvEditPlayer-MV");
            VideoRenderFactory.prepare();
            videoPlayer = VideoRenderFactory.create(new VideoListener(), handlerThread.getLooper()).
                    setTag("KtvEditPlayer");
            // Video volume is set to zero; audible output comes from the PCM writer.
            videoPlayer.setVolumeValue(0f);
        } else if (source.extraPaths != null && !source.extraPaths.isEmpty()) {
            request = RequestQueue.builder(TextureType.KTV)
                    .fromUrls((Collection) source.extraPaths).
                    setTag("KtvEditPlayer-兜底MV").
                    setPrefetch(true).
                    setCacheOnly(false).
                    setRetriesUnlimited(true);
            VideoRenderFactory.prepare();
            videoPlayer = VideoRenderFactory.create(new VideoListener(), handlerThread.getLooper()).
                    setTag("KtvEditPlayer-兜底MV");
            videoPlayer.setVolumeValue(0f);
        } else {
            return false;
        }
        videoPlayer.setDataSourceRequest(request);
        videoPlayer.start();
        // Listeners hear of the video request only if the mode changed.
        notifyPlayMode(request, true);
        return true;
    }

    /**
     * Replaces any queued loop run with a single fresh one, so the loop seeks again from its start
     * point.
     */
    private void restartMix() throws IOException {
        handler.removeMessages(4);
        handler.sendEmptyMessage(4);
    }

    //Handler Thread
    private boolean showPicture() {
        // In video mode nothing is announced and false is returned, letting startVideo go on.
        if (playMode == 1) return false;
        RequestQueue request = RequestQueue.builder(TextureType.KTV)
                .fromUrl("PICTURE")
                .setTag("PICTURE");
        notifyPlayMode(request, false);
        return true;
    }

    /**
     * Drops a queued message 9, which would call showPicture.
     */
    private void cancelPictureTask() {
        handler.removeMessages(9);
    }

    /**
     * Reports position as milliseconds of PCM written so far, derived from playedBytes; isPlaying
     * always returns false.
     */
    public class TimeSource implements PlaybackState2 {

        private TimeSource() {
        }

        @Override
        public long getCurrentPosition() {
            return bytesToMs(playedBytes);
        }

        @Override
        public boolean isPlaying() {
            return false;
        }
    }

    /**
     * Each renderer gets its own listener, and its notified flag lets only the first of buffering
     * or config change start the audio loop.
     */
    public class VideoListener extends VideoCallback {
        private boolean notified = false;

        private VideoListener() {
        }

        @Override
        public PlaybackState2 getRenderer() {
            // Gives the renderer the audio clock built from written bytes.
            return clock;
        }

        @Override
        public void onFailed(VideoRender player, Throwable e) {
            super.onFailed(player, e);
            //这里需要做处理 转到KTV模式
            if (playMode == 1) {
                // Falling back to mode 2 makes later showPicture calls announce the picture.
                playMode = 2;
                cancelPictureTask();
            }
        }

        @Override
        public void onConfigChanged(VideoRender player, boolean mvCapacity, boolean MVSmooth) {
            super.onConfigChanged(player, mvCapacity, MVSmooth);
            if (!notified) {
                // Message 6 drops the renderer reference before restarting, so audio then seeks
                // from the source start time.
                Message.obtain(handler, 6, player).sendToTarget();
                notified = true;
            }
            logBuilder.log("VideoRender onStopped");
        }

        @Override
        public void onPaused(VideoRender player) {
            super.onPaused(player);
            try {
                // Seeks both tracks and the clock to the renderer's current time so audio follows
                // the video position; failures are only printed.
                if (accReader != null && micReader != null) {
                    int startPositionMs = AudioUtils.timeMsToBytePosition(player.getCurrentTime());
                    writePcm(startPositionMs);
                    accReader.seek(startPositionMs);
                    micReader.seek(startPositionMs);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onBuffering(VideoRender player) {
            super.onBuffering(player);
            if (!notified) {
                // Message 5 keeps the renderer, so the mix loop starts from the video's current
                // time.
                Message.obtain(handler, 5, player).sendToTarget();
                notified = true;
            }
        }
    }
}
