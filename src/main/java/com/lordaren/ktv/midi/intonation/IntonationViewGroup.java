/*
 * Hosts one intonation view that fills the layout and forwards playback, seek, note-data and pitch
 * calls to it, choosing the cast by useSurfaceViewer. initViews always sets that flag to false and
 * creates an IntonationViewer, so in this code every call goes to IntonationViewer. Each
 * forwarding method does nothing when viewer is null.
 */
package com.lordaren.ktv.midi.intonation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class IntonationViewGroup extends FrameLayout {

  private final String tag = "IntonationViewGroup";
  private View viewer;
  private boolean useSurfaceViewer = false;

  public IntonationViewGroup(Context context) {
    super(context);
    initViews(context, null);
  }

  public IntonationViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context, attrs);
  }

  public IntonationViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context, attrs);
  }

  private void initViews(Context context, AttributeSet attrs) {

    // The flag must match the child's type, because every method casts viewer according to the
    // flag.
    useSurfaceViewer = false;
    viewer = new IntonationViewer(context, attrs);

    // -1 is MATCH_PARENT, so the child fills the group in both directions.
    addView(viewer, -1, -1);
  }


  public void restart() {
    if (viewer == null) {
      return;
    }

    // The surface viewer restarts from its last tick position; the other viewer resumes.
    if (useSurfaceViewer) {
      ((IntonationSurfaceViewer) viewer).restartFromCurrent();
    } else {
      ((IntonationViewer) viewer).resume();
    }
  }

  public void getHitPointLocation(int grove, Point pointOut) {
    if (viewer == null) {
      return;
    }

    if (useSurfaceViewer) {
      ((IntonationSurfaceViewer) viewer).getHitPointLocation(grove, pointOut);
    } else {
      ((IntonationViewer) viewer).calcGrovePoint(grove, pointOut);
    }
  }

  public void seekTo(long seekTimeMs) {
    if (viewer == null) {
      return;
    }

    if (useSurfaceViewer) {
      ((IntonationSurfaceViewer) viewer).seekTo(seekTimeMs);
    } else {
      ((IntonationViewer) viewer).seekTo(seekTimeMs);
    }
  }

  public void setNoteData(NoteData noteData) {
    if (viewer == null) {
      return;
    }
    if (useSurfaceViewer) {
      ((IntonationSurfaceViewer) viewer).setNoteData(noteData);
    } else {
      ((IntonationViewer) viewer).setNoteData(noteData);
    }
  }

  public void stop() {
    if (viewer == null) {
      return;
    }

    if (useSurfaceViewer) {
      ((IntonationSurfaceViewer) viewer).stop();
    } else {
      ((IntonationViewer) viewer).stop();
    }
  }

  /**
   * Casts without checking the flag, so it assumes the IntonationViewer child.
   */
  public IntonationViewer getIntonationView() {
    return (IntonationViewer) viewer;
  }

  public void setActivity(Activity activity) {
    // Only IntonationViewer takes an activity; with the surface viewer this call does nothing.
    if (!useSurfaceViewer) {
      ((IntonationViewer) viewer).setActivity(activity);
    }
  }

  public void setGrove(int grove, long startTime, long endTime) {
    if (viewer == null) {
      return;
    }
    if (useSurfaceViewer) {
      ((IntonationSurfaceViewer) viewer).setGrove(grove, startTime, endTime);
    } else {
      ((IntonationViewer) viewer).setGrove(grove, startTime, endTime);
    }
  }
}
