/*
 * Each adapter ends in one of three bodies: setText, setCountText or setTextColor. The others
 * forward the view, the flag and the resource and text or colour arguments unchanged and drop the
 * rest, so a change to one of those three bodies changes every adapter that calls it. Because the
 * flag is not read, an adapter does its work on each call, whatever the flag's value.
 */
package zenvivik.compat;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Data binding adapters for texts and text colours. The text adapters take a string resource (used
 * when non-zero) or a plain text; the colour adapters take a colour resource. The flag before them
 * is the locale or UI mode the binding watches, so a change of language or night mode runs the
 * adapter again and the resource is resolved anew. The trailing arguments the bindings pass are
 * fixed (0, null or false) and change nothing.
 */
public class TextBindingAdapters {

    public static void setText(TextView view, boolean refresh, int textRes, String text) {
        // A non-zero textRes wins over text, so when both are given the resource is shown and text
        // is not used.
        if (textRes != 0) {
            // setText(int) resolves the string against the view's current configuration, so a
            // rerun after a language change picks up the new translation.
            view.setText(textRes);
        } else {
            // With textRes 0 the plain text is set as given.
            view.setText(text);
        }
    }

    /**
     * Drops the last two arguments and takes the same path as the four-argument setText.
     */
    public static void setText(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    /** The string resource formatted with the count; the plain text when there is no resource. */
    public static void setCountText(TextView view, boolean refresh, int textRes, String text, int count) {
        if (textRes != 0) {
            // The count is the only format argument: a resource such as "%d items" with count 3
            // shows "3 items", and a resource with no placeholder shows its text unchanged.
            view.setText(view.getContext().getString(textRes, count));
        } else {
            // Without a resource the count is not applied to text.
            view.setText(text);
        }
    }

    /**
     * Same result as setCountText with the same arguments.
     */
    public static void setFormattedCount(TextView view, boolean refresh, int textRes, String text, int count) {
        setCountText(view, refresh, textRes, text, count);
    }

    public static void setTextColor(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        // A colorRes of 0 leaves the view's current colour as it is; there is no plain-colour
        // fallback.
        if (colorRes != 0) {
            // A colour state list keeps per-state colours from a selector resource, and
            // ContextCompat resolves it against the view context's current theme, so a night-mode
            // rerun gets the matching colour.
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), colorRes));
        }
    }

    /**
     * Forwards to setText; a non-zero textRes still wins over text.
     */
    public static void bindPlayText(TextView view, boolean refresh, int textRes, String text) {
        setText(view, refresh, textRes, text);
    }

    public static void setButtonTextRes(TextView view, boolean refresh, int textRes, String text) {
        setText(view, refresh, textRes, text);
    }

    public static void setLocaleText(TextView view, boolean refresh, int textRes, String text) {
        setText(view, refresh, textRes, text);
    }

    public static void setLocalizedText(TextView view, boolean refresh, int textRes, String text) {
        setText(view, refresh, textRes, text);
    }

    /**
     * From here the six-argument text adapters drop their last two arguments and behave like the
     * four-argument setText.
     */
    public static void bindText(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void i18nStringForText(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setConditionalText(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setLanguageText(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setLocaleRes(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setLocaleTextWithValue(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setLocalizedLabel(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    /**
     * Only sets the text, like setText; a night-mode change alters the result only through how
     * textRes resolves.
     */
    public static void setNightTextRes(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setTextByState(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setTextRes(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    /**
     * Sets only the text from textRes or text; the view's typeface is not touched.
     */
    public static void setTextStyle(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    public static void setTextWithSpecialFont(TextView view, boolean refresh, int textRes, String text, int unusedInt, Object unused) {
        setText(view, refresh, textRes, text);
    }

    /**
     * From here the colour adapters forward every argument to setTextColor, so each shares its
     * rule that a colorRes of 0 changes nothing.
     */
    public static void bindTextColor(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void bindTextStyle(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void colorStateListForColor(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    /**
     * Only sets the text colour from colorRes; the typeface is not changed.
     */
    public static void setBold(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setColorByUiMode(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setNightModeTextColor(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setNightTextColor(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setTextColorForUIMode(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setTextColorMode(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setTextColorRes(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setTextColorWithMode(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    public static void setTextColorWithUIMode(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }

    /**
     * Same path as setTextColor; a colorRes of 0 keeps the current colour.
     */
    public static void setTextColorWithUiMode(TextView view, boolean refresh, int colorRes, int unusedA, int unusedB, boolean unusedFlag) {
        setTextColor(view, refresh, colorRes, unusedA, unusedB, unusedFlag);
    }
}
