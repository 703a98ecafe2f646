/*
 * Holds one locally saved singing draft as both an ObjectBox entity and a data-binding object:
 * song identity, scores, upload file details, segment bounds, audio file paths, lyric and note
 * bytes, and upload status. LocalDraftCursor persists every field. It reads most fields through
 * getters, but reads singerName, albumImage, isVipSong, noteBytes and originalMultiScoreContent
 * straight from their public fields. Only checked is bindable, and its setter is the only one that
 * notifies listeners; changing any other field leaves bound views as they were until they rebind.
 */
package com.fenvevia.karaoke.beans;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Arrays;

@Entity
public class LocalDraft extends BaseObservable {
    /**
     * Stays 0 until the first put; LocalDraftCursor then writes the assigned id back through
     * setId.
     */
    @Id
    private long id;
    private String song_id;
    private String song_name;
    private String mmid;
    /**
     * song_type, publish_type and share_type are plain ints with no checks here, so any value is
     * stored as given.
     */
    private int song_type;
    private int publish_type;
    private int share_type;
    private long score;
    private long score_rank;
    private String content;
    private String cover;
    private String file_name;
    private String file_sha;
    /**
     * file_size, score and score_rank are longs, written in the same numeric collect call as the
     * three type fields.
     */
    private long file_size;
    /**
     * Stored as 1 or 0, like isVipSong and checked.
     */
    private boolean is_segment;
    /**
     * Segment bounds and sentence_count are written as plain numbers even when is_segment is
     * false.
     */
    private int segment_start;
    private int segment_end;
    private int sentence_count;
    /**
     * accPath, micPath and m4aPath are stored as strings; a null path is left out of the write
     * rather than stored.
     */
    private String accPath;
    private String micPath;

    /**
     * The array getters and setters hand over the same array reference, so any change a caller
     * makes to a returned array also changes this draft.
     */
    private byte[] qrcBytes;
    private byte[] lrcBytes;
    /**
     * LocalDraftCursor reads these public fields directly, so renaming one means changing the
     * cursor too.
     */
    public String singerName;
    public String albumImage;
    public boolean isVipSong;
    public byte[] noteBytes;
    public String originalMultiScoreContent;
    /**
     * LocalDraftCursor writes this like any other field, although toString leaves it out.
     */
    private boolean checked;
    private int upload_status;
    private String m4aPath;

    public byte[] getQrcBytes() {
        return qrcBytes;
    }

    public byte[] getLrcBytes() {
        return lrcBytes;
    }

    public void setQrcBytes(byte[] qrcBytes) {
        this.qrcBytes = qrcBytes;
    }

    public void setLrcBytes(byte[] lrcBytes) {
        this.lrcBytes = lrcBytes;
    }

    public boolean isVipSong() {
        return isVipSong;
    }

    /**
     * Sets the public isVipSong field that the cursor reads directly.
     */
    public void setVipSong(boolean vipSong) {
        isVipSong = vipSong;
    }

    public int getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(int upload_status) {
        this.upload_status = upload_status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getMmid() {
        return mmid;
    }

    public void setMmid(String mmid) {
        this.mmid = mmid;
    }

    public int getSong_type() {
        return song_type;
    }

    public void setSong_type(int song_type) {
        this.song_type = song_type;
    }

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getScore_rank() {
        return score_rank;
    }

    public void setScore_rank(long score_rank) {
        this.score_rank = score_rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_sha() {
        return file_sha;
    }

    public void setFile_sha(String file_sha) {
        this.file_sha = file_sha;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public boolean isIs_segment() {
        return is_segment;
    }

    public void setIs_segment(boolean is_segment) {
        this.is_segment = is_segment;
    }

    public int getSegment_start() {
        return segment_start;
    }

    public void setSegment_start(int segment_start) {
        this.segment_start = segment_start;
    }

    public int getSegment_end() {
        return segment_end;
    }

    public void setSegment_end(int segment_end) {
        this.segment_end = segment_end;
    }

    public int getSentence_count() {
        return sentence_count;
    }

    public void setSentence_count(int sentence_count) {
        this.sentence_count = sentence_count;
    }

    public String getAccPath() {
        return accPath;
    }

    public void setAccPath(String accPath) {
        this.accPath = accPath;
    }

    public String getMicPath() {
        return micPath;
    }

    public void setMicPath(String micPath) {
        this.micPath = micPath;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

    public byte[] getNoteBytes() {
        return noteBytes;
    }

    public void setNoteBytes(byte[] noteBytes) {
        this.noteBytes = noteBytes;
    }

    public String getOriginalMultiScoreContent() {
        return originalMultiScoreContent;
    }

    public void setOriginalMultiScoreContent(String originalMultiScoreContent) {
        this.originalMultiScoreContent = originalMultiScoreContent;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    /**
     * Fires notifyPropertyChanged(2) only on a real change, the same id KSingSongBean uses for its
     * checked flag.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            notifyPropertyChanged(2);
        }
    }

    public String getM4aPath() {
        return m4aPath;
    }

    public void setM4aPath(String m4aPath) {
        this.m4aPath = m4aPath;
    }

    @Override
    public String toString() {
        // Byte arrays print every element through Arrays.toString, so a draft with lyric or note
        // data gives a very long string, and a null array prints as "null"; checked is the only
        // field left out.
        return "LocalDraft{" +
                "id=" + id +
                ", song_id='" + song_id + '\'' +
                ", song_name='" + song_name + '\'' +
                ", mmid='" + mmid + '\'' +
                ", song_type=" + song_type +
                ", publish_type=" + publish_type +
                ", share_type=" + share_type +
                ", score=" + score +
                ", score_rank=" + score_rank +
                ", content='" + content + '\'' +
                ", cover='" + cover + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_sha='" + file_sha + '\'' +
                ", file_size=" + file_size +
                ", is_segment=" + is_segment +
                ", segment_start=" + segment_start +
                ", segment_end=" + segment_end +
                ", sentence_count=" + sentence_count +
                ", accPath='" + accPath + '\'' +
                ", micPath='" + micPath + '\'' +
                ", qrcBytes=" + Arrays.toString(qrcBytes) +
                ", lrcBytes=" + Arrays.toString(lrcBytes) +
                ", singerName='" + singerName + '\'' +
                ", albumImage='" + albumImage + '\'' +
                ", isVipSong=" + isVipSong +
                ", noteBytes=" + Arrays.toString(noteBytes) +
                ", originalMultiScoreContent=" + originalMultiScoreContent +
                ", upload_status=" + upload_status +
                ", m4aPath='" + m4aPath + '\'' +
                '}';
    }
}
