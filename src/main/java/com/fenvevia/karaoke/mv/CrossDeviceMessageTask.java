/*
 * Applies one message from the connected device to PadMvFragment on the main thread.
 * postCrossDeviceMessage posts one instance for each value of the console's play state, and run
 * dispatches on the message's change type. Most types hand the bean to a matching fragment update
 * method. A few write view model fields, console state or stored preferences directly. A null
 * message does not dispatch; it clears the title, lyric flag, favorite flag, song limit, playing
 * song id and score level instead.
 */
package com.fenvevia.karaoke.mv;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import zenvivik.compat.KaraokeCrossDeviceBean;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;

class CrossDeviceMessageTask implements Runnable {
    private final PadMvFragment fragment;
    /**
     * The message to apply. It may be null, and run treats null as a reset rather than an error.
     */
    private final KaraokeCrossDeviceBean bean;

    public CrossDeviceMessageTask(PadMvFragment fragment, KaraokeCrossDeviceBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void run() {
        // The null case is handled before the switch because getChangeTypeId would throw on a null
        // bean. Setting score level 0 here also reaches applyDisplayMode(0) through the score
        // level observer.
        if (bean == null) {
            Logger3.info(PadMvFragment.TAG, "karaokeCrossDeviceBean is null");
            fragment.viewModel.title.set("");
            fragment.viewModel.hasLyric.set(false);
            fragment.viewModel.isCurrentSong.set(false);
            // This is the same value that updateCurrentSong, updateLoadingScreen and
            // resetOnRemoteExit use when no song is loaded.
            fragment.viewModel.songLimit.set(Integer.MAX_VALUE);
            MvPlayConsole.getInstance().setPlayingSongId("");
            MvPlayConsole.getInstance().setScoreLevel(0);
            return;
        }
        // 处理不同类型的消息
        switch (bean.getChangeTypeId()) {
            case 1:
                // Link state 1 also reaches handleConnectionState. That method resets for any
                // value other than 2, so this reset can run twice.
                MvPlayConsole.getInstance().setLinkState(1);
                fragment.resetOnRemoteExit();
                return;
            case 3:
                Logger3.info(PadMvFragment.TAG, "更新当前歌曲");
                // Clearing scoreNotes before updateCurrentSong makes the next type 9 message
                // rebuild the intonation delegate with the new song's notes, because
                // updateScoreData rebuilds whenever scoreNotes is null.
                fragment.scoreNotes = null;
                fragment.updateCurrentSong(bean);
                return;
            case 4:
                fragment.updatePlaylist(bean);
                return;
            case 5:
                // 更新进度条进度
                Logger3.info(PadMvFragment.TAG, "更新进度条进度");
                // The progress index gets the play time cast to int, while seekMidi gets the full
                // long value. The delegate exists only after the first score data message has
                // built it.
                fragment.viewModel.selectedIndex.set((int) bean.getCurrentPlayTime());
                if (fragment.intonationDelegate != null) {
                    fragment.intonationDelegate.seekMidi(bean.getCurrentPlayTime());
                }
                return;
            case 7: {
                // 更新当前歌词
                String currentLyric = bean.getCurrentLyric();
                Logger3.info(PadMvFragment.TAG, "更新当前歌词: " + currentLyric);
                // An empty lyric on a song that has lyrics shows the song name and leaves
                // hasLyric alone. Otherwise the lyric is shown, and progress shows only when
                // that lyric is empty.
                if (TextUtils.isEmpty(currentLyric) && fragment.viewModel.songInfo.get() != null && fragment.viewModel.songInfo.get().isHasLyric()) {
                    fragment.viewModel.headerTitle.set(fragment.viewModel.songInfo.get().getSongName());
                } else {
                    fragment.viewModel.headerTitle.set(currentLyric);
                    fragment.viewModel.hasLyric.set(!TextUtils.isEmpty(currentLyric));
                }
                return;
            }
            case 8: {
                // 更新当前歌词时间
                Logger3.info(PadMvFragment.TAG, "更新当前歌词时间");
                long currentLyricTime = bean.getCurrentLyricTime();
                // lyricTimeProvider is the timeline given to the LyricInitializer in initPlayer,
                // so this value moves the lyric position. It is narrowed from long to int.
                fragment.lyricTimeProvider.setLyricTime((int) currentLyricTime);
                return;
            }
            case 9:
                fragment.updateScoreData(bean);
                return;
            case 11:
                // 更新收藏状态
                Logger3.info(PadMvFragment.TAG, "更新收藏状态");
                fragment.updateFavoriteState(bean);
                return;
            case 12:
                fragment.updateFavoriteList(bean);
                return;
            case 13:
                fragment.updatePlayState(bean);
                return;
            case 14:
                fragment.updateHistoryList(bean);
                return;
            case 15:
                fragment.updateScoreSwitch(bean);
                return;
            case 16:
                fragment.updateOriginalVocalSwitch(bean);
                return;
            case 17:
                fragment.updateAccompanimentVolume(bean);
                return;
            case 18:
                fragment.updatePitchShift(bean);
                return;
            case 19:
                fragment.updateAudioQuality(bean);
                return;
            case 20:
                fragment.updateLoadingScreen(bean);
                return;
            case 22:
                fragment.updateLastSentenceScore(bean);
                return;
            case 30:
                fragment.updateScoreResult(bean);
                return;
            case 31:
                fragment.dismissScoreDialog(bean);
                return;
            case 32:
                fragment.updateMicSwitch(bean);
                return;
            case 35:
                fragment.updateRecommendList(bean);
                return;
            case 36:
                fragment.updateSkipIntro(bean);
                return;
            case 38:
                fragment.updateCurrentSongId(bean);
                return;
            case 39:
                fragment.notifyDeviceOnline(bean);
                return;
            case 41:
                fragment.updateFreeCount(bean);
                return;
            case 42:
                fragment.updatePlayerStyle(bean);
                return;
            case 43:
                // Type 43 reuses the micVolume field to carry the lyric offset.
                fragment.viewModel.lyricOffset.set(bean.getMicVolume());
                return;
            case 44:
                // Type 44 reuses showCard as the lyric-loading flag.
                fragment.viewModel.isLoadingLyric.set(bean.isShowCard());
                return;
            case 45:
                // Type 45 stores two strings taken from the mqttTopic and lyricPath fields under
                // two preference keys.
                SPUtils.getInstance().put("KEY_VIN", bean.getMqttTopic());
                SPUtils.getInstance().put("KEY_REAL_VIN", bean.getLyricPath());
                return;
            case 100:
                fragment.updateRequestResult(bean);
                return;
            // Change types with no case here fall through with no effect, including 0, 6 and 37,
            // which the fragment itself sends.
            default:
        }
    }
}
