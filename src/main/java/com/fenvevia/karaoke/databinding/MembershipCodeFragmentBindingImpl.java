/*
 * Binds a membership code screen. The card background follows the view model's night-mode flag,
 * and the avatar, id and nickname follow AccountManager's shared user info. The confirm button
 * gets setViewEnabled with whether the entered code text is non-empty, and has the view model's
 * exchange command bound to its click. Three observables are watched through local slots 0 to 2;
 * their handlers, like setViewModel, only OR bits into mDirtyFlags. executeBindings snapshots and
 * clears those bits and recomputes only the groups whose masks they touch.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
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
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.login.fragment.MembershipCodeViewModel;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCardView;
import com.fenvevia.widget.BydEditText;
import com.fenvevia.widget.BydTextInputLayout;
import com.google.android.material.imageview.ShapeableImageView;

import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.AccountManager;
import zenvivik.compat.ViewBindingAdapters;

public class MembershipCodeFragmentBindingImpl extends MembershipCodeFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are filled through this id table; slots 1 to 5 hold the bound views that
        // are cleared of tags in the constructor.
        sViewsWithIds.put(R.id.inputLayout, 6);
        sViewsWithIds.put(R.id.codeInput, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // end views

    public MembershipCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MembershipCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three registrations in executeBindings: the code text at 0,
        // night mode at 1 and user info at 2.
        super(bindingComponent, root, 3
            , (BydCardView) bindings[1]
            , (BydEditText) bindings[7]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[4]
            , (BydTextInputLayout) bindings[6]
            , (BydButton) bindings[5]
            , (TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.idText.setTag(null);
        this.confirmButton.setTag(null);
        this.nickText.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every group mask executeBindings tests (0x14, 0x1b, 0x19, 0x18,
                // 0x1a), so a full refresh recomputes all groups.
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
        boolean variableSet = true;
        // Id 8 maps to the view model; other ids return false.
        if (8 == variableId) {
            setViewModel((MembershipCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MembershipCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the 0x19, 0x18 and 0x1a masks, so a new view model re-registers its
            // code and night-mode fields and rebinds the button and card. The user info block
            // under mask 0x14 is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputCdkCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoginState((ObservableField<UserBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelInputCdkCode(ObservableField<String> ViewModelInputCdkCode, int fieldId) {
        // Here and in the two handlers below, only field id 0 counts as a change; other ids return
        // false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsNightMode(ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginState(ObservableField<UserBean> ViewModelLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        String viewModelUserNickString = null;
        String viewModelUserIdText = null;
        boolean viewModelIsNightModeValue = false;
        boolean viewModelCdkCodeNotEmpty = false;
        CallbackHolder viewModelExchangeCommand = null;
        UserBean viewModelUserInfo = null;
        boolean viewModelUserInfoNotNull = false;
        String viewModelUserAvatar = null;
        MembershipCodeViewModel viewModel = mViewModel;

        // Runs on a user info change (0x4) or a full refresh (0x10); a view model swap alone
        // leaves the user views as they were.
        if ((dirtyFlags & 0x14L) != 0) {
                // read AccountManager.getInstance().userInfo
                ObservableField<UserBean> viewModelLoginState = AccountManager.getInstance().userInfo;
                // Slot 2 routes later user info changes to onChangeViewModelLoginState.
                updateRegistration(2, viewModelLoginState);

                if (viewModelLoginState != null) {
                    // read userInfo.get()
                    viewModelUserInfo = viewModelLoginState.get();
                }

                // read userInfo.get() != null
                viewModelUserInfoNotNull = viewModelUserInfo != null;
                // These bits go only into the local copy, since mDirtyFlags was already cleared;
                // 0x40 later gates the avatar read and no later pass sees either bit.
                if (viewModelUserInfoNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // With no user the id stays null and is still formatted into the
                // membership_user_id string, so idText is set on every pass through this block.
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
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: typing a code sets 0x1, which hits 0x19 but not 0x18 or 0x1a, so only the
            // button's enabled state is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> viewModelInputCdkCode = null;
                    if (viewModel != null) {
                        // read viewModel.inputCdkCode
                        viewModelInputCdkCode = viewModel.inputCdkCode;
                    }
                    // Called even when viewModel is null, and registering null drops any listener
                    // left in slot 0. A null field or null text counts as empty, so the button is
                    // passed false.
                    updateRegistration(0, viewModelInputCdkCode);

                    // read !TextUtils.isEmpty(viewModel.inputCdkCode.get())
                    viewModelCdkCodeNotEmpty = !TextUtils.isEmpty(viewModelInputCdkCode != null ? viewModelInputCdkCode.get() : null);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.exchangeCommand
                        viewModelExchangeCommand = viewModel.exchangeCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableBoolean viewModelIsNightMode = null;
                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelIsNightMode = viewModel.isNightMode;
                    }
                    updateRegistration(1, viewModelIsNightMode);

                    if (viewModelIsNightMode != null) {
                        // read viewModel.isNightMode.get()
                        viewModelIsNightModeValue = viewModelIsNightMode.get();
                    }
            }
        }
        // The avatar is read only when this pass found a user, because 0x40 is set only by the
        // non-null branch above.
        if ((dirtyFlags & 0x40L) != 0 && viewModelUserInfo != null) {
            // read userInfo.get().user_avatar
            viewModelUserAvatar = viewModelUserInfo.getUser_avatar();
        }
        // Leaves the avatar null whenever the user block did not run or userInfo held null, so
        // setCoverUrl then receives null.
        if ((dirtyFlags & 0x14L) == 0 || !viewModelUserInfoNotNull) {
            viewModelUserAvatar = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CardBindingAdapter.setBackgroundRes(this.cardView, R.color.mv_song_card_bg, viewModelIsNightModeValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setCoverUrl(this.avatarImage, viewModelUserAvatar);
            TextViewBindingAdapter.setText(this.idText, viewModelUserIdText);
            TextViewBindingAdapter.setText(this.nickText, viewModelUserNickString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setViewEnabled(this.confirmButton, viewModelCdkCodeNotEmpty);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The command is read as a plain field and not observed, so the click binding is
            // redone only on a view model swap or a full refresh.
            ViewBindingAdapters.bindClickCommand(this.confirmButton, viewModelExchangeCommand, false, null, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputCdkCode
        flag 1 (0x2L): viewModel.isNightMode
        flag 2 (0x4L): AccountManager.getInstance().userInfo
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): userInfo.get() == null
        flag 6 (0x40L): userInfo.get() != null
    flag mapping end*/
}
