/*
 * Adapts the platform OverlayInfo to IZenviVikOverlayInfo for the listed platform versions,
 * forwarding isEnabled to the wrapped object.
 */
package zenvivik.compat;

import android.content.om.OverlayInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class OverlayInfoWrapper4 implements IZenviVikOverlayInfo {
    public OverlayInfo overlayInfo;

    public OverlayInfoWrapper4(OverlayInfo overlayInfo) {
        // A null OverlayInfo is rejected only when isNotSelfCheckInnerTest() returns true;
        // otherwise the null is stored.
        if (overlayInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("overlayInfo is null");
        }
        this.overlayInfo = overlayInfo;
    }

    @Override
    public boolean isEnabled() {
        return this.overlayInfo.isEnabled();
    }
}
