/*
 * Wraps another PcmSource and turns each block into reverb-processed PCM. Each read fills a
 * private scratch buffer from the wrapped source. When needDecrypt is set, CryptoEngine decrypts
 * the block using its starting stream offset. AudioEffectChain then writes the result into the
 * caller's array. Position, length and seek all pass straight to the wrapped source.
 */
package com.lordaren.ktv.pcm.source;

import android.util.Log;

import com.tencent.karaoke.audiobasesdk.audiofx.AudioEffectChain;

import java.io.IOException;

import privinix.support.buffer.CryptoEngine;

public class AudioEffectSource implements PcmSource {

    public PcmSource source;
    public AudioEffectChain effectChain;
    private final CryptoEngine ecmDecrypter;
    /**
     * Starts at 0 and is stored even when no chain exists; initEffectChain applies it at init.
     */
    private int reverbId = 0;
    public byte[] buffer;
    private void initEffectChain(int sampleRate, int numChannels) {
        effectChain = new AudioEffectChain();
        // effectChain stays assigned even when init returns nonzero, so processAudio still calls
        // it; the failure is only logged.
        int ret = effectChain.init(sampleRate, numChannels, null);
        if (ret == 0) {
            Log.i("AudioEffectSource", "init aechain is success");
            effectChain.setReverbEnabled(true);
            effectChain.setReverbId(reverbId);
        } else {
            Log.w("AudioEffectSource", "AudioEffectChain init failed: " + ret);
        }
    }

    /**
     * Allocates only on the first call, so the buffer keeps the size of the first read's output
     * array.
     */
    private void ensureBuffer(int size) {
        if (buffer == null) {
            buffer = new byte[size];
        }
    }

    public int getReverbId() {
        return reverbId;
    }

    public void setReverbId(int reverbId) {
        if (effectChain != null) {
            effectChain.setReverbEnabled(true);
            effectChain.setReverbId(reverbId);
            this.reverbId = reverbId;
        }
        this.reverbId = reverbId;
    }

    public AudioEffectSource(PcmSource source, int sampleRate, int numChannels, boolean needDecrypt) {
        this.source = source;
        initEffectChain(sampleRate, numChannels);
        ecmDecrypter = needDecrypt ? new CryptoEngine() : null;
    }

    /**
     * A processed length different from dataSize is only logged; output keeps whatever the chain
     * wrote.
     */
    public void processAudio(byte[] audioData, int dataSize, byte[] output, int outputSize) throws IOException {
        if (effectChain != null) {
            int ret = effectChain.process(audioData, dataSize, output, outputSize);
            if (ret != dataSize) {
                Log.e("AudioEffectSource", "processAudioEffect failed: " + ret);
            }
        }
    }

    @Override
    public void close() throws IOException {
        effectChain.release();
        source.close();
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
        // The pointer is taken before the read, so the decrypt offset is that of the block's first
        // byte.
        long currentPosition = getCurrentPointer();
        int ret = source.read(buffer);
        if (ecmDecrypter != null) {
            int dret = ecmDecrypter.decrypt((int)currentPosition, buffer, ret);
            // A decrypt count mismatch is reported as end of stream.
            if (dret != ret) return -1;
        }
        processAudio(buffer, ret, output, output.length);
        // Returns the wrapped source's read count, not the effect chain's output length.
        return ret;
    }

    @Override
    public void seek(long pos) throws IOException {
        source.seek(pos);
    }
}
