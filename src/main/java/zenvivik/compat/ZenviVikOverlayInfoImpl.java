/*
 * Gives the RCS_RUI platform an IZenviVikOverlayInfo by delegating equals, hashCode, isEnabled and
 * toString to the wrapped Android OverlayInfo.
 */
package zenvivik.compat;

import android.content.om.OverlayInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.content.om.IZenviVikOverlayInfo;

@Platform(versions = {"RCS_RUI"})
public class ZenviVikOverlayInfoImpl implements IZenviVikOverlayInfo {
  public OverlayInfo overlayInfo;

  public ZenviVikOverlayInfoImpl(OverlayInfo overlayInfo) {
    // Rejects null only when isNotSelfCheckInnerTest() returns true; otherwise null is stored, and
    // the methods below then throw NullPointerException.
    if (overlayInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
      throw new IllegalArgumentException("overlayInfo is null");
    }
    this.overlayInfo = overlayInfo;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (obj == null || !(obj instanceof ZenviVikOverlayInfoImpl)) {
      return false;
    }
    // Equal only to another ZenviVikOverlayInfoImpl whose wrapped OverlayInfo equals this one's;
    // that other object's field must not be null.
    return ((ZenviVikOverlayInfoImpl)obj).overlayInfo.equals(this.overlayInfo);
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
