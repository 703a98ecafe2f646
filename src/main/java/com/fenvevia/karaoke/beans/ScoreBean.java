/*
 * Serializable carrier for one song's result: songName, singName, album image, total and average
 * score, a letter level, a rank, five part scores and a mic-file flag. It only holds values;
 * nothing here computes totalScore, averageScore or level from the part scores, so whoever fills
 * it must set each one. Fields start at defaults so a fresh instance shows no nulls, except
 * albumImg.
 */
package com.fenvevia.karaoke.beans;

import java.io.Serializable;

public class ScoreBean implements Serializable {

    /**
     * Both start empty rather than null, so the getters return an empty string until a setter
     * passes something else.
     */
    private String songName = "";
    private String singName = "";

    /**
     * Has no default, so it stays null until set and toString then prints null.
     */
    private String albumImg;
    private int totalScore = 0;
    private float averageScore = 0f;
    /**
     * Defaults to C before any result is set; other letters come only through setLevel.
     */
    private String level = "C";
    private int rank = 0;

    private int finalLongToneScore = 0;//持续基础分
    private int finalRhythmScore = 0;//节奏基础分
    private int finalStableScore = 0;//稳定基础分
    private int finalDynamicScore = 0;//真实强度基础分
    private int finalSkillScore = 0;//技巧加分

    /**
     * False by default; read through isHasMicFile and written through setHasMicFile, whose
     * parameter drops the is prefix.
     */
    private boolean isHasMicFile;

    public String getAlbumImg() {
        return albumImg;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public int getFinalDynamicScore() {
        return finalDynamicScore;
    }

    public int getFinalLongToneScore() {
        return finalLongToneScore;
    }

    public int getFinalRhythmScore() {
        return finalRhythmScore;
    }

    public int getFinalSkillScore() {
        return finalSkillScore;
    }

    public int getFinalStableScore() {
        return finalStableScore;
    }

    public String getLevel() {
        return level;
    }

    public int getRank() {
        return rank;
    }

    public String getSingName() {
        return singName;
    }

    public String getSongName() {
        return songName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean isHasMicFile() {
        return isHasMicFile;
    }

    public void setAlbumImg(String albumImg) {
        this.albumImg = albumImg;
    }

    public void setAverageScore(float averageScore) {
        this.averageScore = averageScore;
    }

    public void setFinalDynamicScore(int finalDynamicScore) {
        this.finalDynamicScore = finalDynamicScore;
    }

    public void setFinalLongToneScore(int finalLongToneScore) {
        this.finalLongToneScore = finalLongToneScore;
    }

    public void setFinalRhythmScore(int finalRhythmScore) {
        this.finalRhythmScore = finalRhythmScore;
    }

    public void setFinalSkillScore(int finalSkillScore) {
        this.finalSkillScore = finalSkillScore;
    }

    public void setFinalStableScore(int finalStableScore) {
        this.finalStableScore = finalStableScore;
    }

    public void setHasMicFile(boolean hasMicFile) {
        isHasMicFile = hasMicFile;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSingName(String singName) {
        this.singName = singName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Leaves out rank and isHasMicFile, so two beans that differ only there print the same text.
     */
    @Override
    public String toString() {
        return "ScoreBean{" +
                "songName='" + songName + '\'' +
                ", singName='" + singName + '\'' +
                ", albumImg='" + albumImg + '\'' +
                ", totalScore=" + totalScore +
                ", averageScore=" + averageScore +
                ", level='" + level + '\'' +
                ", finalLongToneScore=" + finalLongToneScore +
                ", finalRhythmScore=" + finalRhythmScore +
                ", finalStableScore=" + finalStableScore +
                ", finalDynamicScore=" + finalDynamicScore +
                ", finalSkillScore=" + finalSkillScore +
                '}';
    }
}
