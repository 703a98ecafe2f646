/*
 * Binds one user work item to a card row: the item supplies cover, song name and play count, and
 * the view model supplies a score-rank label, its visibility, the click command and a card size
 * that depends on the window mode. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The item and the view model's windowMode field are
 * registered as observables at local field ids 0 and 1, so their change notifications feed the
 * same dirty bits.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.widget.BydCardView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.ViewBindingAdapters;

public class MyWorkItemBindingImpl extends MyWorkItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view id bound to index 6 of the bindings array
        sViewsWithIds.put(R.id.avatarImage, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyWorkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the root's views, and the private constructor
        // casts those slots by index into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyWorkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the item and windowMode
        // registrations handled in onFieldChange.
        super(bindingComponent, root, 2
            , (BydCardView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Invalidating everything here makes the first executeBindings pass fill every view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, and this narrows it to 0x8, the
                // invalidate-all bit; every mask tested in executeBindings includes 0x8, so this
                // one bit refreshes all view groups.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 5 and 8 are the item and viewModel variables; any other id returns false, telling
        // the caller this layout has no such variable.
        if (5 == variableId) {
            setItem((com.fenvevia.karaoke.beans.UserGeneratedContentBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.my.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.fenvevia.karaoke.beans.UserGeneratedContentBean Item) {
        // Registering the item at local field 0 moves observation from the previous item to this
        // one, so changes to an old item no longer mark this row dirty.
        updateRegistration(0, Item);
        this.work = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.my.MyViewModel ViewModel) {
        // The view model itself is not registered; only its windowMode field is, and that happens
        // inside executeBindings once the view model is known.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by the local field id given at registration, 0 for the item and
        // 1 for windowMode; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.fenvevia.karaoke.beans.UserGeneratedContentBean) object, fieldId);
            case 1 :
                return onChangeViewModelWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(com.fenvevia.karaoke.beans.UserGeneratedContentBean Item, int fieldId) {
        // Only field id 0, which data binding uses for a change of the whole object, sets the item
        // bit; notifications for single properties return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowMode, int fieldId) {
        // Same rule as onChangeItem, but it sets the windowMode bit 0x2.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.beans.UserGeneratedContentBean item = this.work;
        java.lang.String itemCover_img = null;
        int itemPlay_count = 0;
        androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> viewModelWindowMode = null;
        com.fenvevia.karaoke.fragment.my.MyViewModel viewModel = this.viewModel;
        java.lang.String scoreRankText = null;
        float viewModelWindowModeLAND_RIGHT23CardViewWidthCardViewHeightCardViewWidth = 0;
        java.lang.String playCountText = null;
        com.fenvevia.karaoke.utils.MediaWindowMode viewModelWindowModeGet = null;
        boolean viewModelWindowModeLAND_RIGHT23 = false;
        java.lang.String itemSong_name = null;
        CallbackHolder<com.fenvevia.karaoke.beans.UserGeneratedContentBean> viewModelItemClickCommand = null;
        boolean viewModelHasScoreRank = false;

        // Mask 0x9 is item or invalidate-all. With a null item the name and cover stay null and
        // the count text becomes "0".
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item
                itemCover_img = item.getCover_img();
                itemSong_name = item.getSong_name();
                itemPlay_count = item.getPlay_count();
            }
            // read String.valueOf(item.playCount)
            playCountText = java.lang.String.valueOf(itemPlay_count);
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd adds the viewModel bit to 0x9 because the score rank depends on both item
            // and view model; with a null view model the label is null, its visibility flag false
            // and the click command null.
            if (((dirtyFlags & 0xdL) != 0) && (viewModel != null)) {
                // read viewModel.hasScoreRank(item)
                viewModelHasScoreRank = viewModel.hasScoreRank(item);
                // read viewModel.itemClickCommand
                viewModelItemClickCommand = viewModel.itemClickCommand;
                // read viewModel.getScoreRankText(item)
                scoreRankText = viewModel.getScoreRankText(item);
            }


            // Mask 0xe is windowMode, viewModel or invalidate-all. Registering at field 1 again
            // here follows a replaced view model to its current windowMode field.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.windowMode
                        viewModelWindowMode = viewModel.windowMode;
                    }
                    updateRegistration(1, viewModelWindowMode);


                    if (viewModelWindowMode != null) {
                        // read viewModel.windowMode.get()
                        viewModelWindowModeGet = viewModelWindowMode.get();
                    }


                    // read viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23
                    viewModelWindowModeLAND_RIGHT23 = (viewModelWindowModeGet) == (MediaWindowMode.LAND_RIGHT_23);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelWindowModeLAND_RIGHT23) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 133f : 148f
                    viewModelWindowModeLAND_RIGHT23CardViewWidthCardViewHeightCardViewWidth = ((viewModelWindowModeLAND_RIGHT23) ? (133f) : (148f));
            }
        }

        // Example: window mode LAND_RIGHT_23 gives 133 and any other mode, including a null view
        // model or field, gives 148.
        if ((dirtyFlags & 0xeL) != 0) {
                // The card gets the size as both of its first two size arguments, the root layout
                // only as the first.
                CardBindingAdapter.setSize(this.cardView, viewModelWindowModeLAND_RIGHT23CardViewWidthCardViewHeightCardViewWidth, viewModelWindowModeLAND_RIGHT23CardViewWidthCardViewHeightCardViewWidth, null, null, null, null, null, false);
                CardBindingAdapter.setSize(this.mboundView0, viewModelWindowModeLAND_RIGHT23CardViewWidthCardViewHeightCardViewWidth, null, null, null, null, null, null, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Card and root receive the same click command with the current item.
            ViewBindingAdapters.bindClickCommand(this.cardView, viewModelItemClickCommand, false, item, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelItemClickCommand, false, item, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, scoreRankText);
            ViewBindingAdapters.setVisibilityWithAnim(this.timeText, viewModelHasScoreRank, false, 0, 0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.bindLongClickCommand(this.cardView, null, item);
            ViewBindingAdapters.setCoverUrl(this.coverImage, itemCover_img);
            ViewBindingAdapters.bindLongClickCommand(this.mboundView0, null, item);
            // titleText receives the song name and countText receives the play count string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemSong_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, playCountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel.windowMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23
        flag 5 (0x20L): viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23
    flag mapping end*/
}
