/*
 * Binds a card showing one playlist and its first three songs to a PlayListBean and a
 * SongPlatform2ViewModel. A bit mask of dirty flags makes each pass redo only the view updates
 * whose inputs changed. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the mask under the instance lock, reads the bean
 * and view model, and writes the three song rows and the card itself. Song rows 0, 1 and 2 map to
 * the views numbered 1, 2 and 3, except the row cards, which are layout2 to layout4.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.SongPlatform2ViewModel;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemHotList2BindingImpl extends ItemHotList2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the view-id table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bgView1 has an id but no bound expression, so it is found by id and lands in slot 29,
        // after the tagged views 0 to 28.
        sViewsWithIds.put(R.id.bgView1, 29);
    }
    // views
    @NonNull
    public final com.fenvevia.widget.BydCardView mboundView0;

    /**
     * mapBindings walks the inflated tree and fills a 30-element array, one slot per view index 0
     * to 29; the private constructor then casts each slot to its view type.
     */
    public ItemHotList2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemHotList2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two slots registered in
        // executeBindings (0 for topMode, 1 for uiMode) and dispatched by onFieldChange; the array
        // indices here decide which view each field receives.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[10]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[19]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[28]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[9]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[18]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view, so later tag lookups
        // see none of them.
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        this.layout4.setTag(null);
        this.cover1.setTag(null);
        this.cover2.setTag(null);
        this.cover3.setTag(null);
        this.cover4.setTag(null);
        this.cover5.setTag(null);
        this.cover6.setTag(null);
        this.playIcon1.setTag(null);
        this.playIcon2.setTag(null);
        this.playIcon3.setTag(null);
        this.topImage1.setTag(null);
        this.topImage2.setTag(null);
        this.topImage3.setTag(null);
        this.cover7.setTag(null);
        this.cover8.setTag(null);
        this.cover9.setTag(null);
        // Slot 0 is the root card; it receives the playlist click callback and the card
        // background.
        this.mboundView0 = (com.fenvevia.widget.BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.title1.setTag(null);
        this.title2.setTag(null);
        this.title3.setTag(null);
        this.subtitle1.setTag(null);
        this.subtitle2.setTag(null);
        this.subtitle3.setTag(null);
        this.subtitle4.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; this overwrites the all-ones initial mask with the single
        // 0x10 bit.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the mask. Every mask tested in executeBindings includes 0x10, so
     * this one bit makes every block run, including the text colours that run only on it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning executeBindings has not yet consumed the
     * latest changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 routes to setPlayListBean and 8 to setViewModel; any other id returns false,
     * telling the caller the variable does not belong here. A value of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setPlayListBean((com.fenvevia.karaoke.beans.PlayListBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SongPlatform2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the bean marks bit 0x4, which makes executeBindings re-read the song list, the
     * per-song fields, the title and playlist id, and re-bind the click handlers.
     */
    public void setPlayListBean(@Nullable com.fenvevia.karaoke.beans.PlayListBean PlayListBean) {
        this.playList = PlayListBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged lets observers of this binding see the variable change;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Setting the view model marks bit 0x8, which re-reads the four callback holders and
     * re-registers topMode and uiMode, since a new view model carries its own observables.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SongPlatform2ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, 0 for viewModel.reloadFlag and 1 for
     * viewModel.isNightMode; a true result lets the superclass schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservable1((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable0(ObservableBoolean Observable, int fieldId) {
        // Field id 0 stands for a change of the whole observable, which is what
        // ObservableBoolean.set reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for topMode, marking bit 0x2 for uiMode.
     */
    public final boolean onChangeObservable1(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs when the pass's flags share a bit with its mask. Example: a topMode
     * change sets 0x1. The song and text blocks (0x1c, 0x14) are skipped. topMode is read, and
     * when false it adds 0x20, so uiMode is read through the 0x20 block. Play icons (0x1b) and top
     * images (0x19) update. The 0x1a block stays skipped, because 0x21 & 0x1a is 0.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables into locals once, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        PlayListBean playList = this.playList;
        SongPlatform2ViewModel viewModel = this.viewModel;
        KgSongInfo songInfo0 = null;
        KgSongInfo songInfo1 = null;
        KgSongInfo songInfo2 = null;
        String albumImg0 = null;
        String albumImg1 = null;
        String albumImg2 = null;
        String songId0 = null;
        String songId1 = null;
        String songId2 = null;
        String singerName0 = null;
        String singerName1 = null;
        String singerName2 = null;
        String songName0 = null;
        String songName1 = null;
        String songName2 = null;
        boolean hasMidi0 = false;
        boolean hasMidi1 = false;
        boolean hasMidi2 = false;
        boolean needVip0 = false;
        boolean needVip1 = false;
        boolean needVip2 = false;
        String title = null;
        boolean playlistIdIsOne = false;

        // Mask 0x1c covers a new bean, a new view model or a full invalidate; songs are needed
        // both for display fields and as arguments to the click handlers.
        if ((dirtyFlags & 0x1cL) != 0) {
            List<KgSongInfo> lists = null;
            if (playList != null) {
                // read playList.lists
                lists = playList.getLists();
            }
            // A non-null list must hold at least three songs, because indices 0 to 2 are read
            // without a size check. A null bean or null list leaves all three songs null.
            if (lists != null) {
                songInfo1 = lists.get(1);
                songInfo2 = lists.get(2);
                songInfo0 = lists.get(0);
            }
            // Only bean changes or full invalidates (0x14) re-read display fields, so a view-model
            // swap alone leaves texts and images as they were.
            if ((dirtyFlags & 0x14L) != 0) {
                Boolean hasMidiBoxed0 = null;
                Boolean hasMidiBoxed1 = null;
                Boolean hasMidiBoxed2 = null;
                Boolean needVipBoxed0 = null;
                Boolean needVipBoxed1 = null;
                Boolean needVipBoxed2 = null;
                if (songInfo1 != null) {
                    albumImg1 = songInfo1.getAlbum_img();
                    songId1 = songInfo1.getSong_id();
                    singerName1 = songInfo1.getSinger_name();
                    hasMidiBoxed1 = songInfo1.getHas_midi();
                    songName1 = songInfo1.getSong_name();
                    needVipBoxed1 = songInfo1.getNeed_vip();
                }
                if (songInfo2 != null) {
                    albumImg2 = songInfo2.getAlbum_img();
                    songName2 = songInfo2.getSong_name();
                    singerName2 = songInfo2.getSinger_name();
                    needVipBoxed2 = songInfo2.getNeed_vip();
                    songId2 = songInfo2.getSong_id();
                    hasMidiBoxed2 = songInfo2.getHas_midi();
                }
                if (songInfo0 != null) {
                    albumImg0 = songInfo0.getAlbum_img();
                    songId0 = songInfo0.getSong_id();
                    singerName0 = songInfo0.getSinger_name();
                    needVipBoxed0 = songInfo0.getNeed_vip();
                    songName0 = songInfo0.getSong_name();
                    hasMidiBoxed0 = songInfo0.getHas_midi();
                }
                // safeUnbox turns a null Boolean into false, so a missing song or a null flag
                // hides the matching MIDI and VIP badge views.
                hasMidi1 = ViewDataBinding.safeUnbox(hasMidiBoxed1);
                needVip1 = ViewDataBinding.safeUnbox(needVipBoxed1);
                needVip2 = ViewDataBinding.safeUnbox(needVipBoxed2);
                hasMidi2 = ViewDataBinding.safeUnbox(hasMidiBoxed2);
                needVip0 = ViewDataBinding.safeUnbox(needVipBoxed0);
                hasMidi0 = ViewDataBinding.safeUnbox(hasMidiBoxed0);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                String playlistId = null;
                if (playList != null) {
                    // read playList.title and playList.playlistId
                    title = playList.getTitle();
                    // TextUtils.equals treats null against "1" as unequal, so a null bean or null
                    // playlist id hides icon1 to icon3.
                    playlistId = playList.getPlaylistId();
                }
                // read TextUtils.equals(playList.playlistId, "1")
                playlistIdIsOne = TextUtils.equals(playlistId, "1");
            }
        }

        // These stay null unless the view model is present and the pass includes 0x1c, so a
        // missing view model binds null callbacks.
        CallbackHolder<KgSongInfo> onTopClick = null;
        CallbackHolder<KgSongInfo> onPlayClick = null;
        CallbackHolder<PlayListBean> onPlayListClick = null;
        CallbackHolder<KgSongInfo> onCardClick = null;
        ObservableBoolean uiModeObservable = null;
        boolean topModeValue = false;
        boolean uiModeValue = false;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                onTopClick = viewModel.itemTopClick;
                onPlayClick = viewModel.itemSingClick;
                onPlayListClick = viewModel.playListClick;
                onCardClick = viewModel.itemCardClick;
            }
            // topMode is read whenever topMode, uiMode, the view model or a full invalidate is
            // dirty, because the play-icon state combines both booleans.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableBoolean topModeObservable = null;
                if (viewModel != null) {
                    // read viewModel.reloadFlag
                    topModeObservable = viewModel.reloadFlag;
                }
                // Registering slot 0 on each pass moves the listener to the current view model's
                // topMode, or drops it when the view model or field is null.
                updateRegistration(0, topModeObservable);
                if (topModeObservable != null) {
                    // read viewModel.reloadFlag.get()
                    topModeValue = topModeObservable.get();
                }
                // Bits 0x40 and 0x20 record which branch of the play-icon conditional applies.
                // When topMode is true, the result is true without uiMode; when it is false,
                // uiMode decides.
                if (topModeValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x1a reads uiMode on a uiMode change, a view-model change or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNightMode
                    uiModeObservable = viewModel.isNightMode;
                }
                updateRegistration(1, uiModeObservable);
                if (uiModeObservable != null) {
                    // read viewModel.isNightMode.get()
                    uiModeValue = uiModeObservable.get();
                }
            }
        }
        // uiMode is also needed for the play icons when topMode is false
        if ((dirtyFlags & 0x20L) != 0) {
            // Repeats the uiMode read and registration so uiModeValue is correct even when the
            // 0x1a block was skipped; reading twice in one pass yields the same value.
            if (viewModel != null) {
                uiModeObservable = viewModel.isNightMode;
            }
            updateRegistration(1, uiModeObservable);
            if (uiModeObservable != null) {
                uiModeValue = uiModeObservable.get();
            }
        }
        // Example: topMode true gives true; topMode false with uiMode true gives true; both false
        // gives false.
        boolean playIconActive = false;
        if ((dirtyFlags & 0x1bL) != 0) {
            // read viewModel.reloadFlag.get() ? true : viewModel.isNightMode.get()
            playIconActive = (topModeValue) ? (true) : (uiModeValue);
        }
        // batch finished

        if ((dirtyFlags & 0x1cL) != 0) {
            // Each row's song is passed with a callback holder: row cards use onCardClick, play
            // icons onPlayClick, top images onTopClick. With a null list, all songs are null.
            ViewBindingAdapters.bindClickCommand(this.layout2, onCardClick, false, songInfo0, true);
            ViewBindingAdapters.bindClickCommand(this.layout3, onCardClick, false, songInfo1, true);
            ViewBindingAdapters.bindClickCommand(this.layout4, onCardClick, false, songInfo2, true);
            ViewBindingAdapters.bindClickCommand(this.playIcon1, onPlayClick, false, songInfo0, true);
            ViewBindingAdapters.bindClickCommand(this.playIcon2, onPlayClick, false, songInfo1, true);
            ViewBindingAdapters.bindClickCommand(this.playIcon3, onPlayClick, false, songInfo2, true);
            ViewBindingAdapters.bindClickCommand(this.topImage1, onTopClick, false, songInfo0, true);
            ViewBindingAdapters.bindClickCommand(this.topImage2, onTopClick, false, songInfo1, true);
            ViewBindingAdapters.bindClickCommand(this.topImage3, onTopClick, false, songInfo2, true);
            // The whole card passes the bean itself, not a song, with onPlayListClick.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, onPlayListClick, false, playList, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setCoverUrl(this.cover1, albumImg0);
            ViewBindingAdapters.setCoverUrl(this.cover2, albumImg1);
            ViewBindingAdapters.setCoverUrl(this.cover3, albumImg2);
            ViewBindingAdapters.setVisibilityWithAnim(this.cover4, hasMidi0, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.cover5, hasMidi1, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.cover6, hasMidi2, false, 0, 0);
            // The same song id goes to the row's play icon and top image, matching the song their
            // click handlers receive.
            this.playIcon1.songMid(songId0);
            this.playIcon2.songMid(songId1);
            this.playIcon3.songMid(songId2);
            this.topImage1.songMidTopView(songId0);
            this.topImage2.songMidTopView(songId1);
            this.topImage3.songMidTopView(songId2);
            ViewBindingAdapters.setVisibilityWithAnim(this.cover7, needVip0, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.cover8, needVip1, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.cover9, needVip2, false, 0, 0);
            // All three icons share one condition, the playlist id equal to "1", rather than any
            // per-song value.
            ViewBindingAdapters.setVisibilityWithAnim(this.icon1, playlistIdIsOne, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.icon2, playlistIdIsOne, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.icon3, playlistIdIsOne, false, 0, 0);
            // Despite their names, titleN views show singer names and subtitleN views show song
            // names for row N-1, while subtitle4 shows the playlist title.
            TextViewBindingAdapter.setText(this.title1, singerName0);
            TextViewBindingAdapter.setText(this.title2, singerName1);
            TextViewBindingAdapter.setText(this.title3, singerName2);
            TextViewBindingAdapter.setText(this.subtitle1, songName0);
            TextViewBindingAdapter.setText(this.subtitle2, songName1);
            TextViewBindingAdapter.setText(this.subtitle3, songName2);
            TextViewBindingAdapter.setText(this.subtitle4, title);
        }
        // All three play icons get one shared state, taken from the topMode/uiMode conditional.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.playIcon1.updateView(playIconActive);
            this.playIcon2.updateView(playIconActive);
            this.playIcon3.updateView(playIconActive);
        }
        // Mask 0x19 excludes the uiMode bit, so a uiMode-only change does not call updateTopView.
        if ((dirtyFlags & 0x19L) != 0) {
            this.topImage1.updateTopView(topModeValue);
            this.topImage2.updateTopView(topModeValue);
            this.topImage3.updateTopView(topModeValue);
        }
        // uiMode drives the top images' source and the card background together; the resource id
        // is passed through to setCardBackground unchanged.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.topImage1.topImageViewSrcWithUIMode(uiModeValue);
            this.topImage2.topImageViewSrcWithUIMode(uiModeValue);
            this.topImage3.topImageViewSrcWithUIMode(uiModeValue);
            CardBindingAdapter.setCardBackground(this.mboundView0, R.color.hot_list_card_bg, uiModeValue);
        }
        // Text colours depend on no variable, so they are applied only on the full-invalidate bit
        // 0x10, once after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindingAdapters.setTextColor(this.title1, false, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.title2, false, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.title3, false, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.subtitle1, false, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.subtitle2, false, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.subtitle3, false, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.subtitle4, false, R.color.mv_list_count_text, 0, 0, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reloadFlag
        flag 1 (0x2L): viewModel.isNightMode
        flag 2 (0x4L): playList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.reloadFlag.get() ? true : viewModel.isNightMode.get() == false
        flag 6 (0x40L): viewModel.reloadFlag.get() ? true : viewModel.isNightMode.get() == true
    flag mapping end*/
}
