/*
 * Adapts a platform VolumeInfo to IZenviVikVolumeInfo for DiR, forwarding nearly every query
 * straight to the wrapped object. Equality and hash code follow the wrapped VolumeInfo, so two
 * wrappers around equal volumes compare equal. Three methods throw
 * UnsupportedTargetPlatformException instead of delegating: getDeviceBelongs, setDeviceBelongs and
 * isPrimaryEmulatedForUser. getDisk wraps the volume's disk in a DiskInfoAdapterRui.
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
 * DiR implementation of IZenviVikVolumeInfo, built like VolumeInfoWrapper6.
 */
@Platform(versions = {"DiR_RUI"})
public class VolumeInfoWrapper implements IZenviVikVolumeInfo {
    // The field is public and not final, so code outside the class can replace the volume. equals
    // and hashCode read it afresh on every call.
    public VolumeInfo volumeInfo;

    public VolumeInfoWrapper(VolumeInfo volumeInfo) {
        // Null is rejected only when isNotSelfCheckInnerTest returns true. Otherwise null is
        // stored, and every delegating method below would then throw NullPointerException.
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
    public StorageVolume buildStorageVolume(Context context, int userId, boolean reportUnmounted) {
        return volumeInfo.buildStorageVolume(context, userId, reportUnmounted);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean result = false;
        // Only another VolumeInfoWrapper can match. A raw VolumeInfo, or any other
        // IZenviVikVolumeInfo wrapping the same volume, gives false.
        if (obj != null && obj instanceof VolumeInfoWrapper) {
            result = volumeInfo.equals(((VolumeInfoWrapper) obj).getVolumeInfo());
        }
        return result;
    }

    @Override
    public String getDescription() {
        return volumeInfo.getDescription();
    }

    @Override
    public int getDeviceBelongs() {
        // Throws on every call rather than delegating, as do setDeviceBelongs and
        // isPrimaryEmulatedForUser, so DiR callers must catch the exception.
        throw new UnsupportedTargetPlatformException("DiR 不存在此接口！");
    }

    @Override
    public IZenviVikDiskInfo getDisk() {
        // A new adapter is built on each call, so repeated calls return distinct objects. Whatever
        // the volume's getDisk returns, including null, is passed to the adapter.
        return new DiskInfoAdapterRui(volumeInfo.getDisk());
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
        // Delegates to the wrapped volume so that the result stays consistent with equals.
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
        throw new UnsupportedTargetPlatformException("DiR 不存在此接口！");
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
        throw new UnsupportedTargetPlatformException("DiR 不存在此接口！");
    }

    @NonNull
    @Override
    public String toString() {
        // Gives Object's default class-name-and-hex form, not the VolumeInfo's text. Because
        // hashCode is overridden, the hex part is the wrapped volume's hash.
        return super.toString();
    }
}
