/*
 * Declares the query and control surface of a song player as abstract methods only, with no fields
 * or shared logic. Each subclass therefore supplies every behaviour, including release.
 */
package zenvivik.compat;

import com.lordaren.ktv.audio.model.SongInfoModel;

import java.util.List;

import privinix.support.datasource.BufferingFile;

public abstract class SongPlayerBase {
    public abstract boolean isLoaded();
    public abstract boolean isPaused();
    public abstract void release();
    /**
     * The return type is written fully qualified as privinix.support.audio.MixFileRequest rather
     * than imported.
     */
    public abstract privinix.support.audio.MixFileRequest getAudioEngine();
    public abstract boolean isSeekable();
    public abstract boolean isMuted();
    public abstract int getVolume();
    public abstract void setLooping(boolean looping);
    public abstract int getDuration();
    public abstract int getCurrentTime();
    public abstract String getSongId();
    public abstract int getPitch();
    public abstract String getTitle();
    public abstract String getArtist();
    public abstract String getAlbum();
    public abstract String getLyricsPath();
    /**
     * getBufferingFile and getBufferingStream both return BufferingFile, and nothing here defines
     * how the two results differ.
     */
    public abstract BufferingFile getBufferingFile();
    public abstract String getSingerName();
    public abstract List<String> getTags();
    public abstract SongInfoModel getSongInfo();
    public abstract boolean isFavorite();
    public abstract String getPath();
    public abstract boolean isEnded();
    public abstract int getBitrate();
    public abstract long getFileSize();
    public abstract float getSpeed();
    /**
     * getPitchRatio is a float kept separate from the int getPitch, and the base class sets no
     * relation between them.
     */
    public abstract float getPitchRatio();
    public abstract long getTimestamp();
    public abstract String getUrl();
    public abstract boolean isReady();
    public abstract String getToken();
    public abstract List<String> getLanguages();
    public abstract BufferingFile getBufferingStream();
}
