/*
 * Declares the set of switches and limits that an audio host supplies, mostly boolean flags for
 * recording, decoding and feature toggles, plus one long buffer threshold. The interface holds no
 * state and has no behaviour of its own; each implementation decides every value.
 */
package privinix.support.audio.configs;

import androidx.annotation.Keep;

@Keep
public interface IAudioGlobalConfig {

    /**
     * 是否优先采用AudioRecord录音的方式
     * true: 优先采用AudioRecord
     * flase: 采用AudioInstaller录音
     */
    boolean supportAudioRecordInstaller();

    boolean forceUseSystemAudioChannel();

    /**
     * 是否使用AAC流式解码.
     */
    boolean openM4aStreamDecoder();

    boolean isEncryptInputAudio();

    /**
     * 解码写输出buffer设置最大阈值
     */
    long getWriteMaxBufferSizeThreshold();

    /**
     * 关闭录音相关功能，如录音保歌功能(辅唱转原唱、原唱转辅唱)
     */
    boolean isCloseSaveAccWorksFunction();
    /**
     * 关闭音高功能
     */
    boolean isClosePitchShitFunctionInPriviNix();

    /**
     * 关闭聆听模式下的音高功能
     */
    boolean isClosePitchShitFunctionInPriviNixListen();

    /**
     * 关闭响度功能
     */
    boolean isCloseLoudnessFunction();

    /**
     * 关闭评分功能
     */
    boolean isCloseScoreFunction();

    boolean isCloseMultiScore();

    /**
     * 关闭智能混音功能
     */
    boolean isCloseSmartMixFunction();

    /**
     * 是否启用辅助检测某些设备不可用
     */
    boolean supportCheckInputDeviceEnable();

    /**
     * 使用兼容KTV Phone的模式来保存录音文件
     */
    boolean useCompatAccompanySaveMode();

    boolean isOpenLog();

    boolean isKtvSdk();

    boolean isGlobalAudioNodeDevice();
}
