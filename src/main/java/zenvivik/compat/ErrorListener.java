/*
 * Receives an error as a type code, an optional message and required exception text.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorListener {
    void onError(int type, @Nullable String message, @NonNull String exceptionString);
}
