/*
 * Shows one song row built on BaseItemLayout, which is given music_song_list_item as its layout
 * id. init finds the container, index text, index image and Lottie views, then asks ResourceUtil
 * for theme-dependent drawables and colors. Those lookups use option sets chosen from deviceType
 * and ConstantHolder.getValue(). A style number is read from the MusicSongListItemStyle attribute
 * or passed to setMusicSongListItemStyle. That number is folded into itemStyle, and applyItemStyle
 * then dispatches to the matching style method.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.BaseItemLayout;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;

public class MusicSongListItem extends BaseItemLayout {

    public LottieAnimationView lottieView;

    public ConstraintLayout containerLayout;
    public TextView indexText;
    public ImageView indexImage;



    /**
     * 0 selects the default style, 1 the playing style, and any other value the remaining style.
     * The value stays 0 when no attributes reach init.
     */
    public int itemStyle = 0;

    public MusicSongListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the application-wide configuration rather than this view's context. It masks uiMode
     * with UI_MODE_NIGHT_MASK, so only the night bits are compared.
     */
    public static Boolean isNightMode() {
        //当前是否为黑夜模式
        return (Utils.getApp().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.music_song_list_item;
    }

    public final void applyThemeResources() {
        ResourceUtil.getDrawableId(getContext(), "img_dark_media_list_bg",
                        new ResourceUtil.NameOptions().setPrefix("", 4, 10, 3));
        ResourceUtil.getDrawableId(getContext(), "playing_slide_anim",
                        new ResourceUtil.NameOptions().setPrefix("", 4, 10, 3, 6, 9));
        // One option set is shared by all eight badge drawables. deviceType 0, 3, 4 or 5 sets flag
        // 0, deviceType 2 sets flag 1, and deviceType 1 sets flag 2.
        ResourceUtil.NameOptions editionOptions = new ResourceUtil.NameOptions()
                .setPrefix("", 3, 4, 10)
                .setFlags(deviceType == 0 || deviceType == 4|| deviceType ==5|| deviceType==3, 0)
                .setFlags(deviceType == 2, 1)
                .setFlags(deviceType == 1, 2);
        ResourceUtil.getDrawableId(getContext(), "ic_vip", editionOptions);
        ResourceUtil.getDrawableId(getContext(), "ic_song_audition", editionOptions);
        ResourceUtil.getDrawableId(getContext(), "ic_free_limited", editionOptions);
        ResourceUtil.getDrawableId(getContext(), "ic_song_sq", editionOptions);
        ResourceUtil.getDrawableId(getContext(), "ic_song_lossless", editionOptions);
        ResourceUtil.getDrawableId(getContext(), "ic_song_hires", editionOptions);
        ResourceUtil.getDrawableId(getContext(), "ic_song_surround_sound_51", editionOptions);
        ResourceUtil.getDrawableId(getContext(), "ic_song_dobby", editionOptions);
        ResourceUtil.NameOptions denzaColorOptions = editionOptions.reset().setPrefix("denza_", 10);
        // Worked through: a value of 9 picks level_7. Otherwise a value of 6, or deviceType 2
        // outside night mode, picks level_5, and every other case picks level_3.
        ResourceUtil.getResourceIdWithType(getContext(),
                ConstantHolder.getValue()==9? "ol_pure_text_level_7" : (ConstantHolder.getValue()==6 || (deviceType==2 && !isNightMode())) ? "ol_pure_text_level_5":"ol_pure_text_level_3", "color", denzaColorOptions);
        ResourceUtil.getResourceIdWithType(getContext(),
                ConstantHolder.getValue()==9? "ol_pure_text_level_7":"ol_pure_text_level_5", "color", denzaColorOptions);
        ResourceUtil.getResourceIdWithType(getContext(),
                ConstantHolder.getValue()==9? "ol_secondary_text_level_7":"ol_pure_text_level_3", "color", denzaColorOptions);
    }


    public final void applyItemStyle() {
        switch (itemStyle){
            case 0:
                onDefaultStyle();
                break;
            case 1:
                onPlayingStyle();
                break;
            default:
                onOtherStyle();
                break;
        }
    }

    public final void onDefaultStyle() {
    }

    public final void onPlayingStyle() {
    }

    public final void onOtherStyle(){

    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // The child views are looked up before the style is applied.
        containerLayout = findViewById(R.id.container);
        indexText = findViewById(R.id.index);
        indexImage = findViewById(R.id.iv_index);
        lottieView = findViewById(R.id.lottie);
        applyThemeResources();

        // With null attrs, setMusicSongListItemStyle is not called here, so itemStyle keeps its
        // field value and no style method runs.
        if(attrs != null) {
            // The attribute is read by name from the res-auto namespace and falls back to 0 when
            // it is absent.
            int style = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "MusicSongListItemStyle", 0);
            setMusicSongListItemStyle(style);
        }
    }

    public void setMusicSongListItemStyle(int style) {

        // Maps the attribute value to one of the three item styles
        switch (style){
            // For example, 4 and 10 both become style 1, 3 becomes style 0, and 2, 5, 6 or a
            // negative value become style 2.
            case 1:
            case 4:
            case 7:
            case 8:
            case 9:
            case 10:
                itemStyle = 1;
                break;
            case 0:
            case 3:
                itemStyle = 0;
                break;
            default:
                itemStyle = 2;
                break;
        }

        // Every call re-dispatches, even when itemStyle did not change.
        applyItemStyle();
    }
}
