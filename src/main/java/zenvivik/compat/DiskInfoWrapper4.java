/*
 * Adapts an android.os.storage.DiskInfo to IZenviVikDiskInfo for the platform versions named in
 * @Platform by forwarding each query to the wrapped object. The constructor rejects null unless
 * ZenviVikPlatformImpl.isNotSelfCheckInnerTest() is false; a null kept that way makes every
 * forwarding call throw NullPointerException. isStubVisible has no counterpart here and always
 * throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class DiskInfoWrapper4 implements IZenviVikDiskInfo {

    // Public and non-final, so it can be reassigned after construction without passing the
    // constructor's null check.
    public DiskInfo diskInfo;

    public DiskInfoWrapper4(DiskInfo diskInfo) {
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
        // Reads the public flags field directly instead of going through a getter.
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
        // Callers of isStubVisible must catch this exception on these platforms, since no value is
        // ever returned.
        throw new UnsupportedTargetPlatformException("RSE 没有 isStubVisible 方法！");
    }

    @Override
    public boolean isUsb() {
        return diskInfo.isUsb();
    }
}
