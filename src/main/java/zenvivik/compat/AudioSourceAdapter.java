/*
 * Wraps an AudioData object in a public final field so it can be passed as an h.
 */
package zenvivik.compat;

public final class AudioSourceAdapter implements com.tencent.karaoke.recordsdk.media.h {
    public final com.lordaren.ktv.audio.model.AudioData source;

    public AudioSourceAdapter(com.lordaren.ktv.audio.model.AudioData shadowSource) {
        this.source = shadowSource;
    }
}
