package com.tencent.karaoke.audiobasesdk.commom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the audio base SDK's shared pitch processor of the recording (the SDK is native
 * code no JVM package runs). There is no native processor here: it is never enabled, and init
 * only reports that it is done.
 */
public final class RecordPublicProcessorModule {
    public static final RecordPublicProcessorModule INSTANCE = new RecordPublicProcessorModule();

    private RecordPublicProcessorModule() {
    }

    public boolean isEnablePublicPitch() {
        return false;
    }

    public void init(String config, Function0<Unit> onReady) {
        if (onReady != null) {
            onReady.invoke();
        }
    }

    /**
     * Hands the buffer on without pitches: the callback gets null.
     */
    public void processData(byte[] data, int offset, int length, Function1<float[][], Unit> callback) {
        callback.invoke(null);
    }

    public Processor getMPublicPitchProcessor() {
        return null;
    }

    /**
     * The native processor behind the module.
     */
    public interface Processor {
        long getExternalNativeHandleId();
    }
}
