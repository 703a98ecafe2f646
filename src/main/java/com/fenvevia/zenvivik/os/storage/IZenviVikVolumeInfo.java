package com.fenvevia.zenvivik.os.storage;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageVolume;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.io.File;

/**
 * Information about a storage volume that may be mounted.
 *
 * @hide
 */
@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikVolumeInfo {

    /** Current state of this volume. */
    int getState ();

    /** Resource id describing the current state of this volume. */
    int getStateDescription ();

    /** Type of this storage volume. */
    int getType ();


    /** Which device this volume belongs to. */
    int getDeviceBelongs ();

    /** @see #getDeviceBelongs() */
    void setDeviceBelongs (int belongTo);

    /** Normalized description of this volume that can be presented to users. */
    String getDescription ();

    /** Return the disk that this volume is hosted on. */
    IZenviVikDiskInfo getDisk ();

    /** Return the id of the disk that this volume is hosted on. */
    String getDiskId ();

    /** Flags of the disk that this volume is hosted on. */
    int getDiskFlags () throws UnsupportedTargetPlatformException;

    /**
     * Storage volume ID which is unique.
     */
    String getId ();
     /**
      * The user this volume is mounted for. The per-user getters take a userId in the same form,
      * so compare against this value rather than assuming the current user.
      */
     int getMountUserId ();

    /** Fs UUID of this volume. */
     String getFsUuid ();
     /**
      * Normalized form of getFsUuid(). When comparing UUIDs, use this form on both sides; a raw
      * value and a normalized value for the same volume need not be equal strings.
      */
     String getNormalizedFsUuid ();

    /**
     * Return mounted path of this volume, or {@code null} if not mounted.
     */
    File getPath ();

    /**
     * Return mounted path of this volume for given user, or {@code null} if
     * not mounted.
     *
     * @param userId The user to return a mounted path for
     */
    File getPathForUser (int userId) ;

    /**
     * Return the underlying internal path for an emulated volume, or
     * {@code null} if this volume is not emulated.
     */
    File getInternalPath ();

    /**
     * Return the underlying internal path for an emulated volume for given
     * user, or {@code null} if this volume is not emulated.
     */
    File getInternalPathForUser (int userId);

    /**
     * Return if volume is mounted.
     */
    boolean isMountedReadable ();
    /**
     * Checked on its own. A volume that reports isMountedReadable() is not thereby writable, so
     * test this before any write to getPath(). getPath() can still return null when the volume is
     * not mounted, whatever these flags say.
     */
    boolean isMountedWritable () ;

    /**
     * Flag indicating that this volume is the primary storage.
     */
    boolean isPrimary ();

    /**
     * Flag indicating that this volume is the primary storage and is physical.
     */
    boolean isPrimaryPhysical ();

    /**
     * Flag indicating whether the given user's primary storage is emulated.
     */
    boolean isPrimaryEmulatedForUser (int userId);

    /**
     * Flag indicating that media on this device is available to the current
     * device.
     *
     * @see #isVisibleForRead(int)
     * @see #isVisibleForWrite(int)
     */
    boolean isVisible ();

    /**
     * Flag indicating that this volume is available to the given user.
     *
     * @see #isVisibleForRead(int)
     * @see #isVisibleForWrite(int)
     */
    boolean isVisibleForUser (int userId);

    /**
     * Flag indicating that this volume is visible for reading for the given user.
     *
     * @param userId The user to check for visibility for
     */
    boolean isVisibleForRead (int userId) ;

    /**
     * Flag indicating that this volume is visible for writing for the given user.
     *
     * @param userId The user to check for visibility for
     */
    boolean isVisibleForWrite (int userId);

    /**
     * Build an intent to browse the contents of this volume.
     */
    Intent buildBrowseIntent ();

    /**
     * Build an intent to browse the contents of this volume for a specific
     * user.
     */
    Intent buildBrowseIntentForUser (int userId);

    /**
     * Build a StorageVolume instance for this volume which can be passed to an
     * activity through an intent extra.
     *
     * @param context the context
     * @param userId the userId of user to which the volume should be presented
     * @param reportUnmounted if true the volume state is reported as unmounted
     */
    StorageVolume buildStorageVolume (Context context, int userId, boolean reportUnmounted);

}
