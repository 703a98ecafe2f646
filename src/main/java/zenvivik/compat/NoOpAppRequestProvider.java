/*
 * Implements AppRequestProvider with a request method that ignores all of its arguments and
 * returns null, so every protocol and action yields no response object.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.api.AppRequestProvider;

import java.util.Map;

public class NoOpAppRequestProvider implements AppRequestProvider {
    @Nullable
    @Override
    public Object request(@NonNull Context context, @NonNull String protocolName, @NonNull String action, @Nullable Object data, @Nullable Map<String, ?> extras) {
        return null;
    }
}
