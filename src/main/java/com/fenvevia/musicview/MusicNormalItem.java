/*
 * Builds a list item showing an album image, a text label and a quick-play button, whose placement
 * and sizes depend on a device type read from XML attributes. The constructor runs initViews,
 * which picks the side or centered quick-play view, sizes it and the label, then takes the blur
 * view from inside that quick-play view. Image setters record imageTag, and setImageLoadFinished
 * and setScrolling both funnel into updateBlurTag, so the tag reaches the blur view only while the
 * image is loaded and the list is not scrolling. State and play/loading calls are forwarded to
 * quickPlayView, which initViews must have assigned before any other method runs.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.BaseItemLayout;
import com.fenvevia.musicbaseview.ResourceUtil;
import com.fenvevia.musicbaseview.blurview.BydShapeBlurView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import zenvivik.compat.ConstantHolder;

public class MusicNormalItem extends BaseItemLayout {

    /**
     * Album image; onAttachedToWindow hands it to the blur view as its source, and the centered
     * layout may give it a mask foreground.
     */
    public ShapeableImageView imageView;
    public TextView textView;
    public MusicQuickPlay quickPlayView;
    public BydShapeBlurView blurView;
    /**
     * Identity of the last image set, passed to the blur view by updateBlurTag; a resource id 42
     * becomes "42", while bitmaps and drawables use their toString().
     */
    public String imageTag;
    /**
     * Set by setImageLoadFinished; together with scrolling it decides whether updateBlurTag
     * applies or clears the tag.
     */
    public boolean imageLoaded = false;
    /**
     * Set by setScrolling; while true, updateBlurTag is called with false and the stored blur tag
     * is cleared.
     */
    public boolean scrolling = false;
    public boolean closeScrollingOptimize = false;//关闭滑动优化
    /**
     * When true, updateBlurTag returns at once, and if it is set during initViews the quick-play
     * background is reset.
     */
    public boolean disableBlur;
    /**
     * Also steers setOnClickListener: while true, the listener goes to the quick-play button
     * instead of the whole item.
     */
    public boolean showQuickPlay;
    public boolean clickQuickPlayOnly; //是否只有快播监听有效

    /**
     * Null attributes make initViews use its defaults: quick play shown, blur on, the side layout,
     * and device type 0 passed to resolveDeviceType.
     */
    public MusicNormalItem(@NonNull Context context) {
        this(context, null);
    }

    public MusicNormalItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * BaseItemLayout inflates it before initViews runs.
     */
    @Override
    public int getLayoutId() {
        return R.layout.music_normal_item;
    }

    /**
     * Left empty; all view setup happens in initViews, which the constructor calls after super
     * returns.
     */
    @Override
    public void init(Context context, AttributeSet attrs) {
    }

    /**
     * Order matters: the layout methods assign quickPlayView, so the visibility change and the
     * blur view lookup must follow them, and the type-5 check uses the resolved device type rather
     * than the raw attribute.
     */
    private void initViews(Context context, AttributeSet attrs) {
        int deviceType = 0;
        int musicNormalItemType = 0;
        View rootView = this;
        imageView = rootView.findViewById(R.id.imageview);
        textView = rootView.findViewById(R.id.textview);
        // Placeholder album image, shown until one of the setImageResources overloads replaces it.
        imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), ResourceUtil.getDrawableId(context, "album_default",
                new ResourceUtil.NameOptions().setPrefix("", 9).setPrefix("denza_", 10)
                        .setPrefix("r_", 8, 7))));
        //默认字体颜色
        int textColorID = ResourceUtil.getResourceIdWithType(context,"ol_pure_text_level_7","color",
                new ResourceUtil.NameOptions().setPrefix("", 3).setPrefix("denza_",10));
        // Default label color, looked up by name through ResourceUtil in the same way as the
        // placeholder image above.
        textView.setTextColor(ContextCompat.getColor(Utils.getApp(), textColorID));
        if (attrs != null) {
            // Attributes are read by name in the app namespace, not through a styleable array.
            // Missing ones fall back to device type 0, item type 0 and quick play shown, and the
            // other three flags default to false. A missing text comes back as null, which
            // TextView shows as empty.
            deviceType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "music_normal_item_device_type", 0);
            musicNormalItemType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "music_normal_item_type", 0);
            textView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "musicNormalItemText"));
            showQuickPlay = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "music_normal_item_show_quick_play", true);
            closeScrollingOptimize = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "music_normal_item_close_scrolling_optimize", false);
            disableBlur = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicNormalItemDisableBlur", false);
            clickQuickPlayOnly = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "music_normal_item_add_clickListener_to_quickPlay_only", false);
        } else {
            // Mirrors the attribute defaults; closeScrollingOptimize and clickQuickPlayOnly keep
            // their field values, both false.
            showQuickPlay = true;
            disableBlur = false;
        }
        deviceType = resolveDeviceType(deviceType);
        // Item type 0 gives the side layout; any other value, such as 1, gives the centered one.
        if(musicNormalItemType == 0) {
            layoutSideQuickPlay(deviceType);
        } else {
            layoutCenterQuickPlay(deviceType);
        }
        // A hidden button uses GONE here, so it takes no space.
        quickPlayView.setVisibility(showQuickPlay ? VISIBLE : GONE);
        // The blur view is looked up inside the chosen quick-play view, so the side and centered
        // layouts each use their own.
        blurView = (BydShapeBlurView) quickPlayView.findViewById(R.id.blur_view);
        blurView.setLitePerformance(true);
        // Passes the attribute value through; on this side, scrolling is handled by setScrolling
        // and setImageLoadFinished.
        blurView.setCloseScrollingOptimize(closeScrollingOptimize);
        //设备类型5或禁用模糊时快播按钮不使用模糊背景
        if (deviceType == 5 || disableBlur) {
            quickPlayView.resetBackground();
        }
    }

    /**
     * 居中显示快播按钮布局
     *
     * @param deviceType 设备类型
     */
    public final void layoutCenterQuickPlay(int deviceType) {
        // The centered variant uses its own quick-play view; the right and left ones from the
        // layout stay as inflated.
        quickPlayView = findViewById(R.id.quick_play_view_center);
        ConstraintLayout.LayoutParams quickPlayParams = (ConstraintLayout.LayoutParams) quickPlayView.getLayoutParams();
        ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        // Sizes per device type. Type 3, for example, gets an 82dp button, 18.67sp text, a 26dp
        // label height and a 10.67dp top margin. Types with no case, such as 5, keep the inflated
        // sizes.
        switch (deviceType) {
            case 0:
            case 4:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 2:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(72);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(28));
                textParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 3:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(82);
                textView.setTextSize(18.67F);
                textView.setHeight(SizeUtils.dp2px(26));
                textParams.topMargin = SizeUtils.dp2px(10.67F);
                break;
            case 6:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(48);
                textView.setTextSize(18);
                textParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 7:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(60);
                textView.setTextSize(18);
                textParams.topMargin = SizeUtils.dp2px(8);
                break;
            case 8:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(48);
                textView.setTextSize(20);
                textParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 9:
            case 10:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(48);
                textView.setTextSize(20);
                textParams.topMargin = SizeUtils.dp2px(21.33F);
                //不继续执行下面的设置
                break;
            case 1:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(72);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(28));
                textParams.topMargin = SizeUtils.dp2px(21.33F);
                break;
        }
        // The parameters were changed in place, so they are set back to make the views lay out
        // again.
        quickPlayView.setLayoutParams(quickPlayParams);
        textView.setLayoutParams(textParams);
        // Centered labels are one line, centered under the button; side labels allow two.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setMaxLines(1);
        // The image mask is added only if the button is shown at layout time; later visibility
        // changes neither add nor remove it.
        if (showQuickPlay) {
            imageView.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.mv_fg_normal_item_mask));
        }
    }

    public final void layoutSideQuickPlay(int deviceType) {
        // The right-side button is the default; only type 6 swaps to the left one.
        quickPlayView = findViewById(R.id.quick_play_view_right);
        if (deviceType == 6) {
            quickPlayView = findViewById(R.id.quick_play_view_left);
        }

        // Corner radius in dp: 8 by default and 10.67 for device type 1. Otherwise it is chosen by
        // the ConstantHolder value: 3 gives 16, 6 gives square corners, and anything else stays 8.
        float roundRadius = 8.0F;
        //专辑封面圆角大小设置
        if (deviceType == 1) {
            roundRadius = 10.67F;
        } else {
            switch (ConstantHolder.getValue()) {
                case 3:
                    roundRadius = 16F;
                    break;
                case 6:
                    roundRadius = 0;
            }
        }
        // The radius is converted to pixels before building the shape; at density 1.5, 10.67dp
        // becomes about 16px.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(SizeUtils.dp2px(roundRadius)).build();
        imageView.setShapeAppearanceModel(shapeAppearanceModel);

        ConstraintLayout.LayoutParams quickPlayParams = (ConstraintLayout.LayoutParams) quickPlayView.getLayoutParams();
        ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        // Types 2, 8 and 9 also pull the button in from the bottom-right corner by 4, 3 and 7dp.
        // Type 5 and unlisted types keep the inflated sizes.
        switch (deviceType) {
            case 0:
            case 4:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textParams.topMargin = SizeUtils.dp2px(12);
                textView.setHeight(SizeUtils.dp2px(52));
                break;
            case 1:
            case 10:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(61.33F);
                textView.setTextSize(20);
                textParams.topMargin = SizeUtils.dp2px(16);
                textView.setHeight(SizeUtils.dp2px(57.33F));
                break;
            case 2:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(64);
                quickPlayParams.rightMargin = SizeUtils.dp2px(4);
                quickPlayParams.bottomMargin = SizeUtils.dp2px(4);
                textView.setTextSize(20);
                textParams.topMargin = SizeUtils.dp2px(12);
                textView.setHeight(SizeUtils.dp2px(56));
                break;
            case 3:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(69.33F);
                textView.setTextSize(18.67F);
                textParams.topMargin = SizeUtils.dp2px(10.67F);
                textView.setHeight(SizeUtils.dp2px(53.33F));
                break;
            case 6:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(60);
                textView.setTextSize(18);
                textView.setHeight(SizeUtils.dp2px(52));
                // setMargins replaces all four text margins: 4dp on each side, 12dp on top and
                // none at the bottom.
                textParams.setMargins(SizeUtils.dp2px(4), SizeUtils.dp2px(12), SizeUtils.dp2px(4), 0);
                break;
            case 7:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textParams.topMargin = SizeUtils.dp2px(8);
                textView.setHeight(SizeUtils.dp2px(52));
                break;
            case 8:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(64);
                quickPlayParams.rightMargin = SizeUtils.dp2px(3);
                quickPlayParams.bottomMargin = SizeUtils.dp2px(3);
                textView.setTextSize(20);
                textParams.topMargin = SizeUtils.dp2px(12);
                textView.setHeight(SizeUtils.dp2px(56));
                break;
            case 9:
                quickPlayParams.width = quickPlayParams.height = SizeUtils.dp2px(48);
                quickPlayParams.rightMargin = SizeUtils.dp2px(7);
                quickPlayParams.bottomMargin = SizeUtils.dp2px(7);
                textView.setTextSize(20);
                textParams.topMargin = SizeUtils.dp2px(16);
                textView.setHeight(SizeUtils.dp2px(58.67F));
                break;
        }

        quickPlayView.setLayoutParams(quickPlayParams);
        textView.setLayoutParams(textParams);
        textView.setMaxLines(2);
    }

    /**
     * If blur is enabled, forceUpdate is set and the button is shown, imageTag goes straight to an
     * attached blur view; a detached one stores it under its own id for later. Any other case with
     * blur enabled stores null under that key. With blur disabled nothing changes, so an earlier
     * stored tag stays.
     */
    public final void updateBlurTag(boolean forceUpdate) {
        if (disableBlur) {
            return;
        }
        if (forceUpdate && showQuickPlay) {
            if (blurView.isAttachedToWindow()) {
                blurView.applyBlurTag(imageTag);
            } else {
                // View.setTag(int, Object) needs a resource id as its key; the id comes from
                // R.id.blur_view, so it qualifies.
                blurView.setTag(blurView.getId(), imageTag);
            }
        } else {
            blurView.setTag(blurView.getId(), null);
        }
    }

    @Override
    public int getState() {
        // State lives in the quick-play button; getState and setState just delegate to it.
        return quickPlayView.getState();
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, after super, so the blur view always gets the current image view
        // as its source.
        blurView.setDectorView(imageView);
    }

    @Override
    public void setImageLoadFinished(boolean finished) {
        imageLoaded = finished;
        // A false value resets and redraws the blur view at once, before the tag is cleared below.
        // A load that finishes while scrolling passes false and clears the tag; a later
        // setScrolling(false) applies it again.
        if (!imageLoaded) {
            blurView.resetBlur();
            blurView.invalidate();
        }
        //滑动优化
        updateBlurTag(imageLoaded && !scrolling);
    }

    @Override
    public void setImageResources(int resId) {
        imageView.setImageResource(resId);
        // The tag is only recorded here; the blur view sees it on the next updateBlurTag call,
        // such as setImageLoadFinished(true).
        imageTag = String.valueOf(resId);
    }

    @Override
    public void setImageResources(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // For bitmaps and drawables the tag is the object's toString() rather than a resource id.
        imageTag = bitmap.toString();
    }

    @Override
    public void setImageResources(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        imageTag = drawable.toString();

    }

    /**
     * Only a true value is pushed to the blur view. Passing false updates the field, so
     * updateBlurTag works again, but it leaves the blur view's own flag as it was.
     */
    public void setMusicNormalItemDisableBlur(boolean disableBlur) {
        this.disableBlur = disableBlur;
        if (this.disableBlur) {
            blurView.setDisableBlur(true);
        }
    }

    public void setMusicNormalItemText(String text) {
        textView.setText(text);
    }

    @Override
    @Deprecated
    public void setMusicQuickPlayItemLoading(Boolean loading) {
        // Deprecated pass-throughs to the quick-play button.
        quickPlayView.setMusicQuickPlayItemLoading(loading);
    }

    @Override
    @Deprecated
    public void setMusicQuickPlayItemPlaying(Boolean playing) {
        quickPlayView.setMusicQuickPlayItemPlaying(playing);
    }

    public void setMusic_normal_item_show_quick_play(boolean showQuickPlay) {
        this.showQuickPlay = showQuickPlay;
        // Hides with INVISIBLE, keeping the button's space, unlike setQuickPlayVisible and
        // initViews, which use GONE; the blur tag is not touched.
        quickPlayView.setVisibility(showQuickPlay ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        //快播隐藏且未指定只给快播设置监听时, 监听设置给整个条目
        if (showQuickPlay || clickQuickPlayOnly) {
            // The route is fixed at call time; changing showQuickPlay afterwards does not move a
            // listener already set.
            quickPlayView.setOnClickListener(l);
        } else {
            super.setOnClickListener(l);
        }
    }

    public void setQuickPlayVisible(boolean visible) {
        // Showing the button forces the current imageTag onto the blur view even if the image has
        // not finished loading; hiding it leaves the stored tag in place.
        quickPlayView.setVisibility(visible ? VISIBLE : GONE);
        showQuickPlay = visible;
        if (visible) {
            updateBlurTag(true);
        }
    }

    public void setScrolling(boolean scrolling) {
        // For example, starting a fling clears the tag, and going idle with a loaded image applies
        // it again.
        this.scrolling = scrolling;
        updateBlurTag(imageLoaded && !this.scrolling);
    }

    @Override
    public void setState(int state) {
        quickPlayView.setState(state);
    }
}
