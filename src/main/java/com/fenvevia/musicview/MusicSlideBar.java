/*
 * A touch-driven index strip that draws ALPHABETS in equal slots along one axis and maps finger
 * positions to slot indices. onSizeChanged derives contentRect and the per-letter slot size, which
 * onDraw, getTouchLetterIndex and checkCurPosition all depend on, so touch mapping only works
 * after layout. onTouchEvent turns DOWN and MOVE coordinates into an index through
 * getTouchLetterIndex. checkCurPosition then stores that index in currentPosition, redraws, and
 * reports the letter and its slot center to the two listeners. setCurrentPosition lets outside
 * code move the highlight, but touching and touchTime block it during a touch and for 150 ms
 * after.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ListUtils;
import zenvivik.compat.MusicWidgetLog;
import zenvivik.compat.ConstantHolder;

public class MusicSlideBar extends View {

    /**
     * Prefix joined with tag for most of the debug log lines.
     */
    private static final String MUSIC_VIEW_TAG = "MUSIC_VIEW  ";

    /**
     * Attribute names read by string from the res-auto namespace in the two-argument constructor;
     * when absent, the bar is vertical and the text size is 1 dp.
     */
    private static final String KEY_ATTR_HORIZONTAL = "musicSlideBarIsHorizontal";
    private static final String KEY_ATTR_TEXT_SIZE = "musicSlideBarTextSize";
    private static final String KEY_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    /**
     * Letter reported for index -1, the area before the first slot, and matched by
     * setCurrentPosition to clear the highlight.
     */
    private static final String KEY_HOT = "hot";

    // 字母表
    public String[] ALPHABETS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * ALPHABETS的list版本 用于快速检索文字所在的位置
     */
    public List<String> alphabetList = ListUtils.toUnmodifiableList(ALPHABETS);

    /**
     * 字母表的长度
     */
    public int letterCount = ALPHABETS.length;

    /**
     * 垂直状态下 每一个字母的高度
     */
    public float letterHeight;

    /**
     * 水平状态下 每一个字母的宽度
     */
    public float letterWidth;

    /**
     * 画笔
     */
    public Paint paint;
    /**
     * 去掉padding后的内容区域
     */
    public Rect contentRect;
    /**
     * 整个控件的区域
     */
    public Rect viewRect;
    /**
     * 文字边界
     */
    public Rect textBounds;
    /**
     * 是否是水平
     */
    public boolean horizontal;

    /**
     * When true, getTouchLetterIndex returns -1 for touches before contentRect's leading edge
     * instead of clamping them to 0.
     */
    public boolean hotVisible;

    /**
     * Simple class name, so subclasses log under their own name.
     */
    public String tag;
    /**
     * 监听 按下抬起 和 手指选中的位置
     */
    public OnLetterTouchListener onLetterTouchListener;
    /**
     * 公开的监听 按下抬起 和 手指选中的位置
     */
    public OnLetterTouchListener onLetterTouchListenerPublic;

    /**
     * 是否正在触摸
     */
    public boolean touching;
    /**
     * 手指抬起的时间
     */
    public long touchTime;

    /**
     * 当前位置
     */
    public int currentPosition = -1;

    public MusicSlideBar(Context context) {
        this(context, null);
    }

    public MusicSlideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tag = getClass().getSimpleName();
        viewRect = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setTextAlign(Paint.Align.CENTER);//默认居中
        contentRect = new Rect();
        textBounds = new Rect();
        if (attrs != null) {
            // 是否是横向
            horizontal = attrs.getAttributeBooleanValue(KEY_NAMESPACE, KEY_ATTR_HORIZONTAL, false);
            // 文字大小
            float textSize = attrs.getAttributeFloatValue(KEY_NAMESPACE, KEY_ATTR_TEXT_SIZE, 1);
            // The attribute is a dp value converted with dp2px, so 12 becomes 12 dp in pixels at
            // the current density.
            paint.setTextSize(SizeUtils.dp2px(textSize));
        }
    }

    /**
     * 检查当前位置
     *
     * @param letterPosition 字母位置
     */
    public final void checkCurPosition(int letterPosition) {
        MusicWidgetLog.logDebugTagged(MUSIC_VIEW_TAG + tag, "checkCurPosition letterPosition= " + letterPosition);
        // Keeps a scrolling parent from taking over the rest of the gesture once a letter is
        // chosen.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        // Redraws only when the index changes, so repeated MOVE events inside one slot cause no
        // redraw.
        if (this.currentPosition != letterPosition) {
            this.currentPosition = letterPosition;
            invalidate();
        }
        // The public listener is only reached inside this branch, so it gets nothing unless the
        // primary listener is set too.
        if (onLetterTouchListener != null) {
            if (letterPosition >= 0) {
                String letter = ALPHABETS[letterPosition];
                // Center of the slot along the active axis: with contentRect.top 10, letterHeight
                // 20 and index 2, this gives 10 + 40 + 10 = 60 px.
                float position = horizontal ?
                        contentRect.left + letterPosition * letterWidth + letterWidth / 2 :
                        contentRect.top + letterPosition * letterHeight + letterHeight / 2;
                onLetterTouchListener.onLetterTouched(letter, position);
                if (onLetterTouchListenerPublic != null) {
                    onLetterTouchListenerPublic.onLetterTouched(letter, position);
                }
            } else {
                // Index -1 is reported as KEY_HOT, placed 12 dp before the start of the content
                // area on the active axis.
                if (this.horizontal) {
                    onLetterTouchListener.onLetterTouched(KEY_HOT, this.contentRect.left - SizeUtils.dp2px(12f));
                    if (onLetterTouchListenerPublic != null) {
                        onLetterTouchListenerPublic.onLetterTouched(KEY_HOT, this.contentRect.left - SizeUtils.dp2px(12f));
                    }
                } else {
                    onLetterTouchListener.onLetterTouched(KEY_HOT, this.contentRect.top - SizeUtils.dp2px(12f));
                    if (onLetterTouchListenerPublic != null) {
                        onLetterTouchListenerPublic.onLetterTouched(KEY_HOT, this.contentRect.top - SizeUtils.dp2px(12f));
                    }
                }
            }
        }
    }

    /**
     * 获得文字高度
     *
     * @param letter 文字
     * @return 文字高度
     */
    public final float getTextHeight(String letter) {
        MusicWidgetLog.logDebugTagged(MUSIC_VIEW_TAG + tag, "getTextHeight letter= " + letter);
        // Only the first character is measured, so letter must be non-empty; in horizontal mode
        // the width of the bounds is returned, since that is the extent along the bar.
        paint.getTextBounds(letter, 0, 1, textBounds);
        if (horizontal) {
            return textBounds.right - textBounds.left;
        } else {
            return textBounds.bottom - textBounds.top;
        }
    }

    public final float getTextWidth(String letter) {
        // Same single-character measurement as getTextHeight, but always the horizontal extent;
        // onDraw uses it to offset text on x.
        paint.getTextBounds(letter, 0, 1, textBounds);
        return textBounds.right - textBounds.left;
    }

    /**
     * 获得触摸的位置
     *
     * @param touchLetterIndex 触摸点的坐标
     * @return 获得position
     */
    public final int getTouchLetterIndex(float touchLetterIndex) {
        MusicWidgetLog.logDebugTagged(MUSIC_VIEW_TAG + tag, "getTouchLetterIndex touchLetterIndex= " + touchLetterIndex);
        // A touch before the content start gives -1 only with hotVisible set; otherwise it falls
        // through and is clamped to 0 below.
        if (horizontal && touchLetterIndex < contentRect.left && hotVisible) {
            return -1;
        }
        if (!horizontal && touchLetterIndex < contentRect.top && hotVisible) {
            return -1;
        }
        // Slot index by truncating offset over slot size: top 10, letterHeight 20 and y 75 give
        // (75 - 10) / 20 = 3.25, so 3. In horizontal mode the next line replaces this result.
        int letterIndex = (int) ((touchLetterIndex - contentRect.top) / letterHeight);
        if (horizontal) {
            letterIndex = (int) ((touchLetterIndex - contentRect.left) / letterWidth);
        }
        // Clamps to the last slot, so dragging past the end still selects it: index 30 with 27
        // letters becomes 26.
        if (letterIndex >= ALPHABETS.length) {
            return ALPHABETS.length - 1;
        } else if (letterIndex < 0) {
            return 0;
        }
        return letterIndex;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MusicWidgetLog.logDebugTagged(tag, "slideBar dispatchTouchEvent : " + ev.getAction());
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public View focusSearch(int direction) {
        View res = super.focusSearch(direction);
        // When the found view is a direct child of a RecyclerView, the RecyclerView itself is
        // returned, so focus moves to the list rather than to one row.
        if (res != null && res.getParent() instanceof RecyclerView) {
            return (View) res.getParent();
        } else {
            return res;
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each slot shifts the canvas by one slot size; the saved count lets restoreToCount undo
        // all those shifts and the padding offset at once.
        int saveCount = canvas.save();
        if (horizontal) {
            canvas.translate(contentRect.left, 0);
        } else {
            canvas.translate(0, contentRect.top);
        }
        // Lookup options for the resource-name search, shared by both color lookups below.
        ResourceUtil.NameOptions options = new ResourceUtil.NameOptions().setPrefix("", 3, 4)
                .setPrefix("fancy_", 10);
        int selectedColorId = ResourceUtil.getResourceIdWithType(getContext(), "ol_system_text_level_7", "color", options);
        // A ConstantHolder value of 9 picks a different unselected color name; both ids are
        // resolved once per draw, not once per letter.
        String normalColorName = ConstantHolder.getValue() == 9 ? "ol_pure_text_level_1" : "ol_pure_text_level_3";
        int normalColorId = ResourceUtil.getResourceIdWithType(getContext(), normalColorName, "color", options);
        //绘制每一个文字
        for (int i = 0; i < letterCount; i++) {
            // Values 5 and 2 draw a rounded background behind every letter, transparent except at
            // currentPosition, where the colors depend on focus; with value 2 each inner setColor
            // overrides the one just before it.
            if (ConstantHolder.getValue() == 5 || ConstantHolder.getValue() == 2) {
                //绘制背景
                if (i == currentPosition) {
                    if(this.isFocused()){
                        paint.setColor(getResources().getColor(R.color.mv_denza_tv_ol_pure_text_level_7, null));
                        if(ConstantHolder.getValue() == 2) {
                            paint.setColor(getResources().getColor(R.color.mv_tv_ol_slidebar_bg_focused_level_7, null));
                        }
                    } else {
                        paint.setColor(getResources().getColor(R.color.mv_denza_tv_ol_pure_text_level_1, null));
                        if(ConstantHolder.getValue() == 2) {
                            paint.setColor(getResources().getColor(R.color.mv_tv_ol_slidebar_bg_selected_level_7, null));
                        }
                    }
                } else {
                    paint.setColor(getResources().getColor(R.color.mv_transparency, null));
                }
                // A 30 dp square with 8 dp corners, centered at x = letterWidth + half the text
                // width and at half of contentRect.bottom; each letter's place comes from the
                // cumulative translate.
                canvas.drawRoundRect(letterWidth + getTextWidth(ALPHABETS[i]) / 2 - SizeUtils.dp2px(15), contentRect.bottom / 2f - SizeUtils.dp2px(15),
                        letterWidth + getTextWidth(ALPHABETS[i]) / 2 + SizeUtils.dp2px(15), contentRect.bottom / 2f + SizeUtils.dp2px(15), SizeUtils.dp2px(8),
                        SizeUtils.dp2px(8), paint);
                if (i == currentPosition) {
                    if(this.isFocused()){
                        paint.setColor(getResources().getColor(R.color.mv_denza_tv_ol_revert_text_level_7, null));
                        if(ConstantHolder.getValue() == 2) {
                            paint.setColor(getResources().getColor(R.color.mv_tv_ol_slidebar_text_focused_level_7, null));
                        }
                    } else {
                        paint.setColor(getResources().getColor(R.color.mv_denza_tv_ol_pure_text_level_7, null));
                        if(ConstantHolder.getValue() == 2) {
                            paint.setColor(getResources().getColor(R.color.mv_tv_ol_pure_text_level_7, null));
                        }
                    }
                } else {
                    paint.setColor(getResources().getColor(R.color.mv_denza_tv_ol_slidebar_text_unselected_level_1, null));
                    if(ConstantHolder.getValue() == 2) {
                        paint.setColor(getResources().getColor(R.color.mv_tv_ol_pure_text_level_3, null));
                    }
                }
                // The baseline puts the middle of the font box at the same y as the background:
                // center + (bottom - top) / 2 - bottom.
                canvas.drawText(ALPHABETS[i], letterWidth + getTextWidth(ALPHABETS[i]) / 2, contentRect.bottom / 2f +
                        (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2 - paint.getFontMetrics().bottom, paint);
                // This branch always steps along x, whichever orientation is set.
                canvas.translate(letterWidth, 0);
            } else {
                // Outside values 5 and 2 only the text color marks the selection; a
                // currentPosition of -1 leaves every letter in the normal color.
                if (i == currentPosition) {
                    paint.setColor(ContextCompat.getColor(Utils.getApp(), selectedColorId));
                } else {
                    paint.setColor(ContextCompat.getColor(Utils.getApp(), normalColorId));
                }
                // Vertical mode draws at contentRect's x center with the baseline at half the slot
                // plus half the glyph height, which centers the glyph bounds in its slot.
                if (!horizontal) {
                    // 竖向
                    //绘制文字
                    canvas.drawText(ALPHABETS[i], contentRect.centerX(), letterHeight / 2 + getTextHeight(ALPHABETS[i]) / 2, paint);
                    canvas.translate(0, letterHeight);
                } else {
                    //绘制文字
                    canvas.drawText(ALPHABETS[i], letterWidth, letterWidth, paint);
                    canvas.translate(letterWidth, 0);
                }
            }
        }
        //恢复
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewRect covers the whole view; contentRect removes the padding, using start and end
        // padding for the horizontal edges.
        viewRect.left = 0;
        viewRect.right = getMeasuredWidth();
        viewRect.top = 0;
        viewRect.bottom = getMeasuredHeight();
        //计算上下左右边界
        contentRect.left = getPaddingStart();
        contentRect.top = getPaddingTop();
        contentRect.right = getMeasuredWidth() - getPaddingEnd();
        contentRect.bottom = getMeasuredHeight() - getPaddingBottom();
        // The slot sizes below come from integer division before widening to float, so remainders
        // are dropped: 280 px over 27 letters gives 10, leaving 10 px unused at the end.
        int contentWidth = contentRect.right - contentRect.left;
        //每个文字的宽度
        letterWidth = contentWidth / letterCount;
        int contentHeight = contentRect.bottom - contentRect.top;
        //每个文字的高度
        letterHeight = contentHeight / letterCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touching and touchTime feed the guard in setCurrentPosition: touchTime is 0 during a
        // press and holds the release time after UP or CANCEL.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
            touchTime = 0;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            touchTime = System.currentTimeMillis();
        }
        if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            // Both DOWN and MOVE select the letter under the finger, read along the bar's axis.
            int letterPosition = getTouchLetterIndex(horizontal ? event.getX() : event.getY());
            MusicWidgetLog.logDebugTagged(tag, "letterPosition by touch = " + letterPosition);
            //检测当前位置
            checkCurPosition(letterPosition);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // As in checkCurPosition, the end callbacks need the primary listener to be set.
            if (onLetterTouchListener != null) {
                onLetterTouchListener.onLetterTouchEnd();
                if(onLetterTouchListenerPublic != null){
                    onLetterTouchListenerPublic.onLetterTouchEnd();
                }
            }
        }
        // Consuming every event keeps MOVE and UP coming to this view for the whole gesture.
        return true;
    }

    /**
     * 外部设置对应的字母检查项
     */
    public void setALPHABETS(String[] letters) {
        // alphabetList and letterCount are kept in step with the array for indexOf lookups and
        // drawing; slot sizes are only recomputed from the new count in onSizeChanged.
        this.ALPHABETS = letters;
        alphabetList = ListUtils.toUnmodifiableList(letters);
        this.letterCount = ALPHABETS.length;
    }

    /**
     * 外部设置当前选中的item
     */
    public void setCurrentPosition(String selected) {
        MusicWidgetLog.logDebugTagged(MUSIC_VIEW_TAG + tag, "setCurrentPosition char= " + selected);
        // 触摸中或者起手150ms内不处理从外部设置的值
        if (!touching && System.currentTimeMillis() - touchTime > 150) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
            // KEY_HOT maps to -1. Any other string is looked up in alphabetList, and one that is
            // not found also yields -1, so no letter is highlighted.
            if (KEY_HOT.equals(selected)) {
                if (currentPosition == -1) {
                    return;
                }
                currentPosition = -1;
            } else {
                int foundPosition = alphabetList.indexOf(selected);
                // Returns early when the index is unchanged, so no redraw is requested.
                if (currentPosition == foundPosition) {
                    return;
                }
                currentPosition = foundPosition;
            }
            invalidate();
        }
    }

    /**
     * 当前hot是否显示 显示的时候 手指移动到contentRect.top 以前都是-1
     */
    public void setHotVisible(boolean hotVisible) {
        MusicWidgetLog.logDebugTagged(MUSIC_VIEW_TAG + tag, "setHotVisible hotVisible= " + hotVisible);
        // Takes effect on the next touch through getTouchLetterIndex; nothing is redrawn.
        this.hotVisible = hotVisible;
    }

    public void setMusicSlideBarIsHorizontal(boolean musicSlideBarIsHorizontal) {
        // Read by onDraw, the touch mapping and checkCurPosition; no redraw or relayout is
        // requested here.
        this.horizontal = musicSlideBarIsHorizontal;
    }

    public void setMusicSlideBarTextSize(float textSize) {
        // Given in dp and converted with dp2px, like the XML attribute.
        paint.setTextSize(SizeUtils.dp2px(textSize));
    }

    /**
     * @param onLetterTouchListener 手指选中位置的监听
     */
    public void setOnLetterTouchListener(OnLetterTouchListener onLetterTouchListener) {
        MusicWidgetLog.logDebugTagged(MUSIC_VIEW_TAG + tag, "setOnLetterTouchListener enter ");
        this.onLetterTouchListener = onLetterTouchListener;
    }

    /**
     * @param onLetterTouchListener 手指选中位置的监听
     */
    public void setOnLetterTouchListenerPublic(OnLetterTouchListener onLetterTouchListener) {
        MusicWidgetLog.logDebugTagged(MUSIC_VIEW_TAG + tag, "setOnLetterTouchListener enter ");
        // Second listener, called after the primary one with the same letter and position.
        this.onLetterTouchListenerPublic = onLetterTouchListener;
    }

    /**
     * 手指选中位置的监听
     */
    public interface OnLetterTouchListener {
        /**
         * 手指触摸文字区域
         *
         * @param letter   当前触摸的字母
         * @param position 当前字母坐标 像素
         */
        void onLetterTouched(String letter, float position);

        /**
         * 手指离开文字区域
         */
        void onLetterTouchEnd();
    }
}
