/*
 * Every constructor and method here throws RuntimeException("Stub!"), unlike the framework's
 * VolumeInfo, which keeps a volume's id, type, disk, state and paths and answers from them, so any
 * code that loaded this class instead of the framework's would fail on its first construction or
 * call.
 */
package android.os.storage;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Compile-time stand-in for the car framework's VolumeInfo: the members the platform layer calls,
 * among them the car's additions (the disk's flags, the device a volume belongs to) that
 * android-all's class lacks. Under Robolectric the framework's own android.os.storage.VolumeInfo
 * is loaded in its place, so only its own members run there; the car's fail with
 * NoSuchMethodError. The bodies here never run.
 */
public class VolumeInfo {
    public VolumeInfo(String id, int type, DiskInfo disk, String partGuid) {
        throw new RuntimeException("Stub!");
    }

    public VolumeInfo(VolumeInfo info) {
        throw new RuntimeException("Stub!");
    }

    public String getId() {
        throw new RuntimeException("Stub!");
    }

    public DiskInfo getDisk() {
        throw new RuntimeException("Stub!");
    }

    public String getDiskId() {
        throw new RuntimeException("Stub!");
    }

    public int getDiskFlags() {
        throw new RuntimeException("Stub!");
    }

    public int getDeviceBelongs() {
        throw new RuntimeException("Stub!");
    }

    public void setDeviceBelongs(int deviceBelongs) {
        throw new RuntimeException("Stub!");
    }

    public int getType() {
        throw new RuntimeException("Stub!");
    }

    public int getState() {
        throw new RuntimeException("Stub!");
    }

    public int getStateDescription() {
        throw new RuntimeException("Stub!");
    }

    public String getFsUuid() {
        throw new RuntimeException("Stub!");
    }

    public String getNormalizedFsUuid() {
        throw new RuntimeException("Stub!");
    }

    public int getMountUserId() {
        throw new RuntimeException("Stub!");
    }

    public String getDescription() {
        throw new RuntimeException("Stub!");
    }

    public boolean isMountedReadable() {
        throw new RuntimeException("Stub!");
    }

    public boolean isMountedWritable() {
        throw new RuntimeException("Stub!");
    }

    public boolean isPrimary() {
        throw new RuntimeException("Stub!");
    }

    public boolean isPrimaryPhysical() {
        throw new RuntimeException("Stub!");
    }

    public boolean isVisible() {
        throw new RuntimeException("Stub!");
    }

    public boolean isVisibleForUser(int userId) {
        throw new RuntimeException("Stub!");
    }

    public boolean isPrimaryEmulatedForUser(int userId) {
        throw new RuntimeException("Stub!");
    }

    public boolean isVisibleForRead(int userId) {
        throw new RuntimeException("Stub!");
    }

    public boolean isVisibleForWrite(int userId) {
        throw new RuntimeException("Stub!");
    }

    public File getPath() {
        throw new RuntimeException("Stub!");
    }

    public File getInternalPath() {
        throw new RuntimeException("Stub!");
    }

    public File getPathForUser(int userId) {
        throw new RuntimeException("Stub!");
    }

    public File getInternalPathForUser(int userId) {
        throw new RuntimeException("Stub!");
    }

    public StorageVolume buildStorageVolume(Context context, int userId, boolean reportUnmounted) {
        throw new RuntimeException("Stub!");
    }

    public Intent buildBrowseIntent() {
        throw new RuntimeException("Stub!");
    }

    public Intent buildBrowseIntentForUser(int userId) {
        throw new RuntimeException("Stub!");
    }
}
