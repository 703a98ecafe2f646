/*
 * Decodes an m4a file into PCM through M4aDecoder and presents the result as a byte-addressed
 * PcmSource. The total length is computed once in the constructor from the decoded duration. The
 * read position is counted from the bytes the decoder returns. Seeking converts a byte offset back
 * into milliseconds for the decoder.
 */
package com.lordaren.ktv.pcm.source;

import android.util.Log;

import androidx.annotation.Keep;

import com.tencent.karaoke.decodesdk.M4AInformation;
import com.tencent.karaoke.decodesdk.M4aDecoder;
import com.lordaren.ktv.pcm.util.PcmUtil;

import java.io.IOException;

/**
 * m4a音频数据源
 */
@Keep
public class AacSource implements PcmSource {
  private static final String TAG = "AacSource";
  private static final int EOF = -1;

  private M4aDecoder mDecoder;
  private String mSourceFile;
  private M4AInformation mInformation;
  /**
   * Byte size derived from the reported duration, not from a count of decoded bytes.
   */
  private int mLength;
  private int mPosition;

  public AacSource(String srcPath) throws Exception {
    mSourceFile = srcPath;
    mDecoder = new M4aDecoder();
    // A negative init result throws, so a constructed instance always has a working decoder and
    // information.
    int ret = mDecoder.init(mSourceFile, false);
    Log.e(TAG, "decoder.init ret = " + ret);
    if (ret < 0) {
      throw new Exception("M4aDecoder init failed:->" + ret);
    }
    mInformation = mDecoder.getAudioInformation();
    mLength = PcmUtil.timeMillisToByteSize(mInformation.getDuration());
  }

  /**
   * 获取m4a解码信息
   */
  public M4AInformation getM4AInformation() {
    return mInformation;
  }

  @Override
  public void close() throws IOException {
    mDecoder.release();
    mDecoder = null;
    mSourceFile = null;
  }

  @Override
  public long getCurrentPointer() throws IOException {
    return mPosition;
  }

  @Override
  public long length() throws IOException {
    return mLength;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    // Zero or negative decode output counts as end of stream: it returns -1 and leaves mPosition
    // unchanged.
    int readSize = mDecoder.decode(buffer.length, buffer);
    if (readSize <= 0) {
      Log.e(TAG, "EOF read = " + readSize);
      return EOF;
    }
    mPosition += readSize;
    return readSize;
  }

  @Override
  public void seek(long pos) throws IOException {
    // The decoder seeks by time, but mPosition is set to the requested byte offset, not to one
    // recomputed from the time.
    int timeMs = (int) PcmUtil.byteSizeToTimeMillis(pos);
    mDecoder.seekTo(timeMs);
    mPosition = (int) pos;
  }

}
