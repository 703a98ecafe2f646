/*
 * Wraps a platform OverlayInfo behind the IZenviVikOverlayInfo interface for the listed platform
 * versions. Every method delegates to the wrapped object, so equality, hashing, text and enabled
 * state match the OverlayInfo itself.
 */
package zenvivik.compat;

import android.content.om.OverlayInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;

/**
 * OverlayInfo wrapper for FSE_RUI FSE_5.0UI FSE5.1_5.0UI
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class OverlayInfoWrapper3 implements IZenviVikOverlayInfo {

    public OverlayInfo overlayInfo;

    public OverlayInfoWrapper3(OverlayInfo overlayInfo) {
        // A null overlayInfo is rejected only when isNotSelfCheckInnerTest returns true; otherwise
        // null is accepted and stored.
        if (overlayInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("overlayInfo is null");
        }
        this.overlayInfo = overlayInfo;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof OverlayInfoWrapper3)) return false;
        // Two wrappers are equal when their wrapped OverlayInfo objects are equal, consistent with
        // hashCode below.
        return ((OverlayInfoWrapper3) obj).overlayInfo.equals(this.overlayInfo);
    }

    @Override
    public int hashCode() {
        return this.overlayInfo.hashCode();
    }

    @Override
    public boolean isEnabled() {
        return this.overlayInfo.isEnabled();
    }

    @NonNull
    @Override
    public String toString() {
        return this.overlayInfo.toString();
    }
}
