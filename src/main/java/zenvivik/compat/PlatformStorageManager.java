/*
 * Implements IZenviVikStorageManager on top of the Android StorageManager system service for one
 * platform version. format and partitionPublic forward the given id and report true once the call
 * returns. getVolumes copies the platform's volume list, wrapping each VolumeInfo in a
 * VolumeInfoWrapper.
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

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class PlatformStorageManager implements IZenviVikStorageManager {

    public final StorageManager storageManager;

    public PlatformStorageManager(Context context){
        storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    @Override
    public boolean format(String volId) {
        storageManager.format(volId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }

    @Override
    public List<IZenviVikVolumeInfo> getVolumes() {
        // A null list from the service is passed on as null, not as an empty list. Otherwise the
        // result keeps the service's order and size.
        List<VolumeInfo> list = (List<VolumeInfo>) storageManager.getVolumes();
        if (list == null)
            return null;
        ArrayList<IZenviVikVolumeInfo> volumeInfoList = new ArrayList<>(list.size());
        for (VolumeInfo info : list) {
            volumeInfoList.add(new VolumeInfoWrapper(info));
        }
        return volumeInfoList;
    }

    @Override
    public boolean partitionPublic(String diskId) {
        storageManager.partitionPublic(diskId);
        // The framework reports a failure by throwing rather than by returning false.
        return true;
    }

}
