/*
 * A song list row that shows a title, a singer, an optional tag icon, an optional album overlay, a
 * selection mask and a looping Lottie indicator. init finds the child views, applies the XML
 * attribute values, and picks a style with resolveStyle. It then runs applyStyle, which sets
 * resource colors and backgrounds and caches two tag drawable ids, and applyLayoutForStyle, which
 * sets sizes, margins, text sizes and corners for that style and deviceType. The tag type is
 * applied last because setMusicNewSongItemShowTagType reads the ids that applyStyle cached.
 */
package com.fenvevia.musicview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.BaseItemLayout;
import com.fenvevia.musicbaseview.ResourceUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.MusicWidgetLog;

/**
 * Fields are public and assigned in init from the inflated layout. They are null before init runs,
 * so every other method here depends on init having run first.
 */
public class MusicNewSongItem extends BaseItemLayout {
    public ConstraintLayout container;
    public ShapeableImageView mask;
    public ImageView album;
    public ImageView tag;
    public LottieAnimationView lottie;
    public TextView songName;
    public TextView singer;
    /**
     * Drawable id cached by applyStyle for tag type 1 is the only other choice; it stays 0 until
     * applyStyle runs, and a 0 makes setMusicNewSongItemShowTagType log instead of setting an
     * image.
     */
    public int tagResVip;
    /**
     * Drawable id chosen by setMusicNewSongItemShowTagType when the type is 1; resolved in
     * applyStyle alongside tagResVip with the same naming options.
     */
    public int tagResDobby;

    public MusicNewSongItem(@NonNull Context context) {
        // Passing null attrs makes init skip every attribute read, so styleAttr stays 0 and this
        // item always gets the small layout, whatever the deviceType.
        this(context, null);
    }

    public MusicNewSongItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, true);
    }

    @Override
    public int getLayoutId() {
        // Each id that init looks up with findViewById must exist in this layout, or the field
        // stays null and later calls on it throw.
        return R.layout.music_new_song_item;
    }


    public final void applyStyle(Context context) {
        // Resource ids here are looked up by name through ResourceUtil, with naming options chosen
        // per deviceType, instead of fixed R references.
        container.setBackgroundResource(ResourceUtil.getDrawableId(context, "singer_card_bg", new ResourceUtil.NameOptions().setPrefix("denza_", 10)));
        // The three flag conditions cannot all be true at once: deviceType 0, 3, 4 or 5 sets slot
        // 0, 2 sets slot 1, and 1 sets slot 2. Any other value leaves every slot false.
        tagResVip = ResourceUtil.getDrawableId(context, "ic_vip", new ResourceUtil.NameOptions()
                .setPrefix("", 3, 4, 10)
                .setFlags(this.deviceType == 0 || this.deviceType == 4 || this.deviceType == 5 || this.deviceType == 3, 0)
                .setFlags(this.deviceType == 2, 1)
                .setFlags(this.deviceType == 1, 2));
        tagResDobby = ResourceUtil.getDrawableId(context, "ic_song_dobby", new ResourceUtil.NameOptions()
                .setPrefix("", 3, 4, 10)
                .setFlags(this.deviceType == 0 || this.deviceType == 4 || this.deviceType == 5 || this.deviceType == 3, 0)
                .setFlags(this.deviceType == 2, 1)
                .setFlags(this.deviceType == 1, 2));
        // deviceType 8, 9 or 10 gets the _fse_rse round album background; every other value gets
        // the plain round one.
        album.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), deviceType == 8 || deviceType == 9 || deviceType == 10 ? R.drawable.mv_bg_new_albums_round_fse_rse : R.drawable.mv_bg_new_albums_round));
        lottie.setAnimation(ResourceUtil.getResourceIdWithType(context, "ic_media_list_playing_white", "raw", new ResourceUtil.NameOptions()
                .setPrefix("", 3, 4, 10, 9)
                .setPrefix("r123_", 11)));
        int songTextColor = ResourceUtil.getResourceIdWithType(context, deviceType == 8 || deviceType == 7 ? "ol_pure_text_level_5" : "ol_pure_text_level_7", "color", new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("denza_", 10));
        // When ConstantHolder.getValue() is 9, a fixed color resource replaces the name lookup.
        // Otherwise deviceType 7, 8, 11 or 12 uses level_3 and the rest use level_5. For example,
        // deviceType 11 with a value of 3 resolves "ol_pure_text_level_3".
        int singerColor = ConstantHolder.getValue() == 9 ? R.color.mv_kd_ol_secondary_text_level_7 :
                ResourceUtil.getResourceIdWithType(context, deviceType == 8 || deviceType == 7 || deviceType == 11 || deviceType == 12 ? "ol_pure_text_level_3" : "ol_pure_text_level_5", "color", new ResourceUtil.NameOptions()
                .setPrefix("", 3)
                .setPrefix("denza_", 10));
        songName.setTextColor(ContextCompat.getColor(Utils.getApp(), songTextColor));
        singer.setTextColor(ContextCompat.getColor(Utils.getApp(), singerColor));
    }

    /**
     * corner is in pixels, so callers convert with dp2px first. Both views get the same shape
     * model, so the selection mask keeps the same outline as the cover.
     */
    private void setCorner(int corner) {
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCornerSizes(corner).build();
        coverImage.setShapeAppearanceModel(model);
        mask.setShapeAppearanceModel(model);
    }

    /**
     * The compact layout pads all four sides of the container. deviceType 0, 6 or 12 gets the 92dp
     * variant; every other type gets 72dp.
     */
    public final void applyLayoutSmall(int deviceType) {
        ConstraintLayout textContainer = findViewById(R.id.textContainer);
        ConstraintLayout.LayoutParams textLp = (ConstraintLayout.LayoutParams) textContainer.getLayoutParams();
        ConstraintLayout.LayoutParams containerLp = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        ConstraintLayout.LayoutParams lottieLp = (ConstraintLayout.LayoutParams) lottie.getLayoutParams();
        ConstraintLayout.LayoutParams tagLp = (ConstraintLayout.LayoutParams) tag.getLayoutParams();
        ConstraintLayout.LayoutParams singerLp = (ConstraintLayout.LayoutParams) singer.getLayoutParams();
        // 4dp is used only when the switch below matches neither case. For example, a value of 5
        // keeps 4dp while 3 gives 8dp.
        int corner = 4;
        if (deviceType == 0 || deviceType == 6 || deviceType == 12) {
            containerLp.height = SizeUtils.dp2px(92);
            int padding = SizeUtils.dp2px(16);
            container.setPadding(padding, padding, padding, padding);
            lottieLp.height = lottieLp.width = SizeUtils.dp2px(32);
            textLp.leftMargin = SizeUtils.dp2px(12);
            songName.setTextSize(20);
            tagLp.height = SizeUtils.dp2px(12);
            singer.setTextSize(16);
            singerLp.topMargin = SizeUtils.dp2px(4);
            // Unlike the other margins, this one uses sp2px, so it scales with the user's font
            // size setting.
            singerLp.leftMargin = SizeUtils.sp2px(6);
            switch (ConstantHolder.getValue()) {
                case 3:
                    corner = 8;
                    break;
                case 6:
                    corner = 0;
                    break;
            }
        } else {
            containerLp.height = SizeUtils.dp2px(72);
            int padding = SizeUtils.dp2px(12);
            container.setPadding(padding, padding, padding, padding);
            lottieLp.height = lottieLp.width = SizeUtils.dp2px(40);
            textLp.leftMargin = SizeUtils.dp2px(16);
            songName.setTextSize(18);
            tagLp.height = SizeUtils.dp2px(11);
            singer.setTextSize(14);
            singerLp.topMargin = SizeUtils.dp2px(5);
            singerLp.leftMargin = SizeUtils.sp2px(6);
            // In this branch the corner is 0 only when the value is 6; otherwise it is 8dp, so the
            // default of 4 is never used here.
            corner = ConstantHolder.getValue() != 6 ? 8 : 0;
        }
        // The corner is converted once, after either branch has chosen it in dp.
        setCorner(SizeUtils.dp2px(corner));
        // The params objects were changed in place; setting them back makes each view request a
        // new layout, so the new sizes and margins are applied.
        textContainer.setLayoutParams(textLp);
        container.setLayoutParams(containerLp);
        lottie.setLayoutParams(lottieLp);
        tag.setLayoutParams(tagLp);
        singer.setLayoutParams(singerLp);
    }

    /**
     * The medium layout pads only the right side of the container and also sets the album's left
     * margin. Through resolveStyle only deviceType 8 reaches here, so the other branches are used
     * only when the style attribute is 1.
     */
    public final void applyLayoutMedium(int deviceType) {
        ConstraintLayout textContainer = findViewById(R.id.textContainer);
        ConstraintLayout.LayoutParams textLp = (ConstraintLayout.LayoutParams) textContainer.getLayoutParams();
        ConstraintLayout.LayoutParams containerLp = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        ConstraintLayout.LayoutParams lottieLp = (ConstraintLayout.LayoutParams) lottie.getLayoutParams();
        ConstraintLayout.LayoutParams tagLp = (ConstraintLayout.LayoutParams) tag.getLayoutParams();
        ConstraintLayout.LayoutParams singerLp = (ConstraintLayout.LayoutParams) singer.getLayoutParams();
        ConstraintLayout.LayoutParams albumLp = (ConstraintLayout.LayoutParams) album.getLayoutParams();
        int corner = 4;
        if (deviceType == 0 || deviceType == 6 || deviceType == 12) {
            containerLp.height = SizeUtils.dp2px(92);
            container.setPadding(0, 0, SizeUtils.dp2px(24), 0);
            lottieLp.height = lottieLp.width = SizeUtils.dp2px(32);
            textLp.leftMargin = SizeUtils.dp2px(24);
            songName.setTextSize(20);
            tagLp.height = SizeUtils.dp2px(12);
            singer.setTextSize(16);
            singerLp.topMargin = SizeUtils.dp2px(4);
            singerLp.leftMargin = SizeUtils.sp2px(6);
            switch (ConstantHolder.getValue()) {
                case 3:
                    corner = 8;
                    break;
                case 6:
                    corner = 0;
                    break;
            }
            // Corners follow the same ConstantHolder rule as the small layout: 3 gives 8dp, 6
            // gives 0, and any other value gives 4dp.
            setCorner(SizeUtils.dp2px(corner));
            albumLp.leftMargin = SizeUtils.dp2px(12);
        } else if (deviceType == 11) {
            containerLp.height = SizeUtils.dp2px(72);
            container.setPadding(0, 0, SizeUtils.dp2px(24), 0);
            lottieLp.height = lottieLp.width = SizeUtils.dp2px(40);
            textLp.leftMargin = SizeUtils.dp2px(16);
            songName.setTextSize(18);
            tagLp.height = SizeUtils.dp2px(16);
            singer.setTextSize(14);
            singerLp.topMargin = SizeUtils.dp2px(2);
            singerLp.leftMargin = SizeUtils.sp2px(4);
            // A fractional dp value is accepted and converted to whole pixels.
            setCorner(SizeUtils.dp2px(12.2f));
            albumLp.leftMargin = SizeUtils.dp2px(8);
        } else if (deviceType == 8) {
            containerLp.height = SizeUtils.dp2px(88);
            container.setPadding(0, 0, SizeUtils.dp2px(12), 0);
            lottieLp.height = lottieLp.width = SizeUtils.dp2px(48);
            textLp.leftMargin = SizeUtils.dp2px(16);
            songName.setTextSize(20);
            tagLp.height = SizeUtils.dp2px(14);
            singer.setTextSize(16);
            singerLp.topMargin = SizeUtils.dp2px(4);
            singerLp.leftMargin = SizeUtils.sp2px(4);
            setCorner(SizeUtils.dp2px(8));
            albumLp.leftMargin = SizeUtils.dp2px(8);
        } else {
            containerLp.height = SizeUtils.dp2px(72);
            container.setPadding(0, 0, SizeUtils.dp2px(12), 0);
            lottieLp.height = lottieLp.width = SizeUtils.dp2px(40);
            textLp.leftMargin = SizeUtils.dp2px(16);
            songName.setTextSize(18);
            tagLp.height = SizeUtils.dp2px(11);
            singer.setTextSize(14);
            singerLp.topMargin = SizeUtils.dp2px(5);
            singerLp.leftMargin = SizeUtils.sp2px(6);
            setCorner(SizeUtils.dp2px(8));
            albumLp.leftMargin = SizeUtils.dp2px(8);
        }
        textContainer.setLayoutParams(textLp);
        container.setLayoutParams(containerLp);
        lottie.setLayoutParams(lottieLp);
        tag.setLayoutParams(tagLp);
        singer.setLayoutParams(singerLp);
        album.setLayoutParams(albumLp);
    }

    /**
     * The large layout clears the container background first, which drops the background
     * applyStyle set. This relies on init calling applyStyle before applyLayoutForStyle; in the
     * reverse order, applyStyle would put the background back.
     */
    public final void applyLayoutLarge(int deviceType) {
        container.setBackground(null);
        ConstraintLayout textContainer = findViewById(R.id.textContainer);
        ConstraintLayout.LayoutParams textLp = (ConstraintLayout.LayoutParams) textContainer.getLayoutParams();
        ConstraintLayout.LayoutParams containerLp = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        ConstraintLayout.LayoutParams lottieLp = (ConstraintLayout.LayoutParams) lottie.getLayoutParams();
        ConstraintLayout.LayoutParams tagLp = (ConstraintLayout.LayoutParams) tag.getLayoutParams();
        ConstraintLayout.LayoutParams singerLp = (ConstraintLayout.LayoutParams) singer.getLayoutParams();
        ConstraintLayout.LayoutParams albumLp = (ConstraintLayout.LayoutParams) album.getLayoutParams();
        // Only case 1 changes the cover size (48dp square). The other cases keep its current
        // params but still set them back at the end.
        ConstraintLayout.LayoutParams coverLp = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        // This 4dp default matters only in cases 2 and 3, where the ConstantHolder switch may
        // leave it unchanged.
        int corner = 4;
        // resolveStyle sends deviceType 1, 2, 3, 9, 10, 11 and any unlisted value here. Types with
        // no case of their own use the default branch, with a 48dp container and a 48dp Lottie.
        switch (deviceType) {
            case 1:
                containerLp.height = SizeUtils.dp2px(56);
                coverLp.height = coverLp.width = SizeUtils.dp2px(48);
                lottieLp.height = lottieLp.width = SizeUtils.dp2px(32);
                textLp.leftMargin = SizeUtils.dp2px(10.67f);
                songName.setTextSize(20);
                tagLp.height = SizeUtils.dp2px(12);
                singer.setTextSize(16);
                singerLp.topMargin = SizeUtils.dp2px(5.33f);
                singerLp.leftMargin = SizeUtils.sp2px(5.33f);
                setCorner(SizeUtils.dp2px(5.33f));
                albumLp.leftMargin = SizeUtils.dp2px(5.33f);
                break;
            case 2:
                containerLp.height = SizeUtils.dp2px(48);
                lottieLp.height = lottieLp.width = SizeUtils.dp2px(32);
                textLp.leftMargin = SizeUtils.dp2px(16);
                songName.setTextSize(20);
                tagLp.height = SizeUtils.dp2px(14);
                singer.setTextSize(16);
                singerLp.topMargin = SizeUtils.dp2px(4);
                singerLp.leftMargin = SizeUtils.sp2px(4);
                switch (ConstantHolder.getValue()) {
                    case 3:
                        corner = 8;
                        break;
                    case 6:
                        corner = 0;
                        break;
                }
                setCorner(SizeUtils.dp2px(corner));
                albumLp.leftMargin = SizeUtils.dp2px(8);
                break;
            case 3:
                containerLp.height = SizeUtils.dp2px(60);
                lottieLp.height = lottieLp.width = SizeUtils.dp2px(32);
                textLp.leftMargin = SizeUtils.dp2px(18.67f);
                songName.setTextSize(18.67f);
                tagLp.height = SizeUtils.dp2px(12);
                singer.setTextSize(16);
                singerLp.topMargin = SizeUtils.dp2px(5.33f);
                singerLp.leftMargin = SizeUtils.sp2px(2.33f);
                switch (ConstantHolder.getValue()) {
                    case 3:
                        corner = 8;
                        break;
                    case 6:
                        corner = 0;
                        break;
                }
                setCorner(SizeUtils.dp2px(corner));
                albumLp.leftMargin = SizeUtils.dp2px(7.83f);
                break;
            case 11:
                containerLp.height = SizeUtils.dp2px(72);
                lottieLp.height = lottieLp.width = SizeUtils.dp2px(32);
                textLp.leftMargin = SizeUtils.dp2px(16);
                songName.setTextSize(18);
                tagLp.height = SizeUtils.dp2px(12);
                singer.setTextSize(14);
                singerLp.topMargin = SizeUtils.dp2px(10);
                singerLp.leftMargin = SizeUtils.sp2px(4);
                setCorner(SizeUtils.dp2px(12.2f));
                albumLp.leftMargin = SizeUtils.dp2px(5.33f);
                break;
            default:
                containerLp.height = SizeUtils.dp2px(48);
                lottieLp.height = lottieLp.width = SizeUtils.dp2px(48);
                textLp.leftMargin = SizeUtils.dp2px(10.67f);
                songName.setTextSize(20);
                tagLp.height = SizeUtils.dp2px(12);
                singer.setTextSize(16);
                singerLp.topMargin = SizeUtils.dp2px(4.67f);
                singerLp.leftMargin = SizeUtils.sp2px(5.33f);
                setCorner(SizeUtils.dp2px(5.33f));
                albumLp.leftMargin = SizeUtils.dp2px(5.33f);
                break;
        }
        textContainer.setLayoutParams(textLp);
        container.setLayoutParams(containerLp);
        lottie.setLayoutParams(lottieLp);
        tag.setLayoutParams(tagLp);
        singer.setLayoutParams(singerLp);
        album.setLayoutParams(albumLp);
        coverImage.setLayoutParams(coverLp);
    }

    /**
     * Style 0 selects small, 1 selects medium, and any other value, including 2 or an unexpected
     * number, selects large.
     */
    public final void applyLayoutForStyle(int style, int deviceType) {
        switch (style) {
            case 0:
                applyLayoutSmall(deviceType);
                break;
            case 1:
                applyLayoutMedium(deviceType);
                break;
            default:
                applyLayoutLarge(deviceType);
                break;
        }
    }

    @Override
    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        container = findViewById(R.id.container);
        mask = findViewById(R.id.mask);
        album = findViewById(R.id.album);
        tag = findViewById(R.id.tag);
        lottie = findViewById(R.id.lottie);
        songName = findViewById(R.id.songName);
        singer = findViewById(R.id.singer);
        // styleAttr stays 0 when attrs is null, so only an attrs object without the style
        // attribute yields -1 and a device-based choice.
        int styleAttr = 0;
        if (attrs != null) {
            // When the attribute is missing, -1 is returned, and resolveStyle takes that as a
            // request to pick the style from deviceType.
            styleAttr = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "MusicNewSongItemStyle", -1);
            // A missing text attribute gives null here, and null is passed to setText as is.
            setMusicNewSongItemSongText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicNewSongItemSongText"));
            setMusicNewSongItemSingerText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicNewSongItemSingerText"));
            setMusicNewSongItemShowTag(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "MusicNewSongItemShowTag", false));
            setMusicNewSongItemNewAlbum(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "MusicNewSongItemNewAlbum", false));
            // During init the view is usually not attached yet, so getHandler() returns null and
            // playback is started or paused at once rather than posted.
            setMusicNewSongItemLottiePlaying(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "MusicNewSongItemLottiePlaying", false));
        }
        // deviceType is read as a field inherited from BaseItemLayout; it must already be set when
        // init runs, because the style, colors and layout all branch on it.
        styleAttr = resolveStyle(styleAttr, deviceType);
        applyStyle(context);
        applyLayoutForStyle(styleAttr, deviceType);
        // This must follow applyStyle, since the tag type picks between the ids that applyStyle
        // cached. Without attrs the tag image is left as the layout defines it.
        if (attrs != null) {
            setMusicNewSongItemShowTagType(attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "MusicNewSongItemShowTagType", 0));
        }
        // Setting infinite repeat after playback may have started still applies, so the indicator
        // loops once it is playing.
        lottie.setRepeatCount(ValueAnimator.INFINITE);
    }

    // An explicit style attribute wins; -1 means pick the style from the device type.
    public final int resolveStyle(int styleAttr, int deviceType) {
        if (styleAttr != -1) {
            return styleAttr;
        }
        // Example: deviceType 8 gives style 1 (medium); 0, 4, 5, 6, 7 and 12 give 0 (small); 1, 2,
        // 3, 11 and unlisted values give 2 (large).
        switch (deviceType) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 12:
                return 0;
            case 8:
                return 1;
            default:
                return 2;
        }
    }

    public void setMusicNewSongItemSongText(String text) {
        songName.setText(text);
    }

    public void setMusicNewSongItemSingerText(String text) {
        singer.setText(text);
    }

    public void setMusicNewSongItemShowTag(boolean show) {
        // GONE removes the tag's space, so neighbouring views shift, unlike the INVISIBLE used in
        // setSelected.
        tag.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMusicNewSongItemNewAlbum(boolean newAlbum) {
        // This toggles only the album overlay's visibility. Its drawable comes from applyStyle.
        album.setVisibility(newAlbum ? View.VISIBLE : View.GONE);
    }

    private void setLottiePlaying(boolean isPlaying) {
        if (isPlaying) {
            lottie.playAnimation();
        } else {
            lottie.pauseAnimation();
        }
    }

    /**
     * When the view has a handler, it is attached, and the change is posted to run later on that
     * handler's thread. Otherwise the animation is changed right away, the same way
     * setLottiePlaying does.
     */
    public void setMusicNewSongItemLottiePlaying(boolean isPlaying) {
        if (getHandler() != null) {
            getHandler().post(() -> setLottiePlaying(isPlaying));
        } else {
            if (isPlaying) {
                lottie.playAnimation();
            } else {
                lottie.pauseAnimation();
            }
        }
    }

    /**
     * INVISIBLE keeps the space of the mask and the Lottie view, so selecting a row does not shift
     * its layout. Visibility and playback are separate: a hidden indicator may still be running.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mask.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        lottie.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only type 1 selects the second drawable. 0, negative and any other value fall to default and
     * use tagResVip.
     */
    public void setMusicNewSongItemShowTagType(int type) {
        int res = 0;
        switch (type) {
            default:
                res = tagResVip;
                break;
            case 1:
                res = tagResDobby;
                break;
        }
        // A 0 id means applyStyle has not run yet, or returned 0 for that name. The current tag
        // image is then left unchanged and an error is logged.
        if (res != 0) {
            tag.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), res));
        } else {
            MusicWidgetLog.logError("MusicNewSongItem", "tagRes == 0");
        }
    }
}
