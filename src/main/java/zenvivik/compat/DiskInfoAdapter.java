/*
 * Wraps an Android DiskInfo behind the IZenviVikDiskInfo interface, forwarding each query to the
 * wrapped object's method or field. isStubVisible has no counterpart on these platforms and always
 * throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

/**
 * Adapts Android DiskInfo to IZenviVikDiskInfo on the Di3.0 platforms.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class DiskInfoAdapter implements IZenviVikDiskInfo {
    public DiskInfo diskInfo;

    // Rejects null only when isNotSelfCheckInnerTest() is true; otherwise null is stored as is,
    // and the forwarding methods then need a non-null instance before they are called.
    public DiskInfoAdapter(DiskInfo diskInfo) {
        if (diskInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("diskInfo is null");
        }
        this.diskInfo = diskInfo;
    }

    public DiskInfo getDiskInfo() {
        return diskInfo;
    }

    @Override
    public String getDescription() {
        return diskInfo.getDescription();
    }

    @Override
    public int getFlags() {
        // Reads the public flags field directly rather than through a getter.
        return diskInfo.flags;
    }

    @Override
    public String getId() {
        return diskInfo.getId();
    }

    @Override
    public String getShortDescription() {
        return diskInfo.getShortDescription();
    }

    @Override
    public boolean isAdoptable() {
        return diskInfo.isAdoptable();
    }

    @Override
    public boolean isDefaultPrimary() {
        return diskInfo.isDefaultPrimary();
    }

    @Override
    public boolean isSd() {
        return diskInfo.isSd();
    }

    @Override
    public boolean isStubVisible() throws UnsupportedTargetPlatformException {
        // Thrown before diskInfo is touched, so it fails the same way even for a null wrapper.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 isStubVisible 方法！");
    }

    @Override
    public boolean isUsb() {
        return diskInfo.isUsb();
    }
}
