/*
 * Creates IZenviVikVolumeInfo objects for the Di5.1_5.0UI version by building platform VolumeInfo
 * instances and wrapping them in VolumeInfoWrapper4. One overload copies an existing wrapped
 * volume through VolumeInfo's copy constructor; the other builds a new volume from an id, type,
 * optional disk and guid.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

@Platform(versions = {
        "Di5.1_5.0UI"
})
@Singleton(singleton = true)
public class VolumeInfoManagerImpl4 implements IZenviVikVolumeInfoManager {
    public VolumeInfoManagerImpl4() {
    }

    @Override
    public IZenviVikVolumeInfo create(IZenviVikVolumeInfo info) {
        // The argument must be a VolumeInfoWrapper4 or null; any other implementation throws
        // ClassCastException here, and null is logged and returns null.
        VolumeInfoWrapper4 wrapper = (VolumeInfoWrapper4)info;
        if (wrapper == null) {
            Log.w("ZenviVikVolumeInfoManager", "IZenviVikVolumeInfo is null");
            return null;
        } else {
            // A new VolumeInfo is built from the wrapped one, so the result is a separate object
            // from the input.
            VolumeInfo volumeInfo = new VolumeInfo(wrapper.getVolumeInfo());
            return new VolumeInfoWrapper4(volumeInfo);
        }
    }

    @Override
    public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo diskInfo, String guid) {
        VolumeInfo volumeInfo;
        if (diskInfo == null) {
            volumeInfo = new VolumeInfo(id, type, null, guid);
        } else {
            // A non-null disk must be a DiskInfoWrapper; a null disk gives a VolumeInfo with no
            // disk.
            DiskInfoWrapper diskWrapper = (DiskInfoWrapper)diskInfo;
            volumeInfo = new VolumeInfo(id, type, diskWrapper.getDiskInfo(), guid);
        }

        return new VolumeInfoWrapper4(volumeInfo);
    }
}
