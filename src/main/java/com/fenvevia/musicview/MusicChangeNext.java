/*
 * Builds a tappable icon-plus-label control from the music_change_next layout and styles it once,
 * at construction, from three XML flags and the DeviceTypeChecks results: text size, icon drawable
 * and size, text colour and pressed background. Taps on the inner clickable view are passed on to
 * the caller's listener with this control as the clicked view. setRotateView spins the icon with
 * an endless rotation animator stored in the icon's view tag. The attach and detach callbacks
 * cancel and restart that same animator, so the tag is the single place that records whether the
 * icon should spin.
 */
package com.fenvevia.musicview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;

/**
 * 换一批
 *
 */
public class MusicChangeNext extends ConstraintLayout {
    public String logTag = this.getClass().getSimpleName();

    /**
     * Read from XML in the constructor before init() runs; changing them later does not restyle
     * the view, because nothing re-runs init().
     */
    public boolean isFse = false;
    public boolean isHt = false;
    public boolean isUxe = false;

    public ImageView iconView;
    public TextView label;

    /**
     * Ids resolved by name through ResourceUtil in init() and applied there.
     */
    public int iconRes;
    public int textColorRes;

    /**
     * Inner view that actually receives taps; setOnClickListener hangs its wrapper here, not on
     * this layout.
     */
    public View clickView;
    public OnClickListener clickListener;

    public MusicChangeNext(@NonNull Context context) {
        this(context, null);
    }

    public MusicChangeNext(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicChangeNext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When the view is created in code, attrs is null and all three flags stay false.
        if (attrs != null) {
            isFse = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicChangeNextIsFSE", false);
            isHt = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicChangeNextIsHT", false);
            isUxe = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicChangeNextIsUXE", false);
        }

        // init() has to come after the flag reads, because every size and resource choice inside
        // it depends on them.
        init();
    }

    /**
     * Returns the icon edge in dp, which the caller converts to pixels: 24 if isFse or isCode8()
     * is true, else 40 for isCode7(), else 32. isFse is checked first, so an isFse view on an
     * isCode7() device still gets 24.
     */
    public final float getIconSize() {
        if (isFse || DeviceTypeChecks.isCode8()) {
            return 24f;
        }

        if (DeviceTypeChecks.isCode7()) {
            return 40f;
        }

        return 32f;
    }

    public final void init() {
        // Inflates with this as the parent, so the layout's views become children of this
        // ConstraintLayout and the findViewById calls below can reach them.
        inflate(getContext(), R.layout.music_change_next, this);

        iconView = findViewById(R.id.imageView);
        label = findViewById(R.id.textView);
        // root and clickView are the same inner view; root is used only for the pressed background
        // set at the end.
        View root = findViewById(R.id.music_change_next);

        label.setText("换一批");

        clickView = findViewById(R.id.music_change_next);

        // The icon's own params object is edited below, so the new width and height apply at its
        // next layout.
        LayoutParams params = (LayoutParams) iconView.getLayoutParams();

        // This one options object is passed to every ResourceUtil lookup in this method, so the
        // icon and colour names resolve with the same prefix settings.
        ResourceUtil.NameOptions options = new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("denza_", 10)
                .setPrefix("lite_", 13);

        // Sizes are in sp: 20 if isFse, isUxe or isCode11() is true, else 18.67 if isHt, else 16.
        // isHt alone gives 18.67, but isHt together with isUxe gives 20.
        label.setTextSize((isFse || isUxe || DeviceTypeChecks.isCode11()) ? (20f) : (isHt ? 18.67f : 16f));

        // The "_fse" icon name is picked for either isFse or isUxe.
        iconRes = ResourceUtil.getDrawableId(getContext(), (isFse || isUxe) ? "ic_change_next_fse" : "ic_change_next", options);

        textColorRes = ResourceUtil.getResourceIdWithType(getContext(), DeviceTypeChecks.isCode9() ? "ol_secondary_text_level_7" : "ol_pure_text_level_7", "color", options);


        iconView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), iconRes));
        // On isCode11() this fixed drawable replaces the one set just above, and the label gets an
        // 8dp left padding.
        if (DeviceTypeChecks.isCode11()) {
            iconView.setImageResource(R.drawable.mv_di300_icon_change_next);
            label.setPadding(SizeUtils.dp2px(8f), 0, 0, 0);
        }
        label.setTextColor(ContextCompat.getColor(Utils.getApp(), textColorRes));

        // getIconSize() is used for both edges, so the icon stays square; for example, 32dp is
        // converted to pixels by SizeUtils for both width and height.
        params.height = SizeUtils.dp2px(getIconSize());
        params.width = SizeUtils.dp2px(getIconSize());

        // These checks run in order, and each later match overwrites the background. When several
        // are true, the last wins: isCode11() beats isCode6(), which beats isCode9(), which beats
        // isCode3().
        if (DeviceTypeChecks.isCodeGroupB() || DeviceTypeChecks.isCode13()) {
            if (!DeviceTypeChecks.isCode3()) {
                root.setBackgroundResource(R.drawable.mv_ol_bg_icon_pressed);
            }
        }

        if (DeviceTypeChecks.isCode3()) {
            root.setBackgroundResource(R.drawable.mv_ocean_ol_bg_icon_pressed);
        }

        if (DeviceTypeChecks.isCode9()) {
            root.setBackgroundResource(R.drawable.mv_kd_ol_bg_icon_pressed);
        }

        if (DeviceTypeChecks.isCode6()) {
            root.setBackgroundResource(R.drawable.mv_fancy_ol_bg_icon_pressed);
        }
        if (DeviceTypeChecks.isCode11()) {
            root.setBackgroundResource(R.drawable.mv_di300_ol_bg_icon_pressed);
        }

    }

    /**
     * super is not called, so this layout itself gets no listener and only taps on clickView are
     * handled. The wrapper reads clickListener at click time and reports this control, not the
     * inner view, as the clicked view.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
        if (clickView != null) {
            clickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(MusicChangeNext.this);
                    }
                }
            });
        }
    }

    /**
     * 设置图标旋转
     *
     * @param rotate
     */
    public void setRotateView(boolean rotate) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag, "setRotateView rotate = " + rotate);
        // Setting the repeat count to 0 lets the running animator finish its current turn and then
        // end. Clearing the tag lets the next true call create a fresh animator.
        if (!rotate) {
            ObjectAnimator oldAnimator = (ObjectAnimator) iconView.getTag();
            if (oldAnimator != null) {
                oldAnimator.setRepeatCount(0);
                iconView.setTag(null);
                iconView.clearAnimation();
            }
        } else {
            ObjectAnimator oldAnimator = (ObjectAnimator) iconView.getTag();
            // A tag means the icon is already spinning, so repeated true calls never stack a
            // second animator.
            if (oldAnimator != null) {
                return;
            }

            // One full turn every 800 ms at constant speed, restarting from 0 forever, until a
            // false call or detach stops it.
            ObjectAnimator mAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
            mAnimator.setDuration(800);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setCurrentFraction(0f);
            mAnimator.start();

            // Stored on the icon so that the stop branch, onAttachedToWindow and
            // onDetachedFromWindow all find this same animator.
            iconView.setTag(mAnimator);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator that was cancelled on detach. The tag survives detach, so spinning
        // resumes when the view is attached again.
        ObjectAnimator animator = (ObjectAnimator) iconView.getTag();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is cancelled but left in the tag: the endless animation stops while
        // off-window, and onAttachedToWindow can start it again.
        ObjectAnimator animator = (ObjectAnimator) iconView.getTag();
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
