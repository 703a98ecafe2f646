package com.lordaren.ktv.midi.intonation;

import android.graphics.Color;

/**
 * A stretch of a note the singer hit (or missed): its time span in ms, the note's height and
 * track, and the color it is drawn in.
 */
public class NoteSlice {
    /** The hit color the surface viewer uses when none is given. */
    public static final int DEFAULT_COLOR = Color.parseColor("#ff5951");

    public boolean isHit;
    public int startTime;
    public int endTime;
    public int duration;
    public int height;
    public int track;
    public int color = DEFAULT_COLOR;
    public boolean showAnim;
    /** The hit's star burst has been drawn. */
    public boolean animShown;
}
