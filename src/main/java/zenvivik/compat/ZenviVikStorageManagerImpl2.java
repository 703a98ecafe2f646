/*
 * Forwards storage operations to the platform StorageManager, fetched from the Context when the
 * object is built. Partitioning and formatting report true once the platform call returns. The
 * volume list is converted into ZenviVikVolumeInfoAdapter objects.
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

/**
 * The compat implementation of {@link IZenviVikStorageManager}.
 */
@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikStorageManagerImpl2 implements IZenviVikStorageManager {

    public final StorageManager storageManager;

    public ZenviVikStorageManagerImpl2(Context context) {
        this.storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    @Override
    public boolean partitionPublic(String diskId) {
        storageManager.partitionPublic(diskId);
        // True only means the call returned without throwing; any exception reaches the caller
        // instead of becoming false.
        return true;
    }

    @Override
    public boolean format(String volumeId) {
        storageManager.format(volumeId);
        return true;
    }

    @Override
    public List<IZenviVikVolumeInfo> getVolumes() {
        // Invoke method 'getVolumes()'
        List<android.os.storage.VolumeInfo> volumeInfos = storageManager.getVolumes();
        // A null list is returned as null, and an empty list gives an empty result.
        if (volumeInfos == null) {
            return null;
        }
        // Adapters are added in the same order as the platform list.
        List<IZenviVikVolumeInfo> volumes = new ArrayList<>();
        for (VolumeInfo volumeInfo : volumeInfos) {
            volumes.add(new ZenviVikVolumeInfoAdapter(volumeInfo));
        }
        return volumes;
    }
}
