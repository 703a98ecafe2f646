/*
 * Binds one recommended-language playlist card. The title text shows the name of the playlist's
 * first song and the subtitle shows the playlist title. The inner layout gets a background chosen
 * from the playlist id, and a card click sends the playlist to the view model's
 * playListClickCommand. Setters and observable callbacks only record bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and updates only the views
 * whose inputs changed, with text colour following isNightMode and text size following windowMode,
 * both watched through updateRegistration.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.widget.BydCardView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemRecommendLanguageBindingImpl extends ItemRecommendLanguageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 isNightMode changed, 0x2 windowMode changed, 0x4 playList set, 0x8 viewModel set,
     * 0x10 full rebind. The -1 start value is overwritten with 0x10 by the constructor's
     * invalidateAll before any binding runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemRecommendLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 4 bound views into an array; the index order used below is the
        // only link between array slots and fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for isNightMode and slot 1 for
        // windowMode, matching onFieldChange.
        super(bindingComponent, root, 2
            , (BydCardView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit 0x10 is inside every mask
                // executeBindings tests and so stands for all the others.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 or 8 returns false and changes no state.
        boolean variableSet = true;
        if (5 == variableId) {
            setPlayList((PlayListBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((RecommendGeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x4 bit makes executeBindings redo the texts, the background and the click binding;
     * requestRebind schedules that pass.
     */
    public void setPlayList(@Nullable PlayListBean PlayList) {
        this.mPlayList = PlayList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * The 0x8 bit feeds the click command, colours and text size, but not the texts, which depend
     * only on the playlist.
     */
    public void setViewModel(@Nullable RecommendGeneralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelWindowMode((ObservableField<MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsNightMode(ObservableBoolean ViewModelIsNightMode, int fieldId) {
        // Field id 0 is the whole-value change that ObservableBoolean.set notifies; other ids
        // return false so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWindowMode(ObservableField<MediaWindowMode> ViewModelWindowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter running during this pass
        // marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayListBean playList = mPlayList;
        RecommendGeneralViewModel viewModel = mViewModel;
        boolean viewModelIsNightModeGet = false;
        String playListPlaylistId = null;
        String playListTitle = null;
        ObservableBoolean viewModelIsNightMode = null;
        ObservableField<MediaWindowMode> viewModelWindowMode = null;
        float viewModelWindowModeEqualsLAND_RIGHT23ViewModelTitleTextSize191ViewModelTitleTextSize230 = 0;
        List<KgSongInfo> playListLists = null;
        CallbackHolder viewModelPlayListClickCommand = null;
        KgSongInfo playListLists0 = null;
        String playListLists0SongName = null;
        boolean viewModelWindowModeEqualsLAND_RIGHT23 = false;

        // Only the 0x14 test matters, since 0x14 lies inside 0x1c. A null playlist, a null or
        // empty song list, or a null first song each leaves the text values null.
        if (((dirtyFlags & 0x1cL) != 0) && ((dirtyFlags & 0x14L) != 0)) {

                    if (playList != null) {
                        playListLists = playList.getLists();
                        playListPlaylistId = playList.getPlaylistId();
                        playListTitle = playList.getTitle();
                    }


                    if (playListLists != null && !playListLists.isEmpty()) {
                        // first song of the playlist
                        playListLists0 = playListLists.get(0);
                    }


                    if (playListLists0 != null) {
                        playListLists0SongName = playListLists0.getSong_name();
                    }
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelPlayListClickCommand = viewModel.playListClickCommand;
                    }
            }
            // Re-registering on each pass moves the listener to the current view model's
            // isNightMode, or drops it when the view model is null, in which case the flag stays
            // false.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelIsNightMode = viewModel.isNightMode;
                    }
                    updateRegistration(0, viewModelIsNightMode);


                    if (viewModelIsNightMode != null) {
                        viewModelIsNightModeGet = viewModelIsNightMode.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelWindowMode = viewModel.windowMode;
                    }
                    updateRegistration(1, viewModelWindowMode);


                    // Example: windowMode holding LAND_RIGHT_23 gives true and a size of 191.0F;
                    // any other value, a null field or a null view model gives 230.0F.
                    viewModelWindowModeEqualsLAND_RIGHT23 = (viewModelWindowMode != null ? viewModelWindowMode.get() : null) == MediaWindowMode.LAND_RIGHT_23;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelWindowModeEqualsLAND_RIGHT23) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // smaller text in the LAND_RIGHT_23 window mode
                    viewModelWindowModeEqualsLAND_RIGHT23ViewModelTitleTextSize191ViewModelTitleTextSize230 = ((viewModelWindowModeEqualsLAND_RIGHT23) ? (191.0F) : (230.0F));
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.bindClickCommand(this.card, viewModelPlayListClickCommand, false, playList, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, playListLists0SongName);
            ViewBindingAdapters.setLanguageBackground(this.mboundView0, playListPlaylistId);
            TextViewBindingAdapter.setText(this.subtitleText, playListTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both texts use the same night flag but different colour resources.
            TextBindingAdapters.setNightTextColor(this.titleText, viewModelIsNightModeGet, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.subtitleText, viewModelIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Only the computed size is passed; every other style argument is null.
            CardBindingAdapter.setTextStyle(this.titleText, null, null, null, null, null, null, viewModelWindowModeEqualsLAND_RIGHT23ViewModelTitleTextSize191ViewModelTitleTextSize230, false);
            CardBindingAdapter.setTextStyle(this.subtitleText, null, null, null, null, null, null, viewModelWindowModeEqualsLAND_RIGHT23ViewModelTitleTextSize191ViewModelTitleTextSize230, false);
        }
    }
}
