/*
 * Back control built by inflating music_back into this layout: an arrow image and a single-line
 * text that ends in an ellipsis. The constructor chain ends in initView(), which reads three
 * boolean layout attributes, resolves the arrow drawable and text color by name through
 * ResourceUtil, and then adjusts sizes and the icon background by device checks and
 * ConstantHolder.getValue(). Later steps in initView() override earlier ones, so their order sets
 * the final look. After construction the text setters only forward to the inner TextView, and
 * focus on the row is mirrored onto the icon as its selected state.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;

public class MusicBack extends LinearLayoutCompat {
    public TextView textView;
    public ImageView backImage;
    public String tag = getClass().getSimpleName();

    public MusicBack(@NonNull Context context) {
        this(context, null);
    }

    public MusicBack(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Color and drawable resource ids chosen in initView() and applied there to textView and
     * backImage.
     */
    public int textColorRes;
    public int iconRes;

    public MusicBack(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.music_back, this);
        backImage = findViewById(R.id.backImage);
        textView = findViewById(R.id.textView);

        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // Each flag reads the app namespace and is false when the attribute is absent or attrs is
        // null, as with the one-argument constructor.
        boolean isFSE = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicBackIsFSE", false);
        boolean isHT = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicBackIsHT", false);
        boolean musicBackIsUXE = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicBackIsUXE", false);

        // The same options object is passed to both name lookups below, so the icon and the color
        // follow the same prefix rules.
        ResourceUtil.NameOptions op = new ResourceUtil.NameOptions()
                .setPrefix("", 12)
                .setPrefix("", ResourceUtil.deviceIds)
                .setPrefix("denza_", 10)
                .setPrefix("lite_", 13);

        // Name built from parts: on an isCode12 device with FSE set, "gas_" +
        // "ic_public_leftarrow" + "_fse" gives gas_ic_public_leftarrow_fse; UXE adds the same
        // suffix as FSE.
        iconRes = ResourceUtil.getDrawableId(getContext(), (DeviceTypeChecks.isCode12() ? "gas_" : "") + "ic_public_leftarrow" + (musicBackIsUXE || isFSE ? "_fse" : ""), op);

        textColorRes = ResourceUtil.getResourceIdWithType(getContext(),
                DeviceTypeChecks.isCode6() ? "ol_pure_text_level_5" : "ol_pure_text_level_7", "color", op);

        // Both resources are loaded through the application context from Utils.getApp() rather
        // than this view's context.
        backImage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), iconRes));
        textView.setTextColor(ContextCompat.getColor(Utils.getApp(), textColorRes));

        // Base size only: UXE or FSE gives 24, else HT gives 21.33, else 20; the blocks below may
        // replace it.
        textView.setTextSize(musicBackIsUXE || isFSE ? 24 : isHT ? 21.33f : 20);

        // On these devices the row itself takes focus, the icon grows to 60 dp and the text
        // becomes 32 bold with a 12 dp start margin; the layout params are edited in place during
        // construction, before the first layout pass.
        if (DeviceTypeChecks.isCode2Or5()) {
            //设置本身可获焦。
            setFocusable(true);
            setFocusableInTouchMode(true);
            ViewGroup.LayoutParams params = backImage.getLayoutParams();
            params.height = SizeUtils.dp2px(60);
            params.width = SizeUtils.dp2px(60);
            textView.setTextSize(32);
            textView.setTypeface(null, Typeface.BOLD);
            LinearLayout.LayoutParams textViewLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            textViewLayoutParams.setMarginStart(SizeUtils.dp2px(12));
        }

        // Runs after the block above, so on a device matching both checks FSE text ends at 22.67
        // rather than 32; FSE on isCode7 goes from 24 to 22.67.
        if (isFSE && DeviceTypeChecks.isCode7()) {
            textView.setTextSize(22.67f);
        }

        // Placed after the device block, so an HT icon is 53.33 dp even where that block set 60
        // dp.
        if (isHT) {
            ViewGroup.LayoutParams params = backImage.getLayoutParams();
            params.height = SizeUtils.dp2px(53.33f);
            params.width = SizeUtils.dp2px(53.33f);
        }

        // Values not listed keep whatever background the inflated layout gives the icon; 1, 4, 10
        // and 13 share one drawable.
        switch (ConstantHolder.getValue()) {
            case 1:
            case 4: {
                backImage.setBackgroundResource(R.drawable.mv_ol_bg_icon_pressed);
                break;
            }
            case 2: {
                backImage.setBackgroundResource(R.drawable.mv_tv_ol_bg_icon_pressed);
                break;
            }

            case 3: {
                backImage.setBackgroundResource(R.drawable.mv_ocean_ol_bg_icon_pressed);
                break;
            }
            case 10:
            case 13: {
                backImage.setBackgroundResource(R.drawable.mv_ol_bg_icon_pressed);
                break;
            }
            case 5: {
                backImage.setBackgroundResource(R.drawable.mv_denza_tv_ol_bg_icon_pressed);
                break;
            }
            case 6: {
                backImage.setBackgroundResource(R.drawable.mv_fancy_ol_bg_icon_pressed);
                break;
            }
            case 9: {
                backImage.setBackgroundResource(R.drawable.mv_kd_ol_bg_icon_pressed);
                break;
            }
            case 11: {
                backImage.setBackgroundResource(R.drawable.mv_di300_ol_bg_icon_pressed_1);
                break;
            }
        }

    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        // Focus lands on the row, not the icon, so the icon shows it only through setSelected.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        backImage.setSelected(gainFocus);
    }

    /**
     * 设置显示文字
     */
    public void setMusicBackText(int pResId) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicBackText resId = " + pResId);
        if (textView != null) {
            textView.setText(getResources().getText(pResId));
        } else {
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicBackText resId = " + pResId + " | this.mTextView is null");
        }
    }

    /**
     * 设置显示文字
     */
    public void setMusicBackText(String pText) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicBackText mTextView = " + pText);
        if (textView != null) {
            textView.setText(pText);
        } else {
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicBackText mTextView = " + pText + " | this.mTextView is null");
        }
    }

    /**
     * 设置显示文字
     */
    public void setText(CharSequence pText) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setText mTextView = " + pText.toString());
        if (textView != null) {
            textView.setText(pText);
        } else {
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicText mTextView = " + pText.toString() + " | this.mTextView is null");
        }

    }

    /**
     * 设置显示文字
     */
    public void setMusicBackText(CharSequence pText) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicBackText mTextView = " + pText.toString());
        if (textView != null) {
            textView.setText(pText);
        } else {
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "setMusicBackText mTextView = " + pText.toString() + " | this.mTextView is null");
        }

    }

}
