/*
 * Base for cover-art list items: a constraint layout that inflates a subclass-chosen layout into
 * itself, finds a card view and a shapeable cover image, and fills the cover with a default album
 * drawable picked by ResourceUtil. The constructor reads a layout type from an XML attribute and
 * resolves it against the ConstantHolder value. It then calls the subclass's init last. Optional
 * press feedback dims the whole item while it is touched. Several setters here are empty hooks for
 * subclasses to override.
 */
package com.fenvevia.musicbaseview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicview.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import zenvivik.compat.ConstantHolder;

public abstract class BaseItemLayout extends ConstraintLayout {

    /**
     * Null when the inflated layout has no view with id imageView; every method that uses it
     * checks for that first.
     */
    public ShapeableImageView coverImage;

    /**
     * Stays 0 unless the constructor reads a BaseItemLayoutDeviceType attribute, and then passes
     * through resolveDeviceType; a value of 1 also changes the radius in applyCornerRadius.
     */
    public int deviceType = 0;
    /**
     * Set only by the four-argument constructor, after init has already run, so init always sees
     * false here.
     */
    public boolean pressFeedback;
    public boolean flag;
    /**
     * Found by id ivCover and may be null, which setCardViewOnClick tolerates.
     */
    public View cardView;

    public BaseItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent attaches the layout and returns this view, so both lookups
        // below search the same tree. getLayoutId runs inside the constructor chain, before
        // subclass field initializers, so it must not rely on subclass fields.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), this);
        cardView = findViewById(R.id.ivCover);
        coverImage = root.findViewById(R.id.imageView);
        if (coverImage != null) {
            // Each setPrefix call overrides one or more prefix table entries, so with
            // ConstantHolder value 7 the lookup tries mv_r_album_default, then mv_album_default,
            // then the built-in default drawable.
            coverImage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), ResourceUtil.getDrawableId(context, "album_default", new ResourceUtil.NameOptions().setPrefix("", 9).setPrefix("denza_", 10).setPrefix("r_", 8, 7))));
        }
        if (attrs != null) {
            deviceType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "BaseItemLayoutDeviceType", 0);
        }
        // Runs even when there are no attributes, so an unspecified type of 0 can still be
        // replaced by a default.
        deviceType = resolveDeviceType(deviceType);
        // Called last, so subclasses already see cover, card and deviceType set.
        init(context, attrs);
    }

    public BaseItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public BaseItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    public BaseItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, boolean pressFeedback) {
        this(context, attrs);
        // Assigned only after the chained constructor, including init, has finished.
        this.pressFeedback = pressFeedback;
        if (this.pressFeedback) {
            setClickable(true);
        }
    }

    public abstract int getLayoutId();

    public abstract void init(Context context, AttributeSet attrs);

    @Deprecated
    public void setMusicQuickPlayItemLoading(Boolean loading) {
    }

    @Deprecated
    public void setMusicQuickPlayItemPlaying(Boolean playing) {

    }

    /**
     * Radius in dp, converted to pixels: 8 by default, or 16, 12 and 0 for ConstantHolder values
     * 3, 11 and 6. A deviceType of 1 overrides all of these with 10.67. The constructor does not
     * call this, so callers must apply it themselves.
     */
    public void applyCornerRadius() {
        if (coverImage == null) {
            return;
        }
        float radius = 8;
        switch (ConstantHolder.getValue()) {
            case 3:
                radius = 16;
                break;
            case 11:
                radius = 12;
                break;
            case 6:
                radius = 0;
                break;
        }
        if (deviceType == 1) {
            radius = 10.67f;
        }
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
                .builder().setAllCornerSizes(SizeUtils.dp2px(radius)).build();
        coverImage.setShapeAppearanceModel(shapeAppearanceModel);
    }

    /**
     * Returns viewType unchanged unless it is 0. In that case ConstantHolder values 7, 8 and 11
     * map to themselves, 9 maps to 6, 13 maps to 12, and any other value leaves 0.
     */
    public int resolveDeviceType(int viewType) {
        int result = viewType;
        if (viewType == 0) {
            // 未指定类型时按设备取默认布局类型
            switch (ConstantHolder.getValue()) {
                case 7:
                    result = 7;
                    break;
                case 8:
                    result = 8;
                    break;
                case 9:
                    result = 6;
                    break;
                case 11:
                    result = 11;
                    break;
                case 13:
                    result = 12;
                    break;
            }
        }
        return result;
    }

    public void setCardViewOnClick(@Nullable OnClickListener l) {
        if (cardView != null) {
            cardView.setOnClickListener(l);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down dims the item to 0.6 alpha. Dragging outside the bounds, or any other action such
        // as up or cancel, restores full opacity. Moving back inside does not dim it again.
        if (pressFeedback) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float x = ev.getX();
                    float y = ev.getY();
                    boolean isInside = x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
                    if (!isInside) {
                        setAlpha(1f);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    setAlpha(0.6f);
                    break;
                default:
                    setAlpha(1f);
                    break;
            }
        }
        // Every event still reaches the superclass, so child click handling works whether or not
        // feedback is on.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Empty hook, like setState below; getState always returns 0 in this base class.
     */
    public void setImageLoadFinished(boolean finished) {
    }

    public void setImageResources(int res) {
        if (coverImage != null) {
            coverImage.setImageResource(res);
        }
    }

    public void setImageResources(Bitmap bitmap) {
        if (coverImage != null) {
            coverImage.setImageBitmap(bitmap);
        }
    }

    public void setImageResources(Drawable drawable) {
        if (coverImage != null) {
            coverImage.setImageDrawable(drawable);
        }
    }

    public int getState() {
        return 0;
    }

    public void setState(int state) {
    }

}
