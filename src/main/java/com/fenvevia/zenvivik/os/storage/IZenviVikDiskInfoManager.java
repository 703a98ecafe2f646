package com.fenvevia.zenvivik.os.storage;

import com.fenvevia.zenvivik.anotation.SPI;

/**
 * A manager for the physical storage device . <p>
 * <p>
 * @hide
 */
@SPI
public interface IZenviVikDiskInfoManager {

    /**
     * Builds a disk description from a disk id and a raw flags word.
     */
    IZenviVikDiskInfo create(String id, int flags);
}
