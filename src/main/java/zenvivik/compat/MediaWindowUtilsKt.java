package zenvivik.compat;

import android.view.View;

/**
 * Binding adapter of the root screen's two fragment containers: a container is gone while it is
 * to be hidden.
 */
public class MediaWindowUtilsKt {
    public static void bindHideSecondPage(View view, boolean hide, boolean secondPageHidden) {
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
