package com.tvos.common.exception;

/**
 * Stand-in for the TV OS SDK's checked exception, which no served package provides: TvManager
 * throws it when the TV hardware cannot be reached.
 */
public class TvCommonException extends Exception {
    public TvCommonException(String message) {
        super(message);
    }
}
