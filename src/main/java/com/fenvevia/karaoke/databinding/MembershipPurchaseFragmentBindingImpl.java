/*
 * Binds a membership purchase screen to a view model and to AccountManager's shared user info.
 * hasProducts shows or hides the card and an inner layout, payUrl goes to setQrBitmap, and night
 * mode picks the card background. The products list with its item binding feeds the RecyclerView
 * adapter, and the user info fills the avatar, id and nickname. Five observables are watched
 * through local slots 0 to 4; their handlers and setViewModel only OR bits into mDirtyFlags.
 * executeBindings snapshots and clears the bits and applies only the groups whose masks they hit.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.beans.VipProductBean;
import com.fenvevia.karaoke.login.fragment.MembershipPurchaseViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.AccountManager;
import zenvivik.compat.ViewBindingAdapters;

public class MembershipPurchaseFragmentBindingImpl extends MembershipPurchaseFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_text_a, 8);
        sViewsWithIds.put(R.id.purchase_text_b, 9);
        sViewsWithIds.put(R.id.purchase_text_c, 10);
        sViewsWithIds.put(R.id.purchase_text_d, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
        // Slots 8 to 13 come from this id table; slots 0 to 7 are the bound views, and super
        // receives twelve views drawn from both ranges.
        sViewsWithIds.put(R.id.kn_view, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    // end views

    public MembershipPurchaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into 14 view slots, matching the highest index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MembershipPurchaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the registrations in executeBindings: hasProducts 0, payUrl 1,
        // night mode 2, user info 3 and products 4.
        super(bindingComponent, root, 5
            , (BydCardView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (LoadingView) bindings[12]
            , (NoNetView) bindings[13]
            , (ShapeableImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        // Clears the tags left on the bound views once they are mapped.
        this.cardView.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.qrImage.setTag(null);
        this.productList.setTag(null);
        this.idText.setTag(null);
        this.nickText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies in every group mask tested below (0x48, 0x61, 0x62, 0x64, 0x70),
                // so a full refresh applies every view group.
                mDirtyFlags = 0x40L;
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
        // Id 8 maps to the view model; any other id returns false.
        if (8 == variableId) {
            setViewModel((MembershipPurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MembershipPurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in the 0x61, 0x62, 0x64 and 0x70 masks, so a new view model rebinds
            // visibility, QR, background and list. The user views under 0x48 are left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasProducts((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPayUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoginState((ObservableField<UserBean>) object, fieldId);
            case 4 :
                return onChangeViewModelProducts((ObservableList<VipProductBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHasProducts(ObservableBoolean ViewModelHasProducts, int fieldId) {
        // As in the handlers below, only field id 0 sets the bit and returns true to ask for a
        // rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPayUrl(ObservableField<String> ViewModelPayUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsNightMode(ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginState(ObservableField<UserBean> ViewModelLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProducts(ObservableList<VipProductBean> ViewModelProducts, int fieldId) {
        // A report with field id 0 sets 0x10, which the 0x70 mask picks up to rebind the list
        // adapter on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by handlers during this pass wait for the
        // next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBind<VipProductBean> viewModelItemBinding = null;
        String viewModelUserNickString = null;
        String viewModelUserAvatar = null;
        String viewModelPayUrl = null;
        boolean viewModelIsNightModeValue = false;
        UserBean viewModelUserInfo = null;
        String viewModelUserIdText = null;
        boolean viewModelUserInfoNotNull = false;
        int viewModelHasProductsViewVISIBLEViewGONE = 0;
        ObservableList<VipProductBean> viewModelProducts = null;
        MembershipPurchaseViewModel viewModel = mViewModel;

        // Runs on a user info change (0x8) or a full refresh (0x40); a view model swap does not
        // reread the user.
        if ((dirtyFlags & 0x48L) != 0) {
                // read AccountManager.getInstance().userInfo
                ObservableField<UserBean> viewModelLoginState = AccountManager.getInstance().userInfo;
                // Slot 3 routes later user info changes to onChangeViewModelLoginState.
                updateRegistration(3, viewModelLoginState);

                if (viewModelLoginState != null) {
                    // read userInfo.get()
                    viewModelUserInfo = viewModelLoginState.get();
                }

                viewModelUserInfoNotNull = viewModelUserInfo != null;
                // 0x400 and 0x200 go only into the local copy. 0x400 later gates the avatar read,
                // so it can be set only when this block found a user.
                if (viewModelUserInfoNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // With no user, a null id is still formatted into the membership_user_id string
                // and the nickname stays null.
                String viewModelUserId = null;
                if (viewModelUserInfo != null) {
                        // read userInfo.get().user_nick
                        viewModelUserNickString = viewModelUserInfo.getUser_nick();
                        // read userInfo.get().user_id
                        viewModelUserId = viewModelUserInfo.getUser_id();
                }
                // formatted user id text
                viewModelUserIdText = idText.getResources().getString(R.string.membership_user_id, viewModelUserId);
        }
        // 0x77 is the union of the four view-model group masks below. For example, a payUrl change
        // (0x2) passes this test and 0x62, but none of 0x61, 0x64 or 0x70.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableBoolean viewModelHasProducts = null;
                    if (viewModel != null) {
                        // read viewModel.hasProducts
                        viewModelHasProducts = viewModel.hasProducts;
                    }
                    // Registering a null field when there is no view model drops any listener left
                    // in slot 0.
                    updateRegistration(0, viewModelHasProducts);

                    // Stays false when there is no view model or no field, which sets both views
                    // to View.GONE.
                    boolean viewModelHasProductsValue = false;
                    if (viewModelHasProducts != null) {
                        // read viewModel.hasProducts.get()
                        viewModelHasProductsValue = viewModelHasProducts.get();
                    }
                    if (viewModelHasProductsValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

                    // read viewModel.hasProducts.get() ? View.VISIBLE : View.GONE
                    viewModelHasProductsViewVISIBLEViewGONE = viewModelHasProductsValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> viewModelPayUrlNullable = null;
                    if (viewModel != null) {
                        // read viewModel.payUrl
                        viewModelPayUrlNullable = viewModel.payUrl;
                    }
                    updateRegistration(1, viewModelPayUrlNullable);

                    if (viewModelPayUrlNullable != null) {
                        // read viewModel.payUrl.get()
                        viewModelPayUrl = viewModelPayUrlNullable.get();
                    }
            }
            // With no view model the night-mode value stays false for the background adapter.
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableBoolean viewModelIsNightMode = null;
                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelIsNightMode = viewModel.isNightMode;
                    }
                    updateRegistration(2, viewModelIsNightMode);

                    if (viewModelIsNightMode != null) {
                        // read viewModel.isNightMode.get()
                        viewModelIsNightModeValue = viewModelIsNightMode.get();
                    }
            }
            // itemBinding is read as a plain field and only the products list is registered. A new
            // item binding therefore reaches the adapter only with a list change, a view model
            // swap or a full refresh.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.products
                        viewModelProducts = viewModel.products;
                    }
                    updateRegistration(4, viewModelProducts);
            }
        }
        // The avatar URL is read only when this pass set 0x400, meaning userInfo held a user.
        if ((dirtyFlags & 0x400L) != 0 && viewModelUserInfo != null) {
            // read userInfo.get().user_avatar
            viewModelUserAvatar = viewModelUserInfo.getUser_avatar();
        }
        // Otherwise the avatar is left null before setCoverUrl receives it.
        if ((dirtyFlags & 0x48L) == 0 || !viewModelUserInfoNotNull) {
            viewModelUserAvatar = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The card and the inner layout always take the same VISIBLE or GONE value.
            this.cardView.setVisibility(viewModelHasProductsViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelHasProductsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CardBindingAdapter.setBackgroundRes(this.cardView, R.color.mv_song_card_bg, viewModelIsNightModeValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapters.setCoverUrl(this.avatarImage, viewModelUserAvatar);
            TextViewBindingAdapter.setText(this.idText, viewModelUserIdText);
            TextViewBindingAdapter.setText(this.nickText, viewModelUserNickString);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A missing view model or field leaves payUrl null, and that null is passed through as
            // is.
            ViewBindingAdapters.setQrBitmap(this.qrImage, viewModelPayUrl, 146, 7);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // With no view model both the item binding and the list passed in are null, and the
            // remaining adapter arguments are null on every call here.
            BindingRecyclerViewAdapters.setAdapter(this.productList, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelProducts, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasProducts
        flag 1 (0x2L): viewModel.payUrl
        flag 2 (0x4L): viewModel.isNightMode
        flag 3 (0x8L): AccountManager.getInstance().userInfo
        flag 4 (0x10L): viewModel.products
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hasProducts.get() == false
        flag 8 (0x100L): viewModel.hasProducts.get() == true
        flag 9 (0x200L): userInfo.get() == null
        flag 10 (0x400L): userInfo.get() != null
    flag mapping end*/
}
