/*
 * Implements IZenviVikStorageManager over the Android StorageManager service for a second platform
 * version. It differs from PlatformStorageManager only in wrapping each volume in
 * VolumeInfoWrapper5. format and partitionPublic forward the id and report true once the service
 * call returns.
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

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class PlatformStorageManagerRcs implements IZenviVikStorageManager {

    public final StorageManager storageManager;

    public PlatformStorageManagerRcs(Context context){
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
        // A null volume list is passed on as null. Otherwise each entry is wrapped in order,
        // giving a list of the same size.
        List<VolumeInfo> list = (List<VolumeInfo>) storageManager.getVolumes();
        if (list == null)
            return null;
        ArrayList<IZenviVikVolumeInfo> volumeInfoList = new ArrayList<>(list.size());
        for (VolumeInfo info : list) {
            volumeInfoList.add(new VolumeInfoWrapper5(info));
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
