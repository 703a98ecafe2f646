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
 * Forwards volume operations to the platform StorageManager for Di5.1_5.0UI.
 */
@Singleton(singleton = true)
@Platform(versions = "Di5.1_5.0UI")
public class StorageManagerAdapter implements IZenviVikStorageManager {

    public final StorageManager storageManager;

    public StorageManagerAdapter(Context context) {
        storageManager = ((StorageManager) context.getSystemService("storage"));
    }

    @Override
    public boolean format(String volumeId) {
        storageManager.format(volumeId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }

    /**
     * @return null if storageManager.getVolumes() == null.
     */
    @Override
    public List<IZenviVikVolumeInfo> getVolumes() {
        // A null from the platform is passed through as null, not an empty list. Callers must
        // check for it.
        List<VolumeInfo> ret = storageManager.getVolumes();
        if (ret == null) {
            return null;
        }
        ArrayList<IZenviVikVolumeInfo> list = new ArrayList<>();
        // Each VolumeInfo is wrapped in order, so the list matches the platform's ordering and
        // size.
        for (VolumeInfo v : ret) {
            list.add(new VolumeInfoWrapper4(v));
        }
        return list;
    }

    @Override
    public boolean partitionPublic(String diskId) {
        storageManager.partitionPublic(diskId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }
}
