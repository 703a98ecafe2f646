/*
 * Wraps a platform DiskInfo behind the shared disk interface for the listed builds. The wrapped
 * object is set at construction, and each query except getFlags delegates straight to it; getFlags
 * always throws because this build has no such call.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

/**
 * Wraps a {@link DiskInfo} for the FSE platforms.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class DiskInfoWrapper implements IZenviVikDiskInfo {
    // Public and mutable, so reassigning it changes what every delegating method reports.
    public DiskInfo diskInfo;

    public DiskInfo getDiskInfo() {
        return diskInfo;
    }

    /**
     * @param diskInfo the wrapped disk info; a null value throws an
     *                 IllegalArgumentException unless running the self-check inner test.
     */
    public DiskInfoWrapper(DiskInfo diskInfo) {
        // When the self-check inner test lets a null through, the wrapper is created but each
        // delegating call on it then throws NullPointerException.
        if (diskInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("diskInfo is null");
        }
        this.diskInfo = diskInfo;
    }

    @Override
    public String getDescription() {
        return diskInfo.getDescription();
    }

    @Override
    public int getFlags() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 getFlags 这个函数！");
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
