/*
 * Adapts a platform VolumeInfo to IZenviVikVolumeInfo by forwarding most queries to the wrapped
 * object. The disk is wrapped in a DiskInfoAdapter. The device-belongs getter and setter and the
 * per-user primary-emulated call throw UnsupportedTargetPlatformException. Equality and hashing
 * follow the wrapped VolumeInfo, so wrappers around equal volumes are equal and share a hash code.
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

/**
 * Platform: ZenviVik 3.0
 *
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class VolumeInfoWrapper8 implements IZenviVikVolumeInfo {

    // Public and non-final; replacing it changes what every delegating method reads, including
    // equals and hashCode.
    public VolumeInfo volumeInfo;

    public VolumeInfoWrapper8(VolumeInfo volumeInfo) {
        // Null is rejected only when isNotSelfCheckInnerTest returns true. Otherwise the wrapper
        // accepts null, and each method that delegates to volumeInfo then throws
        // NullPointerException when called.
        if (volumeInfo == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("volumeInfo is null");
        }
        this.volumeInfo = volumeInfo;
    }

    public VolumeInfo getVolumeInfo() {
        return volumeInfo;
    }

    /**
     * Return an {@link android.content.Intent} to help browse this volume.
     */
    @Override
    public Intent buildBrowseIntent() {
        return volumeInfo.buildBrowseIntent();
    }


    /**
     * Return an {@link android.content.Intent} to help browse this volume.
     */
    @Override
    public Intent buildBrowseIntentForUser(int userId) {
        return volumeInfo.buildBrowseIntentForUser(userId);
    }


    /**
     * Builds and returns a {@link android.os.storage.StorageVolume} describing this
     * {@link android.os.storage.VolumeInfo} for a specific user.
     */
    @Override
    public StorageVolume buildStorageVolume(Context context, int userId, boolean reportUnmounted) {
        return volumeInfo.buildStorageVolume(context, userId, reportUnmounted);
    }

    /**
     * Equal when the other wrapper holds an equal {@link VolumeInfo}.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // Only another VolumeInfoWrapper8 can be equal, compared through this wrapper's
        // VolumeInfo.equals; another IZenviVikVolumeInfo class around the same volume is never
        // equal.
        if (obj != null && obj instanceof VolumeInfoWrapper8) {
            return volumeInfo.equals(((VolumeInfoWrapper8) obj).getVolumeInfo());
        }
        return false;
    }

    @Override
    public String getDescription() {
        return volumeInfo.getDescription();
    }

    /**
     * 当前版本不存在此接口
     */
    @Override
    public int getDeviceBelongs() {
        // Always throws on this platform; no value is ever returned.
        throw new UnsupportedTargetPlatformException("Di3.0 \u4e0d\u5b58\u5728\u6b64\u63a5\u53e3\uff01");
    }

    @Override
    public IZenviVikDiskInfo getDisk() {
        // A new adapter is built on each call, so repeated calls do not return the same object.
        return new DiskInfoAdapter(volumeInfo.getDisk());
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
        // Consistent with equals, which also compares the wrapped VolumeInfo.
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

    /**
     * 当前版本不存在此接口
     */
    @Override
    public boolean isPrimaryEmulatedForUser(int userId) {
        // Always throws on this platform, whatever the userId.
        throw new UnsupportedTargetPlatformException("Di3.0 \u4e0d\u5b58\u5728\u6b64\u63a5\u53e3\uff01");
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

    /**
     * 当前版本不存在此接口
     */
    @Override
    public void setDeviceBelongs(int deviceBelongs) {
        // Always throws; the value is not stored anywhere.
        throw new UnsupportedTargetPlatformException("Di3.0 \u4e0d\u5b58\u5728\u6b64\u63a5\u53e3\uff01");
    }

    @NonNull
    @Override
    public String toString() {
        // Uses Object's default class-and-hash form, not any text from the wrapped volume.
        return super.toString();
    }
}
