package com.fenvevia.zenvivik.media;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class ZenviVikMultiMediaStateConstants {

    /**
     * video/audio play sate
     * 0 for playing, 1 for pause, 2 for stop
     */
    public static final int MULTIMEDIA_STATE_PLAY = 0;
    /**
     * PLAY is 0, so an int field that was never assigned reads as playing rather than stopped.
     */
    public static final int MULTIMEDIA_STATE_PAUSE = 1;
    public static final int MULTIMEDIA_STATE_STOP = 2;
}
