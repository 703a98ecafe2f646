/*
 * Binds a user-info layout made of a root layout, an avatar image, a close image, name and
 * description texts and an edit button. Its inputs are a UserDialogViewModel variable and the
 * loginState and userInfo observables of the AccountManager singleton. The setter and the
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, reads only the inputs they cover, re-registers the observables
 * it reads, and pushes the values into the views through the binding adapters. The avatar URL
 * reaches the view only while the user is logged in and a UserBean is present.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.fragment.my.UserDialogViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentUserInforBindingImpl extends FragmentUserInforBinding {

    /**
     * Both are null: the layout has no included layouts and no views that are found by id alone,
     * so mapBindings locates every view through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final KaraokeImageView mboundView1;

    public FragmentUserInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views under root into a 6-slot array indexed by binding
        // tag, and the private constructor then picks each view out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the number of observable slots, which matches cases 0 to 5 in onFieldChange.
        // In the array, index 0 is the root layout, 1 is the close image, 2 the avatar, 3 the name
        // text, 4 the description text and 5 the edit button.
        super(bindingComponent, root, 6
            , (com.fenvevia.widget.BydButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so no view is
        // left carrying it.
        this.editButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView1 = (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // Sets the 0x80 bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so a single pass rebinds
                // all views. The assignment replaces any bits already pending instead of adding to
                // them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed. executeBindings resets the field to 0 at its
        // start.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 8 (viewModel) is accepted. Any other id returns false, which tells the caller
        // this layout does not hold that variable.
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.my.UserDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.my.UserDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in the masks 0xe1, 0xc0, 0xc2, 0xd0, 0xe0 and 0xc1 but not in 0x8c. A new
            // viewModel therefore rebinds its own fields without re-reading login state or the
            // avatar.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property 8 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument that executeBindings passed to updateRegistration
        // for that observable. Each handler sets bit 1 << slot (slot 0 gives 0x1, slot 5 gives
        // 0x20) and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onBooleanChange1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBooleanChange2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onUserBeanChange((androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.UserBean>) object, fieldId);
            case 3 :
                return onBooleanChange8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onStringChange16((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStringChange32((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onBooleanChange1(ObservableBoolean ViewModelIsChineseLocale, int fieldId) {
        // Field id 0 means the observable's whole value changed, which is what set() on
        // ObservableBoolean and ObservableField reports. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanChange2(ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which lies inside the 0x8c mask. A new user object therefore makes
     * executeBindings re-read loginState and, when logged in, the avatar.
     */
    public final boolean onUserBeanChange(ObservableField<UserBean> UserInfoUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (loginState) sets 0x8, which is also inside 0x8c.
     */
    public final boolean onBooleanChange8(ObservableBoolean LoginStateLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringChange16(ObservableField<String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringChange32(ObservableField<String> ViewModelAccountTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Bits set by callbacks while the
            // views are being updated land in the now-empty field and cause another pass instead
            // of being lost. The derived bits 0x100 to 0x800 are added only to this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userBeanUserAvatar = null;
        UserBean userInfoUserInfoGet = null;
        CallbackHolder viewModelCancelCommand = null;
        boolean viewModelIsChineseLocaleGet = false;
        boolean viewModelIsNightModeGet = false;
        String viewModelAccountTypeTextGet = null;
        boolean userInfoUserInfoNotNull = false;
        String viewModelNickNameGet = null;
        boolean loginStateLoginState = false;
        CallbackHolder viewModelConfirmCommand = null;
        ObservableBoolean viewModelIsChineseLocale = null;
        ObservableBoolean viewModelIsNightMode = null;
        ObservableField<UserBean> UserInfoUserInfo = null;
        ObservableBoolean LoginStateLoginState = null;
        ObservableField<String> viewModelNickName = null;
        ObservableField<String> viewModelAccountTypeText = null;
        UserDialogViewModel viewModel = this.viewModel;

        // 0x8c covers loginState, userInfo and the all bit. A change to userInfo alone (0x4) still
        // takes this path, because the avatar depends on both observables.
        if ((dirtyFlags & 0x8cL) != 0) {

                // read AccountManager.getInstance().loginState
                LoginStateLoginState = AccountManager.getInstance().loginState;
                // Re-registering slot 3 on every such pass keeps onBooleanChange8 attached to
                // whichever loginState object the singleton currently holds.
                updateRegistration(3, LoginStateLoginState);

                if (LoginStateLoginState != null) {
                    // read AccountManager.getInstance().loginState.get()
                    loginStateLoginState = LoginStateLoginState.get();
                }
                // read !AccountManager.getInstance().loginState.get()
                loginStateLoginState = !loginStateLoginState;
            // The local holds the negated value, so true means logged out and sets 0x200. Logged
            // in sets 0x100, and only that bit enables the userInfo read below. Example:
            // loginState.get() returns true, the local becomes false, and 0x100 is set.
            if (loginStateLoginState) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // 0xe1 covers isChineseLocale, accountTypeText, the viewModel and the all bit, and both
        // observables are read together, so a change to either re-reads both. With no viewModel,
        // both registrations receive null and the values stay false and null.
        if ((dirtyFlags & 0xe1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChineseLocale
                    viewModelIsChineseLocale = viewModel.isChineseLocale;
                    // read viewModel.accountTypeText
                    viewModelAccountTypeText = viewModel.accountTypeText;
                }
                updateRegistration(0, viewModelIsChineseLocale);
                updateRegistration(5, viewModelAccountTypeText);

                if (viewModelIsChineseLocale != null) {
                    // read viewModel.isChineseLocale.get()
                    viewModelIsChineseLocaleGet = viewModelIsChineseLocale.get();
                }
                if (viewModelAccountTypeText != null) {
                    // read viewModel.accountTypeText.get()
                    viewModelAccountTypeTextGet = viewModelAccountTypeText.get();
                }
        }
        // The two commands are plain fields, not observables. They are refreshed only when the
        // viewModel is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                }
        }
        // Night mode is read under 0xc2, which covers isNightMode, the viewModel and the all bit.
        // It drives the close icon, the background and both text colours.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNightMode
                    viewModelIsNightMode = viewModel.isNightMode;
                }
                updateRegistration(1, viewModelIsNightMode);

                if (viewModelIsNightMode != null) {
                    // read viewModel.isNightMode.get()
                    viewModelIsNightModeGet = viewModelIsNightMode.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                updateRegistration(4, viewModelNickName);

                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }
        }
        // This runs only on the logged-in branch. Slot 2 is registered here, so later userInfo
        // changes arrive as 0x4.
        if ((dirtyFlags & 0x100L) != 0) {

                // read AccountManager.getInstance().userInfo
                UserInfoUserInfo = AccountManager.getInstance().userInfo;
                updateRegistration(2, UserInfoUserInfo);

                if (UserInfoUserInfo != null) {
                    // read AccountManager.getInstance().userInfo.get()
                    userInfoUserInfoGet = UserInfoUserInfo.get();
                }
                // A present UserBean sets 0x800. If either the observable or its value is null,
                // 0x400 is set instead.
                userInfoUserInfoNotNull = userInfoUserInfoGet != null;
            if (userInfoUserInfoNotNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read userInfo.get().userAvatar
            userBeanUserAvatar = (userInfoUserInfoGet) != null ? userInfoUserInfoGet.getUser_avatar() : null;
        }
        // the avatar is only shown while logged in with a user present
        if ((dirtyFlags & 0x100L) == 0 || !userInfoUserInfoNotNull) {
            userBeanUserAvatar = null;
        }
        // The URL survives only if this pass examined login state and found the user logged in.
        // Example: logged in with a user who has an avatar URL sets 0x100 and 0x800, both guards
        // pass, and setImageUrl receives the URL; when logged out it receives null.
        if ((dirtyFlags & 0x8cL) == 0 || loginStateLoginState) {
            userBeanUserAvatar = null;
        }

        if ((dirtyFlags & 0xc1L) != 0) {
                // Runs under 0xc1, so the button text is redone when the locale flag or the
                // viewModel changes.
                TextBindingAdapters.setLocaleText(this.editButton, viewModelIsChineseLocaleGet, R.string.button_edit_info, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // The edit button is wired to confirmCommand and the close image to cancelCommand.
                // With no viewModel, both receive null commands.
                ViewBindingAdapters.bindClickCommand(this.editButton, viewModelConfirmCommand, false, null, false);
                ViewBindingAdapters.bindClickCommand(this.mboundView1, viewModelCancelCommand, false, null, false);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
                // Uses the same mask as the login read, so the avatar view is updated whenever
                // login state or user info changes.
                ViewBindingAdapters.setImageUrl(this.avatarImage, userBeanUserAvatar, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // A single night-mode value styles the close icon, the root background and both
                // texts, so a toggle restyles all of them in one pass.
                ViewBindingAdapters.setImageWithUiMode(this.mboundView1, R.drawable.ic_public_close, viewModelIsNightModeGet);
                CardBindingAdapter.setBackgroundWithUiMode(this.rootLayout, R.drawable.bg_my_login, viewModelIsNightModeGet);
                TextBindingAdapters.setTextColorWithUiMode(this.nameText, viewModelIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
                TextBindingAdapters.setTextColorWithUiMode(this.descriptionText, viewModelIsNightModeGet, R.color.secondary_text, 0, 0, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // The raw accountTypeText is written under 0xe0.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelAccountTypeTextGet);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
                // Receives the same account text together with the locale flag and runs after the
                // plain setText on any pass where both are due. A change to isChineseLocale alone
                // (0x1) runs only this call.
                TextBindingAdapters.setLocaleTextWithValue(this.descriptionText, viewModelIsChineseLocaleGet, 0, viewModelAccountTypeTextGet, 0, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChineseLocale
        flag 1 (0x2L): viewModel.isNightMode
        flag 2 (0x4L): AccountManager.getInstance().userInfo
        flag 3 (0x8L): AccountManager.getInstance().loginState
        flag 4 (0x10L): viewModel.nickName
        flag 5 (0x20L): viewModel.accountTypeText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): AccountManager.getInstance().loginState.get()
        flag 9 (0x200L): !AccountManager.getInstance().loginState.get()
        flag 10 (0x400L): userInfo.get() == null
        flag 11 (0x800L): userInfo.get() != null
    flag mapping end*/
}
