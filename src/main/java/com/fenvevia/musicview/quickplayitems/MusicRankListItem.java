/*
 * Builds a rank-list card with a title, three numbered rows of song and singer, and a quick-play
 * button. init allocates the three-slot row arrays, binds views from the layout chosen by
 * getLayoutId, fills texts from raw XML attributes, colours them through applyTextColors, and then
 * rewrites sizes, margins and text sizes in a switch on the inherited deviceType. The public
 * setters change the title or one row after init has run. Clicks on the card go only to the
 * quick-play button. Row i is made of indexViews[i], songNameViews[i] and singerNameViews[i], for
 * i from 0 to 2.
 */
package com.fenvevia.musicview.quickplayitems;

import android.content.Context;
import android.util.AttributeSet;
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

import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.ConstantHolder;

/**
 * Uses the inherited deviceType, quickPlay and showQuickPlay members. deviceType selects both the
 * colour scheme in applyTextColors and the dimensions set at the end of init.
 */
public class MusicRankListItem extends BaseNormalItem {

    /**
     * Root of the card. applyTextColors sets its background and init sets its height.
     */
    public ConstraintLayout container;

    public TextView titleView;
    /**
     * The three row arrays stay null until init allocates them, and each then holds exactly three
     * views indexed by row. findViews, setTextSize and the row setters all depend on that
     * allocation having happened first.
     */
    public TextView[] indexViews;
    public TextView[] songNameViews;
    public TextView[] singerNameViews;

    public MusicRankListItem(@NonNull Context context) {
        this(context, null);

    }

    public MusicRankListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resizes all nine row views but leaves the title alone, so each layout case sets the title
     * size separately. TextView.setTextSize(float) reads the value as sp, so setTextSize(16) makes
     * every row 16sp.
     */
    private void setTextSize(float textSize) {
        for (TextView textView : indexViews) {
            textView.setTextSize(textSize);
        }
        for (TextView textView : songNameViews) {
            textView.setTextSize(textSize);
        }
        for (TextView textView : singerNameViews) {
            textView.setTextSize(textSize);
        }
    }

    @Override
    public int getLayoutId() {
        // Both layouts must define container, title, index_0 to index_2, song_name_0 to
        // song_name_2, singer_name_0 to singer_name_2, and the quick-play id that init picks. A
        // missing id leaves a null that init later dereferences.
        if (DeviceTypeChecks.isCode11Group()) {
            return R.layout.music_rank_list_item_pl;
        } else {
            return R.layout.music_rank_list_item;
        }
    }

    /**
     * Needs container, titleView and the filled row arrays, so it is valid only after findViews.
     * Colours are resolved against the application context from Utils.getApp(), not against the
     * context passed in, which is used only for the resource-name lookups.
     */
    public final void applyTextColors(Context context) {
        container.setBackgroundResource(ResourceUtil.getDrawableId(context, "singer_card_bg", new ResourceUtil.NameOptions().setPrefix("denza_", 10)));
        ResourceUtil.NameOptions mColorOptions = new ResourceUtil.NameOptions().setPrefix("", 3).setPrefix("denza_", 10);
        // The primary colour is looked up by name and depends on deviceType. For deviceType 7 or 8
        // the name is ol_pure_text_level_5. For every other type it is ol_pure_text_level_7. Both
        // lookups use the same prefix options as the secondary colour.
        int primaryTextColorId = ResourceUtil.getResourceIdWithType(context, deviceType == 8 || deviceType == 7 ? "ol_pure_text_level_5" : "ol_pure_text_level_7", "color", mColorOptions);
        int secondTextColorId;
        // deviceType 6 uses a fixed secondary colour resource instead of the name lookup. For
        // deviceType 6 the title, index and song texts get level_7 and the singers get the fixed
        // colour.
        if (deviceType == 6) {
            secondTextColorId = R.color.mv_kd_ol_secondary_text_level_7;
        } else {
            secondTextColorId = ResourceUtil.getResourceIdWithType(context, "ol_pure_text_level_3", "color", mColorOptions);
        }
        titleView.setTextColor(ContextCompat.getColor(Utils.getApp(), primaryTextColorId));
        // For these types every row view uses the secondary colour and only the title keeps the
        // primary one. For deviceType 8 the title gets level_5 and all nine row texts get level_3.
        if (deviceType == 7 || deviceType == 8 || deviceType == 10) {
            for (TextView textView : indexViews) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), secondTextColorId));
            }
            for (TextView textView : songNameViews) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), secondTextColorId));
            }
            for (TextView textView : singerNameViews) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), secondTextColorId));
            }
        } else {
            // For all other types the index and song name use the primary colour and only the
            // singer name uses the secondary one, so the singer reads as the weaker line.
            for (TextView textView : indexViews) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), primaryTextColorId));
            }
            for (TextView textView : songNameViews) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), primaryTextColorId));
            }
            for (TextView textView : singerNameViews) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), secondTextColorId));
            }
        }
    }

    /**
     * Must run after the arrays are allocated, because it writes into fixed slots 0 to 2 instead
     * of creating the arrays itself.
     */
    public final void findViews() {
        titleView = findViewById(R.id.title);
        indexViews[0] = findViewById(R.id.index_0);
        indexViews[1] = findViewById(R.id.index_1);
        indexViews[2] = findViewById(R.id.index_2);
        songNameViews[0] = findViewById(R.id.song_name_0);
        songNameViews[1] = findViewById(R.id.song_name_1);
        songNameViews[2] = findViewById(R.id.song_name_2);
        singerNameViews[0] = findViewById(R.id.singer_name_0);
        singerNameViews[1] = findViewById(R.id.singer_name_1);
        singerNameViews[2] = findViewById(R.id.singer_name_2);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        showQuickPlay = true;
        indexViews = new TextView[3];
        songNameViews = new TextView[3];
        singerNameViews = new TextView[3];

        // Only the quick-play view with the chosen id has to exist in the layout. ConstantHolder 9
        // uses the left one and every other platform uses the right one.
        if (ConstantHolder.getValue() == 9) {
            quickPlay = findViewById(R.id.quick_play_view_left);
        } else {
            quickPlay = findViewById(R.id.quick_play_view_right);
        }
        // container is read again below for its layout params, so the layout must contain it.
        container = findViewById(R.id.container);
        titleView = findViewById(R.id.title);
        findViews();
        //获取attrs值
        if (attrs != null) {
            // Each value is read as a raw string with getAttributeValue, not resolved through
            // styled attributes. An attribute that is absent yields null, which the setter shows
            // as empty text.
            String musicRankListItemTitle = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicRankListItemTitle");
            setMusicRankListItemTitle(musicRankListItemTitle);
            String musicRankListItemSong0 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicRankListItemSong0");
            setMusicRankListItemSong0(musicRankListItemSong0);
            String musicRankListItemSong1 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicRankListItemSong1");
            setMusicRankListItemSong1(musicRankListItemSong1);
            String musicRankListItemSong2 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicRankListItemSong2");
            setMusicRankListItemSong2(musicRankListItemSong2);
            String musicRankListItemSinger0 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicRankListItemSinger0");
            setMusicRankListItemSinger0(musicRankListItemSinger0);
            String musicRankListItemSinger1 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicRankListItemSinger1");
            setMusicRankListItemSinger1(musicRankListItemSinger1);
            String musicRankListItemSinger2 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "MusicRankListItemSinger2");
            setMusicRankListItemSinger2(musicRankListItemSinger2);
        }
        // Shows the button whatever visibility the layout declared for it.
        quickPlay.setVisibility(View.VISIBLE);
        refreshView();
        applyTextColors(context);

        // These params objects are changed in place by the switch and written back after it. Only
        // index row 0, song row 0, index row 2 and all three singer views get new margins; the
        // other rows keep their layout values.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        ConstraintLayout.LayoutParams index0Params = (ConstraintLayout.LayoutParams) indexViews[0].getLayoutParams();
        ConstraintLayout.LayoutParams songName0Params = (ConstraintLayout.LayoutParams) songNameViews[0].getLayoutParams();

        // One params object per singer view, so the loop in each case can set the same left margin
        // on all three rows.
        ConstraintLayout.LayoutParams[] singerParams = new ConstraintLayout.LayoutParams[3];
        for (int i = 0; i < singerParams.length; i++) {
            singerParams[i] = (ConstraintLayout.LayoutParams) singerNameViews[i].getLayoutParams();
        }
        ConstraintLayout.LayoutParams index2Params = (ConstraintLayout.LayoutParams) indexViews[2].getLayoutParams();
        ConstraintLayout.LayoutParams quickPlayParams = (ConstraintLayout.LayoutParams) quickPlay.getLayoutParams();
        // Each case sets the container height, the square quick-play size, the title margins, the
        // top margin of index row 0 and the bottom margin of index row 2, which together frame the
        // three rows. It also sets the song width cap and the text sizes. Device types without
        // their own case, such as 1 and 10, fall to default. All sizes go through SizeUtils.dp2px,
        // so at density 2.0 the 160 dp height becomes 320 px.
        switch (deviceType) {
            case 0:
            case 5:
            case 6:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(160);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(56);
                //歌单标题左右边距
                titleParams.leftMargin = titleParams.rightMargin = SizeUtils.dp2px(24);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(12);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(12);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(16);
                // Caps each song name at 200 dp so that a long title cannot push its singer name
                // out of the row.
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(200));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(8);
                }

                // Sets the bottom gap under the third row; together with the 12 dp top margin
                // above row 0 it spaces the rows inside the 160 dp card.
                index2Params.bottomMargin = SizeUtils.dp2px(20);
                // The title is sized apart from the rows because setTextSize below skips it: 24sp
                // title over 16sp rows.
                titleView.setTextSize(24);
                setTextSize(16);
                break;
            // Same as cases 0, 5 and 6 except for a 16 dp title top, a 9 dp gap before row 0 and a
            // 19 dp bottom gap under row 2.
            case 12:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(160);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(56);
                //歌单标题左右边距
                titleParams.leftMargin = titleParams.rightMargin = SizeUtils.dp2px(24);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(16);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(9);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(16);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(200));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(8);
                }

                index2Params.bottomMargin = SizeUtils.dp2px(19);
                titleView.setTextSize(24);
                setTextSize(16);
                break;
            case 2:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(160);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(64);
                // Only some cases set button margins; cases that skip them keep whatever margins
                // the layout gave the button.
                quickPlayParams.bottomMargin = quickPlayParams.rightMargin = SizeUtils.dp2px(4);
                //歌单标题左右边距
                titleParams.leftMargin = titleParams.rightMargin = SizeUtils.dp2px(24);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(15);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(8);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(8);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(200));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(4);
                }

                index2Params.bottomMargin = SizeUtils.dp2px(16);
                titleView.setTextSize(28);
                setTextSize(16);
                break;
            // Fractional dp values are rounded when converted. At density 1.5, 153.33 dp gives
            // about 230 px.
            case 3:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(153.33f);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(69.33f);
                //歌单标题左右边距
                titleParams.leftMargin = SizeUtils.dp2px(24);
                titleParams.rightMargin = SizeUtils.dp2px(20);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(15.33f);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(8.67f);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(16);
                // Narrower song cap than most cases, 150 dp, to leave room beside the 69.33 dp
                // button.
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(150));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(8);
                }
                index2Params.bottomMargin = SizeUtils.dp2px(16);
                titleView.setTextSize(21.33f);
                setTextSize(16);
                break;
            // Title right margin is only 9 dp here, so the title may run close to the card edge.
            case 4:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(154.67f);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(56f);
                //歌单标题左右边距
                titleParams.leftMargin = SizeUtils.dp2px(24);
                titleParams.rightMargin = SizeUtils.dp2px(9f);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(14);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(8f);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(16);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(200));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(8);
                }
                index2Params.bottomMargin = SizeUtils.dp2px(24);
                titleView.setTextSize(21f);
                setTextSize(16);
                break;
            // One of two cases with smaller text, 18sp title and 14sp rows, inside a shorter 146
            // dp card.
            case 7:
                layoutParams.height = SizeUtils.dp2px(146f);
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(56f);
                quickPlayParams.bottomMargin = quickPlayParams.rightMargin = SizeUtils.dp2px(2f);
                titleParams.leftMargin = titleParams.rightMargin = SizeUtils.dp2px(20f);
                titleParams.topMargin = SizeUtils.dp2px(16f);
                index0Params.topMargin = SizeUtils.dp2px(12f);
                songName0Params.leftMargin = SizeUtils.dp2px(16);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(180));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(4);
                }
                index2Params.bottomMargin = SizeUtils.dp2px(16);
                titleView.setTextSize(18);
                setTextSize(14);
                break;
            // Song names are capped at 149 dp next to a 64 dp button.
            case 8:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(156f);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(64f);
                //歌单标题左右边距
                titleParams.leftMargin = SizeUtils.dp2px(24);
                titleParams.rightMargin = SizeUtils.dp2px(21f);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(16);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(8f);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(8);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(149));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(4);
                }
                index2Params.bottomMargin = SizeUtils.dp2px(16);
                titleView.setTextSize(24);
                setTextSize(16);
                break;
            // Uses the default's height and title offsets but a smaller 48 dp button with 6.67 dp
            // margins and a wider 34.67 dp title right margin.
            case 9:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(152.67f);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(48f);
                quickPlayParams.bottomMargin = quickPlayParams.rightMargin = SizeUtils.dp2px(6.67f);
                //歌单标题左右边距
                titleParams.leftMargin = SizeUtils.dp2px(18.67f);
                titleParams.rightMargin = SizeUtils.dp2px(34.67f);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(10.67f);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(8.67f);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(10.67f);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(180));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(5.33f);
                }
                index2Params.bottomMargin = SizeUtils.dp2px(16);
                titleView.setTextSize(22.67f);
                setTextSize(16);
                break;
            // Sets the button margins to 0 explicitly instead of leaving the layout values. At 140
            // dp this is the shortest card.
            case 11:
                layoutParams.height = SizeUtils.dp2px(140f);
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(56f);
                // A zero dp margin converts to 0 px, which pins the button to its constraints.
                quickPlayParams.bottomMargin = quickPlayParams.rightMargin = SizeUtils.dp2px(0f);
                titleParams.leftMargin = SizeUtils.dp2px(16f);
                titleParams.rightMargin = SizeUtils.dp2px(17f);
                titleParams.topMargin = SizeUtils.dp2px(16f);
                index0Params.topMargin = SizeUtils.dp2px(4f);
                songName0Params.leftMargin = SizeUtils.dp2px(8);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(180));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(5);
                }
                index2Params.bottomMargin = SizeUtils.dp2px(18);
                titleView.setTextSize(18);
                setTextSize(14);
                break;
            // Any deviceType not listed above ends here, including types that applyTextColors
            // treats specially, such as 10.
            default:
                //容器高度
                layoutParams.height = SizeUtils.dp2px(152.67f);
                //快速播放按钮尺寸
                quickPlayParams.height = quickPlayParams.width = SizeUtils.dp2px(61.33f);
                //歌单标题左右边距
                titleParams.leftMargin = SizeUtils.dp2px(18.67f);
                titleParams.rightMargin = SizeUtils.dp2px(22f);
                //歌单标题距顶部高度
                titleParams.topMargin = SizeUtils.dp2px(10.67f);
                //排序0距歌单标题高度
                index0Params.topMargin = SizeUtils.dp2px(8.67f);
                //歌曲名距排序0边距
                songName0Params.leftMargin = SizeUtils.dp2px(10.67f);
                for (TextView textView : songNameViews) {
                    textView.setMaxWidth(SizeUtils.dp2px(180));
                }
                for (ConstraintLayout.LayoutParams singerParam : singerParams) {
                    singerParam.leftMargin = SizeUtils.dp2px(5.33f);
                }
                index2Params.bottomMargin = SizeUtils.dp2px(16.67f);
                titleView.setTextSize(22.67f);
                setTextSize(16);
                break;

        }
        // Writing the changed params back with setLayoutParams makes each view request a new
        // layout, so the margins set above take effect.
        container.setLayoutParams(layoutParams);
        quickPlay.setLayoutParams(quickPlayParams);
        titleView.setLayoutParams(titleParams);
        indexViews[0].setLayoutParams(index0Params);
        songNameViews[0].setLayoutParams(songName0Params);
        // Index i in singerParams matches index i in singerNameViews, so each params object goes
        // back to the view it came from.
        for (int i = 0; i < singerParams.length; i++) {
            singerNameViews[i].setLayoutParams(singerParams[i]);
        }
        indexViews[2].setLayoutParams(index2Params);
    }

    /**
     * Redraws the card once init has set its texts and shown the quick-play button.
     */
    private void refreshView() {
        invalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        quickPlay.setOnClickListener(l);
    }

    /**
     * The title and row setters write straight to views bound in init and can be called again at
     * any time to change one text. A null argument shows as empty text.
     */
    public void setMusicRankListItemTitle(String musicRankListItemTitle) {
        titleView.setText(musicRankListItemTitle);
    }

    /**
     * Sets row 0 only; its index text is left to the layout.
     */
    public void setMusicRankListItemSong0(String musicRankListItemSong0) {
        songNameViews[0].setText(musicRankListItemSong0);
    }

    public void setMusicRankListItemSong1(String musicRankListItemSong1) {
        songNameViews[1].setText(musicRankListItemSong1);
    }

    public void setMusicRankListItemSong2(String musicRankListItemSong2) {
        songNameViews[2].setText(musicRankListItemSong2);
    }

    public void setMusicRankListItemSinger0(String musicRankListItemSinger0) {
        singerNameViews[0].setText(musicRankListItemSinger0);
    }

    public void setMusicRankListItemSinger1(String musicRankListItemSinger1) {
        singerNameViews[1].setText(musicRankListItemSinger1);
    }

    public void setMusicRankListItemSinger2(String musicRankListItemSinger2) {
        singerNameViews[2].setText(musicRankListItemSinger2);
    }
}
