/*
 * Mixes two PcmSources block by block with KaraMixer. Each read pulls one block from each source
 * into private buffers of equal size. The mixer combines them into the caller's array using the
 * shared config. The config object is created here, changed in place by setMixConfig and then
 * pushed to the mixer. The read position comes from the accompaniment source only, while seeks
 * move both sources.
 */
package com.lordaren.ktv.pcm.source;

import android.util.Log;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.tencent.karaoke.audiobasesdk.KaraMixer;
import com.tencent.karaoke.audiobasesdk.MixConfig;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MixSource implements PcmSource {

  public KaraMixer mixer;

  public MixConfig config;

  //audio data source
  private PcmSource accSource;

  private PcmSource micSource;

  private boolean accOnly;

  /**
   * Once true, the buffers are never reallocated.
   */
  private volatile boolean buffersReady;

  private ByteBuffer accBuffer;

  private ByteBuffer acaBuffer;


  //pitchSource + effectSource
  public MixSource(PcmSource accSource, PcmSource micSource, boolean accOnly) {
    this.accSource = accSource;
    this.micSource = micSource;
    this.accOnly = accOnly;
    this.config = new MixConfig();
    this.mixer = new KaraMixer();
    this.mixer.init(config);
  }

  /**
   * Sized from the first read's array; later reads reuse that size whatever the caller passes.
   */
  private void checkByteBuffers(int size) {
    if (buffersReady) return;
    if (accBuffer == null || acaBuffer == null) {
      accBuffer = ByteBuffer.allocate(size);
      acaBuffer = ByteBuffer.allocate(size);
      buffersReady = true;
      Log.d("MixSource", "checkByteBuffer size:" + size);
    }
  }

  /**
   * The mixer's return value becomes read()'s result.
   */
  public int mix(byte[] accBuff, int accBuffLen,
                 byte[] aacBuff, int aacBuffLen,
                 byte[] mixBuff, int mixBuffLen,
                 MixConfig mixConfig) {
    return mixer.mix(accBuff, accBuffLen, aacBuff, aacBuffLen, mixBuff, mixBuff.length, mixConfig);
  }

  public MixConfig getMixConfig() {
    return config;
  }

  public void setMixConfig(
          @FloatRange(from = 0, to = 2.0)
                  float leftVolum,
          @FloatRange(from = 0, to = 2.0)
                  float rightVolum,
          @IntRange(from = -5000, to = 5000)
                  int rightDelay) {
    config.leftVolum = leftVolum;
    config.rightVolum = rightVolum;
    config.rightDelay = rightDelay;
    if (mixer != null) {
      mixer.setMix(config);
    }
  }

  @Override
  public void close() throws IOException {
    accSource.close();
    micSource.close();
    // The mixer is destroyed only after both sources are closed; a close exception from a source
    // skips the later steps.
    mixer.destory();
  }

  @Override
  public long getCurrentPointer() throws IOException {
    return accSource.getCurrentPointer();
  }

  @Override
  public long length() throws IOException {
    // With accOnly false it takes the longer source; lengths 1000 and 1200 give 1200.
    return accOnly ? accSource.length() : Math.max(accSource.length(), micSource.length());
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    checkByteBuffers(buffer.length);
    ((Buffer) accBuffer).clear();
    ((Buffer) acaBuffer).clear();
    int l = accSource.read(accBuffer.array());
    // l and r may be -1 at end of stream and are passed to the mixer unchanged.
    int r = micSource.read(acaBuffer.array());
    return mix(accBuffer.array(), l, acaBuffer.array(), r, buffer, buffer.length, config);
  }

  @Override
  public void seek(long position) throws IOException {
    // Both sources seek to the same byte offset so their blocks stay aligned.
    accSource.seek(position);
    micSource.seek(position);
  }
}
