/*
 * Holds the state bound into the floating lyric layout and turns button taps into a one-shot click
 * event. Every observable field and clickEvent is created in initState, which both the service and
 * initCommands call, so they stay null until then; the initial play state and song count are read
 * from MvPlayConsole at that moment.
 */
package com.fenvevia.karaoke.mv;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.MvPlayConsole;

public class MvFloatLyricViewModel extends BaseViewModel {

    public ObservableBoolean isPlaying;

    public ObservableField<String> songCountText;

    public ObservableBoolean lyricVisible;

    public ObservableBoolean desktopLyricEnabled;

    public SingleLiveEvent<Integer> clickEvent;

    /**
     * Bound buttons pass their id here; onClick forwards it to clickEvent, which the service maps
     * to actions.
     */
    public CallbackHolder<Integer> clickCallback = new CallbackHolder<>(this::onClick);

    private void onClick(Integer id) {
        clickEvent.setValue(id);
    }

    public void initState() {
        lyricVisible = new ObservableBoolean(false);
        // Unboxed directly, so the play status LiveData must hold a value when initState runs;
        // statuses 1 and 2 count as playing, the same rule the service applies.
        int currentPlayStatus = MvPlayConsole.getInstance().getPlayStatus().getValue();
        isPlaying = new ObservableBoolean(currentPlayStatus == 1
                || currentPlayStatus == 2);
        songCountText = new ObservableField<>(buildSongCountText());
        clickEvent = new SingleLiveEvent<>();
        // Starts enabled; the service overwrites it from the mode switch value.
        desktopLyricEnabled = new ObservableBoolean(true);
    }

    public String buildSongCountText() {
        List<KgSongInfo> songs = MvPlayConsole.getInstance().getPlayList().getValue();

        if (songs != null && !songs.isEmpty()) {
            // Any non-empty list gives its size, so 3 songs gives "3". A null or empty list gives
            // an empty string.
            return Integer.toString(songs.size());
        }

        return "";
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void initCommands() {
        initState();
    }
}
