/*
 * Holds optional settings for editPlaybackStart. The wrapper reads only songInfo, extraPaths and
 * autoStart from it; the remaining fields are not read there.
 */
package privinix.support.player.edit;

import com.tencent.karaoke.download.model.SongPreviewInfo;

import java.util.ArrayList;

public class EditParams {

    public int startOffset;

    public int endOffset;

    public SongPreviewInfo songInfo;

    public ArrayList<String> extraPaths = null;

    public boolean muted = false;

    public boolean autoStart = true;

    public boolean enabled = true;

    public boolean reverse = false;
}
