/*
 * Wraps one framework volume record and passes each interface call straight to it. Some methods
 * test the running platform on every call: the device-belongs getter and setter throw on the 5.0
 * version, getDiskFlags forwards only there, and getDisk picks its disk wrapper class by it.
 * equals and hashCode both come from the wrapped record, so wrappers of equal records compare
 * equal and hash alike.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVik;
import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;

import java.io.File;

/**
 * Adapter for the Di5.1_5.0UI platform that forwards each IZenviVikVolumeInfo call to the wrapped
 * platform VolumeInfo.
 * <p>
 * The same holds for Di5.0_5.0UI: where the two platforms differ, the Di5.0 branch comes first.
 */
@Platform(
        isDecoupled = true,
        versions = "Di5.1_5.0UI"
)
public class VolumeInfoWrapper3 implements IZenviVikVolumeInfo {
    /**
     * Public and not final, so it can be replaced after construction; every forwarding method
     * reads it at call time.
     */
    public VolumeInfo volumeInfo;

    public VolumeInfoWrapper3(VolumeInfo volumeInfo) {
        // A null record is accepted when isNotSelfCheckInnerTest returns false; most forwarding
        // calls on such a wrapper then throw NullPointerException.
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
    public boolean equals(@Nullable Object other) {
        // Only another VolumeInfoWrapper3 can be equal; a different IZenviVikVolumeInfo
        // implementation around the same record is not.
        return other != null && other instanceof VolumeInfoWrapper3 && volumeInfo.equals(((VolumeInfoWrapper3) other).getVolumeInfo());
    }

    @Override
    public String getDescription() {
        return volumeInfo.getDescription();
    }

    @Override
    public int getDeviceBelongs() {
        // On 5.0 the exception is thrown before the wrapped record is touched.
        if (ZenviVikPlatformImpl.isPlatform(ZenviVik.VERSION_NAME_5_0)) {
            throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
        }
        return volumeInfo.getDeviceBelongs();
    }

    @Override
    public IZenviVikDiskInfo getDisk() {
        if (ZenviVikPlatformImpl.isPlatform(ZenviVik.VERSION_NAME_5_0)) {
            // A new disk wrapper is built on every call: DiskInfoWrapper3 on 5.0, DiskInfoWrapper2
            // on any other platform.
            return new DiskInfoWrapper3(volumeInfo.getDisk());
        }
        return new DiskInfoWrapper2(volumeInfo.getDisk());
    }

    @Override
    public int getDiskFlags() {
        // The reverse of the device-belongs methods: 5.0 forwards the call and every other
        // platform throws.
        if (ZenviVikPlatformImpl.isPlatform(ZenviVik.VERSION_NAME_5_0)) {
            return volumeInfo.getDiskFlags();
        }
        throw new UnsupportedTargetPlatformException("5.1 has removed DiskInfo.getDiskFlags method!");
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
        // Hashes the same record that equals compares, which keeps the two consistent.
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
        // Same 5.0 check as getDeviceBelongs, so the setter and getter fail or work together.
        if (ZenviVikPlatformImpl.isPlatform(ZenviVik.VERSION_NAME_5_0)) {
            throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
        }
        volumeInfo.setDeviceBelongs(deviceBelongs);
    }

    @NonNull
    @Override
    public String toString() {
        // Object's form is used, but it calls the overridden hashCode, so the text is this class
        // name plus the wrapped record's hash in hex.
        return super.toString();
    }

}
