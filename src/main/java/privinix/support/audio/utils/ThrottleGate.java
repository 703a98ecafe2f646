package privinix.support.audio.utils;

import android.os.SystemClock;

/**
 * Counts down fed frames whose samples are not identical, and throttles actions by a time interval.
 */
public class ThrottleGate {
    private int remaining = 0; // 剩余的标准帧数
    private int state = 0; // 当前状态
    private int count = 0; // 计数
    private long lastTime = 0; // 上一次时间
    private final long intervalMs; // 间隔时间
    
    /**
     * Create a ThrottleGate.
     *
     * @param totalFrames number of frames to count down before exhausted
     * @param throttleTimeMs minimum interval between two successful tryAcquire calls
     */
    public ThrottleGate(int state, int totalFrames, long throttleTimeMs) {
        assert (totalFrames > 0);
        this.state = state;
        remaining = totalFrames;
        intervalMs = throttleTimeMs;
    }

    /**
     * Treats the whole array as 16-bit little-endian PCM.
     */
    public static double volume(byte[] data) {
        return AudioUtils.calculateVolume(data, data.length);
    }

    public int getCount() {
        return count;
    }

    public boolean matchesState(int matchState) {
        return state == matchState;
    }

    /**
     * feed in more data.
     *
     * @return true if exhausted
     */
    public boolean feed(byte[] stream, int offset, int length) {
        if (!matchesState(0)) {
            return false;
        }
        // count tracks every accepted call, including frames that do not decrement remaining.
        count++;

        // Bit 0 is set for bytes 0 or 1, bit 1 for bytes above 1, and bit 2 for negative bytes.
        // All three in one frame mark it as varying, and remaining drops at most once per call.
        int mask = 0;
        for (int i = offset; i < offset + length; i++) {
            if (stream[i] == 0 || stream[i] == 1) {
                mask |= 0x01;
            }
            if (stream[i] > 1) {
                mask |= 0x02;
            }
            if (stream[i] <= -1) {
                mask |= 0x04;
            }

            if ((mask & 0xF) == 7) { // samples are not identical
                // decrease remaining sample size.
                remaining--;
                break;
            }
        }
        // Stays exhausted until reset, since remaining can go below zero.
        return isExhausted();
    }

    /**
     * reset remaining length
     *
     * @param totalFrames number of frames to count down before exhausted
     */
    public void reset(int totalFrames) {
        remaining = totalFrames;
        count = 0;
    }

    /**
     * whether the remaining frame count reached zero
     */
    public boolean isExhausted() {
        return remaining <= 0;
    }

    /**
     * check whether current time is ready to next work. this method can be
     * called multiple times, but only one will return true in an interval time.
     *
     * @return true if the interval has passed since the last success.
     */
    public boolean tryAcquire() {
        // lastTime starts at 0, so the first call succeeds once uptime exceeds the interval.
        // uptimeMillis stops during deep sleep.
        long now = SystemClock.uptimeMillis();
        if ((now - lastTime) < intervalMs) {
            return false;
        }
        lastTime = SystemClock.uptimeMillis();
        return true;
    }
}
