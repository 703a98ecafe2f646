package com.fenvevia.zenvivik.os.storage;

import com.fenvevia.zenvivik.anotation.SPI;

/**
 * A manager for the logical storage volume .
 * <p/>
 * @hide
 */
@SPI
public interface IZenviVikVolumeInfoManager {

    /**
     * Builds a volume description from an existing one.
     */
    IZenviVikVolumeInfo create(IZenviVikVolumeInfo info);

    /**
     * type is in the same form getType() returns. disk is the hosting disk that getDisk() will
     * report.
     */
    IZenviVikVolumeInfo create(String id, int type,
                             IZenviVikDiskInfo disk, String partGuid);

}
