/*
 * Requests a grant type for a non-null scope list; ResultCallback receives the response string on
 * success or on failure.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import java.util.List;

public interface RequestDispatcher {
    void request(String grantType, @NonNull List<String> scope, @NonNull ResultCallback callback);

    boolean isReady();

    interface ResultCallback {
        void onSuccess(String res);

        void onFailure(String res);
    }
}
