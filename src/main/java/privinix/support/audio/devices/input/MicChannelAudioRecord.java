/*
 * AudioRecord subclass that can copy one stereo channel over the other after each read. The mode
 * is read once, at class load, from a system property: "right" or "left", and anything else
 * (errors included) becomes "stereo". On the first read that returns data, the frame size in bytes
 * is computed and cached: 4 for stereo 16-bit, 2 for stereo 8-bit, and 0, meaning the data is
 * passed through unchanged, for stereo mode, non-stereo configs or other encodings. Later reads
 * then overwrite one half of each whole frame in place.
 */
package privinix.support.audio.devices.input;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lordaren.ktv.log.KLog;

import zenvivik.compat.SystemPropertiesUtils;

public class MicChannelAudioRecord extends AudioRecord {

  private static final String micChannelMode = parseMicChannelMode();

  /**
   * -1 means not yet computed. The value is worked out on the first read that returns data and
   * then cached.
   */
  private int channelBufferByteCount = -1;

  public static String getMicChannelMode() {
    return micChannelMode;
  }

  private static String parseMicChannelMode() {
    try {
      // Only the exact strings "right" and "left" are recognized; a differently cased value falls
      // through to "stereo".
      String micChannelMode = SystemPropertiesUtils.getProperty("jiashilian.mic.channel.mode", "");
      if ("right".equals(micChannelMode)) {
        return "right";
      } else if ("left".equals(micChannelMode)) {
        return "left";
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "stereo";
  }

  public MicChannelAudioRecord(int audioSource, int sampleRateInHz, int channelConfig,
      int audioFormat, int bufferSizeInBytes) throws IllegalArgumentException {
    super(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
    KLog.debug("AndroidAudioRecord", "micChannelDataMode=" + getMicChannelMode()
        + ",MIC_CHANNEL_DATA_MODE=" + micChannelMode);
  }

  private int computeChannelBufferByteCount() {
    if ("stereo".equals(micChannelMode)) {
      //  立体声全放
      return 0;
    } else if (getChannelConfiguration() != AudioFormat.CHANNEL_IN_STEREO) {
      //  非立体声全放
      return 0;
    }
    int audioForm = getAudioFormat();
    if (audioForm == AudioFormat.ENCODING_PCM_16BIT) {
      return 4;
    } else if (audioForm == AudioFormat.ENCODING_PCM_8BIT) {
      return 2;
    }
    //  其他格式全放
    return 0;
  }

  @Override
  public int read(@NonNull final byte[] audioData, final int offsetInBytes,
      final int sizeInBytes) {
    int ret = super.read(audioData, offsetInBytes, sizeInBytes);
    if (audioData != null && ret > 0) {
      if (channelBufferByteCount == -1) {
        channelBufferByteCount = computeChannelBufferByteCount();
        Log.d("AndroidAudioRecord", "channelBufferByteCount=" + channelBufferByteCount);
      }
      if (channelBufferByteCount == 0) {
        //  全放
        return ret;
      }
      final int halfChannelBufferByteCount = channelBufferByteCount / 2;
      //  单通道准备数据阶段
      for (int i = offsetInBytes; (i + channelBufferByteCount) <= offsetInBytes + ret;
          i += channelBufferByteCount) {
        //  填充
        for (int j = 0; j < halfChannelBufferByteCount; j++) {
          // In "right" mode, bytes 2–3 of each 16-bit frame are copied to bytes 0–1; in "left"
          // mode the copy runs the other way.
          if ("right".equals(micChannelMode)) {
            //  将右通道复制到左通道
            audioData[i + j] = audioData[i + halfChannelBufferByteCount + j];
          } else if ("left".equals(micChannelMode)) {
            //  将左通道复制到右通道
            audioData[i + halfChannelBufferByteCount + j] = audioData[i + j];
          }
        }
      }
    }
    return ret;
  }
}
