/*
 * Runs an ordered list of KtvPlayRequestStep objects one after another on the thread of a given
 * Looper, and reports each stage to a KtvPlayRequestListener. Each start() call advances by one
 * step: the first call begins the chain, and every later call ends the current step and runs the
 * next. When the steps run out, the chain finishes. A step that throws, or a call to onError, ends
 * the chain with an error, and cancel() ends it through a posted task. Once any of these endings
 * is reached, the listener is dropped. Steps share data through a class-keyed service map, headers
 * and lyric byte arrays taken from the song.
 */
package privinix.support.video.ktv;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.karaoke.download.group.SongResDownService;
import com.tencent.karaoke.download.group.SongResourcePreparer;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KtvPlayRequestChain implements Runnable {

    private List<KtvPlayRequestStep> nodes = new ArrayList<>();
    /**
     * -1 means not started yet; processNext moves it to 0 on the first call.
     */
    private int currentIndex = -1;

    private KtvPlayRequestListener listener;

    private Handler handler = null;
    private Looper looper;

    private boolean cancelled = false;
    private boolean finishing = false;
    private boolean errored = false;  // true:非正常结束
    /**
     * The step that is running, handed to onStepEnd, onCancel and setError; it is null between
     * steps and after a cancel.
     */
    private KtvPlayRequestStep currentNode = null;
    private Throwable error = null;

    private SongInfoObject song;

    private String sourceTag = null;
    private int maxHeight = 480;

    private long startTime = 0;
    /**
     * Keyed by Class, so a lookup must use the same key the value was stored under.
     */
    private Map<Class, Object> services = new HashMap<Class, Object>();

    public boolean ready = false;

    private volatile boolean paused = false;

    private volatile boolean stopped = false;

    private HashMap<String, String> headers = new HashMap<>();

    private boolean enabled = true;

    /**
     * 是否可以重试
     */
    private boolean retryable = false;
    private byte[] noteBytes;
    private byte[] qrcBytes;
    private byte[] lrcBytes;
    private String chainName;

    public KtvPlayRequestChain(SongInfoObject song, Looper looper, Collection<KtvPlayRequestStep> nodes, KtvPlayRequestListener listener) {
        this.listener = listener;
        this.song = song;
        this.looper = looper;
        handler = new Handler(looper);
        this.nodes.addAll(nodes);

        // The arrays are taken from the song once, at construction; a later setSong does not
        // refresh them.
        noteBytes = song.mNoteBytes;
        qrcBytes = song.mQrcBytes;
        lrcBytes = song.mLrcBytes;
    }

    private void processNext() {
        // Stops any further step once the chain is cancelled, finished or errored.
        if (isDone()) {
            return;
        }
        if (currentNode != null) {
            Log.d("KtvPlayRequestChain", "execute " + currentNode + " finish");
            if (listener != null) {
                listener.onStepEnd(this, currentNode);
            }
            currentNode = null;
        }

        // Example with three steps: start calls run indexes 0, 1 and 2, and the fourth call gets
        // index 3, which reaches the finish branch below.
        int index = currentIndex;
        if (index < 0) {
            index = 0;
            currentIndex = 0;
            if (listener != null) {
                listener.onChainStart(this);
            }
        } else {
            index++;
        }

        if (index >= nodes.size()) {
            finishing = true;
            if (listener != null) {
                listener.onChainFinish(this);
            }
            KLog.debug("KtvPlayRequestChain", "KtvPlayRequestChainListener processInternal = " + currentNode);
            // 清除回调
            listener = null;
            return;
        }

        currentNode = nodes.get(index);
        Log.d("KtvPlayRequestChain", "execute " + currentNode + " start");
        currentIndex = index;
        try {
            if (listener != null) {
                listener.onStepStart(this, currentNode);
            }
            // A step that throws goes to onError, which posts the error report instead of letting
            // the exception escape to the Looper.
            currentNode.execute(this);
        } catch (Throwable ex) {
            onError(ex);
        }
    }

    /**
     * 歌曲
     */
    public SongInfoObject getSong() {
        return song;
    }

    public void setSong(SongInfoObject song) {
        this.song = song;
    }

    public final void start() {
        if (isDone()) {
            return;
        }
        // Runs inline when called on the chain's own Looper. From any other thread it posts
        // itself, and removing first collapses several pending start calls into one step advance.
        if (Looper.myLooper() == looper) {
            this.processNext();
        } else {
            handler.removeCallbacks(this);
            handler.post(this);
        }
    }

    public final void cancel(final String reason) {
        if (cancelled) {
            return;
        }

        // The download of the SongResourcePreparer registered under its class is cancelled at once
        // on the calling thread; the rest of the cancel runs later on the handler.
        SongResourcePreparer preparer = getService(SongResourcePreparer.class);
        SongResDownService.getInstance().cancelDownload(preparer);
        handler.removeCallbacks(this);
        if (handler != null) {
            // One shared CancelRunnable is reused, so if cancel is called twice before it runs,
            // the last reason is the one reported.
            cancelTask.reason = reason;
            handler.post(cancelTask);
        }
    }

    public final void onError(Throwable error) {
        KLog.debug("KtvPlayRequestChain", "processError " + error.getMessage());
        // Only the first error is recorded. finishing is set right away so isDone() turns true
        // before errorRunnable runs.
        if (cancelled || errored) {
            return;
        }
        finishing = true;
        errored = true;
        this.error = error;
        handler.post(errorRunnable);
    }

    /**
     * The flag is written on the chain's Looper, after work already queued there; it is volatile
     * so isPaused reads it from any thread.
     */
    public void setPausedAsync(final boolean value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                paused = value;
            }
        });
    }

    @Override
    public final void run() {
        this.processNext();
    }

    public boolean isDone() {
        return cancelled || finishing;
    }

    public class CancelRunnable implements Runnable {
        public String reason;

        private CancelRunnable() {}

        @Override
        public void run() {
            // cancel() only sets cancelled here, so repeated posts of this task are ignored after
            // the first run.
            if (cancelled)
                return;
            cancelled = true;
            if (currentNode != null) {
                try {
                    // Exceptions from a step's cancel hook are swallowed so that the listener
                    // still gets onCancel.
                    currentNode.onCancel(KtvPlayRequestChain.this);
                } catch (Throwable ignored) {
                }
                currentNode = null;
            }

            if (listener != null) {
                listener.onCancel(KtvPlayRequestChain.this, reason);
            }
            KLog.debug("KtvPlayRequestChain", "KtvPlayRequestChainListener cancel Runnable= " + currentNode);
            // 清除回调
            listener = null;
        }
    }

    private Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            finishing = true;
            errored = true;
            if (listener != null) {
                if (currentNode != null) {
                    // The error is attached to the step and reported only while a listener is
                    // still set; a chain that has already finished or cancelled stays silent.
                    currentNode.setError(error);
                }
                listener.onStepError(KtvPlayRequestChain.this, currentNode, error);
            }
            KLog.debug("KtvPlayRequestChain", "KtvPlayRequestChainListener finishError = " + currentNode);
            // 清除回调
            listener = null;
        }
    };
    private CancelRunnable cancelTask = new CancelRunnable();

    public int getIndex() {
        return currentIndex;
    }

    /**
     * 获取节点数量
     */
    public int getNodeCount() {
        return nodes.size();
    }

    public KtvPlayRequestStep getNode(int index) {
        return nodes.get(index);
    }

    /**
     * 获取service
     */
    public <T> T getService(Class<T> type) {
        if (type == null)
            return null;
        Object obj = services.get(type);
        return (T) obj;
    }

    /**
     * Stores under the value's runtime class. A subclass instance stored this way is not found by
     * getService with its parent type; use the two-argument form for that.
     */
    public KtvPlayRequestChain putService(Object value) {
        if (value == null)
            return this;
        services.put(value.getClass(), value);
        return this;
    }

    public KtvPlayRequestChain putService(Class type, Object value) {
        if (value == null)
            return this;
        services.put(type, value);
        return this;
    }

    public final void notifyProgress(int progress) {
        if (listener != null) {
            // Reports the running step's index and the total step count next to the step's own
            // progress value, for example step 1 of 3 at 40.
            listener.onProgress(this, getIndex(), getNodeCount(), progress);
        }
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public KtvPlayRequestChain setChainName(String chainName) {
        this.chainName = chainName;
        return this;
    }

    public String getChainName() {
        return chainName;
    }

    /**
     * 歌曲id
     *
     * @return id
     */
    public final String getSongId() {
        // Dereferences song without a check; the constructor already reads fields from it, so a
        // null song fails at construction.
        return song.getMid();
    }

    /**
     * @return 得到songtype
     */
    public final int getSongType() {
        return song.getSongType();
    }
}
