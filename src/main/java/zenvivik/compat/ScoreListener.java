package zenvivik.compat;

import android.app.Activity;

import com.lordaren.ktv.intonation.decorate.SingIntonationDelegate;
import com.lordaren.ktv.player.api.KaraokePlayer;

import privinix.support.audio.score.SingCompetitor;
import privinix.support.audio.score.multiscore.MultiScoreResultInfo;

/**
 * Feeds the MV page's pitch and score views from the player's scoring: the singer's notes when
 * scoring starts, then each sentence's score (with its per-dimension scores when the song is
 * scored in several dimensions). The views are updated on the activity's UI thread.
 */
public class ScoreListener extends KaraokePlayer.OnScoreListener {
    private final Activity activity;
    private final KaraokePlayer player;
    private final SingIntonationDelegate intonationDelegate;
    private final MultiScoreResultInfo resultInfo;

    public ScoreListener(Activity activity, KaraokePlayer player, SingIntonationDelegate intonationDelegate,
                         MultiScoreResultInfo resultInfo) {
        this.activity = activity;
        this.player = player;
        this.intonationDelegate = intonationDelegate;
        this.resultInfo = resultInfo;
    }

    @Override
    public void onPrepareScore(SingCompetitor competitor, int lineCount) {
        Logger3.info("ScoreListener", "onPrepareScore lines: " + lineCount + ", player: " + player);
        activity.runOnUiThread(() -> intonationDelegate.initData(competitor));
    }

    @Override
    public void onDoingScore(int score, String level, int timeMs) {
        intonationDelegate.postUpdateScore(score, (float) timeMs, null);
    }

    @Override
    public void onDoingMultiScore(int score, long timestamp, int longTone, int rhythm, int stable, int dynamic,
                                  int skill, int trillCount, int glintCount, int transliterationCount) {
        resultInfo.resetLastScore();
        resultInfo.setLastLongToneScore(longTone);
        resultInfo.setLastRhythmScore(rhythm);
        resultInfo.setLastStableScore(stable);
        resultInfo.setLastDynamicScore(dynamic);
        resultInfo.setLastSkillScore(skill);
        resultInfo.setLastSkillTrillCount(trillCount);
        resultInfo.setLastSkillGlintCount(glintCount);
        resultInfo.setLastSkillTransliterationCount(transliterationCount);
        intonationDelegate.postUpdateScore(score, (float) timestamp, resultInfo);
    }
}
