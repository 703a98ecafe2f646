/*
 * A ConstraintLayout that inflates a MusicSlideBar with four candidate bubble TextViews and shows
 * one of them beside the bar while a letter is touched. init reads orientation, text size, bubble
 * side and an FSE flag from attributes, then picks the bubble view and its background drawable. It
 * also fixes the bar's thickness and docks the bar to one edge with a ConstraintSet. The bar's
 * primary listener, installed in init, moves the bubble by its margins to the reported slot
 * center, sets its text, and hides it when the touch ends. Outside callers get the same callbacks
 * through the bar's public listener.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SizeUtils;

import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.ConstantHolder;

/**
 * 字母快速检索侧边栏及气泡
 */
public class MusicSlidebarBubble extends ConstraintLayout {

    /**
     * Attribute names read from the res-auto namespace in init; when missing, the view is
     * vertical, the bubble is on the right or bottom, the text size is 1 and FSE is off.
     */
    private static final String KEY_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final String KEY_ATTR_HORIZONTAL = "musicSlideBarBubbleIsHorizontal";
    private static final String KEY_ATTR_TEXT_SIZE = "musicSlideBarBubbleTextSize";
    private static final String KEY_ATTR_LEFT_TOP = "musicSlideBarBubbleIsLeftTop";
    private static final String KEY_ATTR_FSE = "musicSlideBarBubbleIsFSE";

    /**
     * 侧边栏
     */
    public MusicSlideBar slideBar;

    /**
     * 可作为气泡的各方向文字
     */
    public TextView textRight;
    public TextView textLeft;
    public TextView textTop;
    public TextView textBottom;
    /**
     * 当前使用的气泡
     */
    public TextView bubbleText;
    /**
     * 是否是横向view
     */
    public boolean horizontal;
    /**
     * 横向时气泡是否在上方 竖向时气泡是否在左侧
     */
    public boolean leftTop;

    /**
     * Drawable id applied to the bubble on every touch callback; chosen once in init.
     */
    public int bubbleBackground = 0;

    public MusicSlidebarBubble(@NonNull Context context) {
        this(context, null);
    }

    public MusicSlidebarBubble(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSlidebarBubble(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so init runs once per instance.
        init(attrs);
    }

    /**
     * Every findViewById below depends on the inflate into this view; when attrs is null, as with
     * the one-argument constructor, the field defaults apply.
     */
    public final void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.music_slidebar_bubble, this);
        slideBar = findViewById(R.id.slide_bar);
        textLeft = findViewById(R.id.text_left);
        textRight = findViewById(R.id.text_right);
        textTop = findViewById(R.id.text_top);
        textBottom = findViewById(R.id.text_bottom);
        float textSize = 1;
        boolean isFSE = false;
        if (attrs != null) {
            // 是否是横向
            horizontal = attrs.getAttributeBooleanValue(KEY_NAMESPACE,
                    KEY_ATTR_HORIZONTAL, false);
            // 文字大小
            textSize = attrs.getAttributeFloatValue(KEY_NAMESPACE,
                    KEY_ATTR_TEXT_SIZE, 1);
            // leftTop
            leftTop = attrs.getAttributeBooleanValue(KEY_NAMESPACE,
                    KEY_ATTR_LEFT_TOP, false);
            // 是否是FSE
            isFSE = attrs.getAttributeBooleanValue(KEY_NAMESPACE,
                    KEY_ATTR_FSE, false);
        }
        // 将横向竖向的属性绑定到子view上
        slideBar.setMusicSlideBarIsHorizontal(horizontal);
        // Orientation and text size are forwarded so the bar's slot math and touch axis match this
        // container.
        slideBar.setMusicSlideBarTextSize(textSize);
        //触发一次绘制
        slideBar.draw(new Canvas());
        // With leftTop the top or left TextView is used, otherwise the bottom or right one, chosen
        // by orientation.
        bubbleText = horizontal ?
                (leftTop ? textTop : textBottom) :
                (leftTop ? textLeft : textRight);
        bubbleText.setTextColor(Color.parseColor(DeviceTypeChecks.isCode7Or8() ? "#FFEEF5FF" : "#FFFFFFFF"));
        // Text size in sp chosen by device check, ending at 36 when none of the checks match.
        float textSize2 = DeviceTypeChecks.isCodeGroupA() ? 20f : DeviceTypeChecks.isCode9() ? 20f
                : DeviceTypeChecks.isCode13() ? 20f : DeviceTypeChecks.isCode8() ? 32 : 36;
        bubbleText.setTextSize(textSize2);
        bubbleBackground = R.drawable.mv_kd_slidebar_bubble_bg;
        // ConstantHolder values 1, 3, 4, 6 and 9 use direction-specific drawables, 7 and 8 use
        // their own sets (7 with FSE variants), 11 uses one pop drawable, and any other value uses
        // the default, so the assignment above is always overwritten.
        switch (ConstantHolder.getValue()) {
            case 1:
            case 3:
            case 4:
            case 6:
            case 9:
                bubbleBackground = horizontal
                        ? (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_top : R.drawable.mv_kd_slidebar_bubble_bg_bottom)
                        : (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_left : R.drawable.mv_kd_slidebar_bubble_bg_right);
                break;
            case 7:
                bubbleBackground = horizontal
                        ? (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_top_r123 : R.drawable.mv_kd_slidebar_bubble_bg_bottom_r123)
                        : (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_left_r123 : R.drawable.mv_kd_slidebar_bubble_bg_right_r123);
                if (isFSE) {
                    bubbleBackground = horizontal
                            ? (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_top_r123_fse : R.drawable.mv_kd_slidebar_bubble_bg_bottom_r123_fse)
                            : (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_left_r123_fse : R.drawable.mv_kd_slidebar_bubble_bg_right_r123_fse);
                }
                break;
            case 8:
                bubbleBackground = horizontal
                        ? (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_top_r4 : R.drawable.mv_kd_slidebar_bubble_bg_bottom_r4)
                        : (leftTop ? R.drawable.mv_kd_slidebar_bubble_bg_left_r4 : R.drawable.mv_kd_slidebar_bubble_bg_right_r4);
                break;
            case 11:
                bubbleBackground = R.drawable.mv_di300_slidebar_pop;
                break;
            default:
                bubbleBackground = R.drawable.mv_lite_slidebar_pop;
                break;
        }
        // 侧边栏固定为20dp的宽度或高度
        ConstraintLayout.LayoutParams slideBarLayoutParams = (ConstraintLayout.LayoutParams) slideBar.getLayoutParams();
        if(horizontal){
            // Thickness is fixed at 20 dp through the density, e.g. 55 px at density 2.75,
            // truncated by the int cast.
            slideBarLayoutParams.height = (int) (20 * getResources().getDisplayMetrics().density);
        }else{
            slideBarLayoutParams.width = (int) (20 * getResources().getDisplayMetrics().density);
        }
        slideBar.setLayoutParams(slideBarLayoutParams);

        // 根据方向将侧边栏贴到父布局对应的一边
        ConstraintLayout constraintLayout = findViewById(R.id.root_layout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        // The bar is docked on the side away from the bubble: with leftTop it sits at the bottom
        // or end edge, leaving room above or to the left. Constraints on that axis are cleared
        // first, so only one edge holds it.
        if(horizontal){
            constraintSet.clear(slideBar.getId(), ConstraintSet.BOTTOM);
            constraintSet.clear(slideBar.getId(), ConstraintSet.TOP);
            if(leftTop){
                constraintSet.connect(slideBar.getId(), ConstraintSet.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.BOTTOM, 0);
            }else {
                constraintSet.connect(slideBar.getId(), ConstraintSet.TOP, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.TOP, 0);
            }
        }else{
            constraintSet.clear(slideBar.getId(), ConstraintSet.START);
            constraintSet.clear(slideBar.getId(), ConstraintSet.END);
            if(leftTop){
                constraintSet.connect(slideBar.getId(), ConstraintSet.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.END, 0);
            }else {
                constraintSet.connect(slideBar.getId(), ConstraintSet.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.START, 0);
            }
        }
        constraintSet.applyTo(constraintLayout);

        // Vertical bars on isCode11 devices show the hot icon and enable hotVisible, so touches
        // before the first slot report KEY_HOT.
        if (!horizontal && DeviceTypeChecks.isCode11()) {
            slideBar.setHotVisible(true);
            findViewById(R.id.ivHot).setVisibility(VISIBLE);
            findViewById(R.id.background).setBackgroundResource(R.drawable.mv_di300_slidebar_background);
        }
        slideBar.setOnLetterTouchListener(new MusicSlideBar.OnLetterTouchListener() {
            @Override
            public void onLetterTouched(String letter, float position) {
                //  因为bubbleText的父布局是constraintLayout  所以需要修改布局参数来控制其位置
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bubbleText.getLayoutParams();
                // The reported position is in the bar's coordinates and is used directly as the
                // bubble's leading margin; a 15 dp margin on the side facing the bar separates the
                // bubble from it.
                if (horizontal) {
                    layoutParams.leftMargin = (int) position - SizeUtils.dp2px(0);
                    layoutParams.bottomMargin = leftTop ? SizeUtils.dp2px(15) : SizeUtils.dp2px(0);
                    layoutParams.topMargin = leftTop ? SizeUtils.dp2px(0) : SizeUtils.dp2px(15);
                } else {
                    layoutParams.topMargin = (int) position - SizeUtils.dp2px(0);
                    layoutParams.rightMargin = leftTop ? SizeUtils.dp2px(15) : SizeUtils.dp2px(0);
                    layoutParams.leftMargin = leftTop ? SizeUtils.dp2px(0) : SizeUtils.dp2px(15);
                }
                bubbleText.setLayoutParams(layoutParams);
                //指向一个具体的item
                bubbleText.setVisibility(VISIBLE);
                // Text and background are set again on each callback, because the hot case below
                // replaces both.
                bubbleText.setText(letter);
                bubbleText.setBackgroundResource(bubbleBackground);
                bubbleText.setGravity(Gravity.CENTER);
                if (!horizontal && DeviceTypeChecks.isCode11()) {
                    // For KEY_HOT the bubble shows only the hot pop drawable with empty text, and
                    // the hot icon switches to its selected image; any other letter switches the
                    // icon back.
                    if (TextUtils.equals(letter, "hot")) {
                        bubbleText.setVisibility(VISIBLE);
                        bubbleText.setText("");
                        findViewById(R.id.ivHot).setBackgroundResource(R.drawable.mv_di300_slidebar_hot_selected);
                        bubbleText.setBackgroundResource(R.drawable.mv_di300_slidebar_hot_pop);
                    } else {
                        findViewById(R.id.ivHot).setBackgroundResource(R.drawable.mv_di300_slidebar_hot_unselected);
                    }
                }
            }

            @Override
            public void onLetterTouchEnd() {
                // GONE rather than INVISIBLE; the next onLetterTouched makes the bubble visible
                // again.
                bubbleText.setVisibility(GONE);
            }
        });
    }

    /**
     * @param onLetterTouchListener 手指选中位置的监听
     */
    public void setOnLetterTouchListenerPublic(MusicSlideBar.OnLetterTouchListener onLetterTouchListener) {
        // Delegates to the bar, which calls this listener after the internal bubble listener.
        slideBar.setOnLetterTouchListenerPublic(onLetterTouchListener);
    }
}
