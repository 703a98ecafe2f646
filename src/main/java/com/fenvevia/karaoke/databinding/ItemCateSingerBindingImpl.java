/*
 * Binds one singer item. A SingerBean supplies the cover image and the name, and a
 * CateSingerViewModel supplies one click command attached to both the root layout and the card. No
 * observables are tracked, so rebinds come only from setSinger, setViewModel or invalidateAll,
 * which set bits 0x1, 0x2 and 0x4 and request a rebind that executeBindings applies.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.category.CateSingerViewModel;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateSingerBindingImpl extends ItemCateSingerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ShapeableImageView singerCoverImage;

    public ItemCateSingerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 bound views sit at indices 0 root layout, 1 card, 2 cover image and 3 name text,
        // the order the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCateSingerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is ever registered.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (BydCardView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.singerCoverImage = (ShapeableImageView) bindings[2];
        this.singerCoverImage.setTag(null);
        this.singerNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is in both masks tested in executeBindings, so it refreshes every
                // view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setSinger((SingerBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((CateSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSinger(@Nullable SingerBean Singer) {
        this.mSinger = Singer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CateSingerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * With no registered observables, no field change ever needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingerBean singer = mSinger;
        CateSingerViewModel viewModel = mViewModel;
        // Mask 0x7 covers all three bits, so any change rebinds both click listeners.
        long itemClickFlags = dirtyFlags & 0x7L;
        CallbackHolder<SingerBean> viewModelSingerItemClick = null;
        String singerSingerName;
        String singerSingerCover;

        if (itemClickFlags != 0) {
                // Name and cover are read only for a singer or full-refresh change; after a
                // view-model-only change they stay null, but mask 0x5 keeps them from reaching the
                // views.
                if ((dirtyFlags & 0x5L) != 0 && singer != null) {
                    singerSingerName = singer.getSinger_name();
                    singerSingerCover = singer.getSinger_cover();
                }
                else {
                    singerSingerName = null;
                    singerSingerCover = null;
                }
                if (viewModel != null) {
                    // A null view model leaves the command null, which is passed as is to both
                    // views.
                    viewModelSingerItemClick = viewModel.singerClickCommand;
                }
        }
        else {
            singerSingerName = null;
            singerSingerCover = null;
        }

        if (itemClickFlags != 0) {
            // Root and card get the same command with the singer as its argument.
            ViewBindingAdapters.bindClickCommand(this.rootLayout, viewModelSingerItemClick, false, singer, false);
            ViewBindingAdapters.bindClickCommand(this.cardView, viewModelSingerItemClick, false, singer, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.setCoverUrl(this.singerCoverImage, singerSingerCover);
            TextViewBindingAdapter.setText(this.singerNameText, singerSingerName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
