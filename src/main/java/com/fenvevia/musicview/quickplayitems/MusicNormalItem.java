/*
 * Concrete item with a title and a quick play button, configured from XML attributes during init.
 * itemType 0 selects a corner button via applyQuickPlayLayout, and any other value selects a
 * centred button via applyNormalLayout. Either call assigns quickPlay, which every later step and
 * the base class rely on. Each layout then sizes the button and text per deviceType from fixed dp
 * and sp tables. Click handling is redirected to the button when it is shown or when the XML asks
 * for it.
 */
package com.fenvevia.musicview.quickplayitems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;
import com.fenvevia.musicview.R;

import zenvivik.compat.ConstantHolder;

public class MusicNormalItem extends BaseNormalItem {
    public TextView textView;
    /**
     * When true, setOnClickListener hands the listener to quickPlay even if the button is hidden.
     */
    public boolean clickListenerQuickPlayOnly;
    /**
     * 0 快播 1 普通
     */
    public int itemType;


    public MusicNormalItem(@NonNull Context context) {
        super(context);
    }

    public MusicNormalItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // textView is found before the layout methods run, since both read its layout params.
        textView = findViewById(R.id.textview);
        // ConstantHolder value 6 picks text level 5 and all other values level 7; the colour id is
        // then resolved by name through ResourceUtil with the prefix options given.
        boolean ehbCode6 = ConstantHolder.getValue() == 6;
        String colorStr = ehbCode6 ? "ol_pure_text_level_5" : "ol_pure_text_level_7";
        int colorId = ResourceUtil.getResourceIdWithType(context, colorStr, "color", new ResourceUtil.NameOptions().setPrefix("", 3).setPrefix("denza_", 10));
        textView.setTextColor(ContextCompat.getColor(Utils.getApp(), colorId));
        // All attributes below use the app's res-auto namespace and fall back to the defaults
        // passed in; an absent title attribute gives null, so the title shows empty.
        if (attrs != null) {
            itemType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "music_normal_item_type", 0);
            String textStr = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "musicNormalItemText");
            setMusicNormalItemText(textStr);
            showQuickPlay = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "music_normal_item_show_quick_play", true);
            closeScrollingOptimize = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "music_normal_item_close_scrolling_optimize", false);
            disableBlur = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicNormalItemDisableBlur", false);
            clickListenerQuickPlayOnly = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "music_normal_item_add_clickListener_to_quickPlay_only", false);
        } else {
            // Without attrs, closeScrollingOptimize and clickListenerQuickPlayOnly keep their
            // false field defaults.
            itemType = 0;
            showQuickPlay = true;
            disableBlur = false;
        }//end else

        // The layout must run after the attributes are read, because applyNormalLayout checks
        // showQuickPlay, and before the two calls below, which dereference quickPlay.
        if (itemType == 0) {
            applyQuickPlayLayout(deviceType);
        } else {
            applyNormalLayout(deviceType);
        }

        //默认是关闭
        setMusicNormalItemDisableBlur(disableBlur);

        //设置默认状态
        int value = showQuickPlay ? View.VISIBLE : View.GONE;
        // GONE here removes the button from layout, while the public setter below hides it with
        // INVISIBLE and keeps its space.
        quickPlay.setVisibility(value);
    }//end init

    public TextView getTextView() {
        return textView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.music_normal_item;
    }//end getLayoutId

    /**
     * Only the flag and visibility change; the click routing and cover mask chosen earlier are not
     * redone, and the blur tag follows on the next updateBlurTag call.
     */
    public void setMusic_normal_item_show_quick_play(boolean isShow) {
        showQuickPlay = isShow;
        int value = showQuickPlay ? View.VISIBLE : View.INVISIBLE;
        quickPlay.setVisibility(value);
    }//end setMusic_normal_item_show_quick_play

    public void setMusicNormalItemText(String s) {
        textView.setText(s);
    }//end setMusicNormalItemText

    /**
     * Passing false only clears the flag; it does not reverse an earlier applyDisableBlur on the
     * button.
     */
    public void setMusicNormalItemDisableBlur(boolean value) {
        disableBlur = value;
        if (disableBlur) {
            quickPlay.applyDisableBlur();
        }
    }//end setMusicNormalItemDisableBlur

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The decision uses the flags at call time, so a listener set before showQuickPlay changes
        // stays where it was attached.
        if (showQuickPlay || clickListenerQuickPlayOnly) {
            quickPlay.setOnClickListener(l);
        } else {
            super.setOnClickListener(l);
        }
    }

    /**
     * deviceType 6 takes the left corner button and every other value the right one. Each case
     * makes the button square and sets the text size in sp, the text height and the top margin;
     * for example deviceType 8 gives a 64dp square inset 3dp from bottom and right, with 20sp text
     * 56dp tall. Unlisted values keep the XML sizes but still get the two-line limit.
     */
    public void applyQuickPlayLayout(int deviceType) {
        int resId = R.id.quick_play_view_right;
        if (deviceType == 6) {
            resId = R.id.quick_play_view_left;
        }
        quickPlay = findViewById(resId);
        applyCornerRadius();

        // The casts assume both views sit directly in a ConstraintLayout; another parent type
        // throws ClassCastException.
        ConstraintLayout.LayoutParams playLayoutParams = (ConstraintLayout.LayoutParams) quickPlay.getLayoutParams();
        ConstraintLayout.LayoutParams textLayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();

        switch (deviceType) {
            case 0:
            case 4:
            case 12:
                // Cases 0, 4 and 12 share one set of sizes; setTextSize with a plain float is in
                // sp, while heights and margins go through dp2px.
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textView.setHeight(SizeUtils.dp2px(52));
                textLayoutParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 8:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(64);
                playLayoutParams.bottomMargin = SizeUtils.dp2px(3);
                playLayoutParams.rightMargin = SizeUtils.dp2px(3);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(56));
                textLayoutParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 9:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(48);
                playLayoutParams.bottomMargin = SizeUtils.dp2px(7);
                playLayoutParams.rightMargin = SizeUtils.dp2px(7);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(58.67f));
                textLayoutParams.topMargin = SizeUtils.dp2px(16);
                break;
            case 2:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(64);
                playLayoutParams.bottomMargin = SizeUtils.dp2px(4);
                playLayoutParams.rightMargin = SizeUtils.dp2px(4);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(56));
                textLayoutParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 3:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(69.33f);
                textView.setTextSize(18.67f);
                textView.setHeight(SizeUtils.dp2px(53.33f));
                textLayoutParams.topMargin = SizeUtils.dp2px(10.67f);
                break;
            case 1:
            case 10:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(61.33f);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(57.33f));
                textLayoutParams.topMargin = SizeUtils.dp2px(16);
                break;
            case 7:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textView.setHeight(SizeUtils.dp2px(52));
                textLayoutParams.topMargin = SizeUtils.dp2px(8);
                break;
            case 11:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textView.setHeight(SizeUtils.dp2px(56));
                textLayoutParams.topMargin = SizeUtils.dp2px(8);
                break;
            case 6:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(60);
                textView.setTextSize(18);
                textView.setHeight(SizeUtils.dp2px(52));
                // Case 6 alone sets 4dp left and right text margins and a zero bottom margin, then
                // applies the params and the two-line limit itself before returning.
                textLayoutParams.setMargins(SizeUtils.dp2px(4), SizeUtils.dp2px(12), SizeUtils.dp2px(4), 0);
                quickPlay.setLayoutParams(playLayoutParams);
                textView.setLayoutParams(textLayoutParams);
                textView.setMaxLines(2);
                return;
            default:
                break;
        }
        // Writing the changed params back with setLayoutParams makes the new sizes take effect.
        quickPlay.setLayoutParams(playLayoutParams);
        textView.setLayoutParams(textLayoutParams);
        textView.setMaxLines(2);
    }

    /**
     * Uses the centred button for every deviceType. Text height is set only for deviceTypes 1, 2,
     * 3 and 11; the others keep the XML height. For example deviceType 3 gives an 82dp square,
     * 18.67sp text 26dp tall and a 10.67dp top margin.
     */
    public void applyNormalLayout(int deviceType) {
        quickPlay = findViewById(R.id.quick_play_view_center);
        ConstraintLayout.LayoutParams playLayoutParams = (ConstraintLayout.LayoutParams) quickPlay.getLayoutParams();
        ConstraintLayout.LayoutParams textLayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();

        switch (deviceType) {
            case 0:
            case 4:
            case 12:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textLayoutParams.topMargin = SizeUtils.dp2px(12);
                break;
            // 9 and 10 share the 48dp button and the 21.33dp top margin.
            case 9:
            case 10:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(48);
                textView.setTextSize(20);
                textLayoutParams.topMargin = SizeUtils.dp2px(21.33f);
                // 不继续执行下一个case
                break;
            case 1:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(72);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(28));
                textLayoutParams.topMargin = SizeUtils.dp2px(21.33f);
                break;
            case 2:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(72);
                textView.setTextSize(20);
                textView.setHeight(SizeUtils.dp2px(28));
                textLayoutParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 3:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(82);
                textView.setTextSize(18.67f);
                textView.setHeight(SizeUtils.dp2px(26));
                textLayoutParams.topMargin = SizeUtils.dp2px(10.67f);
                break;
            case 6:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(48);
                textView.setTextSize(18);
                textLayoutParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 8:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(48);
                textView.setTextSize(20);
                textLayoutParams.topMargin = SizeUtils.dp2px(12);
                break;
            case 7:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(60);
                textView.setTextSize(18);
                textLayoutParams.topMargin = SizeUtils.dp2px(8);
                break;
            case 11:
                playLayoutParams.height = playLayoutParams.width = SizeUtils.dp2px(56);
                textView.setTextSize(18);
                textView.setHeight(SizeUtils.dp2px(28));
                textLayoutParams.topMargin = SizeUtils.dp2px(8);
                break;
            default:
                break;
        }
        quickPlay.setLayoutParams(playLayoutParams);
        textView.setLayoutParams(textLayoutParams);
        //设置text只显示第1行,gravity为居中
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setMaxLines(1);
        //设置封面遮罩背景
        if (showQuickPlay) {
            coverImage.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.mv_fg_normal_item_mask));
        }
    }
}
