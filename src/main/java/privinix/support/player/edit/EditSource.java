/*
 * Value holder that can only be built through create, which copies each argument into a public
 * field except channel, which it accepts but does not store. EditPlayerWrapper builds one for each
 * start and passes it to EditPlayer.open.
 */
package privinix.support.player.edit;

import com.tencent.karaoke.download.model.SongPreviewInfo;

import java.util.ArrayList;

public class EditSource {

    public String micPath;

    public String accPath;

    public SongPreviewInfo songInfo;

    public int startTime;

    public int endTime;

    public ArrayList<String> extraPaths;

    private EditSource() { }

    public static EditSource create(
            String micPath,
            String accPath,
            SongPreviewInfo songInfo,
            int startTime,
            int endTime,
            int channel,
            ArrayList<String> extraPaths
    ) {
        EditSource source = new EditSource();
        source.micPath = micPath;
        source.accPath = accPath;
        source.songInfo = songInfo;
        source.startTime = startTime;
        source.endTime = endTime;
        source.extraPaths = extraPaths;
        return source;
    }
}
