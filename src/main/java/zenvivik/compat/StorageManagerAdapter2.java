/*
 * Adapts Android's StorageManager to IZenviVikStorageManager for the listed platform versions. The
 * system service is fetched once in the constructor and reused for every call. getVolumes wraps
 * each framework VolumeInfo in a VolumeInfoWrapper8. format and partitionPublic forward a single
 * id and report success whenever the framework call returns.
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

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class StorageManagerAdapter2 implements IZenviVikStorageManager {

    public final StorageManager storageManager;

    public StorageManagerAdapter2(Context context) {
        this.storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    @Override
    public List<IZenviVikVolumeInfo> getVolumes() {
        List<VolumeInfo> volumeInfos = storageManager.getVolumes();
        // A null list from the framework yields null rather than an empty list, so callers must
        // null-check the result. An empty framework list yields a new empty list.
        if (volumeInfos != null) {
            List<IZenviVikVolumeInfo> zenviVikVolumeInfos = new ArrayList<>();
            for (VolumeInfo info: volumeInfos) {
                zenviVikVolumeInfos.add(new VolumeInfoWrapper8(info));
            }

            return zenviVikVolumeInfos;
        }
        return null;
    }

    @Override
    public boolean format(String volumeId) {
        storageManager.format(volumeId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }

    @Override
    public boolean partitionPublic(String diskId) {
        storageManager.partitionPublic(diskId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }
}
