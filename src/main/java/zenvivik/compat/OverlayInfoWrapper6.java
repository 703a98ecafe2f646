/*
 * Wraps an Android OverlayInfo behind the IZenviVikOverlayInfo interface and delegates isEnabled,
 * equals, hashCode and toString to the wrapped object.
 */
package zenvivik.compat;

import android.content.om.OverlayInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
public class OverlayInfoWrapper6 implements IZenviVikOverlayInfo {
    public OverlayInfo overlayInfo;

    public OverlayInfoWrapper6(OverlayInfo overlayInfo) {
        // A null OverlayInfo is rejected only when isNotSelfCheckInnerTest returns true; otherwise
        // null is stored as given.
        if (overlayInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("overlayInfo is null");
        }
        this.overlayInfo = overlayInfo;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o != null && o instanceof OverlayInfoWrapper6) {
            // Two wrappers are equal when their wrapped OverlayInfo objects are equal, which keeps
            // equals consistent with hashCode, also taken from the wrapped object.
            return ((OverlayInfoWrapper6) o).overlayInfo.equals(this.overlayInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.overlayInfo.hashCode();
    }

    @Override
    public boolean isEnabled() {
        return this.overlayInfo.isEnabled();
    }

    @Override
    @NonNull
    public String toString() {
        return this.overlayInfo.toString();
    }
}
