/*
 * Adapts a platform VolumeInfo to IZenviVikVolumeInfo for the version in @Platform. Most methods
 * forward to the wrapped object with the same arguments. getDisk wraps the result in
 * DiskInfoAdapterDi40. The three members for device ownership and per-user primary emulation throw
 * UnsupportedTargetPlatformException. Equality and hash code follow the wrapped VolumeInfo, so
 * wrappers around equal volumes compare equal.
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

@Platform(versions = "Di4.0_3.5UI")
public class VolumeInfoWrapper2 implements IZenviVikVolumeInfo {

    /**
     * Set once in the constructor; if it is null, every forwarding method throws
     * NullPointerException.
     */
    public VolumeInfo volumeInfo;

    public VolumeInfo getVolumeInfo() {
        return volumeInfo;
    }

    public VolumeInfoWrapper2(VolumeInfo volumeInfo){

        // Null is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true;
        // otherwise a null volume is accepted and stored.
        if(volumeInfo==null&& ZenviVikPlatformImpl.isNotSelfCheckInnerTest())
            throw new IllegalArgumentException("volumeInfo is null");

        this.volumeInfo=volumeInfo;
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
        return volumeInfo.buildStorageVolume(context,userId,reportUnmounted);
    }

    @Override
    public boolean equals(@Nullable Object obj) {

        // Only VolumeInfoWrapper2 instances and their subclasses can pass this check.
        if(obj==null||!(obj instanceof VolumeInfoWrapper2))
            return false;

        VolumeInfoWrapper2 volumeInfoWrapper= (VolumeInfoWrapper2)obj;

        // Delegates to VolumeInfo.equals on the two wrapped volumes, so a null wrapped volume on
        // this side throws NullPointerException.
        return volumeInfo.equals(volumeInfoWrapper.getVolumeInfo());
    }

    @Override
    public String getDescription() {
        return volumeInfo.getDescription();
    }

    @Override
    public int getDeviceBelongs() {
        // Device ownership is not offered on this platform, so the getter and setter both throw
        // instead of returning or ignoring a value.
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @Override
    public IZenviVikDiskInfo getDisk() {
        // Each call returns a new adapter object, so two calls give different references for the
        // same disk.
        return new DiskInfoAdapterDi40(volumeInfo.getDisk());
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
        // Consistent with equals: equal wrapped volumes give equal hash codes.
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
        // Throws instead of falling back to isPrimary or isPrimaryPhysical.
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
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
        throw new UnsupportedTargetPlatformException("Di4.0 不存在此接口！");
    }

    @NonNull
    @Override
    public String toString() {
        // Uses Object.toString, so the text shows this class name and identity hash, not volume
        // details.
        return super.toString();
    }
}
