package com.tencent.karaoke.audiobasesdk.scorer;

/**
 * Stand-in for the audio base SDK's multi-dimension scoring handle (the SDK is native code no JVM
 * package runs); the stand-in scorer does not use it.
 */
public interface IMultiScore {
}
