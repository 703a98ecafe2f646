package com.lordaren.ktv.video.api;

/**
 * How the video fills its render layout (KaraokePlayer.setVideoScaleType): stretched to the view,
 * fitted when smaller, fitted keeping its ratio, filling the height, or centred at its own size.
 */
public enum VideoScaleType {
    FILL,
    FIT,
    FILL_FIT,
    FILL_HEIGHT,
    CENTER
}
