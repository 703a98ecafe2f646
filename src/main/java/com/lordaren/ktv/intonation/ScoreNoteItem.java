/*
 * A note slice with scoring state on top of the base note: a hit flag, a hit colour defaulting to
 * the viewer's hit paint colour, and flags for animation and highlighting, all printed by
 * toString.
 */
package com.lordaren.ktv.intonation;

import com.tencent.karaoke.audiobasesdk.NoteItem;

import java.util.Locale;

public class ScoreNoteItem extends NoteItem {
    public boolean isHit;
    public boolean showNoteAnim = false;
    public boolean highlighted = false;
    public int hitColor = 0xFFFE3946;

    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
                "startTime=%d, endTime=%d, duration=%d, height=%d, mIsHit=%b, mHitColor=%d, mShowNoteAnim=%b",
                startTime, endTime, duration, height, isHit, hitColor, showNoteAnim);
    }
}
