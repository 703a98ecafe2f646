package com.tencent.karaoke.download.constant;

/**
 * Kinds of song resources; value 1 marks a video, 2 an audio resource.
 */
public enum ResourceType {
    ACC(2),
    ORI(2),
    MV(1),
    VIDEO(1),
    GLOBAL_AUDIO(2),
    BACKUP_MV(1);

    public final int value;

    ResourceType(int value) {
        this.value = value;
    }
}
