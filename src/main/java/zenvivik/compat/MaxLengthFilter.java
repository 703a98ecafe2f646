package zenvivik.compat;

import android.content.Context;
import android.text.InputFilter;

/**
 * Keeps a text field to at most the given number of characters.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(int max, Context context) {
        super(max);
    }
}
