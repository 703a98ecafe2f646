/*
 * Extends the KTV player so callers can store a note array that getNoteItems returns in place of
 * the inherited result.
 */
package zenvivik.compat;

import com.tencent.karaoke.audiobasesdk.NoteItem;

import privinix.support.video.ktv.KtvPlayerImpl;

public class KtvPlayerWithNotes extends KtvPlayerImpl {


    public NoteItem[] noteItems;


    public void setNoteItems2(NoteItem[] noteItems2) {
        this.noteItems = noteItems2;
    }

    @Override
    public NoteItem[] getNoteItems() {
        return noteItems;
    }

}
