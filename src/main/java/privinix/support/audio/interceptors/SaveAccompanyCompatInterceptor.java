/*
 * Saves the accompaniment as PCM by extracting it from the downloaded source file instead of
 * capturing frames. Preparing devices schedules two delayed checks on a Handler. Each check waits
 * for the speaker's DownloadState extra to report a finished download with a path, then runs
 * PcmExtractor from that path to the target file. An AtomicBoolean allows one extraction at a
 * time, and a failed extraction schedules another check. Release cancels pending checks but saves
 * at once when playback is buffered to within three seconds of the end.
 */
package privinix.support.audio.interceptors;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.thread.ThreadHelper;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.utils.DownloadState;
import privinix.support.audio.utils.PcmExtractor;
import privinix.support.audio.utils.TagLogger;

/**
 * AudioSpeaker保存伴奏音频的兼容方案
 */
public class SaveAccompanyCompatInterceptor extends AudioInterceptor {
    public static final long DEFAULT_FIRST_CHECK_SAVE_INTERVAL = 5 * 1000L;
    public static final long DEFAULT_LAST_CHECK_SAVE_INTERVAL = 10 * 1000L;
    private final File targetFile;
    private final AtomicBoolean mSaving;
    private final TagLogger LOG;
    private long mFirstCheckSaveInterval;
    private long mLastCheckSaveInterval;
    private final Handler mHandler;

    /**
     * @param targetFile 目标文件路径
     */
    public SaveAccompanyCompatInterceptor(File targetFile) {
        this.LOG = new TagLogger("SingUtilInterceptor", KtvSdkManager.getInstance().isDevMode());
        mSaving = new AtomicBoolean(false);
        // Delayed checks run on the constructing thread's Looper, so the interceptor has to be
        // built on a thread that has one.
        mHandler = new Handler(Looper.myLooper());
        mFirstCheckSaveInterval = DEFAULT_FIRST_CHECK_SAVE_INTERVAL;
        mLastCheckSaveInterval = DEFAULT_LAST_CHECK_SAVE_INTERVAL;
        this.targetFile = targetFile;
    }

    private void checkSave(final AudioSpeaker speaker, boolean ktvFinish) {
        LOG.log("check " + ktvFinish);

        DownloadState state = speaker.getExtra(DownloadState.class);
        if (state == null || !state.done || TextUtils.isEmpty(state.path)){
            LOG.log("isDownloadDone: " + (state == null ? "NULL" : state.done));
            return;
        }
        // getAndSet both tests and claims the flag, so a second check returns here while an
        // extraction is running.
        if (mSaving.getAndSet(true)) {
            return;
        }
        final String sourcePath = state.path;
        final String outputPath = targetFile.getAbsolutePath();
        // At release the extraction runs synchronously on the calling thread; otherwise it is
        // handed to ThreadHelper.
        if (ktvFinish) {
            extractPcm(speaker, sourcePath, outputPath);
            return;
        }
        ThreadHelper.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                extractPcm(speaker, sourcePath, outputPath);
            }
        }, 64);
    }

    private void extractPcm(AudioSpeaker speaker, String sourcePath, String outputPath) {
        try {
            String songGroupId = null;
            try {
                // songGroupId is only logged: the third segment from the end, e.g. "x/y/z" splits
                // to length 3 and yields "x"; shorter paths log the whole path.
                String[] split = sourcePath.split("/");
                if (split != null && split.length >= 3) {
                    // "/storage/emulated/0/test/6/4720022/1001/main.mp3"
                    songGroupId = split[split.length - 3];
                }else {
                    songGroupId = sourcePath;
                }
                LOG.log("songGroupId: " + songGroupId);
            } catch (Exception e) {
                LOG.log("songGroupId(" + songGroupId + ") error: " + e);
            }
            // An existing target file counts as already saved, so the flag is cleared and nothing
            // is extracted.
            if (targetFile.exists()) {
                LOG.log("pcmFile exists, return");
                mSaving.set(false);
                return;
            }
        } catch (Exception e) {
            LOG.log("checkSave: " + e);
        }
        int pcmResult = PcmExtractor.extractor.extract(sourcePath, outputPath);
        LOG.log("pcm result: " + pcmResult);
        // A non-zero result posts another check after the first-check interval; the flag is
        // cleared below either way so that check can claim it again.
        if (pcmResult != 0) {
            // retry later
            mHandler.postDelayed(()->checkSave(speaker, false), mFirstCheckSaveInterval);
        }
        mSaving.set(false);
    }

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo inputFormat, AudioFormatInfo outputFormat, AudioOutput audioOutput) throws Throwable {
        mSaving.set(false);
        final long dur = speaker.getDuration();
        // Short tracks are checked at half their length, others at 5 s; the last check falls 10 s
        // before the end, or at 10 s for tracks up to 10 s. Examples: 4000 ms gives 2000 and
        // 10000, 180000 ms gives 5000 and 170000, and a duration of 0 gives 5000 and 10000.
        mFirstCheckSaveInterval = (dur > 0 && dur < DEFAULT_FIRST_CHECK_SAVE_INTERVAL) ? speaker.getDuration() / 2 : DEFAULT_FIRST_CHECK_SAVE_INTERVAL;
        mLastCheckSaveInterval = (dur > DEFAULT_LAST_CHECK_SAVE_INTERVAL) ? (dur - DEFAULT_LAST_CHECK_SAVE_INTERVAL) : DEFAULT_LAST_CHECK_SAVE_INTERVAL;
        LOG.log("interval: " + mFirstCheckSaveInterval + ", lastCheck: " + mLastCheckSaveInterval + ", duration: " + dur);

        mHandler.postDelayed(() -> checkSave(speaker, false), mFirstCheckSaveInterval);
        mHandler.postDelayed(() -> checkSave(speaker, false), mLastCheckSaveInterval);
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker speaker, boolean isStopSaved, boolean isInputFinished) throws Throwable {
        // Clearing the Handler drops both scheduled checks and any pending retry; work already
        // posted to ThreadHelper is not affected.
        mHandler.removeCallbacksAndMessages(null);
        if (speaker != null && speaker.getDuration() > 0L && speaker.getBufferedPosition() >= speaker.getDuration() - 3000L) {
            // save instant for finish works
            checkSave(speaker, true);
        }
    }
}
