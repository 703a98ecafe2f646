package com.lordaren.ktv.midi.animation;

/**
 * One frame of a flying note: position (in a track, percentages; in a note's state, pixels),
 * rotation in degrees, scale and alpha (0..255).
 */
public class Keyframe {
    public float x;
    public float y;
    public float rotation;
    public float scale = 1f;
    public int alpha = 255;

    public Keyframe() {
    }

    public Keyframe(float x, float y, float rotation, float scale, int alpha) {
        this.x = x;
        this.y = y;
        this.rotation = rotation;
        this.scale = scale;
        this.alpha = alpha;
    }
}
