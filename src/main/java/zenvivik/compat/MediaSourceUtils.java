/*
 * Static helpers that pick a play URL for a song player, wrap paths into RequestItem sources for
 * video playback, and test whether a path is a ready local file or a stream URL.
 */
package zenvivik.compat;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import privinix.support.audio.configs.AudioConfigs;
import privinix.support.datasource.BufferingFile;
import privinix.support.video.queue.RequestItem;

public class MediaSourceUtils {

    public static String getPlayUrl(SongPlayerBase player) {
        String songId = player.getSongId();
        // The title is used only when online mode is off and the volume is exactly 3; in every
        // other case the song id is returned.
        if (AudioConfigs.isOnlineEnabled() || player.getVolume() != 3) {
            return songId;
        } else {
            return player.getTitle();
        }
    }

    /**
     * 构建视频资源列表
     *
     * @return 视频资源列表
     */
    public static List<RequestItem> buildVideoSources(List<String> videoPaths) {
        // Every item is marked cacheable; a null list makes the loop throw NullPointerException.
        List<RequestItem> sources = new ArrayList<>();
        for (String path : videoPaths) {
            RequestItem source = new RequestItem(path);
            source.setCacheable(true);
            sources.add(source);
        }
        return sources;
    }

    /**
     * 构建视频资源
     *
     * @param player 播放器对象
     * @param path   资源路径
     * @param offset 资源偏移量
     * @return 视频资源
     */
    public static RequestItem createVideoSource(SongPlayerBase player, String path, boolean cacheable,
                                                long offset, BufferingFile bufferingFile) {
        RequestItem source = new RequestItem(path);
        source.setCacheable(cacheable);
        source.setOffset(offset);
        // Without a buffering file the source is returned only for a non-empty path, otherwise
        // null; when one is given, the path is not checked.
        if (null == bufferingFile) {
            if (!TextUtils.isEmpty(path)) {
                return source;
            }
            return null;
        }
        source.setKey(player.getUrl());
        source.setName(player.getToken());
        BufferingFile bufFile = player.getBufferingStream();
        // When the player has its own buffering stream both files go to setCacheFiles; otherwise
        // the given file alone becomes the local file.
        if (null != bufFile) {
            source.setCacheFiles(bufferingFile, bufFile);
        } else {
            source.setLocalFile(bufferingFile);
        }
        return source;
    }

    public static boolean isFileReady(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // Requires an existing regular file with at least one byte, so directories and empty files
        // count as not ready.
        return file.exists() && file.isFile() && file.length() > 0;
    }

    public static boolean isStreamUrl(String path) {
        if (null == path) {
            return false;
        }

        if (URLUtil.isNetworkUrl(path)) {
            return true;
        }

        // Besides network URLs recognised by URLUtil, only paths starting with rtsp: or rtmp:
        // count, and that prefix check is case-sensitive.
        return path.startsWith("rtsp:") || path.startsWith("rtmp:");
    }

}
