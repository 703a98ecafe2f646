/*
 * Exposes a platform DiskInfo through IZenviVikDiskInfo by forwarding each query to the wrapped
 * object. getFlags does not forward: it always throws UnsupportedTargetPlatformException, so
 * callers must not rely on it here. The wrapper holds no other state.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
public class DiskInfoWrapper2 implements IZenviVikDiskInfo {

    public DiskInfo diskInfo;

    public DiskInfoWrapper2(DiskInfo diskInfo) {
        // The null check applies only while ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns
        // true; otherwise a null is stored and each forwarding method later throws
        // NullPointerException.
        if (diskInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("diskInfo is null");
        }
        this.diskInfo = diskInfo;
    }

    /**
     * Gives access to the raw platform object, including members the interface does not expose.
     */
    public DiskInfo getDiskInfo() {
        return diskInfo;
    }

    @Override
    public String getDescription() {
        return diskInfo.getDescription();
    }

    @Override
    public int getFlags() {
        throw new UnsupportedTargetPlatformException("5.1 has removed DiskInfo.getFlags method!");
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
    public boolean isStubVisible() {
        return diskInfo.isStubVisible();
    }

    @Override
    public boolean isUsb() {
        return diskInfo.isUsb();
    }

}
