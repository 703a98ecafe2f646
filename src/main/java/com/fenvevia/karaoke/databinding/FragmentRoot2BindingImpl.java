/*
 * Keeps a profile header in sync with three observables on the AccountManager singleton (free
 * count, login state and user info) and with the view model's tab callback and text getters. Each
 * source has a bit in mDirtyFlags. executeBindings takes and clears the mask, re-registers the
 * singleton's observables and derives login and status booleans. It records the chosen branches as
 * extra bits (0x20 to 0x400) in its local copy so later steps can test them. Each group of views
 * is then updated only when a bit in the mask of the sources it depends on is set.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.UserBean;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentRoot2BindingImpl extends FragmentRoot2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.coverImage, 7);
        sViewsWithIds.put(R.id.bottom_fragment, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRoot2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: 0 to 5 from tags, 6 to 9 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRoot2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 freeCount, 1 loginState, 2 userInfo. Slot 6 (headerLayout)
        // becomes layoutContent, slot 9 (content_layout) becomes topFragment, 8 becomes
        // bottomFragment and 7 becomes coverImage.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views get their tags cleared; the id-found views in slots 6 to 9 are
        // left as they are.
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.nickText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested in executeBindings, so each block runs on a
                // full invalidation.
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
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.main.Root2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.main.Root2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1c, 0x1d, 0x1e and 0x18. A new view model therefore
            // refreshes the click callback, both texts and the userInfo read, but not the
            // visibility or avatar group (0x16).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 freeCount, 1 loginState, 2 userInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountManagerInstanceFreeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeAccountManagerInstanceLoginState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAccountManagerInstanceUserInfo((androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.UserBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAccountManagerInstanceFreeCount(androidx.databinding.ObservableInt AccountManagerInstanceFreeCount, int fieldId) {
        // Only field id 0 marks the source dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountManagerInstanceLoginState(androidx.databinding.ObservableBoolean AccountManagerInstanceLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountManagerInstanceUserInfo(androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.UserBean> AccountManagerInstanceUserInfo, int fieldId) {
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
        com.fenvevia.karaoke.main.Root2ViewModel viewModel = mViewModel;

        ObservableInt accountManagerInstanceFreeCount = null;
        // 0x19 means freeCount, viewModel or invalidateAll changed.
        if ((dirtyFlags & 0x19L) != 0) {
            // read AccountManager.getInstance().freeCount
            accountManagerInstanceFreeCount = AccountManager.getInstance().freeCount;
            updateRegistration(0, accountManagerInstanceFreeCount);
        }

        boolean loggedIn = false;
        boolean loggedOut = false;
        // 0x16 covers loginState, userInfo and invalidateAll, because visibility and the avatar
        // depend on both login state and user.
        if ((dirtyFlags & 0x16L) != 0) {
            // read AccountManager.getInstance().loginState
            ObservableBoolean accountManagerInstanceLoginState = AccountManager.getInstance().loginState;
            updateRegistration(1, accountManagerInstanceLoginState);
            // A null loginState observable counts as logged out.
            if (accountManagerInstanceLoginState != null) {
                loggedIn = accountManagerInstanceLoginState.get();
            }
            loggedOut = !loggedIn;
            // Records the branch taken: 0x200 when logged in, 0x400 when logged out. The avatar
            // lookup below tests 0x200.
            if (loggedOut) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        ObservableField<UserBean> accountManagerInstanceUserInfo = null;
        UserBean user = null;
        boolean loggedInStatusOne = false;
        boolean loggedInStatusZero = false;
        int iconEndToStartId = 0;
        String userNick = null;
        // 0x1e also includes viewModel, so the userInfo field is fetched whenever getVipExpireText
        // (mask 0x1c) will need it.
        if ((dirtyFlags & 0x1eL) != 0) {
            // read AccountManager.getInstance().userInfo
            accountManagerInstanceUserInfo = AccountManager.getInstance().userInfo;
            updateRegistration(2, accountManagerInstanceUserInfo);
            if ((dirtyFlags & 0x16L) != 0) {
                if (accountManagerInstanceUserInfo != null) {
                    user = accountManagerInstanceUserInfo.get();
                }
                // With no user the status stays 0, so statusZero is true even for a null user.
                int status = 0;
                if (user != null) {
                    status = user.getStatus();
                }
                boolean statusOne = status == 1;
                boolean statusZero = status == 0;
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= statusOne ? 0x100L : 0x80L;
                }
                // Example: logged in with status 1 shows the icon and subtitle and hides the
                // status text. Status 0 shows only the status text. Status 2 or being logged out
                // hides all three.
                loggedInStatusOne = loggedIn & statusOne;
                loggedInStatusZero = statusZero & loggedIn;
                if ((dirtyFlags & 0x14L) != 0) {
                    // the icon is constrained to a different view depending on the status
                    iconEndToStartId = statusOne ? R.id.tv_subtitle : R.id.tv_status;
                    if (user != null) {
                        // userNick stays null when there is no user, and nickText then receives
                        // null.
                        userNick = user.getUser_nick();
                    }
                }
            }
        }

        CallbackHolder viewModelTabCallback = null;
        String viewModelGetVipExpireText = null;
        String viewModelGetRemainingCountText = null;
        // 0x1d is the union of the three inner masks below, so it only guards them as a group.
        if ((dirtyFlags & 0x1dL) != 0) {
            // A null view model leaves the callback and both texts null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelTabCallback = viewModel.tabCallback;
            }
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // Every bit of 0x1c is in 0x1e, so accountManagerInstanceUserInfo has already been
                // fetched when this runs.
                viewModelGetVipExpireText = viewModel.getVipExpireText(accountManagerInstanceUserInfo);
            }
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                // Same mask 0x19 as the freeCount read above, so the observable passed here is
                // always the fetched one.
                viewModelGetRemainingCountText = viewModel.getRemainingCountText(accountManagerInstanceFreeCount);
            }
        }

        // the avatar is only read while logged in
        boolean hasUser = false;
        // Runs only when the login branch set 0x200; it re-reads userInfo and keeps slot 2
        // registered on it.
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableField<UserBean> userInfoField = AccountManager.getInstance().userInfo;
            updateRegistration(2, userInfoField);
            if (userInfoField != null) {
                user = userInfoField.get();
            }
            hasUser = user != null;
            // 0x40 marks a present user, which lets the avatar URL be read below; 0x20 marks an
            // absent one.
            if (hasUser) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        String userAvatar = null;
        if ((dirtyFlags & 0x40L) != 0 && user != null) {
            userAvatar = user.getUser_avatar();
        }
        String avatarUrl = null;
        // avatarUrl is non-null only when logged in with a user. Otherwise null is passed to
        // setImageUrl together with R.drawable.img_head.
        if ((dirtyFlags & 0x16L) != 0 && !loggedOut && (dirtyFlags & 0x200L) != 0 && hasUser) {
            avatarUrl = userAvatar;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Passes the view model's tab callback for the avatar; a null view model passes a null
            // callback.
            ViewBindingAdapters.bindClickCommand(this.avatarImage, viewModelTabCallback, false, 10, false);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The avatar and the three status-dependent visibilities all share the 0x16 inputs:
            // login state and user.
            ViewBindingAdapters.setImageUrl(this.avatarImage, avatarUrl, R.drawable.img_head);
            ViewBindingAdapters.setVisibilityWithAnim(this.iconImage, loggedInStatusOne, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.statusText, loggedInStatusZero, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.subtitleText, loggedInStatusOne, false, 0, 0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Uses the view id chosen from the status: tv_subtitle for status 1, tv_status
            // otherwise.
            ViewBindingAdapters.setEndToStart(this.iconImage, iconEndToStartId);
            TextViewBindingAdapter.setText(this.nickText, userNick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelGetRemainingCountText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is loginState or invalidateAll; loggedIn was computed in the 0x16 block, which
            // always runs when this mask hits.
            ViewBindingAdapters.setVisibilityWithAnim(this.nickText, loggedIn, false, 0, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Text from getVipExpireText; it is null when there is no view model.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetVipExpireText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountManager.getInstance().freeCount
        flag 1 (0x2L): AccountManager.getInstance().loginState
        flag 2 (0x4L): AccountManager.getInstance().userInfo
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): AccountManager.getInstance().userInfo.get() == null
        flag 6 (0x40L): AccountManager.getInstance().userInfo.get() != null
        flag 7 (0x80L): AccountManager.getInstance().userInfo.get().getStatus() != 1
        flag 8 (0x100L): AccountManager.getInstance().userInfo.get().getStatus() == 1
        flag 9 (0x200L): AccountManager.getInstance().loginState.get()
        flag 10 (0x400L): !AccountManager.getInstance().loginState.get()
    flag mapping end*/
}
