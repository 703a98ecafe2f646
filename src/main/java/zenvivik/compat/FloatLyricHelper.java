package zenvivik.compat;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Shared helpers of the song screens and the desktop floating lyric: song lists compared by song
 * id, favourite checks against the MV console's favourite list, the floating lyric switch (stored
 * under mv_mode_setting_switch_float_lyric), time formatting and draft file checks.
 */
public class FloatLyricHelper {
    public static final String KEY_FLOAT_LYRIC = "mv_mode_setting_switch_float_lyric";

    /** Whether the bar at the screen edge is shown; the floating lyric keeps clear of it. */
    public static volatile boolean navBarVisible = true;

    /** True when the list holds a song with the same song id; a null list or song holds none. */
    public static boolean containsSong(List<KgSongInfo> songs, KgSongInfo song) {
        if (songs == null || song == null) {
            return false;
        }
        for (KgSongInfo item : songs) {
            if (item != null && Objects.equals(item.getSong_id(), song.getSong_id())) {
                return true;
            }
        }
        return false;
    }

    /** Removes every entry with the song's id; true when one was removed. */
    public static boolean removeSong(List<KgSongInfo> songs, KgSongInfo song) {
        if (songs == null || song == null) {
            return false;
        }
        boolean removed = false;
        for (Iterator<KgSongInfo> it = songs.iterator(); it.hasNext(); ) {
            KgSongInfo item = it.next();
            if (item != null && Objects.equals(item.getSong_id(), song.getSong_id())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** True when the song id is in the MV console's favourite list. */
    public static boolean isFavoriteSong(String songId) {
        if (TextUtils.isEmpty(songId)) {
            return false;
        }
        List<KgSongInfo> favorites = MvPlayConsole.getInstance().getFavoriteList().getValue();
        if (favorites == null) {
            return false;
        }
        for (KgSongInfo item : favorites) {
            if (item != null && songId.equals(item.getSong_id())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSongLiked(String songId) {
        return isFavoriteSong(songId);
    }

    public static boolean isCurrentSong(String songId) {
        return isFavoriteSong(songId);
    }

    /** The user's floating lyric switch. */
    public static boolean isFloatLyricEnabled() {
        return SPUtils.getInstance().getBoolean(KEY_FLOAT_LYRIC, false);
    }

    public static boolean isFloatLyricShowing() {
        return isFloatLyricEnabled();
    }

    public static boolean isShowing() {
        return isFloatLyricEnabled();
    }

    public static boolean isFloatLyricAllowed() {
        return isFloatLyricEnabled();
    }

    public static void setNavBarVisible(boolean visible) {
        navBarVisible = visible;
    }

    public static void updateVisibility(boolean visible) {
        navBarVisible = visible;
    }

    /** Puts the MV settings (audio quality, accompaniment volume, pitch) back to their defaults. */
    public static void resetSetting() {
        CrossDeviceMessageHandler.defaultSetting();
    }

    /** After a login is confirmed, the stored user is shown again. */
    public static void refreshLoginState() {
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().userInfo.set(UserStore.getUser());
        }
    }

    /** Negative times (before the song starts) count as 0. */
    public static long adjustTime(long timeMs) {
        return Math.max(0, timeMs);
    }

    /** mm:ss with minutes not capped, e.g. 125000 gives "02:05". */
    public static String formatTime(long timeMs) {
        long seconds = adjustTime(timeMs) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String format(long timeMs) {
        return formatTime(timeMs);
    }

    /** True when both the accompaniment and the vocal file exist. */
    public static boolean checkSaveParams(String accompanyPath, String vocalPath) {
        return !TextUtils.isEmpty(accompanyPath) && !TextUtils.isEmpty(vocalPath)
                && new File(accompanyPath).isFile() && new File(vocalPath).isFile();
    }

    public static boolean canSaveDraft(String accompanyPath, String micPath) {
        return checkSaveParams(accompanyPath, micPath);
    }
}
