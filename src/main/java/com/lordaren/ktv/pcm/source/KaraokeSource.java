/*
 * Opens two files and chains them into one mixed PCM stream. The accompaniment file passes through
 * RandomAccessFileSource into PitchSource. The second file passes through RandomAccessFileSource
 * into AudioEffectSource. MixSource combines both stages, and every PcmSource call here forwards
 * to it. Pitch, reverb and mix settings go directly to the stage that owns them. Either file is
 * decrypted when its path ends in ".ecm".
 */
package com.lordaren.ktv.pcm.source;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;

import com.tencent.karaoke.audiobasesdk.MixConfig;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

@Keep
public class KaraokeSource implements PcmSource {

    private PitchSource mPitchDataSource;

    private AudioEffectSource mAudioEffectSource;

    private MixSource mMixPcmDataSource;

    private String mAccFile;

    private String mAcaFile;

    public KaraokeSource(String accFile, String acaFile) throws FileNotFoundException {
        // Defaults: 44100 Hz, 2 channels, and length following the accompaniment only.
        this(accFile, acaFile, 44100, 2, true);
    }

    public KaraokeSource(String accFile, String acaFile, int sampleRate, int numChannels, boolean accOnly) throws FileNotFoundException {
        mAccFile = accFile;
        mAcaFile = acaFile;
        RandomAccessFileSource acc = new RandomAccessFileSource(new RandomAccessFile(mAccFile, "r"));
        RandomAccessFileSource aca;
        try {
            // If the second file fails to open, the already opened first file is closed before the
            // exception is rethrown, so no handle is left open.
            aca = new RandomAccessFileSource(new RandomAccessFile(mAcaFile, "r"));
        } catch (FileNotFoundException e) {
            try {
                acc.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        // Decryption is decided separately for each file by its suffix.
        mPitchDataSource = new PitchSource(acc, sampleRate, numChannels, mAccFile.endsWith(".ecm"));
        mAudioEffectSource = new AudioEffectSource(aca, sampleRate, numChannels, mAcaFile.endsWith(".ecm"));
        // accOnly only affects how MixSource computes length().
        mMixPcmDataSource = new MixSource(mPitchDataSource, mAudioEffectSource, accOnly);
    }

    public int getReverbId() {
        return mAudioEffectSource.getReverbId();
    }

    public void setReverbId(int reverbId) {
        mAudioEffectSource.setReverbId(reverbId);
    }

    public int getPitch() {
        return mPitchDataSource.getPitch();
    }

    public void setPitch(@IntRange(from = -12, to = 12) int pitch) {
        mPitchDataSource.setPitch(pitch);
    }

    public MixConfig getMixConfig() {
        return mMixPcmDataSource.getMixConfig();
    }

    /**
     * Values are passed to MixSource without clamping; the annotations state the expected ranges.
     */
    public void setMixConfig(
            @FloatRange(from = 0, to = 2.0)
            float leftVolum,
            @FloatRange(from = 0, to = 2.0)
            float rightVolum,
            @IntRange(from = -5000, to = 5000)
            int rightDelay) {
        mMixPcmDataSource.setMixConfig(leftVolum, rightVolum, rightDelay);
    }

    @Override
    public void close() throws IOException {
        // The mix source holds the pitch and effect sources and closes them, so each is closed once.
        mMixPcmDataSource.close();
    }

    @Override
    public long getCurrentPointer() throws IOException {
        return mMixPcmDataSource.getCurrentPointer();
    }

    @Override
    public long length() throws IOException {
        return mMixPcmDataSource.length();
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return mMixPcmDataSource.read(bytes);
    }

    @Override
    public void seek(long pos) throws IOException {
        mMixPcmDataSource.seek(pos);
    }

    public String getAccFilePath() {
        return mAccFile;
    }

    /**
     * Returns the second file, the one fed through the reverb stage.
     */
    public String getMicFilePath() {
        return mAcaFile;
    }

}
