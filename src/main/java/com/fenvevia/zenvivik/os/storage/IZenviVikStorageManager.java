package com.fenvevia.zenvivik.os.storage;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.List;

/**
 * ZenviVik Storage Manager Interface <p>
 * @hide
 */
@SPI
public interface IZenviVikStorageManager {

    /**
     * Can throw on platforms without volume support, so callers need a path that works without a
     * volume list.
     */
    List<IZenviVikVolumeInfo> getVolumes() throws UnsupportedTargetPlatformException;

    /**
     * volId is an IZenviVikVolumeInfo.getId() value. RemoteException means the request can fail
     * between processes, apart from a false result.
     */
    boolean format(String volId) throws UnsupportedTargetPlatformException, RemoteException;

    /**
     * diskId is an IZenviVikDiskInfo.getId() value, not a volume id.
     */
    boolean partitionPublic(String diskId) throws UnsupportedTargetPlatformException, RemoteException;

}
