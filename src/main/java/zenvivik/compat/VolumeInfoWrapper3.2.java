package zenvivik.compat;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;

import java.io.File;

/**
 * Exposes a platform VolumeInfo through IZenviVikVolumeInfo on this platform. Nearly every method
 * forwards straight to the wrapped volume.
 */
@Platform(versions = "Di5.0_5.0UI")
public class VolumeInfoWrapper3 implements IZenviVikVolumeInfo {

    public VolumeInfo volumeInfo;

    public VolumeInfo getVolumeInfo() {
        return volumeInfo;
    }

    public VolumeInfoWrapper3(VolumeInfo volumeInfo) {
        // Null is rejected only when isNotSelfCheckInnerTest() is true. Otherwise null is stored,
        // and every forwarding method then throws NullPointerException.
        if (volumeInfo == null) {
            if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
                throw new IllegalArgumentException("volumeInfo is null");
            }
        }

        this.volumeInfo = volumeInfo;
    }

    @Override
    public Intent buildBrowseIntent() {
        return volumeInfo.buildBrowseIntent();
    }

    @Override
    public Intent buildBrowseIntentForUser( int userId) {
        return volumeInfo.buildBrowseIntentForUser(userId);
    }

    @Override
    public StorageVolume buildStorageVolume( Context context, int userId, boolean reportUnmounted) {
        return volumeInfo.buildStorageVolume(context, userId, reportUnmounted);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Equality and hashCode both defer to the wrapped VolumeInfo, so two wrappers around equal
        // volumes are equal and hash the same.
        if(object==null||!(object instanceof VolumeInfoWrapper3)){
            return false;
        }

        return volumeInfo.equals(((VolumeInfoWrapper3) object).getVolumeInfo());
    }

    @Override
    public String getDescription() {
        return volumeInfo.getDescription();
    }

    @Override
    public int getDeviceBelongs() {
        // This platform has no device-belongs accessor, so both the getter and the setter always
        // throw.
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @Override
    public IZenviVikDiskInfo getDisk() {
        // Each call builds a new DiskInfoWrapper3, so repeated calls never return the same object.
        return new DiskInfoWrapper3(volumeInfo.getDisk());
    }

    @Override
    public int getDiskFlags() {
        return volumeInfo.getDiskFlags();
    }

    @Override
    public String getDiskId() {
        return volumeInfo.getDiskId();
    }

    @Override
    public String getFsUuid() {
        return volumeInfo.getFsUuid();
    }

    @Override
    public String getId() {
        return volumeInfo.getId();
    }

    @Override
    public File getInternalPath() {
        return volumeInfo.getInternalPath();
    }

    @Override
    public File getInternalPathForUser( int userId) {
        return volumeInfo.getInternalPathForUser(userId);
    }

    @Override
    public int getMountUserId() {
        return volumeInfo.getMountUserId();
    }

    @Override
    public String getNormalizedFsUuid() {
        return volumeInfo.getNormalizedFsUuid();
    }

    @Override
    public File getPath() {
        return volumeInfo.getPath();
    }

    @Override
    public File getPathForUser( int userId) {
        return volumeInfo.getPathForUser(userId);
    }

    @Override
    public int getState() {
        return volumeInfo.getState();
    }

    @Override
    public int getStateDescription() {
        return volumeInfo.getStateDescription();
    }

    @Override
    public int getType() {
        return volumeInfo.getType();
    }

    @Override
    public int hashCode() {
        return volumeInfo.hashCode();
    }

    @Override
    public boolean isMountedReadable() {
        return volumeInfo.isMountedReadable();
    }

    @Override
    public boolean isMountedWritable() {
        return volumeInfo.isMountedWritable();
    }

    @Override
    public boolean isPrimary() {
        return volumeInfo.isPrimary();
    }

    @Override
    public boolean isPrimaryEmulatedForUser( int userId) {
        return volumeInfo.isPrimaryEmulatedForUser(userId);
    }

    @Override
    public boolean isPrimaryPhysical() {
        return volumeInfo.isPrimaryPhysical();
    }

    @Override
    public boolean isVisible() {
        return volumeInfo.isVisible();
    }

    @Override
    public boolean isVisibleForRead( int userId) {
        return volumeInfo.isVisibleForRead(userId);
    }

    @Override
    public boolean isVisibleForUser( int userId) {
        return volumeInfo.isVisibleForUser(userId);
    }

    @Override
    public boolean isVisibleForWrite( int userId) {
        return volumeInfo.isVisibleForWrite(userId);
    }

    @Override
    public void setDeviceBelongs( int deviceBelongs) {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }

    @NonNull
    @Override
    public String toString() {
        // This uses Object's default text, not the wrapped volume's description.
        return super.toString();
    }
}
