/*
 * Watches playback for a stalled buffer. A Handler on the chosen looper runs a check about once a
 * second that takes the larger of the stored buffer percent and the played share of the duration,
 * and counts checks in which that value has not moved. When the count passes maxRetryTimes while
 * the player is not paused, stopped, errored or finished, onBufferTimeout is called on the player.
 * A timeout, reaching 100, stop or an exception all leave no further check queued. Callers start
 * the loop with scheduleCheck and feed progress through setBufferPercent.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lordaren.ktv.log.KLog;

public class BufferingMonitor implements Handler.Callback {
    public Handler handler;
    public String tag = "BufferObserver";
    public long prePercent = 0;
    public long currentTime;
    public long duration;
    public long bufferPercent = 0L;
    public Player2 player;
    public volatile int retryCount = 0;
    public boolean stopped = false;
    public String logPrefix;
    public final int maxRetryTimes;

    public int getRetryTimes() {
        return retryCount;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryCount = retryTimes;
    }

    public interface Player2 {
        void onBufferTimeout();

        long getCurrentPosition2();

        long getDuration();

        int getPlayState();
    }

    public BufferingMonitor(Player2 player, Looper bufferingLooper, String tagPrefix, String logPrefix, int maxRetryTimes) {
        // Falls back to the calling thread's looper, then to the main looper, so a monitor built
        // on a thread without a looper still gets a working Handler.
        Looper looper = bufferingLooper == null ? Looper.myLooper() : bufferingLooper;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        handler = new Handler(looper, this);
        tag = tagPrefix + tag;
        this.player = player;
        this.logPrefix = (!TextUtils.isEmpty(logPrefix) ? logPrefix : "");
        this.maxRetryTimes = maxRetryTimes;
    }

    public void scheduleCheck(long delayInMills) {
        // Drops any pending check first, so at most one delayed check is queued however often this
        // is called.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayInMills);
    }

    public void removeCallbacks(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final void logInfo(String msg) {
        KLog.info(tag, "[" + logPrefix + "] " + msg);
    }

    public final void logError(Throwable throwable) {
        KLog.error(tag, "[" + logPrefix + "] " + throwable.getLocalizedMessage(), throwable);
    }

    public long getBufferPercent() {
        return bufferPercent;
    }

    public void setBufferPercent(int percent) {
        bufferPercent = percent;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            currentTime = player.getCurrentPosition2();
            duration = player.getDuration();
            bufferPercent = getBufferPercent();
            if (bufferPercent != 100L && duration > 0) {
                try {
                    // Played share of the duration, for example 30000 ms of 120000 ms gives 25, so
                    // a stored value below 25 is raised to 25.
                    int time2percent = (int) (Float.parseFloat(String.valueOf(currentTime)) * 100.0f / duration);
                    if (bufferPercent < time2percent) {
                        bufferPercent = time2percent;
                    }
                } catch (Exception e) {
                    logInfo(" cal exception--->" + e.getMessage());
                    e.printStackTrace();
                }
            }
            logInfo(" currTime: " + currentTime + " prePercent:  " + prePercent + " bufferPercent:  " + bufferPercent);
            int state = player.getPlayState();
            logInfo("bufferPercent = " + bufferPercent + " and retryTimes = " + retryCount + "   getPlayState " + state
                    + ", MaxBufferRetryTimes=" + maxRetryTimes);
            if (stopped) {
                logInfo(" is Stopped");
                return true;
            }
            // A full buffer ends the loop without rescheduling.
            if (bufferPercent == 100L) {
                return true;
            }
            // Any change, up or down, resets the stall count; prePercent starts at 0, so a first
            // reading of 0 already counts as unchanged.
            if (prePercent != bufferPercent) {
                prePercent = bufferPercent;
                retryCount = 0;
            } else {
                logInfo("bufferPercent = " + bufferPercent + " and retryTimes = " + retryCount + "   getPlayState " + state);
                // pause, stop, error or playback completed states
                if (state == 5
                        || state == 7
                        || state == 8
                        || state == 6) {
                    logInfo("WARNING: Now in pause 、 stop 、error or playback completed, ignore percent :" + retryCount);
                } else {
                    // With maxRetryTimes 3 the timeout fires on the fourth unchanged check in a
                    // row, and the count is reset first so a restarted loop begins from zero.
                    retryCount++;
                    if (retryCount > maxRetryTimes) {
                        retryCount = 0;
                        logInfo("postBufferingTimeout networkUnAvailable ");
                        player.onBufferTimeout();
                        return true;
                    }
                }
            }
            // Reached only when monitoring goes on; the early returns and the catch below leave
            // nothing queued.
            scheduleCheck(1000);
        } catch (Exception e) {
            logError(e);
        }
        return true;
    }

    public void stop() {
        // Also removes a queued check; a later scheduleCheck still posts one, but handleMessage
        // returns early while stopped is set.
        stopped = true;
        handler.removeMessages(0);
    }
}
