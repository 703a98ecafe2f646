package zenvivik.compat;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives a list of strings plus a non-null ResultCallback2 to reply through.
 */
public interface ListCallback {
    void onResult(List<String> list, @NonNull ResultCallback2 resultCallback2);
}
