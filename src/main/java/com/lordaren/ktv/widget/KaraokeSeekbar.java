/*
 * Seek bar that tells an optional listener the current progress each time a left, right, minus,
 * equals or plus key is released, then lets the normal seek bar key handling run.
 */
package com.lordaren.ktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class KaraokeSeekbar extends AppCompatSeekBar {

    public SeekBarStopListener seekBarStopListener;

    public KaraokeSeekbar(Context context) {
        this(context, null);
    }

    public KaraokeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KaraokeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Progress is read at key release, before super.onKeyUp, so it reflects any change made
        // while the key was down; other keys never reach the listener.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MINUS || keyCode == KeyEvent.KEYCODE_EQUALS || keyCode == KeyEvent.KEYCODE_PLUS) {
            if (seekBarStopListener != null){
                seekBarStopListener.onSeekBarStop(getProgress());
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setSeekBarStopListener(SeekBarStopListener listener){
        this.seekBarStopListener = listener;
    }

    public interface SeekBarStopListener{
        void onSeekBarStop(int progress);

    }

}
