/*
 * Exposes an android.os.storage.VolumeInfo through IZenviVikVolumeInfo. Almost every method
 * forwards to the wrapped volumeInfo and returns its result unchanged, while getDeviceBelongs,
 * setDeviceBelongs and isPrimaryEmulatedForUser always throw UnsupportedTargetPlatformException.
 * equals, hashCode and toString all derive from the wrapped object, so wrappers around equal
 * VolumeInfo values compare as equal.
 */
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

@Platform(versions = "RCS_RUI")
public class VolumeInfoWrapper5 implements IZenviVikVolumeInfo {

    /**
     * Read by every forwarding method at call time, so assigning it later changes what the wrapper
     * reports, including equals and hashCode.
     */
    public VolumeInfo volumeInfo;

    public VolumeInfoWrapper5(VolumeInfo volumeInfo) {
        // Null is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true.
        // A wrapper built with null otherwise throws NullPointerException from each forwarding
        // method, hashCode and toString.
        if (volumeInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("volumeInfo is null");
        }
        this.volumeInfo = volumeInfo;
    }

    public VolumeInfo getVolumeInfo() {
        return volumeInfo;
    }

    @Override
    public Intent buildBrowseIntent() {
        return volumeInfo.buildBrowseIntent();
    }

    @Override
    public Intent buildBrowseIntentForUser(int userId) {
        return volumeInfo.buildBrowseIntentForUser(userId);
    }

    @Override
    public StorageVolume buildStorageVolume(Context context, int userId, boolean NonNull_Removable) {
        return volumeInfo.buildStorageVolume(context, userId, NonNull_Removable);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only another VolumeInfoWrapper5 can match; a raw VolumeInfo never equals a wrapper, even
        // the one it wraps.
        if (obj == null || !(obj instanceof VolumeInfoWrapper5)) {
            return false;
        }
        VolumeInfo this_volume = volumeInfo;
        VolumeInfo that_volume = ((VolumeInfoWrapper5) obj).getVolumeInfo();
        // Comparison is whatever VolumeInfo.equals defines. hashCode forwards to the same object,
        // so the two stay paired.
        return this_volume.equals(that_volume);
    }

    @Override
    public String getDescription() {
        return volumeInfo.getDescription();
    }

    @Override
    public int getDeviceBelongs() {
        // Together with setDeviceBelongs, this means the belongs value can be neither read nor
        // written through this wrapper.
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @Override
    public IZenviVikDiskInfo getDisk() {
        // Builds a new ZenviVikDiskInfo on every call, so repeated calls never return the same
        // instance.
        return new ZenviVikDiskInfo(volumeInfo.getDisk());
    }

    @Override
    public int getDiskFlags() throws UnsupportedTargetPlatformException {
        // Declares UnsupportedTargetPlatformException but only forwards; any failure comes from
        // VolumeInfo.getDiskFlags.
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
    public File getInternalPathForUser(int userId) {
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
    public File getPathForUser(int userId) {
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
    public boolean isPrimaryEmulatedForUser(int userId) {
        // Throws for every userId, while isPrimary and isPrimaryPhysical still forward.
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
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
    public boolean isVisibleForRead(int userId) {
        return volumeInfo.isVisibleForRead(userId);
    }

    @Override
    public boolean isVisibleForUser(int userId) {
        return volumeInfo.isVisibleForUser(userId);
    }

    @Override
    public boolean isVisibleForWrite(int userId) {
        return volumeInfo.isVisibleForWrite(userId);
    }

    @Override
    public void setDeviceBelongs(int belongs) {
        throw new UnsupportedTargetPlatformException("RCS 不存在此接口！");
    }

    @NonNull
    @Override
    public String toString() {
        // Object.toString prints the class name and the hex of hashCode(), which here is the
        // wrapped volume's hash, so equal wrappers print alike.
        return super.toString();
    }
}
