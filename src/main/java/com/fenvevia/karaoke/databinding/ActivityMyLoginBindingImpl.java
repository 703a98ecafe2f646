/*
 * Binds the login screen's views to a LoginViewModel through the AndroidX data binding runtime.
 * Each of the seven observable fields on the view model, the view model itself and a full
 * invalidation owns one bit of mDirtyFlags. Observer callbacks and setViewModel set these bits and
 * request a rebind. executeBindings then snapshots and clears the bits, reads only the values
 * whose bits are set, and pushes them to the views. Higher bits are set locally during that pass
 * to record which branch of a condition was taken, so values needed on only one branch (expiry,
 * status text) are fetched only then.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.login.activity.LoginViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ActivityMyLoginBindingImpl extends ActivityMyLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each number is the view's slot in the
        // bindings array that mapBindings fills, so clMyInfo arrives as bindings[17] and llQR as
        // bindings[18].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMyInfo, 17);
        sViewsWithIds.put(R.id.llQR, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    /**
     * Collects 19 view references, slots 0 to 18, from the inflated root using the layout's
     * binding tags plus the two id entries above, then hands them to the private constructor.
     */
    public ActivityMyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable fields this binding can watch, matching local ids 0 to
        // 6 in onFieldChange; the casts place each slot into the base class's view fields.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.fenvevia.widget.BydCheckBox) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.fenvevia.karaoke.view.QRLoadingView) bindings[4]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag each bound view carried so mapBindings could locate it; the two views
        // reached through sViewsWithIds are not in this list.
        this.agreeCheckBox.setTag(null);
        this.loginTipText.setTag(null);
        this.qrLoadingView.setTag(null);
        this.karaokeImage.setTag(null);
        this.qrImage.setTag(null);
        // The root FrameLayout and three other views with no base-class field are kept here, taken
        // from slots 0, 15, 6 and 7.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.firstImage = (ImageView) bindings[6];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[7];
        this.secondImage.setTag(null);
        this.qrCoverImage.setTag(null);
        this.agreePrefixText.setTag(null);
        this.agreeJoinText.setTag(null);
        this.secondProtocolText.setTag(null);
        this.qrTipText.setTag(null);
        this.scanTipText.setTag(null);
        this.titleText.setTag(null);
        this.firstProtocolText.setTag(null);
        // Starting from only the invalidate bit, the first executeBindings pass writes every bound
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.login.activity.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x80, which every model-dependent mask (0x180 and the wider ones) contains, so the
     * next pass re-reads all fields from the new model and re-registers observers; a null model
     * sends every read to its default of false, null or 0.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.login.activity.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding that property 8, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagOneChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFlagTwoChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFlagFourChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFlagEightChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onFieldValueChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onFlag32Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onFlag64Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the single bit for its local id (0x1 for id 0 up to 0x40 for id 6)
     * only when fieldId is 0, the id reported when the whole value is set; any other id returns
     * false and schedules nothing.
     */
    public final boolean onFlagOneChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagTwoChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagFourChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagEightChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer field registered as local id 4 owns bit 0x10, which feeds only the QR tip text.
     */
    public final boolean onFieldValueChanged(androidx.databinding.ObservableField<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag32Changed(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag64Changed(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and schedules another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        LoginViewModel viewModel = this.viewModel;
        CallbackHolder<Integer> privacyClick;
        CallbackHolder backClick;
        int firstProtocolTag;
        int secondProtocolTag;
        ObservableBoolean agreedFlag;
        boolean agreed;
        boolean notAgreed;
        int contentVisibility;
        boolean nightMode;
        boolean textRefresh;
        boolean qrImageVisible;
        boolean qrLoadingVisible;

        // 0x1ff covers the seven field bits, the model bit 0x80 and the invalidate bit 0x100; when
        // none is set every value keeps its default and no view block below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Click handlers and tags change only with the model itself or a full invalidation; a
            // null model yields null handlers and tags of 0.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                privacyClick = viewModel.actionDispatcher;
                backClick = viewModel.exitDispatcher;
                // tags handed to the privacy callback by the two protocol links
                secondProtocolTag = 2;
                firstProtocolTag = 1;
            } else {
                secondProtocolTag = 0;
                firstProtocolTag = 0;
                privacyClick = null;
                backClick = null;
            }
            // Bit 0x400 or 0x200 records whether loggedIn was true; the visibility becomes
            // View.VISIBLE for true and View.GONE for false or a missing field.
            long contentFlags = dirtyFlags & 0x181L;
            if (contentFlags != 0) {
                ObservableBoolean contentShownFlag = null;
                if (viewModel != null) {
                    contentShownFlag = viewModel.loggedIn;
                }
                // Registering under local id 0 moves the observer to this field, or drops it when
                // null, so later changes are routed to onFlagOneChanged.
                updateRegistration(0, contentShownFlag);
                boolean contentShown = contentShownFlag != null ? contentShownFlag.get() : false;
                if (contentFlags != 0) {
                    if (contentShown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                contentVisibility = contentShown ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = 0;
            }
            // The locale and night-mode flags are read independently; each defaults to false when
            // its bits are clear or the model is null.
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean textRefreshFlag = null;
                if (viewModel != null) {
                    textRefreshFlag = viewModel.isChineseLocale;
                }
                updateRegistration(2, textRefreshFlag);
                textRefresh = textRefreshFlag != null ? textRefreshFlag.get() : false;
            } else {
                textRefresh = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean nightModeFlag = null;
                if (viewModel != null) {
                    nightModeFlag = viewModel.isNightMode;
                }
                updateRegistration(3, nightModeFlag);
                nightMode = nightModeFlag != null ? nightModeFlag.get() : false;
            } else {
                nightMode = false;
            }
            // 0x1f2 joins protocolAgreed with every input that depends on it: expired (0x2), the
            // status text id (0x10) and loading (0x40), because each view they drive is also gated
            // on agreement. For example, a change to loading alone gives dirtyFlags 0x40, which
            // passes here and at 0x1e0 but skips the other masks.
            if ((dirtyFlags & 0x1f2L) != 0) {
                if (viewModel != null) {
                    agreedFlag = viewModel.protocolAgreed;
                } else {
                    agreedFlag = null;
                }
                updateRegistration(5, agreedFlag);
                agreed = agreedFlag != null ? agreedFlag.get() : false;
                // agreed decides whether the expired flag is needed for the second image: 0x1000
                // means read it, 0x800 means it stays unread.
                if ((dirtyFlags & 0x1a2L) != 0) {
                    if (agreed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Likewise, 0x4000 means the tip text comes from statusTextId, and 0x2000 means
                // the fixed agree-required string is used.
                if ((dirtyFlags & 0x1b0L) != 0) {
                    if (agreed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Computed only when the checkbox and cover views will be updated (mask 0x1a0);
                // otherwise it stays false and is not used.
                notAgreed = (dirtyFlags & 0x1a0L) != 0 ? !agreed : false;
            } else {
                agreed = false;
                notAgreed = false;
                agreedFlag = null;
            }
            if ((dirtyFlags & 0x1e0L) != 0) {
                ObservableBoolean qrLoadingFlag = null;
                if (viewModel != null) {
                    qrLoadingFlag = viewModel.loading;
                }
                updateRegistration(6, qrLoadingFlag);
                boolean qrLoading = qrLoadingFlag != null ? qrLoadingFlag.get() : false;
                // Both QR views stay hidden until the protocol is agreed; once it is, exactly one
                // of them shows: the loading view while loading is true, the image otherwise.
                qrImageVisible = !qrLoading & agreed;
                qrLoadingVisible = qrLoading & agreed;
            } else {
                qrImageVisible = false;
                qrLoadingVisible = false;
            }
        } else {
            textRefresh = false;
            backClick = null;
            privacyClick = null;
            nightMode = false;
            qrImageVisible = false;
            qrLoadingVisible = false;
            agreed = false;
            notAgreed = false;
            secondProtocolTag = 0;
            contentVisibility = 0;
            agreedFlag = null;
            firstProtocolTag = 0;
        }
        boolean secondImageShown;
        // Read only when bit 0x1000 was set above, meaning agreed is true and a second-image input
        // changed; in every other case the value is taken as false.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableBoolean secondImageFlag = null;
            if (viewModel != null) {
                secondImageFlag = viewModel.expired;
            }
            updateRegistration(1, secondImageFlag);
            secondImageShown = secondImageFlag != null ? secondImageFlag.get() : false;
        } else {
            secondImageShown = false;
        }
        Integer protocolStatusTextId;
        // Same gating with 0x4000: the status text id is fetched only when the protocol is agreed.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableField<Integer> protocolStatusTextField = null;
            if (viewModel != null) {
                protocolStatusTextField = viewModel.statusTextId;
            }
            updateRegistration(4, protocolStatusTextField);
            protocolStatusTextId = protocolStatusTextField != null ? protocolStatusTextField.get() : null;
        } else {
            protocolStatusTextId = null;
        }
        long secondImageFlags = dirtyFlags & 0x1a2L;
        // The second image shows only when agreed and expired are both true; for example, agreed
        // true with expired false gives false.
        boolean secondImageVisible = secondImageFlags != 0 ? (agreed ? secondImageShown : false) : false;
        long tipTextFlags = dirtyFlags & 0x1b0L;
        // When agreed, the tip uses the resource id held in statusTextId; when not, it uses
        // R.string.login_agree_required.
        int tipTextId = tipTextFlags != 0
                ? ViewDataBinding.safeUnbox(Integer.valueOf(agreed ? protocolStatusTextId.intValue() : R.string.login_agree_required))
                : 0;

        // Checkbox state mirrors agreed, while firstImage and qrCoverImage show only while not
        // agreed, the reverse of the QR views.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapters.setViewSelected(this.agreeCheckBox, agreed);
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreed);
            ViewBindingAdapters.bindCheckListener(this.agreeCheckBox, agreedFlag);
            ViewBindingAdapters.setVisibilityWithAnim(this.firstImage, notAgreed, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.qrCoverImage, notAgreed, false, 0, 0);
        }
        // Text colours and the close icon follow night mode; scanTipText uses
        // R.color.secondary_text while the other texts use R.color.mv_list_count_text.
        if ((dirtyFlags & 0x188L) != 0) {
            TextBindingAdapters.bindTextColor(this.loginTipText, nightMode, R.color.mv_list_count_text, 0, 0, false);
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImage, R.drawable.ic_public_close, nightMode);
            TextBindingAdapters.bindTextColor(this.agreePrefixText, nightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.bindTextColor(this.agreeJoinText, nightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.bindTextColor(this.qrTipText, nightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.bindTextColor(this.scanTipText, nightMode, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.bindTextColor(this.titleText, nightMode, R.color.mv_list_count_text, 0, 0, false);
        }
        // Re-applies every fixed string when isChineseLocale changes; some calls pass a resource
        // id, while others pass a string resolved here from the view's current resources.
        if ((dirtyFlags & 0x184L) != 0) {
            TextBindingAdapters.bindText(this.loginTipText, textRefresh, R.string.loading_tip, null, 0, null);
            TextBindingAdapters.bindText(this.agreePrefixText, textRefresh, 0,
                    this.agreePrefixText.getResources().getString(R.string.login_agree_prefix), 0, null);
            TextBindingAdapters.bindText(this.agreeJoinText, textRefresh, 0,
                    this.agreeJoinText.getResources().getString(R.string.login_agree_join), 0, null);
            TextBindingAdapters.bindText(this.secondProtocolText, textRefresh, 0,
                    this.secondProtocolText.getResources().getString(R.string.login_privacy_policy), 0, null);
            TextBindingAdapters.bindText(this.scanTipText, textRefresh, R.string.login_scan_tip, null, 0, null);
            TextBindingAdapters.bindText(this.titleText, textRefresh, R.string.login_title, null, 0, null);
            TextBindingAdapters.bindText(this.firstProtocolText, textRefresh, 0,
                    this.firstProtocolText.getResources().getString(R.string.login_user_agreement), 0, null);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.qrLoadingView, qrLoadingVisible, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.qrImage, qrImageVisible, false, 0, 0);
        }
        // The close icon runs exitDispatcher, and both protocol links run actionDispatcher, told
        // apart by tags 2 and 1.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.karaokeImage, backClick, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.secondProtocolText, privacyClick, false, secondProtocolTag, false);
            ViewBindingAdapters.bindClickCommand(this.firstProtocolText, privacyClick, false, firstProtocolTag, false);
        }
        // contentVisibility is 0 (View.VISIBLE) without a read only when contentFlags is 0, and
        // then this block is skipped.
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView15.setVisibility(contentVisibility);
        }
        if (secondImageFlags != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.secondImage, secondImageVisible, false, 0, 0);
        }
        // setText with an int treats tipTextId as a string resource id.
        if (tipTextFlags != 0) {
            this.qrTipText.setText(tipTextId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
