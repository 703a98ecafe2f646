/*
 * Draws short-lived note images that fly from a start point toward an end point along one of two
 * keyframe tracks, picked at random for each note. addFlyingNote starts the update timer and, only
 * on the main thread and on devices PerformanceUtil rates high, spawns at most one note per 1000
 * units of IntonationViewer.getSysTime. Each timer tick posts work to the UI thread that moves
 * every note forward by one keyframe, drops notes past the end of their track and invalidates the
 * view. onDraw then paints each note from its computed state. Detaching from the window cancels
 * the timer.
 */
package com.lordaren.ktv.midi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.midi.animation.AnimatedNote;
import com.lordaren.ktv.midi.animation.Keyframe;
import com.lordaren.ktv.midi.animation.KeyframeTrack;
import com.lordaren.ktv.midi.intonation.IntonationViewer;
import com.lordaren.ktv.midi.util.DisplayUtil2;
import com.lordaren.ktv.midi.util.PerformanceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

/**
 * 飞音符动画视图，按关键帧轨迹绘制音符图片
 */
public class NoteFlyAnimationView extends View {
    private static final String TAG = "NoteFlyAnimationView";
    private final int maxNotes = 100;
    private long lastSpawnTime = 0;
    public Bitmap noteBitmap;
    private Random random;
    private ArrayList<KeyframeTrack> animationSequences = new ArrayList<>();    // 关键帧数据
    /**
     * Used by updateNote only to size the sideways wobble; onDraw draws the bitmap at its own
     * pixel size, not at this size.
     */
    private final int noteSizePx = DisplayUtil2.dpToPx(AppContext.getContext(), 32.0);    // 音符展示大小
    private final LinkedList<FlyingNote> flyingNotes = new LinkedList<>();          // 正在展示的所有飞音符
    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();     // 图形变换矩阵

    /**
     * Guards startTimer and stopTimer so the named timer is scheduled or cancelled once per
     * start/stop cycle.
     */
    private boolean isTimerRunning;         // 控制计时器是否运行

    public NoteFlyAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is loaded, so onDraw's own isInEditMode check is what keeps
        // drawing from touching the unset bitmap.
        if (!isInEditMode()) {
            init();
        }
    }

    private void init() {
        // On other devices random, the bitmap and the tracks stay unset; addFlyingNote returns
        // early on the same check, so they are never read.
        if (PerformanceUtil.isHigh()) {
            random = new Random();
            try {
                noteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.note);
            } catch (OutOfMemoryError e) {
                // After a failed decode noteBitmap stays null: notes still spawn and advance, but
                // onDraw paints nothing.
                KLog.error(TAG, "加载飞音符图片oom--by jsmith.");
            }
            initSequences();
        }
    }

    /**
     * Turns the note's current keyframe, whose x and y are percentages, into absolute screen
     * values in note.state; rotation, scale and alpha are copied unchanged.
     */
    private void updateNote(FlyingNote note) {
        KeyframeTrack seq = animationSequences.get(note.sequenceIndex);
        Keyframe rkf = seq.keyframes.get(note.frame);
        Keyframe lkf = note.state;
        float value = rkf.x;
        // rkf.y moves the note along the start-to-end line and rkf.x adds a wobble scaled by
        // noteSizePx. With startX 100, endX 300, noteSizePx 64, rkf.x 25 and rkf.y 10, x is 100 +
        // 16 + 20 = 136.
        lkf.x = note.startX + noteSizePx * value / 100 + (note.endX - note.startX) * rkf.y / 100;
        value = rkf.y;
        // With startY 500, endY 100 and rkf.y 10, y is 500 - 40 = 460, so a y of 100 puts the note
        // on the end point.
        lkf.y = note.startY + (note.endY - note.startY) * value / 100;
        lkf.rotation = rkf.rotation;
        lkf.scale = rkf.scale;
        lkf.alpha = rkf.alpha;
    }

    /**
     * The order tracks are added in gives the index stored in FlyingNote.sequenceIndex; both
     * tracks have the same number of frames, so every note lives equally long.
     */
    private void initSequences() {
        animationSequences = new ArrayList<>();

        // 动画曲线分两组，随机选取，增加飞音符变化性
        KeyframeTrack s1 = new KeyframeTrack();
        animationSequences.add(s1);
        s1.keyframes.add(new Keyframe(0, 5, 0, 0.3f, 10));
        s1.keyframes.add(new Keyframe(25, 10, 36, 0.5f, 70));
        s1.keyframes.add(new Keyframe(56, 15, 72, 0.8f, 130));
        s1.keyframes.add(new Keyframe(62, 20, 108, 1, 190));
        s1.keyframes.add(new Keyframe(81, 25, 144, 1, 250));
        s1.keyframes.add(new Keyframe(87, 30, 180, 1, 255));
        s1.keyframes.add(new Keyframe(90, 35, 216, 1, 255));
        s1.keyframes.add(new Keyframe(100, 40, 252, 1, 255));
        s1.keyframes.add(new Keyframe(100, 45, 288, 1, 255));
        s1.keyframes.add(new Keyframe(100, 50, 324, 1, 255));
        s1.keyframes.add(new Keyframe(100, 55, 0, 1, 255));
        s1.keyframes.add(new Keyframe(100, 60, 72, 1, 255));
        s1.keyframes.add(new Keyframe(100, 65, 108, 1, 255));
        s1.keyframes.add(new Keyframe(90, 70, 144, 1, 255));
        s1.keyframes.add(new Keyframe(87, 75, 180, 1, 200));
        s1.keyframes.add(new Keyframe(81, 80, 216, 1, 200));
        s1.keyframes.add(new Keyframe(62, 85, 252, 1, 255));
        s1.keyframes.add(new Keyframe(56, 90, 288, 1, 255));
        s1.keyframes.add(new Keyframe(25, 100, 324, 1, 255));

        KeyframeTrack s2 = new KeyframeTrack();
        animationSequences.add(s2);
        s2.keyframes.add(new Keyframe(0, 5, 0, 0.3f, 10));
        s2.keyframes.add(new Keyframe(15, 10, 36, 0.5f, 70));
        s2.keyframes.add(new Keyframe(20, 15, 72, 0.8f, 130));
        s2.keyframes.add(new Keyframe(25, 20, 108, 1, 190));
        s2.keyframes.add(new Keyframe(30, 25, 144, 1, 250));
        s2.keyframes.add(new Keyframe(35, 30, 180, 1, 255));
        s2.keyframes.add(new Keyframe(40, 35, 216, 1, 255));
        s2.keyframes.add(new Keyframe(45, 40, 252, 1, 255));
        s2.keyframes.add(new Keyframe(50, 45, 288, 1, 255));
        s2.keyframes.add(new Keyframe(45, 50, 324, 1, 255));
        s2.keyframes.add(new Keyframe(40, 55, 0, 1, 255));
        s2.keyframes.add(new Keyframe(35, 60, 72, 1, 255));
        s2.keyframes.add(new Keyframe(30, 65, 108, 1, 255));
        s2.keyframes.add(new Keyframe(25, 70, 144, 1, 255));
        s2.keyframes.add(new Keyframe(20, 75, 180, 1, 200));
        s2.keyframes.add(new Keyframe(15, 80, 216, 1, 200));
        s2.keyframes.add(new Keyframe(14, 85, 252, 1, 255));
        s2.keyframes.add(new Keyframe(13, 90, 288, 1, 255));
        s2.keyframes.add(new Keyframe(10, 100, 324, 1, 255));
    }

    private void trimFlyingNotes() {
        // Once more than 10 notes are in flight, all of them are dropped rather than only the
        // oldest.
        if (flyingNotes.size() > 10) {
            flyingNotes.clear();
        }
    }

    public void addFlyingNote(int startX, int startY, int endX, int endY) {
        if (!PerformanceUtil.isHigh()) {
            return;
        }

        startTimer();

        // Notes are created only on the main thread, which keeps flyingNotes from being changed on
        // two threads at once; on other threads the call only starts the timer.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            long t = IntonationViewer.getSysTime();

            // 限制飞音符发射频率
            if (t - lastSpawnTime < 1000) {
                return;
            }
            // 防止同时飞的太多了，造成卡顿
            trimFlyingNotes();
            lastSpawnTime = t;
            FlyingNote note = new FlyingNote();
            note.sequenceIndex = random.nextInt(animationSequences.size());
            note.frame = 0;
            note.startX = startX;
            note.startY = startY;
            note.endX = endX;
            note.endY = endY;
            // Each note owns its own state keyframe, filled with frame 0 here so it can be drawn
            // before the first tick.
            note.state = new Keyframe();
            updateNote(note);
            flyingNotes.add(note);
        }
    }

    private void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            // The timer keeps one fixed name, so cancel in stopTimer can find this schedule again.
            TimerManager.getInstance().schedule("NoteFlyAnimationViewUpdateUiTimer", 0, 100, timerCallback);
        }
    }

    private void stopTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            TimerManager.getInstance().cancel("NoteFlyAnimationViewUpdateUiTimer");
        }
    }

    private final TimerManager.MidiCallback timerCallback = new TimerManager.MidiCallback() {
        @Override
        public void onTick() {
            // Ticks that arrive while the view is not attached to a window are skipped.
            if (getWindowToken() != null) {
                // Posting moves the list changes onto the UI thread, where addFlyingNote and
                // onDraw also touch the list.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!flyingNotes.isEmpty()) {
                            Iterator<FlyingNote> it = flyingNotes.iterator();
                            while (it.hasNext()) {
                                FlyingNote note = it.next();
                                KeyframeTrack seq = animationSequences.get(note.sequenceIndex);
                                note.frame++;
                                // 超过最后关键帧，移除
                                if (note.frame >= seq.keyframes.size()) {
                                    it.remove();
                                } else {
                                    updateNote(note);
                                }
                            }
                            trimFlyingNotes();
                            // Redraws only when the list was non-empty at the start of the tick,
                            // so an idle view is not invalidated each tick.
                            invalidate();
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        KLog.info(TAG, "onDetachedFromWindow begin.");
        super.onDetachedFromWindow();
        // Stops the ticks; a later addFlyingNote starts them again through startTimer.
        stopTimer();
        KLog.info(TAG, "onDetachedFromWindow end.");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            if (noteBitmap == null) {
                //加载图片oom时，不展示了
                return;
            }
            // Half-size values are the pivot for rotation and scaling and the offset that centres
            // the bitmap on the note's point.
            int hw = noteBitmap.getWidth() / 2;
            int hh = noteBitmap.getHeight() / 2;

            Iterator<FlyingNote> it = flyingNotes.iterator();
            while (it.hasNext()) {
                FlyingNote note = it.next();
                matrix.reset();
                paint.reset();
                Keyframe kf = note.state;
                paint.setAlpha(kf.alpha);
                // Rotation and scale both pivot on the bitmap centre, then the translation moves
                // that centre to (kf.x, kf.y); at x 136 with a 40-pixel-wide bitmap the left edge
                // lands at 116.
                matrix.postRotate(kf.rotation, hw, hh);
                matrix.postScale(kf.scale, kf.scale, hw, hh);
                matrix.postTranslate(kf.x - hw, kf.y - hh);
                canvas.drawBitmap(noteBitmap, matrix, paint);
            }
        }
    }

    /**
     * The private constructor means only this view can create flying notes.
     */
    public static final class FlyingNote extends AnimatedNote {
        private FlyingNote() {
        }
    }

}
