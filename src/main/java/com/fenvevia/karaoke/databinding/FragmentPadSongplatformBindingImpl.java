/*
 * Keeps the song platform pad screen's header, cover buttons and song pager in step with shared
 * account state and a SongPlatformViewModel. Observables from AccountManager (free count, login
 * state, user info) and from the view model (data loaded, empty flag, night mode) are registered
 * in local slots 0 to 5. Each change sets one dirty bit through onFieldChange, while setViewModel
 * and invalidateAll set wider bits. The data binding framework then runs executeBindings, which
 * takes and clears the bits, reads only the values whose masks match, adds derived bits to its
 * local copy and pushes the results to views through the binding adapters.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.fragment.SongPlatformViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydCardView;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import zenvivik.compat.AccountManager;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Binding for the pad song platform layout; the view fields it reads come from
 * FragmentPadSongplatformBinding, and its own fields cover the three views the superclass does not
 * hold.
 */
public class FragmentPadSongplatformBindingImpl extends FragmentPadSongplatformBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions are mapped to slots 12 to 17, so mapBindings
        // places them at those indexes of the array the private constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.coverImage, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.tabTitle, 15);
        sViewsWithIds.put(R.id.kn_view, 16);
        sViewsWithIds.put(R.id.loading_view, 17);
    }
    // dirty bits: 0x1 freeCount, 0x2 isDataLoaded, 0x4 emptyFlag, 0x8 loginState,
    // 0x10 isNightMode, 0x20 userInfo, 0x40 viewModel, 0x80 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    public FragmentPadSongplatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 18-slot array: slots 0 to 11 come from the
        // layout's binding tags and slots 12 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPadSongplatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching registration ids 0 to 5 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ShapeableImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ShapeableImageView) bindings[13]
            , (LoadingView) bindings[17]
            , (BydCardView) bindings[8]
            , (BydCardView) bindings[9]
            , (NoNetView) bindings[16]
            , (BydCardView) bindings[10]
            , (BydTitleTab) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the views carry no leftover tag.
        this.avatarImage.setTag(null);
        this.vipIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[7];
        this.coordinatorLayout.setTag(null);
        this.vbCoverFour.setTag(null);
        this.vbCoverThree.setTag(null);
        this.vbCoverTwo.setTag(null);
        this.songCountText.setTag(null);
        this.nickText.setTag(null);
        this.vipExpireText.setTag(null);
        this.vpSongs.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first binding pass set every view, even though
        // no view model has been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests against the snapshot includes 0x80, so
                // this single bit refreshes every bound view and registration.
                mDirtyFlags = 0x80L;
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
        // Only variable id 8 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (8 == variableId) {
            setViewModel((SongPlatformViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SongPlatformViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 covers every value read from the view model: dispatchers, data-loaded,
            // empty and night flags, the song count and the VIP expiry text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts the observable
        // back to the type that was registered there; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFreeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsDataLoaded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoginState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsNightMode((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeUserInfo((ObservableField<UserBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFreeCount(ObservableInt freeCount, int fieldId) {
        // Only field id 0 marks the slot dirty; any other field id is ignored and returns false,
        // so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsDataLoaded(ObservableBoolean isDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyFlag(ObservableBoolean emptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginState(ObservableBoolean loginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsNightMode(ObservableBoolean isNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfo(ObservableField<UserBean> userInfo, int fieldId) {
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
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SongPlatformViewModel viewModel = mViewModel;
        ObservableInt freeCount;
        // The free count is read and re-registered when it changed, the view model changed or
        // everything is dirty (0xc1); otherwise it stays null, and songCount below uses the same
        // mask.
        if ((dirtyFlags & 0xc1L) != 0L) {
            freeCount = AccountManager.getInstance().freeCount;
            updateRegistration(0, freeCount);
        } else {
            freeCount = null;
        }
        long loginDirty = dirtyFlags & 0xa8L;
        boolean loginStateGet;
        boolean loginStateGetNot;
        // A login change, a user info change or a full pass reads the login state; a null
        // observable counts as logged out, and the result adds derived bit 0x2000 (logged out) or
        // 0x1000 (logged in) to the local copy.
        if (loginDirty != 0L) {
            ObservableBoolean loginState = AccountManager.getInstance().loginState;
            updateRegistration(3, loginState);
            if (loginState != null) {
                loginStateGet = loginState.get();
            } else {
                loginStateGet = false;
            }
            loginStateGetNot = !loginStateGet;
            if (loginDirty != 0L) {
                if (loginStateGetNot) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            loginStateGet = false;
            loginStateGetNot = false;
        }
        ObservableField<UserBean> userInfo;
        UserBean userInfoGetUser;
        boolean freeUserVisible;
        int vipAnchorId;
        boolean vipVisible;
        String userNick;
        // Mask 0xe8 adds the view model bit to the login mask because the VIP expiry text below
        // needs userInfo whenever the view model changes.
        if ((dirtyFlags & 0xe8L) != 0L) {
            userInfo = AccountManager.getInstance().userInfo;
            updateRegistration(5, userInfo);
            if ((dirtyFlags & 0xa8L) != 0L) {
                if (userInfo != null) {
                    userInfoGetUser = userInfo.get();
                } else {
                    userInfoGetUser = null;
                }
                int userInfoGetStatus;
                // A null user counts as status 0, so a logged-in session with no user object shows
                // the free-user song count; status 1 means VIP, and any other status shows
                // neither.
                if (userInfoGetUser != null) {
                    userInfoGetStatus = userInfoGetUser.getStatus();
                } else {
                    userInfoGetStatus = 0;
                }
                boolean isVip = userInfoGetStatus == 1;
                boolean isFreeUser = userInfoGetStatus == 0;
                if ((dirtyFlags & 0xa0L) != 0L) {
                    dirtyFlags |= isVip ? 0x800L : 0x400L;
                }
                // For example, logged in with status 1 gives vipVisible true and freeUserVisible
                // false; logged out makes both false whatever the status is.
                vipVisible = loginStateGet & isVip;
                freeUserVisible = isFreeUser & loginStateGet;
                long userDirty = dirtyFlags & 0xa0L;
                // The anchor and nickname are computed only when user info or everything is dirty
                // (0xa0); on a login-only pass they stay 0 and null, and the views that use them
                // are left untouched because their update also needs 0xa0.
                if (userDirty != 0L) {
                    if (isVip) {
                        vipAnchorId = R.id.tv_subtitle;
                    } else {
                        vipAnchorId = R.id.tv_status;
                    }
                } else {
                    vipAnchorId = 0;
                }
                if (userDirty != 0L && userInfoGetUser != null) {
                    userNick = userInfoGetUser.getUser_nick();
                } else {
                    userNick = null;
                }
            } else {
                freeUserVisible = false;
                vipVisible = false;
                userInfoGetUser = null;
                vipAnchorId = 0;
                userNick = null;
            }
        } else {
            freeUserVisible = false;
            vipVisible = false;
            userInfo = null;
            userInfoGetUser = null;
            vipAnchorId = 0;
            userNick = null;
        }
        CallbackHolder<Integer> intDispatcher;
        CallbackHolder<String> stringDispatcher;
        boolean isDataLoadedGet;
        String songCount;
        boolean emptyFlagGet;
        String vipExpire;
        boolean isNightModeGet;
        // Mask 0xf7 is every caller-set bit except the login bit, so a pass caused only by a login
        // change skips this block.
        if ((dirtyFlags & 0xf7L) != 0L) {
            // The click dispatchers are taken only when the view model or everything is dirty,
            // matching the click bindings further down.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                intDispatcher = viewModel.intDispatcher;
                stringDispatcher = viewModel.stringDispatcher;
            } else {
                stringDispatcher = null;
                intDispatcher = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableBoolean isDataLoaded;
                if (viewModel != null) {
                    isDataLoaded = viewModel.isDataLoaded;
                } else {
                    isDataLoaded = null;
                }
                updateRegistration(1, isDataLoaded);
                if (isDataLoaded != null) {
                    isDataLoadedGet = isDataLoaded.get();
                } else {
                    isDataLoadedGet = false;
                }
            } else {
                isDataLoadedGet = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableBoolean emptyFlag;
                if (viewModel != null) {
                    emptyFlag = viewModel.emptyFlag;
                } else {
                    emptyFlag = null;
                }
                updateRegistration(2, emptyFlag);
                if (emptyFlag != null) {
                    emptyFlagGet = emptyFlag.get();
                } else {
                    emptyFlagGet = false;
                }
            } else {
                emptyFlagGet = false;
            }
            // The expiry text is formatted from the userInfo fetched above; 0xe0 is a subset of
            // 0xe8, so userInfo has been read whenever this branch runs.
            if ((dirtyFlags & 0xe0L) != 0L && viewModel != null) {
                vipExpire = viewModel.formatVipExpire(userInfo);
            } else {
                vipExpire = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableBoolean isNightMode;
                if (viewModel != null) {
                    isNightMode = viewModel.isNightMode;
                } else {
                    isNightMode = null;
                }
                updateRegistration(4, isNightMode);
                if (isNightMode != null) {
                    isNightModeGet = isNightMode.get();
                } else {
                    isNightModeGet = false;
                }
            } else {
                isNightModeGet = false;
            }
            songCount = (dirtyFlags & 0xc1L) != 0L && viewModel != null ? viewModel.formatSongCount(freeCount) : null;
        } else {
            songCount = null;
            emptyFlagGet = false;
            vipExpire = null;
            stringDispatcher = null;
            isDataLoadedGet = false;
            isNightModeGet = false;
            intDispatcher = null;
        }
        // 0x1000: logged in, the avatar comes from the current user
        long loggedInDirty = dirtyFlags & 0x1000L;
        // When logged in, the user is read again from AccountManager and slot 5 is re-registered;
        // if that observable is null, the user read earlier (or null) is kept.
        boolean hasUser;
        if (loggedInDirty != 0L) {
            ObservableField<UserBean> currentUserInfo = AccountManager.getInstance().userInfo;
            updateRegistration(5, currentUserInfo);
            if (currentUserInfo != null) {
                userInfoGetUser = currentUserInfo.get();
            }
            hasUser = userInfoGetUser != null;
            if (loggedInDirty != 0L) {
                if (hasUser) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            hasUser = false;
        }
        // The avatar string is read only when derived bit 0x200 shows a current user exists.
        String userAvatar = (dirtyFlags & 0x200L) != 0L && userInfoGetUser != null ? userInfoGetUser.getUser_avatar() : null;
        long loginBindDirty = dirtyFlags & 0xa8L;
        // For example, a login change to true with a user present sets 0x1000 and then 0x200, so
        // avatarUrl is that user's avatar; after logout, 0x2000 is set and avatarUrl is null.
        String avatarUrl = loginBindDirty != 0L ? loginStateGetNot ? null : (dirtyFlags & 0x1000L) == 0L || !hasUser ? null : userAvatar : null;
        // The avatar passes the value 10 and the three cover cards pass "4", "3" and "2" to their
        // dispatchers; these are rebound only when the view model or everything changed.
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewBindingAdapters.bindClickCommand(this.avatarImage, intDispatcher, false, 10, false);
            ViewBindingAdapters.bindClickCommand(this.vbCoverFour, stringDispatcher, false, "4", false);
            ViewBindingAdapters.bindClickCommand(this.vbCoverThree, stringDispatcher, false, "3", false);
            ViewBindingAdapters.bindClickCommand(this.vbCoverTwo, stringDispatcher, false, "2", false);
        }
        if (loginBindDirty != 0L) {
            // The avatar gets R.drawable.img_head as the third argument to setImageUrl, and the
            // VIP icon and expiry text share one visibility value.
            ViewBindingAdapters.setImageUrl(this.avatarImage, avatarUrl, R.drawable.img_head);
            ViewBindingAdapters.setVisibilityWithAnim(this.vipIcon, vipVisible, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.songCountText, freeUserVisible, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.vipExpireText, vipVisible, false, 0, 0);
        }
        // The VIP icon's end is constrained to R.id.tv_subtitle for VIP users and R.id.tv_status
        // otherwise, and the nickname text is rebound in the same step.
        if ((dirtyFlags & 0xa0L) != 0L) {
            ViewBindingAdapters.setEndToStart(this.vipIcon, vipAnchorId);
            TextViewBindingAdapter.setText(this.nickText, userNick);
        }
        // All four header texts take their colour from the night-mode flag, each with its own
        // colour resource.
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextBindingAdapters.setNightTextColor(this.titleText, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.songCountText, isNightModeGet, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.nickText, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.vipExpireText, isNightModeGet, R.color.secondary_text, 0, 0, false);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The coordinator layout holding the pager becomes visible once the view model reports
            // its data as loaded.
            ViewBindingAdapters.setVisibilityWithAnim(this.coordinatorLayout, isDataLoadedGet, false, 0, 0);
        }
        if ((0xc1L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.songCountText, songCount);
        }
        if ((0x88L & dirtyFlags) != 0L) {
            // The nickname is shown only while logged in, so a login-only pass updates its
            // visibility without resetting its text.
            ViewBindingAdapters.setVisibilityWithAnim(this.nickText, loginStateGet, false, 0, 0);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.vipExpireText, vipExpire);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The pager's padding follows the view model's empty flag and is refreshed when that
            // flag or the view model changes.
            ViewBindingAdapters.setPaddingByPlayerType(this.vpSongs, emptyFlagGet);
        }
    }
}
