/*
 * Binds the score dialog to an MvScoreDialogViewModel. The song title, countdown text, mic-file
 * flag, isChineseLocale flag, score bean and hasScore flag each live in an observable field
 * watched under local ids 0 to 5. A field change or setViewModel only ORs a bit into mDirtyFlags
 * under lock and requests a rebind. executeBindings then swaps the bits out, re-reads the fields
 * whose masks match, and sets visibility, click commands, texts and the secondary button's label,
 * whose wording depends on the device type from UiStyleHelper. The constructor must find all views
 * before invalidateAll queues the first pass.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.ScoreBean;
import com.fenvevia.karaoke.mv.score.MvScoreDialogViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class DialogMvScoreBindingImpl extends DialogMvScoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and badge image carry no binding tag, so they are found by id into slots 12 and
        // 13 of the bindings array; they also receive no setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 12);
        sViewsWithIds.put(R.id.score_badge_image, 13);
    }
    // views
    @NonNull
    public final android.view.View coverOverlay;
    @NonNull
    public final android.view.View dismissArea;

    public DialogMvScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 11 are tagged bound views, and 12 and 13 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogMvScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields, local ids 0 to 5, matching the cases of onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.fenvevia.widget.BydButton) bindings[9]
            , (com.fenvevia.widget.BydButton) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.libpag.PAGView) bindings[6]
            , (org.libpag.PAGView) bindings[7]
            );
        // The cover overlay and dismiss area are held only in this class, not in the base binding.
        this.coverOverlay = (android.view.View) bindings[1];
        this.coverOverlay.setTag(null);
        this.dismissArea = (android.view.View) bindings[11];
        this.dismissArea.setTag(null);
        this.albumImage.setTag(null);
        this.hintText.setTag(null);
        this.levelText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreText.setTag(null);
        this.contentLayout.setTag(null);
        this.effectView.setTag(null);
        this.confettiView.setTag(null);
        setRootTag(root);
        // This call must come last; it replaces the all-ones initial flags with the invalidate-all
        // bit 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full pass covers every other bit.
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
        // Only id 8 belongs to this layout; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.mv.score.MvScoreDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.mv.score.MvScoreDialogViewModel ViewModel) {
        // Only the reference is stored here, and its fields are registered during executeBindings.
        // Bit 0x40 is part of every view-model mask, from 0xc0 up to 0xff.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 songTitle, 1
        // countdownText, 2 hasMicFile, 3 isChineseLocale, 4 scoreField, 5 hasScore.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onToggleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onScoreChanged((androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.ScoreBean>) object, fieldId);
            case 5 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, this marks a bit only for property id 0, which an ObservableField
     * or ObservableBoolean reports when its value is set. Bit 0x1 is read by 0xc1 and 0xc9 for the
     * primary button.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 redoes the subtitle text under 0xc2 and 0xca.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0xc4 mask, which covers the dismiss area and the secondary button.
     */
    public final boolean onToggleChanged(androidx.databinding.ObservableField<java.lang.Boolean> Toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is broad: 0xc8, 0xc9, 0xca and 0xd8 all include it, because the flag is passed to
     * every setTextWithSpecialFont call.
     */
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 redoes the level, score and album image under 0xd0 and 0xd8.
     */
    public final boolean onScoreChanged(androidx.databinding.ObservableField<com.fenvevia.karaoke.beans.ScoreBean> Score, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 switches the cover and effect visibility under 0xe0.
     */
    public final boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Boolean> Visibility, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MvScoreDialogViewModel viewModel = this.viewModel;
        // On a full pass the device type is queried and recorded as 0x2000 (standalone) or 0x1000.
        if ((dirtyFlags & 0x80L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (UiStyleHelper.isStandaloneDeviceType()) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        CallbackHolder viewModelCancelCommand = null;
        CallbackHolder viewModelConfirmCommand = null;
        boolean viewModelHasMicFile = false;
        boolean notHasMicFile = false;
        java.lang.String uiLevel = null;
        java.lang.String uiScore = null;
        java.lang.String uiAlbumImg = null;
        int effectVisibility = 0;
        int coverVisibility = 0;
        java.lang.String viewModelTitle = null;
        boolean loading = false;
        java.lang.String viewModelSubtitle = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // The title is read under 0xc9 so that the primary button's special-font call also has
            // it when only the locale flag changed.
            if ((dirtyFlags & 0xc9L) != 0) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.songTitle;
                }
                updateRegistration(0, titleField);
                if (titleField != null) {
                    // read viewModel.title.get()
                    viewModelTitle = titleField.get();
                }
            }
            // Commands change only when the view model itself is replaced (0xc0), not when any of
            // its fields change.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelCancelCommand = viewModel.cancelCommand;
                viewModelConfirmCommand = viewModel.confirmCommand;
            }
            // viewModel.countdownText is registered under local id 1 and feeds subtitleText.
            if ((dirtyFlags & 0xcaL) != 0) {
                ObservableField<String> subtitleField = null;
                if (viewModel != null) {
                    subtitleField = viewModel.countdownText;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitle = subtitleField.get();
                }
            }
            // Example: a null field or null value unboxes to false, giving notHasMicFile true. The
            // dismiss area is then clickable and its visibility adapter gets true, while the
            // secondary button is disabled and not clickable.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Boolean> hasMicFileField = null;
                if (viewModel != null) {
                    hasMicFileField = viewModel.hasMicFile;
                }
                updateRegistration(2, hasMicFileField);
                viewModelHasMicFile = ViewDataBinding.safeUnbox(hasMicFileField != null ? hasMicFileField.get() : null);
                notHasMicFile = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelHasMicFile));
            }
            // Under 0xdb the locale flag is available to every text call below, even when only the
            // title, subtitle or score changed; a null field leaves it false.
            if ((dirtyFlags & 0xdbL) != 0) {
                ObservableBoolean loadingField = null;
                if (viewModel != null) {
                    loadingField = viewModel.isChineseLocale;
                }
                updateRegistration(3, loadingField);
                if (loadingField != null) {
                    // read viewModel.loading.get()
                    loading = loadingField.get();
                }
            }
            // A null score leaves uiLevel null and totalScore 0, so the score text reads "0"; a
            // total of 87 gives "87". The album image is read only under 0xd0, so a locale-only
            // change (0x8) leaves the cover untouched.
            if ((dirtyFlags & 0xd8L) != 0) {
                ObservableField<ScoreBean> scoreField = null;
                if (viewModel != null) {
                    scoreField = viewModel.scoreField;
                }
                updateRegistration(4, scoreField);
                ScoreBean score = null;
                if (scoreField != null) {
                    // read viewModel.score.get()
                    score = scoreField.get();
                }
                int totalScore = 0;
                if (score != null) {
                    uiLevel = score.getLevel();
                    totalScore = score.getTotalScore();
                }
                uiScore = String.valueOf(totalScore);
                if ((dirtyFlags & 0xd0L) != 0 && score != null) {
                    uiAlbumImg = score.getAlbumImg();
                }
            }
            // Example: hasScore true gives coverVisibility GONE for the overlay, album image and
            // hint text, and effectVisibility VISIBLE for both PAGViews; false or null reverses
            // both.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<Boolean> hasScoreField = null;
                if (viewModel != null) {
                    hasScoreField = viewModel.hasScore;
                }
                updateRegistration(5, hasScoreField);
                boolean hasScore = ViewDataBinding.safeUnbox(hasScoreField != null ? hasScoreField.get() : null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (hasScore) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                boolean notHasScore = !hasScore;
                effectVisibility = View.GONE;
                // the cover is hidden once a score is shown
                coverVisibility = hasScore ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (notHasScore) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if (!notHasScore) {
                    effectVisibility = View.VISIBLE;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            this.coverOverlay.setVisibility(coverVisibility);
            this.albumImage.setVisibility(coverVisibility);
            this.hintText.setVisibility(coverVisibility);
            this.effectView.setVisibility(effectVisibility);
            this.confettiView.setVisibility(effectVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Clickability and visibility of the dismiss area follow the missing-mic-file flag,
            // while the secondary button's enabled and clickable state follow its opposite.
            this.dismissArea.setClickable(notHasMicFile);
            ViewBindingAdapters.setVisibilityWithAnim(this.dismissArea, notHasMicFile, false, 0, 0);
            this.secondaryButton.setEnabled(viewModelHasMicFile);
            this.secondaryButton.setClickable(viewModelHasMicFile);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The cancel command serves both the dismiss area and the secondary button; none of
            // the three bindings passes a payload.
            ViewBindingAdapters.bindClickCommand(this.dismissArea, viewModelCancelCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.primaryButton, viewModelConfirmCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.secondaryButton, viewModelCancelCommand, false, null, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Runs under 0xd0 only, never on a locale-only change.
            ViewBindingAdapters.setCoverUrl(this.albumImage, uiAlbumImg);
            TextViewBindingAdapter.setText(this.levelText, uiLevel);
            TextViewBindingAdapter.setText(this.scoreText, uiScore);
        }
        int standaloneCancelText = R.string.score_close;
        if ((dirtyFlags & 0xc8L) != 0) {
            TextBindingAdapters.setTextWithSpecialFont(this.hintText, loading, R.string.score_loading_hint, null, 0, null);
            // The secondary button's label depends on device type: standalone devices get
            // score_close, others score_sing_again.
            TextBindingAdapters.setTextWithSpecialFont(this.secondaryButton, loading, UiStyleHelper.isStandaloneDeviceType() ? R.string.score_close : R.string.score_sing_again, null, 0, null);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            // The level and score texts are set again with the locale flag whenever either of them
            // changes (0xd8).
            TextBindingAdapters.setTextWithSpecialFont(this.levelText, loading, 0, uiLevel, 0, null);
            TextBindingAdapters.setTextWithSpecialFont(this.scoreText, loading, 0, uiScore, 0, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Plain text is set first under 0xc1; the special-font call under 0xc9 follows it and
            // also covers a locale-only change.
            TextViewBindingAdapter.setText(this.primaryButton, viewModelTitle);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            TextBindingAdapters.setTextWithSpecialFont(this.primaryButton, loading, 0, viewModelTitle, 0, null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This runs only on a full pass. standaloneCancelText holds score_close, so standalone
            // devices show close and others show sing again.
            this.secondaryButton.setText(!UiStyleHelper.isStandaloneDeviceType() ? R.string.score_sing_again : standaloneCancelText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Same pattern as the primary button: plain text under 0xc2, then the special-font
            // call under 0xca.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            TextBindingAdapters.setTextWithSpecialFont(this.subtitleText, loading, 0, viewModelSubtitle, 0, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.songTitle
        0x2L: viewModel.countdownText
        0x4L: viewModel.hasMicFile
        0x8L: viewModel.isChineseLocale
        0x10L: viewModel.scoreField
        0x20L: viewModel.hasScore
        0x40L: viewModel
        0x80L: invalidate all
        0x100L / 0x200L: !viewModel.hasScore false / true
        0x400L / 0x800L: viewModel.hasScore false / true
        0x1000L / 0x2000L: standalone device type false / true
    flag mapping end*/
}
