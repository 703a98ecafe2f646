package zenvivik.compat;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizing adapters of the MV screens' data bindings. The list pages get their width in dp. The MV
 * pages call a placement adapter whenever the play or display mode changes; the layouts of this
 * build place those views the same way in every mode, so a placement adapter keeps the inflated
 * layout params and only asks for a new layout pass, which the mode's visibility changes need.
 */
public final class ViewSizer {

    private ViewSizer() {
    }

    /** Sets the view's width to widthDp, converted with the view's density. */
    public static void setSize(View view, int widthDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = Math.round(widthDp * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(params);
    }

    public static void applySize(View view, int widthDp) {
        setSize(view, widthDp);
    }

    private static void relayout(View view) {
        view.requestLayout();
    }

    public static void layoutByPlayMode(View view, int playMode) {
        relayout(view);
    }

    public static void resizeByPlayMode(View view, int playMode) {
        relayout(view);
    }

    public static void layoutContainer(View view, int playMode) {
        relayout(view);
    }

    public static void layoutContent(View view, int playMode) {
        relayout(view);
    }

    public static void adjustContainer(View view, int playMode) {
        relayout(view);
    }

    public static void adjustLyricLayout(View view, int playMode) {
        relayout(view);
    }

    public static void adjustHeaderLayout(View view, int displayMode) {
        relayout(view);
    }

    public static void adjustContentLayout(View view, int displayMode) {
        relayout(view);
    }

    public static void applyModeLayout(View view, int mode) {
        relayout(view);
    }

    public static void applyModeMargin(View view, int mode) {
        relayout(view);
    }

    public static void applyLeftPanelLayout(View view, int status) {
        relayout(view);
    }

    public static void applyRightPanelLayout(View view, int status) {
        relayout(view);
    }

    public static void layoutIntonation(View view, int playMode, boolean landRight) {
        relayout(view);
    }

    public static void layoutIntonationViewer(View view, int playMode, boolean landRight) {
        relayout(view);
    }

    public static void adjustIntonation(View view, int playMode, boolean landRight) {
        relayout(view);
    }

    public static void adjustIntonationViewer(View view, int displayMode, boolean landRight) {
        relayout(view);
    }

    public static void applyIntonationLayout(View view, int status, boolean landRight) {
        relayout(view);
    }

    public static void applyModeSize(View view, int mode, boolean landRight) {
        relayout(view);
    }

    public static void layoutSideMenu(View view, int playMode, boolean menuVisible, boolean controlMode, boolean landRight) {
        relayout(view);
    }

    public static void layoutOptions(View view, int playMode, boolean dragEnabled, boolean contentVisible, boolean landRight) {
        relayout(view);
    }

    public static void adjustTipsLayout(View view, int displayMode, boolean floatExpanded, boolean fullLyricVisible, boolean landRight) {
        relayout(view);
    }
}
