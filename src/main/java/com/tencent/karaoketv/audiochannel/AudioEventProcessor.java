package com.tencent.karaoketv.audiochannel;

public interface AudioEventProcessor {
    /**
     * @return true when the event is consumed and no later processor should see it
     */
    boolean onAudioEvent(AudioChannelEvent event);
}
