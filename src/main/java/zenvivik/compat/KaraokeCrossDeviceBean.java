/*
 * Mutable state for a karaoke session shared across devices: the current song and its id, lyric
 * and play times, score data, playback and microphone settings, four song lists, and MQTT topic
 * and device uid strings. Every field but one is public and is also reached through plain getters
 * and setters that store or return the given reference without copying. The bean has no logic
 * beyond toString, which joins most fields into one debug string.
 */
package zenvivik.compat;

import com.fenvevia.karaoke.beans.CrossUserBean;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.beans.ScoreBean;
import com.fenvevia.karaoke.crossdevice.PlayControlType;
import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import privinix.support.audio.score.ScoreResult;
import privinix.support.audio.score.multiscore.MultiScoreResultInfo;

public class KaraokeCrossDeviceBean {
    public int changeTypeId;
    /**
     * Starts at -1 instead of the int default 0, so a status that was never set is told apart from
     * one set to 0.
     */
    public int currentSongStatus = -1;
    public SongInfoObject currentSong;
    public String currentSongId;
    /**
     * Stored exactly as passed to setNoteItems and returned as is by getNoteItems; toString prints
     * the elements through Arrays.toString, which gives "null" while unset.
     */
    public NoteItem[] noteItems;
    public int sentenceCount;
    public int totalScore;
    /**
     * The four KgSongInfo lists start as empty ArrayLists, so their getters return a non-null list
     * until a setter replaces it; the setters accept null without any check.
     */
    public List<KgSongInfo> playlist = new ArrayList<>();
    public List<KgSongInfo> recommendList = new ArrayList<>();
    public List<KgSongInfo> historyList = new ArrayList<>();
    public List<KgSongInfo> favoriteSongList = new ArrayList<>();
    /**
     * The only private field, so it is reached only through setKSingSongList and getKSingSongList;
     * it starts null and is not part of toString.
     */
    private List<KSingSongBean> kgSongInfoList;
    public long currentPlayTime;
    public String currentLyric;
    public long currentLyricTime;
    public ScoreResult currentScoreResult;
    public boolean isLike;
    public boolean isOpenScore;
    public boolean isOpenOrigin;
    public float audioAccVolume;
    /**
     * tonePitchShift, audioQuality, audioAccVolume and micVolume are stored as given; this class
     * enforces no range on any of them.
     */
    public int tonePitchShift;
    public int audioQuality;
    public boolean isShowLoading;
    public boolean isOpenAppIvi;
    public PlayControlType playControlType;
    public MultiScoreResultInfo multiScoreResultInfo;
    public long lastTime;
    public KgSongInfo clickCardSong;
    public int cardIndex;
    public ScoreBean scoreBean;
    public int clickScoreResult;
    public boolean isOpenMic;
    public boolean isShowJumpPrelude;
    public int micVolume;
    public CrossUserBean crossUserBean;
    /**
     * freeCount and result are set to 0 explicitly, which is the same as the int default.
     */
    public int freeCount = 0;
    public String lyricPath;
    public String mqttDeviceUid;
    public String mqttTopic;
    /**
     * from and to have no getters or setters; they are read and written only as public fields, and
     * both appear in toString.
     */
    public int from;
    public int to;
    public int result = 0;
    /**
     * Has setShowCard and isShowCard but is not printed by toString.
     */
    public boolean isShowCard;

    /**
     * Returns the live list, so changes the caller makes to it show up in this bean.
     */
    public List<KgSongInfo> getRecommendList() {
        return recommendList;
    }

    public void setShowCard(boolean showCard) {
        isShowCard = showCard;
    }

    public int getResult() {
        return result;
    }

    public void setTonePitchShift(int tonePitchShift) {
        this.tonePitchShift = tonePitchShift;
    }

    public ScoreBean getScoreBean() {
        return scoreBean;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getSentenceCount() {
        return sentenceCount;
    }

    public void setMqttTopic(String mqttTopic) {
        this.mqttTopic = mqttTopic;
    }

    public int getTonePitchShift() {
        return tonePitchShift;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getMqttTopic() {
        return mqttTopic;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isOpenAppIvi() {
        return isOpenAppIvi;
    }

    public boolean isOpenMic() {
        return isOpenMic;
    }

    public boolean isOpenOrigin() {
        return isOpenOrigin;
    }

    public boolean isOpenScore() {
        return isOpenScore;
    }

    public boolean isShowJumpPrelude() {
        return isShowJumpPrelude;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public boolean isShowCard() {
        return isShowCard;
    }

    public void setAudioAccVolume(float audioAccVolume) {
        this.audioAccVolume = audioAccVolume;
    }

    public void setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
    }

    public void setChangeTypeId(int changeTypeId) {
        this.changeTypeId = changeTypeId;
    }

    public void setClickCardSong(KgSongInfo clickCardSong) {
        this.clickCardSong = clickCardSong;
    }

    public void setClickScoreResult(int clickScoreResult) {
        this.clickScoreResult = clickScoreResult;
    }

    public void setMicVolume(int micVolume) {
        this.micVolume = micVolume;
    }

    public void setCrossUserBean(CrossUserBean crossUserBean) {
        this.crossUserBean = crossUserBean;
    }

    public void setCurrentLyric(String currentLyric) {
        this.currentLyric = currentLyric;
    }

    public void setCurrentLyricTime(long currentLyricTime) {
        this.currentLyricTime = currentLyricTime;
    }

    public void setCurrentPlayTime(long currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    public void setCurrentScoreResult(ScoreResult currentScoreResult) {
        this.currentScoreResult = currentScoreResult;
    }

    public float getAudioAccVolume() {
        return audioAccVolume;
    }

    public void setCurrentSong(SongInfoObject currentSong) {
        this.currentSong = currentSong;
    }

    public int getAudioQuality() {
        return audioQuality;
    }

    public void setCurrentSongId(String currentSongId) {
        this.currentSongId = currentSongId;
    }

    public int getChangeTypeId() {
        return changeTypeId;
    }

    public void setCurrentSongStatus(int currentSongStatus) {
        this.currentSongStatus = currentSongStatus;
    }

    public KgSongInfo getClickCardSong() {
        return clickCardSong;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list are seen through
     * getFavoriteSongList; the same holds for the other list setters.
     */
    public void setFavoriteSongList(List<KgSongInfo> favoriteSongList) {
        this.favoriteSongList = favoriteSongList;
    }

    public int getClickScoreResult() {
        return clickScoreResult;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public int getMicVolume() {
        return micVolume;
    }

    public void setHistoryList(List<KgSongInfo> historyList) {
        this.historyList = historyList;
    }

    public CrossUserBean getCrossUserBean() {
        return crossUserBean;
    }

    /**
     * The method name says KSingSongList while the field is kgSongInfoList; both refer to the one
     * private field.
     */
    public void setKSingSongList(List<KSingSongBean> kgSongInfoList) {
        this.kgSongInfoList = kgSongInfoList;
    }

    public String getCurrentLyric() {
        return currentLyric;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getCurrentLyricTime() {
        return currentLyricTime;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public long getCurrentPlayTime() {
        return currentPlayTime;
    }

    public void setMqttDeviceUid(String mqttDeviceUid) {
        this.mqttDeviceUid = mqttDeviceUid;
    }

    public ScoreResult getCurrentScoreResult() {
        return currentScoreResult;
    }

    public void setMultiScoreResultInfo(MultiScoreResultInfo multiScoreResultInfo) {
        this.multiScoreResultInfo = multiScoreResultInfo;
    }

    public SongInfoObject getCurrentSong() {
        return currentSong;
    }

    public void setNoteItems(NoteItem[] noteItems) {
        this.noteItems = noteItems;
    }

    public String getCurrentSongId() {
        return currentSongId;
    }

    public void setOpenAppIvi(boolean openAppIvi) {
        isOpenAppIvi = openAppIvi;
    }

    public int getCurrentSongStatus() {
        return currentSongStatus;
    }

    public void setOpenMic(boolean openMic) {
        isOpenMic = openMic;
    }

    public List<KgSongInfo> getFavoriteSongList() {
        return favoriteSongList;
    }

    public void setOpenOrigin(boolean openOrigin) {
        isOpenOrigin = openOrigin;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setOpenScore(boolean openScore) {
        isOpenScore = openScore;
    }

    public List<KgSongInfo> getHistoryList() {
        return historyList;
    }

    public void setPlayControlType(PlayControlType playControlType) {
        this.playControlType = playControlType;
    }

    /**
     * Returns null until setKSingSongList has been called.
     */
    public List<KSingSongBean> getKSingSongList() {
        return kgSongInfoList;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setPlaylist(List<KgSongInfo> playlist) {
        this.playlist = playlist;
    }

    public String getMqttDeviceUid() {
        return mqttDeviceUid;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    @Override
    public String toString() {
        // Built by string concatenation; lists and objects print through their own toString, so
        // the output grows with list sizes. kgSongInfoList, cardIndex, micVolume, lyricPath,
        // mqttTopic and isShowCard are left out.
        return "KaraokeCrossDeviceBean{" +
                "changeTypeId=" + changeTypeId +
                ", currentSongStatus=" + currentSongStatus +
                ", currentSong=" + currentSong +
                ", currentSongId='" + currentSongId + '\'' +
                ", noteItems=" + Arrays.toString(noteItems) +
                ", sentenceCount=" + sentenceCount +
                ", totalScore=" + totalScore +
                ", playlist=" + playlist +
                ", recommendlist=" + recommendList +
                ", historyList=" + historyList +
                ", favoriteSongList=" + favoriteSongList +
                ", currentPlayTime=" + currentPlayTime +
                ", currentLyric='" + currentLyric + '\'' +
                ", currentLyricTime=" + currentLyricTime +
                ", currentScoreResult=" + currentScoreResult +
                ", isLike=" + isLike +
                ", isOpenScore=" + isOpenScore +
                ", isOpenOrigin=" + isOpenOrigin +
                ", audioAccVolume=" + audioAccVolume +
                ", tonePitchShift=" + tonePitchShift +
                ", audioQuality=" + audioQuality +
                ", isShowLoading=" + isShowLoading +
                ", isOpenAppIvi=" + isOpenAppIvi +
                ", playControlType=" + playControlType +
                ", multiScoreResultInfo=" + multiScoreResultInfo +
                ", lastTime=" + lastTime +
                ", clickCardSong=" + clickCardSong +
                ", scoreBean=" + scoreBean +
                ", clickScoreResult=" + clickScoreResult +
                ", isOpenMic=" + isOpenMic +
                ", isShowJumpPrelude=" + isShowJumpPrelude +
                ", mqttDeviceUid='" + mqttDeviceUid + '\'' +
                ", crossUserBean=" + crossUserBean +
                ", freeCount=" + freeCount +
                ", from=" + from +
                ", to=" + to +
                ", result=" + result +
                '}';
    }

    public MultiScoreResultInfo getMultiScoreResultInfo() {
        return multiScoreResultInfo;
    }

    public void setRecommendList(List<KgSongInfo> recommendList) {
        this.recommendList = recommendList;
    }

    public NoteItem[] getNoteItems() {
        return noteItems;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public PlayControlType getPlayControlType() {
        return playControlType;
    }

    public void setScoreBean(ScoreBean scoreBean) {
        this.scoreBean = scoreBean;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public void setSentenceCount(int sentenceCount) {
        this.sentenceCount = sentenceCount;
    }

    /**
     * Returns the live list held by the bean, not a copy.
     */
    public List<KgSongInfo> getPlaylist() {
        return playlist;
    }

    public void setShowJumpPrelude(boolean showJumpPrelude) {
        isShowJumpPrelude = showJumpPrelude;
    }

    public String getLyricPath() {
        return lyricPath;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }
}
