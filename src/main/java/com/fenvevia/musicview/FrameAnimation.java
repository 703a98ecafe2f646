/*
 * Drives frame-by-frame image changes on an ImageView through View.postDelayed, so each step runs
 * on the view's UI thread. playConstant() loops through the frames until stopPlay(), resuming at
 * the frame it last drew. playOnce() walks them from index 0 to the last and then reports to an
 * OnFinishListener. Both public starters clear isStop and store the instance as a view tag, which
 * getFrameAnimation() reads back; stopPlay() and the end of a once run set isStop again. A step
 * whose view is detached from the window draws nothing and schedules nothing, which ends the
 * chain.
 */
package com.fenvevia.musicview;

import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import zenvivik.compat.ImageFrameIds;
import zenvivik.compat.MusicWidgetLog;

/**
 * Cycles drawable resources through one ImageView by reposting itself. Each step schedules only
 * the next one, and stopping sets a flag that the pending step checks.
 */
@Keep
public class FrameAnimation {

    private String TAG = getClass().getSimpleName();
    private ImageView mImageView;
    /**
     * Index of the final frame, frames.length - 1; a step at this index wraps to 0 or ends a once
     * run. An empty frame array gives -1, so pFrames needs at least one entry.
     */
    private int mLastFrameNo;
    private int[] mFrameRess;
    private boolean isStop;
    /**
     * Delay in milliseconds before each constant or once step; the constructors that don't take a
     * duration leave it at 0, so steps are then posted with no delay.
     */
    private int mDuration;
    private int[] mDurations;
    private long mBreakDelay;//播放到最后一帧的延时时间
    private int mLastPlayFrameNo;//主要用于当重新启动播放帧动画的时候,设置到上一次播放的帧
    /**
     * Last step posted by playConstant(int), kept so playConstant() and stopPlay() can remove it;
     * each new step overwrites it, and steps from playOnce are never stored here.
     */
    private Runnable mPendingConstant;

    /**
     * pFrames is kept by reference, not copied; a null array throws here when its length is read.
     */
    public FrameAnimation(ImageView pImageview, int[] pFrames) {
        this.mBreakDelay = 0;
        this.mLastPlayFrameNo = 0;
        this.isStop = true;
        this.mImageView = pImageview;
        mFrameRess = pFrames;
        mLastFrameNo = mFrameRess.length - 1;
    }

    public FrameAnimation(ImageView pImageview, int[] pFrames, int pDuration) {
        this.mBreakDelay = 0;
        this.mLastPlayFrameNo = 0;
        this.isStop = true;
        this.mImageView = pImageview;
        mFrameRess = pFrames;
        this.mDuration = pDuration;
        this.mLastFrameNo = mFrameRess.length - 1;
    }

    /**
     * mBreakDelay is first reset to 0 and then overwritten; a value of 0 or less means the last
     * frame waits mDuration like the others.
     */
    public FrameAnimation(ImageView pImageView, int[] pFrames, int pDuration, long pBreakDelay) {
        this.mBreakDelay = 0;
        this.mLastPlayFrameNo = 0;
        this.isStop = true;
        this.mImageView = pImageView;
        mFrameRess = pFrames;
        this.mDuration = pDuration;
        mLastFrameNo = mFrameRess.length - 1;
        mBreakDelay = pBreakDelay;
    }

    public FrameAnimation(ImageView pImageView, int[] pFrames, int[] pDurations) {
        this.mBreakDelay = 0;
        this.mLastPlayFrameNo = 0;
        this.isStop = true;
        this.mImageView = pImageView;
        mFrameRess = pFrames;
        mDurations = pDurations;
        mLastFrameNo = mFrameRess.length - 1;
    }

    /**
     * 播放单个动画
     */
    private void play(int pFrameNo) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "play enter ");
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "play pFrameNo = " + pFrameNo);
        if (mImageView == null) {
            return;
        }

        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mImageView.isAttachedToWindow()) {
                    //播放当前帧
                    if (pFrameNo != mLastPlayFrameNo) {
                        mLastPlayFrameNo = pFrameNo;
                    }
                    mImageView.setImageResource(mFrameRess[pFrameNo]);

                    if (!isStop) {
                        if (pFrameNo == mLastFrameNo) play(0);
                        else play(pFrameNo + 1);
                    }
                }
            }
        }, mDurations[pFrameNo]);
    }

    /**
     * 播放单个连续的动画
     */
    private void playConstant(int pFrameNo) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "playConstant enter ");
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "playConstant pFrameNo = " + pFrameNo);
        if (mImageView == null) {
            return;
        }
        // Checks isStop first so a step still queued after stopPlay() draws nothing; otherwise it
        // records the frame for a later restart, draws it and posts the next index, wrapping to 0
        // after the last.
        final Runnable stopRunnable = new Runnable() {
            public void run() {
                if (isStop) {
                    return;
                }

                if (mImageView.isAttachedToWindow()) {
                    //播放当前帧
                    if (pFrameNo != mLastPlayFrameNo) {
                        mLastPlayFrameNo = pFrameNo;
                    }
                    mImageView.setImageResource(mFrameRess[pFrameNo]);

                    if (pFrameNo == mLastFrameNo) {
                        playConstant(0);
                    } else {
                        playConstant(pFrameNo + 1);
                    }
                }
            }
        };

        mPendingConstant = stopRunnable;
        // The wait comes before the frame is drawn: with 4 frames, mDuration 25 and mBreakDelay
        // 500, the step for index 3 waits 500 ms, so frame 2 stays on screen that long, and index
        // 0 follows 25 ms after frame 3.
        mImageView.postDelayed(stopRunnable, pFrameNo == mLastFrameNo && mBreakDelay > 0 ? mBreakDelay : mDuration);
    }

    /**
     * 播放单个一次性的动画
     *
     * @param pListener 用于判断一次性播放完结事件
     * @param pFrameNo  帧索引
     */
    private void playOnce(final OnFinishListener pListener, final int pFrameNo) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "playOnce enter ");
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "playOnce frameNo = " + pFrameNo);
        if (mImageView == null) {
            return;
        }

        final Runnable playSecondRunnable = new Runnable() {
            @Override
            public void run() {
                if (mImageView.isAttachedToWindow()) {
                    //播放当前帧
                    if (pFrameNo != 0) {
                        mImageView.setImageResource(mFrameRess[pFrameNo]);
                    }

                    //非停止的情况下运行.
                    if (!isStop) {
                        // After the last index the run marks itself stopped before calling the
                        // listener, so isRunning() is already false inside onFinished; with 3
                        // frames, mDuration 25 and no break delay it fires 75 ms after start. If
                        // stopPlay() ran first this branch is skipped and onFinished is never
                        // called for that run.
                        if (pFrameNo == mLastFrameNo) {
                            isStop = true;
                            if (pListener != null) {
                                pListener.onFinished(FrameAnimation.this);
                            }
                        } else {
                            playOnce(pListener, pFrameNo + 1);
                        }
                    }
                }
            }
        };

        mImageView.postDelayed(playSecondRunnable, pFrameNo == mLastFrameNo && mBreakDelay > 0 ? mBreakDelay : mDuration);
    }

    /**
     * 动画是否正在播放中
     */
    public boolean isRunning() {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "isRunning enter ");
        // True from either starter until stopPlay() or the end of a once run; a chain that ended
        // because the view was detached still reports true.
        return !isStop;
    }


    /**
     * 连续的播放
     */
    public void playConstant() {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "playConstant enter ");
        if (mImageView == null) {
            return;
        }

        // Removing the queued step first keeps a second call from starting a parallel chain, since
        // the old step would otherwise pass the isStop check too.
        mImageView.removeCallbacks(mPendingConstant);
        isStop = false;
        // Stored so getFrameAnimation() on the same view returns this instance.
        mImageView.setTag(R.id.id_FrameAnimation, this);
        // mLastPlayFrameNo is 0 on first start; after stopPlay() it is the last drawn frame, which
        // is drawn again after one delay before the loop moves on.
        playConstant(mLastPlayFrameNo);
    }


    /**
     * 一次性播放
     */
    public void playOnce(OnFinishListener pListener) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "playOnce enter ");
        if (mImageView == null) {
            return;
        }

        // Unlike playConstant(), no pending step is removed here, and playback always starts from
        // index 0 whatever mLastPlayFrameNo holds; once steps also never update it.
        isStop = false;
        mImageView.setTag(R.id.id_FrameAnimation, this);
        playOnce(pListener, 0);
    }

    /**
     * 停止播放动画
     */
    public void stopPlay() {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + TAG, "stopPlay enter ");
        if (mImageView == null) {
            return;
        }
        // The frame on screen stays. A pending constant step is removed; any other step already
        // posted still runs once and then ends.
        mImageView.removeCallbacks(mPendingConstant);
        isStop = true;
    }

    public interface OnFinishListener {
        void onFinished(FrameAnimation pAnimation);
    }

    /**
     * Returns the instance tagged on the view by an earlier playConstant() or playOnce();
     * otherwise builds a new one with ImageFrameIds.r158ImageIds and a 25 ms step that is not
     * tagged until it starts, so repeated calls before that each return a different instance.
     */
    public static FrameAnimation getFrameAnimation(@NonNull ImageView mImageView) {
        final Object tag = mImageView.getTag(R.id.id_FrameAnimation);
        if (tag instanceof FrameAnimation) {
            return (FrameAnimation) tag;
        } else {
            return new FrameAnimation(mImageView, ImageFrameIds.r158ImageIds, 25);
        }
    }
}
