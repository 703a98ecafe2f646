/*
 * Wraps an android.os.storage.DiskInfo behind IZenviVikDiskInfo. Most queries are answered from
 * the wrapped object, while isStubVisible throws UnsupportedTargetPlatformException because this
 * platform line lacks it.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

@Platform(versions = "RCS_RUI")
public class ZenviVikDiskInfo implements IZenviVikDiskInfo {
    public DiskInfo diskInfo;

    public ZenviVikDiskInfo(DiskInfo diskInfo) {
        // A null disk is rejected only when isNotSelfCheckInnerTest() is true. Otherwise null is
        // stored, and every later query except getDiskInfo and isStubVisible throws
        // NullPointerException.
        if (diskInfo == null) {
            if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
                throw new IllegalArgumentException("diskInfo is null");
            }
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
    public int getFlags() throws UnsupportedTargetPlatformException {
        // Reads the public flags field directly rather than through a getter, and the declared
        // exception is never thrown here.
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
        // Always throws, whatever the wrapped disk.
        throw new UnsupportedTargetPlatformException("rcs 没有 isStubVisible 方法！");
    }

    @Override
    public boolean isUsb() {
        return diskInfo.isUsb();
    }
}
