/*
 * Resolves a song's playable info as one step of a play-request chain before the chain continues.
 * execute fills in the default audio and video quality, then reuses a cached SongInfoObject if the
 * cache reports the song-url flag as valid; otherwise fetchSongInfo queries the network according
 * to the song type. Successful results are cached and chain.start() resumes the chain, while
 * failures call chain.onError. Permission codes on the song-url query are the exception: they go
 * to PlayerManager, which later either resumes or fails the chain. songMid and pendSong are set in
 * execute and read by the async callbacks, and currentCall keeps the song-url request so onCancel
 * can cancel it.
 */
package com.lordaren.ktv.player.preload.common;

import android.text.TextUtils;

import com.lordaren.ktv.audio.exceptions.PlayException;
import com.lordaren.ktv.audio.model.SongBean;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.common.util.KServiceManager;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.network.KtvRetrofitService;
import com.lordaren.ktv.network.api.bean.LyricBean;
import com.lordaren.ktv.audio.model.LyricType;
import com.lordaren.ktv.network.api.bean.MvBean;
import com.lordaren.ktv.network.api.bean.UgcBean;
import com.lordaren.ktv.network.core.TmeCall;
import com.lordaren.ktv.network.core.TmeCallback;
import com.lordaren.ktv.player.PlayerManager;
import com.lordaren.ktv.player.SongApi;
import com.lordaren.ktv.player.SongInfoCache;
import com.lordaren.ktv.player.convert.SongInfoConverter;
import com.lordaren.ktv.player.playlist.PendSong;
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent;
import com.lordaren.ktv.player.report.PlayReport;
import com.lordaren.ktv.plugin.module.user.IKUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import privinix.support.player.KtvPlayerConfig;
import privinix.support.video.ktv.KtvPlayRequestChain;
import privinix.support.video.ktv.KtvPlayRequestStep;

public class CallbackInterceptor extends KtvPlayRequestStep {

    public String logTag = "Preloader" + "-" + "PlayPermission";

    /**
     * Set in execute to the opposite of the force-auth setting; when false, no PlayReport query
     * reports are sent from the song-url callbacks.
     */
    public boolean reportEnabled = false;

    /**
     * Holds only the song-url request for song types 0 and 3; the work and MV requests are not
     * stored here.
     */
    private TmeCall<SongBean> currentCall = null;

    private Function1<PlayPreLoaderEvent, Unit> eventCallback = null;

    public CallbackInterceptor() {
    }

    public CallbackInterceptor(Function1<PlayPreLoaderEvent, Unit> eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Obtained in execute for the current song id and passed to playPermissionIntercept when a
     * permission code is returned.
     */
    public PendSong pendSong = null;

    /**
     * Assigned in execute from chain.getSongId() and used as the id in every network query below,
     * so execute must run before fetchSongInfo.
     */
    public String songMid = "";

    /**
     * Caches the song by resource id only when it is non-null and an IKUser service is registered,
     * then always resumes the chain; passing null just continues with whatever song the chain
     * already holds.
     */
    private void cacheSongAndFinish(SongInfoObject song, KtvPlayRequestChain chain) {
        IKUser ikUser = KServiceManager.INSTANCE.getService(IKUser.class);
        if (song != null && ikUser != null) {
            SongInfoCache.INSTANCE.putCache(song.getResourceId(), song);
        }
        chain.start();
    }

    /**
     * Maps the response code to an intercept type name. A blank or "unknown" name skips the prompt
     * and resumes the chain. Otherwise PlayerManager handles the interception: onResponse resumes
     * the chain without caching, and onCancel fails it with a PlayException carrying the call's
     * code and message.
     */
    private void onPlayPermissionError(final KtvPlayRequestChain chain, final TmeCall call, final Throwable throwable) {
        String type = PlayPermissionProvider.InterceptTypeInfo.getCodeString(call.getCode());

        if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, "unknown")) {
            PlayerManager.INSTANCE.playPermissionIntercept(type, call.getErrorData(), pendSong, new PlayPermissionCallback() {
                @Override
                public void onResponse() {
                    KLog.error(logTag, "requestPlayPermissionCallback, onResponse: will check play permission again");
                    cacheSongAndFinish(null, chain);
                }

                @Override
                public void onCancel(String msg) {
                    KLog.error(logTag, "requestPlayPermissionCallback, onCancel: " + msg);
                    chain.onError(new PlayException(call.getCode(), call.getMsg()));
                }
            });
        } else {
            cacheSongAndFinish(null, chain);
        }
    }

    /**
     * True when the response code is one of the codes PlayPermissionProvider treats as a
     * play-permission interception; only the song-url failure path checks this.
     */
    private boolean isPermissionCode(final TmeCall call) {
        KLog.debug(logTag, "code " + call.getCode());
        return PlayPermissionProvider.InterceptTypeInfo.containsCodecs(call.getCode());
    }

    /**
     * Applies paramsSong's attributes onto cacheSong through copyAttributes and returns that same
     * cacheSong instance, modified in place, rather than a new object.
     */
    public SongInfoObject mergeSongInfo(SongInfoObject paramsSong, SongInfoObject cacheSong) {
        cacheSong.copyAttributes(paramsSong);
        return cacheSong;
    }

    @Override
    public void execute(KtvPlayRequestChain chain) throws Throwable {
        // songMid is assigned inline here because the async callbacks in fetchSongInfo read it
        // instead of re-reading the chain.
        pendSong = PendSong.obtain(songMid = chain.getSongId());
        reportEnabled = !HostConfigStore.INSTANCE.isForceAuth();
        // A configured quality of 0 counts as unset: audio then falls back to 1 and video to 720.
        // For example, a video setting of 0 yields 720, while 1080 stays 1080.
        int currentAudioQuality = KtvPlayerConfig.getInstance().getAudioQuality() != 0 ? KtvPlayerConfig.getInstance().getAudioQuality() : 1;
        int defaultVideoQuality = 720;
        KLog.info(logTag, "defaultVideoQuality " + defaultVideoQuality);

        int currentVideoQuality = KtvPlayerConfig.getInstance().getVideoQuality() != 0 ? KtvPlayerConfig.getInstance().getVideoQuality() : defaultVideoQuality;

        SongInfoObject paramsSong = chain.getSong();
        // Both qualities are written onto the chain's song before the cache lookup, so the merge
        // and any later query use these values.
        paramsSong.setAccQuality(currentAudioQuality);
        paramsSong.setVideoQuality(currentVideoQuality);
        // With force-auth on, the lookup uses getCachedByResource; otherwise it uses
        // getFreshCache. Either hit is used only if the FLAG_HAS_SONG_URL key is valid, and then
        // the chain resumes without any network request.
        if (HostConfigStore.INSTANCE.isForceAuth()) {
            SongInfoObject cacheSong = SongInfoCache.INSTANCE.getCachedByResource(paramsSong);
            if (cacheSong != null && SongInfoCache.INSTANCE.isValidKey("FLAG_HAS_SONG_URL")) {
                KLog.info(logTag, "use cacheSong: " + cacheSong.getResourceId());
                chain.setSong(mergeSongInfo(paramsSong, cacheSong));
                chain.start();
                return;
            }
            KLog.info(logTag, "use cacheSong: false");
        } else {
            SongInfoObject cacheSong = SongInfoCache.INSTANCE.getFreshCache(paramsSong);
            if (cacheSong != null && SongInfoCache.INSTANCE.isValidKey("FLAG_HAS_SONG_URL")) {
                KLog.info(logTag, "loadSong: " + cacheSong.getResourceId());

                chain.setSong(mergeSongInfo(paramsSong, cacheSong));
                chain.start();
                return;
            }
            KLog.info(logTag, "loadSong: false");
        }

        // Reached only on a cache miss or an invalid song-url flag.
        fetchSongInfo(chain);
    }

    @Override
    public void onCancel(KtvPlayRequestChain chain) {
        super.onCancel(chain);
        // Cancels the in-flight song-url request and clears the reference so a later cancel does
        // nothing.
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
    }

    /**
     * Dispatches on song type: 2 loads work info and then lyrics, 5 loads an MV url, 0 and 3 query
     * a song url, and any other type resumes the chain with no request and no caching.
     */
    public void fetchSongInfo(KtvPlayRequestChain chain) {
        final SongApi service = KtvRetrofitService.INSTANCE.get().getService(SongApi.class);
        final SongInfoObject song = chain.getSong();

        // song type 2: work (UGC) info, then its lyrics
        if (song.getSongType() == 2) {
            // On success the chain's song is replaced by the converted work, and the lyric request
            // uses the work's own songid rather than songMid.
            service.getWorkInfo(songMid, 1).enqueue(new TmeCallback<UgcBean>() {
                @Override
                public void onSuccess(TmeCall call, UgcBean ugcBean) {
                    super.onSuccess(call, ugcBean);
                    KLog.debug(logTag, "ugcBean " + ugcBean + ugcBean.playurl);
                    KLog.debug(logTag, "onSuccess: checkPlayPermission, current user has play permission");
                    chain.setSong(SongInfoConverter.convertUgc(ugcBean));

                    service.getLyricUrl(ugcBean.songid, false).enqueue(new TmeCallback<LyricBean>() {
                        @Override
                        public void onSuccess(TmeCall call, LyricBean lyricBean) {
                            super.onSuccess(call, lyricBean);
                            SongInfoObject song = chain.getSong();
                            // A null lyricContent leaves the song without lyrics. LRC_DES content
                            // goes to the lrc bytes and QRC_DES content to the qyc bytes, both
                            // through String.getBytes() with the platform default charset.
                            if (lyricBean.lyricContent != null) {
                                KLog.debug(logTag, "type " + lyricBean.lyricContent.getLyricType());
                                //lrc
                                if (lyricBean.lyricContent.type() == LyricType.LRC_DES) {
                                    if (lyricBean.lyricContent.getContent() != null) {
                                        song.setLrcBytes(lyricBean.lyricContent.getContent().getBytes());
                                    }
                                }
                                //qrc
                                if (lyricBean.lyricContent.type() == LyricType.QRC_DES) {
                                    if (lyricBean.lyricContent.getContent() != null) {
                                        song.setQycBytes(lyricBean.lyricContent.getContent().getBytes());
                                    }
                                }
                            }
                            chain.setSong(song);
                            cacheSongAndFinish(song, chain);
                        }

                        @Override
                        public void onFail(TmeCall call, Throwable throwable) {
                            super.onFail(call, throwable);
                            // A lyric failure is not an error: the chain resumes with the work
                            // info already set.
                            cacheSongAndFinish(chain.getSong(), chain);
                        }
                    });
                }

                @Override
                public void onFail(TmeCall call, Throwable throwable) {
                    super.onFail(call, throwable);
                    // A work-info failure ends the chain with the server's code and message.
                    chain.onError(new PlayException(call.getCode(), call.getMsg()));
                }
            });
        } else if (song.getSongType() == 5) {
            // song type 5: MV
            TmeCall<MvBean> vTmeCall = service.getMvUrl(songMid, 0, song.getVideoQuality(), GlobalConfig.INSTANCE.isDownloadUseHttp(), false);
            vTmeCall.enqueue(new TmeCallback<MvBean>() {
                @Override
                public void onSuccess(TmeCall call, MvBean ugcBean) {
                    super.onSuccess(call, ugcBean);
                    KLog.debug(logTag, "ugcBean " + ugcBean + ugcBean.mv_url);
                    KLog.debug(logTag, "onSuccess: checkPlayPermission, current user has play permission");
                    // The MV id is overwritten with songMid before conversion, so the converted
                    // song carries the requested id.
                    ugcBean.kgmv_id = songMid;
                    chain.setSong(SongInfoConverter.convertMv(ugcBean));
                    cacheSongAndFinish(chain.getSong(), chain);
                }

                @Override
                public void onFail(TmeCall call, Throwable throwable) {
                    super.onFail(call, throwable);
                    chain.onError(new PlayException(call.getCode(), call.getMsg()));
                }
            });
        } else if (song.getSongType() == 0 || song.getSongType() == 3) {
            // song types 0 and 3: song url query, type 3 passes 2 as the third argument
            currentCall = song.isQueryPublicSong() ? service.getPublicSongUrl(songMid,
                song.getAccQuality(),
                song.getSongType() == 3 ? 2 : 0,
                song.getVideoQuality(),
                true,
                true,
                true,
                song.isOnlyQueryMiniInfo(),
                GlobalConfig.INSTANCE.isDownloadUseHttp(),
                true) : service.getSongUrl(songMid,
                song.getAccQuality(),
                song.getSongType() == 3 ? 2 : 0,
                song.getVideoQuality(),
                true,
                true,
                true,
                song.isOnlyQueryMiniInfo(),
                GlobalConfig.INSTANCE.isDownloadUseHttp(),
                true);
            // The request was chosen above: the public-song query when isQueryPublicSong() is
            // true, otherwise the regular one, with 2 as the third argument for type 3 and 0 for
            // type 0.
            currentCall.enqueue(new TmeCallback<SongBean>() {
                @Override
                public void onFail(TmeCall call, Throwable throwable) {
                    KLog.debug(logTag, "onFail code: " + call.getCode() + ", subCode: " + call.getSubCode() + ", song: " + song.getMid() + ":" + song.getSongName());

                    // Permission codes are reported with code 0 and no message, and the song's
                    // cache entry is removed before the permission flow starts, so a later execute
                    // cannot reuse it. Other codes are reported with their real code and message
                    // and end the chain.
                    if (isPermissionCode(call)) {
                        KLog.error(logTag, "onFail: need vip to play, code=" + call.getCode());
                        if (reportEnabled) {
                            PlayReport.INSTANCE.reportQueryAsync(call.getFullUrl(), 0, null, song);
                        }
                        SongInfoCache.INSTANCE.removeCache(song.getResourceId());
                        onPlayPermissionError(chain, call, throwable);
                    } else {
                        if (reportEnabled) {
                            PlayReport.INSTANCE.reportQueryAsync(call.getFullUrl(), call.getCode(), call.getMsg(), song);
                        }
                        chain.onError(new PlayException(call.getCode(), call.getMsg()));
                    }
                }

                @Override
                public void onSuccess(TmeCall call, SongBean bean) {
                    KLog.debug(logTag, "onSuccess: checkPlayPermission, current user has play permission");
                    // An empty or null songMid in the response is filled from the chain's song id
                    // before toSongInfo builds the song.
                    if (bean.songMid == null || bean.songMid.isEmpty()) {
                        bean.songMid = chain.getSongId();
                    }
                    SongInfoObject paramsSong = chain.getSong();
                    // The converted response becomes the base object, and the request's attributes
                    // are applied on top of it; that same instance is both set on the chain and
                    // cached.
                    SongInfoObject cacheSong = bean.toSongInfo();
                    if (reportEnabled) {
                        PlayReport.INSTANCE.reportQueryAsync(call.getFullUrl(), call.getCode(), null, cacheSong);
                    }
                    chain.setSong(mergeSongInfo(paramsSong, cacheSong));
                    cacheSongAndFinish(cacheSong, chain);
                }
            });

        } else {
            // Song types without a query continue unchanged; nothing is cached.
            cacheSongAndFinish(null, chain);
        }
    }
}
