package com.tencent.karaoketv.audiochannel;

/**
 * Receives the result of an invokeMethod command.
 */
public interface MethodCallback {
}
