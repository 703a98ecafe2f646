/*
 * A play/pause control for one song that mirrors the global player state held by MvPlayConsole.
 * setPLayImageView reads the play status and the playing song id, compares them with this view's
 * songMid, and moves lastStatus between 0 (paused icon), 1 (playing icon) and 2 (spinning loading
 * image). setAnimRes draws a Lottie animation if the last touch was a tap, otherwise a static
 * image, and then clears the tap flag. The binding adapters set songMid and force a refresh. A
 * configuration change redraws whatever lastStatus holds.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.KaraokeImageView;

import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;

public class MvFloatPlayImageView extends KaraokeImageView {
    private static final String TAG = "MvFloatPlayImageView";
    private Context context;
    /**
     * Set on ACTION_UP and consumed by the next setAnimRes, so an animated icon appears only for
     * the state change that follows a tap.
     */
    private boolean isClick = false;
    private String songMid;
    private int lastStatus = -1;//-1无状态 0暂停 1播放 2加载

    public MvFloatPlayImageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvFloatPlayImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    public MvFloatPlayImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    private void init() {
       setPLayImageView();
    }

    /**
     * 设置动画
     */
    private void setAnimRes(boolean isPlay) {
        // If the requested state is already shown, nothing is redrawn and the Lottie animation is
        // not replayed.
        if (isPlay && lastStatus == 1) {
            return;
        }
        if (!isPlay && lastStatus == 0) {
            return;
        }
        Logger3.debug(TAG, "isPlay:" + isPlay + " isClick:" + isClick);
        if (isClick) {
            if (isPlay) {
                setAnimation(R.raw.lottie_playing);
            } else {
                setAnimation(R.raw.lottie_pause);
            }
            playAnimation();
        } else {
            if (isPlay) {
                setImageResource(R.drawable.player_icon_play);
            } else {
                setImageResource(R.drawable.player_icon_suspend);
            }
        }
        isClick = false;
    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // songMid can come from XML here or from the songMidFloatPlayView binding, whichever
            // is applied last.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MvFloatPlayImageView);
            if (typedArray.hasValue(R.styleable.MvFloatPlayImageView_songMid)) {
                songMid = typedArray.getString(R.styleable.MvFloatPlayImageView_songMid);
            }
            typedArray.recycle();
        }
    }

    private void setSongMid(String songMid) {
        this.songMid = songMid;
    }

    @BindingAdapter("songMidFloatPlayView")
    public static void songMidFloatPlayView(MvFloatPlayImageView view, String songMid) {
        view.setSongMid(songMid);
    }

    @BindingAdapter("updateFloatPlayView")
    public static void updateFloatPlayView(MvFloatPlayImageView view, boolean updateFloatPlayView) {
        // The boolean value is ignored: any change to the bound value just re-reads the player
        // state.
        view.setPLayImageView();
    }

    /**
     * 监听ui模式更改
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both light and dark modes redraw the current state so that resources reload for the new
        // uiMode. The inner switch has no break, so it falls into the outer default, which does
        // nothing.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            //浅色模式
            case Configuration.UI_MODE_NIGHT_NO:
            //深色模式
            case Configuration.UI_MODE_NIGHT_YES:
                switch (lastStatus) {
                    case 0:
                        setImageResource(R.drawable.player_icon_suspend);
                        break;
                    case 1:
                        setImageResource(R.drawable.player_icon_play);
                        break;
                    case 2:
                        // The loading case clears any Lottie frame and restarts the rotation,
                        // because re-setting the drawable alone would not restart the spin.
                        cancelAnimation();
                        clearAnimation();
                        setImageBitmap(null);
                        setImageResource(R.drawable.turn_loading);
                        Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.rotate_around_center_point);
                        LinearInterpolator lin = new LinearInterpolator();
                        animation.setInterpolator(lin);
                        startAnimation(animation);
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    /**
     * 监听点了播放暂停
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                isClick = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setPLayImageView() {
        // Status 0 is handled as loading for any song, even before songMid is checked. When
        // lastStatus is already 2, this check is skipped and the song checks below decide.
        int status = MvPlayConsole.getInstance().getPlayStatus().getValue();
        if (status == 0 && lastStatus != 2) {
            setForeground(null);
            setRotate(true);
            lastStatus = 2;
            return;
        }
        // Without a songMid the view can never match the playing song, so it settles on the paused
        // icon once and stays there.
        if (TextUtils.isEmpty(songMid) && lastStatus != 0) {
            cancelAnimation();
            clearAnimation();
            setImageBitmap(null);
            setImageResource(R.drawable.player_icon_suspend);
            lastStatus = 0;
            return;
        }
        CharSequence currentMid = (CharSequence) MvPlayConsole.getInstance().getPlayingSongId().getValue();
        // Both ids must be equal and non-empty. For example, a null playing id and an empty
        // songMid compare equal in TextUtils.equals but still do not count as the current song.
        boolean isCurrentSong = TextUtils.equals(currentMid, songMid) && !TextUtils.isEmpty(songMid);
        if (isCurrentSong) {
            Logger3.log(TAG + ": status " + status);
            switch (status) {
                case -1:
                    // Status -1 leaves the current image untouched.
                    break;
                case 0:
                    setForeground(null);
                    setRotate(true);
                    lastStatus = 2;
                    break;
                default:
                    // When coming out of loading (lastStatus 2), the tap flag is dropped so the
                    // first icon after the spinner is static. For example, tap, then status 0
                    // shows the spinner, then status 1 draws player_icon_play without Lottie.
                    isClick = lastStatus == 2 ? false : isClick;
                    Logger3.log(TAG + ": isClick " + isClick);
                    // lastStatus is updated after setRotate and setAnimRes, so both still see the
                    // previous state. That lets setRotate(false) clear a spinner and lets the
                    // setAnimRes guard compare against what was shown.
                    if (status == 1 || status == 2) {
                        setRotate(false);
                        setAnimRes(true);
                        lastStatus = 1;
                    } else {
                        setRotate(false);
                        setAnimRes(false);
                        lastStatus = 0;
                    }
                    break;
            }
        } else if (status != 0 && lastStatus == 2) {
            // Loading ended on another song, so this view drops the spinner and shows paused.
            isClick = false;
            setRotate(false);
            setAnimRes(false);
            lastStatus = 0;
        }
    }

    /**
     * 设置转圈
     */
    public void setRotate(boolean rotate) {
        Logger3.debug(TAG, "rotate:" + rotate + " lastStatus:" + lastStatus);
        // rotate=false with lastStatus 2 clears the spinner. rotate=true with lastStatus 2 keeps
        // the running spin. rotate=false in any other state does nothing. rotate=true otherwise
        // starts a new spin. Callers set lastStatus to 2 only after calling with true.
        if(!rotate && lastStatus == 2){
            cancelAnimation();
            clearAnimation();
            setImageBitmap(null);
        }else if(rotate && lastStatus == 2){
            return;
        }else if(!rotate){
            return;
        } else {
            cancelAnimation();
            clearAnimation();
            setImageBitmap(null);
            setImageResource(R.drawable.turn_loading);
            Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.rotate_around_center_point);
            // A linear interpolator keeps the rotation at constant speed instead of easing in and
            // out at each repeat.
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            startAnimation(animation);
        }

    }
}
