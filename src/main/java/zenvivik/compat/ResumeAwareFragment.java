/*
 * Relays the fragment's onResume to registered listeners, with registration and notification
 * serialized on one lock.
 */
package zenvivik.compat;

import android.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ResumeAwareFragment extends Fragment {
    public final Object lock = new Object();
    /**
     * Keys are weak, so a listener no longer referenced elsewhere drops out without explicit
     * removal.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    public void addResumeListener(ResumeListener resumeListener) {
        synchronized (this.lock) {
            this.listeners.add(resumeListener);
        }
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        // Holding the lock during the loop keeps concurrent addResumeListener calls from changing
        // the set mid-iteration.
        synchronized (this.lock) {
            for (Object listener : this.listeners) {
                ResumeListener resumeListener = (ResumeListener) listener;
                if (resumeListener != null) {
                    resumeListener.onResume();
                }
            }
        }
    }
}
