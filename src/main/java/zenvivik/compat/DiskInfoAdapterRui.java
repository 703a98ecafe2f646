/*
 * Adapts an Android DiskInfo to IZenviVikDiskInfo by forwarding every query, isStubVisible
 * included, to the wrapped object, with flags read straight from its public field.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

/**
 * Exposes a {@link DiskInfo} as {@link IZenviVikDiskInfo} on the DiR RUI platform.
 */
@Platform(versions = "DiR_RUI")
public class DiskInfoAdapterRui implements IZenviVikDiskInfo {
    public DiskInfo diskInfo;

    public DiskInfoAdapterRui(DiskInfo disk) {
        // Null is rejected only while ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true;
        // otherwise it is stored, and each forwarding call then throws NullPointerException.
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

    @Override
    public boolean isStubVisible() {
        // Unlike DiskInfoAdapterDi40, which throws here, this forwards to the wrapped disk.
        return diskInfo.isStubVisible();
    }

    @Override
    public boolean isUsb() {
        return diskInfo.isUsb();
    }
}
