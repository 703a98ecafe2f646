/*
 * Draws a karaoke pitch bar: scrolling note lines from the note data, segments the singer hit, a
 * vertical indicator line with a dot at the sung pitch, and an optional red gradient whose alpha
 * follows hits and misses. Playback time is elapsedRealtime minus startOffset, guarded by
 * positionLock. start schedules a TimerManager tick every updateInterval ms that posts a position
 * update and a redraw to the UI thread. Callers feed pitch through setGrove, which stores it,
 * animates the indicator and turns overlaps between the pitch window and notes into NoteSlices in
 * hitSlices. onDraw derives the visible time window from recordPosition and draws gradient, notes
 * and indicator in that order.
 */
package com.lordaren.ktv.midi.intonation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.plattysoft.leonids.ParticleSystem;
import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.common.util.HostEnvironment;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.midi.TimerManager;
import com.lordaren.ktv.midi.util.PerformanceUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 音准条
 */
public class IntonationViewer extends View {

    /**
     * Default tick period in milliseconds for the redraw timer, roughly 33 frames per second.
     */
    public static final int UPDATE_INTERNAL = 30;

    /**
     * Set true by start and false by stop.
     */
    public boolean isPlaying = false;

    /**
     * Period passed to TimerManager.schedule in start, so a change only takes effect on the next
     * start or resume.
     */
    public int updateInterval = UPDATE_INTERNAL;

    /**
     * Built in init; holds the note data, paints, bitmaps, pixel metrics and the gradient alpha
     * that hits raise and misses lower.
     */
    public IntonationViewerParam viewerParam;

    /**
     * Latest raw pitch value, -1 meaning no pitch; atomic so getGrove sees the last value written
     * by setGrove from any thread.
     */
    private final AtomicInteger groveValue = new AtomicInteger(-1);

    /**
     * Guards startOffset and recordPosition, which the timer runnable, start, seekTo, onDraw and
     * getRealTimePosition all touch.
     */
    public Object positionLock = new Object();

    //animator
    public ValueAnimator groveAnimator = ObjectAnimator.ofInt(0, 0);
    /**
     * Pitch currently shown, written by the animator's update listener on the UI thread and read
     * by onDraw; a negative value hides the dot and tails.
     */
    public int animatedGrove;

    /**
     * Hit segments: pruned and added in processGroveEx, cleared when playback jumps by more than
     * 500 ms, drawn in drawNoteSlices; both sides hold its own lock.
     */
    public NoteSliceCollection hitSlices = new NoteSliceCollection();

    /**
     * Cached search start for findBeginNoteIndex, rewritten every frame; -1 makes the next search
     * start from the first note.
     */
    public int beginNoteIndex = -1;

    /**
     * elapsedRealtime minus playback position at the last start or seek, so position = now -
     * startOffset.
     */
    public long startOffset; // 当前时间初始值

    /**
     * Playback position as of the last tick or seek; volatile so unlocked readers such as
     * getCurrentTime see the latest write.
     */
    public volatile long recordPosition; // 当前播放的时间

    /**
     * Time window of the current pitch sample; this and the two ranges below are reused to avoid
     * allocation on each sample.
     */
    private final TimeRange gridRange = new TimeRange();

    /**
     * 击中片段的时间范围
     */
    private final TimeRange sliceRange = new TimeRange();

    /**
     * 当前音符的时间范围
     */
    private final TimeRange noteRange = new TimeRange();

    /**
     * Per-instance timer key; start and stop use it so cancelling targets this view's timer and
     * not another instance created at a different moment.
     */
    public final String updateTimerTag = "IntonationViewer_UpdateUiTimer_" + SystemClock.elapsedRealtime();
    public static final String TAG = "IntonationViewer";

    /**
     * Reused rectangle for the indicator dot bounds, avoiding an allocation per frame.
     */
    public RectHolder rectHolder;

    /**
     * Reused buffer that receives this view's screen position for the particle burst.
     */
    public int[] location = new int[2];

    /**
     * Host activity the particle system needs; while null, no star animation is emitted.
     */
    public Activity activity;
    /**
     * Thread CPU time of the last particle burst, used to throttle bursts to one per 150 ms.
     */
    public long lastAnimTime;

    //横屏模式
    public boolean landscapeMade = false;
    //显示音符动画
    public boolean showNoteAnim = true;

    //高性能设备
    public boolean highPerformance;

    /**
     * Index in the slice list of the last slice that fired a star burst, so the same slice does
     * not fire twice in a row; reset by setNoteData.
     */
    public int lastHitIndex = -1;
    /**
     * 是否开启短歌模式
     */
    public boolean shortAudioMode = false;

    /**
     * Read once at construction from global config; gates all per-slice debug logging in this
     * view.
     */
    private boolean verboseLog = (Boolean) GlobalConfig.instance.getScoreLogOption().getValue();

    //允许使用高性能
    public boolean highPerformanceAllowed = true;
    //是否允许绘制音符动画
    private boolean allowDrawAudioNoteAnim = false;

    /**
     * The gradient attribute is read before init because init needs it to build viewerParam.
     */
    public IntonationViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(isRedGradientForbidden(context, attrs), attrs);
    }

    /**
     * Treats the sample as a hit candidate with the default slice colour.
     */
    private synchronized void processGrove(int grove, long beginMs, long endMs) {
        processGroveEx(grove, true, beginMs, endMs, NoteSlice.DEFAULT_COLOR);
    }

    /**
     * Finds the first note overlapping [beginMs, endMs] and walks forward through every note that
     * starts before endMs; each overlap becomes a slice, hit when pitch is nonzero and close
     * enough to the note height. Each overlap raises or lowers the gradient alpha. For example
     * note height 60 and grove 62 differ by 2, under the threshold of 3, so the slice is hit and
     * stored.
     */
    private synchronized void processGroveEx(int grove, boolean isHit, long beginMs, long endMs, int beginColor) {

        // Without note data (for instance before setNoteData or after recycling) nothing can be
        // matched.
        if (viewerParam == null || viewerParam.noteData == null) {
            Log.i(TAG, "processNewGroveEx: note data is null," + "may be has recycle");
            return;
        }

        // 线划过的时间
        long position = getRealTimePosition();
        // Left edge of the trailing area; slices further than one second outside [beginSliceTime,
        // position] are dropped next so the collection stays bounded.
        double beginSliceTime = position - viewerParam.mLeftDurationMs;

        // 清除不在拖尾时间内的片段
        hitSlices.removeSlicesOutside((long) beginSliceTime - 1000, position + 1000);

        // No note in the window counts as a miss, so the gradient fades.
        int index = viewerParam.noteData.findNoteIndex(beginMs, endMs);
        if (index < 0) {
            viewerParam.discreaseAlpha();
            return;
        }

        gridRange.setRange(beginMs, endMs);

        // Same lock drawNoteSlices holds while iterating, so a frame never sees a half-added
        // slice.
        synchronized (hitSlices.getLock()) {
            // One slice object serves every overlap until it is stored; misses simply overwrite
            // it.
            NoteSlice slice = new NoteSlice();

            List<NoteItem> noteList = viewerParam.noteData.getNotes();
            if (noteList == null) {
                Log.i(TAG, "processNewGroveEx: noteItems is null");
                return;
            }
            final int size = noteList.size();
            // found is computed at the bottom of the body, so the body runs for the first index
            // and continues while the following note starts before the window end. Example: window
            // 1000–1100, notes 950–1020 and 1050–1200 give slices 1000–1020 and 1050–1100.
            for (boolean found = false; !found; index++) {
                NoteItem noteItem = noteList.get(index);
                noteRange.setRange(noteItem.startTime, noteItem.endTime);

                // On overlap, sliceRange receives the shared part of the sample window and the
                // note.
                if (gridRange.intersect(noteRange, sliceRange)) {
                    if (HostEnvironment.INSTANCE.isAppId100080()) {
                        // In this host mode the isHit argument is ignored and the pitch must be
                        // within 5 of the note height.
                        slice.isHit = grove != 0 && Math.abs(noteItem.height - grove) < 5;
                    } else {
                        // Otherwise a caller-supplied isHit marks the slice hit regardless of
                        // distance, as long as pitch is nonzero.
                        slice.isHit =
                            grove != 0 && (Math.abs(noteItem.height - grove) < 3 || isHit);  // 如果线在音符块的灰之内，则表示在划在音符上
                    }
                    // Times are narrowed to int and endTime is derived from start plus duration so
                    // the two stay consistent.
                    slice.startTime = (int) sliceRange.start;
                    slice.duration = (int) sliceRange.getDuration();
                    slice.height = noteItem.height;
                    slice.endTime = slice.startTime + slice.duration;
                    slice.color = beginColor;
                    slice.showAnim = showNoteAnim;
                    if (slice.isHit) {
                        viewerParam.increaseAlpha();
                    } else {
                        viewerParam.discreaseAlpha();
                    }

                    if (verboseLog) {
                        KLog.debug(TAG, "slice.mIsHit " + slice.isHit + " slice.startTime " + slice.startTime
                            + " slice.height "
                            + slice.height + " slice.endTime " + slice.endTime);
                    }

                    // 如果击中音符就加到切片集合中
                    if (slice.isHit && slice.duration > 0) {
                        hitSlices.addSlice(slice, viewerParam.mLengthPrePx);
                        // The collection keeps the stored instance, so reusing it would overwrite
                        // a slice already being drawn.
                        slice = new NoteSlice(); // 重新new一个新的，防止与原来的重复引用
                    }
                }

                // 小于片段的结束时间
                found = (index + 1 >= size || noteList.get(index + 1).startTime >= gridRange.end);
            }
        }
    }

    /**
     * Monotonic clock that includes deep sleep and ignores wall-clock changes, so playback time
     * cannot jump when the user changes the time.
     */
    public static final long getSysTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Returns -1 when there are no notes or the window lies wholly before or after them. It starts
     * at the cached index: if that note starts at or before beginMs, it scans forward to the first
     * note ending at or after beginMs; otherwise it scans back to the nearest note starting at or
     * before beginMs, or to index 0. Example: cache 5, note 5 starts at 2000 and beginMs is 1800,
     * note 4 starts at 1700, result 4.
     */
    public int findBeginNoteIndex(List<NoteItem> notes, double beginMs, double endMs) {
        if (notes.size() > 0 && !(notes.get(0).startTime > endMs) && !(notes.get(notes.size() - 1).endTime < beginMs)) {
            int k = beginNoteIndex;
            if (k < 0) {
                k = 0;
            }
            if (k >= notes.size()) {
                return -1;
            } else {
                if (notes.get(k).startTime <= beginMs) {
                    for (; k < notes.size(); k++) {
                        if (notes.get(k).endTime >= beginMs) {
                            return k;
                        }
                    }
                } else {
                    for (; k >= 0; k--) {
                        if (notes.get(k).startTime > beginMs && k != 0) {
                            continue;
                        }
                        return k;
                    }
                }

                Log.e(TAG, "error：findBiginNoteIndex go to end!!");
            }
        }
        return -1;
    }

    /**
     * Restarts the timer from the last recorded position; positionLock keeps a pending tick from
     * changing it while it is read.
     */
    public synchronized void resume() {
        synchronized (positionLock) {
            start(recordPosition);
        }
    }

    /**
     * Posted so the animator runs on the UI thread; cancelling first and starting from
     * animatedGrove lets rapid samples chain into 40 ms glides without jumping back.
     */
    public void animateGroveTo(final int grove) {
        post(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator animator = groveAnimator;
                animator.cancel();
                animator.setDuration(40L);
                animator.setIntValues(animatedGrove, grove);
                animator.start();
            }
        });
    }

    /**
     * Throttling uses thread CPU time rather than wall time. Any exception is swallowed so a
     * particle failure cannot break the onDraw call that triggers it.
     */
    public void drawStarAnimation(int x, int y) {
        try {
            if (activity == null) {
                return;
            }
            long currentTime = SystemClock.currentThreadTimeMillis();
            if (currentTime - lastAnimTime < 150) {// 限制触发频率
                return;
            }
            lastAnimTime = currentTime;
            // (int)(random*100) lies in 0..99, so the modulo yields 0, 1 or 2 with near-equal
            // odds.
            int index = ((int) (Math.random() * 100)) % 3;
            int ResId = R.drawable.particle_1;
            switch (index) {
                case 0:
                    ResId = R.drawable.particle_1;
                    break;
                case 1:
                    ResId = R.drawable.particle_2;
                    break;
                case 2:
                    ResId = R.drawable.particle_3;
                    break;
            }

            ParticleSystem particleSystem =
                new ParticleSystem(activity, 2, ResId, 2000L).x(0.05f, 0.15f, 200, 270)//速度范围
                    .setAcceleration(0.0000002f, 260)
                    .r(0.0000003f, 0.00006f, 200, 270).setRotationSpeed(30f)
                    .s(2000L);


            // Adding the view's screen position converts the view-local x, y into the screen
            // position where the particles are emitted.
            getLocationOnScreen(location);
            particleSystem.emit(x + location[0], y + location[1], 5, 1500);
        } catch (Exception e) {
            Log.i(TAG, "drawStarAnimation: exception occur");
        }
    }

    /**
     * Same mapping onDraw uses: pitch 100 at the top, 0 at the bottom, inset by half the hit
     * stroke. Example: height 200 and stroke 10 give inset 5 and body 190, so grove 50 maps to y =
     * 5 + 0.5 × 190 = 100.
     */
    public void calcGrovePoint(int grove, Point groveP) {
        int groveX = (int) viewerParam.mLineXPositionPx;
        double strokeWidht = viewerParam.mNoteHitPaint.getStrokeWidth() / 2.0f;
        int groveY = (int) (strokeWidht + (100 - grove) / 100.0 * (getHeight() - strokeWidht * 2));
        if (groveP != null) {
            groveP.x = groveX;
            groveP.y = groveY;
        }
    }

    /**
     * stop runs first so only one timer per tag exists. The offset is set so the position reads
     * startPosition now, and a jump of more than 500 ms clears stale hit slices.
     */
    public synchronized void start(long startPosition) {
        KLog.info(TAG, "start -> startPosition:" + startPosition + ", mRecordPositionMs:" + recordPosition);
        stop();

        isPlaying = true;
        synchronized (positionLock) {
            startOffset = getSysTime() - startPosition;

            if (Math.abs(recordPosition - startPosition) > 500) {
                hitSlices.clearSlices();
                if (verboseLog) {
                    KLog.debug(TAG, "start mHitNoteSlices.clear()");
                }
            }
            recordPosition = startPosition;
        }

        // Ticks fire with no initial delay; each only posts, so position updates and invalidation
        // happen on the UI thread.
        TimerManager.getInstance().schedule(updateTimerTag, 0, updateInterval, new TimerManager.MidiCallback() {
            private final Runnable updateRunnable = new Runnable() {
                @Override
                public void run() {
                    // Posts queued before a stop can still run, so a cancelled callback skips its
                    // update.
                    if (isCancelled()) {
                        return;
                    }
                    updateRecordPosition();
                    if (getVisibility() == View.VISIBLE) {
                        invalidateView();
                    }
                }
            };

            @Override
            public void onTick() {
                post(updateRunnable);
            }
        });
    }

    /**
     * Maps time to x with (t - beginMs) / duration × pixelWidth: window 0–4000 ms across 800 px
     * puts a note at 1000 ms on x 200. First draws every visible note in the miss paint, merging
     * runs, then overlays hit slices clipped at the indicator line.
     */
    public void drawNoteSlices(Canvas canvas, double beginMs, double endMs, int pixelWidth, int lineXPosition,
        double strokeWidth, double bodyHeight, int yShift) {
        NoteData noteData = viewerParam.noteData;

        List<NoteItem> notes = noteData == null ? null : noteData.getNotes();

        if (notes == null) {
            return;
        }
        // 重制一小节的起始时间
        beginNoteIndex = findBeginNoteIndex(notes, beginMs, endMs);

        // 可见范围覆盖的时长
        double duration = endMs - beginMs;

        // 画单调的音符, 不是华丽的动画
        if (beginNoteIndex >= 0) {
            // x of the first note in a merged run; 0 means not yet set, so a run that truly starts
            // at x 0 is recomputed when drawn.
            int start = 0;
            // 画歌曲的音符 ， n-n+1 为一个区间时间， 所以noteIndex+1会越界，用个判断，防止越界
            int size = notes.size();
            for (int noteIndex = beginNoteIndex; noteIndex < size; ) {
                NoteItem item = notes.get(noteIndex);
                // Notes are scanned in order, so the first note starting after the window ends the
                // pass.
                if ((long) item.startTime > (long) endMs) { // 结束时间大于片段的内区间，cancel掉画直线
                    break;
                }

                // 取出标准音的下一个区间
                noteIndex++;
                boolean which = true;
                if (noteIndex < size) {
                    NoteItem next = notes.get(noteIndex);
                    int irregular = (int) Math.abs(next.startTime - item.endTime);
                    // A run breaks when the next note has another height or starts more than 50 ms
                    // after this one ends; notes ending at 1200 and 1230 of equal height become
                    // one line.
                    which = (next.height != item.height || irregular > 50);
                    if (!which) {

                        // 取得一段相同音高的区间的前段区间的起始startIndex
                        if (start <= 0) {
                            start = (int) ((double) (item.startTime - beginMs) / duration * pixelWidth + 0.5);// 四舍五入
                        }

                        // 下一个音符仍在可见范围内时继续合并
                        if (next.startTime <= (long) endMs) {
                            // Skipping the draw lets the line end at the last merged note's end; a
                            // next note beyond the window forces the run to be drawn now.
                            continue;
                        }
                    }
                }

                // Zero-length notes are drawn only when they close a merged run.
                if (item.duration != 0 || start != 0) {

                    int end = (int) ((double) (item.endTime - beginMs) / duration * pixelWidth);

                    // 根据每个音符的高度不同，div也随着变化
                    int div = (int) ((100 - item.height) / 100.0 * bodyHeight + strokeWidth) + yShift;
                    // y uses the same mapping as the indicator: height 80, body 190 and inset 5
                    // give (20/100 × 190 + 5) = 43.
                    if (start == 0) {
                        start = (int) ((double) (item.startTime - beginMs) / duration * pixelWidth + 0.5);// 四舍五入
                    }
                    // Clamped so a note starting before the window is drawn from the left edge.
                    if (start < 0) { // 特殊情况下，有些音符的起始时间会小与所在小节的开始时间
                        start = 0;
                    }

                    // start is rounded but end truncated, so very short notes can produce no
                    // segment.
                    if (start < end) {
                        canvas.drawLine(start, div, end, div, viewerParam.mNoteMissPaint); // 画实音符
                    }

                    // 把之前的缓存清除掉
                    start = 0;
                }
            }
        }
        // Held for the whole iteration so processGroveEx cannot add or remove slices mid-loop.
        synchronized (hitSlices.getLock()) {
            List<NoteSlice> noteSlices = hitSlices.getSlices();

            if (noteSlices != null) {
                // 音符的起始时间与拖尾时间重合的指示
                int noteSliceIndex = -1;

                // 找到一个在拖尾时间段内的音符
                for (int i = 0; i < noteSlices.size(); i++) {
                    NoteSlice slice = noteSlices.get(i);

                    if (verboseLog) {
                        KLog.debug(TAG, "slice.startTime " + slice.startTime + " slice.endTime " + slice.endTime
                            + " beginMs " + beginMs + " endMs " + endMs);
                    }

                    // Drawing begins at the first slice in list order that overlaps the visible
                    // window.
                    if (TimeRange.rangesOverlap(slice.startTime, slice.endTime, (long) beginMs, (long) endMs)) {
                        noteSliceIndex = i;
                        break;
                    }
                }

                if (verboseLog) {
                    KLog.debug(TAG, "beginNoteIndex " + noteSliceIndex);
                }

                // 画对的音符/直线
                if (noteSliceIndex >= 0) {

                    // 从第一个开始画
                    for (int i = noteSliceIndex; i < noteSlices.size(); i++) {
                        NoteSlice slice = noteSlices.get(i);
                        int startX = (int) ((double) (slice.startTime - beginMs) / duration * pixelWidth + 0.5);
                        int endX = (int) ((double) (slice.endTime - beginMs) / duration * pixelWidth);

                        if (verboseLog) {
                            KLog.debug(TAG, "startX " + startX + " endX " + endX + " lineXPosition " + lineXPosition);
                        }

                        // Clamping both ends to the line keeps hit segments from being drawn to
                        // the right of the indicator even when a slice reaches further.
                        if (startX > lineXPosition) {
                            startX = lineXPosition;
                        }

                        if (endX > lineXPosition) {
                            endX = lineXPosition;
                        }
                        if (startX < endX) {
                            int div = (int) ((100 - slice.height) / 100.0 * bodyHeight + strokeWidth) + yShift;

                            if (slice.isHit) {
                                // The hit paint is shared, so its colour is reset from each slice
                                // before drawing.
                                viewerParam.mNoteHitPaint.setColor(slice.color);
                                if (verboseLog) {
                                    KLog.debug(TAG, "drawLine " + startX + " " + endX + " y " + div);
                                }
                                // 画真音符
                                canvas.drawLine(startX, div, endX, div, viewerParam.mNoteHitPaint);
                                // A star fires at most once per slice and not twice in a row for
                                // the same index.
                                if (showNoteAnim && slice.showAnim && !slice.animShown && lastHitIndex != i) {
                                    lastHitIndex = i;
                                    slice.animShown = true;
                                    drawStarAnimation(lineXPosition, div);
                                }

                            }
                        }

                        // 只画第一个到拖尾拍那根线
                        if (endX >= lineXPosition) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only drawn on high-performance devices; the bitmap is resized to the width passed in (the
     * area left of the line from onDraw) and faded by the alpha that hits and misses adjust.
     */
    public void drawRedGradient(Canvas canvas, int height, int width, int yShift) {
        if (highPerformance) {
            Bitmap bitmap = viewerParam.mRedGradientBitmap;
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            canvas.save();
            bitmap = viewerParam.resizeBitmap(viewerParam.mRedGradientBitmap, width, height);
            if (bitmap != null) {
                viewerParam.mRedGradientPaint.setAlpha(viewerParam.mCurrentAlpha);
                canvas.drawBitmap(bitmap, 0, yShift, viewerParam.mRedGradientPaint);
            }
            canvas.restore();
        }
    }

    /**
     * The vertical line runs from yShift to grovePxY + yShift; onDraw passes the full height. With
     * a pitch present, two tail bitmaps and the dot are drawn at grovePositionY.
     */
    public void drawGrove(Canvas canvas, int grovePxX, int grovePxY, int grove, int grovePositionY, int yShift) {

        // 画线
        canvas.drawLine(grovePxX, yShift, grovePxX, grovePxY + yShift, viewerParam.mLinePaint);

        if (grove != -1) {
            if (highPerformanceAllowed && highPerformance && viewerParam.mSecondHitTailingBitmap != null
                && viewerParam.mFirstHitTailingBitmap != null) {
                float offsetX = viewerParam.mFirstHitTailingBitmap.getWidth();
                float offsetY = viewerParam.mFirstHitTailingBitmap.getHeight();
                // Translating by the bitmap width right-aligns each tail to the indicator line and
                // centres it vertically on the pitch.
                viewerParam.mTailingMatrix.setTranslate(grovePxX - offsetX, grovePositionY - offsetY / 2f);
                viewerParam.mHitTailingPaint.setAlpha(viewerParam.mCurrentAlpha);
                canvas.drawBitmap(viewerParam.mFirstHitTailingBitmap, viewerParam.mTailingMatrix,
                    viewerParam.mHitTailingPaint);

                offsetX = viewerParam.mSecondHitTailingBitmap.getWidth();
                offsetY = viewerParam.mSecondHitTailingBitmap.getHeight();
                viewerParam.mTailingMatrix.setTranslate(grovePxX - offsetX, grovePositionY - offsetY / 2f);
                canvas.drawBitmap(viewerParam.mSecondHitTailingBitmap, viewerParam.mTailingMatrix,
                    viewerParam.mHitTailingPaint);
            }

            final Bitmap groveDotImage = viewerParam.mHitGroveBitmap;
            if (groveDotImage != null) {
                RectF rect = rectHolder.rect;

                rect.left = grovePxX - viewerParam.mGrovePointRadiusPx;
                rect.right = grovePxX + viewerParam.mGrovePointRadiusPx;
                rect.top = grovePositionY - viewerParam.mGrovePointRadiusPx;
                rect.bottom = grovePositionY + viewerParam.mGrovePointRadiusPx;

                // The bitmap is drawn at its own size from the rect's top-left, so it sits centred
                // on the pitch only when its size is twice the radius.
                canvas.drawBitmap(groveDotImage, rect.left, rect.top, null);
            }
        }
    }

    public void setNoteData(NoteData noteData) {
        setNoteData(noteData, null);
    }

    /**
     * Swapping songs seeks to 0, clears the pitch and resets the cached indices so neither the
     * note search nor the star throttle starts from the previous song's positions.
     */
    public void setNoteData(NoteData data, List<Object> noteInfos) {
        viewerParam.noteData = data;
        seekTo(0);
        setGrove(-1, 0, 0);
        beginNoteIndex = -1;
        lastHitIndex = -1;
    }

    /**
     * Reads layout attributes, builds viewerParam, wires the animator to animatedGrove and caches
     * the device performance class.
     */
    public void init(boolean mIsRedGradientForbidden, AttributeSet attrs) {
        isInEditMode();

        //属性
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IntonationViewer);

        landscapeMade = a.getBoolean(R.styleable.IntonationViewer_landscape_made, false);

        showNoteAnim = a.getBoolean(R.styleable.IntonationViewer_show_audio_note_anim, true);

        shortAudioMode = a.getBoolean(R.styleable.IntonationViewer_short_audio_mode, false);

        a.recycle();

        viewerParam = new IntonationViewerParam(getContext(), isInEditMode(), mIsRedGradientForbidden, landscapeMade);

        rectHolder = new RectHolder();

        // Keeps animatedGrove in step with the animator so each onDraw paints the interpolated
        // pitch.
        groveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object a = animation.getAnimatedValue();
                if (a == null) {
                    KLog.error(TAG, "init -> getAnimatedValue return null");
                    return;
                }
                int anim = (Integer) a;
                IntonationViewer.this.animatedGrove = anim;
            }
        });
        highPerformance = PerformanceUtil.isHigh();

    }

    /**
     * Without a context or attributes the gradient stays allowed.
     */
    public boolean isRedGradientForbidden(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IntonationViewer);
            if (a == null) {
                return false;
            }
            boolean ret = a.getBoolean(R.styleable.IntonationViewer_disable_RedGradient, false);
            Log.i(TAG, "isRedGradientForbid() >>> disable red gradient:" + ret);
            a.recycle();
            return ret;
        }
        return false;
    }

    /**
     * Cancels the timer by tag and leaves the position untouched so resume continues from it; the
     * animator cancel is posted because animators belong to the UI thread.
     */
    public void stop() {
        isPlaying = false;

        KLog.info(TAG, "stop: ");

        TimerManager.getInstance().cancel(updateTimerTag);
        post(new Runnable() {

            @Override
            public void run() {
                groveAnimator.cancel();
            }
        });

    }

    /**
     * Same offset arithmetic as start without touching the timer. Example: at 10000 ms a seek to
     * 10300 keeps the slices, a seek to 20000 clears them.
     */
    public void seekTo(long startPosition) {
        KLog.debug(TAG, "seekTo -> ms:" + startPosition);
        synchronized (positionLock) {
            startOffset = getSysTime() - startPosition;

            if (Math.abs(recordPosition - startPosition) > 500) {
                hitSlices.clearSlices();
                if (verboseLog) {
                    KLog.debug(TAG, "seekTo mHitNoteSlices.clear()");
                }
            }
            recordPosition = startPosition;
        }
    }

    /**
     * postInvalidate can be called off the UI thread.
     */
    public void invalidateView() {
        synchronized (IntonationViewer.this) {
            postInvalidate();
        }
    }

    /**
     * Advances the position from the monotonic clock; called once per tick on the UI thread.
     */
    public void updateRecordPosition() {
        synchronized (positionLock) {
            recordPosition = getSysTime() - startOffset;
        }
    }

    /**
     * Truncates to int, which covers positions up to about 24.8 days in milliseconds.
     */
    public int getCurrentTime() {
        return (int) recordPosition;
    }

    public int getGrove() {
        return groveValue.get();
    }

    /**
     * 得到音准条的一些配置参数
     */
    public IntonationViewerParam getIntonationViewerParam() {
        return viewerParam;
    }

    /**
     * Computed live rather than taken from the last tick, so processGroveEx trims against the
     * current time even between ticks.
     */
    public long getRealTimePosition() {
        synchronized (positionLock) {
            return getSysTime() - startOffset;
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        return super.hasOverlappingRendering();
    }

    /**
     * Stopping here prevents the timer from posting updates to a view that is no longer attached.
     */
    @Override
    public void onDetachedFromWindow() {
        KLog.info(TAG, "onDetachedFromWindow -> stop");
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        SystemClock.uptimeMillis();
        final boolean isInEdigMode = isInEditMode();

        final double recordMs;
        synchronized (positionLock) {
            recordMs = recordPosition;
        }

        // The drawing window trails the recorded position by 150 ms.
        final double beginMs = recordMs - 150;

        final int pixelWidth = canvas.getWidth();
        final int pixelHeight = Math.min(this.getHeight(), canvas.getHeight());

        final int lineXPosition = (int) viewerParam.mLineXPositionPx;

        final double lengthPxPreMs = viewerParam.mLengthPxPreMs;

        // 可见范围的开始和结束时间
        final double notesBeginMs = beginMs - viewerParam.mLeftDurationMs;
        // The right edge is the time the remaining width covers: width 1000, line at 300 and 0.2
        // px/ms give 3500 ms past beginMs.
        final double notesEndMs = beginMs + (pixelWidth - lineXPosition) / lengthPxPreMs;

        // 画红色的梯度
        drawRedGradient(canvas, pixelHeight, lineXPosition, 0);

        final double strokeWidth = viewerParam.mNoteHitPaint.getStrokeWidth() / 2f;
        // Insetting by the half stroke at both ends keeps lines at pitch 0 and 100 fully inside
        // the view; the indicator further down uses the same mapping.
        final double bodyHeight = pixelHeight - strokeWidth * 2;

        // 画音轨
        if (!isInEdigMode) {
            // Skipped in the layout editor, where no note data or timer is available.
            drawNoteSlices(
                canvas, notesBeginMs, notesEndMs,
                pixelWidth, lineXPosition,
                strokeWidth, bodyHeight,
                0
            );
        }
        // 画线高度的比率
        final int groveRatio = animatedGrove < 0 ? 0 : animatedGrove;

        // 低音0在最下面，高音100在画面最顶部
        int groveHeight = (int) (strokeWidth + (100 - groveRatio) / 100.0 * bodyHeight);

        // 画线
        drawGrove(canvas, lineXPosition, pixelHeight, animatedGrove < 0 ? -1 : groveRatio, groveHeight, 0);

        SystemClock.uptimeMillis();
    }

    /**
     * Needed for star particles; until set, hits draw without them.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAllowDrawAudioNoteAnim(boolean allow) {
        this.allowDrawAudioNoteAnim = allow;
    }

    /**
     * Gates only the tail bitmaps; the gradient depends on the device class alone.
     */
    public void setAllowmHighPerformance(boolean allow) {
        this.highPerformanceAllowed = allow;
    }

    /**
     * Every setGrove variant stores the value, starts the glide and matches it against notes in
     * [beginMs, endMs].
     */
    public void setGrove(int grove, long beginMs, long endMs) {
        groveValue.set(grove);
        animateGroveTo(grove);
        processGrove(grove, beginMs, endMs);
    }

    /**
     * Same as above but hit slices take the given colour.
     */
    public void setGrove(int grove, long beginMs, long endMs, int beginColor) {
        groveValue.set(grove);
        animateGroveTo(grove);
        processGroveEx(grove, true, beginMs, endMs, beginColor);
    }

    /**
     * An explicit isHit lets the caller mark a hit regardless of the pitch distance, except in the
     * stricter host mode.
     */
    public void setGrove(int grove, boolean isHit, long beginMs, long endMs) {
        groveValue.set(grove);
        animateGroveTo(grove);
        processGroveEx(grove, isHit, beginMs, endMs, NoteSlice.DEFAULT_COLOR);
    }

    /**
     * Holds the reusable dot rectangle.
     */
    public static class RectHolder {
        public RectF rect = new RectF();
    }

}
