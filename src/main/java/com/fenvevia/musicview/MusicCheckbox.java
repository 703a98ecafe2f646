/*
 * Shows a checkbox image whose normal and selected drawables, and matching raw animation ids, are
 * looked up by name at construction from an XML style number and flag. setSelected swaps the image
 * and plays the matching micro animation only when the selection really changes. setFocused
 * renames the current drawable to a focus variant or back to normal. Focus is reapplied after each
 * selection change, because the swap installs the unfocused image.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvevia.musicbaseview.MicroAnimationView;
import com.fenvevia.musicbaseview.ResourceUtil;

public class MusicCheckbox extends MicroAnimationView {
    public String logTag = this.getClass().getSimpleName();
    public boolean isFse;

    public int normalImgRes;
    public int selectedImgRes;
    public int normalAnimRes;
    public int selectedAnimRes;

    /**
     * 0 selects the circle resources, 1 the rectangle ones and 2 the multi rectangle ones. Style 2
     * sets no animation ids, and any other value leaves all four ids at 0.
     */
    public int animStyle;
    /**
     * Last selection this class acted on, kept separately from the View's selected flag so that a
     * repeated setSelected with the same value does nothing here.
     */
    public boolean selectedState;
    public boolean focused;

    public MusicCheckbox(Context context) {
        this(context, null);
    }

    public MusicCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Focusable and clickable, so the view takes focus and taps like a button.
        setFocusable(true);
        setClickable(true);
        setNeedSetDisableAnimation(true);

        if (attrs != null) {
            // Both attributes keep their defaults (style 0, not FSE) when the view is built in
            // code without attrs.
            animStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicCheckBoxAnimationStyle", 0);
            isFse = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicCheckBoxIsFSE", false);
        }

        init();
    }

    /**
     * Derives the focus variant by editing the current image's resource name. For example, when
     * focused, "check_pitch_regular_circle" becomes "check_pitch_regular_focus"; when unfocused,
     * that name becomes "check_pitch_regular_normal". A name ending in "_fse" matches no branch
     * and is looked up unchanged.
     */
    private void setImage(boolean focused) {
        String imageName = getResources().getResourceEntryName(getImgRes());

        if (imageName != null) {
            if (focused) {
                if (imageName.endsWith("circle"))
                    imageName = imageName.replace("regular_circle", "regular_focus");
                else if (imageName.endsWith("normal"))
                    imageName = imageName.replace("regular_normal", "regular_focus");
            } else if (!focused) {
                if (imageName.endsWith("circle"))
                    imageName = imageName.replace("regular_circle", "regular_normal");
                else if (imageName.endsWith("focus"))
                    imageName = imageName.replace("regular_focus", "regular_normal");
            }

            // getIdentifier returns 0 when the app package has no drawable with that name; the
            // image is then left as it was.
            int imageResId = getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
            if (imageResId != 0) {
                setImageResource(imageResId);
                // Recording the new id means the next setImage call starts from the renamed
                // resource.
                setImgRes(imageResId);
            }
        }
    }

    public final void init() {
        ResourceUtil.NameOptions options = new ResourceUtil.NameOptions()
                .setPrefix("", ResourceUtil.deviceIds)
                .setPrefix("", 10, 6);

        switch (animStyle) {
            case 0:
                normalImgRes = ResourceUtil.getDrawableId(getContext(), isFse ? "check_normal_regular_circle_fse" : "check_normal_regular_circle", options);
                selectedImgRes = ResourceUtil.getDrawableId(getContext(), isFse ? "check_pitch_regular_circle_fse" : "check_pitch_regular_circle", options);
                normalAnimRes = ResourceUtil.getResourceIdWithType(getContext(), isFse ? "check_normal_regular_circle_fse" : "check_normal_regular_circle", "raw", options);
                selectedAnimRes = ResourceUtil.getResourceIdWithType(getContext(), isFse ? "check_pitch_regular_circle_fse" : "check_pitch_regular_circle", "raw", options);
                break;
            case 1:
                normalImgRes = ResourceUtil.getDrawableId(getContext(), isFse ? "check_normal_regular_rectangle_fse" : "check_normal_regular_rectangle", options);
                selectedImgRes = ResourceUtil.getDrawableId(getContext(), isFse ? "check_pitch_regular_rectangle_fse" : "check_pitch_regular_rectangle", options);
                normalAnimRes = ResourceUtil.getResourceIdWithType(getContext(), isFse ? "check_normal_regular_rectangle_fse" : "check_normal_regular_rectangle", "raw", options);
                selectedAnimRes = ResourceUtil.getResourceIdWithType(getContext(), isFse ? "check_pitch_regular_rectangle_fse" : "check_pitch_regular_rectangle", "raw", options);
                break;
            case 2:
                normalImgRes = ResourceUtil.getDrawableId(getContext(), "check_normal_regular_rectangle_multi", options);
                selectedImgRes = ResourceUtil.getDrawableId(getContext(), "check_pitch_regular_rectangle_multi", options);
                break;
        }
        // The first image matches the View's current selected state; no animation plays at
        // construction.
        setImgRes(isSelected() ? selectedImgRes : normalImgRes);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        setImage(focused);
    }

    @Override
    public void setSelected(boolean selected) {
        // super runs before the guard, so the View's selected state updates even when nothing else
        // changes.
        super.setSelected(selected);

        // selectedState starts false, so setSelected(false) on a new checkbox returns here without
        // animating.
        if (selectedState == selected) {
            return;
        }
        selectedState = selected;

        // ableAnimation() runs before the new still image and the matching raw animation are
        // applied together.
        ableAnimation();
        setImgRes(selected ? selectedImgRes : normalImgRes);
        playMicroAnimation(selected ? selectedAnimRes : normalAnimRes);
        // The swap above installed the unfocused image, so a focused box needs its focus variant
        // renamed in again.
        if (focused) {
            setImage(focused);
        }
    }


}
