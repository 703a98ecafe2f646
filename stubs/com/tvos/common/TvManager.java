package com.tvos.common;

import com.tvos.common.exception.TvCommonException;

/**
 * Stand-in for the TV OS SDK's TV manager, which no served package provides. This is no TV: there
 * is no SPI flash to read, so a read throws TvCommonException, as the SDK does when the flash
 * cannot be reached.
 */
public class TvManager {
    private TvManager() {
    }

    public static short[] readFromSpiFlashByBank(int bank, int length) throws TvCommonException {
        throw new TvCommonException("no TV SPI flash on this device");
    }
}
