/*
 * Holds the bindable state of the score dialog: title, countdown text, score bean and the two
 * flags. clickEvent carries button codes to the fragment, which reads 0 as the mic-file action and
 * 1 as close. Every field is created in initCommands with placeholder values, such as an empty
 * title and a ten-second countdown, until the fragment fills them in.
 */
package com.fenvevia.karaoke.mv.score;

import androidx.databinding.ObservableField;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.ScoreBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Task;

public class MvScoreDialogViewModel extends BaseViewModel {

    public ObservableField<String> songTitle;
    public ObservableField<String> countdownText;
    public ObservableField<ScoreBean> scoreField;
    public ObservableField<Boolean> hasScore;
    public ObservableField<Boolean> hasMicFile;
    public SingleLiveEvent<Integer> clickEvent;


    /**
     * Posts code 1, which the fragment handles by calling onClose and dismissing.
     */
    public CallbackHolder confirmCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            clickEvent.setValue(1);
        }
    });

    /**
     * Posts code 0, which the fragment handles by checking for a mic file and asking the
     * listener's onConfirm.
     */
    public CallbackHolder cancelCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            clickEvent.setValue(0);
        }
    });

    @Override
    public void initCommands() {
        clickEvent = new SingleLiveEvent<>();
        songTitle = new ObservableField<>(String.format(getStringById(R.string.mv_score_title),""));
        countdownText = new ObservableField<>(String.format(getStringById(R.string.mv_score_count_down),10));
        scoreField = new ObservableField<>(new ScoreBean());
        hasScore = new ObservableField<>(false);
        hasMicFile = new ObservableField<>(true);
    }

    @Override
    public void onDataCleared() {
        
        // Unregisters from the default EventBus only if this instance is registered, so calling it
        // when not registered has no effect.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        Class<?> clazz = this.getClass();
        for (Field field : clazz.getDeclaredFields()) {
           
        }
    }
}
