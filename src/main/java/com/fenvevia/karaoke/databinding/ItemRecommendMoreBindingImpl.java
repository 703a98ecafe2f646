/*
 * Watches one observable, the view model's isNightMode, plus four plain variables, recording each
 * change as a bit in mDirtyFlags. executeBindings then repaints only the affected parts of the
 * card. Setters and the observable callback never touch views directly; they set a bit and request
 * a rebind. The card height comes from the count, its click passes the playlist to
 * playListClickCommand, and the night flag picks both the card background and the text colour.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;
import com.fenvevia.widget.BydCardView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Binds the "more" card: a title, night-mode colours, a click that carries the playlist, and a
 * count passed to setHeightByDp.
 */
public class ItemRecommendMoreBindingImpl extends ItemRecommendMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 isNightMode changed, 0x2 title, 0x4 playList, 0x8 count, 0x10 viewModel, 0x20 full
     * rebind; every mask tested in executeBindings includes 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final BydCardView mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ItemRecommendMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecommendMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isNightMode; bindings index 0 is the card and index 1 its
        // text.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 7, 5, 4 and 8 map to title, playlist, count and view model; any other id returns
        // false without touching state.
        boolean variableSet = true;
        if (7 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setPlayList((PlayListBean) variable);
        }
        else if (4 == variableId) {
            setCount((Integer) variable);
        }
        else if (8 == variableId) {
            setViewModel((RecommendGeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPlayList(@Nullable PlayListBean PlayList) {
        this.mPlayList = PlayList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * A null count is stored as is; executeBindings turns it into 0 for the height.
     */
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable RecommendGeneralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsNightMode(ObservableBoolean ViewModelIsNightMode, int fieldId) {
        // Only a whole-value change (field id 0) marks 0x1; otherwise false is returned and no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        PlayListBean playList = mPlayList;
        Integer count = mCount;
        RecommendGeneralViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsNightMode = null;
        CallbackHolder viewModelPlayListClickCommand = null;
        boolean viewModelIsNightMode1 = false;
        int count1 = 0;

        if ((dirtyFlags & 0x28L) != 0) {
                // safeUnbox turns a null count into 0, so setHeightByDp then receives 0.
                count1 = safeUnbox(count);
        }
        // Example: after setViewModel only 0x10 is set, so both inner tests pass and the click
        // command and night flag are re-read, while the count and title steps below are skipped.
        if (((dirtyFlags & 0x31L) != 0) || ((dirtyFlags & 0x34L) != 0)) {


            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelPlayListClickCommand = viewModel.playListClickCommand;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelIsNightMode = viewModel.isNightMode;
                    }
                    // When the view model is null this passes null, which drops the listener on
                    // slot 0 and leaves the night flag false.
                    updateRegistration(0, viewModelIsNightMode);


                    if (viewModelIsNightMode != null) {
                        viewModelIsNightMode1 = viewModelIsNightMode.get();
                    }
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapters.setHeightByDp(this.mboundView0, count1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Redone on a playlist or view-model change, because the click carries both the
            // command and the playlist.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelPlayListClickCommand, false, playList, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Background and text colour take the same night flag in the same step, so they switch
            // together.
            CardBindingAdapter.setCardBackground(this.mboundView0, R.color.mv_song_card_bg, viewModelIsNightMode1);
            TextBindingAdapters.setNightTextColor(this.mboundView1, viewModelIsNightMode1, R.color.secondary_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Only this step depends on 0x2, so a title change skips all the other adapters.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
