/*
 * Adapts a platform VolumeInfo to the IZenviVikVolumeInfo interface for Di5.1_5.0UI by forwarding
 * each call to the wrapped object. The constructor stores that VolumeInfo, and every other method
 * reads it through the volumeInfo field. getDisk is the one method that converts its result,
 * wrapping the disk in DiskInfoWrapper. setDeviceBelongs is the one method that writes through to
 * the volume. equals and hashCode both defer to the wrapped VolumeInfo, so wrappers compare by the
 * volume they hold.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;

import java.io.File;

/** 兼容适配层：VolumeInfo */
@Platform(versions = "Di5.1_5.0UI")
public class VolumeInfoWrapper4 implements IZenviVikVolumeInfo {

    /** VolumeInfo 对象 */
    public VolumeInfo volumeInfo;

    /** 构造函数 */
    public VolumeInfoWrapper4(VolumeInfo volumeInfo) {
        // A null VolumeInfo is rejected only when isNotSelfCheckInnerTest returns true. Otherwise
        // null is stored, and any forwarding method, including equals and hashCode, would then
        // throw NullPointerException.
        if (volumeInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("volumeInfo is null");
        }
        this.volumeInfo = volumeInfo;
    }

    /** 获取 VolumeInfo 对象 */
    public VolumeInfo getVolumeInfo() {
        // Returns the wrapped object itself, and equals uses it to reach the other wrapper's
        // volume.
        return this.volumeInfo;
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
    public StorageVolume buildStorageVolume(Context context, int userId, boolean reportUnmounted) {
        return volumeInfo.buildStorageVolume(context, userId, reportUnmounted);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only another VolumeInfoWrapper4 can be equal, so a bare VolumeInfo holding the same
        // volume compares unequal.
        if (o == null || !(o instanceof VolumeInfoWrapper4)) return false;
        return volumeInfo.equals(((VolumeInfoWrapper4) o).getVolumeInfo());
    }

    @Override
    public String getDescription() {
        return volumeInfo.getDescription();
    }

    @Override
    public int getDeviceBelongs() {
        return volumeInfo.getDeviceBelongs();
    }

    @Override
    public IZenviVikDiskInfo getDisk() {
        // Builds a new DiskInfoWrapper on every call, and a null result from getDisk is passed to
        // that wrapper rather than returned as null.
        return new DiskInfoWrapper(volumeInfo.getDisk());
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
        // Delegates like equals does, so any two wrappers that are equal also share a hash code.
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
    public void setDeviceBelongs(int deviceBelongs) {
        volumeInfo.setDeviceBelongs(deviceBelongs);
    }

    @NonNull
    @Override
    public String toString() {
        // Object's toString prints the class name and the hex of hashCode. Because hashCode is
        // overridden, the output shows the wrapped volume's hash, not its description.
        return super.toString();
    }

}
