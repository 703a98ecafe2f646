/*
 * Card row that inflates its layout through BaseItemLayout and themes it in init. The arrow icon,
 * container background and text color are resolved by resource name with ResourceUtil prefix
 * options, and optional text comes from the musicSingerCardItemText XML attribute. Text size
 * depends on the inherited deviceType.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.BaseItemLayout;
import com.fenvevia.musicbaseview.ResourceUtil;

public class MusicSingerCardItem extends BaseItemLayout {
    public TextView textView;

    public MusicSingerCardItem(@NonNull Context context) {
        this(context, null);
    }

    public MusicSingerCardItem(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose textview, arrow_icon and container views init looks up.
        return R.layout.music_singer_card_item;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        textView = findViewById(R.id.textview);
        ResourceUtil.NameOptions options = new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("denza_", 10);
        ImageView img = findViewById(R.id.arrow_icon);
        img.setImageResource(
                ResourceUtil.getDrawableId(context, "ic_public_rightarrow", options));
        View container = findViewById(R.id.container);
        // The background lookup uses a single prefix mapping, unlike the icon and color lookups.
        ResourceUtil.NameOptions options2 = new ResourceUtil.NameOptions()
                .setPrefix("denza_", 10);
        container.setBackgroundResource(
                ResourceUtil.getDrawableId(context, "singer_card_bg", options2));
        ResourceUtil.NameOptions options1 = new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("denza_", 10);
        int id = ResourceUtil.getResourceIdWithType(context, "ol_pure_text_level_7", "color", options1);
        textView.setTextColor(ContextCompat.getColor(Utils.getApp(), id));
        // The one-argument constructor passes null attrs, so no initial text is set; a missing
        // attribute yields null text.
        if (null != attrs) {
            String text = attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res-auto", "musicSingerCardItemText");
            setMusicSingerCardItemText(text);
        }
        // Sizes are in sp, the unit setTextSize(float) uses: 18 for deviceType 11, 4 or 12, and 20
        // otherwise.
        if (deviceType == 11 || deviceType == 4 || deviceType == 12) {
            textView.setTextSize(18f);
        } else {
            textView.setTextSize(20f);
        }
    }

    /**
     * Usable any time after init has bound textView.
     */
    public void setMusicSingerCardItemText(String text) {
        textView.setText(text);
    }

}
