/*
 * Adapts an Android DiskInfo to IZenviVikDiskInfo by forwarding each query to the wrapped object,
 * with flags read straight from its public field. isStubVisible is the exception: it never touches
 * the wrapped disk and always throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

/**
 * Exposes a {@link DiskInfo} as {@link IZenviVikDiskInfo} on the Di4.0 platform.
 */
@Platform(versions = "Di4.0_3.5UI")
public class DiskInfoAdapterDi40 implements IZenviVikDiskInfo {
    /**
     * Public and non-final, so reassigning it redirects every later forwarded call.
     */
    public DiskInfo diskInfo;

    public DiskInfoAdapterDi40(DiskInfo disk) {
        // A null disk is rejected only while ZenviVikPlatformImpl.isNotSelfCheckInnerTest()
        // returns true; otherwise null is stored, and every method here except isStubVisible then
        // throws NullPointerException.
        if (disk == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest())
            throw new IllegalArgumentException("diskInfo is null");
        this.diskInfo = disk;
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

    /**
     * Not available on Di4.0.
     */
    @Override
    public boolean isStubVisible() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 isStubVisible 方法！");
    }

    @Override
    public boolean isUsb() {
        return diskInfo.isUsb();
    }
}
