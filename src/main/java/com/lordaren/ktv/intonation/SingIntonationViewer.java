/*
 * Drives a scrolling pitch display: notes from NoteData are drawn as horizontal lines against
 * time, sung slices that hit a note are overdrawn in a highlight colour, an icon at a fixed x
 * marks the current pitch, and particle bursts mark new hits. start() anchors mBaseSysTime so that
 * position equals elapsedRealtime minus that base, and doFrame refreshes mRecordPositionMs and
 * requests a redraw, reposting itself while isStart holds. setGrove matches a sung pitch and time
 * window against the notes, stores hit slices in mHitNoteSlices and sets the icon's animation
 * endpoints on the UI thread through AnimationGroveTask. prepare must supply NoteData before any
 * notes or icon appear; particle systems report their sprites back through the ParticleHost
 * methods and are painted last.
 */
package com.lordaren.ktv.intonation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import androidx.annotation.Keep;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import zenvivik.compat.BitmapSprite;

/**
 * 音高视图：绘制音符、命中的音符片段、跑道指示图标和粒子动画。
 */

@Keep
public class SingIntonationViewer extends View
        implements Choreographer.FrameCallback, ParticleHost {
    private static final String TAG = "SingIntonationViewer";

    // FIXME 目前采用两帧一绘制,所以实际的渲染帧率为30fps。
    private static int VSYNC = 16;
    private static final String TIMER_TASK_NAME = "SingIntonationViewer_UpdateUiTimer";
    /**
     * Evaluated once per instance from the static VSYNC at construction, so later VSYNC updates in
     * start or prepare do not change it.
     */
    private final int DRAW_DURATION = VSYNC * 2;

    /**
     * elapsedRealtime value at which playback position 0 falls; volatile so a write on one thread
     * is seen by readers on another.
     */
    public volatile long mBaseSysTime;
    /**
     * Playback position in ms used by onDraw; refreshed each frame as now minus mBaseSysTime, and
     * set directly by start and seekTo.
     */
    public volatile long mRecordPositionMs;
    /**
     * Icon animation endpoints and the time the current animation began; AnimationGroveTask writes
     * them and computeGroveYCoordinate reads them.
     */
    private int targetGrove;
    private int startGrove;
    private long refreshGroveTime;

    public boolean isStart = false;

    /**
     * Receives the pitch returned by processNewGroveEx on each setGrove call; prepare sets it to
     * -1.
     */
    private AtomicInteger mGrove = new AtomicInteger(-1);

    /**
     * Pitch value the icon shows at this moment, including mid-animation values; -1 hides the icon
     * in drawGrove.
     */
    public int mUiGrove;

    private IntonationViewerParam mIntonationViewerParam;
    /**
     * Guards start() and getRealTimePosition so the base time is read consistently.
     */
    public Object mLocker = new Object();

    /**
     * Hit slices built by processNewGroveEx; slices outside the recent time window are recycled
     * and reused, and drawNote copies the rest out for drawing.
     */
    public NoteSliceCollection mHitNoteSlices = new NoteSliceCollection();
    /**
     * Search hint for findBeginNoteIndex, so each frame resumes near the last visible note instead
     * of scanning from the start; -1 means no hint.
     */
    public int mLastDrawBeginNoteIndex = -1;

    /**
     * Scratch ranges reused on every processNewGroveEx call to avoid per-call allocation.
     */
    private TimeRange mGroveRange = new TimeRange();
    private TimeRange mSliceRange = new TimeRange();
    private TimeRange mNoteRange = new TimeRange();

    public final String mTaskName = TIMER_TASK_NAME + "_" + SystemClock.elapsedRealtime();

    public boolean mIsLandscape = false;

    // 打分动画显示
    public boolean mIsShowAudioNoteAnim = true;

    /**
     * Index of the hit slice that last fired a particle burst, so the same index cannot fire twice
     * in a row; reset by prepare.
     */
    public int mDrawOldIndex = -1;

    public boolean mIsShortAudioMode = false;

    //音高渲染动画
    private Paint mShaderPaint;
    private Shader mShader;

    private Drawable mParticleDrawable;
    private Paint mParticlePaint;
    private Map<ParticleSystem, ArrayList<BitmapSprite>> mParticlesHolder;
    private Matrix practiceMatrix;
    private Random random;
    public long mLastDrawTime;
    /**
     * Selects the particle drawable: 1, 2 and 3 map to particle_2, particle_3 and particle_4, any
     * other value to particle_1; only read while mParticleDrawable is still null.
     */
    private int mAudioNoteType = 3;
    /**
     * Largest pitch distance, exclusive, at which a sung pitch counts as hitting a note, e.g. note
     * 50 and pitch 70 differ by 20 and hit, pitch 85 differs by 35 and misses.
     */
    private int hitPitchThreshold = 30;

    /**
     * Fade gradients built lazily at the view's current size; each bakes in its paint's colour, so
     * the stroke one is rebuilt when the hit colour differs from noteHitStrokeGradientColor.
     */
    private Shader noteHitPaintFadeGradient;
    private Shader noteHitStrokePaintFadeGradient;
    private Shader noteMissPaintFadeGradient;
    private int noteHitStrokeGradientColor;

    // 当前刷新的hitNoteSlice的缓存列表
    private List<ScoreNoteItem> drawNotItemSlices;

    /**
     * Single reused Runnable: a second animationWhenNewGrove before it runs overwrites newGrove,
     * so only the latest pitch is applied.
     */
    private AnimationGroveTask animationGroveTask;

    /**
     * Choreographer.getInstance binds to the calling thread's Looper, so the view must be
     * constructed on a thread that has one.
     */
    public Choreographer choreographer = Choreographer.getInstance();

    /**
     * Reads the styled attributes twice: once for the red-gradient flag, then in init for the
     * layout flags.
     */
    public SingIntonationViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean isRedGradientForbid = isRedGradientForbid(context, attrs);
        drawNotItemSlices = new ArrayList<>();
        animationGroveTask = new AnimationGroveTask();
        init(isRedGradientForbid, attrs);
    }

    /**
     * 是否禁止红色渐变色。
     */
    public boolean isRedGradientForbid(Context context, AttributeSet attrs) {
        // Missing context or attributes, such as a view built in code, fall back to allowing the
        // red gradient.
        if (context == null || attrs == null) {
            return false;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntonationViewer);
        if (typedArray == null) {
            return false;
        }
        boolean disableRedGradient = typedArray.getBoolean(R.styleable.IntonationViewer_disable_RedGradient, false);
        KLog.info(TAG, "isRedGradientForbid() >>> disable red gradient:" + disableRedGradient);
        typedArray.recycle();
        return disableRedGradient;
    }


    /**
     * Landscape defaults to true, note animation to true and short-audio mode to false when the
     * attributes are absent.
     */
    public void init(boolean isRedGradientForbid, AttributeSet attrs) {
        boolean isInEditMode = isInEditMode();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IntonationViewer);

        mIsLandscape = typedArray.getBoolean(R.styleable.IntonationViewer_landscape_made, true);
        // 获取是否显示打分动画
        mIsShowAudioNoteAnim = typedArray.getBoolean(R.styleable.IntonationViewer_show_audio_note_anim, true);

        mIsShortAudioMode = typedArray.getBoolean(R.styleable.IntonationViewer_short_audio_mode, false);

        typedArray.recycle();

        mIntonationViewerParam = new IntonationViewerParam(getContext(), isInEditMode, isRedGradientForbid, mIsLandscape);

        mShader = new Shader();
        mShaderPaint = new Paint();
        // A vertical gradient from 0 to 1 px; with DST_OUT, drawing with this paint erases the
        // destination in proportion to the gradient's alpha.
        mShader = new LinearGradient(0, 0, 0, 1, 0xAA131415, 0, Shader.TileMode.CLAMP);
        mShaderPaint.setShader(mShader);
        mShaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * Only logs when the object is finalized.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        KLog.debug(TAG, "on finalize");
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping here removes the frame callback, so Choreographer stops calling back into a
        // view that is off screen; pending particle sprites are dropped too.
        KLog.info(TAG, "onDetachedFromWindow -> stop");
        super.onDetachedFromWindow();
        stop();
        if (mParticlesHolder != null) {
            mParticlesHolder.clear();
        }
    }


    /**
     * Resumes from the current recorded position, under the same lock getRealTimePosition uses.
     */
    public void start() {
        synchronized (mLocker) {
            start(mRecordPositionMs);
        }
    }

    /**
     * 重载方法，带上了开始的位置
     */
    public void start(long startPosition) {
        // The frame interval is re-read on every start so a changed config takes effect without
        // recreating the view.
        VSYNC = GlobalConfig.instance.getScoreViewVsyncTime();
        KLog.info(TAG, "start -> startPosition:" + startPosition + ", " +
                "mRecordPositionMs:" + mRecordPositionMs + ", vsyncTime: " + VSYNC);

        if (!isStart) {
            KLog.debug(TAG, "start midi");
        }
        // Clears isStart and any queued frame callback before re-arming, so state from a previous
        // run cannot leak into this one.
        stop();
        isStart = true;

        // Example: now 10000 ms and startPosition 3000 give a base of 7000, so at 10500 ms the
        // position reads 3500.
        mBaseSysTime = getSysTime() - startPosition;
        // A jump of more than 500 ms, e.g. from 20000 to 5000, discards hit slices that no longer
        // belong to the new position; small corrections keep them.
        if (Math.abs(mRecordPositionMs - startPosition) > 500) {
            mHitNoteSlices.clear();
        }

        mRecordPositionMs = startPosition;
        // Removing first keeps repeated start calls from queuing two callbacks that would each
        // repost themselves.
        choreographer.removeFrameCallback(this);  //否则,连续调用,可能同时执行多个回调
        choreographer.postFrameCallback(this);

    }

    /**
     * Safe to call repeatedly; it only clears the flag and removes the callback, leaving position
     * and slices intact.
     */
    public void stop() {
        if (isStart) {
            KLog.debug(TAG, "stop Midi");
        }
        isStart = false;
        KLog.info(TAG, "stop: ");
        choreographer.removeFrameCallback(this);
    }

    /**
     * Live position straight from the clock, unlike mRecordPositionMs, which only changes once per
     * frame callback.
     */
    public long getRealTimePosition() {
        synchronized (mLocker) {
            long eplapse = getSysTime() - mBaseSysTime;
            return eplapse;
        }
    }

    private long getSysTime() {
        return SystemClock.elapsedRealtime();
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * 当前的帧率刷新，一般情况。
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        mRecordPositionMs = getSysTime() - mBaseSysTime;
        // While hidden the position still advances, but no redraw is requested.
        if (this.getVisibility() == View.VISIBLE) {
            triggerDrawView();
        }
        if (isStart) {
            choreographer.postFrameCallbackDelayed(this, VSYNC * 2);
        }
    }

    /**
     * post 出一个刷新事件。
     */
    public void triggerDrawView() {
        // postInvalidate may be called from any thread; the draw itself happens on the UI thread.
        postInvalidate();
    }

    /**
     * 绘制内容
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The visible window ends 150 ms before the current position at the icon's x and is
        // extended rightwards for the width past it. Example: position 10000, viewportMs 2000,
        // width 1000, lengthPx 400, timeUnit 0.2 px/ms give endTime 9850, beginTime 7850, and then
        // endTime 9850 + 600 / 0.2 = 12850.
        final boolean isInEditMode = isInEditMode();
        double endTime = mRecordPositionMs - 150.0;

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();

        final int groveXPosition = (int) mIntonationViewerParam.lengthPx;
        final double pxpms = mIntonationViewerParam.timeUnit;
        final double viewportMs = mIntonationViewerParam.viewportMs;

        // 计算绘制的时间范围
        double beginTime = endTime - viewportMs;
        endTime += (viewWidth - groveXPosition) / pxpms;

        // 跑道图标（或画笔）高度的一半
        double circleHeightHalf;
        // Half the icon height, or half the stroke width without an icon, is reserved at top and
        // bottom so pitch 0 and 100 stay inside the view.
        if (mIntonationViewerParam.midiIcon != null) {
            circleHeightHalf = mIntonationViewerParam.midiIcon.getHeight() / 2;
        } else {
            circleHeightHalf = mIntonationViewerParam.pitchPaint.getStrokeWidth() / 2;
        }

        // 可绘制的高度范围
        final double visibleRangeHeight = viewHeight - circleHeightHalf * 2;

        // 绘制音高数据
        if (!isInEditMode) {
            // The last argument shifts every note line up by the reserved half height.
            drawNote(canvas, beginTime, endTime, viewWidth, groveXPosition, circleHeightHalf, visibleRangeHeight,
                    (int) -circleHeightHalf);
        }

        // 绘制跑道指示
        drawGrove(canvas, groveXPosition, visibleRangeHeight, circleHeightHalf);

        // Particles are drawn last so they sit above notes and icon.
        drawParticles(canvas);
    }


    /**
     * Held in a WeakHashMap, so systems that are garbage collected drop out without cleanParticle.
     */
    private void drawParticles(Canvas canvas) {
        // 绘制其他特效动画!
        if (mParticlesHolder == null || mParticlesHolder.isEmpty()) {
            return;
        }
        Set<Map.Entry<ParticleSystem, ArrayList<BitmapSprite>>> entries = mParticlesHolder.entrySet();
        for (Map.Entry<ParticleSystem, ArrayList<BitmapSprite>> entry : entries) {
            ArrayList<BitmapSprite> bitmaps = entry.getValue();
            if (bitmaps == null) {
                continue;
            }
            for (int i = 0; i < bitmaps.size(); i++) {
                bitmaps.get(i).draw(canvas);
            }
        }
    }

    /**
     * distance is the icon's x; verticalLength is the drawable height and containerHeightHalf the
     * reserved margin.
     */
    public void drawGrove(Canvas canvas, int distance, double verticalLength, double containerHeightHalf) {
        if (distance <= 0) {
            return;
        }

        final NoteData noteData = mIntonationViewerParam.noteData;
        if (noteData == null) {
            return;
        }

        // Advances the icon animation as a side effect, so it moves only as often as the view
        // redraws.
        final int grove = computeGroveYCoordinate();
        final long position = getCurrentTime();

        // -1表示 跑道不可见 (mUiGrove holds it; grove is clamped to 0)
        // min-1000 表示，呈现的时候检测机制，要先于音符1000毫秒
        if (mUiGrove != -1 && position > noteData.getMinStartTime() - 1000) {
            // Pitch 100 maps to the top and 0 to the bottom. Example: pitch 75, height 200, margin
            // 20 give ratio 0.25 and y = 20 + 50 = 70; as 0 < 0.25 < 1 it becomes 50, then a 40 px
            // icon gets top 30. Pitches 0 and 100 skip the shift.
            if (mIntonationViewerParam.midiIcon != null) {
                final float realGroveHeight = (100 - grove) * 1.0f / 100;
                int groveYCoordinate = (int) (containerHeightHalf + realGroveHeight * verticalLength);
                // 判断绘制坐标轴符合期望的数字。
                if (realGroveHeight < 1 && realGroveHeight > 0) {
                    groveYCoordinate = (int) (groveYCoordinate - containerHeightHalf);
                }

                // Centres the bitmap on the computed point; mCache is reused to avoid allocation
                // per frame.
                mCache.left = distance - mIntonationViewerParam.midiIcon.getWidth() / 2;
                mCache.top = groveYCoordinate - mIntonationViewerParam.midiIcon.getHeight() / 2;
                canvas.drawBitmap(mIntonationViewerParam.midiIcon, mCache.left, mCache.top, null);
            }
        }
    }

    public void setHitPitchThreshold(int hitPitchThreshold) {
        this.hitPitchThreshold = hitPitchThreshold;
    }

    /**
     * Frame-quantised position, not the live clock value.
     */
    public long getCurrentTime() {
        return mRecordPositionMs;
    }

    /**
     * 跑道的位移计算公式
     *
     * @return 跑道的高度
     */
    private int computeGroveYCoordinate() {
        float offset = getSysTime() - refreshGroveTime;
        if (targetGrove == mUiGrove || offset >= 112f) {
            mUiGrove = targetGrove;
        } else {
            float complete = (float) offset / 112f;
            if (targetGrove > startGrove) {
                float range = (float) startGrove + (float) (targetGrove - startGrove) * complete;
                mUiGrove = (int) range;
            } else if (targetGrove >= startGrove) {
                mUiGrove = targetGrove;
            } else {
                float range = (float) startGrove - (float) (startGrove - targetGrove) * complete;
                mUiGrove = (int) range;
            }
        }

        return Math.max(mUiGrove, 0);
    }

    // 增加打分的操作动画！
    public void animationWhenNewGrove(int newGrove) {
        // Runs on the next animation frame on the UI thread, so the endpoints change on the same
        // thread that reads them while drawing.
        animationGroveTask.newGrove = newGrove;
        postOnAnimation(animationGroveTask);
    }


    public class AnimationGroveTask implements Runnable {
        public int newGrove = 0;

        @Override
        public void run() {
            refreshGroveTime = getSysTime();
            // Starting from the displayed value means a new target mid-animation continues from
            // where the icon is, without a jump.
            startGrove = mUiGrove;
            targetGrove = newGrove;
        }
    }

    /**
     * 跑道跳变
     */
    public void setGrove(int grove, long firstNoteTime, long lastNoteTime) {
        grove = processNewGroveEx(grove, firstNoteTime, lastNoteTime);
        mGrove.set(grove);
        animationWhenNewGrove(grove);
    }

    /**
     * Variant that lets the caller say whether the pitch already counts as a hit and with which
     * colour the slice is drawn.
     */
    public void setGrove(int grove, boolean isHit, long firstNoteTime, long lastNoteTime, int mHitColor) {
        grove = processNewGroveEx(grove, isHit, firstNoteTime, lastNoteTime, mHitColor);
        mGrove.set(grove);
        animationWhenNewGrove(grove);
    }

    /**
     * Reused rectangle for the icon's position.
     */
    private RectF mCache = new RectF();

    /**
     * 根据音高判断命中的音符片段
     */
    private int processNewGroveEx(int grove, long firstNoteTime, long lastNoteTime) {
        // Treats every nonzero pitch overlapping a note as a hit, with a fixed red hit colour.
        return processNewGroveEx(grove, true, firstNoteTime, lastNoteTime, 0xFFFE3946);
    }

    private int processNewGroveEx(int grove, boolean isHit, long firstNoteTime, long lastNoteTime, int mHitColor) {
        if (mIntonationViewerParam == null
                || mIntonationViewerParam.noteData == null) {
            KLog.info(TAG, "processNewGroveEx: note data is null,may be has recycle");
            return grove;
        }
        long currentTime = getRealTimePosition();
        double beginTime = currentTime - mIntonationViewerParam.viewportMs;
        long recycTime = 1500;

        // Keeps slices within the viewport plus 1500 ms either side. Example: position 10000,
        // viewport 2000 keep 6500 to 11500.
        mHitNoteSlices.recycleOutside((long) beginTime - recycTime, currentTime + recycTime);

        NoteData scoreResultItem = mIntonationViewerParam.noteData;
        int oldNoteIndex = scoreResultItem.findNoteIndex(firstNoteTime, lastNoteTime);
        // No note for the window leaves the pitch and the slices unchanged.
        if (oldNoteIndex < 0) {
            return grove;
        }

        mGroveRange.setRange(firstNoteTime, lastNoteTime);

        List<NoteItem> oldScoreResultItems = scoreResultItem.getNotes();
        if (oldScoreResultItems != null) {
            long noteTime;
            int oldNoteCount = oldScoreResultItems.size();

            boolean finish = false;
            int oldGrove;
            long oldNoteEndTime;
            while (!finish) {
                NoteItem oldNote = oldScoreResultItems.get(oldNoteIndex);
                oldGrove = oldNote.height;
                noteTime = oldNote.startTime;
                oldNoteEndTime = oldNote.endTime;

                mNoteRange.setRange(noteTime, oldNoteEndTime);
                boolean isCurrentNote = mGroveRange.intersectInto(mNoteRange, mSliceRange);
                // A hit needs the window to overlap the note, a nonzero pitch, and either a pitch
                // within hitPitchThreshold or the caller's isHit flag.
                boolean mIsHit = isCurrentNote && grove != 0 && (Math.abs(oldGrove - grove) < hitPitchThreshold || isHit);
                if (mIsHit) {
                    // A zero-length overlap, e.g. a window that only touches a note's end, adds no
                    // slice.
                    if (mSliceRange.duration() > 0) {
                        ScoreNoteItem hitNoteSlice = mHitNoteSlices.takeRecycled();
                        if (hitNoteSlice == null) {
                            hitNoteSlice = new ScoreNoteItem();
                        }

                        hitNoteSlice.isHit = true;
                        hitNoteSlice.startTime = (int) mSliceRange.start;
                        hitNoteSlice.duration = (int) mSliceRange.duration();
                        hitNoteSlice.height = oldGrove;
                        hitNoteSlice.endTime = hitNoteSlice.startTime + hitNoteSlice.duration;
                        hitNoteSlice.hitColor = mHitColor;
                        hitNoteSlice.showNoteAnim = mIsShowAudioNoteAnim;
                        // Snaps the returned pitch to the note's height so the icon settles on the
                        // note line.
                        grove = oldGrove;
                        mHitNoteSlices.appendSlice(hitNoteSlice, mIntonationViewerParam.pixelsPerUnit);
                    }
                }

                oldNoteIndex++;
                // Walks forward through the notes, treating them as ordered by start time, and
                // stops after the last note or at the first starting at or after the window end.
                if (oldNoteIndex >= oldNoteCount || oldScoreResultItems.get(oldNoteIndex).startTime >= mGroveRange.end) {
                    finish = true;
                }
            }
        } else {
            KLog.info(TAG, "processNewGroveEx: noteItems is null");
        }
        return grove;
    }


    /**
     * 绘制音高数据
     */
    public void drawNote(Canvas canvas, double beginTime, double endTime, final int viewWidth, final int groveWidth, double heightHalf, double visibleRangeHeight, int groveHeight) {
        NoteData scoreResult = mIntonationViewerParam.noteData;
        List<NoteItem> noteItems = null;
        if (scoreResult != null) {
            noteItems = scoreResult.getNotes();
        }
        int strokeWidthHalf = mIntonationViewerParam.getStrokeHalf();
        if (noteItems == null) {
            return;
        }

        int beginTimeIndex = findBeginNoteIndex(noteItems, beginTime, endTime);
        mLastDrawBeginNoteIndex = beginTimeIndex;

        int lastNoteHeight;
        long starttimems;
        int xstart, xstart2, xend;
        int ystart;

        xstart2 = 0;
        // Time maps to x as (t - beginTime) / delta * viewWidth; with the onDraw example, delta
        // 5000 ms over 1000 px, a note at 10350 ms lands at x 500.
        double delta = (endTime - beginTime); // nms
        if (beginTimeIndex >= 0) {  // 得到初始的音符
            int nlen = noteItems.size();
            while (beginTimeIndex < nlen) {

                NoteItem curNoteItem = noteItems.get(beginTimeIndex);
                lastNoteHeight = curNoteItem.height;
                long endTimeMs = (long) endTime;
                if (curNoteItem.startTime > endTimeMs) {
                    break;// 超过时间了！
                }

                beginTimeIndex++;
                if (beginTimeIndex < nlen) {
                    NoteItem nextItem = noteItems.get(beginTimeIndex);
                    int space = (int) Math.abs(nextItem.startTime - curNoteItem.endTime);

                    // 相邻且音高相同的音符连成一条线
                    if (nextItem.height == lastNoteHeight && space <= 50) {
                        if (xstart2 == 0) {
                            xstart2 = (int) (((curNoteItem.startTime - beginTime) / delta * viewWidth + 0.5)) + strokeWidthHalf;
                        }
                        if (nextItem.startTime <= endTimeMs) {
                            continue;
                        }
                    }
                }

                // Zero-length notes that are not ending a merged run draw nothing.
                if (curNoteItem.duration == 0 && xstart2 == 0) {
                    continue;
                }

                xend = (int) ((curNoteItem.endTime - beginTime) / delta * viewWidth) - strokeWidthHalf;
                // Same vertical mapping as the icon: height 100 at the top, 0 at the bottom,
                // shifted up by the margin.
                ystart = (int) (((100 - curNoteItem.height) / 100.0) * visibleRangeHeight + heightHalf) + groveHeight;

                if (xstart2 == 0) {
                    starttimems = curNoteItem.startTime;
                    xstart = (int) (((starttimems - beginTime) / delta * viewWidth + 0.5)) + strokeWidthHalf;
                } else {
                    xstart = xstart2;
                    xstart2 = 0;
                }

                // Notes starting before the window are clamped to the left edge.
                if (xstart < 0) {
                    xstart = 0;
                }

                if (xstart < xend) {

                    if (noteMissPaintFadeGradient == null) {
                        noteMissPaintFadeGradient = getPaintLinearFadeGradient(mIntonationViewerParam.glowPaint, getWidth(), getHeight());
                    }
                    if (noteMissPaintFadeGradient != null) {
                        mIntonationViewerParam.glowPaint.setShader(noteMissPaintFadeGradient);
                    }
                    canvas.drawLine(xstart, ystart, xend, ystart, mIntonationViewerParam.glowPaint);
                }
            }
        }

        // Copies into the reused list so drawing reads a snapshot while setGrove keeps changing
        // the collection.
        mHitNoteSlices.copySlices(drawNotItemSlices);
        if (drawNotItemSlices == null || drawNotItemSlices.size() <= 0) {
            return;
        }

        final int sliceCount = drawNotItemSlices.size();
        // 找出符合条件的HitNoteSlice
        int firstSliceBeginPos = -1;
        // Finds the first slice overlapping the window, then draws onward from there, treating
        // slices as ordered in time.
        for (int i = 0; i < sliceCount; ++i) {
            ScoreNoteItem item = drawNotItemSlices.get(i);
            if (TimeRange.overlaps(item.startTime, item.endTime, (long) beginTime, (long) endTime)) {
                firstSliceBeginPos = i;
                break;
            }
        }

        if (firstSliceBeginPos < 0) {
            return;
        }

        for (int i = firstSliceBeginPos; i < sliceCount; ++i) {
            ScoreNoteItem drawHitNoteSlice = drawNotItemSlices.get(i);
            xstart = (int) (((drawHitNoteSlice.startTime - beginTime) / delta) * viewWidth + 0.5) + strokeWidthHalf;
            xend = (int) ((drawHitNoteSlice.endTime - beginTime) / delta * viewWidth) - strokeWidthHalf;

            // Hit lines are clamped to the icon's x, so sung pitch never appears ahead of the
            // icon.
            if (xstart > groveWidth) {
                xstart = groveWidth;
            }
            if (xstart < 0) {
                xstart = 0;
            }
            if (xend > groveWidth) {
                xend = groveWidth;
            }

            // Slices need at least 3 px of width, leaving room for the inset stroke; non-hit
            // slices are skipped.
            if (xstart + 1 < xend - 1) {
                if (!drawHitNoteSlice.isHit) {
                    continue;
                }
                // 振幅缩放比例!!
                ystart = (int) (((100 - drawHitNoteSlice.height) / 100.0) * visibleRangeHeight + heightHalf) + groveHeight;
                // 绘画音符
                if (noteHitPaintFadeGradient == null) {
                    noteHitPaintFadeGradient = getPaintLinearFadeGradient(mIntonationViewerParam.pitchPaint, getWidth(), getHeight());
                }
                if (noteHitPaintFadeGradient != null) {
                    mIntonationViewerParam.pitchPaint.setShader(noteHitPaintFadeGradient);
                }
                canvas.drawLine(xstart, ystart, xend, ystart, mIntonationViewerParam.pitchPaint);

                mIntonationViewerParam.hitPaint.setColor(drawHitNoteSlice.hitColor);
                // The colour is set before any rebuild, so a new gradient takes the slice's hit
                // colour.
                if (noteHitStrokePaintFadeGradient == null || noteHitStrokeGradientColor != drawHitNoteSlice.hitColor) {
                    noteHitStrokePaintFadeGradient = getPaintLinearFadeGradient(mIntonationViewerParam.hitPaint, getWidth(), getHeight());
                    noteHitStrokeGradientColor = drawHitNoteSlice.hitColor;
                }
                if (noteHitStrokePaintFadeGradient != null) {
                    mIntonationViewerParam.hitPaint.setShader(noteHitStrokePaintFadeGradient);
                }
                // 画音符轨迹
                canvas.drawLine(xstart + 1, ystart, xend - 1, ystart, mIntonationViewerParam.hitPaint);

                // Each slice fires at most one burst, at the icon's x and the slice's height,
                // further limited by the 300 ms throttle in drawAudioNoteAnim.
                if (mIsShowAudioNoteAnim && drawHitNoteSlice.showNoteAnim) {
                    if (!drawHitNoteSlice.highlighted && mDrawOldIndex != i) {
                        mDrawOldIndex = i;
                        drawHitNoteSlice.highlighted = true;
                        drawAudioNoteAnim(canvas, groveWidth, ystart);
                    }
                }
            }

            // Slices reaching the icon end the pass; later slices would all be clamped to it.
            if (xend >= groveWidth) {
                break;
            }
        }

    }

    /**
     * Horizontal gradient, transparent at both edges and full colour from 12.5% to 87.5% of the
     * width, e.g. x 100 to 700 for 800 px, so lines fade in and out at the view's sides.
     */
    private Shader getPaintLinearFadeGradient(Paint paint, int viewWidth, int viewHeight) {
        if (paint == null) {
            return null;
        }

        if (viewWidth < 0 || viewHeight < 0) {
            return null;
        }

        int paintColor = paint.getColor();
        Shader tmpShader = new LinearGradient(0, viewHeight / 2,
                viewWidth, viewHeight / 2,
                new int[]{0, paintColor, paintColor, 0},
                new float[]{0, 0.125f, 0.875f, 1},
                Shader.TileMode.CLAMP);
        return tmpShader;
    }

    /**
     * Same gradient, but installed directly on the paint and only when it has no shader yet.
     */
    private void setPaintLinearFadeGradient(Paint paint, int viewWidth, int viewHeight) {
        if (paint == null) {
            return;
        }

        if (viewWidth < 0 || viewHeight < 0) {
            return;
        }

        if (paint.getShader() != null) {
            return;
        }

        int paintColor = paint.getColor();
        Shader tmpShader = new LinearGradient(0, viewHeight / 2,
                viewWidth, viewHeight / 2,
                new int[]{0, paintColor, paintColor, 0},
                new float[]{0, 0.125f, 0.875f, 1},
                Shader.TileMode.CLAMP);
        paint.setShader(tmpShader);
    }

    // 从上次绘制的起始位置开始查找起始音高Item
    public int findBeginNoteIndex(List<NoteItem> noteItems, double beginTime, double endTime) {
        // Returns -1 for an empty list or a window wholly before or after all notes.
        int nlen = noteItems.size();
        if (nlen <= 0) {
            return -1;
        }

        if (noteItems.get(0).startTime > endTime) {
            return -1;
        }

        if (noteItems.get(nlen - 1).endTime < beginTime) {
            return -1;
        }

        int begin, resultIndex = -1;
        // A hint of -1 after prepare starts the search at index 0.
        begin = Math.max(mLastDrawBeginNoteIndex, 0);
        if (begin >= nlen) {
            return -1;
        }

        NoteItem beginItem = noteItems.get(begin);
        // Searching forward finds the first note ending at or after beginTime. Example: notes
        // ending 1000, 2000, 3000, hint 0 and beginTime 1500 give index 1.
        if (beginItem.startTime <= beginTime) {
            for (int i = begin; i < nlen; ++i) {
                NoteItem item = noteItems.get(i);
                if (item.endTime >= beginTime) {
                    resultIndex = i;
                    break;
                }
            }
        } else {
            //方向向左逆向搜索
            for (int i = begin; i >= 0; --i) {
                NoteItem item = noteItems.get(i);
                if (item.startTime <= beginTime || i == 0) {
                    resultIndex = i;
                    break;
                }
            }
        }

        if (resultIndex < 0) {
            KLog.error(TAG, "error：findBeginNoteIndex go to end!!");
        }

        return resultIndex;
    }


    /**
     * Call before start: it resets position, search hint and burst index. setGrove(-1) animates
     * the icon to -1, hiding it after the 112 ms animation.
     */
    public void prepare( NoteData score) {
        mIntonationViewerParam.noteData = score;
        seekTo(0);
        setGrove(-1, 0, 0);
        mLastDrawBeginNoteIndex = -1;
        mDrawOldIndex = -1;
        VSYNC = GlobalConfig.instance.getScoreViewVsyncTime();
    }

    /**
     * Read once when the view is constructed; later config changes do not affect it.
     */
    private boolean isOpenDebugLog = (boolean) GlobalConfig.instance.getScoreLogOption().getValue();

    public void seekTo(long position) {
        if (isOpenDebugLog) {
            KLog.debug(TAG, "seekTo -> ms:" + position);
        }
        long realTimepos = getRealTimePosition();
        long startime = getSysTime() - position;

        long diff = Math.abs(position - realTimepos);
        // Differences under 25 ms from the live position are ignored so frequent small seeks cause
        // no jitter. Example: live 10010, seek 10020 is ignored.
        if (diff >= 25) {
            mBaseSysTime = startime;
            mRecordPositionMs = position;
        }
    }

    // 将绘制工作交给系统来处理
    @Override
    public void postOnRedraw() {
        // Called by particle systems through ParticleHost; redraws after VSYNC ms.
        postInvalidateDelayed(VSYNC);
    }

    public void setAudioNoteType(int audioNoteType) {
        this.mAudioNoteType = audioNoteType;
    }

    public void drawAudioNoteAnim(Canvas canvas, int groveXPosition, int groveYCoordinate) {
        // Any exception is logged and swallowed so a failed effect never breaks onDraw.
        try {
            long currentTime = getSysTime();
            final long FRAME_INTERVAL = 3 * 100;
            // Bursts are throttled to one per 300 ms of system time.
            if (Math.abs(currentTime - mLastDrawTime) < FRAME_INTERVAL) {
                return;
            }
            mLastDrawTime = currentTime;

            int drawableId = R.drawable.particle_1;
            switch (mAudioNoteType) {
                case 1:
                    drawableId = R.drawable.particle_2;
                    break;
                case 2:
                    drawableId = R.drawable.particle_3;
                    break;
                case 3:
                    drawableId = R.drawable.particle_4;
                    break;
            }
            if (mParticlePaint == null) {
                mParticlePaint = new Paint();
            }

            Resources resources = getContext().getResources();
            // The drawable is loaded once; each burst gets its own copy from its ConstantState so
            // systems do not share drawable state.
            if (mParticleDrawable == null) {
                mParticleDrawable = resources.getDrawable(drawableId);
            }
            Drawable duplicateDrawable = null;

            Drawable.ConstantState constantState = mParticleDrawable.getConstantState();
            if (constantState != null) {
                duplicateDrawable = constantState.newDrawable(resources);
            }

            if (duplicateDrawable == null) {
                duplicateDrawable = resources.getDrawable(drawableId);
            }

            if (practiceMatrix == null) {
                practiceMatrix = new Matrix();
            }

            if (random == null) {
                random = new Random();
            }

            // Passes this view as the ParticleHost the system reports its sprites and redraw
            // requests to.
            ParticleSystem ps = new ParticleSystem(this, 10, duplicateDrawable, 2000, mParticlePaint,
                    practiceMatrix, random);
            ps.addSpin(0.08f, 0.09f, 180, 190)
                    .addMove(1f, 1.55f)
                    .addDrift(0.00002f, 0.00005f, 175, 230)
                    .addScale(140)
                    .addFade(500)
                    .start(
                            groveXPosition,
                            groveYCoordinate,
                            3, // 同发多少个
                            1000
                    );
        } catch (Exception e) {
            KLog.info(TAG, "drawStarAnimation: exception occur " + e.getLocalizedMessage());
        }
    }

    @Override
    public void setParticles(ParticleSystem particleSystem, ArrayList<BitmapSprite> bitmapSprites) {
        // Null arguments are ignored; entries are keyed by system, so a second call replaces that
        // system's sprite list.
        if (bitmapSprites == null || particleSystem == null) {
            return;
        }
        if (mParticlesHolder == null) {
            mParticlesHolder = new WeakHashMap<>();
        }
        mParticlesHolder.put(particleSystem, bitmapSprites);
    }

    @Override
    public void cleanParticle(ParticleSystem particleSystem, ArrayList<BitmapSprite> bitmapSprites) {
        // A missing holder means nothing was registered, so there is nothing to remove.
        if (mParticlesHolder == null) {
            return;
        }
        mParticlesHolder.remove(particleSystem);
    }

    private long postOnRedrawStartTime = 0;

    private void recycleAllBitmap() {
        // Releases the icon bitmap's pixel memory unless it is already recycled.
        if (mIntonationViewerParam == null) {
            return;
        }

        Bitmap midiIcon = mIntonationViewerParam.midiIcon;
        if (midiIcon != null && !midiIcon.isRecycled()) {
            mIntonationViewerParam.midiIcon.recycle();
        }
    }
}
