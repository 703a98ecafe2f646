/*
 * Binds a hot-singer item: the singer's cover and name go to an image and a text view, and both
 * the root layout and the card carry the view model's singer click command with that singer.
 * Setters set dirty bits and request a rebind; executeBindings snapshots and clears the bits and
 * refreshes only the affected views. No observable is registered, so changes inside the singer or
 * view model reach the views only through the setters or invalidateAll.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHotSingerBindingImpl extends ItemHotSingerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-mapped views, mapBindings locates every view by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * mapBindings fills four slots: root layout 0, card 1, cover 2, name 3.
     */
    public ItemHotSingerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotSingerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenvevia.widget.BydCardView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.coverImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 0x4, replacing the all-ones starting value; both masks in executeBindings include
     * 0x4, so the next pass binds all four views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Ids 5 and 8 reach the two setters; any other id returns false without a change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setSinger((com.fenvevia.karaoke.beans.SingerBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.HotSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in both masks, so a new singer rebinds cover, name and both click targets.
     */
    public void setSinger(@Nullable com.fenvevia.karaoke.beans.SingerBean Singer) {
        this.mSinger = Singer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is outside 0x5, so a new view model refreshes only the click bindings.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.HotSingerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable is registered here, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: a view model change alone (0x2) passes 0x7 but not 0x5, so the command is re-read
     * and both click targets are rebound while cover and name stay as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String singerCoverImage = null;
        com.fenvevia.karaoke.beans.SingerBean singer = mSinger;
        com.fenvevia.karaoke.fragment.HotSingerViewModel viewModel = mViewModel;
        java.lang.String singerSingerName = null;
        zenvivik.compat.CallbackHolder<com.fenvevia.karaoke.beans.SingerBean> viewModelSingerClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                    if (singer != null) {
                        // read singer.singer_name
                        singerSingerName = singer.getSinger_name();
                        // read singer.singer_cover
                        singerCoverImage = singer.getSinger_cover();
                    }
            }

            // The command is read on any change, including a singer-only one, so the click
            // bindings always pair the current singer with the current command; a null view model
            // binds a null command.
            if (viewModel != null) {
                // read viewModel.singerClickCommand
                viewModelSingerClickCommand = viewModel.singerClickCommand;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.rootLayout, viewModelSingerClickCommand, false, singer, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cardView, viewModelSingerClickCommand, false, singer, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.coverImage, singerCoverImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, singerSingerName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
