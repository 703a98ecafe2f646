/*
 * Exposes an android DiskInfo through IZenviVikDiskInfo by forwarding each query to the wrapped
 * instance, except getFlags, which always throws UnsupportedTargetPlatformException. The
 * constructor decides whether a null DiskInfo is accepted, and every forwarding method then reads
 * the stored field.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class DiskInfoWrapper3 implements IZenviVikDiskInfo {
    public DiskInfo diskInfo;

    public DiskInfoWrapper3(DiskInfo diskInfo) {
        // A null diskInfo is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest()
        // returns true; otherwise null is stored, and the forwarding calls on it throw
        // NullPointerException.
        if (diskInfo != null || !ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            this.diskInfo = diskInfo;
            return;
        }
        throw new IllegalArgumentException("diskInfo is null");
    }

    // Returns the wrapped DiskInfo itself, not a copy.
    public DiskInfo getDiskInfo() {
        return this.diskInfo;
    }

    @Override
    public String getDescription() {
        return this.diskInfo.getDescription();
    }

    @Override
    public int getFlags() throws UnsupportedTargetPlatformException {
        // Thrown unconditionally, before the wrapped DiskInfo is touched.
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public String getId() {
        return this.diskInfo.getId();
    }

    @Override
    public String getShortDescription() {
        return this.diskInfo.getShortDescription();
    }

    @Override
    public boolean isAdoptable() {
        return this.diskInfo.isAdoptable();
    }

    @Override
    public boolean isDefaultPrimary() {
        return this.diskInfo.isDefaultPrimary();
    }

    @Override
    public boolean isSd() {
        return this.diskInfo.isSd();
    }

    @Override
    public boolean isStubVisible() throws UnsupportedTargetPlatformException {
        return this.diskInfo.isStubVisible();
    }

    @Override
    public boolean isUsb() {
        return this.diskInfo.isUsb();
    }
}
