package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class UiGenerationConstants {
    /**
     * Generation strings of the kind IZenviVikUiStyleManager.init takes as generationUi; compare
     * exactly, case included.
     */
    public final static String UnknownUI = "unknown";
    public final static String UI_3_0 = "3.0UI";
    public final static String UI_4_0 = "4.0UI";
    public final static String UI_5_0 = "5.0UI";
    public final static String RUI = "RUI";
}
