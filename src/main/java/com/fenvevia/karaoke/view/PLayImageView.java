/*
 * Song-row icon that mirrors the global player for one song id. It shows a placeholder, a play
 * icon, a rotating loading ring, or an animated playing or paused indicator. setPLayImageView
 * reads the playing id, the status and the play list from MvPlayConsole and picks a state, and
 * setPlaying and setRotate draw it. The four flags record what is shown, so repeated refreshes do
 * not restart an animation. Set the id with songMid, then call updateView or setPLayImageView.
 */
package com.fenvevia.karaoke.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.fenvevia.karaoke.R;

import java.util.concurrent.atomic.AtomicBoolean;

import zenvivik.compat.LottieColorUtils;
import zenvivik.compat.MvPlayConsole;

public class PLayImageView extends KaraokeImageView {
    private Context context;
    private boolean isPlaying;

    private String songMid;

    /**
     * isRotate and isShowLoading are both true only while the loading ring spins. isShowPlaying
     * marks that the playing or paused animation is shown, and isPlaying whether it is running.
     */
    private boolean isRotate;
    private boolean isShowLoading;
    private boolean isShowPlaying;

    public PLayImageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PLayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
        init();

    }

    public PLayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    private void init() {
        setPLayImageView();
    }

    /**
     * Reads the first entry of the PLayImageView styleable as the song id.
     */
    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.PLayImageView);
            if(styled.hasValue(0)) {
                songMid = styled.getString(0);
            }
            styled.recycle();
        }
    }

    public void setPLayImageView() {
        // With no song id, all animation is dropped and the placeholder is shown.
        if(TextUtils.isEmpty(songMid)){
            cancelAnimation();
            clearAnimation();
            setImageBitmap(null);

            isPlaying = false;

            isShowPlaying = false;
            isRotate = false;
            isShowLoading = false;
            setImageResource(R.drawable.uikit_tab_item_local_bg);
            return;
        }
        String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if(TextUtils.equals(playingSongId, songMid)){
            int playStatus = MvPlayConsole.getInstance().getPlayStatus().getValue();
            // Status 0 shows the loading ring, 1 or 2 run the playing animation, and 3 or 4 show
            // it paused. Any other status leaves the current image and flags as they were.
            if(playStatus == 0){
                setForeground(null);
                setRotate(true);
                isRotate = true;
                isShowLoading = true;

                isPlaying = false;

                isShowPlaying = false;
            }else if(playStatus == 1 || playStatus == 2){
                // setPlaying runs before isShowPlaying is raised, so when coming from another
                // state it rebuilds the animation; when the animation is already shown, it only
                // toggles between running and paused. Example: from paused (isShowPlaying true,
                // isPlaying false), status 1 starts the animation, and the flags then record
                // playing.
                setPlaying(true);
                LottieColorUtils.applyColorFilter(this, R.color.common_color_playing_tint);
                isRotate = false;
                isShowLoading = false;

                isShowPlaying = true;

                isPlaying = true;
            }else if(playStatus == 3 || playStatus == 4){
                setPlaying(false);
                LottieColorUtils.applyColorFilter(this, R.color.common_color_playing_tint);
                isRotate = false;
                isShowLoading = false;

                isShowPlaying = true;

                isPlaying = false;
            }
        }else{
            // Looks the song up in the play list, using the AtomicBoolean so the lambda can record
            // a match. A listed song gets the play icon and any other song gets the placeholder.
            AtomicBoolean isExists = new AtomicBoolean(false);
            if(MvPlayConsole.getInstance().getPlayList().getValue() != null) {
                MvPlayConsole.getInstance().getPlayList().getValue().forEach(playingSong -> {
                    if (TextUtils.equals(playingSong.getSong_id(), songMid)) {
                        isExists.set(true);
                    }
                });
            }
            cancelAnimation();
            clearAnimation();
            setImageBitmap(null);

            isRotate = false;
            isShowLoading = false;

            isPlaying = false;
            isShowPlaying = false;

            if(isExists.get()){
                setImageResource(R.drawable.common_play);
                setScaleType(ImageView.ScaleType.FIT_CENTER);
            }else {
                setImageResource(R.drawable.uikit_tab_item_local_bg);
            }
        }
    }

    /**
     * When the indicator is already shown, only a change in the running state acts: it starts from
     * paused or pauses from running, and an unchanged state does nothing. Otherwise the animation
     * is reset, loaded and either started or left paused, and isPlaying is stored.
     */
    public void setPlaying(boolean isPlaying) {
        if(isShowPlaying) {
            if(isPlaying && !this.isPlaying) {
                setAnimation(R.raw.localmusic_playing);
                setRepeatCount(ValueAnimator.INFINITE);
                playAnimation();
            }else if(!isPlaying && this.isPlaying){
                setAnimation(R.raw.localmusic_playing);
                setRepeatCount(ValueAnimator.INFINITE);
                pauseAnimation();
            }
        }else{
            cancelAnimation();
            clearAnimation();
            setImageBitmap(null);

            setAnimation(R.raw.localmusic_playing);
            setRepeatCount(ValueAnimator.INFINITE);
            if(isPlaying){
                playAnimation();
            }else{
                pauseAnimation();
            }
            this.isPlaying = isPlaying;
        }
    }

    public void setRotate(boolean isRotate) {
        // Returns early while the ring is already spinning, so repeated loading refreshes do not
        // restart the rotation.
        if(isShowLoading && this.isRotate){
            return;
        }

        cancelAnimation();
        clearAnimation();
        setImageBitmap(null);
        setImageResource(R.drawable.loading_round);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_infinite);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        this.startAnimation(animation);
        this.isRotate = isRotate;
    }

    /**
     * Only stores the id; the view changes at the next setPLayImageView or updateView call.
     */
    public void songMid(String songMid) {
        this.songMid = songMid;
    }

    public void updateView(boolean isEdit) {
        // Re-evaluates the display from the current player state.
        setPLayImageView();
    }
}
