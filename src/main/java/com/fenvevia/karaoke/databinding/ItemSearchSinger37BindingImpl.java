/*
 * Fills one singer search result: the cover image from the singer's cover URL, the name
 * highlighted against the view model's errorMessage field, and a click on the card or the name
 * that hands the singer to singerClickCommand. errorMessage is watched in observable slot 0, so a
 * change to it marks 0x1 and reruns the highlight without a setter call. The setters and that
 * callback collect bits in mDirtyFlags, and executeBindings reads and clears them at its start.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.SearchSingerViewModel;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemSearchSinger37BindingImpl extends ItemSearchSinger37Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 errorMessage changed, 0x2 singer, 0x4 viewModel, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ItemSearchSinger37BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchSinger37BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings index 0 is the root layout, 1 the card, 2 the cover and 3 the name; the 1
        // passed first is the single observable slot.
        super(bindingComponent, root, 1
            , (BydCardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.card.setTag(null);
        this.rootLayout.setTag(null);
        this.cover.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the singer and 8 the view model; other ids return false.
        if (5 == variableId) {
            setSinger((SingerBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((SearchSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSinger(@Nullable SingerBean Singer) {
        this.mSinger = Singer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchSingerViewModel ViewModel) {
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
                return onChangeViewModelKeyword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Called for slot 0, which executeBindings registers to the view model's errorMessage; only
     * field id 0 marks 0x1.
     */
    public final boolean onChangeViewModelKeyword(ObservableField<String> ViewModelKeyword, int fieldId) {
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
        SingerBean mSinger = this.mSinger;
        String viewModelKeywordGet = null;
        SearchSingerViewModel mViewModel = this.mViewModel;
        ObservableField<String> viewModelKeyword = null;
        CallbackHolder<SingerBean> mboundView0ViewModelSingerClickCommand = null;
        String mSingerSinger_name = null;
        String mSingerSinger_cover = null;

        // Mask 0xf matches any bit, so the name and the watched text are re-read on every pass. A
        // null singer or view model leaves them null, and a null field unregisters slot 0.
        if ((dirtyFlags & 0xfL) != 0) {

                if (mSinger != null) {
                    mSingerSinger_name = mSinger.getSinger_name();
                }


                if (mViewModel != null) {
                    viewModelKeyword = mViewModel.errorMessage;
                }
                updateRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    viewModelKeywordGet = viewModelKeyword.get();
                }
            // Example: after setViewModel only 0x4 is set; 0x4 & 0xa is 0, so the cover URL is not
            // re-read, while 0x4 & 0xe is not 0, so the click command is.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (mSinger != null) {
                        mSingerSinger_cover = mSinger.getSinger_cover();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mViewModel != null) {
                        mboundView0ViewModelSingerClickCommand = mViewModel.singerClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Card and name get the same command and singer, so a tap on either sends the same
            // value.
            ViewBindingAdapters.bindClickCommand(this.card, mboundView0ViewModelSingerClickCommand, false, mSinger, false);
            ViewBindingAdapters.bindClickCommand(this.nameView, mboundView0ViewModelSingerClickCommand, false, mSinger, false);
        }
        // Runs on a singer change or full rebind; a null singer passes a null URL.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapters.setCoverUrl(this.cover, mSingerSinger_cover);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // placeholder image, set only on a full rebind

            ViewBindingAdapters.setImageUrl(this.cover, null, R.drawable.img_head);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every pass because 0xf covers all bits; the name and the errorMessage value
            // go together to setSearchHighlight.
            ViewBindingAdapters.setSearchHighlight(this.nameView, mSingerSinger_name, viewModelKeywordGet);
        }
    }
}
