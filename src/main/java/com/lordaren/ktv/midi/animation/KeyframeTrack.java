package com.lordaren.ktv.midi.animation;

import java.util.ArrayList;

/**
 * A flying note's path: one keyframe per timer tick.
 */
public class KeyframeTrack {
    public final ArrayList<Keyframe> keyframes = new ArrayList<>();
}
