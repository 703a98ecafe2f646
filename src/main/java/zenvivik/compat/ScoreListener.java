package zenvivik.compat;

import android.app.Activity;

import com.fenvevia.karaoke.beans.ScoreBean;
import com.lordaren.ktv.intonation.decorate.SingIntonationDelegate;
import com.lordaren.ktv.player.api.KaraokePlayer;

import privinix.support.audio.score.SingCompetitor;
import privinix.support.audio.score.multiscore.MultiScoreResultInfo;
import privinix.support.player.ScoreUtil;

/**
 * Feeds the MV page's pitch and score views from the player's scoring: the singer's notes when
 * scoring starts, then each sentence's score (with its per-dimension scores when the song is
 * scored in several dimensions). The views are updated on the activity's UI thread. The final
 * score goes into the play's ScoreBean (MvPlayConsole's score, which the MV page makes when the
 * play starts and shows in the score dialog when it ends).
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

    @Override
    public void onFinishScore(int totalScore, String level) {
        ScoreBean bean = MvPlayConsole.getInstance().getScore().getValue();
        if (bean != null) {
            bean.setTotalScore(totalScore);
            bean.setLevel(level);
        }
    }

    /**
     * As the SDK's own play page reads it (PlayScoreIntonationScene): the score is the pitch view's
     * running total, its level counted over the song's sentences.
     */
    @Override
    public void onMultiScoreFinish(int longTone, int rhythm, int stable, int dynamic, int skill, int lastIndex,
                                   int sentenceCount) {
        ScoreBean bean = MvPlayConsole.getInstance().getScore().getValue();
        if (bean == null) {
            return;
        }
        int total = intonationDelegate.getTotalScore();
        bean.setTotalScore(total);
        bean.setAverageScore(sentenceCount > 0 ? (float) total / sentenceCount : 0F);
        bean.setLevel(ScoreUtil.levelToGrade(ScoreUtil.computeLevel(total, sentenceCount)));
        bean.setFinalLongToneScore(longTone);
        bean.setFinalRhythmScore(rhythm);
        bean.setFinalStableScore(stable);
        bean.setFinalDynamicScore(dynamic);
        bean.setFinalSkillScore(skill);
    }
}
