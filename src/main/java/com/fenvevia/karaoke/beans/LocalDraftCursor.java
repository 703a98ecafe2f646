/*
 * Writes a LocalDraft to the store as six chained native collect calls, because each call has a
 * fixed number of string, byte-array and numeric slots. The first call carries PUT_FLAG_FIRST, the
 * middle ones carry flag 0 and id 0, and the last carries PUT_FLAG_COMPLETE with the entity's id
 * and returns the stored id. Strings and byte arrays go in with property id 0 when null, so the
 * store skips them. Numbers and booleans are always written, booleans as 1 or 0. Adding a field
 * means giving it a slot in one of these calls and a cached id here.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LocalDraftCursor extends Cursor<LocalDraft> {

    /**
     * Shared with LocalDraft_, it reads the id through the entity's getter.
     */
    private static final LocalDraft_.LocalDraftIdGetter ID_GETTER = LocalDraft_.__ID_GETTER;
    /**
     * Property ids are looked up once at class load so that put does not read the metadata on
     * every call.
     */
    private static final int __ID_song_id = LocalDraft_.song_id.id;
    private static final int __ID_song_name = LocalDraft_.song_name.id;
    private static final int __ID_mmid = LocalDraft_.mmid.id;
    private static final int __ID_song_type = LocalDraft_.song_type.id;
    private static final int __ID_publish_type = LocalDraft_.publish_type.id;
    private static final int __ID_share_type = LocalDraft_.share_type.id;
    private static final int __ID_score = LocalDraft_.score.id;
    private static final int __ID_score_rank = LocalDraft_.score_rank.id;
    private static final int __ID_content = LocalDraft_.content.id;
    private static final int __ID_cover = LocalDraft_.cover.id;
    private static final int __ID_file_name = LocalDraft_.file_name.id;
    private static final int __ID_file_sha = LocalDraft_.file_sha.id;
    private static final int __ID_file_size = LocalDraft_.file_size.id;
    private static final int __ID_is_segment = LocalDraft_.is_segment.id;
    private static final int __ID_segment_start = LocalDraft_.segment_start.id;
    private static final int __ID_segment_end = LocalDraft_.segment_end.id;
    private static final int __ID_sentence_count = LocalDraft_.sentence_count.id;
    private static final int __ID_accPath = LocalDraft_.accPath.id;
    private static final int __ID_micPath = LocalDraft_.micPath.id;
    private static final int __ID_qrcBytes = LocalDraft_.qrcBytes.id;
    private static final int __ID_lrcBytes = LocalDraft_.lrcBytes.id;
    private static final int __ID_singerName = LocalDraft_.singerName.id;
    private static final int __ID_albumImage = LocalDraft_.albumImage.id;
    private static final int __ID_isVipSong = LocalDraft_.isVipSong.id;
    private static final int __ID_noteBytes = LocalDraft_.noteBytes.id;
    private static final int __ID_originalMultiScoreContent = LocalDraft_.originalMultiScoreContent.id;
    private static final int __ID_checked = LocalDraft_.checked.id;
    private static final int __ID_upload_status = LocalDraft_.upload_status.id;
    private static final int __ID_m4aPath = LocalDraft_.m4aPath.id;

    public LocalDraftCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalDraft_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalDraft entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LocalDraft entity) {
        String song_id = entity.getSong_id();
        // Id 0 marks the slot as unused, so a null song_id is left out rather than written.
        int __id1 = song_id != null ? __ID_song_id : 0;
        String song_name = entity.getSong_name();
        int __id2 = song_name != null ? __ID_song_name : 0;
        String mmid = entity.getMmid();
        int __id3 = mmid != null ? __ID_mmid : 0;
        String content = entity.getContent();
        int __id4 = content != null ? __ID_content : 0;
        byte[] qrcBytes = entity.getQrcBytes();
        int __id5 = qrcBytes != null ? __ID_qrcBytes : 0;
        byte[] lrcBytes = entity.getLrcBytes();
        int __id6 = lrcBytes != null ? __ID_lrcBytes : 0;
        byte[] noteBytes = entity.noteBytes;
        int __id7 = noteBytes != null ? __ID_noteBytes : 0;

        // Opens the put with PUT_FLAG_FIRST and carries four strings and the three byte arrays;
        // the key argument stays 0 because only the completing call uses it.
        collect430000(this.cursor, 0, PUT_FLAG_FIRST, __id1, song_id, __id2, song_name, __id3, mmid,
                __id4, content, __id5, qrcBytes, __id6, lrcBytes, __id7, noteBytes);
        String cover = entity.getCover();
        int __id8 = cover != null ? __ID_cover : 0;
        String file_name = entity.getFile_name();
        int __id9 = file_name != null ? __ID_file_name : 0;
        String file_sha = entity.getFile_sha();
        int __id10 = file_sha != null ? __ID_file_sha : 0;
        String accPath = entity.getAccPath();
        int __id11 = accPath != null ? __ID_accPath : 0;

        // Flag 0 continues the same put with four more strings.
        collect400000(this.cursor, 0, 0, __id8, cover, __id9, file_name, __id10, file_sha, __id11,
                accPath);
        String micPath = entity.getMicPath();
        int __id12 = micPath != null ? __ID_micPath : 0;
        String singerName = entity.singerName;
        int __id13 = singerName != null ? __ID_singerName : 0;
        String albumImage = entity.albumImage;
        int __id14 = albumImage != null ? __ID_albumImage : 0;
        String originalMultiScoreContent = entity.originalMultiScoreContent;
        int __id15 = originalMultiScoreContent != null ? __ID_originalMultiScoreContent : 0;

        // The remaining strings, three of them read from public fields.
        collect400000(this.cursor, 0, 0, __id12, micPath, __id13, singerName, __id14, albumImage,
                __id15, originalMultiScoreContent);
        String m4aPath = entity.getM4aPath();
        int __id16 = m4aPath != null ? __ID_m4aPath : 0;

        // Uses one of its three string slots, for m4aPath; the other string slots, the byte-array
        // slot and the trailing float and double pairs get id 0. The three long fields and three
        // int fields are written even when they are zero.
        collect313311(this.cursor, 0, 0, __id16, m4aPath, 0, null, 0, null, 0, null,
                __ID_score, entity.getScore(), __ID_score_rank, entity.getScore_rank(),
                __ID_file_size, entity.getFile_size(), __ID_song_type, entity.getSong_type(),
                __ID_publish_type, entity.getPublish_type(), __ID_share_type, entity.getShare_type(), 0, 0, 0, 0);
        // Writes four int fields into numeric slots, still inside the open put.
        collect004000(this.cursor, 0, 0,
                __ID_segment_start, entity.getSegment_start(),
                __ID_segment_end, entity.getSegment_end(),
                __ID_sentence_count, entity.getSentence_count(),
                __ID_upload_status, entity.getUpload_status());
        // Closes the put with PUT_FLAG_COMPLETE and the entity's id, where 0 means insert;
        // booleans become 1 or 0 and the fourth slot is unused.
        long __insertedId = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_is_segment, entity.isIs_segment() ? 1 : 0,
                __ID_isVipSong, entity.isVipSong ? 1 : 0,
                __ID_checked, entity.isChecked() ? 1 : 0,
                0, 0);
        // Writing the id back makes a later put of the same object update its row instead of
        // inserting a new one.
        entity.setId(__insertedId);
        return __insertedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<LocalDraft> {
        @Override
        public Cursor<LocalDraft> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalDraftCursor(tx, cursor, boxStore);
        }
    }
}
