/*
 * Wraps an OverlayInfo for Di5.1 5.0UI behind the project's overlay interface. Equality, hashing,
 * text and the enabled state all come from the wrapped object.
 */
package zenvivik.compat;

import android.content.om.OverlayInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;

@Platform(versions = {"Di5.1_5.0UI"})
public class OverlayInfoWrapper implements IZenviVikOverlayInfo {
    public OverlayInfo overlayInfo;

    public OverlayInfoWrapper(OverlayInfo overlayInfo) {
        // Null passes only when isNotSelfCheckInnerTest returns false; after that, hashCode,
        // isEnabled and toString throw NullPointerException.
        if (overlayInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("overlayInfo is null");
        }
        this.overlayInfo = overlayInfo;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null && obj instanceof OverlayInfoWrapper) {
            // Two wrappers are equal when their OverlayInfo objects are equal, which keeps equals
            // consistent with hashCode.
            return ((OverlayInfoWrapper) obj).overlayInfo.equals(this.overlayInfo);
        }
        return false;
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
