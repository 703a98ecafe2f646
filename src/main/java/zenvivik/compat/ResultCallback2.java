/*
 * Callback pair: onError receives a message string, onResult a non-null KeyValueResult.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

public interface ResultCallback2 {
    void onError(String str);

    void onResult(@NonNull KeyValueResult requestResult);
}
