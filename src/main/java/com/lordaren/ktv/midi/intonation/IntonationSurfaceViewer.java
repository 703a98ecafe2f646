/*
 * Draws a scrolling pitch lane on a SurfaceView: target notes with the miss paint, the parts the
 * singer hit with the hit paint, a vertical line at the current moment and a dot at the current
 * pitch, all on a 0 to 100 height scale from bottom to top. Playback time is kept as a clock base,
 * startSysTime, so the position equals elapsed real time minus that base; start, seekTo and the
 * timer tick rewrite it under lock. Callers feed pitch through setGrove, which animates the dot on
 * the UI thread and records hit slices in hitCache. The timer set up by start refreshes the
 * position and calls drawFrame, which locks the surface canvas and runs drawContent.
 */
package com.lordaren.ktv.midi.intonation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.midi.TimerManager;
import com.lordaren.ktv.midi.util.PerformanceUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("PMD.GodClass")
public class IntonationSurfaceViewer extends SurfaceView implements SurfaceHolder.Callback {

  private static final String TAG = "IntonationSurfaceViewer";
  private static final String TIMER_TAG = "IntonationSurfaceViewer_UpdateUiTimer";

  /**
   * Last pitch value passed to setGrove; -1 means no pitch.
   */
  private final AtomicInteger grove = new AtomicInteger(-1);
  /**
   * Guards startSysTime and currentPositionMs, which the timer tick, seekTo, start and drawContent
   * read or write.
   */
  private final Object lock = new Object();
  /**
   * Drives animatedHeight. It is configured and started only inside Runnables posted to the UI
   * thread.
   */
  public ValueAnimator heightAnimator = ObjectAnimator.ofInt(0, 0);
  /**
   * Hit slices for drawing. recordHitColored adds and prunes them and drawContent reads them, both
   * under the collection's own lock.
   */
  private final NoteSliceCollection hitCache = new NoteSliceCollection();
  private SurfaceHolder surfaceHolder;
  /**
   * Index of the first note drawn in the previous frame; findBeginNoteIndex starts its search
   * there.
   */
  private int lastNoteIndex = -1;
  /**
   * Target of the last requested height animation, so a repeated equal pitch starts no new
   * animation.
   */
  private int pendingHeight = -1;
  private boolean highPerformance = true;

  private GroveHolder groveHolder;
  private final TimeRange noteRange = new TimeRange();
  private final TimeRange hitRange = new TimeRange();
  private final TimeRange windowRange = new TimeRange();
  private IntonationViewerParam viewerParam;
  /**
   * Dot height currently shown, on the 0 to 100 scale; -1 hides the dot.
   */
  private int animatedHeight = -1;
  private Canvas lockedCanvas;
  /**
   * Clock base: elapsedRealtime minus the playback position at the last start or seek.
   */
  private long startSysTime;
  private volatile long currentPositionMs;
  public EmptyHolder placeholder = new EmptyHolder();

  public IntonationSurfaceViewer(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  /**
   * Called by the animator listener on every frame of the height animation.
   */
  public static int setAnimatedHeight(IntonationSurfaceViewer v, int height) {
    v.animatedHeight = height;
    return height;
  }

  /**
   * 过滤得到目前（curTime）时刻的高音起点线（本句音符区间包括的）的第一个音符的索引 如：当前时间：5，音符区间：【4，5】【5，6】 当前间隔区间，应该只用显示【5.6】
   *
   * @param noteItems 音符列表
   * @param startTime 当前时刻------换算位置时间
   * @param endTime 当前时刻+固定宽度
   */
  private int findBeginNoteIndex(List<NoteItem> noteItems, double startTime, double endTime) {
    if (noteItems.size() <= 0
        || (noteItems.get(0).startTime > endTime)
        || (noteItems.get(noteItems.size() - 1).endTime < startTime)) {
      // 不在當前时间区间
      return -1;
    }

    // 有索引，并且时间稍微向后移动了就不用遍历整个音符列表
    int index = lastNoteIndex >= 0 ? lastNoteIndex : 0;
    // A cached index at or past the list's end yields -1 here. drawContent stores that -1, so the
    // next frame searches from 0.
    if (index >= noteItems.size()) {
      return -1;
    }

    // If the cached note starts at or before startTime, scan forward to the first note not yet
    // ended by startTime; otherwise scan back to the first note starting at or before it, or to
    // index 0. Example: notes [4,5] and [5,6], cached index 1, startTime 4.5. Note 1 starts after
    // 4.5, so the scan goes back and returns 0.
    if (noteItems.get(index).startTime <= startTime) {
      // 正向遍历
      for (int i = index; i < noteItems.size(); i++) {
        NoteItem noteItem = noteItems.get(i);
        if (noteItem.endTime >= startTime) {
          return i;
        }
      }
    } else {
      // 逆向遍历
      for (int i = index; i >= 0; i--) {
        NoteItem noteItem = noteItems.get(i);
        if (noteItem.startTime <= startTime || i == 0) {
          return i;
        }
      }
    }
    Log.e(TAG, "error：findBiginNoteIndex go to end!!");
    return -1;
  }


  private void animateToHeight(int toHeight) {
    // Compares with the last requested target, not the shown height, so a repeat of the same pitch
    // during an animation is ignored. pendingHeight is set at once on the caller's thread, while
    // the animator itself is touched only in the posted Runnable.
    if (toHeight != pendingHeight) {
      post(new Runnable() {
        @Override
        public void run() {
          ValueAnimator localAnimator = heightAnimator;
          localAnimator.cancel();
          localAnimator.setDuration(40);
          // Starts from the height currently shown, so a new pitch glides there over 40ms instead
          // of jumping.
          localAnimator.setIntValues(getAnimatedHeight(IntonationSurfaceViewer.this), toHeight);
          localAnimator.start();
        }
      });
      pendingHeight = toHeight;
    }
  }

  private synchronized void recordHit(int height, long startTime, long endTime) {
    int hitColor = Color.parseColor("#ff5951");
    recordHitColored(height, startTime, endTime, hitColor);
  }

  private synchronized void recordHitColored(int height, long startTime, long endTime, int hitColor) {
    // Prunes hitCache to [now - leftDuration - 1000, now + 1000]. For example, at now 10000ms with
    // leftDuration 3000ms, slices from 6000 to 11000ms are kept.
    long currentPositionMs = getRealTimePosition();
    double startTimeMs = currentPositionMs - viewerParam.mLeftDurationMs;
    final long left = (long) startTimeMs - 1000;
    final long right = currentPositionMs + 1000;
    hitCache.removeSlicesOutside(left, right);

    NoteData nd = viewerParam.noteData;
    if (nd == null) {
      return;
    }
    int index = nd.findNoteIndex(startTime, endTime);
    // A pitch range that overlaps no note counts as a miss and lowers the highlight alpha.
    if (index < 0) {
      viewerParam.discreaseAlpha();
      return;
    }
    noteRange.setRange(startTime, endTime);

    synchronized (hitCache.getLock()) {
      NoteSlice slice = new NoteSlice();
      List<NoteItem> notes = viewerParam.noteData.getNotes();
      if (notes == null) {
        return;
      }

      if (index >= notes.size()) {
        return;
      }

      boolean done = false;

      final int size = notes.size();

      // Walks the notes from the found index, intersecting each with the sung range, and stops at
      // the list end or at the first following note that starts at or after the range end.
      while (!done) {
        NoteItem note = notes.get(index);
        windowRange.setRange(note.startTime, note.endTime);
        if (noteRange.intersect(windowRange, hitRange)) {
          // A hit means the note height is within 3 of the sung height: a note at 60 is hit by
          // sung 57 to 63 and missed by 56.
          slice.isHit = !(note.height > height + 3 || note.height < height - 3);
          slice.startTime = (int) hitRange.start;
          slice.duration = (int) hitRange.getDuration();
          slice.height = note.height;
          slice.endTime = slice.startTime + slice.duration;
          slice.color = hitColor;
          if (slice.isHit) {
            viewerParam.increaseAlpha();
          } else {
            viewerParam.discreaseAlpha();
          }
          // Only hit slices with positive duration are stored. A fresh slice is then made so the
          // stored one is not overwritten; rejected slices are reused for the next note.
          if (slice.isHit && slice.duration > 0) {
            hitCache.addSlice(slice, viewerParam.mLengthPrePx);
            slice = new NoteSlice();
          }
        }

        ++index;
        if (index < size) {
          NoteItem next = notes.get(index);
          done = next.startTime >= noteRange.end;
        } else {
          done = true;
        }
      }
    }
  }

  public static void onUiTimerTick(IntonationSurfaceViewer v) {
    v.updatePlaybackPosition();
  }

  public static int getAnimatedHeight(IntonationSurfaceViewer v) {
    return v.animatedHeight;
  }

  private void updatePlaybackPosition() {
    synchronized (lock) {
      // Deriving the position from elapsed real time keeps it free of drift between ticks.
      currentPositionMs = getSysTime() - startSysTime;
    }
  }

  private void initView() {

    // The second argument is true only when the view is shown in a layout editor.
    if (!isInEditMode()) {
      viewerParam = new IntonationViewerParam(getContext(), false, false, false);
    } else {
      viewerParam = new IntonationViewerParam(getContext(), true, false, false);
    }
    groveHolder = new GroveHolder();
    // Copies each animated value into animatedHeight, which drawContent reads for the dot
    // position.
    heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        Object o = animation.getAnimatedValue();
        if (o == null) {
          KLog.error(TAG, "init -> getAnimatedValue return null");
          return;
        }
        int value = (Integer) o;
        setAnimatedHeight(IntonationSurfaceViewer.this, value);
      }
    });

    // The gradient and tail bitmaps are drawn only when PerformanceUtil reports a high-performance
    // device.
    highPerformance = PerformanceUtil.isHigh();
    Log.i(TAG, "mIsHighPerformance: " + highPerformance);
    surfaceHolder = getHolder();
    surfaceHolder.addCallback(this);
  }

  public static final long getSysTime() {
    return SystemClock.elapsedRealtime();
  }

  public synchronized void restartFromCurrent() {
    synchronized (lock) {
      // Restarts at the position set by the last tick, not at the live clock.
      start(currentPositionMs);
    }
  }

  public void getHitPointLocation(int height, Point pointOut) {
    int x = (int) viewerParam.mLineXPositionPx;
    double strokeWidth = viewerParam.mNoteHitPaint.getStrokeWidth() / 2.0f;
    // Same mapping as drawContent: with a view 200px high and stroke width 8 (half 4), pitch 75
    // gives 0.25 × 192 + 4 = 52.
    int y = (int) (((100 - height) / 100.0) * (getHeight() - 2 * strokeWidth) + strokeWidth);
    if (pointOut != null) {
      pointOut.x = x;
      pointOut.y = y;
    }
  }

  public synchronized void start(long startPositionMs) {
    KLog.debug(TAG, "start -> startPosition:" + startPositionMs);
    // Cancels any earlier timer under the same tag first, so only one tick loop runs.
    stop();

    synchronized (lock) {
      // Rebases the clock so getRealTimePosition returns startPositionMs right now; hits from
      // before the restart are cleared.
      startSysTime = getSysTime() - startPositionMs;
      currentPositionMs = startPositionMs;
      hitCache.clearSlices();
    }

    TimerManager.getInstance()
        .schedule(TIMER_TAG, 100, 30, new TimerManager.MidiCallback() {
          @Override
          public void onTick() {
            // Each tick refreshes the position, then draws only while the view is visible; ticks
            // that report cancellation do nothing.
            if (!isCancelled()) {
              onUiTimerTick(IntonationSurfaceViewer.this);
              if (getVisibility() == VISIBLE) {
                drawFrame();
              }
            }
          }
        });
  }

  @SuppressWarnings("PMD.AvoidDuplicateLiterals")
  public void drawContent(Canvas canvas) {

    boolean isInEditMode = isInEditMode();

    long positionMs;
    synchronized (lock) {
      positionMs = currentPositionMs;
    }

    // Frames are drawn 150ms behind the clock position.
    double timeMs = positionMs - 150.0;

    int canvasWidth = canvas.getWidth();
    int canvasHeight = Math.min(getHeight(), canvas.getHeight());

    canvas.drawColor(0xFF332E2E);

    // 关键点的位置（回归中线）
    int lineXPos = (int) viewerParam.mLineXPositionPx;
    double lengthPrePx = viewerParam.mLengthPxPreMs;
    double leftDurationMs = viewerParam.mLeftDurationMs;

    // 开始点时间和请求点时间
    double startTime = timeMs - leftDurationMs;
    // The window covers leftDurationMs before timeMs and the canvas width right of the line after
    // it. Example: width 1000px, line at 300px, 0.2px per ms, leftDuration 1500ms and timeMs 10000
    // give startTime 8500 and endTime 10000 + 700 / 0.2 = 13500.
    double endTime = timeMs + (canvasWidth - lineXPos) / lengthPrePx;

    if (highPerformance && viewerParam.mRedGradientBitmap != null) {
      Bitmap bitmap = viewerParam.resizeBitmap(viewerParam.mRedGradientBitmap, lineXPos, canvasHeight);
      if (bitmap != null) {
        viewerParam.mRedGradientPaint.setAlpha(viewerParam.mCurrentAlpha);
        canvas.drawBitmap(bitmap, 0, 0, viewerParam.mRedGradientPaint);
      }
    }

    double strokeWidth = viewerParam.mNoteHitPaint.getStrokeWidth() / 2.0f;
    double avaliableHeight = canvasHeight - strokeWidth * 2;


    List<NoteItem> notes;
    if (isInEditMode) {
      notes = null;
    } else {
      if (viewerParam.noteData == null) {
        notes = null;
      } else {
        notes = viewerParam.noteData.getNotes();
      }

      if (notes != null) {
        lastNoteIndex = findBeginNoteIndex(notes, startTime, endTime);
        int i = lastNoteIndex;
        double timeRangeLeng = endTime - startTime;
        if (i >= 0) {
          for (; i < notes.size(); i++) {
            if (notes.get(i).startTime > (long) endTime) {
              break;
            }
            NoteItem note = notes.get(i);
            if (note.duration == 0) {
              continue;
            }

            // x is the time's fraction of the window times the canvas width. In the example above,
            // a note starting at 11000 lands at (2500 / 5000) × 1000 = 500px. Zero-length notes
            // are skipped, and the loop ends at the first note starting after endTime.
            int px = (int) (((note.startTime - startTime) / timeRangeLeng) * canvasWidth + 0.5);
            int px2 = (int) (((note.endTime - startTime) / timeRangeLeng) * canvasWidth);
            int py = (int) (((100 - note.height) / 100.0) * avaliableHeight + strokeWidth);

            canvas.drawLine(px, py, px2, py, viewerParam.mNoteMissPaint);
          }
        }
      }
      synchronized (hitCache.getLock()) {
        List<NoteSlice> slices = hitCache.getSlices();
        if (slices != null) {
          int firstIndex = -1;
          for (int i = 0; i < slices.size(); i++) {
            NoteSlice slice = slices.get(i);
            if (TimeRange.rangesOverlap(slice.startTime, slice.endTime, (long) startTime, (long) endTime)) {
              firstIndex = i;
              break;
            }
          }

          if (firstIndex >= 0) {
            double timeRangeLength = endTime - startTime;

            for (int i = firstIndex; i < slices.size(); i++) {
              NoteSlice slice = slices.get(i);

              int xStart = (int) (((slice.startTime - startTime) / timeRangeLength) * canvasWidth + 0.5);
              int xEnd = (int) (((slice.endTime - startTime) / timeRangeLength) * canvasWidth);

              // Hit slices are clipped at the line, so nothing is drawn ahead of the present
              // moment. The loop ends once a slice reaches the line.
              if (xStart > lineXPos) {
                xStart = lineXPos;
              }

              if (xEnd > lineXPos) {
                xEnd = lineXPos;
              }

              if (xStart < xEnd) {
                int noteHeight = slice.height;
                int py = (int) (((100 - noteHeight) / 100.0) * avaliableHeight + strokeWidth);

                if (slice.isHit) {
                  viewerParam.mNoteHitPaint.setColor(slice.color);
                  canvas.drawLine(xStart, py, xEnd, py, viewerParam.mNoteHitPaint);
                }

              }

              if (xEnd >= lineXPos) {
                break;
              }
            }
          }
        }
      }
    }

    // 获取绿点的高度
    int mCurrentGrove = animatedHeight;

    // 画线
    canvas.drawLine(lineXPos, 0, lineXPos, canvasHeight, viewerParam.mLinePaint);

    int hitPointY = (int) (((100 - mCurrentGrove) / 100.0) * avaliableHeight + strokeWidth);

    // With no pitch (-1), only the line is drawn; the tails and the dot are skipped.
    if (mCurrentGrove != -1) {
      if (highPerformance && viewerParam.mSecondHitTailingBitmap != null && viewerParam.mFirstHitTailingBitmap != null) {
        // 乐谱上的小尾巴
        float w = viewerParam.mFirstHitTailingBitmap.getWidth();
        float h = viewerParam.mFirstHitTailingBitmap.getHeight();
        float left = lineXPos - w;
        float top = hitPointY - h / 2.0f;
        viewerParam.mTailingMatrix.setTranslate(left, top);
        viewerParam.mHitTailingPaint.setAlpha(viewerParam.mCurrentAlpha);
        canvas.drawBitmap(viewerParam.mFirstHitTailingBitmap, viewerParam.mTailingMatrix, viewerParam.mHitTailingPaint);
        w = viewerParam.mSecondHitTailingBitmap.getWidth();
        h = viewerParam.mSecondHitTailingBitmap.getHeight();
        left = lineXPos - w;
        top = hitPointY - h / 2.0f;
        viewerParam.mTailingMatrix.setTranslate(left, top);
        canvas.drawBitmap(viewerParam.mSecondHitTailingBitmap, viewerParam.mTailingMatrix, viewerParam.mHitTailingPaint);
      }

      // 绿点
      if (viewerParam.mHitGroveBitmap != null) {
        // Reuses the holder's rect each frame. The bitmap is drawn at its top-left corner, one
        // radius left of and above the dot centre.
        RectF rect = groveHolder.rect;
        rect.left = lineXPos - viewerParam.mGrovePointRadiusPx;
        rect.right = lineXPos + viewerParam.mGrovePointRadiusPx;
        rect.top = hitPointY - viewerParam.mGrovePointRadiusPx;
        rect.bottom = hitPointY + viewerParam.mGrovePointRadiusPx;

        canvas.drawBitmap(viewerParam.mHitGroveBitmap, rect.left, rect.top, null);
      }
    }
  }


  public void setNoteData(NoteData noteData) {
    this.viewerParam.noteData = noteData;
    // Resets to position 0 and clears the dot. setGrove(-1, 0, 0) also runs recordHit over an
    // empty 0 to 0 range.
    seekTo(0);
    setGrove(-1, 0, 0);
  }

  public void stop() {
    // The timer is cancelled right away; the height animator is cancelled later on the UI thread.
    TimerManager.getInstance().cancel(TIMER_TAG);
    post(new Runnable() {
      @Override
      public void run() {
        heightAnimator.cancel();
      }
    });
  }

  public void seekTo(long seekTime) {
    synchronized (lock) {
      // Rebases the clock without restarting the timer or clearing hit slices.
      startSysTime = getSysTime() - seekTime;
      currentPositionMs = seekTime;
    }
  }

  public void drawFrame() {
    lockedCanvas = surfaceHolder.lockCanvas();
    // the surface may not exist yet (or any more), then there is nothing to draw on
    if (lockedCanvas == null) {
      return;
    }
    // The frame is posted only when lockCanvas succeeded, pairing each unlock with a lock.
    drawContent(lockedCanvas);
    surfaceHolder.unlockCanvasAndPost(lockedCanvas);
  }


  public int getGrove() {
    return grove.get();
  }

  /**
   * The live position, unlike currentPositionMs, which changes only on ticks and seeks.
   */
  public long getRealTimePosition() {
    synchronized (lock) {
      return getSysTime() - startSysTime;
    }
  }

  @Override
  public void onDetachedFromWindow() {
    KLog.debug(TAG, "onDetachedFromWindow -> stop");
    super.onDetachedFromWindow();
    stop();
  }

  /**
   * Both overloads store the pitch, animate the dot and record hits for the time range; this one
   * uses the default hit colour.
   */
  public void setGrove(int value, long startTime, long endTime) {
    this.grove.set(value);
    animateToHeight(value);
    recordHit(value, startTime, endTime);
  }

  public void setGrove(int value, long startTime, long endTime, int hitColor) {
    this.grove.set(value);
    animateToHeight(value);
    recordHitColored(value, startTime, endTime, hitColor);
  }


  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Log.d(TAG, "surfaceCreated~~~~~~~~~~~~~");
    // Draws once as soon as the surface exists, before any timer tick.
    drawFrame();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    Log.d(TAG, "surfaceDestroyed~~~~~~~~~~~~~");
    // Stops the timer so ticks no longer draw onto the destroyed surface.
    stop();
  }

  public static class GroveHolder {

    public RectF rect = new RectF();

    private GroveHolder() {
    }
  }

  public static class EmptyHolder {

  }
}
