/*
 * Builds platform VolumeInfo objects and returns them wrapped in VolumeInfoWrapper3, either from
 * an existing wrapper or from an id, type, optional disk and state. Both methods cast their
 * interface arguments to the concrete wrapper classes. Any other implementation fails with
 * ClassCastException.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

/**
 * 适用于 Di5.0 5.0 UI.
 */
@Singleton(singleton = true)
@Platform(versions = "Di5.0_5.0UI")
public class VolumeInfoManagerImpl3 implements IZenviVikVolumeInfoManager {
    @Override
    public IZenviVikVolumeInfo create(IZenviVikVolumeInfo info) {
        // A null argument is logged as a warning and gives a null result instead of an exception.
        IZenviVikVolumeInfo res = null;
        VolumeInfoWrapper3 volumeInfoWrapper3 = (VolumeInfoWrapper3) info;
        if (volumeInfoWrapper3 != null){
            VolumeInfo volumeInfo = new VolumeInfo(volumeInfoWrapper3.getVolumeInfo());
            res = new VolumeInfoWrapper3(volumeInfo);
        }else {
            Log.w("ZenviVikVolumeInfoManager", "IZenviVikVolumeInfo is null");
        }
        return res;
    }

    @Override
    public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo info, String envState) {
        VolumeInfo volumeInfo = null;
        // A missing disk is passed to the VolumeInfo constructor as null.
        if (info == null){
            volumeInfo = new VolumeInfo(id, type, null, envState);
        }else {
            DiskInfoWrapper3 diskInfoWrapper3 = (DiskInfoWrapper3) info;
            volumeInfo = new VolumeInfo(id, type, diskInfoWrapper3.getDiskInfo(), envState);
        }
        return new VolumeInfoWrapper3(volumeInfo);
    }


}
