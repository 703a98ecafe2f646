package zenvivik.compat;

/**
 * Stores the given source unchanged and declares no other members.
 */
public final class AudioSourceAdapter implements com.tencent.karaoke.recordsdk.media.h {
    public final com.lordaren.ktv.audio.mobile.source.b.c source;

    public AudioSourceAdapter(com.lordaren.ktv.audio.mobile.source.b.c shadowSource) {
        this.source = shadowSource;
    }
}
