/*
 * Holds the metadata for one playable song: audio and video URLs, local file paths, lyric and note
 * bytes, quality choices, file sizes, user-generated-content details and playback flags. It is
 * Serializable, so a whole instance can be persisted or passed around. Builder either creates a
 * new instance or wraps an existing one, first applies defaults from the static
 * sSongSettingProvider, and then writes fields directly through its setters. Several getters are
 * not plain reads: URL getters can fall back between original and accompaniment, MV getters hide
 * data while MV is disabled, and the offline flags are gated by the provider. getResourceGroupId
 * and getResourceId build string keys on demand and cache them until setSongType, setAccQuality,
 * setVideoQuality or a reset method clears them.
 */
package com.lordaren.ktv.audio.model;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lordaren.ktv.api.IDefaultSongSettingProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import privinix.support.models.song.SongType;

@Keep
public class SongInfoModel implements Serializable, SongType {
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public static final int QUALITY_UNSET = 0;
    /**
     * Starts at AUDIO_QUALITY_NORMAL (1); the other defined code is AUDIO_QUALITY_HQ (3).
     * setAccQuality clears the cached resource id, but a direct field write does not.
     */
    public int accQuality = AUDIO_QUALITY_NORMAL;
    public int oriQuality = AUDIO_QUALITY_NORMAL;
    // 1080 1080P 720 720P 480 480P
    public int videoQuality = 720;

    //播放伴奏的url
    public String mAccUrl;

    /**
     * Copy of the last URL passed to setAccUrl or Builder.setAccUrl. hasAccUrl checks this copy
     * rather than mAccUrl, so a direct write to mAccUrl does not change hasAccUrl.
     */
    public String originalAccUrl;

    public String mAccompanyFilePath;

    //播放原唱的url
    public String mOriUrl;

    /**
     * Copy of the last URL passed to setOriUrl or Builder.setOriUrl. hasOriUrl tests this copy,
     * and the fallback in getOriUrl never affects it.
     */
    public String originalOriUrl;

    public String originFilePath;
    public boolean hasHq;

    public boolean isAllResourceDownloadFinish;

    public long createTime;

    public long duration; //歌曲时长

    public String mMid;

    public int mOriFileLength;

    /**
     * Transient, so serialization does not write it and a deserialized copy has null here; it
     * holds whatever object setAudioData supplied.
     */
    public transient Object audioData;

    public int mAccFileLength;

    /**
     * Raw note, QRC and LRC payloads; toString prints only their lengths, and isHasLyric looks
     * only at mQrcBytes.
     */
    public byte[] mNoteBytes;
    public byte[] mQrcBytes;
    public byte[] mLrcBytes;

    /**
     * Holds MV_LYRIC_NONE (0) or MV_LYRIC_YES (1) from the constants below; isMvHasLyric reads it
     * back as an int.
     */
    public int mMvHasLyric;
    public boolean mOpenVoice;

    public float mOriLoudness;
    public float mAccLoudness;

    public String singerName;

    public String songName;

    public long playNum;
    //mv 封面.
    public String mMvCoverImage;

    public String mAlbumImage;

    public boolean happenedSecondBuffer;

    /**
     * Starts true, and both Builder constructors overwrite it from the settings provider when one
     * is installed. When false, getVideoUrl returns null and getBackUpVideoUrls returns an empty
     * list, while mVideoUrl and mBackUpVideoUrls keep their stored values.
     */
    public boolean enableMV = true;

    /**
     * Raw flag. isOfflineDownload returns it only when the settings provider exists and enables
     * offline download, while toString prints this raw value.
     */
    public boolean isOfflineDownload = false;

    public boolean isOfflinePlay = false;

    public boolean isPreloadNow = false;

    public boolean onlyQueryMiniInfo = false;

    // 离线播放用mv备播的文件路径
    public String offlinePlayBackupMVFilePath;

    // 在线缓存用mv备播的文件路径
    public String onlinePlayBackupMVFilePath;

    /**
     * Both timestamps come from SystemClock.uptimeMillis, which counts from boot and pauses in
     * deep sleep, so they are comparable only within one boot. A deserialized copy keeps the
     * stored values rather than fresh ones, and updateLastCacheTime refreshes only mLastCacheTime.
     */
    public long mCreateCacheTime = SystemClock.uptimeMillis(); //当前歌曲元信息缓存的创建时间
    public long mLastCacheTime = SystemClock.uptimeMillis();

    public String mMvId; //mv的id
    public String mVideoUrl; // 默认播放的mv url
    /**
     * Starts as an empty list. clearUrls replaces it with a new list instead of clearing it, so
     * lists already handed out keep their entries.
     */
    public List<String> mBackUpVideoUrls = new ArrayList<>(); //备播的mv url;
    public List<String> equalDurationReplacementVideoUrls;

    public String mOriginalMultiScoreContent;
    /**
     * Transient, so it is null after deserialization even though mOriginalMultiScoreContent is
     * restored.
     */
    public transient String mFinalMultiScoreConfigJson;

    /**
     * Private and transient: it can be reached only through getTag and setTag, and serialization
     * drops it.
     */
    private transient Object tag;

    public int singerType;
    public boolean isAllAudioResourcesDownloadFinish = false;

    public boolean mIsVipSong;
    public boolean mIsReplayed;
    public long waitId;
    public int backupMvType;
    public long ugcMask;

    /**
     * Process-wide settings source shared by every instance. When it is null, Builder applies no
     * defaults and both offline getters return false. Readers copy it into a local first, so the
     * null check and the following call use the same reference.
     */
    public static IDefaultSongSettingProvider sSongSettingProvider;

    public void setAllAudioResourcesDownloadFinish(
            boolean allAudioResourcesDownloadFinish) {
        isAllAudioResourcesDownloadFinish = allAudioResourcesDownloadFinish;
    }

    public String getOnlinePlayBackupMVFilePath() {
        return onlinePlayBackupMVFilePath;
    }

    public void setCdnOriFileSize(long cdnOriFileSize) {
        this.cdnOriFileSize = cdnOriFileSize;
    }

    public void setCdnAccFileSize(long cdnAacFileSize) {
        this.cdnAacFileSize = cdnAacFileSize;
    }

    /**
     * setCdnAccFileSize writes cdnAacFileSize; both sizes are stored exactly as given, with no
     * conversion.
     */
    public long cdnAacFileSize;
    public long cdnOriFileSize;

    public long getCdnAacFileSize() {
        return cdnAacFileSize;
    }

    public long getCdnOriFileSize() {
        return cdnOriFileSize;
    }

    /**
     * Field initializers do not run on deserialization, so both generators are null in a restored
     * copy, and getResourceGroupId and getResourceId then fall back to new default generators.
     * Builder.setKeyGenerator can replace only the group generator.
     */
    private transient KeyGenerator groupIdKeyGenerator = new KeyGenerator();
    private transient ResourceIdGenerator resourceIdGenerator = new ResourceIdGenerator();
    /**
     * Cached keys built on first request; null or empty means the next getter call regenerates
     * them.
     */
    public String resourceGroupId;
    public String resourceId;

    public int getDownloadPercentToPlay() {
        return downloadPercentToPlay;
    }

    public void setDownloadPercentToPlay(int downloadPercentToPlay) {
        this.downloadPercentToPlay = downloadPercentToPlay;
    }

    public int downloadPercentToPlay;
    public int getVideoQuality() {
        return videoQuality;
    }

    public int songType;

    /**
     * Segment bounds in milliseconds, 0 by default; the Builder setters narrow their long
     * arguments to int.
     */
    public int segmentStartMs = 0;

    public int segmentEndMs = 0;

    public long songMask;

    @Deprecated
    public boolean skipQuerySong = false;


    public String getSongid() {
        return songid;
    }

    public String content;

    public String getContent() {
        return content;
    }

    public String songid;

    /**
     * Starts as a one-slot empty list. Builder.setMvBackUpIds turns a null argument into an empty
     * list, whereas setBackupMVIds stores its argument as given.
     */
    public List<String> backupMVIds = new ArrayList<>(1);

    public boolean queryPublicSong = false;

    public int getMv480Size() {
        return mv480Size;
    }

    public int getMv480CoverSize() {
        return mv480CoverSize;
    }

    public void setMv480Size(int mv480Size) {
        this.mv480Size = mv480Size;
    }

    public void setMv480CoverSize(int mv480CoverSize) {
        this.mv480CoverSize = mv480CoverSize;
    }

    public int getMv720Size() {
        return mv720Size;
    }

    public int getMv720CoverSize() {
        return mv720CoverSize;
    }

    public void setMv720Size(int mv720Size) {
        this.mv720Size = mv720Size;
    }

    public void setMv720CoverSize(int mv720CoverSize) {
        this.mv720CoverSize = mv720CoverSize;
    }

    public int getMv1080Size() {
        return mv1080Size;
    }

    public int getMv1080CoverSize() {
        return mv1080CoverSize;
    }

    public void setMv1080Size(int mv1080Size) {
        this.mv1080Size = mv1080Size;
    }

    public void setMv1080CoverSize(int mv1080CoverSize) {
        this.mv1080CoverSize = mv1080CoverSize;
    }

    public int getSongType() {
        return songType;
    }

    public String ugcId;

    public String playUrl;

    public long getUserAge() {
        return userAge;
    }

    public long userAge;

    public String getUgcId() {
        return ugcId;
    }

    public long getUserGender() {
        return userGender;
    }

    public long userGender;

    public int ugcScore;
    public int ugcRank;
    public String ugcUserNick;
    public String userAvatar;

    public boolean hasSegment;
    public long getPlayNum() {
        return playNum;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String shareurl;

    public long responsePrivate;

    public long getResponsePrivate() {
        return responsePrivate;
    }

    public long getMvFileSize() {
        return mMvFileSize;
    }

    public void setMvFileSize(long mvFileSize) {
        mMvFileSize = mvFileSize;
    }

    //mv 大小
    public long mMvFileSize;
    //mv4k文件大小
    public long mv4KSize;
    //mv720文件大小
    public int mv720Size;

    public long getMv4KSize() {
        return mv4KSize;
    }

    public void setMv4KSize(long mv4KSize) {
        this.mv4KSize = mv4KSize;
    }

    //mv720封面大小
    public int mv720CoverSize;
    //mv1080文件大小
    public int mv1080Size;
    //mv1080封面大小
    public int mv1080CoverSize;
    //mv480文件大小
    public int mv480Size;
    //mv480封面大小
    public int mv480CoverSize;

    public long getQcUgc() {
        return qcUgc;
    }

    public long qcUgc;

    public String singerId;

    public int appOnly;

    /**
     * Pattern without a year, shared by all instances; only formatTime uses it, and only for
     * toString output.
     */
    private static final SimpleDateFormat sCacheTimeFormatter = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);

    public int cpStatus;

    public String getRecReason() {
        return recReason;
    }

    public String recReason;

    /**
     * Formats a millisecond value with the shared pattern; any exception during formatting yields
     * the string -1, so toString does not fail at this step.
     */
    private static String formatTime(long time) {
        try {
            return sCacheTimeFormatter.format(new Date(time));
        } catch (Exception e) {
            return "-1";
        }
    }

    public int getAppOnly() {
        return appOnly;
    }

    public String prepareAccMid; //播放前需要下载伴奏文件的Mid
    public String prepareOriginMid; //播放前需要下载原唱文件的Mid

    public String getPrepareOriginMid() {
        return prepareOriginMid;
    }

    public String getPrepareAccMid() {
        return prepareAccMid;
    }

    public void setPrepareAccMid(String prepareAccMid) {
        this.prepareAccMid = prepareAccMid;
    }

    public void setPrepareOriginMid(String prepareOriginMid) {
        this.prepareOriginMid = prepareOriginMid;
    }

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public boolean isHasSegment() {
        return hasSegment;
    }

    public void setHasSegment(boolean hasSegment) {
        this.hasSegment = hasSegment;
    }

    public int getSegmentStartMs() {
        return segmentStartMs;
    }

    public int getSegmentEndMs() {
        return segmentEndMs;
    }

    public void setSegmentStartMs(int segmentStartMs) {
        this.segmentStartMs = segmentStartMs;
    }

    public void setSegmentEndMs(int segmentEndMs) {
        this.segmentEndMs = segmentEndMs;
    }

    public int getSingerType() {
        return singerType;
    }

    public void setSingerType(int singerType) {
        this.singerType = singerType;
    }

    public String getUgcUserNick() {
        return ugcUserNick;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUgcRank() {
        return ugcRank;
    }

    public int getUgcScore() {
        return ugcScore;
    }

    public void setUgcId(String ugcId) {
        this.ugcId = ugcId;
    }

    public void setUgcRank(int ugcRank) {
        this.ugcRank = ugcRank;
    }

    public void setUgcScore(int ugcScore) {
        this.ugcScore = ugcScore;
    }

    public void setUgcUserNick(String ugcUserNick) {
        this.ugcUserNick = ugcUserNick;
    }

    public String getOrigFileMid() {
        return origFileMid;
    }

    public String getHqOriginFileMid() {
        return hqOriginFileMid;
    }

    public void setHqOriginFileMid(String hqOriginFileMid) {
        this.hqOriginFileMid = hqOriginFileMid;
    }

    //原唱文件Mid
    public String origFileMid;

    //高品质原唱文件Mid
    public String hqOriginFileMid;

    public String getAccompanyFilePath() {
        return mAccompanyFilePath;
    }

    //伴奏文件Mid
    public String accomFileMid;

    //高品质伴奏文件Mid
    public String hqAccompanyFileMid;

    public String getAccomFileMid() {
        return accomFileMid;
    }

    public String getHqAccompanyFileMid() {
        return hqAccompanyFileMid;
    }

    public void setHqAccompanyFileMid(String hqAccompanyFileMid) {
        this.hqAccompanyFileMid = hqAccompanyFileMid;
    }

    public String getMvId() {
        return mMvId;
    }

    public void setMvId(String mvId) {
        mMvId = mvId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public byte[] getNoteBytes() {
        return mNoteBytes;
    }

    public void setNoteBytes(byte[] noteBytes) {
        mNoteBytes = noteBytes;
    }

    public int getAccFileLength() {
        return mAccFileLength;
    }

    public void setAccFileLength(int accFileLength) {
        mAccFileLength = accFileLength;
    }

    public int getOriFileLength() {
        return mOriFileLength;
    }

    public void setOriFileLength(int oriFileLength) {
        mOriFileLength = oriFileLength;
    }

    public int getAccQuality() {
        return accQuality;
    }

    /**
     * Kept for older callers; it reports the accompaniment quality only, never oriQuality.
     */
    @Deprecated
    public int getAudioQuality() {
        return getAccQuality();
    }

    public void setAccQuality(int accQuality) {
        this.accQuality = accQuality;
        // Audio quality is part of the resource id, so that cached id is dropped and rebuilt on
        // the next getResourceId call. The group id does not contain quality and is kept.
        resetResourceId();
    }

    //获取实时mv的url
    public String getVideoUrl() {
        // Hides the URL without clearing mVideoUrl, so setting enableMV back to true brings it
        // back.
        if (!isEnableMV()) {
            return null;
        }

        return mVideoUrl;
    }

    // 开启后原唱url为空时回退到伴奏url
    public String getOriUrl() {
        // mEnsureSongUrlNotUrl is set only from the settings provider inside Builder. Example:
        // with the flag on, an empty mOriUrl and an mAccUrl of u, the result is u; with the flag
        // off, the empty string comes back. If both URLs are null, the result is null.
        if (mEnsureSongUrlNotUrl) {
            return mOriUrl == null || mOriUrl.isEmpty() ? mAccUrl : mOriUrl;
        } else {
            return mOriUrl;
        }
    }

    /**
     * Tests originalOriUrl, the copy written by setOriUrl, so the accompaniment fallback in
     * getOriUrl can never make this true.
     */
    public boolean hasOriUrl() {
        return !(originalOriUrl == null || originalOriUrl.isEmpty());
    }

    public boolean hasAccUrl() {
        return !(originalAccUrl == null || originalAccUrl.isEmpty());
    }

    // 开启后伴奏url为空时回退到原唱url
    public String getAccUrl() {
        // Same rule as getOriUrl in the other direction: with the flag on, a null or empty mAccUrl
        // yields mOriUrl, which may itself be null.
        if (mEnsureSongUrlNotUrl) {
            return mAccUrl == null || mAccUrl.isEmpty() ? mOriUrl : mAccUrl;
        } else {
            return mAccUrl;
        }
    }

    /**
     * Writes both the live and the original copy so hasOriUrl stays in step; clearUrls relies on
     * this to null both.
     */
    public void setOriUrl(String oriUrl) {
        this.mOriUrl = oriUrl;
        this.originalOriUrl = oriUrl;
    }

    public void setAccUrl(String accUrl) {
        this.mAccUrl = accUrl;
        this.originalAccUrl = accUrl;
    }

    public String getMvCoverImage() {
        return mMvCoverImage;
    }

    public void setMvCoverImage(String mvCoverImage) {
        mMvCoverImage = mvCoverImage;
    }

    public String getAlbumImage() {
        return mAlbumImage;
    }

    public void setAlbumImage(String albumImage) {
        mAlbumImage = albumImage;
    }

    public void setQycBytes(byte[] qrcBytes) {
        mQrcBytes = qrcBytes;
    }

    public void setLrcBytes(byte[] lrcBytes) {
        mLrcBytes = lrcBytes;
    }

    // 是否包含歌词(true=有,false=无歌词)
    public boolean isHasLyric() {
        // Only the QRC bytes count. A song with LRC bytes but no QRC bytes reports no lyric, while
        // an empty non-null array reports one.
        return mQrcBytes != null;
    }

    public int isMvHasLyric() {
        return mMvHasLyric;
    }

    public void setMvHasLyric(int mvHasLyric) {
        mMvHasLyric = mvHasLyric;
    }

    public float getOriLoudness() {
        return mOriLoudness;
    }

    public void setOriLoudness(float oriLoudness) {
        mOriLoudness = oriLoudness;
    }

    public float getAccomLoudness() {
        return mAccLoudness;
    }

    public void setAccomLoudness(float accLoudness) {
        mAccLoudness = accLoudness;
    }

    public String getSongName() {
        return songName;
    }

    public void setAccompanyAudioFilePath(String accompanyFilePath) {
        mAccompanyFilePath = accompanyFilePath;
    }

    public void setOriginalAudioFilePath(String oriFilePath) {
        originFilePath = oriFilePath;
    }

    public String getSingerName() {
        return singerName;
    }

    public Object getAudioData() {
        return audioData;
    }

    public void setAudioData(Object audioData) {
        this.audioData = audioData;
    }

    public int getOriQuality() {
        return oriQuality;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSingerName(String singer) {
        this.singerName = singer;
    }

    public void setMid(String mid) {
        this.mMid = mid;
    }

    public void setOrigFileMid(String origFileMid) {
        this.origFileMid = origFileMid;
    }

    public void setAccomFileMid(String accomFileMid) {
        this.accomFileMid = accomFileMid;
    }


    public String getMid() {
        return mMid;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        // Same as setAccQuality: video quality is part of the resource id, so only that cache is
        // cleared.
        resetResourceId();
    }

    public boolean isVipSong() {
        return mIsVipSong;
    }

    public void setVipSong(boolean vipSong) {
        mIsVipSong = vipSong;
    }

    public long getWaitId() {
        return waitId;
    }

    public String getSimpleInfo() {
        // Example: mid m1, name A, accompaniment quality 1, video 720 and type 0 give
        // m1_A_ACC_1_MV_720_T_0; a null part prints as null.
        return mMid + "_" + songName + "_" + "ACC_" + getAccQuality() + "_MV_" + getVideoQuality() + "_" + "T_" + getSongType();
    }

    public void setWaitId(long waitId) {
        this.waitId = waitId;
    }

    public boolean happenSecondAudioBuffer() {
        return happenedSecondBuffer;
    }

    public void setHappenSecondBuffer(boolean happenedSecondBuffer) {
        this.happenedSecondBuffer = happenedSecondBuffer;
    }

    public String getFinalMultiScoreConfigJson() {
        return mFinalMultiScoreConfigJson;
    }

    public void setFinalMultiScoreConfigJson(String finalMultiScoreConfigJson) {
        mFinalMultiScoreConfigJson = finalMultiScoreConfigJson;
    }

    public void setOriginalMultiScoreContent(String originalMultiScoreContent) {
        mOriginalMultiScoreContent = originalMultiScoreContent;
    }

    public boolean isOnlyQueryMiniInfo() {
        return onlyQueryMiniInfo;
    }

    public void setOnlyQueryMiniInfo(boolean enableQuerySimple) {
        this.onlyQueryMiniInfo = enableQuerySimple;
    }


    public boolean isEnableMV() {
        return enableMV;
    }

    @Deprecated
    public boolean isSkipQuerySong() {
        return skipQuerySong;
    }

    @Deprecated
    public void setSkipQuerySong(boolean skipQuerySong) {
        this.skipQuerySong = skipQuerySong;
    }

    public boolean isOfflineDownload() {
        // Both offline getters depend on the same provider switch, isEnableOfflineDownload.
        // Turning it off reports false for offline play as well, whatever the stored flags hold.
        IDefaultSongSettingProvider sSongSettingProvider = SongInfoModel.sSongSettingProvider;
        if (sSongSettingProvider != null && sSongSettingProvider.isEnableOfflineDownload()) {
            return isOfflineDownload;
        }
        return false;
    }

    public boolean isOfflinePlay() {
        IDefaultSongSettingProvider sSongSettingProvider = SongInfoModel.sSongSettingProvider;
        if (sSongSettingProvider != null && sSongSettingProvider.isEnableOfflineDownload()) {
            return isOfflinePlay;
        }
        return false;
    }

    public void setOfflineDownload(boolean isOfflineDownload) {
        this.isOfflineDownload = isOfflineDownload;
    }

    public void setOfflinePlay(boolean isOfflinePlay) {
        this.isOfflinePlay = isOfflinePlay;
    }

    /**
     * Same effect as setOfflineDownload; both names write the same field.
     */
    public void setIsOfflineDownload(boolean isOfflineDownload) {
        this.isOfflineDownload = isOfflineDownload;
    }

    public void setIsOfflinePlay(boolean isOfflinePlay) {
        this.isOfflinePlay = isOfflinePlay;
    }

    public boolean isPreloadNow() {
        return isPreloadNow;
    }

    public void setPreloadNow(boolean isPreloadNow) {
        this.isPreloadNow = isPreloadNow;
    }

    public boolean isQueryPublicSong() {
        return queryPublicSong;
    }

    public int getCpStatus() {
        return cpStatus;
    }

    public void setCpStatus(int cpStatus) {
        this.cpStatus = cpStatus;
    }

    public boolean hasHq() {
        return hasHq;
    }

    public void setHasHq(boolean hasHq) {
        this.hasHq = hasHq;
    }

    public long getSongMask() {
        return songMask;
    }

    public void setSongMask(long songMask) {
        this.songMask = songMask;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public List<String> getBackupMVIds() {
        return backupMVIds;
    }

    public void setBackupMVIds(List<String> backupMVIds) {
        this.backupMVIds = backupMVIds;
    }

    public List<String> getEqualDurationReplacementVideoUrls() {
        return equalDurationReplacementVideoUrls;
    }

    /**
     * Maps song type codes 0 through 13 to labels for logs. Any other value, including a negative
     * one, gives UNKNOWN(n); for example, 20 gives UNKNOWN(20).
     */
    public static String getSongTypeString(int songType) {
        switch (songType){
            case 0: return "TYPE_K_SONG";
            case 1: return "TYPE_LOCAL_SONG";
            case 2: return "SONG_TYPE_UGC_SONG";
            case 3: return "TYPE_PRIVINIX_LISTEN";
            case 4: return "TYPE_QQ_MV";
            case 5: return "TYPE_KG_MV";
            case 6: return "TYPE_TEACH";
            case 7: return "TYPE_SMALL_PLAY";
            case 8: return "TYPE_PRACTICE";
            case 9: return "TYPE_PRACTICE_PREVIEW";
            case 10: return "TYPE_LIVE";
            case 11: return "TYPE_PRACTICE_LISTEN";
            case 12: return "SONG_TYPE_SKIT";
            case 13: return "SONG_BACKGROUND_LISTEN";
            default:
                return "UNKNOWN(" + songType + ")";
        }
    }

    @Override
    public int hashCode() {
        // Hashes the routing settings through their getters, so their rules apply. The MV URL
        // counts as null while MV is disabled, the URL fallbacks apply, and the offline flags
        // depend on the static provider, so the result can change when the provider changes even
        // though no field did. Names, file paths, sizes and byte arrays are not included.
        return Objects.hash(getAppOnly(), isVipSong(), getAccQuality(), getOriQuality(), getVideoQuality(), getMid(),
                getOriUrl(), getAccUrl(), getVideoUrl(), isMvHasLyric(), isSkipQuerySong(), isEnableMV(),
                isOfflineDownload(), isOfflinePlay(), getOfflinePlayBackupMVFilePath(), getOnlinePlayBackupMVFilePath(),
                getWaitId(), isPreloadNow(), isOnlyQueryMiniInfo(), isQueryPublicSong(), getSongType());
    }

    @Override
    public String toString() {
        // Meant for logs: byte arrays and the multi-score content appear as lengths, with 0 for
        // null. Cache times go through formatTime, and the MV and offline flags print the raw
        // fields rather than the gated getters.
        return "SongInfoObject{" +
                "audioQuality=" + getAccQuality() +
                ", videoQuality=" + videoQuality +
                ", mMid='" + mMid + '\'' +
                ", skipQuerySong=" + skipQuerySong +
                ", songType=" + songType +
                ", mOriUrl='" + mOriUrl + '\'' +
                ", mAccUrl='" + mAccUrl + '\'' +
                ", isAccUrlSameAsOriUrl='" + Objects.equals(mAccUrl, mOriUrl) +
                '\'' +
                ", mVideoUrl='" + mVideoUrl + '\'' +
                ", mBackUpVideoUrls='" + (getBackUpVideoUrls() != null ? mBackUpVideoUrls.size() : -1) +
                '\'' +
                ", mMvCoverImage='" + mMvCoverImage + '\'' +
                ", mNoteBytes=" + (mNoteBytes == null ? 0 : mNoteBytes.length) +
                ", mQrcBytes=" + (mQrcBytes == null ? 0 : mQrcBytes.length) +
                ", mOriginalMultiScoreContent=" + (mOriginalMultiScoreContent == null ? 0 : mOriginalMultiScoreContent.length()) +
                ", mQycBytes=" + (mQrcBytes == null ? 0 : mQrcBytes.length) +
                ", mLrcBytes=" + (mLrcBytes == null ? 0 : mLrcBytes.length) +
                ", mvHasLyric=" + mMvHasLyric +
                ", mOpenVoice=" + mOpenVoice +
                ", mOriLoudness=" + mOriLoudness +
                ", mAccLoudness=" + mAccLoudness +
                ", songName='" + songName + '\'' +
                ", singerName='" + singerName + '\'' +
                ", duration=" + duration +
                ", backupMvType=" + backupMvType +
                ", enableMV=" + enableMV +
                ", isOfflineDownload=" + isOfflineDownload +
                ", isOfflinePlay=" + isOfflinePlay +
                ", isPreloadNow=" + isPreloadNow +
                ", onlyQueryMiniInfo=" + onlyQueryMiniInfo +
                ", mCreateCacheTime=" + formatTime(mCreateCacheTime) +
                ", mLastCacheTime=" + formatTime(mLastCacheTime) +
                ", mvFileSize=" + getMvFileSize() +
                ", appOnly=" + appOnly +
                ", hasHq=" + hasHq +
                ", mIsVipSong=" + mIsVipSong +
                ", waitId=" + waitId +
                ", hasSegment=" + hasSegment +
                ", segmentStartMs=" + segmentStartMs +
                ", segmentEndMs=" + segmentEndMs +
                ", singerType=" + singerType +
                ", accomFileMid='" + accomFileMid + '\'' +
                ", hqAccompanyFileMid='" + hqAccompanyFileMid + '\'' +
                ", origFileMid='" + origFileMid + '\'' +
                ", hqOriginFileMid='" + hqOriginFileMid + '\'' +
                ", songMask=" + songMask +
                ", isReplayed=" + mIsReplayed +
                '}';
    }

    /**
     * Audio quality codes used by accQuality and oriQuality; 1 is the field default.
     */
    public static final int AUDIO_QUALITY_NORMAL = 1; // 普通质量音频
    public static final int AUDIO_QUALITY_HQ = 3; // 高质量音频
    // 备播歌曲播放MV
    public static final int BACKUP_PLAY_TYPE_MV = 1;
    // 备播歌曲播放花束动画
    public static final int BACKUP_PLAY_TYPE_FLOWER_ANIMATION = 2;
    public static final int MV_LYRIC_NONE = 0; // mv无歌词
    public static final int MV_LYRIC_YES = 1; // mv有歌词
    public static final int SCORE_UI_TV = 0; // 使用tv的打分模块
    public static final int SCORE_UI_SDK = 1; // 使用sdk的打分模块
    /**
     * Video quality codes. getVideoQualityName names only 1080, 720 and 480, so 4K, unknown and
     * backup fall through to Unknown(n).
     */
    public static final int MV_QUALITY_UNKNOWN = -1;
    public static final int MV_QUALITY_4K = 8854;
    public static final int MV_QUALITY_1080 = 1080;
    public static final int MV_QUALITY_720 = 720;
    public static final int MV_QUALITY_480 = 480;
    public static final int MV_QUALITY_BACKUP = 0; // 备播

    /**
     * Same numbers as the MV_QUALITY_ constants for 1080, 720 and 480.
     */
    public static final int MV_1080P = 1080; // 1080P
    public static final int MV_720P = 720; // 720P
    public static final int MV_480P = 480; // 480P
    public static final int MV_H264 = 8874;

    /**
     * Alias that writes offlinePlayBackupMVFilePath, the field getOfflinePlayBackupMVFilePath
     * reads.
     */
    @Deprecated
    public void setDefaultMvPath(String defaultMVFilePath) {
        this.offlinePlayBackupMVFilePath = defaultMVFilePath;
    }

    @Deprecated
    public String getDefaultMvFilePath() {
        return offlinePlayBackupMVFilePath;
    }

    public String getOfflinePlayBackupMVFilePath() {
        return offlinePlayBackupMVFilePath;
    }

    public long getUgcMask() {
        return ugcMask;
    }

    public void setUgcMask(long ugcMask) {
        this.ugcMask = ugcMask;
    }

    public void setSongid(String id) {
        this.songid = id;
    }

    public void setSongType(int type) {
        songType = type;
        // K歌类型以songid作为mid
        if (type == 0 && !TextUtils.isEmpty(songid) && !songid.equals(mMid)) {
            // Example: type 0, songid s1 and mMid m1 make mMid s1. With an empty songid, a songid
            // already equal to mMid, or any other type, mMid stays.
            mMid = songid;
        }
        // Type, and possibly mid, feed both keys, so both caches are dropped even when nothing
        // changed.
        resetResourceGroupId();
    }

    /**
     * Clears the group key and, through resetResourceId, the resource key as well, since both are
     * built from the same inputs.
     */
    public void resetResourceGroupId() {
        resourceGroupId = null;
        resetResourceId();
    }


    public void resetResourceId() {
        resourceId = null;
    }

    /**
     * Builds the key once and returns the cached string until a reset; the generator always
     * returns a non-empty string, so the cache holds. Only setSongType, setAccQuality,
     * setVideoQuality and the reset methods clear it, so after the first call setMid or a direct
     * field write leaves the earlier key in place.
     */
    public String getResourceGroupId() {
        if (TextUtils.isEmpty(resourceGroupId)) {
            // groupIdKeyGenerator is null after deserialization; in that case a temporary default
            // generator is used and not stored.
            KeyGenerator generator = groupIdKeyGenerator == null ? new KeyGenerator() : groupIdKeyGenerator;
            resourceGroupId = generator.generateGroupId(songName, singerName, mMid, accQuality, videoQuality, songType);
        }
        return resourceGroupId;
    }

    public String getResourceId() {
        if (TextUtils.isEmpty(resourceId)) {
            // Same fallback as the group key: a restored copy has no resourceIdGenerator, so a
            // temporary one is made for this call.
            ResourceIdGenerator generator = resourceIdGenerator == null ? new ResourceIdGenerator() : resourceIdGenerator;
            resourceId = generator.generateGroupId(songName, singerName, mMid, accQuality, videoQuality, songType);
        }
        return resourceId;
    }

    /**
     * Example: 720 gives 720, while MV_QUALITY_4K (8854) gives Unknown(8854) and MV_QUALITY_BACKUP
     * gives Unknown(0).
     */
    public String getVideoQualityName() {
        String qualityName;
        switch (videoQuality) {
            case MV_QUALITY_1080:
                qualityName = "1080";
                break;
            case MV_QUALITY_720:
                qualityName = "720";
                break;
            case MV_QUALITY_480:
                qualityName = "480";
                break;
            default:
                qualityName = "Unknown(" + videoQuality + ")";
                break;
        }
        return qualityName;
    }

    public long getLastCacheTime() {
        return mLastCacheTime;
    }

    public void setAllResourceDownloadFinish(boolean allResourceDownloadFinish) {
        isAllResourceDownloadFinish = allResourceDownloadFinish;
    }

    /**
     * Public and non-final, so a caller can subclass it and install its own scheme through
     * Builder.setKeyGenerator.
     */
    public static class KeyGenerator {
        /**
         * 根据type和MID生成一个Key，
         * 不包括各个质量，
         */
        public String generateGroupId(String songName, String singerName, String mid, int audioQuality, int videoQuality, int type) {
            StringBuilder builder = new StringBuilder();
            builder.append("G");
            builder.append("_");
            builder.append(type);
            builder.append("_");
            builder.append(mid);
            // Only type and mid are used. Example: type 0 and mid ab build G_0_ab, which is
            // returned reversed as ba_0_G; a null mid appends null, giving llun_0_G.
            return builder.reverse().toString();
        }
    }

    public static class ResourceIdGenerator {

        /**
         * Private constructor: only code inside SongInfoModel, as the enclosing class, can create
         * one, which it does in the field initializer and in getResourceId.
         */
        private ResourceIdGenerator() {
        }

        /**
         * 根据type和音质生成一个Key，
         */
        public String generateGroupId(String songName, String singerName, String mid, int audioQuality, int videoQuality, int type) {
            StringBuilder builder = new StringBuilder();
            builder.append("G");
            builder.append("_");
            builder.append(type);
            builder.append("_");
            builder.append("ID").append("_");
            builder.append(mid);
            builder.append("_");
            builder.append("AQ").append("_");
            builder.append(audioQuality);
            builder.append("_");
            builder.append("VQ").append("_");
            builder.append(videoQuality);
            // Example: type 0, mid ab, audio 1 and video 720 build G_0_ID_ab_AQ_1_VQ_720 and
            // return 027_QV_1_QA_ba_DI_0_G. Song and singer names are not used.
            return builder.reverse().toString();
        }
    }

    public int getBackupMVType() {
        return backupMvType;
    }

    public void setBackupMvType(int backupMvType) {
        this.backupMvType = backupMvType;
    }

    public boolean isAllAudioResourcesDownloadFinish() {
        return isAllAudioResourcesDownloadFinish;
    }

    public List<String> getBackUpVideoUrls() {
        if (!isEnableMV()) {
            // A new empty list on each call, so anything added to it is lost and never reaches
            // mBackUpVideoUrls.
            return new ArrayList<>(0);
        }

        return mBackUpVideoUrls;
    }

    /**
     * Only changes what the MV getters expose; the stored MV URL and backup list are kept.
     */
    public void setEnableMV(boolean enableMV) {
        this.enableMV = enableMV;
    }

    public boolean isReplayed() {
        return mIsReplayed;
    }
    public void setReplayed(boolean replayed) {
        mIsReplayed = replayed;
    }

    /**
     * Goes through setAccUrl and setOriUrl so the original copies are nulled too and hasAccUrl and
     * hasOriUrl turn false. Backup MV ids and the cached keys are left as they are.
     */
    public void clearUrls() {
        this.setAccUrl(null);
        this.setOriUrl(null);
        mVideoUrl = null;
        mBackUpVideoUrls = new ArrayList<>();
    }

    /**
     * Transient, and its initializer does not run on deserialization, so readObject creates a
     * fresh empty map for a deserialized copy. ConcurrentHashMap rejects null keys and values, so
     * putAttr with a null key or value throws NullPointerException.
     */
    public transient Map<String, Object> mAttributeMap = new ConcurrentHashMap<>(0);

    /**
     * Java serialization hook: after reading the default fields, it recreates the transient
     * attribute map. The other transient fields (generators, tag, audio data, final score JSON)
     * stay null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mAttributeMap = new ConcurrentHashMap<>(0);
    }

    /**
     * Attributes exist only in memory, so a deserialized copy starts with none.
     */
    public Object getAttr(String key) {
        return mAttributeMap.get(key);
    }

    /**
     * ConcurrentHashMap keeps single-key put and get consistent when several threads touch the
     * same song.
     */
    public void putAttr(String key, Object value) {
        mAttributeMap.put(key, value);
    }

    /**
     * Not transient, so a serialized copy keeps the value it was built with; it is set only by
     * Builder's default settings.
     */
    private boolean mEnsureSongUrlNotUrl = false;

    private void setEnsureSongUrlNotNull(boolean ensureSongUrlNotNull) {
        this.mEnsureSongUrlNotUrl = ensureSongUrlNotNull;
    }

    public long getCreateCacheTime() {
        return mCreateCacheTime;
    }

    /**
     * Marks this cached info as just used; mCreateCacheTime is not touched.
     */
    public void updateLastCacheTime() {
        mLastCacheTime = SystemClock.uptimeMillis();
    }

    /**
     * Copies request options, not content: URLs, names, lyrics and sizes are left alone. A null
     * source does nothing.
     */
    public void copyAttributes(SongInfoModel song) {
        if (song == null) {
            return;
        }
        setSkipQuerySong(song.isSkipQuerySong());
        setEnableMV(song.isEnableMV());
        // Reads through the gated getters, so while the provider disables offline download this
        // copy receives false even if the source flag is true.
        setOfflineDownload(song.isOfflineDownload());
        setOfflinePlay(song.isOfflinePlay());
        // Goes through setSongType, so a K-song type can replace this object's mid with its own
        // songid, and both cached keys are cleared.
        setSongType(song.getSongType());
        queryPublicSong = song.isQueryPublicSong();
        setOnlyQueryMiniInfo(song.isOnlyQueryMiniInfo());
        offlinePlayBackupMVFilePath = song.offlinePlayBackupMVFilePath;
        onlinePlayBackupMVFilePath = song.onlinePlayBackupMVFilePath;
        mIsReplayed = song.mIsReplayed;
    }

    /**
     * Fluent builder whose setters write fields directly and return the same builder. build
     * returns that same instance, so later builder calls still change a song already handed out.
     */
    @Keep
    public static class Builder{

        public SongInfoModel song;

        /**
         * Wraps the given instance instead of copying it and reapplies the provider defaults,
         * overwriting its enableMV and URL fallback flag. A null song skips the defaults, but
         * every later setter then throws NullPointerException.
         */
        public Builder(SongInfoModel song) {
            new SongInfoModel();
            this.song = song;
            applyDefaultSettings(song);
        }

        public Builder() {
            song = new SongInfoModel();
            applyDefaultSettings(song);
        }

        @Deprecated
        public Builder setDefaultMvFilePath(String mvPath) {
            return setOfflinePlayBackupMVFilePath(mvPath);
        }

        public Builder setOfflinePlayBackupMVFilePath(String mvPath) {
            song.offlinePlayBackupMVFilePath = mvPath;
            return this;
        }

        public Builder setOnlinePlayBackupMVFilePath(String mvPath) {
            song.onlinePlayBackupMVFilePath = mvPath;
            return this;
        }

        /**
         * A null generator is ignored and the existing one kept. Only the group key generator can
         * be replaced here, and because the field is transient the choice is lost on
         * serialization.
         */
        public Builder setKeyGenerator(KeyGenerator keyGenerator) {
            if (keyGenerator != null) {
                song.groupIdKeyGenerator = keyGenerator;
            }
            return this;
        }

        /**
         * Runs in both constructors before any setter, so an explicit setEnableMV on the builder
         * wins over the provider. With no provider, enableMV stays true and the URL fallback stays
         * off.
         */
        private static void applyDefaultSettings(SongInfoModel song) {
            IDefaultSongSettingProvider sSongSettingProvider = SongInfoModel.sSongSettingProvider;
            if (song == null || sSongSettingProvider == null) {
                return;
            }

            song.setEnableMV(sSongSettingProvider.isEnableMV());
            // Calls the enclosing class's private setter, which a nested class may do; this is the
            // only place the URL fallback flag is set.
            song.setEnsureSongUrlNotNull(sSongSettingProvider.ensureSongUrlNotUrl());
        }

        public SongInfoModel build() {
            return song;
        }

        public Builder setSongName(String s) {
            song.songName = s;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            song.createTime = createTime;
            return this;
        }

        public Builder setDuration(long s) {
            song.duration = s;
            return this;
        }

        public Builder isVipSong(boolean isVipSong) {
            song.mIsVipSong = isVipSong;
            return this;
        }

        /**
         * Unlike SongInfoModel.setAccQuality, this does not clear the cached resource id; a new
         * model has none yet, but a wrapped one may.
         */
        public Builder setAccQuality(int quality) {
            song.accQuality = quality;
            return this;
        }

        public Builder setHasHq(boolean hasHq) {
            song.hasHq = hasHq;
            return this;
        }

        /**
         * Sets both copies, as SongInfoModel.setOriUrl does, so hasOriUrl reflects the new value.
         */
        public Builder setOriUrl(String url) {
            song.mOriUrl = url;
            song.originalOriUrl = url;
            return this;
        }

        public Builder setAccUrl(String url) {
            song.mAccUrl = url;
            song.originalAccUrl = url;
            return this;
        }

        public Builder setShareUrl(String url) {
            song.shareurl = url;
            return this;
        }

        public Builder setLrcBytes(byte[] lrcBytes) {
            song.mLrcBytes = lrcBytes;
            return this;
        }

        public Builder setNodeBytes(byte[] noteByte) {
            song.mNoteBytes = noteByte;
            return this;
        }

        public Builder setQycBytes(byte[] qrcBytes) {
            song.mQrcBytes = qrcBytes;
            return this;
        }

        public Builder setOpenVoice(boolean mOpenVoice) {
            song.mOpenVoice = mOpenVoice;
            return this;
        }

        public Builder setOriLoudness(float oriLoudness) {
            song.mOriLoudness = oriLoudness;
            return this;
        }

        public Builder setAccLoudness(float accLoudness) {
            song.mAccLoudness = accLoudness;
            return this;
        }

        public Builder setAlbumImage(String url) {
            song.mAlbumImage = url;
            return this;
        }

        /**
         * Direct write that leaves any cached resource id of a wrapped song in place, unlike
         * SongInfoModel.setVideoQuality.
         */
        public Builder setVideoQuality(int quality) {
            song.videoQuality = quality;
            return this;
        }

        public Builder setVideoUrl(String url) {
            song.mVideoUrl = url;
            return this;
        }

        public Builder setMvCoverImage(String url) {
            song.mMvCoverImage = url;
            return this;
        }

        public Builder setMvHasLyric(int hasLyric) {
            song.mMvHasLyric = hasLyric;
            return this;
        }

        public Builder setQcUgc(long qcUgc) {
            song.qcUgc = qcUgc;
            return this;
        }

        public Builder setUgcMask(long ugcMask) {
            song.ugcMask = ugcMask;
            return this;
        }

        public Builder setEnableMV(boolean enable) {
            song.enableMV = enable;
            return this;
        }

        public Builder setIsOfflineDownload(boolean isOfflineDownload) {
            song.isOfflineDownload = isOfflineDownload;
            return this;
        }

        public Builder setIsOfflinePlay(boolean isOfflinePlay) {
            song.isOfflinePlay = isOfflinePlay;
            return this;
        }

        public Builder setQueryPublicSong(boolean queryPublicSong) {
            song.queryPublicSong = queryPublicSong;
            return this;
        }

        /**
         * Direct write; keys already cached from the old mid are not cleared.
         */
        public Builder setMid(String mid) {
            song.mMid = mid;
            return this;
        }

        public Builder setAppOnly(int appOnly) {
            song.appOnly = appOnly;
            return this;
        }

        public Builder setSingerName(String singer) {
            song.singerName = singer;
            return this;
        }

        public Builder setCpStatus(int status) {
            song.cpStatus=  status;
            return this;
        }

        public Builder setSongId(String songid) {
            song.songid=  songid;
            return this;
        }

        public Builder setSingerId(String singingId) {
            song.singerId=  singingId;
            return this;
        }

        public Builder setRecReason(String reason) {
            song.recReason=  reason;
            return this;
        }

        public Builder setOriginalMultiScoreContent(String jsonString) {
            song.mOriginalMultiScoreContent=  jsonString;
            return this;
        }

        public Builder setSkipQuerySong(boolean skipQuery) {
            song.skipQuerySong = skipQuery;
            return this;
        }

        /**
         * Narrowing cast: a value beyond the int range wraps, so 2147483648 becomes -2147483648.
         * The same applies to the end bound.
         */
        public Builder setSegmentStartMs(long startMs) {
            song.segmentStartMs = (int)startMs;
            return this;
        }

        public Builder setSegmentEndMs(long endMs) {
            song.segmentEndMs = (int)endMs;
            return this;
        }

        /**
         * Writes the type only; unlike SongInfoModel.setSongType, it neither copies songid into
         * mid for type 0 nor clears the cached keys.
         */
        public Builder setSongType(int songType) {
            song.songType = songType;
            return this;
        }

        public Builder setOriQuality(int quality) {
            song.oriQuality = quality;
            return this;
        }

        public Builder setPlayUrl(String playUrl) {
            song.playUrl = playUrl;
            return this;
        }

        public Builder setUgcUserNick(String ugcUserNick) {
            song.ugcUserNick = ugcUserNick;
            return this;
        }

        public Builder setUserAvatar(String avatar) {
            song.userAvatar = avatar;
            return this;
        }

        public String content;
        public Builder setUgcContent(String content) {
            song.content = content;
            return this;
        }

        public Builder setUgcId(String ugcId) {
            song.ugcId = ugcId;
            return this;
        }

        public Builder setUgcScore(int score) {
            song.ugcScore = score;
            return this;
        }

        public Builder setUserAge(long age) {
            song.userAge = age;
            return this;
        }

        public Builder setUserGender(long gender) {
            song.userGender = gender;
            return this;
        }

        public Builder setUgcRank(int rank) {
            song.ugcRank = rank;
            return this;
        }

        public Builder setResponsePrivate(long responsePrivate) {
            song.responsePrivate = responsePrivate;
            return this;
        }

        public Builder setMv720Size(int mv720Size) {
            song.mv720Size = mv720Size;
            return this;
        }

        public Builder setMv720CoverSize(int mv720CoverSize) {
            song.mv720CoverSize = mv720CoverSize;
            return this;
        }

        public Builder setMv1080Size(int mv1080Size) {
            song.mv1080Size = mv1080Size;
            return this;
        }

        public Builder setMv1080CoverSize(int mv1080CoverSize) {
            song.mv1080CoverSize = mv1080CoverSize;
            return this;
        }

        public Builder setMv480Size(int mv480Size) {
            song.mv480Size = mv480Size;
            return this;
        }

        public Builder setMv480CoverSize(int mv480CoverSize) {
            song.mv480CoverSize = mv480CoverSize;
            return this;
        }

        public Builder setMvFileSize(long mvFileSize) {
            song.mMvFileSize = mvFileSize;
            return this;
        }

        public Builder setPlayNum(long playNum) {
            song.playNum= playNum;
            return this;
        }

        public Builder setMvBackupType(int type) {
            song.backupMvType = type;
            return this;
        }

        /**
         * A null list becomes a new empty list, so getBackupMVIds does not return null after this
         * call; a given list is stored by reference, not copied.
         */
        public Builder setMvBackUpIds(List<String> ids) {
            song.backupMVIds = ids == null ? new ArrayList<>() : ids;
            return this;
        }

    }
}
