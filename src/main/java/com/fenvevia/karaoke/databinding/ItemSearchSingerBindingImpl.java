/*
 * Binds a singer search row. The singer name and the view model's errorMessage text go to
 * setSearchHighlight on the name view, and the cover URL goes to the cover image. The card and the
 * name view both get singerClickCommand, with the singer as its argument. Setters and observable
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and reruns just the bindings whose masks they hit.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvevia.karaoke.R;

public class ItemSearchSingerBindingImpl extends ItemSearchSingerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSearchSingerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the 4 views that mapBindings found: 0 is the root ConstraintLayout, 1 the
     * card, 2 the cover and 3 the name text. The 1 passed to super is the number of observable
     * fields this binding can watch. invalidateAll at the end sets the bit that every mask below
     * includes, so the first pass runs all bindings.
     */
    private ItemSearchSingerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fenvevia.widget.BydCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.rootLayout.setTag(null);
        this.cover.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns 0x8 rather than ORing it in. Every mask in executeBindings contains 0x8, so no
     * pending work is lost.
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
     * Id 5 is the singer and 8 the view model; other ids return false and change nothing.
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

    /**
     * With only bit 0x2 set, executeBindings redoes the cover, the click commands and the
     * highlight, but not the placeholder image.
     */
    public void setSinger(@Nullable com.fenvevia.karaoke.beans.SingerBean Singer) {
        this.mSinger = Singer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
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
     * A fieldId of 0 reports a whole-value change and sets bit 0x1, which only the highlight mask
     * 0xf contains. Returning true lets the base class schedule the rebind.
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
     * The flags are copied and zeroed under the lock, so a setter called while binding sets fresh
     * bits for the next pass rather than having them wiped.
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

            // Registering on each pass moves the listener to the current view model's errorMessage
            // field, so its later changes arrive in onFieldChange as local field 0.
            updateRegistration(0, viewModelSearchKey);

            if (viewModelSearchKey != null) {
                // read viewModel.errorMessage.get()
                viewModelSearchKeyGet = viewModelSearchKey.get();
            }
            // Example: after setViewModel alone the flags are 0x4, and 0x4 & 0xa is 0, so the
            // cover is neither read nor rebound.
            if ((dirtyFlags & 0xaL) != 0 && singer != null) {

                    // read singer.singerCover
                    javaLangStringSingerSingerCover = singer.getSinger_cover();
            }
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {

                    // read viewModel.singerClickCommand
                    viewModelSingerClickCommand = viewModel.singerClickCommand;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.card, viewModelSingerClickCommand, false, singer, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.nameView, viewModelSingerClickCommand, false, singer, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.cover, javaLangStringSingerSingerCover);
        }
        // Only invalidateAll sets 0x8, so this placeholder call runs on a full refresh, after
        // setCoverUrl on the same view.
        if ((dirtyFlags & 0x8L) != 0) {
            // placeholder drawable resource id

            zenvivik.compat.ViewBindingAdapters.setImageUrl(this.cover, null, R.drawable.img_head);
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
