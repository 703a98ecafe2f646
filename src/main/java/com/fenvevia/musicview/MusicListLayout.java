/*
 * Builds a clickable list row from the children of music_list_layout: an icon, a collect view and
 * a text. Boolean flags are read once from XML attributes. The plain style applies when tvPlayAll,
 * tvCollect and tvPlaySubscribe are all false. These flags, together with the ConstantHolder
 * device value, decide the icon, text color, text size and the dp margins that init applies. The
 * background is chosen each time the view attaches. Touch feedback dims the plain row while it is
 * pressed. After construction, callers set the text, the selected state, the collect state or the
 * subscribe icon.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;

/**
 * List item layout with a left icon (or collect view) and a text.
 */
public class MusicListLayout extends ConstraintLayout {
    public String logTag = getClass().getSimpleName();
    public Boolean small;//是否是小屏下的layout
    public Boolean highTone;//是否是高音质
    public Boolean fse;//是否是fse屏幕下的样式
    public Boolean tvPlayAll;//播放全部的样式
    public Boolean tvCollect;//显示收藏的样式
    public Boolean tvPlaySubscribe;//订阅的样式
    public MusicCollect leftCollect;//收藏图标
    public ImageView leftImageView;//icon
    public TextView textView;//text

    /**
     * Naming options passed to every ResourceUtil lookup in this class. init builds them, and
     * onAttachedToWindow and setSubscribeLeftImg reuse them, so init must run first.
     */
    public ResourceUtil.NameOptions resourceConfig;

    public MusicListLayout(@NonNull Context context) {
        this(context,null);
    }

    public MusicListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MusicListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every flag defaults to false before init runs, because init and the helpers it calls
        // unbox these Boolean fields. The XML may omit any attribute, or attrs may be null.
        tvCollect =false;
        tvPlayAll =false;
        tvPlaySubscribe =false;
        fse =false;
        highTone =false;
        small =false;
        init(attrs);
    }

    /**
     * 每种车型的Icon边距
     */
    public final int getImageMarginLeft() {
        // Returns the icon's left margin in dp. The tvPlayAll and tvPlaySubscribe styles take
        // priority over every device value. Device values 7, 8 and 11 then take priority over the
        // highTone, fse and small flags, which are checked in that order. For example, value 3
        // with both fse and small set gives 16, because fse is checked before small.
        if (tvPlayAll){
            return  6;
        }
        if (tvPlaySubscribe){
            return 0;
        }
        switch (ConstantHolder.getValue()) {
            case 7: {
                return 16;
            }
            case 8: {
                return 10;
            }
            case 11: {
                return 30;
            }
            default: {
                if (highTone) {
                    return 10;
                }
                if (fse) {
                    return 16;
                }
                if (small) {
                   return 4;
                }
                return 12;

            }
        }
    }

    /**
     * 每种车型的文字边距
     */
    public final int getTextMarginLeft() {
        // Returns a dp value that init uses both as the icon's right margin and as the text's left
        // margin. The small flag matters only on devices other than 7, 8 and 11, where it gives 0
        // instead of 2.
        switch (ConstantHolder.getValue()) {
            case 7: {
                return 4;
            }
            case 8: {
                return 6;
            }
            case 11:{
                return 8;
            }
            default: {
                if (small) {
                    return 0;
                }
                return 2;

            }
        }
    }

    /**
     * 每种车型的图片尺寸
     */
    private int getImgSize() {
        // Returns the icon's edge length in dp, used for both the width and the height of the
        // plain-style icon. Devices 7 and 8 ignore the flags. Elsewhere fse beats small, so fse
        // with small gives 24, not 40.
        int code = ConstantHolder.getValue();
        switch (code) {
            case 7: {
                return 40;
            }
            case 8: {
                return 24;
            }
            default: {
                if (fse) {
                    return 24;
                }
                if (small) {
                    return 40;
                }
                return 48;
            }
        }
    }

    public final void init(AttributeSet attrs) {
        // Inflating with this as the root attaches the children to this ConstraintLayout. That is
        // why their layout params can be cast to ConstraintLayout.LayoutParams below.
        inflate(getContext(), R.layout.music_list_layout , this);
        leftImageView = findViewById(R.id.leftImageView);
        leftCollect = findViewById(R.id.leftCollect);
        textView = findViewById(R.id.textView);
        //这个方法会让viewGroup能响应view的点击事件。
        setClickable(true);

        // Without attrs, every flag keeps the false set by the constructor, which results in the
        // plain style.
        if (attrs != null) {
            small = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto" ,
                    "musicListLayoutSmall", false);
            highTone = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto" ,
                    "musicListLayoutHT", false);
            fse = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto" ,
                    "musicListLayoutFSE", false);
            tvPlayAll = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto" ,
                    "musicListLayoutTVPlayAll", false);
            tvCollect = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto" ,
                    "musicListLayoutTVCollect", false);

            tvPlaySubscribe = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto" ,
                    "musicListLayoutTVPlaySubscribe" , false);
        }
        resourceConfig = new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("denza_" , 10);

        // Plain style, where none of the three text styles is set. The color name comes from the
        // first device check that matches. The icon name is built from parts: for example, a code
        // 13 device with fse set and highTone unset looks up lite_ic_public_button_play_fse.
        if (!(tvPlayAll||tvCollect||tvPlaySubscribe)){
            textView.setTextSize(18);
            int colorId = ResourceUtil.getResourceIdWithType(getContext(),
                    DeviceTypeChecks.isCode11()?"ol_selector_button_text_level_6":
                            DeviceTypeChecks.isCode9()? "ol_button_text_level_7":
                                    DeviceTypeChecks.isCode13()? "lite_ol_button_text_level_7": "ol_revert_text_level_7",
                    "color",
                    resourceConfig);
            int drawableId = ResourceUtil.getDrawableId(getContext(),
                    (DeviceTypeChecks.isCode13()? "lite_" : "")+
                            (DeviceTypeChecks.isCode3()?"ocean_":"")+
                            "ic_public_button_play"+
                            (fse?"_fse":"")+
                            (highTone?"_ht":""),
                    resourceConfig);
            leftImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),drawableId));
            // Only code 11 applies the whole state list, so its text follows the row's state.
            // Other devices get a single color from the same resource.
            ColorStateList colorStateList = getResources().getColorStateList(colorId,null);
            if(DeviceTypeChecks.isCode11()){
                textView.setTextColor(colorStateList);
            }else {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(),colorId));
            }
        }

        // The three text styles share focus in touch mode, a state-list text color and text size
        // 24. The flags are independent, so each style-specific step below is checked on its own.
        if (tvPlaySubscribe||tvCollect||tvPlayAll){
            setFocusableInTouchMode(true);
            setFocusable(true);
            int colorId = ResourceUtil.getResourceIdWithType(getContext(), "ol_selector_button_text_level_6", "color", resourceConfig);
            ColorStateList colorStateList = getResources().getColorStateList(colorId,null);
            textView.setTextColor(colorStateList);
            textView.setTextSize(24);
        }
        // Replaces whatever icon the inflated layout gives leftImageView.
        if (tvPlayAll){
            int drawableId = ResourceUtil.getDrawableId(getContext(), "public_button_play", resourceConfig);
            leftImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),drawableId));
        }
        if (tvPlaySubscribe){
            // Padding values are in dp and are converted to pixels by SizeUtils.
            leftImageView.setPadding(SizeUtils.dp2px(26),0,0,0);
            textView.setPadding(0,0, SizeUtils.dp2px(40),0);
        }
        // The collect style shows leftCollect in place of the icon.
        if (tvCollect){
            leftCollect.setVisibility(VISIBLE);
            leftImageView.setVisibility(GONE);
            MusicWidgetLog.logDebugTagged("leftImageViewVisibility" , leftImageView.getVisibility()+"");
        }
        //设置左边icon的间隔
        ConstraintLayout.LayoutParams imgLayoutParams =
                (ConstraintLayout.LayoutParams) leftImageView.getLayoutParams();
        // Both helpers return dp values, converted here. setLayoutParams is called so the new
        // margins take effect in the next layout pass.
        imgLayoutParams.setMargins(SizeUtils.dp2px(getImageMarginLeft()),0,
                SizeUtils.dp2px(getTextMarginLeft()),0);
        leftImageView.setLayoutParams(imgLayoutParams);
        //设置文字边框
        ConstraintLayout.LayoutParams textLayoutParams =
                (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        textLayoutParams.setMargins(SizeUtils.dp2px(getTextMarginLeft()),0,0,0);
        textView.setLayoutParams(textLayoutParams);

        //设置其他的大小
        if (!(tvPlayAll||tvCollect||tvPlaySubscribe)&&!DeviceTypeChecks.isCode11()){
            // Only the plain style outside code 11 gets a fixed icon size. Width and height both
            // come from getImgSize, so the icon is square, for example 48 dp by default.
            ViewGroup.LayoutParams params = leftImageView.getLayoutParams();
            params.height = SizeUtils.dp2px(getImgSize());
            params.width = SizeUtils.dp2px(getImgSize());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int drawId;
        // The background is chosen on each attach using resourceConfig from init. The three text
        // styles and code 11 use button_style_5, code 13 uses lite_button_style, and all other
        // cases use p9_listlayout_bg, with an ocean_ prefix on code 3.
        if (tvPlaySubscribe||tvCollect||tvPlayAll||DeviceTypeChecks.isCode11()){
            drawId = ResourceUtil.getDrawableId(getContext(), "button_style_5", resourceConfig);
        }else if(DeviceTypeChecks.isCode13()){
            drawId = ResourceUtil.getDrawableId(getContext(), "lite_button_style", resourceConfig);
        }else{
            drawId = ResourceUtil.getDrawableId(getContext(),
                    (DeviceTypeChecks.isCode3()?"ocean_":"")+"p9_listlayout_bg", resourceConfig);
        }
        setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(),drawId));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Alpha press feedback applies only to the plain style outside code 11. Every event is
        // still passed to super, so the click handling enabled by setClickable in init keeps
        // working.
        if (!(tvCollect||tvPlaySubscribe||tvPlayAll||DeviceTypeChecks.isCode11())){
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    // Dragging outside the view bounds restores full alpha, so the row stops
                    // looking pressed once the finger leaves it.
                    if ((currentX < 0) ||
                            (currentX > getWidth()) ||
                            (currentY < 0) ||
                            (currentY > getHeight())) {
                        setAlpha(1f);
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN:{
                    // A press dims the row to 0.7 on code 9 or code 8 devices, and lower on the
                    // others.
                    float down;
                    if (DeviceTypeChecks.isCode9()||DeviceTypeChecks.isCode8()){
                        down = 0.7f;
                    }else{
                        down = DeviceTypeChecks.isCode11()?0.9f:0.6f;
                    }
                    setAlpha(down);
                    break;

                }
                // Up, cancel and any other action restore full alpha.
                default:setAlpha(1f);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCollectCommand(boolean isCollect){
        // Forwards to leftCollect, which is visible only in the tvCollect style.
        leftCollect.setCollectCommand(isCollect);
    }

    public void setMusicListLayoutText(int textResId) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"setMusicListLayoutText resId = " + textResId);
        // The text setters do nothing if the text view was not found in the inflated layout.
        if (textView != null) {
            textView.setText(getResources().getText(textResId));
        }
    }
    public void setMusicListLayoutText(CharSequence mTextView) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"setMusicListLayoutText mTextView = " + mTextView.toString());
        if (textView != null) {
            textView.setText(mTextView);
        }
    }
    /**
     * A String argument resolves to this overload rather than the CharSequence one, because String
     * is the more specific type.
     */
    public void setMusicListLayoutText(String mTextView) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"setMusicListLayoutText mTextView = " + mTextView);
        if (textView != null) {
            textView.setText(mTextView);
        }
    }

    public void setSubViewSelected(Boolean isSelected){
        // Passes one selected state to all three children, so state-list colors, such as the text
        // color set for the styled rows, follow it.
        textView.setSelected(isSelected);
        leftCollect.setSelected(isSelected);
        leftImageView.setSelected(isSelected);
    }

    public void setSubscribeLeftImg(boolean isCollect){
        // Only the subscribe style changes its icon: true loads the drawable named subscribed, and
        // false loads the one named subscribe.
        if (tvPlaySubscribe){
            int subscribe = ResourceUtil.getDrawableId(getContext(), "subscribe"+(isCollect?"d":""), resourceConfig);
            leftImageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),subscribe));
        }
    }
}
