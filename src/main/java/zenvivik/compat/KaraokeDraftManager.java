/*
 * Turns a recorded accompaniment and voice track into a saved draft. saveDraft takes the
 * application context from Utils and calls encodeInBackground, which queues mixAndEncode on an
 * executor from ExecutorHolder. mixAndEncode configures a KaraokeSource mix, creates the output
 * path and starts an M4aSaver whose DraftEncodingListener saves, and optionally uploads, the draft
 * once encoding completes. The public methods return before encoding finishes; results arrive only
 * through that listener.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.pcm.encode.AudioEncodeConfig;
import com.lordaren.ktv.pcm.encode.M4aSaver;
import com.lordaren.ktv.pcm.source.KaraokeSource;

import java.io.File;

public class KaraokeDraftManager {

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call or access to INSTANCE.
     */
    public static class SingletonHolder {
        public static final KaraokeDraftManager INSTANCE = new KaraokeDraftManager();

        private SingletonHolder() {
        }

        public static KaraokeDraftManager getInstance() {
            return INSTANCE;
        }
    }

    public static KaraokeDraftManager getInstance() {
        return KaraokeDraftManager.SingletonHolder.getInstance();

    }

    private void mixAndEncode(String accPath, String micPath, float accompanyVolume, float voiceVolume, int rightDelay, int effectType, Context appContext, SongInfoObject songInfo, boolean upload) {
        try {
            Logger3.logInfo("KaraokeDraftManager","开始合成...");
            KaraokeSource KaraokeSource = new KaraokeSource(accPath, micPath);
            // Mix order is accompaniment volume, voice volume, then delay; callers pass voice
            // first, and encodeInBackground swaps them back into this order.
            KaraokeSource.setMixConfig(accompanyVolume, voiceVolume, rightDelay);//配置混合
            KaraokeSource.setPitch(0);//配置升降调
            KaraokeSource.setReverbId(effectType);//配置音效
            // Start time is taken before encoding begins and handed to the listener to compute the
            // duration.
            long startTime = SystemClock.uptimeMillis();
            // Output lives in a record folder under the app's private files directory, created on
            // first use; the mkdirs result is not checked.
            String saveDir = appContext.getFilesDir() + File.separator + "record";
            if (!new File(saveDir).exists()) {
                File file = new File(saveDir);
                file.mkdirs();
            }
            // File name is elapsed realtime plus the song mid, e.g. 123456_abc.m4a, so repeated
            // encodes of one song get distinct names unless started in the same millisecond.
            String m4aFile = saveDir + File.separator + SystemClock.elapsedRealtime() + "_" + songInfo.getMid() + ".m4a";

            M4aSaver mM4aSaver = new M4aSaver(m4aFile, KaraokeSource, AudioEncodeConfig.getDefaultConfig(), false);

            // The listener receives the saver itself so its onError can stop this encoder.
            mM4aSaver.setOnEncodingListener(new DraftEncodingListener(this, startTime, accPath, micPath, saveDir, songInfo, upload,mM4aSaver));
            mM4aSaver.startEncode();
        } catch (Exception e) {
            Logger3.logError("KaraokeDraftManager","encodePcm" + e);
        }
    }

    public void encodeInBackground(Context context, String accPath, String micPath, SongInfoObject songInfo, boolean upload, float voiceVolume, float accompanyVolume, int rightDelay, int effectType) {
        Logger3.logInfo("KaraokeDraftManager","encodePcm");
        // Runs mixAndEncode off the caller's thread on the executor from ExecutorHolder.
        ExecutorHolder.getInstance().getSingleThreadExecutor().execute(()
                -> mixAndEncode(accPath, micPath, accompanyVolume, voiceVolume, rightDelay, effectType, context, songInfo, upload));
    }

    public void saveDraft(String accPath, String micPath, SongInfoObject songInfo, boolean upload, float voiceVolume, float accompanyVolume, int rightDelay, int effectType) {
        Logger3.logInfo("KaraokeDraftManager","saveDraft upload:" + upload +
                ",voiceVolume:" + voiceVolume + ",accompanyVolume:" + accompanyVolume +
                ",rightDelay:" + rightDelay + ",effectType:" + effectType );
        encodeInBackground(Utils.getApp().getApplicationContext(), accPath, micPath, songInfo, upload, voiceVolume, accompanyVolume, rightDelay, effectType);
    }
}
