/*
 * Abstract fragment that reports its lifecycle to an optional listener: state 1 after resume and
 * state 2 after pause.
 */
package privinix.support.video.presentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public abstract class PresentationFragment extends Fragment {
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private PresentationStateListener stateListener;

    /**
     * Can be replaced at any time; setting null stops the reports.
     */
    public void setStateListener(PresentationStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (stateListener != null) {
            // Sent after the superclass pause has run.
            stateListener.onStateChanged(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stateListener != null) {
            stateListener.onStateChanged(1);
        }
    }
}
