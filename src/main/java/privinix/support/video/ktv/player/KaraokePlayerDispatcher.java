/*
 * Fans each player event out to listeners. Every override first writes a log line, then passes the
 * event unchanged to the delegate when one is set, then to each non-null listener in the global
 * list in list order. The three progress events log only when their value has moved by printStep
 * since the last logged value, tracked in one field per event; all other events log on every call.
 * A null global list means only the delegate is notified. An exception from a global listener ends
 * the loop for that event and is logged, whereas an exception from the delegate is not caught and
 * reaches the caller before any global listener runs.
 */
package privinix.support.video.ktv.player;

import android.text.TextUtils;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.player.api.IVideoView;
import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayerListener;
import com.lordaren.ktv.player.api.PlayEndInfo;

import java.io.File;
import java.util.List;

import privinix.support.audio.event.AudioEvent;

public class KaraokePlayerDispatcher extends KaraokePlayerListener {

    /**
     * Optional first receiver of each event; when it is null, only the global listeners are
     * called.
     */
    private KaraokePlayerListener delegate;
    /**
     * Held by reference as passed in, so changes the caller makes to the list show up in the next
     * dispatch; null entries are skipped during iteration.
     */
    private List<KaraokePlayerListener> globalCallbacks;
    // Progress values are only logged once they move by at least this many percent
    private int printStep = 5;
    /**
     * Last logged value for each throttled progress event. It starts at 0, is shared across
     * requests and is not reset when a new song starts. With printStep 5, a first playback percent
     * of 3 is not logged, 5 is logged and stored, and a new song dropping back to 0 is logged
     * again because the difference between 5 and 0 is 5.
     */
    private int lastPlayPercent = 0;
    private int lastBufferingPercent = 0;
    private int lastVideoBufferPercent = 0;

    /**
     * Prefixes every line with the request's mid, or with NULL when no request is given, as in
     * setGlobalCallbacks; the tag is the same for every line.
     */
    private void log(KaraokePlayRequest request, String info) {
        String mid = "NULL";
        if (request != null) {
            mid = request.getMid();
        }
        KLog.info("KAdapterImpl", mid + "-" + info);
    }

    /**
     * Replaces any earlier list; passing null turns off global dispatch for all later events.
     */
    public void setGlobalCallbacks(List<KaraokePlayerListener> globcalbacks) {
        this.globalCallbacks = globcalbacks;
        // Logs the list size, or -1 when the list was cleared with null.
        log(null, "setGlobalCallbacks " + (globalCallbacks != null ? globalCallbacks.size() : -1));
    }

    @Override
    public void onAllResourceDownloadFinished(KaraokePlayRequest request) {
        // Logged before any listener runs, so the line appears even if a listener then throws.
        log(request, "onAllResourceDownloadFinished");
        // The delegate is called outside the try block, so if it throws, the global listeners
        // never see the event.
        if (delegate != null) {
            delegate.onAllResourceDownloadFinished(request);
        }
        // Without a global list, the method ends once the delegate has been called.
        if (globalCallbacks == null) {
            return;
        }
        // One try block surrounds the whole loop. The first listener that throws stops delivery to
        // every listener after it in the list for this event, and the exception is only logged.
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onAllResourceDownloadFinished(request);
            }
        } catch (Exception e) {
            // Only the exception's toString is kept; the stack trace is not logged.
            log(request, "onAllResourceDownloadFinished error: " + e);
        }
    }

    @Override
    public void onAudioDeviceChanged(KaraokePlayRequest request, AudioEvent audioEvent) {
        log(request, "onAudioDeviceChanged " + audioEvent);
        if (delegate != null) {
            delegate.onAudioDeviceChanged(request, audioEvent);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onAudioDeviceChanged(request, audioEvent);
            }
        } catch (Exception e) {
            log(request, "onAudioDeviceChanged error: " + e);
        }
    }

    @Override
    public void onBackupPlayerPrePlay(KaraokePlayRequest request) {
        log(request, "onBackupPlayerPrePlay");
        if (delegate != null) {
            delegate.onBackupPlayerPrePlay(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onBackupPlayerPrePlay(request);
            }
        } catch (Exception e) {
            log(request, "onBackupPlayerPrePlay error: " + e);
        }
    }

    @Override
    public void onBufferingEnd(KaraokePlayRequest request) {
        log(request, "onBufferingEnd");
        if (delegate != null) {
            delegate.onBufferingEnd(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onBufferingEnd(request);
            }
        } catch (Exception e) {
            log(request, "onBufferingEnd error: " + e);
        }
    }

    @Override
    public void onBufferingStart(KaraokePlayRequest request) {
        log(request, "onBufferingStart");
        if (delegate != null) {
            delegate.onBufferingStart(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onBufferingStart(request);
            }
        } catch (Exception e) {
            log(request, "onBufferingStart error: " + e);
        }
    }

    @Override
    public void onLyricResourceChanged(KaraokePlayRequest request) {
        log(request, "onLyricResourceChanged");
        if (delegate != null) {
            delegate.onLyricResourceChanged(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onLyricResourceChanged(request);
            }
        } catch (Exception e) {
            log(request, "onLyricResourceChanged error: " + e);
        }
    }

    @Override
    public void onPause(KaraokePlayRequest request) {
        log(request, "onPause");
        if (delegate != null) {
            delegate.onPause(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPause(request);
            }
        } catch (Exception e) {
            log(request, "onPause error: " + e);
        }
    }

    @Override
    public void onPlayEnd(KaraokePlayRequest request, PlayEndInfo endInfo) {
        // Before dispatch, checks on the filesystem whether each recorded path exists; a null or
        // empty path logs false without touching the disk. A null endInfo throws
        // NullPointerException here, before anyone is notified.
        log(request, "onPlayEnd isPlayFinish: " + endInfo.isPlayFinish
                + ", accomPath: " + endInfo.accomPath
                + ", exists: "
                + ((!TextUtils.isEmpty(endInfo.accomPath) && new File(endInfo.accomPath).exists()))
                + ", micPath: " + endInfo.micPath
                + ", exists: " + (!TextUtils.isEmpty(endInfo.micPath) && new File(endInfo.micPath).exists()));
        if (delegate != null) {
            delegate.onPlayEnd(request, endInfo);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPlayEnd(request, endInfo);
            }
        } catch (Exception e) {
            log(request, "onPlayEnd error: " + e);
        }
    }

    @Override
    public void onPlayError(KaraokePlayRequest request, Throwable tr) {
        // Only the throwable's toString is logged; the same throwable object is then passed to the
        // delegate and every listener.
        log(request, "onPlayerError onPlayError " + tr);
        if (delegate != null) {
            delegate.onPlayError(request, tr);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPlayError(request, tr);
            }
        } catch (Exception e) {
            log(request, "onPlayError error: " + e);
        }
    }

    @Override
    public void onPlayPositionChange(KaraokePlayRequest request, long position, long duration) {
        // Float division keeps the ratio from truncating to 0: a position of 30000 with a duration
        // of 120000 gives 0.25 * 100 = 25. A duration of 0 gives Infinity for a positive position,
        // which the int cast turns into Integer.MAX_VALUE, or NaN for position 0, which becomes 0.
        // In every case, listeners still receive the raw position and duration.
        int percent = (int) (position * 1f / duration * 100);
        // Logs only on a change of at least printStep from the last logged percent; the computed
        // percent is used for nothing but this log.
        if (Math.abs(lastPlayPercent - percent) >= printStep) {
            lastPlayPercent = percent;
            log(request, "onPlayPositionChange: " + position + ", percent: " + percent);
        }
        if (delegate != null) {
            delegate.onPlayPositionChange(request, position, duration);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPlayPositionChange(request, position, duration);
            }
        } catch (Exception e) {
            log(request, "onPlayPositionChange error: " + e);
        }
    }

    @Override
    public void onPlayPrepare(KaraokePlayRequest request) {
        // Reads the song info from the request for the log, so a null request throws here before
        // the delegate is called, unlike every other event in this class.
        log(request, "onPlayPrepare " + request.getSongInfoObject());
        if (delegate != null) {
            delegate.onPlayPrepare(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPlayPrepare(request);
            }
        } catch (Exception e) {
            log(request, "onPlayPrepare error: " + e);
        }
    }

    @Override
    public void onPlayPreparing(KaraokePlayRequest request, boolean hasAudioRender, boolean hasVideoRender) {
        log(request, "onPlayPreparing hasAudioRender: " + hasAudioRender + ", hasVideoRender: " + hasVideoRender);
        if (delegate != null) {
            delegate.onPlayPreparing(request, hasAudioRender, hasVideoRender);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPlayPreparing(request, hasAudioRender, hasVideoRender);
            }
        } catch (Exception e) {
            log(request, "onPlayPreparing error: " + e);
        }
    }

    @Override
    public void onPlayStart(KaraokePlayRequest request) {
        // Logs the request's own toString rather than its song info; string concatenation keeps
        // this line from throwing when the request is null.
        log(request, "onPlayStart " + request);
        if (delegate != null) {
            delegate.onPlayStart(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPlayStart(request);
            }
        } catch (Exception e) {
            log(request, "onPlayStart error: " + e);
        }
    }

    @Override
    public void onPrePlay(KaraokePlayRequest request) {
        log(request, "onPrePlay");
        if (delegate != null) {
            delegate.onPrePlay(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPrePlay(request);
            }
        } catch (Exception e) {
            log(request, "onPrePlay error: " + e);
        }
    }

    @Override
    public void onPrepareResourceBufferingChange(KaraokePlayRequest request, int percent) {
        // Uses the same throttle as playback progress but against its own last value, so buffering
        // logs and playback logs do not suppress each other; the percent arrives ready-made and is
        // not recomputed.
        if (Math.abs(lastBufferingPercent - percent) >= printStep) {
            lastBufferingPercent = percent;
            log(request, "onPrepareResourceBufferingChange " + percent + ", printStep: " + printStep);
        }
        if (delegate != null) {
            delegate.onPrepareResourceBufferingChange(request, percent);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onPrepareResourceBufferingChange(request, percent);
            }
        } catch (Exception e) {
            log(request, "onPrepareResourceBufferingChange error: " + e);
        }
    }

    @Override
    public void onReplay(KaraokePlayRequest request) {
        log(request, "onReplay");
        if (delegate != null) {
            delegate.onReplay(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onReplay(request);
            }
        } catch (Exception e) {
            log(request, "onReplay error: " + e);
        }
    }

    @Override
    public void onResume(KaraokePlayRequest request) {
        log(request, "onResume");
        if (delegate != null) {
            delegate.onResume(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onResume(request);
            }
        } catch (Exception e) {
            log(request, "onResume error: " + e);
        }
    }

    /**
     * The seek position is logged on every call, unlike the throttled position updates.
     */
    @Override
    public void onSeekComplete(KaraokePlayRequest request, long position) {
        log(request, "onSeekComplete " + position);
        if (delegate != null) {
            delegate.onSeekComplete(request, position);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onSeekComplete(request, position);
            }
        } catch (Exception e) {
            log(request, "onSeekComplete error: " + e);
        }
    }

    @Override
    public void onShowPicture(KaraokePlayRequest request, String picUrl, boolean isError) {
        log(request, "onShowPicture isError: " + isError + ", imageUrl: " + picUrl);
        if (delegate != null) {
            delegate.onShowPicture(request, picUrl, isError);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onShowPicture(request, picUrl, isError);
            }
        } catch (Exception e) {
            log(request, "onShowPicture error: " + e);
        }
    }

    @Override
    public void onSkipPreludeFailed(KaraokePlayRequest request) {
        log(request, "onSkipPreludeFailed");
        if (delegate != null) {
            delegate.onSkipPreludeFailed(request);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onSkipPreludeFailed(request);
            }
        } catch (Exception e) {
            log(request, "onSkipPreludeFailed error: " + e);
        }
    }

    @Override
    public void onSurfaceHolderChanged(KaraokePlayRequest request, IVideoView oldSurface, IVideoView newSurface) {
        // Both surfaces go through string concatenation, so a null old or new surface prints as
        // null instead of throwing.
        log(request, "onSurfaceHolderChanged old: " + oldSurface + ", new: " + newSurface);
        if (delegate != null) {
            delegate.onSurfaceHolderChanged(request, oldSurface, newSurface);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onSurfaceHolderChanged(request, oldSurface, newSurface);
            }
        } catch (Exception e) {
            log(request, "onSurfaceHolderChanged error: " + e);
        }
    }

    @Override
    public void onVideoBufferPercentChange(KaraokePlayRequest request, int percent) {
        // A third independent throttle, for video buffering; a drop of 5 or more, such as from 100
        // back to 0 on a new song, is logged just as a rise would be.
        if (Math.abs(lastVideoBufferPercent - percent) >= printStep) {
            lastVideoBufferPercent = percent;
            log(request, "onVideoBufferPercentChange: " + percent);
        }
        if (delegate != null) {
            delegate.onVideoBufferPercentChange(request, percent);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onVideoBufferPercentChange(request, percent);
            }
        } catch (Exception e) {
            log(request, "onVideoBufferPercentChange error: " + e);
        }
    }

    @Override
    public void onVideoSizeChanged(KaraokePlayRequest request, int width, int height) {
        log(request, "onVideoSizeChanged width: " + width + ", height: " + height);
        if (delegate != null) {
            delegate.onVideoSizeChanged(request, width, height);
        }
        if (globalCallbacks == null) {
            return;
        }
        try {
            for (KaraokePlayerListener callback : globalCallbacks) {
                if (callback == null) {
                    continue;
                }
                callback.onVideoSizeChanged(request, width, height);
            }
        } catch (Exception e) {
            log(request, "onVideoSizeChanged error: " + e);
        }
    }
}
