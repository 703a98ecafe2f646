/*
 * Abstract list item that forwards play state to its MusicQuickPlay child and keeps that child's
 * blur view tagged with a key for the current cover image. The key comes from setImageResources:
 * the resource id as a decimal string, or the toString of the bitmap or drawable. Blur is
 * requested only while the image has finished loading, the list is not scrolling, blur is not
 * disabled and the quick play button is shown; any other combination clears the tag.
 */
package com.fenvevia.musicview.quickplayitems;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.musicbaseview.BaseItemLayout;
import com.fenvevia.musicbaseview.blurview.BydShapeBlurView;
import com.fenvevia.musicview.R;

public abstract class BaseNormalItem extends BaseItemLayout {

    public boolean showQuickPlay;

    public MusicQuickPlay quickPlay;

    public BydShapeBlurView blurView;

    public String imageKey;

    public boolean disableBlur;

    public boolean imageLoadFinished = false;

    public boolean scrolling = false;

    public boolean closeScrollingOptimize = false;

    public BaseNormalItem(@NonNull Context context) {
        this(context, null);
    }

    public BaseNormalItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        // blurView is looked up inside quickPlay, so the blur used here is the one belonging to
        // the chosen button, not any other blur view in the item.
        super(context, attrs);
        // quickPlay 在 init() 中已设置
        blurView = quickPlay.findViewById(R.id.blur_view);
    }

    public void updateBlurTag(boolean applyBlur) {
        // With blur disabled the tag is left as it was, neither applied nor cleared.
        if (disableBlur) {
            return;
        }
        if (applyBlur && showQuickPlay) {
            // A detached blur view gets the key stored as a tag under its own id instead of an
            // immediate apply.
            if (blurView.isAttachedToWindow()) {
                blurView.applyBlurTag(imageKey);
            } else {
                blurView.setTag(blurView.getId(), imageKey);
            }
        } else {
            blurView.setTag(blurView.getId(), null);
        }
    }

    @Override
    public int getState() {
        return quickPlay.getState();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        blurView.setDectorView(coverImage);
    }

    @Override
    public void setImageLoadFinished(boolean imageLoadFinished) {
        this.imageLoadFinished = imageLoadFinished;
        // A false value resets the blur and redraws, and the call below then clears the tag.
        if (!imageLoadFinished) {
            blurView.resetBlur();
            blurView.invalidate();
        }
        updateBlurTag(this.imageLoadFinished && !scrolling);
    }

    @Override
    public void setImageResources(int imageResources) {
        super.setImageResources(imageResources);
        imageKey = String.valueOf(imageResources);
    }

    @Override
    public void setImageResources(Bitmap bitmap) {
        super.setImageResources(bitmap);
        imageKey = bitmap.toString();
    }

    @Override
    public void setImageResources(Drawable drawable) {
        super.setImageResources(drawable);
        imageKey = drawable.toString();
    }

    @Override
    @Deprecated
    public void setMusicQuickPlayItemLoading(Boolean loading) {
        quickPlay.setMusicQuickPlayItemLoading(loading);
    }

    @Override
    @Deprecated
    public void setMusicQuickPlayItemPlaying(Boolean playing) {
        quickPlay.setMusicQuickPlayItemPlaying(playing);
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        updateBlurTag(imageLoadFinished && !scrolling);
    }

    @Override
    public void setState(int state) {
        quickPlay.setState(state);
    }
}
