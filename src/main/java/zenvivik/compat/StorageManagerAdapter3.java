/*
 * Adapter over the system StorageManager, fetched once from the context. format and
 * partitionPublic forward their call and report true, and getVolumes rewraps each platform
 * VolumeInfo in a VolumeInfoWrapper3.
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

@Platform(versions = "Di5.1_5.0UI",isDecoupled = true)
@Singleton(singleton = true)
public class StorageManagerAdapter3 implements IZenviVikStorageManager {

    public final StorageManager storageManager;

    public StorageManagerAdapter3(Context context) {
        storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    @Override
    public boolean format(String volumeId) {
        storageManager.format(volumeId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }

    @Override
    public List<IZenviVikVolumeInfo> getVolumes() {
        List<VolumeInfo> list = storageManager.getVolumes();
        // Stays null when the platform returns null, so callers get null rather than an empty list
        // and must check for it. An empty platform list yields an empty list.
        ArrayList<IZenviVikVolumeInfo> retList = null;
        if (list != null) {
            retList = new ArrayList<>();
            for (VolumeInfo info : list) {
                // One wrapper per entry, in the platform's order.
                retList.add(new VolumeInfoWrapper3(info));
            }
        }
        return retList;
    }

    @Override
    public boolean partitionPublic(String diskId) {
        storageManager.partitionPublic(diskId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }
}
