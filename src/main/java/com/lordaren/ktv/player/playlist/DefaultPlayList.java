/*
 * Keeps a thread-safe queue of pending songs plus the song now playing, and notifies registered
 * observers of each change on the main thread. Every public mutator holds the object's monitor
 * while it changes the list, then posts a Message carrying the Event ordinal and an EventData.
 * handleMessage later runs on the main looper, maps the ordinal back to the Event and calls each
 * observer in turn. next() takes the head of the queue into current, and capacity limits only
 * addLast, addLastList and top.
 */
package com.lordaren.ktv.player.playlist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.player.api.playlist.PlayList;
import com.lordaren.ktv.player.api.playlist.PlayListObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultPlayList<T extends PendSong> implements Handler.Callback, PlayList<T>, Serializable {
    public static final String TAG = "DefaultSongList";

    /**
     * Starts at Integer.MAX_VALUE, so the queue is unbounded until setCapacity gives a value above
     * 0; volatile so unsynchronized readers see the latest limit.
     */
    private volatile int capacity = Integer.MAX_VALUE;

    private List<T> pendSongs = new ArrayList<>();
    /**
     * A CopyOnWriteArraySet lets handleMessage iterate on the main thread while other threads add
     * or remove observers, without a ConcurrentModificationException; being a set, it also holds
     * no duplicates.
     */
    private Set<PlayListObserver> observers = new CopyOnWriteArraySet<>();

    /**
     * The song last taken from the head by next(); it is no longer in pendSongs. It is null before
     * the first next() and after next() on an empty queue.
     */
    private T current;

    /**
     * Bound to the main looper with this as callback, so observer calls always land on the main
     * thread whichever thread changed the list.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    private void trimSize() {
        while (pendSongs.size() > capacity) {
            T song = pendSongs.remove(pendSongs.size() - 1);
            dispatchSongListObserverChange(Event.DELETE, new EventData<T>(song));
        }
    }

    @Override
    public synchronized boolean addFront(T song) {
        if (song == null) {
            return false;
        }
        // No capacity check here, unlike addLast and top.
        pendSongs.add(0, song);
        dispatchSongListObserverChange(Event.ADD_FRONT, new EventData<T>(song));
        return true;
    }

    @Override
    public synchronized boolean addLast(T song) {
        if (song == null) {
            return false;
        }
        // Full means size has reached capacity: with capacity 3 and 3 songs queued, the call
        // returns false and dispatches nothing.
        if(size() >= capacity) {
            KLog.debug(TAG, "addLast: song list is full");
            return false;
        }
        pendSongs.add(song);
        dispatchSongListObserverChange(Event.ADD_LAST, new EventData<T>(song));
        return true;
    }

    @Override
    public synchronized boolean addLastList(@NonNull List<? extends T> songs) {
        if(songs.isEmpty()) {
            return false;
        }
        // Only the size before adding is compared with capacity.
        if(size() >= capacity) {
            KLog.debug(TAG, "addLast: song list is full");
            return false;
        }
        pendSongs.addAll(songs);
        dispatchSongListObserverChange(Event.ADD_LAST, new EventData<>(songs));
        return true;
    }

    @Override
    public synchronized void addAll(List<? extends T> songs, boolean addToHead,boolean upset) {
        if (addToHead) {
            pendSongs.addAll(0, songs);
        } else {
            pendSongs.addAll(songs);
        }
        if (upset){
            KLog.debug(TAG, "dispatchSongListObserverChange UPSET");
            dispatchSongListObserverChange(Event.UPSET, new EventData<>(songs));
            return;
        }
        dispatchSongListObserverChange(Event.ADD_ALL, new EventData<>(songs));
    }

    @Override
    public synchronized void addSongListObserver(PlayListObserver observer) {
        if (observer == null) {
            return;
        }
        // Removing first means that registering an observer again places it last in notification
        // order instead of leaving its old place.
        observers.remove(observer);
        observers.add(observer);
    }

    @Override
    public synchronized void clear() {
        // Sends no event and leaves current unchanged.
        this.pendSongs.clear();
    }

    @Override
    public T current() {
        return current;
    }

    public void dispatchSongListObserverChange(final Event event, final EventData<T> data) {
        // 发到主线程再通知各个观察者
        Message msg = Message.obtain(handler, event.ordinal(), data);
        msg.sendToTarget();
    }

    public void dumpSongList(StringBuilder sb) {
        // Reads a snapshot, so the loop does not hold the lock. With two songs the output is the
        // header line, "[0]: name@mid" and a newline, then "[1]: name@mid" with no trailing
        // newline.
        List<T> songList = getPendSongList();
        if (songList.size() == 0) {
            sb.append("歌单里无歌曲");
        } else {
            sb.append("歌单里一共: ").append(songList.size()).append("首歌曲").append("\n");
            int i = 0;
            for (T item : songList) {
                sb.append("    [").append(i++).append("]: ").append(item.getSimpleInfo());
                if (i < songList.size()) {
                    sb.append("\n");
                }
            }
        }
    }

    @Override
    public synchronized T get(int index) {
        if (index < 0 || index >= pendSongs.size()) {
            return null;
        }

        return pendSongs.get(index);
    }

    @Override
    public synchronized T getByMid(String mid) {
        for (T song : pendSongs) {
            // TextUtils.equals treats two nulls as equal, so a null mid matches the first song
            // whose mid is null; the first match wins.
            if (TextUtils.equals(song.getMid(), mid)) {
                return song;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public synchronized T getByWaitId(int waitId) {
        for (T song : pendSongs) {
            if (song.getWaitId() == waitId) {
                return song;
            }
        }
        return null;
    }

    @Override
    public synchronized List<T> getPendSongList() {
        // Returns a copy, so callers can iterate or modify it without holding the lock or changing
        // the queue.
        return new ArrayList<>(pendSongs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        final Event event = Event.values()[msg.what];
        for (PlayListObserver observer : observers) {
            observer.onPlayListChange(event, (EventData) msg.obj);
        }
        // Returning false lets the Handler run its own handleMessage as well, which does nothing
        // for this plain Handler.
        return false;
    }

    @Override
    public synchronized boolean isEmpty() {
        return pendSongs.isEmpty();
    }

    @Override
    public synchronized T next() {
        // The NEXT event carries both the previous and the new current song. On an empty queue
        // current becomes null and NEXT is still sent.
        final T lastSong = current;

        if (pendSongs.size() <= 0) {
            current = null;
        } else {
            current = pendSongs.remove(0);
        }

        dispatchSongListObserverChange(Event.NEXT, new EventData<T>(lastSong, current));

        return current;
    }

    @Override
    public synchronized boolean remove(T song) {
        if (song == null) {
            return false;
        }

        // DELETE is dispatched even when the song was not queued; the return value tells whether
        // anything was removed.
        boolean success = pendSongs.remove(song);
        dispatchSongListObserverChange(Event.DELETE, new EventData<T>(song));
        return success;
    }

    @Override
    public synchronized boolean removeList(@Nullable List<? extends T> songList) {
        if(songList == null || songList.isEmpty()) {
            return false;
        }
        // removeAll drops every occurrence of each listed song.
        boolean success = pendSongs.removeAll(songList);
        dispatchSongListObserverChange(Event.DELETE, new EventData<>(songList));
        return success;
    }

    @Override
    public synchronized void removeSongObserver(PlayListObserver observer) {
        observers.remove(observer);
    }

    @Override
    public synchronized void setCapacity(int capacity) {
        if(capacity <= 0) {
            throw new IllegalArgumentException("song list capacity must bigger than 0, set capacity=" + capacity);
        }
        this.capacity = capacity;
    }

    @Override
    public synchronized int size() {
        return pendSongs.size();
    }

    @Override
    public synchronized boolean top(T song) {
        if (song == null) {
            return false;
        }

        // The song is removed before the capacity check, so a song already in the queue does not
        // count toward the limit when it is moved to the front.
        pendSongs.remove(song);

        if(size() >= capacity) {
            KLog.debug(TAG, "top: song list is full");
            return false;
        }

        pendSongs.add(0, song);
        dispatchSongListObserverChange(Event.TOP, new EventData<T>(song));

        return true;
    }
}
