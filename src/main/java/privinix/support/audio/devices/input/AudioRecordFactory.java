/*
 * Builds a MicChannelAudioRecord by trying audio sources one after another until the platform
 * reports one as initialized. The caller's source goes first when it is non-negative. The rest
 * comes from getSourcePriorities, with duplicates dropped. Each attempt goes through
 * tryCreateAudioRecord, which logs the parameters and turns a constructor exception into null. An
 * uninitialized record is released before the next source is tried, and null is returned when
 * every source fails.
 */
package privinix.support.audio.devices.input;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import quavolix.common.utils.ResourceReleaser;

import java.util.ArrayList;
import java.util.List;

import privinix.support.audio.configs.AudioGlobalConfigs;
import privinix.support.audio.utils.TagLogger;

public class AudioRecordFactory {

    private static final TagLogger logger =
            new TagLogger("AudioRecorderReceiver", true);

    /**
     * @return 得到录音来源优先级List
     */
    private static List<Integer> getSourcePriorities() {
        // The order depends on AudioGlobalConfigs.isRunning(): MIC comes before DEFAULT when it is
        // true, DEFAULT before MIC when false, and REMOTE_SUBMIX is always last.
        List<Integer> list = new ArrayList<>(3);
        if (AudioGlobalConfigs.getInstance().isRunning()) {
            list.add(MediaRecorder.AudioSource.MIC);
            list.add(MediaRecorder.AudioSource.DEFAULT);
        } else {
            list.add(MediaRecorder.AudioSource.DEFAULT);
            list.add(MediaRecorder.AudioSource.MIC);
        }
        list.add(MediaRecorder.AudioSource.REMOTE_SUBMIX);
        return list;
    }

    /**
     * 创建录音对象
     *
     * @param audioSource      录音来源
     * @param inputSamRate     输入采样率
     * @param channelCfg       通道配置
     * @param audioFmt         编码格式
     * @param outBufSizeInByte 输出buffer规格 byte 为单位
     * @return 初始化成功的录音对象，全部失败时为null
     */
    public static MicChannelAudioRecord createAudioRecord(
            int audioSource, int inputSamRate,
            int channelCfg, int audioFmt,
            int outBufSizeInByte) {
        List<Integer> sources = new ArrayList<>();
        // A negative audioSource means the caller has no preferred source, so only the priority
        // list is used.
        if (audioSource >= 0) {
            sources.add(audioSource);
        }
        List<Integer> priorities = getSourcePriorities();
        for (Integer source : priorities) {
            if (source == null) {
                // 这里不应该出现Null
                continue;
            }
            // Skips sources already queued so none is tried twice; for example, audioSource MIC
            // while running gives [MIC, DEFAULT, REMOTE_SUBMIX].
            if (!sources.contains(source)) {
                sources.add(source);
            }
        }
        for (Integer source : sources) {
            if (source < 0) {
                continue;
            }
            MicChannelAudioRecord audioRecord =
                    tryCreateAudioRecord(source, inputSamRate, channelCfg, audioFmt,
                            outBufSizeInByte);
            if (audioRecord == null) {
                continue;
            }
            int state = audioRecord.getState();
            // The record is released before moving on so a failed attempt does not keep its native
            // recorder allocated while the next source is tried.
            if (state == AudioRecord.STATE_UNINITIALIZED) {
                ResourceReleaser.releaseRecord(audioRecord);
            } else {
                return audioRecord;
            }
        }
        return null;
    }

    private static MicChannelAudioRecord tryCreateAudioRecord(int audioSource, int inputSamRate,
            int channelCfg, int audioFmt, int outBufSizeInByte) {
        MicChannelAudioRecord recorder = null;
        try {
            logger.log("buildAudioRecord audioSource: " + audioSource
                    + ", sampleRate: " + inputSamRate
                    + ", channelConfig: " + channelCfg
                    + ", audioFormat: " + audioFmt
                    + ", bufferSizeInBytes: " + outBufSizeInByte);
            // The AudioRecord constructor throws IllegalArgumentException on parameters it
            // rejects; the catch below turns that into a null return, and the caller skips it.
            recorder = new MicChannelAudioRecord(audioSource, inputSamRate, channelCfg,
                    audioFmt, outBufSizeInByte);
        } catch (Exception e) {
            e.getStackTrace();
        }
        return recorder;
    }
}
