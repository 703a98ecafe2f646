/*
 * Wraps an OverlayInfo so it can serve as the platform overlay-info interface, delegating
 * isEnabled, equality, hashing and toString to it.
 */
package zenvivik.compat;

import android.content.om.OverlayInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;

@Platform(versions = {"Di5.0_5.0UI"})
public class OverlayInfoWrapper5 implements IZenviVikOverlayInfo {
    public OverlayInfo overlayInfo;

    public OverlayInfoWrapper5(OverlayInfo overlayInfo) {
        // Null is rejected only when isNotSelfCheckInnerTest() is true. Otherwise null is stored,
        // and equals, hashCode, isEnabled and toString then throw NullPointerException.
        if (overlayInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("overlayInfo is null");
        }
        this.overlayInfo = overlayInfo;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o != null && o instanceof OverlayInfoWrapper5) {
            // Two wrappers are equal when their wrapped infos are equal. This matches hashCode,
            // which also comes from the wrapped info.
            return ((OverlayInfoWrapper5)o).overlayInfo.equals(overlayInfo);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return overlayInfo.hashCode();
    }

    @Override
    public boolean isEnabled() {
        return overlayInfo.isEnabled();
    }

    @NonNull
    @Override
    public String toString() {
        return overlayInfo.toString();
    }
}
