/*
 * Wraps another PcmSource and pitch-shifts its PCM. Each read fills a private buffer from the
 * wrapped source and decrypts a positive read using its starting offset when needed. PitchShift
 * then writes the result into the caller's array. Close releases the shifter, closes the wrapped
 * source and closes the decrypter.
 */
package com.lordaren.ktv.pcm.source;

import android.util.Log;

import androidx.annotation.IntRange;

import com.tencent.karaoke.audiobasesdk.audiofx.PitchShift;

import java.io.IOException;

import privinix.support.buffer.CryptoEngine;

public class PitchSource implements PcmSource {

  // ecm decryption engine
  private CryptoEngine ecmDecrypter;

  public PcmSource source;
  public PitchShift pitchShift;
  public byte[] buffer;

  public PitchSource(PcmSource source, int sampleRate, int numChannels, boolean needDecrypt) {
    this.source = source;
    pitchShift = new PitchShift();
    pitchShift.init(sampleRate, numChannels);
    ecmDecrypter = needDecrypt ? new CryptoEngine() : null;
  }

  /**
   * Allocated once, at the size of the first read's output array.
   */
  private void ensureBuffer(int size) {
    if (buffer == null) {
      buffer = new byte[size];
    }
  }

  public int getPitch() {
    return pitchShift.getPitchLevel();
  }

  public void setPitch(@IntRange(from = -12, to = 12) int pitchLevel) {
    pitchShift.setPitchShift(pitchLevel);
  }

  /**
   * A processed length different from dataSize is only logged.
   */
  public void processPitch(byte[] audioData, int dataSize, byte[] output, int outputSize) {
    if (pitchShift != null) {
      int ret = pitchShift.process(audioData, dataSize, output, outputSize);
      if (ret != dataSize) {
        Log.e("PitchSource", "pitch shift failed: " + ret);
      }
    }
  }

  @Override
  public void close() throws IOException {
    pitchShift.release();
    source.close();
    if (ecmDecrypter != null) {
      ecmDecrypter.close();
      ecmDecrypter = null;
    }
  }

  @Override
  public long getCurrentPointer() throws IOException {
    return source.getCurrentPointer();
  }

  @Override
  public long length() throws IOException {
    return source.length();
  }

  @Override
  public int read(byte[] output) throws IOException {
    ensureBuffer(output.length);
    long currentPosition = getCurrentPointer();
    int ret = source.read(buffer);
    // Decryption is skipped when the read returns zero or -1; the offset was taken before the
    // read.
    if (ecmDecrypter != null && ret > 0) {
      int dret = ecmDecrypter.decrypt((int) currentPosition, buffer, ret);
      if (dret != ret) return -1;
    }
    processPitch(buffer, ret, output, output.length);
    // Returns the raw read count, -1 included, after processPitch has run.
    return ret;
  }

  @Override
  public void seek(long position) throws IOException {
    source.seek(position);
  }

}
