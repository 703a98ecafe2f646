/*
 * Applies karaoke change messages sent by another device and, for many types, sends a result code
 * back through CrossDeviceUtil.notifyResult. handleCrossDeviceMessage is the entry point. On a
 * standalone device type it passes the message to the switch in handleTypedMessage, and otherwise
 * it hands the whole bean to MvPlayConsole.setPlayState. Types 3, 6, 13 and 23 to 26 may change
 * the song. They first post finishAndPLaySong when the score level is -1, then run their action on
 * the main looper either 200 ms later or with no delay. The mapping helpers turn a playback state
 * into the reply code for the other device.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.crossdevice.PlayControlType;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies karaoke state changes received from another device and reports result codes back through
 * CrossDeviceUtil.notifyResult.
 */
public class CrossDeviceMessageHandler {
    private static final String TAG = "KaraokeCrossDeviceControl";

    /**
     * The change type id picks one branch. Types that are not listed, such as 1 or 7, are only
     * logged in the default branch.
     */
    public static void handleTypedMessage(KaraokeCrossDeviceBean changeBean, int changeTypeId) {
        Logger3.d(TAG, "IviHandlerMessage: changeBean： " + changeTypeId + " changeBean: " + changeBean);
        switch (changeTypeId) {
            case 0:
                CrossDeviceUtil.notifyAllData();
                break;
            case 2:
                // For type 2, a current song status of 1 is passed as the play flag. The reply
                // code comes from sendCodeAction, so state 6 replies 4 and an unmapped state
                // replies 0.
                MvPlaybackController.getInstance().playOrPause(changeBean.getCurrentSongStatus() == 1,
                        playState -> {
                            sendCodeAction(playState);
                        });
                break;
            case 3: {
                // 评分未结束时先结束当前歌曲，再延迟执行
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                // The handler is bound to the main looper, so the delayed action runs on the main
                // thread whatever thread delivered the message.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = () -> playCurrent(changeBean);
                // The score level is read again after the post, so the delay follows its value at
                // this moment. At -1, playCurrent runs 200 ms after finishAndPLaySong was posted.
                // Otherwise it is only queued behind the work already pending.
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    handler.postDelayed(runnable, 200);
                } else {
                    handler.postDelayed(runnable, 0);
                }
                break;
            }
            case 4:
                // Type 4 replaces the play list with the list carried in the bean and sends no
                // reply.
                MvPlayConsole.getInstance().setPlayList(changeBean.getPlaylist());
                break;
            case 5:
                // Type 5 is accepted and does nothing, so it is not logged as illegal.
                break;
            // Type 6 uses the same finish-then-delay pattern and then runs handlePlayControl.
            case 6: {
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = () -> handlePlayControl(changeBean);
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    handler.postDelayed(runnable, 200);
                } else {
                    handler.postDelayed(runnable, 0);
                }
                break;
            }
            case 11: {
                //歌曲点赞
                KgSongInfo currentSong = MvPlayConsole.getInstance().getCurrentSong().getValue();
                // With no current song the like or unlike request is skipped and nothing is sent
                // back.
                if (currentSong == null) {
                    Logger3.d(TAG, "no song play");
                    return;
                }
                // isLike chooses between adding and cancelling the collection for the current song
                // alone. Both callbacks are empty, so type 11 sends no reply code whatever the
                // outcome.
                if (changeBean.isLike()) {
                    CollectionManager.getInstance().addCollectIfNeedRefreshToken(
                            CollectionUtils.newArrayList(currentSong), new ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });
                } else {
                    CollectionManager.getInstance().cancelCollectIfNeedRefreshToken(
                            CollectionUtils.newArrayList(currentSong), new ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });
                }
                break;
            }
            case 12:
                // Type 12 replaces the favorite list with the bean's list.
                MvPlayConsole.getInstance().setFavoriteList(changeBean.getFavoriteSongList());
                break;
            // Type 13 uses the same pattern. Its reply is mapped by playOrPause, not
            // sendCodeAction.
            case 13: {
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = () -> requestPlayOrPause(changeBean);
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    handler.postDelayed(runnable, 200);
                } else {
                    handler.postDelayed(runnable, 0);
                }
                break;
            }
            case 15:
                // Type 15 turns scoring on or off from the bean's flag.
                MvPlayConsole.getInstance().setScoreSwitch(changeBean.isOpenScore());
                break;
            case 16:
                // 更新原唱与伴奏
                MvPlaybackController.getInstance().setVocalTrack("", changeBean.isOpenOrigin());
                break;
            case 17:
                // 更新伴奏音量
                MvPlayConsole.getInstance().setAccVolume(changeBean.getAudioAccVolume());
                // Types 17, 18 and 19 each set the live value and then persist it to SPUtils,
                // under the same key that defaultSetting resets.
                SPUtils.getInstance().put("mv_music_acc_volume", changeBean.getAudioAccVolume());
                break;
            case 18:
                // 更新升降调
                MvPlayConsole.getInstance().setPitchShift(changeBean.getTonePitchShift());
                SPUtils.getInstance().put("mv_music_tone_pitch_shift", changeBean.getTonePitchShift());
                break;
            case 19:
                // 更新音质
                MvPlayConsole.getInstance().setAudioQuality(changeBean.getAudioQuality());
                SPUtils.getInstance().put("mv_audio_quality_setting", changeBean.getAudioQuality());
                break;
            // Types 23 to 26 each use the finish-then-delay pattern, and each calls one sender
            // that replies with the code of a list action on the bean's clickCardSong.
            case 23: {
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = () -> replaySong(changeBean);
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    handler.postDelayed(runnable, 200);
                } else {
                    handler.postDelayed(runnable, 0);
                }
                break;
            }
            case 24: {
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = () -> sendConsoleSongCode(changeBean);
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    handler.postDelayed(runnable, 200);
                } else {
                    handler.postDelayed(runnable, 0);
                }
                break;
            }
            case 25: {
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = () -> sendQueueCode(changeBean);
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    handler.postDelayed(runnable, 200);
                } else {
                    handler.postDelayed(runnable, 0);
                }
                break;
            }
            case 26: {
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = () -> sendDeleteCode(changeBean);
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    handler.postDelayed(runnable, 200);
                } else {
                    handler.postDelayed(runnable, 0);
                }
                break;
            }
            case 27:
                // Replies with the code returned by removing the given song from the current song
                // list.
                CrossDeviceUtil.notifyResult(SongActions.removeFromQueue(
                        MvPlayConsole.getInstance().getPlayList().getValue(), changeBean.getClickCardSong()));
                break;
            case 28:
                // Types 28 and 29 change the play list without sending a reply code.
                MvPlayConsole.getInstance().clearPlayList();
                break;
            case 29:
                SongActions.shuffleQueue();
                break;
            case 31:
                // Type 31 passes the bean's click score result to setStep.
                MvPlayConsole.getInstance().setStep(changeBean.getClickScoreResult());
                break;
            case 32:
                // When the mic is opened, a replay is requested only if the callback code is 0 and
                // the playlist is ready. Closing is handed to scheduleMicClose.
                if (changeBean.isOpenMic()) {
                    MicKaraokeManager.getSharedInstance().openMicKaraokeMode(true, code -> {
                        resumePlaybackIfReady(code);
                    });
                } else {
                    MicKaraokeManager.getSharedInstance().scheduleMicClose(true, false);
                }
                break;
            case 33:
                // Type 33 restores audio quality 1, accompaniment volume 0.5 and pitch shift 0.
                defaultSetting();
                break;
            case 34:
                // The recommend list is cleared before the update is requested, so the update
                // starts from an empty list.
                MvPlayConsole.getInstance().clearRecommendList();
                MvPlayConsole.getInstance().updateRecommendSongList();
                break;
            case 36:
                // Type 36 hides the jump-prelude button (1) and type 37 jumps past the prelude (2).
                MvPlayConsole.getInstance().setJumpPreludeCommand(1);
                break;
            case 37:
                MvPlayConsole.getInstance().setJumpPreludeCommand(2);
                break;
            case 40:
                // Type 40 replaces the account's user data with the user bean sent by the other
                // device.
                AccountManager.getInstance().updateUser(changeBean.getCrossUserBean());
                break;
            case 46: {
                // Unlike type 11, type 46 acts on every song in the bean's KSing list, each mapped
                // to its song info. An empty list still sends a request with no songs. No reply
                // code is sent.
                List<KgSongInfo> songList = new ArrayList<>();
                for (KSingSongBean bean : changeBean.getKSingSongList()) {
                    songList.add(bean.getSongInfoBean());
                }
                if (changeBean.isLike()) {
                    CollectionManager.getInstance().addCollectIfNeedRefreshToken(
                            songList, new ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });
                } else {
                    CollectionManager.getInstance().cancelCollectIfNeedRefreshToken(
                            songList, new ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });

                }
                break;
            }
            case 47:
                // 更新历史数据
                HistoryStore.updateHistory(AccountManager.getInstance().getUserId(), changeBean.getKSingSongList());
                break;
            default:
                Logger3.d(TAG, "handleCrossDeviceMessage: illegal type!!!" + changeTypeId);
                break;
        }
    }

    /**
     * On a device that is not standalone the type id is only logged. The whole bean is applied as
     * the play state.
     */
    public static void handleOtherMessage(KaraokeCrossDeviceBean changeBean, int changeTypeId) {
        Logger3.d(TAG, "OtherHandlerMessage: changeBean： " + changeTypeId + " changeBean: " + changeBean);
        MvPlayConsole.getInstance().setPlayState(changeBean);
    }

    /**
     * A null bean is logged and dropped. UiStyleHelper.isStandaloneDeviceType decides which
     * handler receives the message.
     */
    public static void handleCrossDeviceMessage(KaraokeCrossDeviceBean changeBean) {
        if (changeBean == null) {
            Logger3.d(TAG, "handleCrossDeviceMessage: karaokeCrossDeviceBean is null!!!");
            return;
        }
        int changeTypeId = changeBean.getChangeTypeId();
        if (UiStyleHelper.isStandaloneDeviceType()) {
            handleTypedMessage(changeBean, changeTypeId);
        } else {
            handleOtherMessage(changeBean, changeTypeId);
        }
    }

    /**
     * Each setting is persisted to SPUtils and then applied to MvPlayConsole, using the same keys
     * as types 17 to 19.
     */
    static void defaultSetting() {
        SPUtils.getInstance().put("mv_audio_quality_setting", 1);
        MvPlayConsole.getInstance().setAudioQuality(1);
        SPUtils.getInstance().put("mv_music_acc_volume", 0.5F);
        MvPlayConsole.getInstance().setAccVolume(0.5F);
        SPUtils.getInstance().put("mv_music_tone_pitch_shift", 0);
        MvPlayConsole.getInstance().setPitchShift(0);
    }

    /**
     * Maps a playback state to a reply code: 13 sends 12, 6 sends 4, 8 sends 13, and any other
     * state, such as 11, sends 0.
     */
    public static void sendCodeAction(int playState) {
        int state = 0;
        if (playState == 13) {
            state = 12;
        } else if (playState == 6) {
            state = 4;
        } else if (playState == 8) {
            state = 13;
        }
        CrossDeviceUtil.notifyResult(state);
    }


    /**
     * Selects the song by passing the mid of the bean's current song to setPlayingSongId. No reply
     * code is sent.
     */
    public static void playCurrent(KaraokeCrossDeviceBean changeBean) {
        MvPlayConsole.getInstance().setPlayingSongId(changeBean.getCurrentSong().getMid());
    }

    /**
     * Requests a replay only when the mic callback code is 0 and the playlist is ready; otherwise
     * nothing changes.
     */
    public static void resumePlaybackIfReady(int playState) {
        // A null play list also counts as not ready, because isNotEmpty is false for null.
        if (playState == 0 && CollectionUtils.isNotEmpty(MvPlayConsole.getInstance().getPlayList().getValue())) {
            MvPlayConsole.getInstance().setReplayRequested(true);
        }
    }

    /**
     * This mapping differs from sendCodeAction. State 11 sends 4 and state 6 sends 2, so a state
     * of 6 replies 2 here but 4 there. 13 sends 12, 8 sends 13, and others send 0.
     */
    public static void playOrPause(int playState) {
        Logger3.d(TAG, "playOrPause code： " + playState);
        int state = 0;
        if (playState == 13) {
            state = 12;
        } else if (playState == 11) {
            state = 4;
        } else if (playState == 6) {
            state = 2;
        } else if (playState == 8) {
            state = 13;
        }

        CrossDeviceUtil.notifyResult(state);
    }

    /**
     * For type 13 a current song status of 2 is the play flag, while type 2 uses 1.
     */
    public static void requestPlayOrPause(KaraokeCrossDeviceBean changeBean) {
        MvPlaybackController.getInstance().playOrPause(changeBean.getCurrentSongStatus() == 2,
                playState -> {
                    playOrPause(playState);
                });
    }

    /**
     * Maps the state after playNext: 6 sends 2, 13 sends 12, 8 sends 13, and any other state sends
     * 0.
     */
    public static void sendNextCode(int playState) {
        int state = 0;
        if (playState == 6) {
            state = 2;
        } else if (playState == 13) {
            state = 12;
        } else if (playState == 6) {
            state = 4;
        } else if (playState == 8) {
            state = 13;
        }
        CrossDeviceUtil.notifyResult(state);
    }

    /**
     * REPLAY only requests a replay. NEXT_SONG advances and reports through sendNextCode. Other
     * control types are ignored.
     */
    public static void handlePlayControl(KaraokeCrossDeviceBean changeBean) {
        if (changeBean.getPlayControlType().getValue() == PlayControlType.REPLAY.getValue()) {
            MvPlayConsole.getInstance().setReplayRequested(true);
        }
        // This is checked on its own after the REPLAY check. Only NEXT_SONG produces a reply code.
        if (changeBean.getPlayControlType().getValue() == PlayControlType.NEXT_SONG.getValue()) {
            MvPlaybackController.getInstance().playNext(playState -> {
                sendNextCode(playState);
            });
        }
    }

    /**
     * This and the three senders below each return the code from a list operation on the song
     * the other device sent (its clickCardSong) to that device.
     */
    public static void replaySong(KaraokeCrossDeviceBean changeBean) {
        CrossDeviceUtil.notifyResult(SongActions.clickAddView(changeBean.getClickCardSong()));
    }

    public static void sendConsoleSongCode(KaraokeCrossDeviceBean changeBean) {
        // Unlike the other three senders, this one goes through MvPlayConsole.addAndPlay rather
        // than SongActions.
        CrossDeviceUtil.notifyResult(MvPlayConsole.getInstance().addAndPlay(changeBean.getClickCardSong()));
    }

    public static void sendQueueCode(KaraokeCrossDeviceBean changeBean) {
        CrossDeviceUtil.notifyResult(SongActions.clickCardView(changeBean.getClickCardSong()));
    }

    public static void sendDeleteCode(KaraokeCrossDeviceBean changeBean) {
        CrossDeviceUtil.notifyResult(SongActions.clickPlayView(changeBean.getClickCardSong()));
    }
}
