/*
 * Works out, per song, the boolean that decoderTypeFor maps to decoder type 1 (true) or 3 (false).
 * shouldUseDecoder is the entry point: it rebuilds the filter flags and the allowed format list
 * from platformCode, settles the decoder type, and for type 3 defers to chooseMediaPlayer.
 * chooseMediaPlayer detects the format, stores it in currentFormat, and returns false for .tkm
 * media or for a format the filter rejects. All state is static and shared by every caller.
 */
package zenvivik.compat;

import android.text.TextUtils;

import com.lordaren.ktv.log.KLog;

public class MediaPlayerFactory {
    /**
     * For 3017: the value lies in 3001–3999, so the local and online filters are both on, and 3017
     * % 1000 = 17 selects the six-format list.
     */
    public static int platformCode = 3017; // 千位选择过滤开关，后三位选择格式列表
    public static boolean localFilterEnabled = false;
    public static boolean onlineFilterEnabled = false;

    /**
     * buildFormatList only ever sets these to true, and nothing in this class clears them. A
     * listed format whose flag is set fails chooseMediaPlayer.
     */
    public static boolean mp3Restricted = false;
    public static boolean oggRestricted = false;
    public static boolean m4aRestricted = false;
    public static boolean flacRestricted = false;
    public static boolean apeRestricted = false;
    public static boolean wavRestricted = false;

    public static String[] allowedFormats;
    public static String currentFormat;

    public static int decoderType = 3;
    /**
     * One-shot override: any value other than 3 replaces the caller's decoder type on the next
     * shouldUseDecoder call and is then reset to 3.
     */
    public static int pendingDecoderType = 3;

    /**
     * 根据歌曲的音频格式判断是否通过格式过滤
     *
     * @return .tkm 媒体或受限格式返回 false
     */
    public static boolean chooseMediaPlayer(SongPlayerBase songPlayer, int qualityLevel) {
        String cacheFilePathOrDownloadUrl = songPlayer.getSongId();
        // A non-empty getSongId value marks the song as local and serves as its path. An empty one
        // takes the online branch, which reads getArtist as the download URL.
        boolean isLocal = !TextUtils.isEmpty(cacheFilePathOrDownloadUrl);
        KLog.debug("MediaPlayerFactory", "chooseMediaPlayer isLocalMedia=" + isLocal);
        if (isLocal) {
            // .tkm 媒体不通过
            if (cacheFilePathOrDownloadUrl.indexOf(".tkm") >= 0) {
                return false;
            } else {
                String playUrl = null;
                if (urlResolver != null) {
                    try {
                        playUrl = urlResolver.resolve(cacheFilePathOrDownloadUrl);
                    } catch (Exception e) {
                        // 解析失败时格式保持为空
                    }
                }
                // Quality 700 forces "flac" over the resolver's answer. Otherwise the resolver's
                // return value is used as the format string exactly as returned, and it stays null
                // when there is no resolver or it throws.
                if (qualityLevel == 700) {
                    playUrl = "flac";
                }
                currentFormat = playUrl;
            }
        } else {
            String downloadUrl = songPlayer.getArtist();
            // 媒体歌曲格式过滤处理
            if (downloadUrl != null && downloadUrl.contains("tkm")) {
                return false;
            } else {
                // 根据音质和下载地址判定格式
                String format = null;
                // Each test checks quality before the URL hint, and the tests run in order. So
                // quality 128 with a URL containing "m4a" gives m4a, quality 0 with a URL holding
                // only "flac" gives flac, and no match leaves null.
                if (qualityLevel == 320 || qualityLevel == 192 || qualityLevel == 96 || qualityLevel == 48 || qualityLevel == 24 || (downloadUrl != null && downloadUrl.contains("m4a"))) {
                    format = "m4a";
                } else if (qualityLevel == 128 || (downloadUrl != null && downloadUrl.contains("mp3"))) {
                    format = "mp3";
                } else if (qualityLevel == 700 || (downloadUrl != null && downloadUrl.contains("flac"))) {
                    format = "flac";
                } else if (qualityLevel == 800 || (downloadUrl != null && downloadUrl.contains("ape"))) {
                    format = "ape";
                } else if (downloadUrl != null && downloadUrl.contains("ogg")) {
                    format = "ogg";
                }
                currentFormat = format;
            }
        }

        // A song passes untouched unless the filter for its kind, local or online, is on.
        if (!onlineFilterEnabled && !localFilterEnabled) return true;
        if (isLocal) {
            if (!localFilterEnabled) return true;
        } else {
            if (!onlineFilterEnabled) return true;
        }
        if (currentFormat == null) return false;
        // A listed format passes only if its restricted flag is clear. A format not in the list
        // falls through to true, so an empty list lets every detected, non-null format pass.
        for (String allowedFormat : allowedFormats) {
            if (allowedFormat.equals(currentFormat)) {
                if (currentFormat.equals("mp3") && mp3Restricted) return false;
                if (currentFormat.equals("ogg") && oggRestricted) return false;
                if (currentFormat.equals("m4a") && m4aRestricted) return false;
                if (currentFormat.equals("flac") && flacRestricted) return false;
                if (currentFormat.equals("ape") && apeRestricted) return false;
                if (currentFormat.equals("wav") && wavRestricted) return false;
                return true;
            }
        }
        return true;
    }

    public static boolean shouldUseDecoder(SongPlayerBase songPlayer, int decoderType, int qualityLevel) {
        // Reset first so that a format from a previous song does not linger when chooseMediaPlayer
        // is skipped.
        currentFormat = null; // 必须初始化
        refreshFormatConfig(); // 按 platformCode 重新计算过滤开关和格式列表
        // For example, pendingDecoderType 1 forces type 1 for this call, which returns true with
        // no format check; the next call uses the caller's type again. Types other than 1 and 3
        // return false.
        if (pendingDecoderType != 3) {
            MediaPlayerFactory.decoderType = pendingDecoderType;
            pendingDecoderType = 3;
        } else {
            MediaPlayerFactory.decoderType = decoderType;
        }
        KLog.error("MediaPlayerFactory", "Current Audio Format : " + currentFormat + ",decoderType=" + MediaPlayerFactory.decoderType + ",isHardwareDecoder=false");
        boolean isHard = false;
        if (MediaPlayerFactory.decoderType == 1) {
            isHard = true;
        } else if (MediaPlayerFactory.decoderType == 3) {
            isHard = chooseMediaPlayer(songPlayer, qualityLevel);
        }
        return isHard;
    }

    public static int decoderTypeFor(boolean isHardwareDecoder) {
        return isHardwareDecoder ? 1 : 3;
    }

    public interface LocalMediaResolver {
        String resolve(String path);
    }

    public static LocalMediaResolver urlResolver;

    /**
     * By range: 1000 or below and 4000 or above turn both filters off, 3001–3999 turn both on,
     * 2001–3000 (3000 included) turn on only the online filter, and 1001–2000 only the local one.
     * Synchronized so that concurrent refreshes do not interleave these writes.
     */
    public static synchronized void refreshFormatConfig() {
        int platform = platformCode;
        if (platform >= 4000 || platform <= 1000) {
            localFilterEnabled = false;
            onlineFilterEnabled = false;
        } else if (platform > 3000) {
            localFilterEnabled = true;
            onlineFilterEnabled = true;
        } else if (platform > 2000) {
            localFilterEnabled = false;
            onlineFilterEnabled = true;
        } else {
            localFilterEnabled = true;
            onlineFilterEnabled = false;
        }
        allowedFormats = buildFormatList(platform % 1000);
    }

    /**
     * Returns the list for the mask and, as a side effect, sets the restricted flag of every
     * format in it. Masks 1–15 act as bits (1 mp3, 2 ogg, 4 m4a, 8 flac), while 16 and 17 add ape
     * and then wav to all four. 0, values above 17 and negative values give an empty list.
     */
    public static String[] buildFormatList(int mask) {
        switch (mask) {
            case 0:
                return new String[0];
            case 1:
                mp3Restricted = true;
                return new String[]{"mp3"};
            case 2:
                oggRestricted = true;
                return new String[]{"ogg"};
            case 3:
                mp3Restricted = true;
                oggRestricted = true;
                return new String[]{"mp3", "ogg"};
            case 4:
                m4aRestricted = true;
                return new String[]{"m4a"};
            case 5:
                mp3Restricted = true;
                m4aRestricted = true;
                return new String[]{"mp3", "m4a"};
            case 6:
                oggRestricted = true;
                m4aRestricted = true;
                return new String[]{"ogg", "m4a"};
            case 7:
                mp3Restricted = true;
                oggRestricted = true;
                m4aRestricted = true;
                return new String[]{"mp3", "ogg", "m4a"};
            case 8:
                flacRestricted = true;
                return new String[]{"flac"};
            case 9:
                mp3Restricted = true;
                flacRestricted = true;
                return new String[]{"mp3", "flac"};
            case 10:
                oggRestricted = true;
                flacRestricted = true;
                return new String[]{"ogg", "flac"};
            case 11:
                mp3Restricted = true;
                oggRestricted = true;
                flacRestricted = true;
                return new String[]{"mp3", "ogg", "flac"};
            case 12:
                m4aRestricted = true;
                flacRestricted = true;
                return new String[]{"m4a", "flac"};
            case 13:
                mp3Restricted = true;
                m4aRestricted = true;
                flacRestricted = true;
                return new String[]{"mp3", "m4a", "flac"};
            case 14:
                oggRestricted = true;
                m4aRestricted = true;
                flacRestricted = true;
                return new String[]{"ogg", "m4a", "flac"};
            case 15:
                mp3Restricted = true;
                oggRestricted = true;
                m4aRestricted = true;
                flacRestricted = true;
                return new String[]{"mp3", "ogg", "m4a", "flac"};
            case 16:
                mp3Restricted = true;
                oggRestricted = true;
                m4aRestricted = true;
                flacRestricted = true;
                apeRestricted = true;
                return new String[]{"mp3", "ogg", "m4a", "flac", "ape"};
            case 17:
                mp3Restricted = true;
                oggRestricted = true;
                m4aRestricted = true;
                flacRestricted = true;
                apeRestricted = true;
                wavRestricted = true;
                return new String[]{"mp3", "ogg", "m4a", "flac", "ape", "wav"};
            default:
                return new String[0];
        }
    }
}
