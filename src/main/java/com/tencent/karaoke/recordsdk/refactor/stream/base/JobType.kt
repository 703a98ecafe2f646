package com.tencent.karaoke.recordsdk.refactor.stream.base

/**
 * What a stream job does with its buffer.
 */
enum class JobType {
    READ
}
