/*
 * Balances two versions of the playing audio automatically, by how loudly the microphone is picked
 * up. Mic frames from the speaker's PcmReader reach onReceiveAudioFrame and are reduced to a
 * percentage-of-full-scale level. The levels are averaged over ten frames and mapped to a target
 * accompaniment ratio. MixRatioController ramps its current ratio toward that target over time.
 * onIntercept reads that ratio to blend the speaker's decoded frame with its current frame into
 * the outgoing block. The controller, the speaker reference and ktvEndTimeMs are shared by both
 * paths, and are used only while the speaker reports smart mix as open.
 */
package privinix.support.audio.interceptors;

import android.os.SystemClock;

import com.tencent.karaoketv.audiochannel.AudioOutput;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.PcmReader;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.AudioSource;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

public class SmartMixInterceptor extends AudioInterceptor implements PcmReader.FrameReceiver {
    private static final TagLogger LOG = new TagLogger("SmartMixInterceptor");
    /**
     * After a full-ratio target, lower targets are ignored for at least this long.
     */
    private static final long KTV_RETAIN_TIME = 1000L;
    private static final int DEFAULT_VOCAL_CHECK_FRAME_COUNT = 10;
    private static boolean debug = false;

    private void log(String str) {
        if (!debug) {
            return;
        }
        LOG.log("" + str);
    }
    private PcmReader pcmReader;
    private long ktvEndTimeMs = 0;
    private MixRatioController mixProcessor = new MixRatioController();
    private AudioSpeaker speaker = null;
    /**
     * Two-byte scratch buffers in the default big-endian order, so putting the high byte first
     * decodes one little-endian sample; mic analysis and mixing each have their own.
     */
    public ByteBuffer micShortBuffer;
    public ByteBuffer mixShortBuffer;

    public class MixRatioController {
        /**
         * Set by any measured target and cleared by a switch change; while false and before any
         * transition exists, getCurrentRatio uses the time-based ladder.
         */
        private boolean levelHold = false;
        private boolean vocalActive = false;
        private long vocalChangeTimeMs = 0;
        public int vocalLevelSum = 0;
        public int sampleThreshold = DEFAULT_VOCAL_CHECK_FRAME_COUNT;
        public int avgVocalLevel = DEFAULT_VOCAL_CHECK_FRAME_COUNT * 10;
        public AtomicInteger sampleCounter = new AtomicInteger();

        public long riseDurationMs = 1000;
        public long fallDurationMs = 800;
        private float currentRatio = 1.0f;
        private float targetRatio = 1.0f;
        private float startRatio = 1.0f;
        private long transitionStartMs;
        private long transitionEndMs = 0L;
        private boolean transitionFinished = true;
        private boolean descending;
        private float ratioStep;

        private MixRatioController() {
        }

        /**
         * Returns the ratio to mix with now. Besides reading, it advances the ramp and marks the
         * transition finished, which setTargetRatio depends on.
         */
        public float getCurrentRatio() {

            // Fixed ratios by time since the smart-mix switch changed, while no target has been
            // measured since then and no transition has been set.
            if (!levelHold && transitionEndMs <= 0) {
                // transitionEndMs is only set when a transition starts, so the ladder applies only
                // until the first transition; e.g. 2500 ms after a switch change gives 0.55.
                // Ladder values are not stored in currentRatio, so a later ramp starts from
                // currentRatio, and under 1000 ms the code falls through to below.
                long intervalMs = SystemClock.uptimeMillis() - vocalChangeTimeMs;
                if (intervalMs >= 5000) {
                    return 0.1F;
                } else if (intervalMs >= 3000) {
                    return 0.35F;
                } else if (intervalMs >= 2000) {
                    return 0.55F;
                } else if (intervalMs >= 1000) {
                    return 0.9F;
                }
            }

            // No need to update when finished.
            if (transitionFinished || transitionEndMs <= SystemClock.uptimeMillis() && transitionEndMs > 0L) {
                currentRatio = targetRatio;
                if (!transitionFinished) {
                    log("finish ratio use " + (SystemClock.uptimeMillis() - this.transitionStartMs) + "ms");
                    transitionFinished = true;
                }
            } else {
                float preRatio = this.currentRatio;
                // Linear ramp, e.g. from 1.0 toward 0.2 over 800 ms the step is -0.001 per ms, so
                // 400 ms in gives 0.6; overshooting the target snaps to it and ends the
                // transition.
                this.currentRatio = this.startRatio + this.ratioStep * (SystemClock.uptimeMillis() - transitionStartMs);
                long useTimeMs = transitionEndMs - transitionStartMs;
                log("preRatio = " + preRatio + ",currentRatio = " + currentRatio + "，isDesc= " + descending + ",useTimeMs=" + useTimeMs);
                if (descending && currentRatio <= targetRatio) {
                    transitionFinished = true;
                    currentRatio = targetRatio;
                } else if (!descending && currentRatio >= targetRatio) {
                    transitionFinished = true;
                    currentRatio = targetRatio;
                }
            }

            return currentRatio;
        }

        public void setTargetRatio(float target) {
            // A measured target, even one equal to the current target, ends the fixed ratios.
            levelHold = true;
            // ignore while the current transition is not finished
            if (!transitionFinished) {
                log("ignore jump by not isEnd targetRatio = " + target);
                return;
            }

            // ignore if two target are same
            if (Math.abs(this.targetRatio - target) <= 0.01f) {
                log("ignore jump by same target " + target);
                return;
            }
            // start a new transition
            transitionStartMs = SystemClock.uptimeMillis();

            // Rises take riseDurationMs and falls fallDurationMs whatever the distance, so the
            // step is the gap divided by that time. transitionFinished only flips inside
            // getCurrentRatio, so a ramp past its end time still blocks new targets until the
            // ratio is read again.
            if (target > this.currentRatio) {
                ratioStep = (target - this.currentRatio) / riseDurationMs;
                this.transitionEndMs = transitionStartMs + this.riseDurationMs;
                this.descending = false;
            } else {
                ratioStep = (target - this.currentRatio) / fallDurationMs;
                this.transitionEndMs = transitionStartMs + this.fallDurationMs;
                this.descending = true;
            }

            startRatio = currentRatio;
            this.targetRatio = target;
            this.transitionFinished = false;
            log("change acc ratio from currentRatio " + this.currentRatio + " to targetRatio = " + target);
        }

        public void setVocalActive(boolean active) {
            // Only a real change of the switch restarts the ladder clock and drops the hold; the
            // same value repeated, as onIntercept sends it per frame, does nothing.
            if (vocalActive != active) {
                this.vocalActive = active;
                this.levelHold = false;
                vocalChangeTimeMs = SystemClock.uptimeMillis();
            }
        }


        public boolean updateVocalLevel(long level) {
            log("input vocalLevel " + level);
            // Every sampleThreshold calls the integer mean is stored and the sum and counter
            // reset, e.g. ten levels summing to 47 give 4; only that call returns true.
            vocalLevelSum += level;
            int sampleCount = this.sampleCounter.incrementAndGet();
            if (sampleCount >= sampleThreshold) {
                avgVocalLevel = vocalLevelSum / sampleCount;
                vocalLevelSum = 0;
                sampleCounter.set(0);
                log("update vocalLevel success vocalLevel = " + level);
                return true;
            }

            log("update vocalLevel false vocalLevel = " + level);
            return false;
        }

        public int getAvgVocalLevel() {
            return avgVocalLevel;
        }

    }

    public SmartMixInterceptor() {
      micShortBuffer = ByteBuffer.allocate(2);
      mixShortBuffer = ByteBuffer.allocate(2);
    }


    /**
     * At a ratio of 1 or more the decoded frame itself is returned. Otherwise the blend is written
     * into outPool's own bytes and outPool is returned, with bytes past the mixed length left as
     * they were.
     */
    private PooledByteBlock mixInternal(PooledByteBlock accPool, PooledByteBlock mixPool, PooledByteBlock outPool) {
        float accRatio = mixProcessor.getCurrentRatio();
        log("mixInternal accRatio = " + accRatio);
        if (accRatio >= 1.0f) {
            return accPool;
        }

        // Ratios in [0.2, 0.5) are lowered by 0.1, e.g. the ladder's 0.35 mixes as 0.25.
        if (accRatio >= 0.2f && accRatio < 0.5f) {
            accRatio -= 0.1f;
        }

        byte[] accBuffer = accPool.getData();
        byte[] vocalSlicedPcmBuffer = mixPool.getData();

        byte[] finalBuffer = outPool.getData();

        //两条轨道pcm数据中较短的那条作为混音长度
        int mixLength = Math.min(accPool.getEffectiveSize(), mixPool.getEffectiveSize());
        // Bytes become samples and the count is forced even: a 1026-byte overlap gives 513
        // samples, mixed as 512.
        mixLength = mixLength >> 1;  // 混音的Short数量
        if (mixLength % 2 != 0) {
          mixLength = mixLength - 1;
        }
        for (int i = 0; i < mixLength; i++) {
          int bufferIndex = i << 1;

          //两字节的pcm数据转换成一个Short，小端法，低位在右高位在左
          this.mixShortBuffer.clear();
          this.mixShortBuffer.put(accBuffer[bufferIndex + 1]);
          this.mixShortBuffer.put(accBuffer[bufferIndex]);
          this.mixShortBuffer.flip();
          float accShort = this.mixShortBuffer.getShort();

          this.mixShortBuffer.clear();
          this.mixShortBuffer.put(vocalSlicedPcmBuffer[bufferIndex + 1]);
          this.mixShortBuffer.put(vocalSlicedPcmBuffer[bufferIndex]);
          this.mixShortBuffer.flip();
          float vocalShort = this.mixShortBuffer.getShort();

          // The decoded sample is weighted by the ratio and the other by the remainder, then
          // clamped to 16 bits: at 0.1, samples 1000 and 2000 give 100 + 1800 = 1900.
          float finalShort = accShort * (accRatio) + vocalShort * (1.0f - accRatio);
          if (finalShort >= Short.MAX_VALUE) {
            finalShort = Short.MAX_VALUE;
          }
          if (finalShort <= Short.MIN_VALUE) {
            finalShort = Short.MIN_VALUE;
          }

          int finalShortInt = (int) finalShort;

          // Written back little-endian, low byte first, matching how the samples were read.
          byte low = (byte) (finalShortInt & 0xFF);
          byte high = (byte) ((finalShortInt & 0xFF00) >> 8);

          finalBuffer[bufferIndex + 1] = high;
          finalBuffer[bufferIndex] = low;
        }
        return outPool;
    }

    /**
     * Maps an averaged level to a target: 5 or more gives 1.0, 4 gives 0.95, 3 gives 0.5, 2 gives
     * 0.2, 1 gives 0.1 and below that 0.
     */
    public float getAccTargetRatio(long value) {
        if (value >= 5) {
            return 1.0F;
        } else if (value >= 4) {
            return 0.95f;
        } else if (value >= 3) {
            return 0.5F;
        } else if (value >= 2) {
            return 0.2f;
        } else if (value >= 1) {
            return  0.1f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public PooledByteBlock onIntercept(AudioSpeaker speaker, AudioSource source, PooledByteBlock block) throws Throwable {
        AudioSpeaker currentSpeaker = speaker;
        boolean smartMixOpen = currentSpeaker.isSmartMixOpen();

        // Fed on each intercepted frame so the controller sees switch changes as they happen, even
        // while mixing is off.
        mixProcessor.setVocalActive(smartMixOpen);
        if (!smartMixOpen) {
            return super.onIntercept(speaker, source, block);
        }

        //开关打开再判断其他条件
        PooledByteBlock accPool = currentSpeaker.getDecodedFrame();//从解码中获取原音
        PooledByteBlock mixPool = currentSpeaker.getCurrentFrame();//从播放中获取带麦
        // Without a non-empty decoded frame and a non-empty current frame, the block is handed to
        // the base implementation instead.
        if (accPool == null || accPool.getEffectiveSize() <= 0 || mixPool == null || mixPool.getEffectiveSize() <= 0) {
            return super.onIntercept(speaker, source, block);
        }

        return mixInternal(accPool, mixPool, block);
    }

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo inputFormat, AudioFormatInfo outputFormat, AudioOutput audioOutput) throws Throwable {
        super.onInterceptAudioDevicesPrepared(speaker, inputFormat, outputFormat, audioOutput);

        this.speaker = speaker;

        this.pcmReader = speaker.getPcmReader();
        this.pcmReader.addCallback(this);
        LOG.log("onInterceptAudioDevicesPrepared");
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker speaker, boolean isStopSaved, boolean isInputFinished) throws Throwable {
        super.onInterceptAudioSpeakerRelease(speaker, isStopSaved, isInputFinished);
        // With no speaker, onReceiveAudioFrame treats smart mix as closed and ignores further
        // frames.
        this.speaker = null;
    }

    @Override
    public void onReceiveAudioFrame(PooledByteBlock block, int dataStartIndex, int lastStartPosition, boolean isPlaying) {
        AudioSpeaker currentSpeaker = this.speaker;
        boolean isOpen = false;
        if (currentSpeaker != null) {
            isOpen = currentSpeaker.isSmartMixOpen();
        }

        //没开不连续的情况
        if (block.getEffectiveSize() <= 0 || !isOpen) {
            return;
        }
        byte[] micData = block.getData();
        long totalLevel = 0;
        int lastLevel = 0;
        int currentLevel = 0;
        int level = 0;
        int count = 0;
        boolean needCompareLast = false;

        int size = block.getEffectiveSize();
        // Samples are taken in pairs and each pair adds its larger magnitude; the loop stops
        // before the final sample. With 8 bytes, samples 0 and 1 form one pair and sample 2 stays
        // unpaired, so count is 1.
        for (int i = 0; i < size - 2; i += 2) {
            micShortBuffer.clear();
            micShortBuffer.put(micData[i + 1]);
            micShortBuffer.put(micData[i]);
            micShortBuffer.flip();
            currentLevel = micShortBuffer.getShort();

            if (!needCompareLast) {
                needCompareLast = true;
                lastLevel = currentLevel;
                continue;
            }
            needCompareLast = false;
            totalLevel += Math.max(Math.abs(currentLevel), Math.abs(lastLevel));
            count++;
        }

        if (count <= 0) {
            return;
        }

        // Mean pair magnitude as an integer percentage of full scale: a mean of 3277 gives 10.
        level = (int) ((totalLevel / (long) count) * 100L / 32767L);

        boolean vocalCheckEvent = mixProcessor.updateVocalLevel(level);
        if (!vocalCheckEvent) {
            return;
        }

        //判断当前生效的比率，设定下个生效的比率
        float accRatio = getAccTargetRatio(mixProcessor.getAvgVocalLevel());
        log("onReceiveAudioFrame getAccTargetRadio = " + accRatio);
        // A full-ratio target sets a hold, or extends it to 1000 ms ahead whenever less than that
        // remains. For example, repeated 1.0 at t and t+500 holds until t+1500, and a lower target
        // at t+1200 is dropped.
        if (accRatio == 1.0f) {
            if (ktvEndTimeMs == 0) {
                ktvEndTimeMs = SystemClock.uptimeMillis();
            }

            if (Math.abs(ktvEndTimeMs - SystemClock.uptimeMillis()) < KTV_RETAIN_TIME) {
                ktvEndTimeMs = SystemClock.uptimeMillis() + KTV_RETAIN_TIME;
            }

            mixProcessor.setTargetRatio(accRatio);
        } else {
            if (SystemClock.uptimeMillis() < ktvEndTimeMs) {
                return;
            }

            // Once the hold has passed it is cleared, so the next full-ratio target starts a fresh
            // one.
            ktvEndTimeMs = 0;
            mixProcessor.setTargetRatio(accRatio);
        }

        return;
    }
}
