package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * tag and key may be null; msg must not be.
 */
public interface Logger3 {
    void report(int type, @Nullable String tag, @NonNull String msg);

    boolean check(int type, @Nullable String key);
}
