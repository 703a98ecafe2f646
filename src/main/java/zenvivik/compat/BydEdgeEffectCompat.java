/*
 * Creates BydOverScrollEdgeEffect instances and forwards pull and distance calls to an EdgeEffect,
 * choosing the path with BuildCompat.isAtLeastS(). On S and later the Api31Impl methods use the
 * constructor that takes attributes and the platform onPullDistance and getDistance, each with a
 * fallback when the call throws. Below S a pull goes through onPull and the distance is reported
 * as 0. The delegate field is set only by the deprecated constructor.
 */
package zenvivik.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.os.BuildCompat;

// 自定义OverScrollEdgeEffect
public class BydEdgeEffectCompat {
    public BydOverScrollEdgeEffect delegate;

    @Deprecated
    public BydEdgeEffectCompat(Context context, int value, FrameLayout view) {
        delegate = new BydOverScrollEdgeEffect(context, value, view);
    }

    @NonNull
    public static BydOverScrollEdgeEffect create(@NonNull Context context, @Nullable AttributeSet attrs, int direction, FrameLayout view) {
        TraceLogger.log("BydEdgeEffectCompat","create: isAtLeastS=" + BuildCompat.isAtLeastS());
        if (BuildCompat.isAtLeastS()) {
            return Api31Impl.create(context, attrs, direction, view);
        } else {
            return new BydOverScrollEdgeEffect(context, direction, view);
        }
    }

    public static void onPull(@NonNull EdgeEffect edgeEffect, float deltaDistance,
            float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }

    public static float onPullDistance(@NonNull EdgeEffect edgeEffect, float deltaDistance,
            float displacement) {
        if (BuildCompat.isAtLeastS()) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPull(edgeEffect, deltaDistance, displacement);
            // Below S, onPull takes the whole delta, so deltaDistance is reported as consumed
            // unchanged.
            return deltaDistance;
        }
    }

    public static float getDistance(@NonNull EdgeEffect edgeEffect) {
        if (BuildCompat.isAtLeastS()) {
            return Api31Impl.getDistance(edgeEffect);
        } else {
            return 0;
        }
    }

    @RequiresApi(30)
    public static class Api31Impl {
        @DoNotInline
        public static BydOverScrollEdgeEffect create(@NonNull Context context,
                @Nullable AttributeSet attrs, int direction, FrameLayout view) {
            TraceLogger.log("Api31Impl","create: direction=" + direction + ", view=" + view);
            try {
                // If the constructor taking an AttributeSet throws, the effect is built without
                // attributes instead, so create does not fail.
                return new BydOverScrollEdgeEffect(context, attrs, direction, view);
            } catch (Throwable e) {
                return new BydOverScrollEdgeEffect(context, direction, view);
            }
        }

        @DoNotInline
        public static float onPullDistance(@NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                // The pull is still applied through onPull, but 0 is reported as consumed, unlike
                // the pre-S path, which reports the full delta.
                onPull(edgeEffect, deltaDistance, displacement);
                return 0;
            }
        }

        @DoNotInline
        public static float getDistance(@NonNull EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                // A failure reports distance 0, the same value the pre-S path returns.
                return 0;
            }
        }

        private Api31Impl() {
            // This class is not instantiable.
        }
    }
}
