/*
 * Callback pair reporting when a MediaFragment is attached or detached.
 */
package zenvivik.compat;

import com.fenvevia.mediacenter.api.base.MediaFragment;

public interface MediaFragmentListener {

    void onFragmentAttached(MediaFragment fragment);

    void onFragmentDetached(MediaFragment fragment);

}
