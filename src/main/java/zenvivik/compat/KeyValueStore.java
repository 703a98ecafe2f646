/*
 * Minimal string store with non-null keys, nullable values and a caller-supplied default for
 * reads.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface KeyValueStore {
    void putValue(@NonNull String key, @Nullable String value);
    String getValue(@NonNull String key, @Nullable String defValue);
}
