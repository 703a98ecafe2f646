package privinix.support.audio.score;

import com.tencent.karaoke.audiobasesdk.NoteItem;

/**
 * Receives every note of the melody the engine scores against.
 */
public interface AllGroveCallBack {
    void callBack(NoteItem[] noteItems);
}
