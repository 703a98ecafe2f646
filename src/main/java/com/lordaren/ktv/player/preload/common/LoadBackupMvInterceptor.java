/*
 * Play-request step that may look up backup MV addresses asynchronously before letting the chain
 * continue. execute chooses an id pool from the song's own backup ids or a built-in default list,
 * based on whether MV is enabled, whether a video URL exists, the hasScore flag and the song type.
 * requestNextBackupMv draws random ids from the pool and issues a getMvUrl call, whose callback
 * either records a usable URL on the song or tries another id. The requested flag makes the chain
 * start at most once: directly in execute when no lookup is needed, or after the first usable
 * result, five empty results, or an exhausted pool. onCancel drops the chain and cancels the call
 * in flight.
 */
package com.lordaren.ktv.player.preload.common;

import android.text.TextUtils;

import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.network.KtvRetrofitService;
import com.lordaren.ktv.network.api.bean.MvBean;
import com.lordaren.ktv.network.core.TmeCall;
import com.lordaren.ktv.network.core.TmeCallback;
import com.lordaren.ktv.player.SongApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import privinix.support.video.MediaProperties;
import privinix.support.video.ktv.KtvPlayRequestChain;
import privinix.support.video.ktv.KtvPlayRequestStep;

/**
 * 实现异步加载备份的MV信息
 */
public class LoadBackupMvInterceptor extends KtvPlayRequestStep {
    private KtvPlayRequestChain interceptorChain;
    private List<String> backupMvIds = new ArrayList<>();
    private Random random = new Random();
    private TmeCall<MvBean> mvCall;
    private BackupMvCallback mvCallback = new BackupMvCallback();
    /**
     * Set once the chain has been started or is about to start; it guards every later start call
     * and makes onFail stop retrying.
     */
    private AtomicBoolean requested = new AtomicBoolean(false);
    private SongInfoObject songInfo;
    private String backupMvId = null;
    /**
     * Counts only responses that come back without a usable URL; network failures in onFail do not
     * add to it.
     */
    private AtomicInteger retryCount = new AtomicInteger();

    /**
     * Replaces the pool with nine built-in ids; this is used when the song has no backup ids of
     * its own.
     */
    private void fillDefaultBackupMvIds() {
        KLog.info("LoadBackupMvInterceptor", "fillDefaultBackupMVIds");
        backupMvIds = new ArrayList<>();

        backupMvIds.add("002BsXoq1SsHPg");
        backupMvIds.add("00121EQZ14nfSX");
        backupMvIds.add("002AsV9N2Skcse");
        backupMvIds.add("0005dSds4TPSTf");
        backupMvIds.add("0004betc1hQOH2");
        backupMvIds.add("000oFT4524fhJm");
        backupMvIds.add("002rinDq4ZYelO");
        backupMvIds.add("004B04eS1s9V7i");
        backupMvIds.add("004PuyVe39AEVj");
    }

    @Override
    public void execute(final KtvPlayRequestChain chain) throws Throwable {
        interceptorChain = chain;
        songInfo = chain.getSong();

        KLog.info("LoadBackupMvInterceptor", "enableBackupMV: " + MediaProperties.getInstance().hasScore  + ", enableMV: " + songInfo.isEnableMV() + ", hasVideoUrl: " + !TextUtils.isEmpty(songInfo.getVideoUrl()));

        if (songInfo.isEnableMV()) { // 未禁用
            if (!TextUtils.isEmpty(songInfo.getVideoUrl())) { // 已有MV
                KLog.debug("LoadBackupMvInterceptor", "已有MV，异步请求兜底MV地址");

                if (songInfo.getBackupMVIds() == null || songInfo.getBackupMVIds().size() == 0) {
                    fillDefaultBackupMvIds();
                } else {
                    // Copied so that drawing ids from the pool never shrinks the song's own list.
                    backupMvIds = new ArrayList<>(songInfo.getBackupMVIds());
                }

                requestNextBackupMv();

                retryCount.set(0);
            } else {
                if (songInfo.getBackupMVIds() != null && songInfo.getBackupMVIds().size() != 0) {
                    if (MediaProperties.getInstance().hasScore) {
                        KLog.debug("LoadBackupMvInterceptor", "无mv使用兜底mv");

                        backupMvIds = new ArrayList<>(songInfo.getBackupMVIds());
                        requestNextBackupMv();

                        retryCount.set(0);
                        return;
                    } else {
                        KLog.debug("LoadBackupMvInterceptor", "已禁用兜底MV");
                    }
                } else {
                    KLog.debug("LoadBackupMvInterceptor", "未配置兜底MV");

                    // Without configured ids, only songs of type 2 fall back to the default pool;
                    // all other paths reach the direct start below.
                    if (songInfo.getSongType() == 2) {
                        fillDefaultBackupMvIds();

                        requestNextBackupMv();

                        retryCount.set(0);
                        return;
                    }
                }
            }
        } else {
            KLog.debug("LoadBackupMvInterceptor", "已禁用MV播放");
        }

        // Set before start so that no stray callback can start the chain a second time.
        requested.getAndSet(true);

        // 直接下一步
        chain.start();
    }

    @Override
    public void onCancel(KtvPlayRequestChain chain) {
        // Clearing mvCall makes the identity check in onBackupMvResult ignore any result from the
        // cancelled call.
        super.onCancel(chain);

        interceptorChain = null;

        if (mvCall != null) {
            mvCall.cancel();
            mvCall = null;
        }
    }

    private void requestNextBackupMv() {
        // Once the pool is empty, starts the chain if it has not started, which also ends the retry loop.
        String nextBackupMvId = pickRandomBackupId();
        if (!TextUtils.isEmpty(nextBackupMvId)) {
            requestBackupMv(nextBackupMvId);
        } else {
            startChainOnce();
        }
    }

    private void requestBackupMv(String backupMvId) {
        KLog.debug("LoadBackupMvInterceptor", "查询兜底视频地址: " + backupMvId);
        this.backupMvId = backupMvId;

        // The call asks for the 720 resolution with the song's backup MV type; the handle is kept
        // so callbacks can tell whether a response is the current one.
        mvCall = KtvRetrofitService.INSTANCE.get().getService(SongApi.class).getMvUrl(this.backupMvId, songInfo.getBackupMVType(), 720, GlobalConfig.instance.isDownloadUseHttp(), false);
        mvCall.enqueue(mvCallback);
    }

    private void handleMvResponse(MvBean mvData) {
        // An empty URL or a zero size counts as a miss. The counter goes 1 through 4 while further
        // ids are tried, and the fifth miss starts the chain with no backup.
        if (TextUtils.isEmpty(mvData.mv_url) || mvData.mv_size == 0) {
            if (retryCount.incrementAndGet() < 5) {
                requestNextBackupMv();
            } else {
                startChainOnce();
            }
        } else {
            KLog.debug("LoadBackupMvInterceptor", "queue add " + mvData.mv_url);
            if (songInfo.getBackupMVIds() != null) {
                // On success the id is also added to the song's own backup list when that list
                // exists, and the URL goes onto the song's backup video list.
                songInfo.getBackupMVIds().add(backupMvId);
            }
            songInfo.getBackUpVideoUrls().add(mvData.mv_url);
            songInfo.resetResourceGroupId();

            // A usable URL starts the chain only if nothing started it already; no further ids are
            // requested after this.
            if (!requested.get()) {
                interceptorChain.start();
            }
            requested.set(true);
        }
    }

    private void startChainOnce() {
        if (!requested.getAndSet(true) && interceptorChain != null) {
            interceptorChain.start();
        }
    }

    private String pickRandomBackupId() {
        if (backupMvIds.size() > 0) {
            // The chosen id is removed, so within one execute no id is tried twice, and the pool
            // empties after at most its size in attempts.
            return backupMvIds.remove(random.nextInt(backupMvIds.size()));
        }
        return null;
    }

    public class BackupMvCallback extends TmeCallback {
        private BackupMvCallback() {}

        @Override
        public void onSuccess(TmeCall call, Object body) {
            onBackupMvResult(call, (MvBean) body);
        }

        public void onBackupMvResult(TmeCall call, MvBean body) {
            if (mvCall == call) {
                mvCall = null;

                handleMvResponse(body);
            }
        }

        @Override
        public void onFail(TmeCall call, Throwable t) {
            // After the chain has started, failures are ignored; before that, each failure moves
            // straight to the next id until the pool runs out.
            if (requested.get()) {
                return;
            }

            if (mvCall == call) {
                mvCall = null;

                requestNextBackupMv();
            }
        }
    }
}
