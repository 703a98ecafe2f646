/*
 * Every background adapter ends in applyBackground and every size adapter ends in applyLayout, so
 * a change to either helper reaches all of its bound names at once. The uiMode and unusedFlag
 * parameters are never read inside these methods. setNightStrokeColor and adoptEdgeRatio stand
 * apart: one changes only a card's stroke colour, and the other only the view's outline clipping.
 */
package zenvivik.compat;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding adapters for cards and containers. The background adapters take a colour or
 * drawable resource and the UI mode the binding watches, so a change of night mode runs them again
 * and the resource is resolved anew: a colour becomes a card's background colour, anything else
 * the view's background. The size adapters take pixel values, each null when the layout sets
 * none: width, height, start, end, top and bottom margins and a text size.
 */
public class CardBindingAdapter {

    /**
     * The colour or drawable is resolved from the view's own context on each call, so a new theme
     * or night mode produces a new result.
     */
    public static void applyBackground(View view, int res) {
        // A resource id of 0 means no resource, and the current background is left as it was.
        if (res == 0) {
            return;
        }
        // A colour resource on a CardView goes to setCardBackgroundColor, so the card keeps its
        // own shape and shadow. The type name is looked up only for a CardView, so on such a view
        // an id that does not exist throws Resources.NotFoundException here.
        if (view instanceof CardView && "color".equals(view.getResources().getResourceTypeName(res))) {
            ((CardView) view).setCardBackgroundColor(ContextCompat.getColorStateList(view.getContext(), res));
        } else {
            // Any drawable, or a colour on a view that is not a card, replaces the background
            // outright. For example, a colour on a plain FrameLayout lands here.
            view.setBackgroundResource(res);
        }
    }

    /**
     * This and each background adapter down to setNightModeBackground differ only in name. Each
     * ignores uiMode and hands view and res to applyBackground, so all of them behave identically.
     */
    public static void setBackgroundColorForUIMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setBackgroundColorWithMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setBackgroundForUIMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setBackgroundRes(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setBackgroundWithUIMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setBackgroundWithUiMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setCardBackground(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setCardBackgroundByUiMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setCardBackgroundColor(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setCardBackgroundMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setCardBackgroundWithUiMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setCardColorWithUiMode(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setNightBackground(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    public static void setNightModeBackground(View view, int res, Boolean uiMode) {
        applyBackground(view, res);
    }

    /**
     * Only a MaterialCardView with a non-zero id changes. Other views, and an id of 0, are left
     * untouched.
     */
    public static void setNightStrokeColor(View view, int colorRes, Boolean uiMode) {
        if (colorRes != 0 && view instanceof MaterialCardView) {
            // The state list is resolved against the view's context, so it follows the current
            // night mode.
            ColorStateList color = ContextCompat.getColorStateList(view.getContext(), colorRes);
            ((MaterialCardView) view).setStrokeColor(color);
        }
    }

    /** A view that does not fill the window keeps rounded corners; a full-window one has none. */
    public static void adoptEdgeRatio(View view, boolean notFullWindow, boolean rounded) {
        // Clipping is on only when both flags are true. For example, notFullWindow true with
        // rounded false turns it off.
        view.setClipToOutline(notFullWindow && rounded);
    }

    public static void applyLayout(View view, Float width, Float height, Float marginStart, Float marginEnd,
                                   Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        // A view that has no layout parameters yet skips the size and margin steps, but its text
        // size still applies below.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (width != null) {
                // Floats are rounded to whole pixels: 12.5f becomes 13 and 12.4f becomes 12. A
                // null leaves the current value, including MATCH_PARENT or WRAP_CONTENT.
                params.width = Math.round(width);
            }
            if (height != null) {
                params.height = Math.round(height);
            }
            // Margins apply only when the parameters support them. A plain ViewGroup.LayoutParams
            // keeps the width and height changes but drops all four margins.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                if (marginStart != null) {
                    // Start and end margins follow the layout direction, while the top and bottom
                    // fields below are absolute.
                    margins.setMarginStart(Math.round(marginStart));
                }
                if (marginEnd != null) {
                    margins.setMarginEnd(Math.round(marginEnd));
                }
                if (marginTop != null) {
                    margins.topMargin = Math.round(marginTop);
                }
                if (marginBottom != null) {
                    margins.bottomMargin = Math.round(marginBottom);
                }
            }
            // Handing the parameters back to the view requests a new layout; changing the fields
            // alone would not.
            view.setLayoutParams(params);
        }
        // The size is read as raw pixels, not sp, so 24f stays 24 px whatever the user's font
        // scale.
        if (textSize != null && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * This and every layout adapter below pass all eight arguments unchanged to applyLayout.
     * unusedFlag is never read.
     */
    public static void applyCardStyle(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void bindDimensions(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    /**
     * Despite its name, this adapter does the same as the others: size, margins and text size
     * only, with no slide handling.
     */
    public static void getOnCardSlide(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setCardWidth(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setDimensions(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setLayout(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setLayoutParams(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setLayoutSize(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setMargins(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setSize(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    /**
     * Only the text size here concerns text; the other arguments still resize and move the view
     * like any other alias.
     */
    public static void setTextStyle(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }

    public static void setViewSize(View view, Float width, Float height, Float marginStart, Float marginEnd,
                           Float marginTop, Float marginBottom, Float textSize, boolean unusedFlag) {
        applyLayout(view, width, height, marginStart, marginEnd, marginTop, marginBottom, textSize, unusedFlag);
    }
}
