/*
 * Exposes storage volume operations for the FSE platform versions in its Platform annotation by
 * delegating to the StorageManager fetched once from the context. getVolumes wraps each framework
 * volume in a ZenviVikVolumeInfoAdapter2, while format and partitionPublic pass their id straight
 * through.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikStorageManager;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;

import java.util.ArrayList;
import java.util.List;

@Platform(
        versions = {
                "FSE_RUI",
                "FSE_5.0UI",
                "FSE5.1_5.0UI"
        }
)
@Singleton(singleton = true)
public class ZenviVikStorageManagerImpl implements IZenviVikStorageManager {

    public final StorageManager storageManager;

    public ZenviVikStorageManagerImpl(Context context) {
        storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    @Override
    public boolean format(String volId) throws UnsupportedTargetPlatformException {
        storageManager.format(volId);
        // True means only that the framework call returned; any failure surfaces as its exception.
        return true;
    }

    @Override
    public List<IZenviVikVolumeInfo> getVolumes() throws UnsupportedTargetPlatformException {
        List<VolumeInfo> volumes = storageManager.getVolumes();
        // A null framework list stays null rather than becoming an empty list.
        if (volumes == null) {
            return null;
        }
        List<IZenviVikVolumeInfo> zenvivikVolumes = new ArrayList<>();
        for (VolumeInfo volume : volumes) {
            // Keeps the framework order and builds fresh adapters on every call.
            zenvivikVolumes.add(new ZenviVikVolumeInfoAdapter2(volume));
        }
        return zenvivikVolumes;
    }

    @Override
    public boolean partitionPublic(String diskId) throws UnsupportedTargetPlatformException {
        storageManager.partitionPublic(diskId);
        return true;
    }
}
