/*
 * Handles encoder callbacks for one mix-and-encode run started in
 * KaraokeDraftManager.mixAndEncode. Progress is only logged, an error stops the same M4aSaver that
 * reports to this listener, and completion turns the song info and file paths into a LocalDraft.
 * That draft is saved through DraftStore and then, if the upload flag was set, passed to
 * UploadManager. Each instance carries the state of exactly one encode, fixed at construction.
 */
package zenvivik.compat;

import android.os.SystemClock;

import com.fenvevia.karaoke.beans.LocalDraft;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.pcm.encode.M4aSaver;

import java.io.File;

public class DraftEncodingListener implements M4aSaver.OnEncodingListener
{
    private final KaraokeDraftManager manager;
    private final long startTime;
    /**
     * Source accompaniment and microphone files; onComplete checks they still exist and reuses
     * their file names for the draft paths.
     */
    private final String accPath;
    private final String micPath;
    private final String recordDir;
    private final SongInfoObject songInfo;
    private final boolean upload;
    /**
     * The saver this listener is attached to, kept so onError can stop it.
     */
    private final M4aSaver saver;

    public DraftEncodingListener(KaraokeDraftManager manager, long startTime, String accPath, String micPath, String recordDir, SongInfoObject songInfo, boolean upload, M4aSaver saver)
    {
        this.manager = manager;
        this.startTime = startTime;
        this.accPath = accPath;
        this.micPath = micPath;
        this.recordDir = recordDir;
        this.songInfo = songInfo;
        this.upload = upload;
        this.saver = saver;
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Percentage via float division, e.g. progress 3 of total 4 gives 3/4.0*100 = 75; a total
        // of 0 makes the division infinite or NaN, which the int cast turns into Integer.MAX_VALUE
        // or 0.
        Logger3.logInfo("KaraokeDraftManager","作品合成中 " + (int) (progress / (float) total * 100) + "%");
    }

    @Override
    public void onError(int ret) {
        Logger3.logError("KaraokeDraftManager","合成失败 onError ret:" + ret);
        // Stops the encoder that reported the error; no draft is built in this path.
        saver.stopEncode();
    }

    @Override
    public void onComplete(String m4aFile) {
        Logger3.logInfo("KaraokeDraftManager","合成成功 onComplete m4aFile:" + m4aFile);
        // Uses uptimeMillis like the startTime taken in mixAndEncode, so the difference is the
        // encode duration in milliseconds.
        long endTime = SystemClock.uptimeMillis();
        Logger3.logError("KaraokeDraftManager","onComplete Time:" + (endTime - startTime));
        Logger3.logInfo("KaraokeDraftManager","合成完成，耗时 " + (endTime - startTime) + " ms");
        File m4aFileTemp = new File(m4aFile);
        // A draft is built only when the m4a output and both source files exist; otherwise the
        // completion ends silently with nothing saved.
        if (m4aFileTemp.exists()) {
            File fileAcc = new File(accPath);
            File fileMic = new File(micPath);
            if (fileAcc.exists() && fileMic.exists()) {
                // Draft paths are recordDir plus each source file's name, not the source paths
                // themselves, e.g. recordDir/acc.mp3.
                String accMp3 = recordDir + File.separator + fileAcc.getName();
                String micMp3 = recordDir + File.separator + fileMic.getName();
                LocalDraft draft = new LocalDraft();
                draft.setContent(this.songInfo.content);
                draft.setMmid(this.songInfo.getMid());
                draft.setCover(this.songInfo.getAlbumImage());
                draft.setSong_id(this.songInfo.getSongid());
                draft.setSong_name(this.songInfo.getSongName());
                draft.setSong_type(this.songInfo.getSongType());
                draft.setScore(this.songInfo.getUgcScore());
                draft.setScore_rank(this.songInfo.getUgcRank());
                // These fields are fixed for every draft: whole song with no segment, sentence
                // count 60, publish and share type 0, empty file name and sha, size 0.
                draft.setIs_segment(false);
                draft.setSegment_start(0);
                draft.setSegment_end(0);
                draft.setSentence_count(60);
                draft.setPublish_type(0);
                draft.setShare_type(0);
                draft.setAccPath(accMp3);
                draft.setMicPath(micMp3);
                draft.setM4aPath(m4aFile);
                draft.setFile_name("");
                draft.setFile_sha("");
                draft.setFile_size(0L);
                draft.setQrcBytes(this.songInfo.mQrcBytes);
                draft.setLrcBytes(this.songInfo.mLrcBytes);
                draft.setSingerName(this.songInfo.getSingerName());
                draft.setOriginalMultiScoreContent(this.songInfo.mOriginalMultiScoreContent);
                draft.setVipSong(this.songInfo.isVipSong());
                draft.setAlbumImage(this.songInfo.getAlbumImage());
                // Saving happens before the upload decision, so the draft is stored whether or not
                // it is uploaded.
                DraftStore.saveLocalDraft(draft);
                Logger3.logInfo("KaraokeDraftManager","合成成功 saveLocalDraft getAccPath file:" + draft.getAccPath());
                Logger3.logInfo("KaraokeDraftManager","合成成功 saveLocalDraft getMicPath file:" + draft.getMicPath());
                Logger3.logInfo("KaraokeDraftManager","合成成功 saveLocalDraft getM4aPath file:" + draft.getM4aPath());

                if (upload) {
                    // Upload is requested with null as the second argument.
                    UploadManager.uploadDraft(draft, null);
                }
            }
        }
    }
}
