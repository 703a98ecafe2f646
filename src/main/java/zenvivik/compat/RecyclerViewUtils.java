/*
 * Removes a RecyclerView's item animator, either at once or deferred through the view's message
 * queue.
 */
package zenvivik.compat;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    public static void disableItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }

    public static void disableItemAnimatorIfSet(RecyclerView recyclerView) {
        // Null views and views with no animator are skipped; otherwise the removal runs later, not
        // during this call.
        if (recyclerView != null) {
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.post(() -> disableItemAnimator(recyclerView));
            }
        }
    }

}
