package com.fenvevia.mediacenter.api.base;

import androidx.fragment.app.Fragment;

/**
 * A fragment of the media center; MediaFragmentListener is told when one is attached or detached.
 */
public class MediaFragment extends Fragment {
}
