/*
 * Shows the player's favorite heart as an animation resource and plays it only after a tap is
 * released. setFavoriteView decides the state, either from the flag passed in or, on standalone
 * devices, from the playing song and the favorite list held by MvPlayConsole. setAnimRes then
 * picks the resource using the isUp flag that onTouchEvent keeps.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.UiStyleHelper;

/**
 * mv顶部收藏动画icon
 */
public class MvFavoriteImageView extends KaraokeImageView {

    private Context context;
    /**
     * False after a press and true after a release; it stays true until the next press, so a
     * favorite update that arrives after a tap plays the animation.
     */
    private boolean isUp = false;
    private String songMid;

    public MvFavoriteImageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvFavoriteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MvFavoriteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        setFavoriteView(false);
    }

    /**
     * When isUp is set, favorite maps to the selected resource and not-favorite to the plain one;
     * otherwise the mapping is swapped. Example: isUp true and isFavorite true loads
     * ic_media_like_selected and plays it if the view is shown.
     */
    private void setAnimRes(boolean isFavorite, boolean isUp) {
        Logger3.debug("MvFavoriteImageView", "isFavorite:" + isFavorite + " isPlay:" + isUp + " " + this.getVisibility());
        int animRes;
        if (isUp) {
            animRes = isFavorite ? R.raw.ic_media_like_selected : R.raw.ic_media_like;
        } else {
            animRes = isFavorite ? R.raw.ic_media_like : R.raw.ic_media_like_selected;
        }
        setAnimation(animRes);
        if (isUp && isShown()) {
            this.playAnimation();
        }
    }

    @BindingAdapter("updateFavoriteView")
    public static void updateFavoriteView(MvFavoriteImageView view, boolean isFavorite) {
        view.setFavoriteView(isFavorite);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isUp = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            isUp = true;
        }
        return super.onTouchEvent(event);
    }

    public void setFavoriteView(boolean isFavorite) {
        //车机单独一行适配
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            // Other devices take the flag passed in as it is.
            setAnimRes(isFavorite, isUp);
            return;
        }
        // Standalone devices ignore the argument. No playing song or an empty favorite list means
        // not favorite; otherwise the song is a favorite when any item's song_id equals the
        // playing id.
        songMid = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if (TextUtils.isEmpty(songMid)) {
            setAnimRes(false, isUp);
        } else {
            List<KgSongInfo> list = MvPlayConsole.getInstance().getFavoriteList().getValue();
            if (list == null || list.isEmpty()) {
                setAnimRes(false, isUp);
            } else {
                AtomicBoolean isNowFavorite = new AtomicBoolean(false);
                list.forEach(item -> {
                    if (TextUtils.equals(item.getSong_id(), songMid)) {
                        isNowFavorite.set(true);
                        setAnimRes(true, isUp);
                    }
                });
                if (isNowFavorite.get()) {
                    setAnimRes(true, isUp);
                } else {
                    setAnimRes(false, isUp);
                }
            }
        }
    }

    public void updateFavoriteViewForNightMode(boolean isFavorite) {
        setFavoriteView(isFavorite);
    }
}
