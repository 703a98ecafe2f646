/*
 * Image view showing the ic_uppermost animated icon, bound to one song id and hidden while that
 * song is the one playing. Tapping plays the icon animation first and performs the click only when
 * the animation ends. The song id comes from the XML attribute or from songMidTopView.
 * setTopImageView recomputes visibility from the player's current song id.
 */
package com.fenvevia.karaoke.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.fenvevia.karaoke.R;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.SongActions;

public class TopImageView extends KaraokeImageView {
    private Context context;
    private String songMid;

    public TopImageView(Context context) {
        super(context);
        // Without attributes, songMid starts null, so the view is hidden whenever the player's
        // song id is also null.
        this.context = context;
        init();
    }

    public TopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // setAttributes already sets the icon and visibility; init then recomputes visibility once
        // more.
        setAttributes(attrs);
        init();
    }

    public TopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    private void init() {
        setTopImageView();
    }

    /**
     * The night flag does not change the chosen icon.
     */
    public void topImageViewSrcWithUIMode(boolean night) {
        setLottieAnimIcon(R.raw.ic_uppermost);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on UP keeps super.onTouchEvent from performing its own click, so the
        // click happens once, from the listener, after the animation.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setForeground(null);
            addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener removes itself from the finishing animator so each tap's
                    // listener runs once and listeners do not pile up across taps.
                    animation.removeListener(this);
                    performClick();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {

                }
            });
            playAnimation();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            setForeground(null);
        }
        // ACTION_DOWN is handled here and then still passed to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SongActions.setSongLottieLocation(this, true);
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置置顶ImageView
     */
    public void setTopImageView() {
        // TextUtils.equals treats two nulls as equal, so a null playing id with a null songMid
        // also hides the view.
        String songId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if (TextUtils.equals(songId, songMid)) {
            setVisibility(GONE);
            return;
        }
        // Whatever index is returned, every branch below shows the view; only the playing-song
        // check above hides it.
        int index = getSongIndex();
        if (TextUtils.isEmpty(songId) && index == 0) {
            setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(songId) && index == 1) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 得到点歌列表歌曲所在位置
     *
     * @return 返回-1表示不在点歌列表前两位 返回0表示第一首歌 1表示第二首歌
     */
    public int getSongIndex() {
        // Only the first two entries are compared; a null or empty list gives -1.
        List<KgSongInfo> list = (List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue();
        if (list == null || list.isEmpty()) {
            return -1;
        } else if (TextUtils.equals(list.get(0).getSong_id(), songMid)) {
            return 0;
        } else if (list.size() > 1 && TextUtils.equals(list.get(1).getSong_id(), songMid)) {
            return 1;
        } else {
            return -1;
        }
    }

    private void setAttributes(AttributeSet attrs) {
        if (null != attrs) {
            // The icon and visibility are set even when the attribute is absent, in which case
            // songMid stays null.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopImageView);
            if (typedArray.hasValue(R.styleable.TopImageView_define_SongId)) {
                songMid = typedArray.getString(R.styleable.TopImageView_define_SongId);
            }
            setLottieAnimIcon(R.raw.ic_uppermost);
            setTopImageView();
            typedArray.recycle();
        }
    }


    /**
     * 设置对应的歌曲id
     *
     * @param songMid 歌曲id
     */
    public void songMidTopView(String songMid) {
        // Only stores the id; call updateTopView afterwards to refresh visibility.
        this.songMid = songMid;
    }

    /**
     * The argument is not used; visibility always comes from setTopImageView.
     */
    public void updateTopView(boolean showTopImageView) {
        this.setTopImageView();
    }
}
