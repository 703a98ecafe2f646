/*
 * Adapts the framework StorageManager to IZenviVikStorageManager. format and partitionPublic
 * forward the ID unchanged, and getVolumes wraps each framework VolumeInfo in a
 * VolumeInfoWrapper3.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;

import java.util.ArrayList;
import java.util.List;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class StorageManagerImpl implements IZenviVikStorageManager {
    public final StorageManager storageManager;

    public StorageManagerImpl(Context context) {
        // "storage" is the value of Context.STORAGE_SERVICE; the manager is fetched once and
        // reused for every call.
        this.storageManager = (StorageManager) context.getSystemService("storage");
    }

    @Override // com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager
    public boolean format(String volId) {
        this.storageManager.format(volId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }

    @Override // com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager
    public List<IZenviVikVolumeInfo> getVolumes() {
        List<VolumeInfo> volumeInfoList = this.storageManager.getVolumes();
        // A null list from the framework is passed on as null rather than an empty list, so
        // callers must check for it.
        if (volumeInfoList == null) {
            return null;
        }
        // The wrapped list keeps the framework's order and length, with one wrapper per volume.
        ArrayList<IZenviVikVolumeInfo> iZenviVikVolumeInfos = new ArrayList<>();
        for (VolumeInfo volumeInfo : volumeInfoList) {
            iZenviVikVolumeInfos.add(new VolumeInfoWrapper3(volumeInfo));
        }
        return iZenviVikVolumeInfos;
    }

    @Override // com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager
    public boolean partitionPublic(String diskId) {
        this.storageManager.partitionPublic(diskId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }
}
