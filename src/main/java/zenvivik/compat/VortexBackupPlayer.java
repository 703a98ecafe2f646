/*
 * Backup playback strategy whose output is an animated view placed in the given container. The
 * view is created in the constructor and attached through a post to the container. start makes the
 * view visible and sends a report, and stop removes it. Each change to the view is posted to the
 * container, so these calls do not touch the view directly on the caller's thread.
 */
package zenvivik.compat;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qqmusicsdk.player.backup.IBackupStrategyPlayer;
import com.tencent.qqmusicsdk.player.backup.VortexView;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.player.api.KaraokeBackupPlayerListener;
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter;

import java.util.HashMap;
import java.util.Map;

import privinix.support.video.MediaProperties;
import privinix.support.video.ktv.KtvPlayRequestBuilder;
import privinix.support.video.renderscreen.TextureType;

public class VortexBackupPlayer extends IBackupStrategyPlayer {

    public final ViewGroup container;

    public final VortexView vortexView;

    public VortexBackupPlayer(ViewGroup container, KtvPlayRequestBuilder requestBuilder, boolean koc, int level, long timeout, KaraokeBackupPlayerListener listener) {
        super(requestBuilder, koc, level, timeout, listener);
        this.container = container;
        vortexView = new VortexView(container.getContext());
        vortexView.setBackgroundColor(Color.BLACK);
        // Posting defers the addView to the container's UI thread, and the view is set GONE before
        // it is added.
        container.post(new Runnable() {
            @Override
            public void run() {
                attachView();
            }
        });
    }

    public final void attachView() {
        // Skips the add when the view is already a child of this container, so repeated attaches
        // do not add it twice.
        if(vortexView.getParent()!= container) {
            vortexView.setVisibility(View.GONE);
            // MATCH_PARENT in both directions makes the view cover the whole container.
            FrameLayout.LayoutParams pramasTmp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(vortexView,pramasTmp);
        }
    }

    /**
     * Reports the start of backup MV playback.
     */
    public final void reportMvPlay(KtvPlayRequestBuilder requestBuilder) {
        // No report is sent without song info, since most of the reported fields come from it.
        if (requestBuilder == null || requestBuilder.getSongInfo() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mid", requestBuilder.getMid());
        params.put("video_url", requestBuilder.getSongInfo().getVideoUrl());
        // The decode type comes from the global MediaProperties, not from the request.
        params.put("render_type", String.valueOf(MediaProperties.getInstance().getDecodeType()));
        params.put("song_type", String.valueOf(requestBuilder.getSongInfo().getSongType()));
        params.put("app_only", String.valueOf(requestBuilder.getSongInfo().getAppOnly()));
        params.put("is_offline_download", String.valueOf(requestBuilder.getSongInfo().isOfflineDownload()));
        params.put("is_offline_play", String.valueOf(requestBuilder.getSongInfo().isOfflinePlay()));
        // Each call to start sends one event, with no deduplication across repeated starts.
        KtvReporter.INSTANCE.getReporter("kiot_play_backup_mv").addParams(params).build().report(0, null);
    }

    @Override
    public boolean isBufferDone() {
        // Always true, so callers never wait on buffering for this player.
        return true;
    }

    @Override
    public boolean isPlaying(KtvPlayRequestBuilder requestBuilder) {
        // Counts as playing when the view is attached to a window and currently shown; the request
        // argument is ignored.
        return vortexView.getWindowId() != null && vortexView.isShown();
    }

    @Override
    public void pause(KtvPlayRequestBuilder requestBuilder) {
        container.post(new Runnable() {
            @Override
            public void run() {
                vortexView.startAnimation();
            }
        });
    }

    @Override
    public void resume(KtvPlayRequestBuilder requestBuilder) {
        container.post(new Runnable() {
            @Override
            public void run() {
                vortexView.stopAnimation();
            }
        });
    }

    @Override
    public void start(KtvPlayRequestBuilder requestBuilder, TextureType textureType, int surfaceType) {
        KLog.info("ParticlePlayerImpl", "start textureType:" + textureType + " surfaceType:" + surfaceType);
        reportMvPlay(requestBuilder);
        // The visibility change is posted, while the report above runs on the caller's thread.
        container.post(new Runnable() {
            @Override
            public void run() {
                vortexView.setVisibility(View.VISIBLE);
                vortexView.stopAnimation();
            }
        });
    }

    @Override
    public void stop(KtvPlayRequestBuilder requestBuilder, boolean isEnd) {
        container.post(new Runnable() {
            @Override
            public void run() {
                // removeViewInLayout detaches the view without requesting a new layout pass.
                container.removeViewInLayout(vortexView);
                vortexView.setVisibility(View.GONE);
            }
        });
    }
}
