package com.tencent.karaoke.audiobasesdk.scorer;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the audio base SDK's scorer settings (the SDK is native code no JVM package runs):
 * the PCM format the scorer is fed.
 */
public class ScoreConfig {
    public static final Companion Companion = new Companion();

    private final int sampleRate;
    private final int channels;
    private final int bitDepth;
    private boolean enableMultiScore;
    private boolean enableBottomUpPlan;

    private ScoreConfig(Builder builder) {
        this.sampleRate = builder.sample;
        this.channels = builder.channel;
        this.bitDepth = builder.bitDepth;
        this.enableMultiScore = builder.multiScore;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public boolean isEnableMultiScore() {
        return enableMultiScore;
    }

    public void setEnableMultiScore(boolean enable) {
        this.enableMultiScore = enable;
    }

    public void setEnableBottomUpPlan(boolean enable) {
        this.enableBottomUpPlan = enable;
    }

    public static final class Companion {
        private Companion() {
        }

        public ScoreConfig with(Function1<Builder, ScoreConfig> block) {
            return block.invoke(new Builder());
        }
    }

    public static final class Builder {
        private int sample = 44100;
        private int channel = 2;
        private int bitDepth = 2;
        private boolean multiScore;

        public Builder setSample(int sample) {
            this.sample = sample;
            return this;
        }

        public Builder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder setBitDepth(int bitDepth) {
            this.bitDepth = bitDepth;
            return this;
        }

        public Builder enableMultiScore() {
            this.multiScore = true;
            return this;
        }

        public ScoreConfig build() {
            return new ScoreConfig(this);
        }
    }
}
