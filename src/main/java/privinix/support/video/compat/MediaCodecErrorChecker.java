/*
 * Decides whether a playback failure came from the platform MediaCodec. Some ExoPlayer renderer
 * errors count at once by their format-support value. Otherwise the stack frames of the throwable
 * and its whole cause chain are gathered and searched for a frame whose class is MediaCodec.
 */
package privinix.support.video.compat;

import android.media.MediaCodec;

import com.google.android.exoplayer2.ExoPlaybackException;

import quavolix.common.utils.EmptyUtils;

import java.util.HashSet;
import java.util.Set;

public final class MediaCodecErrorChecker {

    public static boolean isMediaCodecError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof ExoPlaybackException) {
            ExoPlaybackException exoPlaybackException = (ExoPlaybackException)throwable;
            // Only renderer-type errors are judged by rendererFormatSupport; the values 3, 0 and 1
            // count as codec errors without any stack search.
            if (ExoPlaybackException.TYPE_RENDERER == exoPlaybackException.type) {
                int supportState = exoPlaybackException.rendererFormatSupport;
                if (supportState == 3
                        || supportState == 0
                        || supportState == 1) {
                    //exo判定
                    return true;
                }
            }
        }

        Set<StackTraceElement> set = new HashSet<>();
        // Walks the cause chain until getCause returns null; the set keeps a frame only once, even
        // when a throwable and its causes repeat it.
        do {
            StackTraceElement[] array = throwable.getStackTrace();
            if (array != null && array.length >= 0) {
                for (StackTraceElement e : array) {
                    set.add(e);
                }
            }
            throwable = throwable.getCause();
        } while (throwable != null);

        if (EmptyUtils.isEmpty(set)) {
            return false;
        }

        String mediaCodecName = MediaCodec.class.getName();
        for(StackTraceElement element : set) {
            String name = element.getClassName();
            if (name == null) {
                return false;
            }
            if (name.equals(mediaCodecName)) {
                return true;
            }
        }
        return false;
    }
}
