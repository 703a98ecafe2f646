/*
 * Binds a recommended-singer row. nameView gets setSearchHighlight with the singer name and the
 * view model's errorMessage text. coverImage gets the singer cover URL, plus a placeholder
 * drawable on full refreshes, and cardView and nameView both get singerClickCommand with the
 * singer as argument. Setters and field changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits to rerun the affected bindings.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvevia.karaoke.R;

public class ItemSearchSingerRecommend37BindingImpl extends ItemSearchSingerRecommend37Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSearchSingerRecommend37BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Indexes: 0 is rootLayout, 1 cardView, 2 coverImage and 3 nameView; super gets 1 as the count
     * of watched observable fields. Clearing the tags after mapping and calling invalidateAll last
     * makes the first executeBindings apply every binding.
     */
    private ItemSearchSingerRecommend37BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fenvevia.widget.BydCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings, so setting it alone forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * 5 selects the singer and 8 the view model; an unknown id yields false without touching
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setSinger((com.fenvevia.karaoke.beans.SingerBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SearchSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSinger(@Nullable com.fenvevia.karaoke.beans.SingerBean Singer) {
        this.mSinger = Singer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches the click commands (mask 0xe) and the highlight (0xf), but not the cover
     * (0xa), which depends on the singer alone.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SearchSingerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets bit 0x1. Returning true tells the base class a
     * rebind is needed, and only the highlight step reacts to that bit.
     */
    public final boolean onChangeViewModelField(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and clearing the flags inside the lock keeps changes that arrive mid-pass for
     * the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSingerSingerName = null;
        com.fenvevia.karaoke.beans.SingerBean singer = mSinger;
        java.lang.String javaLangStringSingerSingerCover = null;
        com.fenvevia.karaoke.fragment.SearchSingerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKey = null;
        java.lang.String viewModelSearchKeyGet = null;
        zenvivik.compat.CallbackHolder<com.fenvevia.karaoke.beans.SingerBean> viewModelSingerClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if (singer != null) {
                // read singer.singerName
                javaLangStringSingerSingerName = singer.getSinger_name();
            }
            if (viewModel != null) {
                // read viewModel.errorMessage
                viewModelSearchKey = viewModel.errorMessage;
            }

            // Each pass re-registers on the current errorMessage field; passing null when there is
            // no view model drops the earlier listener.
            updateRegistration(0, viewModelSearchKey);

            if (viewModelSearchKey != null) {
                // read viewModel.errorMessage.get()
                viewModelSearchKeyGet = viewModelSearchKey.get();
            }
            // With a null singer, the cover URL stays null and is still passed to setCoverUrl.
            if ((dirtyFlags & 0xaL) != 0 && singer != null) {

                    // read singer.singerCover
                    javaLangStringSingerSingerCover = singer.getSinger_cover();
            }
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {

                    // read viewModel.singerClickCommand
                    viewModelSingerClickCommand = viewModel.singerClickCommand;
            }
        }
        // Example: a singer change alone gives flags 0x2. 0x2 & 0xe is nonzero, so both views get
        // the command again with the new singer.
        if ((dirtyFlags & 0xeL) != 0) {

            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cardView, viewModelSingerClickCommand, false, singer, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.nameView, viewModelSingerClickCommand, false, singer, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.coverImage, javaLangStringSingerSingerCover);
        }
        // This runs after setCoverUrl on the same view, and only when invalidateAll set 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            // placeholder drawable resource id

            zenvivik.compat.ViewBindingAdapters.setImageUrl(this.coverImage, null, R.drawable.img_head);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            zenvivik.compat.ViewBindingAdapters.setSearchHighlight(this.nameView, javaLangStringSingerSingerName, viewModelSearchKeyGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKey
        flag 1 (0x2L): singer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
