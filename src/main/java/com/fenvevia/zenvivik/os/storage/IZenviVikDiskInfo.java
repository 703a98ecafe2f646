package com.fenvevia.zenvivik.os.storage;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Information about a physical disk which may contain volumes.
 *
 * @hide
 */
@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikDiskInfo {
    /**
     * Identifies the disk. IZenviVikVolumeInfo.getDiskId() reports it for a hosted volume, and
     * IZenviVikStorageManager.partitionPublic() takes it as diskId. getFlags() and isStubVisible()
     * can throw UnsupportedTargetPlatformException, so callers must handle that.
     */
    String getId();

    /** Get user-facing description of this disk. */
    String getDescription ();

    /** Get short user-facing description of this disk. */
    String getShortDescription ();

    /** Flag indicating that disk is adoptable */
    boolean isAdoptable ();

    /** Flag indicating that disk is SD card */
    boolean isSd ();

    /** Flag indicating that disk is USB */
    boolean isUsb ();

    /**
     * Flag indicating this disk is DEFAULT_PRIMARY
     */
    boolean isDefaultPrimary ();

    /**
     * Raw flags of this disk; throws where the target platform has no flags.
     */
    int getFlags () throws UnsupportedTargetPlatformException ;

    /**
     * Flag indicating that disk should be visible as an internal storage,
     * even though the underlying storage is considered removable.
     */
    boolean isStubVisible () throws UnsupportedTargetPlatformException;
}
