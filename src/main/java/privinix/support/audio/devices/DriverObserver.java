/*
 * Lets one thread block until another thread delivers a driver lookup result. dispatchUpdate
 * stores a Result2 holding the third-party and default device pairs, wakes any caller blocked in
 * getDriverResult, then runs the subclass's onDriverResult. waitTimeout, guarded by the object's
 * monitor, bounds that wait and shrinks once a result has been dispatched.
 */
package privinix.support.audio.devices;

import android.os.SystemClock;
import android.util.Log;

import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

public abstract class DriverObserver {
    public volatile long waitTimeout = 0;
    public Result2 result;
    private final String token;

    /**
     * Defaults to a 100 ms wait and a token built from the uptime in milliseconds at construction,
     * e.g. COMMON_52310.
     */
    public DriverObserver() {
        this(100, "COMMON_" + SystemClock.uptimeMillis());
    }

    /**
     * A timeoutMs of zero or less makes getDriverResult return at once without waiting.
     */
    public DriverObserver(long timeoutMs, String token) {
        this.waitTimeout = timeoutMs;
        this.token = token;
    }

    public String getToken(){
        return token;
    }

    public final void dispatchUpdate(
            DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> thirdDriverResult,
            DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> defaultDriverResult) {
        result = new Result2(thirdDriverResult, defaultDriverResult);
        synchronized (this) {
            Log.d("DriverObserver", "dispatchUpdate ，notify , token=" + token);
            if (waitTimeout > 0) {
                notifyAll();
            }
            // After the first dispatch every later getDriverResult waits only 1 ms, since nothing
            // will notify it again.
            waitTimeout = 1L;
        }
        // The callback runs after the lock is released, so a slow subclass does not hold up
        // waiting readers.
        onDriverResult(result);
    }

    public abstract void onDriverResult(Result2 result);

    public Result2 getDriverResult() {
        try {
            synchronized (this) {
                Log.d("DriverObserver", "getDriverResult ，waitTimeout=" + waitTimeout);
                // The wait is not looped: it ends on notify, timeout or spurious wake-up, so with
                // the default 100 ms a result that arrives later is not seen by this call and an
                // empty Result2 is returned.
                if (waitTimeout > 0) {
                    wait(waitTimeout);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Result2 result = this.result;
        return result != null ? result : new Result2(null, null);
    }

    public static class Result2 {
        private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> thirdDriverResult;
        private DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> defaultDriverResult;

        public Result2(DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> thirdDriverResult,
                       DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> defaultDriverResult) {
            this.defaultDriverResult = defaultDriverResult;
            this.thirdDriverResult = thirdDriverResult;
        }

        public DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> getDefaultDriverResult() {
            return defaultDriverResult;
        }

        public DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> getThirdDriverResult() {
            return thirdDriverResult;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "thirdDriverResult=" + thirdDriverResult +
                    ", defaultDriverResult=" + defaultDriverResult +
                    '}';
        }
    }
}
