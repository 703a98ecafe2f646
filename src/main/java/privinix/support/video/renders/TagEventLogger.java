/*
 * Subclasses ExoPlayer's EventLogger so its debug and error lines go to VideoLogger under the
 * given tag, instead of the logger's default output.
 */
package privinix.support.video.renders;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import privinix.support.video.VideoLogger;

public class TagEventLogger extends EventLogger {
    /**
     * Stored separately because the overrides below need the tag to pass to VideoLogger.
     */
    private final String tag;

    public TagEventLogger(@Nullable MappingTrackSelector trackSelector, String tag) {
        super(trackSelector, tag);
        this.tag = tag;
    }

    @Override
    public void logd(String msg) {
        VideoLogger.debug(tag, msg);
    }

    @Override
    public void loge(String msg) {
        VideoLogger.error(tag,msg);
    }
}
