/*
 * Wraps a platform OverlayInfo for IZenviVikOverlayInfo and forwards toString, isEnabled, hashCode
 * and equals to it. Whether the overlay was immutable is recorded once, at construction, in
 * isStatic, and is not refreshed if the public overlayInfo field is later replaced.
 */
package zenvivik.compat;

import android.content.om.OverlayInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;

@Platform(versions =  {"Di4.0_3.5UI"})
public class OverlayInfoWrapper2 implements IZenviVikOverlayInfo {

    public OverlayInfo overlayInfo;
    public final boolean isStatic;

    public OverlayInfoWrapper2(OverlayInfo overlayInfo) {
        // A null argument is rejected here only when isNotSelfCheckInnerTest() returns true.
        // Otherwise the null gets through, and reading isMutable below throws
        // NullPointerException, unless an enabled assert fails first.
        if (overlayInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("overlayInfo is null");
        }
        this.overlayInfo = overlayInfo;
        assert overlayInfo != null;
        isStatic = !overlayInfo.isMutable;
    }

    @NonNull
    @Override public String toString() {
        return overlayInfo.toString();
    }

    @Override public boolean isEnabled() {
        return overlayInfo.isEnabled();
    }

    @Override public int hashCode() {
        return overlayInfo.hashCode();
    }

    @Override public boolean equals(@Nullable Object oo) {
        if (oo != null && oo instanceof OverlayInfoWrapper2) {
            return ((OverlayInfoWrapper2) oo).overlayInfo.equals(this.overlayInfo);
        }
        return false;
    }
}
