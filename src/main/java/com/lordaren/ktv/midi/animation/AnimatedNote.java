package com.lordaren.ktv.midi.animation;

/**
 * A note on its way: which track it follows and its current frame, where it flies from and to,
 * and its state at that frame.
 */
public class AnimatedNote {
    public int sequenceIndex;
    public int frame;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public Keyframe state;

    protected AnimatedNote() {
    }
}
