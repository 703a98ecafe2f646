/*
 * Binds the "my" screen layout to a MyViewModel and to account state held by the AccountManager
 * singleton. Each observable that executeBindings reads is registered under a local field id from
 * 0 to 7. A change on one of them sets the matching bit in mDirtyFlags; setViewModel sets 0x100
 * and invalidateAll sets 0x200. executeBindings takes and clears that mask under the lock,
 * recomputes only the values whose source bits are set, and pushes them to the views through the
 * compat adapter helpers. Bits above 0x200 are set only during a pass, to record which branch was
 * chosen for window mode, login and avatar presence.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.fragment.my.MyViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.google.android.material.imageview.ShapeableImageView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.AccountManager;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Holds 32 view slots. Slots 0 to 25 come from binding tags in the layout and slots 26 to 31 come
 * from plain view ids. Views with expressions that the superclass does not declare are kept as
 * fields here.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives mapBindings a slot for views that have an id but no binding expression, so the
        // superclass can receive them by array index. The slots run from 26 to 31, after the
        // tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drag_line, 26);
        sViewsWithIds.put(R.id.seek_handle_left, 27);
        sViewsWithIds.put(R.id.mask_view, 28);
        sViewsWithIds.put(R.id.seek_handle_middle, 29);
        sViewsWithIds.put(R.id.seek_handle_middle_icon, 30);
        sViewsWithIds.put(R.id.seek_handle_right, 31);
    }
    /**
     * Guarded by this object's lock in every method. The all-ones start value never survives
     * construction, because the constructor calls invalidateAll, which assigns 0x200.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final com.fenvevia.viewsup.BydScrollerSupportedFrameLayout scrollerFrame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    public final TextView firstStatText;
    @NonNull
    public final TextView secondStatText;
    @NonNull
    public final TextView thirdStatText;
    @NonNull
    public final TextView fourthStatText;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * mapBindings walks the root view and fills a 32-element array, indexed as described for
     * sViewsWithIds.
     */
    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable ids (0 to 7) the base class keeps listeners for.
        // The array entries are passed in the order the superclass constructor declares its view
        // fields.
        super(bindingComponent, root, 8
            , (com.fenvevia.widget.BydCardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[29]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[30]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[31]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.fenvevia.widget.BydButton) bindings[24]
            , (com.fenvevia.widget.BydCardView) bindings[16]
            , (com.fenvevia.widget.BydCardView) bindings[13]
            , (com.fenvevia.widget.BydCardView) bindings[18]
            , (com.fenvevia.widget.BydCardView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.fenvevia.widget.BydButton) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Clears the binding tags once the views have been mapped, so the views' tags are free for
        // other use.
        this.cardHeader.setTag(null);
        this.avatarImageFive.setTag(null);
        this.badgeImage.setTag(null);
        this.buttonOne.setTag(null);
        this.cardOne.setTag(null);
        this.scrollerFrame = (com.fenvevia.viewsup.BydScrollerSupportedFrameLayout) bindings[0];
        this.scrollerFrame.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout2.setTag(null);
        this.firstStatText = (android.widget.TextView) bindings[14];
        this.firstStatText.setTag(null);
        this.secondStatText = (android.widget.TextView) bindings[15];
        this.secondStatText.setTag(null);
        this.thirdStatText = (android.widget.TextView) bindings[17];
        this.thirdStatText.setTag(null);
        this.fourthStatText = (android.widget.TextView) bindings[19];
        this.fourthStatText.setTag(null);
        this.emptyContainer = (android.widget.FrameLayout) bindings[22];
        this.emptyContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[23];
        this.titleText.setTag(null);
        this.avatarImage = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.buttonTwo.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.listContainer.setTag(null);
        this.recyclerList.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is enough because every mask tested in
                // executeBindings includes 0x200, so every binding block runs. The mask 0x200 on
                // its own gates setItemAnimator(null), so that call runs only after a full
                // invalidation.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock so that a flag set concurrently by an onChange handler is seen.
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
        // 8 is the variable id that setViewModel also reports through notifyPropertyChanged. Any
        // other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.my.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.my.MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every mask that reads the view model. Because the masks for the
            // manager's observables also include 0x100, a new view model also makes the pass
            // re-read and re-register those observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes listener callbacks by the local id given to updateRegistration in
        // executeBindings. Ids 4 and 5 carry the view model's localeChanged and themeChanged
        // booleans. A true return asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContentList((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserGeneratedContentBean>) object, fieldId);
            case 1 :
                return onChangeUserField((androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.UserBean>) object, fieldId);
            case 2 :
                return onChangeObservableInt((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeObservableBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSecondBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeThirdBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeWindowModeField((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
            case 7 :
                return onChangeIntegerField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler marks its bit only for BR._all, the id sent when the whole observable value
     * changes. Any other field id returns false, and no rebind is requested. Local id 0 maps to
     * bit 0x1.
     */
    public final boolean onChangeContentList(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserGeneratedContentBean> ContentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds nickname, kgid, expireText, the badge and the login-dependent visibility.
     */
    public final boolean onChangeUserField(androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.UserBean> UserField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers a re-read of freeCount and a fresh freeCountText.
     */
    public final boolean onChangeObservableInt(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the logged-in and logged-out visibility and the badge.
     */
    public final boolean onChangeObservableBoolean(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes the card margins.
     */
    public final boolean onChangeWindowModeField(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> WindowModeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads the pay button's text resource.
     */
    public final boolean onChangeIntegerField(androidx.databinding.ObservableField<java.lang.Integer> IntegerField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-applies localized texts.
     */
    public final boolean onChangeSecondBoolean(androidx.databinding.ObservableBoolean SecondBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-applies the bold styling.
     */
    public final boolean onChangeThirdBoolean(androidx.databinding.ObservableBoolean ThirdBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the mask under the lock. A change that arrives while views are
        // being bound then sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyViewModel viewModel = mViewModel;
        boolean notLoggedIn = false;
        ObservableList<UserGeneratedContentBean> userWorks;
        boolean userWorksEmpty;
        // 0x301 combines the list bit, the view model bit and a full invalidation. The list comes
        // from the manager, but it is refetched on a view model change because the adapter at the
        // end also needs the view model's itemBinding.
        if ((dirtyFlags & 0x301L) != 0) {
            // read AccountManager.userWorks
            userWorks = AccountManager.getInstance().userWorks;
            // Registers under id 0, so later list changes reach onChangeContentList.
            updateRegistration(0, userWorks);
            // Emptiness is recomputed only for a list change or a full rebind, and a null list
            // counts as empty. For example, a list of 0 items makes userWorksEmpty true, and the
            // empty container is then shown.
            if ((dirtyFlags & 0x201L) != 0) {
                // read userWorks.size() == 0
                userWorksEmpty = (userWorks != null ? userWorks.size() : 0) == 0;
            } else {
                userWorksEmpty = false;
            }
        } else {
            userWorksEmpty = false;
            userWorks = null;
        }
        ObservableField<UserBean> userInfo;
        ObservableBoolean loginState;
        UserBean user;
        boolean expireVisible;
        boolean freeCountVisible;
        String nickname;
        boolean loggedIn;
        // 0x30a covers userInfo (0x2), loginState (0x8), the view model and a full invalidation.
        // Both observables are re-registered here so that later changes to either one mark their
        // bits.
        if ((dirtyFlags & 0x30aL) != 0) {
            // read AccountManager.userInfo and AccountManager.loginState
            userInfo = AccountManager.getInstance().userInfo;
            loginState = AccountManager.getInstance().loginState;
            updateRegistration(1, userInfo);
            updateRegistration(3, loginState);
            // 0x20a leaves out the view model bit. After a view-model-only change, the derived
            // login values keep their false defaults, and the blocks gated on the same bits skip,
            // so the views keep their previous state.
            long userDirty = dirtyFlags & 0x20aL;
            if (userDirty != 0) {
                if (userInfo != null) {
                    user = userInfo.get();
                } else {
                    user = null;
                }
                if (loginState != null) {
                    loggedIn = loginState.get();
                } else {
                    loggedIn = false;
                }
                int status;
                // A missing user is treated as status 0.
                if (user != null) {
                    status = user.getStatus();
                } else {
                    status = 0;
                }
                notLoggedIn = !loggedIn;
                if (userDirty != 0) {
                    if (notLoggedIn) {
                        // Records the login branch for the avatar logic below. 0x10000 (logged in)
                        // causes userInfo to be read again and allows an avatar URL; 0x20000
                        // forces it to null.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read loginState.get() & userInfo.get().getStatus() == 1 / == 0
                expireVisible = loggedIn & status == 1;
                freeCountVisible = loggedIn & status == 0;
                // The nickname is read only when userInfo itself is dirty. On a loginState-only
                // change it stays null, and its setText is skipped because that call is gated on
                // the same 0x202 mask.
                nickname = (dirtyFlags & 0x202L) != 0 && user != null ? user.getUser_nick() : null;
            } else {
                expireVisible = false;
                freeCountVisible = false;
                loggedIn = false;
                user = null;
                nickname = null;
            }
        } else {
            expireVisible = false;
            freeCountVisible = false;
            loggedIn = false;
            userInfo = null;
            loginState = null;
            user = null;
            nickname = null;
        }
        ObservableInt freeCount;
        // Registered under id 2. freeCountText is derived from this same reference further down,
        // under the same mask.
        if ((dirtyFlags & 0x304L) != 0) {
            // read AccountManager.freeCount
            freeCount = AccountManager.getInstance().freeCount;
            updateRegistration(2, freeCount);
        } else {
            freeCount = null;
        }
        float marginSmall = 0.0F;
        float marginLarge;
        int badgeDrawable;
        CallbackHolder payCallback;
        CallbackHolder emptyHolder;
        CallbackHolder<Integer> menuClick;
        int payButtonTextRes;
        CallbackHolder avatarLoginCallback;
        OnItemBind itemBinding;
        String expireText;
        String kgid;
        String freeCountText;
        boolean themeChanged;
        boolean localeChanged;
        // 0x3ff is any of bits 0 to 9, meaning any source change at all.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Click callbacks come only from the view model. With no view model they stay null and
            // are passed to setOnClick as null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                emptyHolder = viewModel.noopCommand;
                menuClick = viewModel.menuClickCommand;
                avatarLoginCallback = viewModel.headClickCommand;
                payCallback = viewModel.payClickCommand;
            } else {
                avatarLoginCallback = null;
                payCallback = null;
                emptyHolder = null;
                menuClick = null;
            }
            // safeUnbox turns a null Integer into 0. When the view model is absent, the badge
            // resource is also 0.
            badgeDrawable = (dirtyFlags & 0x30aL) != 0 ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getVipIconRes(loginState, userInfo) : null) : 0;
            if ((dirtyFlags & 0x302L) != 0 && viewModel != null) {
                expireText = viewModel.getVipExpireText(userInfo);
                kgid = viewModel.getKgIdText(userInfo);
            } else {
                kgid = null;
                expireText = null;
            }
            // localeChanged is registered under id 4. Its current value is passed to setLocaleRes
            // along with each text view's string resource.
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean localeChangedField;
                if (viewModel != null) {
                    localeChangedField = viewModel.isChineseLocale;
                } else {
                    localeChangedField = null;
                }
                updateRegistration(4, localeChangedField);
                if (localeChangedField != null) {
                    localeChanged = localeChangedField.get();
                } else {
                    localeChanged = false;
                }
            } else {
                localeChanged = false;
            }
            itemBinding = (dirtyFlags & 0x301L) != 0 && viewModel != null ? viewModel.itemBinding : null;
            // themeChanged is registered under id 5. Its current value is passed to setBold for
            // the six text views.
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean themeChangedField;
                if (viewModel != null) {
                    themeChangedField = viewModel.isNightMode;
                } else {
                    themeChangedField = null;
                }
                updateRegistration(5, themeChangedField);
                if (themeChangedField != null) {
                    themeChanged = themeChangedField.get();
                } else {
                    themeChanged = false;
                }
            } else {
                themeChanged = false;
            }
            long windowModeDirty = dirtyFlags & 0x340L;
            if (windowModeDirty != 0) {
                ObservableField<MediaWindowMode> windowMode;
                if (viewModel != null) {
                    windowMode = viewModel.windowMode;
                } else {
                    windowMode = null;
                }
                // Registered under id 6, so a window mode change marks 0x40.
                updateRegistration(6, windowMode);
                // read windowMode.get() == MediaWindowMode.LAND_RIGHT_23
                boolean landRight = (windowMode != null ? windowMode.get() : null) == MediaWindowMode.LAND_RIGHT_23;
                if (windowModeDirty != 0) {
                    if (landRight) {
                        // Records the chosen margin branch as derived bits.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // For example, MediaWindowMode.LAND_RIGHT_23 gives 32 and 26, and any other mode
                // gives 48 and 40. When window mode is not dirty, marginSmall keeps its 0 default,
                // but the block that applies margins is then skipped too.
                marginLarge = landRight ? 32.0F : 48.0F;
                marginSmall = landRight ? 26.0F : 40.0F;
            } else {
                marginLarge = 0.0F;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<Integer> payButtonText;
                if (viewModel != null) {
                    payButtonText = viewModel.vipDescription;
                } else {
                    payButtonText = null;
                }
                updateRegistration(7, payButtonText);
                // Registered under id 7. A null Integer unboxes to 0.
                payButtonTextRes = ViewDataBinding.safeUnbox(payButtonText != null ? payButtonText.get() : null);
            } else {
                payButtonTextRes = 0;
            }
            if ((dirtyFlags & 0x304L) != 0 && viewModel != null) {
                freeCountText = viewModel.getCoinCountText(freeCount);
            } else {
                freeCountText = null;
            }
        } else {
            marginLarge = 0.0F;
            freeCountText = null;
            menuClick = null;
            avatarLoginCallback = null;
            payCallback = null;
            emptyHolder = null;
            badgeDrawable = 0;
            expireText = null;
            kgid = null;
            itemBinding = null;
            payButtonTextRes = 0;
            localeChanged = false;
            themeChanged = false;
        }
        // 0x10000 can be set only by the login block above, when userInfo or loginState was dirty
        // and the user is logged in.
        long loggedInDirty = dirtyFlags & 0x10000L;
        boolean hasUser;
        if (loggedInDirty != 0) {
            // read AccountManager.userInfo.get() != null
            ObservableField<UserBean> userInfo1 = AccountManager.getInstance().userInfo;
            updateRegistration(1, userInfo1);
            if (userInfo1 != null) {
                user = userInfo1.get();
            }
            hasUser = user != null;
            if (loggedInDirty != 0) {
                if (hasUser) {
                    // 0x8000 means a user object is present, and it gates reading the avatar URL.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            hasUser = false;
        }
        // the avatar is only loaded for a logged-in user
        String avatarUrl = (dirtyFlags & 0x8000L) != 0 && user != null ? user.getUser_avatar() : null;
        if ((dirtyFlags & 0x10000L) == 0 || !hasUser) {
            avatarUrl = null;
        }
        long loginDirty = dirtyFlags & 0x20aL;
        if (loginDirty == 0 || notLoggedIn) {
            avatarUrl = null;
        }
        // All nine handlers are rebound only when the view model changes or everything is
        // invalidated. The five views that share menuClick each pass a distinct integer (10, 2, 1,
        // 4, 5) that goes to that callback. The avatar image and textThree share the login
        // callback.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.cardHeader, menuClick, false, 10, false);
            ViewBindingAdapters.bindClickCommand(this.buttonOne, emptyHolder, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.cardOne, menuClick, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.avatarImage, avatarLoginCallback, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.cardTwo, menuClick, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.cardThree, menuClick, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.textThree, avatarLoginCallback, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.buttonTwo, payCallback, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.rootLayout, menuClick, false, 5, false);
        }
        // Avatar, free count and expiry visibility follow userInfo or loginState changes.
        // setImageUrl gets the URL, or null, together with a fixed drawable resource id.
        if (loginDirty != 0) {
            ViewBindingAdapters.setImageUrl(this.avatarImageFive, avatarUrl, R.drawable.img_head);
            ViewBindingAdapters.setVisibilityWithAnim(this.textOne, freeCountVisible, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.textFive, expireVisible, false, 0, 0);
        }
        if ((dirtyFlags & 0x30aL) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.badgeImage, badgeDrawable, false);
        }
        // rootLayout2 and recyclerList receive the large margin in two arguments, while rootLayout
        // receives only the small one.
        if ((dirtyFlags & 0x340L) != 0) {
            CardBindingAdapter.getOnCardSlide(this.rootLayout2, null, null, marginLarge, marginLarge, null, null, null, true);
            CardBindingAdapter.getOnCardSlide(this.recyclerList, null, null, marginLarge, marginLarge, null, null, null, true);
            CardBindingAdapter.getOnCardSlide(this.rootLayout, null, null, marginSmall, null, null, null, null, true);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextBindingAdapters.setBold(this.firstStatText, themeChanged, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setBold(this.secondStatText, themeChanged, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setBold(this.thirdStatText, themeChanged, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setBold(this.fourthStatText, themeChanged, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setBold(this.titleText, themeChanged, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setBold(this.textSix, themeChanged, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextBindingAdapters.setLocaleRes(this.firstStatText, localeChanged, R.string.my_stat_record, null, 0, null);
            TextBindingAdapters.setLocaleRes(this.secondStatText, localeChanged, R.string.my_stat_collect, null, 0, null);
            TextBindingAdapters.setLocaleRes(this.thirdStatText, localeChanged, R.string.my_stat_draft, null, 0, null);
            TextBindingAdapters.setLocaleRes(this.fourthStatText, localeChanged, R.string.my_stat_work, null, 0, null);
            TextBindingAdapters.setLocaleRes(this.titleText, localeChanged, R.string.my_title, null, 0, null);
            TextBindingAdapters.setLocaleRes(this.textSix, localeChanged, R.string.my_settings, null, 0, null);
        }
        // The empty-state container is visible exactly when the works list is empty or null.
        if ((dirtyFlags & 0x201L) != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.emptyContainer, userWorksEmpty, false, 0, 0);
        }
        // Gated on loginState and full rebinds only. Logged-out users see the avatar image and
        // textThree, both wired to the login callback. Logged-in users see textTwo, the pay
        // button, the nickname text and the list container.
        if ((dirtyFlags & 0x208L) != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.avatarImage, notLoggedIn, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.textTwo, loggedIn, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.textThree, notLoggedIn, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.buttonTwo, loggedIn, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.textFour, loggedIn, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.listContainer, loggedIn, false, 0, 0);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.textOne, freeCountText);
        }
        // The kgid and expiry strings come from the view model and are recomputed whenever
        // userInfo or the view model changes.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, kgid);
            TextViewBindingAdapter.setText(this.textFive, expireText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Passes a resource id, so it uses the TextView setText overload that takes an int.
            this.buttonTwo.setText(payButtonTextRes);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.textFour, nickname);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full invalidation, because no other path sets 0x200.
            this.recyclerList.setItemAnimator(null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Rebinds the adapter with the manager's list and the view model's item binding. This
            // also happens when only the list changed, which hands the adapter the same list
            // instance again.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerList, BindingCollectionAdapters.toItemBinding(itemBinding), userWorks, null, null,
                    null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): AccountManager.userWorks
        flag 1 (0x2L): AccountManager.userInfo
        flag 2 (0x4L): AccountManager.freeCount
        flag 3 (0x8L): AccountManager.loginState
        flag 4 (0x10L): viewModel.isChineseLocale
        flag 5 (0x20L): viewModel.isNightMode
        flag 6 (0x40L): viewModel.windowMode
        flag 7 (0x80L): viewModel.vipDescription
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 32 : 48
        flag 11 (0x800L): viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 32 : 48
        flag 12 (0x1000L): viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 26 : 40
        flag 13 (0x2000L): viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 26 : 40
        flag 14 (0x4000L): AccountManager.userInfo.get() != null ? userInfo.get().getUser_avatar() : null
        flag 15 (0x8000L): AccountManager.userInfo.get() != null ? userInfo.get().getUser_avatar() : null
        flag 16 (0x10000L): !AccountManager.loginState.get() ? null : avatar
        flag 17 (0x20000L): !AccountManager.loginState.get() ? null : avatar
    flag mapping end*/
}
