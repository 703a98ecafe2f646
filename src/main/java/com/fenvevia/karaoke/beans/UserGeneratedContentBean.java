/*
 * Carries one user-generated song item, with its score, rank, segment bounds, author details and
 * play URL, as parsed from JSON by Gson and shown through Android data binding. Most fields are
 * plain get/set pairs that never notify observers. Only the checked flag is observable, so a list
 * UI can toggle selection and have bound views refresh. Changes to any other value reach the UI
 * only if something else triggers a rebind.
 */
package com.fenvevia.karaoke.beans;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserGeneratedContentBean extends BaseObservable implements Serializable {

    private String ugc_id;
    private String song_id;
    private String song_name;
    private String cover_img;
    private int score;

    private int score_rank;
    private String singer_name;
    private int play_count;
    /**
     * The JSON key is "private", which is a Java keyword and cannot name a field. Gson maps it
     * onto privateType both when parsing and when serializing.
     */
    @SerializedName("private")
    private int privateType;
    private String nick_name;
    private String content;
    private int qc_ugc;
    private int segment_start;
    private int segment_end;
    private int create_time;
    private String user_avatar;
    private int user_age;
    private int user_gender;
    private String rec_reason;
    private int ugc_mask;

    private String play_url;
    /**
     * Selection state kept alongside the server data; it is the only field that data binding
     * observes.
     */
    private boolean checked;

    public String getContent() {
        return content;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPlay_count() {
        return play_count;
    }

    public String getPlay_url() {
        return play_url;
    }

    /**
     * Returns the value parsed from the JSON "private" key; no meaning for its numbers is defined
     * in this class.
     */
    public int getPrivateType() {
        return privateType;
    }

    public int getQc_ugc() {
        return qc_ugc;
    }

    public String getRec_reason() {
        return rec_reason;
    }

    public int getScore() {
        return score;
    }

    public int getScore_rank() {
        return score_rank;
    }

    public int getSegment_end() {
        return segment_end;
    }

    public int getSegment_start() {
        return segment_start;
    }

    public String getSinger_name() {
        return singer_name;
    }

    public String getSong_id() {
        return song_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public String getUgc_id() {
        return ugc_id;
    }

    public int getUgc_mask() {
        return ugc_mask;
    }

    public int getUser_age() {
        return user_age;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_gender() {
        return user_gender;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Notifies only on a real change. Calling setChecked(true) twice in a row refreshes bound
        // views once, and setChecked(false) on an unchecked item does nothing.
        if (this.checked != checked) {
            this.checked = checked;
            // data-binding id of the "checked" property
            notifyPropertyChanged(2);
        }
    }

    /**
     * This and the remaining setters store the value without calling notifyPropertyChanged, so a
     * layout showing these fields will not update when they change.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setPrivateType(int privateType) {
        this.privateType = privateType;
    }

    public void setQc_ugc(int qc_ugc) {
        this.qc_ugc = qc_ugc;
    }

    public void setRec_reason(String rec_reason) {
        this.rec_reason = rec_reason;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_rank(int score_rank) {
        this.score_rank = score_rank;
    }

    public void setSegment_end(int segment_end) {
        this.segment_end = segment_end;
    }

    public void setSegment_start(int segment_start) {
        this.segment_start = segment_start;
    }

    public void setSinger_name(String singer_name) {
        this.singer_name = singer_name;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public void setUgc_id(String ugc_id) {
        this.ugc_id = ugc_id;
    }

    public void setUgc_mask(int ugc_mask) {
        this.ugc_mask = ugc_mask;
    }

    public void setUser_age(int user_age) {
        this.user_age = user_age;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    /**
     * Prints every field except checked. String fields are wrapped in single quotes, and a null
     * string shows as 'null' because string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "UserGeneratedContentBean{" +
                "ugc_id='" + ugc_id + '\'' +
                ", song_id='" + song_id + '\'' +
                ", song_name='" + song_name + '\'' +
                ", cover_img='" + cover_img + '\'' +
                ", score=" + score +
                ", score_rank=" + score_rank +
                ", singer_name='" + singer_name + '\'' +
                ", play_count=" + play_count +
                ", privateType=" + privateType +
                ", nick_name='" + nick_name + '\'' +
                ", content='" + content + '\'' +
                ", qc_ugc=" + qc_ugc +
                ", segment_start=" + segment_start +
                ", segment_end=" + segment_end +
                ", create_time=" + create_time +
                ", user_avatar='" + user_avatar + '\'' +
                ", user_age=" + user_age +
                ", user_gender=" + user_gender +
                ", rec_reason='" + rec_reason + '\'' +
                ", ugc_mask=" + ugc_mask +
                ", play_url='" + play_url + '\'' +
                '}';
    }
}
