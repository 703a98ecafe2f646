/*
 * Adapts the platform StorageManager to IZenviVikStorageManager. format and partitionPublic
 * forward the id and report true, and getVolumes wraps each platform VolumeInfo in
 * VolumeInfoWrapper2.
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

@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class StorageManagerProvider implements IZenviVikStorageManager {
    public final StorageManager storageManager;

    public StorageManagerProvider(Context context) {
        // The storage system service is cast to StorageManager once and reused by every method.
        Object manager = context.getSystemService(Context.STORAGE_SERVICE);
        storageManager = (StorageManager) manager;
    }

    @Override
    public boolean format(String volId) {
        storageManager.format(volId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }

    @Override
    public List<IZenviVikVolumeInfo> getVolumes() {
        List<VolumeInfo> volumes = storageManager.getVolumes();
        // A null list from the platform is returned as null, not as an empty list.
        if (volumes == null) {
            return null;
        }
        List<IZenviVikVolumeInfo> result = new ArrayList();
        // The wrappers keep the platform's order, one per volume.
        for (VolumeInfo volumeInfo : volumes) {
            IZenviVikVolumeInfo wrapper = new VolumeInfoWrapper2(volumeInfo);
            result.add(wrapper);
        }
        return result;
    }

    @Override
    public boolean partitionPublic(String diskId) {
        // Any exception from the platform call reaches the caller unchanged.
        storageManager.partitionPublic(diskId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }
}
