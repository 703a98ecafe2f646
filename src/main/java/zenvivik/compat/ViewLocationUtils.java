/*
 * Supplies static helpers that locate a view on screen and rescale display density against a
 * 1920x1080 reference. getGlobalVisibleLocation starts from the content root's visible rectangle
 * and adds the offset of each view between it and that root, building diagnostic messages only
 * while the QuavoLixManager instance reports ready. Both scale methods overwrite density and
 * scaledDensity on the DisplayMetrics they are given and return a flag set by which scale was the
 * smaller.
 */
package zenvivik.compat;

import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;

import quavolix.common.utils.TaggedLogger;
import quavolix.support.utils.QuavoLixManager;

public final class ViewLocationUtils {

    public static final TaggedLogger LOG = new TaggedLogger(ViewLocationUtils.class);

    public static void log(String message) {
    }

    /**
     * Computes the view's position by adding the offsets of every view up to the content root
     * to the content root's visible location.
     */
    public static void getGlobalVisibleLocation(View view, Point point) {
        point.x = 0;
        point.y = 0;

        final View realRoot = view.getRootView();
        // The view must sit inside this content view: a null root fails at getGlobalVisibleRect,
        // and a view outside it walks past the top into a null or non-View parent.
        final View root = realRoot.findViewById(android.R.id.content);

        if (QuavoLixManager.getInstance().isReady()) {
            // Only notes a call made off the main thread; the method still runs to the end.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                log("------->>> wrong thread!  = " + Thread.currentThread().getName());
            }

            log("view = " + view);
            log("realRoot = " + realRoot);
            log("root = " + root);
            log("START [pre] getGlobalVisibleLocation get view stack:");
            View preV = view;
            while (preV != null) {
                log("   v = " + preV);
                ViewParent preVp = preV.getParent();
                log("   vp = " + preVp);

                if (preVp != null && preVp instanceof View) {
                    preV = (View) preVp;
                } else {
                    preV = null;
                }
            }
            log("END [pre] getGlobalVisibleLocation get view stack isAttachedToWindow = " + view.isAttachedToWindow() + ", root = " + view.getRootView() + ",view = " + view);
        }

        Rect r = new Rect();
        // Seeds the point with the content root's visible top-left; the loop then adds every
        // offset below that root.
        root.getGlobalVisibleRect(r);
        point.x = r.left;
        point.y = r.top;

        // Read once so the two trailing markers are both built or both skipped, even if readiness
        // changes in between.
        final boolean isReady = QuavoLixManager.getInstance().isReady();
        if (isReady) {
            log("START [after] getGlobalVisibleLocation get view stack:");
        }
        // Stops on reaching root by identity, so root's own offset, already in r, is not added
        // twice.
        for (View v = view; v != root; v = (View) v.getParent()) {
            log("   " + v);

            // Each step adds left plus translation minus the parent's scroll. For example, left 100,
            // translation 10 and scroll 30 add 80. The += on an int field truncates the float
            // result at every step.
            final View parent = (View) v.getParent();
            point.x += (v.getLeft() + v.getTranslationX() - parent.getScrollX());
            point.y += (v.getTop() + v.getTranslationY() - parent.getScrollY());
        }
        if (isReady) {
            log("START [after] getGlobalVisibleLocation get view stack");
        }
    }

    /**
     * Sets the density from the smaller scale against a 1920x1080 reference size.
     */
    public static boolean applyAdaptiveScale(DisplayMetrics dm, Configuration con) {
        boolean selfAdapt = true;
        float sxdpi;

        if (dm.widthPixels > dm.heightPixels) {
            float paramHeight = dm.widthPixels / 1920f;
            float paramWidth = dm.heightPixels / 1080f;
            float ratio = Math.min(paramHeight, paramWidth);
            // For 1920x720, width scale 1.0 and height scale 0.667 give ratio 0.667, selfAdapt
            // false and density 1.333.
            if (paramHeight != ratio) {
                selfAdapt = false;
            }
            sxdpi = ratio * 2f;
        } else {
            float paramHeight = dm.heightPixels / 1920f;
            float paramWidth = dm.widthPixels / 1080f;
            float ratio = Math.min(paramHeight, paramWidth);
            // For 1080x1920 both scales are 1.0 and ratio equals paramHeight, so selfAdapt becomes
            // false with density 2.0.
            if (paramHeight == ratio) {
                selfAdapt = false;
            }
            sxdpi = ratio * 2f;
        }

        dm.density = sxdpi;
        // A fontScale of 1.15 with density 2.0 gives scaledDensity 2.3.
        dm.scaledDensity = con.fontScale * sxdpi;

        return selfAdapt;
    }


    /**
     * Sets the density from the width against 1920 in landscape, and from the smaller scale
     * against a 1920x1080 reference size in portrait.
     */
    public static boolean applyAdaptiveScaleRatio(DisplayMetrics dm, Configuration con) {
        boolean selfAdapt = true;
        float ratio;

        if (dm.widthPixels > dm.heightPixels) {
            // Landscape ignores height: 2560x1080 gives ratio 1.333 and density 2.667, and
            // selfAdapt stays true.
            ratio = dm.widthPixels / 1920f;
        } else {
            float paramHeight = dm.heightPixels / 1920f;
            float paramWidth = dm.widthPixels / 1080f;
            ratio = Math.min(paramHeight, paramWidth);
            if (paramHeight == ratio) {
                selfAdapt = false;
            }
        }

        float sxdpi = dm.density = ratio * 2f;
        dm.scaledDensity = con.fontScale * sxdpi;

        return selfAdapt;
    }
}
