/*
 * Builds IZenviVikVolumeInfo wrappers around Android VolumeInfo objects, either from an existing
 * wrapped volume or from an id, type, optional disk and name.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
@Singleton(singleton = true)
public class VolumeInfoManagerImpl5 implements IZenviVikVolumeInfoManager {

  // The argument must be a VolumeInfoWrapper3 or null; any other implementation fails the cast.
  // Null logs a warning and returns null. Otherwise the wrapped VolumeInfo goes to the VolumeInfo
  // constructor that takes a VolumeInfo, and the result gets a new wrapper.
  @Override
  public IZenviVikVolumeInfo create(IZenviVikVolumeInfo volumeInfo) {
    VolumeInfoWrapper3 info = (VolumeInfoWrapper3)volumeInfo;
    if (info == null) {
      Log.w("ZenviVikVolumeInfoManager", "IZenviVikVolumeInfo is null");
      return null;
    }
    VolumeInfo volumeInfo1 = new VolumeInfo(info.getVolumeInfo());
    return new VolumeInfoWrapper3(volumeInfo1);
  }

  // A null disk passes null to VolumeInfo, while a non-null one must be a DiskInfoWrapper2 so its
  // DiskInfo can be unwrapped.
  @Override
  public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo iDisk, String namePlate) {
    VolumeInfo volumeInfo1;
    if (iDisk == null) {
      volumeInfo1 = new VolumeInfo(id, type, null, namePlate);
    } else {

      DiskInfoWrapper2 info = (DiskInfoWrapper2)iDisk;
      volumeInfo1 = new VolumeInfo(id, type, info.getDiskInfo(), namePlate);
    }
    return new VolumeInfoWrapper3(volumeInfo1);
  }
}
