/*
 * Binds an MvViewModel to the MV playback fragment's view tree. It takes the views found by
 * mapBindings, watches 28 observable slots on the model, and turns their values into visibilities,
 * icons, texts, layout sizes and click handlers. Each observable change, model swap or
 * invalidation sets a bit in a dirty mask under the object's lock, and requestRebind later runs
 * executeBindings. That method snapshots and clears the mask, reads only the fields whose bits are
 * set, derives view values, and calls only the setters whose masks overlap. The drag view and
 * count-down view combine several fields through extra branch bits recorded during the same pass.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.MvViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton;
import com.fenvevia.karaoke.view.mv.MvConsoleLottieButton;
import com.fenvevia.karaoke.view.mv.MvConsolePlayButton;
import com.fenvevia.karaoke.view.mv.MvCountDownView;
import com.fenvevia.karaoke.view.mv.MvDragView;
import com.fenvevia.karaoke.view.mv.MvFavoriteImageView;
import com.fenvevia.karaoke.view.mv.MvFloatListLottieView;
import com.fenvevia.karaoke.view.mv.MvFloatPlayImageView;
import com.fenvevia.karaoke.view.mv.MvFloatSettingButton;
import com.fenvevia.karaoke.view.mv.MvFloatTextView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.karaoke.view.mv.MvSettingButton;

import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.ViewSizer;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Subclass of FragmentMvBinding that fills the superclass's view fields from the mapped bindings
 * array and keeps two 64-bit dirty words. In mDirtyFlags, bits 0–27 mirror local field ids 0–27,
 * bit 28 marks a new model and bit 29 marks a full invalidation. Higher bits and the extended word
 * are only set on local copies inside executeBindings, to remember which side of a condition was
 * taken so that later checks run only when needed.
 */
public class FragmentMvBindingImpl extends FragmentMvBinding {

    /**
     * No included layouts take part in binding here, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no binding expression to slots 57 to 67 of the
     * bindings array; the private constructor reads those slots, for example 62, 58 and 66, to
     * fill superclass fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordaren.ktv.buildaar.R.id.play_mv_container, 57);
        sViewsWithIds.put(R.id.ktvVideoLayout, 58);
        sViewsWithIds.put(R.id.musicSpaceBackground, 59);
        sViewsWithIds.put(R.id.perfectAnimView, 60);
        sViewsWithIds.put(R.id.simpleScoreBar, 61);
        sViewsWithIds.put(R.id.headerLayout, 62);
        sViewsWithIds.put(R.id.constraintLayoutSecond, 63);
        sViewsWithIds.put(R.id.imageViewThird, 64);
        sViewsWithIds.put(R.id.textViewFirst, 65);
        sViewsWithIds.put(R.id.loading_view, 66);
        sViewsWithIds.put(R.id.linearLayoutFourth, 67);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields hold bound views that have no id in the layout. The number in each
     * name is not the bindings slot it is read from: the constructor takes mboundView0 from
     * bindings[10], mboundView1 from bindings[15] and mboundView10 from bindings[2]. Match these
     * fields to views through the constructor, not through their names.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView16;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    /**
     * This GestureControlView is the one view that receives the listener forwarding clicks to the
     * model's showControls.
     */
    @NonNull
    public final com.fenvevia.karaoke.view.GestureControlView mboundView6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    public MvViewModelOnClickViewAndroidViewViewOnClickListener mModelOnLyricsBoardToolClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created on the first pass that binds a non-null model,
     * and are then reused. Later passes only swap the model they forward to, so a view keeps the
     * same listener object across model updates.
     */
    public OnMvMenuClickAndroidViewViewOnClickListener mModelOnMvMenuClickAndroidViewViewOnClickListener;
    /**
     * Starts as -1 with every bit set, but the constructor's invalidateAll replaces it with bit 29
     * alone before any pass runs. After that, the onFieldChange handlers OR in bits 0–27, setModel
     * ORs in bit 28 (0x10000000), and executeBindings resets it to 0 under the lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Also starts at -1 and is set to 0 by invalidateAll. No shown code ORs bits into this field,
     * so every extended bit that executeBindings tests comes from its local copy and was set
     * earlier in the same pass.
     */
    public long mDirtyFlags_extended = -1L;

    /**
     * mapBindings walks root and fills a 68-slot array. Views tagged for binding land at the index
     * in their tag, and id-only views land at the slots listed in sViewsWithIds. The filled array
     * then goes to the private constructor.
     */
    public FragmentMvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * The 28 passed to super is the number of observable slots this binding can register, matching
     * local field ids 0–27 in onFieldChange. Each cast takes one fixed slot of the bindings array
     * for a superclass field, so a layout whose view types differ from these casts throws
     * ClassCastException here.
     */
    private FragmentMvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[40]
            , (com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton) bindings[31]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[19]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[22]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[21]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[20]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[23]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[35]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[38]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[41]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[34]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[36]
            , (com.fenvevia.karaoke.view.mv.MvConsolePlayButton) bindings[33]
            , (com.fenvevia.widget.BydButton) bindings[46]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[32]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[37]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[12]
            , (com.fenvevia.karaoke.view.mv.MvDragView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenvevia.karaoke.view.mv.MvMusicSpaceBg) bindings[59]
            , (com.fenvevia.karaoke.view.mv.MvFloatListLottieView) bindings[54]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[51]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[27]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[44]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.fenvevia.karaoke.view.mv.MvFavoriteImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (com.fenvevia.karaoke.view.mv.MvFloatNextButton) bindings[49]
            , (com.fenvevia.karaoke.view.mv.MvFloatPlayImageView) bindings[48]
            , (android.widget.ImageView) bindings[64]
            , (com.lordaren.ktv.intonation.view.PerfectAnimView) bindings[60]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[66]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[24]
            , (com.fenvevia.karaoke.view.mv.MvCountDownView) bindings[25]
            , (android.widget.LinearLayout) bindings[67]
            , (com.lordaren.ktv.intonation.view.SimpleScoreBar) bindings[61]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.lordaren.ktv.intonation.SingIntonationViewer) bindings[11]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.fenvevia.karaoke.view.mv.MvFloatTextView) bindings[50]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[30]
            , (privinix.support.video.ktv.KtvVideoLayout) bindings[58]
            , (privinix.support.video.ktv.KtvVideoLayout) bindings[1]
            );
        // Setting each tag to null removes the marker that mapBindings used to locate the view, so
        // code that reads these views' tags later sees null.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[15];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[28];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[29];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[42];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[45];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[47];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[56];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.fenvevia.karaoke.view.GestureControlView) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.settingButton.setTag(null);
        this.consoleFavoriteButton.setTag(null);
        this.floatSettingFirst.setTag(null);
        this.floatSettingSecond.setTag(null);
        this.floatSettingThird.setTag(null);
        this.floatSettingFourth.setTag(null);
        this.floatSettingFifth.setTag(null);
        this.consoleLottieButton.setTag(null);
        this.settingButtonSecond.setTag(null);
        this.settingButtonThird.setTag(null);
        this.consoleLottieButtonSecond.setTag(null);
        this.settingButtonFourth.setTag(null);
        this.consolePlayButton.setTag(null);
        this.bydButton.setTag(null);
        this.consoleLottieButtonThird.setTag(null);
        this.settingButtonFifth.setTag(null);
        this.settingButtonSixth.setTag(null);
        this.constraintLayoutThird.setTag(null);
        this.linearLayoutFirst.setTag(null);
        this.dragView.setTag(null);
        this.constraintLayoutFourth.setTag(null);
        this.floatListLottieView.setTag(null);
        this.lyricView.setTag(null);
        this.karaokeImageFirst.setTag(null);
        this.karaokeImageSecond.setTag(null);
        this.frameLayoutFirst.setTag(null);
        this.imageViewFirst.setTag(null);
        this.favoriteImageView.setTag(null);
        this.imageViewSecond.setTag(null);
        this.floatNextButton.setTag(null);
        this.floatPlayImageView.setTag(null);
        this.linearLayoutSecond.setTag(null);
        this.linearLayoutThird.setTag(null);
        this.lyricViewSecond.setTag(null);
        this.countDownView.setTag(null);
        this.frameLayoutSecond.setTag(null);
        this.imageViewFourth.setTag(null);
        this.constraintLayoutFifth.setTag(null);
        this.intonationViewer.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.floatTextView.setTag(null);
        this.textViewSecond.setTag(null);
        this.videoLayoutSecond.setTag(null);
        // setRootTag records this binding on root so it can be found from the view later.
        // invalidateAll then schedules the first full pass, which applies every binding, including
        // the constant ones gated only on bit 29.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending field bits are replaced by bit 29 alone. Nothing is
     * lost, because every field's mask includes bit 29; id 0's mask, for example, is 0x30000001.
     * The next pass therefore rereads and reapplies everything, including the constants that only
     * bit 29 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
                mDirtyFlags_extended = 0x0L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations or field changes before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Any set bit in either word means executeBindings has not yet used it, whether it is a field
     * bit, the model bit or the invalidation bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_extended != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted, and its value must be an MvViewModel or null. Any other id
     * returns false so the caller knows this layout has no such variable. An object of another
     * type under id 8 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setModel((com.fenvevia.karaoke.mv.MvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then ORs in bit 28. Every model-dependent mask contains that bit, so the
     * next pass rereads all model fields and moves the listener registrations onto the new model's
     * observables. notifyPropertyChanged(8) tells observers of this binding that the variable
     * changed, and requestRebind schedules the pass. With a null model, every read falls back to
     * 0, false or null.
     */
    public void setModel(@Nullable com.fenvevia.karaoke.mv.MvViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the id given to
     * updateRegistration in executeBindings, and that is not always the field the handler's name
     * suggests: id 1 watches model.micOpen, ids 4 and 15 both watch model.isPlaying, id 7 watches
     * model.busy and id 27 watches model.skipPreludeVisible. An id outside 0–27 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast must match the type registered under that id. Ids map one to one onto bits: id
        // n sets 1 << n, from 0x1 for id 0 up to 0x8000000 for id 27.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurrentLyricOffset((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelMPlayingError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMIsControlMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMIsListSongInvalid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelMNowPlayingSongName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelMIsFloatMenuVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelMIsMenuMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelMCurrentSongMaxLimit((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelMIsQueueVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeModelMIsHasVocal((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeModelMIsFloatListVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelMPlayMode((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeModelMFloatLyricText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelMQueueSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeModelMIsHasLyricFile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeModelMSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeModelMIsCurrentSong((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeModelMIsSongSwitching((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeModelMIsPlayerReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeModelMIsLoadingLyric((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeModelIsChinese((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeModelMVideoQuality((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeModelMIsNightMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeModelMilestoneWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
            case 25 :
                return onChangeModelMScoreProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onChangeModelMPlayErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeModelMExtraSongIsFavorite((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Same shape for every handler below. Only fieldId 0, which an Observable sends through
     * notifyChange when its value is set, marks the bit and returns true. Any other property id is
     * ignored and returns false, leaving the binding clean.
     */
    public final boolean onChangeModelCurrentLyricOffset(androidx.databinding.ObservableInt ModelCurrentLyricOffset, int fieldId) {
        if (fieldId == 0) {
            // The lock pairs with the snapshot at the start of executeBindings. A change that
            // arrives during a pass sets a bit that survives into the next pass instead of being
            // erased with the snapshot.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered on model.micOpen under id 1. Its bit, 0x2, decides settingButtonSecond's mic
     * icon.
     */
    public final boolean onChangeModelMPlayingError(androidx.databinding.ObservableBoolean ModelMPlayingError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMTitle(androidx.databinding.ObservableField<java.lang.String> ModelMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsControlMode(androidx.databinding.ObservableBoolean ModelMIsControlMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is registered on model.isPlaying, the same observable as id 15. One change there sets
     * both 0x10 and 0x8000, refreshing the two play views and floatSettingFourth's icon in the
     * same pass.
     */
    public final boolean onChangeModelMIsListSongInvalid(androidx.databinding.ObservableBoolean ModelMIsListSongInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMNowPlayingSongName(androidx.databinding.ObservableField<java.lang.String> ModelMNowPlayingSongName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsFloatMenuVisible(androidx.databinding.ObservableBoolean ModelMIsFloatMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 watches model.busy. executeBindings reads and registers it only on the drag-view and
     * count-down paths, when the play mode makes busy matter.
     */
    public final boolean onChangeModelMIsMenuMode(androidx.databinding.ObservableBoolean ModelMIsMenuMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMCurrentSongMaxLimit(androidx.databinding.ObservableInt ModelMCurrentSongMaxLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsQueueVisible(androidx.databinding.ObservableBoolean ModelMIsQueueVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsHasVocal(androidx.databinding.ObservableInt ModelMIsHasVocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsFloatListVisible(androidx.databinding.ObservableBoolean ModelMIsFloatListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMPlayMode(androidx.databinding.ObservableInt ModelMPlayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMFloatLyricText(androidx.databinding.ObservableField<java.lang.String> ModelMFloatLyricText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMQueueSize(androidx.databinding.ObservableField<java.lang.Integer> ModelMQueueSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is the second registration on model.isPlaying; its bit 0x8000 drives only
     * floatSettingFourth's play or pause icon.
     */
    public final boolean onChangeModelMIsHasLyricFile(androidx.databinding.ObservableBoolean ModelMIsHasLyricFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMSelectedIndex(androidx.databinding.ObservableInt ModelMSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsCurrentSong(androidx.databinding.ObservableBoolean ModelMIsCurrentSong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsSongSwitching(androidx.databinding.ObservableBoolean ModelMIsSongSwitching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsPlayerReady(androidx.databinding.ObservableBoolean ModelMIsPlayerReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsLoadingLyric(androidx.databinding.ObservableBoolean ModelMIsLoadingLyric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelIsChinese(androidx.databinding.ObservableBoolean ModelIsChinese, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMVideoQuality(androidx.databinding.ObservableInt ModelMVideoQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMIsNightMode(androidx.databinding.ObservableBoolean ModelMIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 watches model.windowMode. Its bit 0x1000000 reaches the setting-button margins, the
     * side-menu layout, the intonation layout and the drag-view position.
     */
    public final boolean onChangeModelMilestoneWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ModelMilestoneWindowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMScoreProgress(androidx.databinding.ObservableInt ModelMScoreProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMPlayErrorMessage(androidx.databinding.ObservableField<java.lang.String> ModelMPlayErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMExtraSongIsFavorite(androidx.databinding.ObservableBoolean ModelMExtraSongIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class MvViewModelOnClickViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each pass where bit 28
         * or 29 is set and the model is non-null.
         */
        public com.fenvevia.karaoke.mv.MvViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener and a click can never
         * reach a null value. Otherwise it returns this same instance.
         */
        public MvViewModelOnClickViewAndroidViewViewOnClickListener setValue(com.fenvevia.karaoke.mv.MvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showControls(arg0); 
        }
    }
    public static class OnMvMenuClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public com.fenvevia.karaoke.mv.MvViewModel value;
        /**
         * Same lazy, reusable shape as the listener above, returning null for a null model. Its
         * onClick forwards to the model's onMenuClick, and executeBindings attaches it to
         * dragView.
         */
        public OnMvMenuClickAndroidViewViewOnClickListener setValue(com.fenvevia.karaoke.mv.MvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick(arg0); 
        }
    }

    /**
     * Works in three phases. First it reads only the model fields whose bits are set and derives
     * view values. Next it combines several fields for the drag view and the count-down view. Last
     * it calls each setter whose mask overlaps the snapshot. Values that were not recomputed keep
     * defaults of 0, false or null, so a setter's mask has to match the mask that computed its
     * inputs. If you widen a setter's mask without widening the read, a default value is pushed to
     * the view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExt;
        // Copy and clear both words under the lock. Bits that handlers set after this point wait
        // for the next pass instead of being lost, and this pass works only on the copies, which
        // it extends with branch bits as it goes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExt = mDirtyFlags_extended;
            mDirtyFlags_extended = 0L;
        }
        // The model is read once, so a setModel during the pass cannot mix two models. A null
        // model turns every field read into its default.
        MvViewModel model = mModel;
        int hasVocalIsOne;
        int hasVocalIsTwo;
        int videoQualityIsOne;
        int settingButtonSecondIcon;
        MvViewModelOnClickViewAndroidViewViewOnClickListener modelOnLyricsBoardToolClickListener;
        CallbackHolder<Integer> focusIndex;
        int currentLyricOffsetUnboxed;
        int floatTextVisibility;
        int floatLyricViewVisibility;
        int settingButtonFifthText;
        int frameLayoutFirstVisibility;
        int settingButtonFifthIcon;
        int settingButtonThirdText;
        int settingButtonThirdIcon;
        int playModeUnboxed;
        int currentSongMaxLimit;
        int linearLayoutThirdVisibility;
        int recyclerViewVisibility;
        int settingButtonSecondVisibility;
        int linearLayoutSecondVisibility;
        boolean hasPlayErrorMessage;
        float settingButtonMargin;
        int currentLyricOffset;
        int playModeIsZero;
        int hasVocal;
        int settingButtonFourthText;
        int selectedIndex;
        boolean isLandRight23;
        String playErrorMessage;
        int settingButtonFourthIcon;
        boolean isCurrentSong;
        int floatLyricTextColor;
        int floatSettingFourthIcon;
        int constraintLayoutFifthVisibility;
        OnMvMenuClickAndroidViewViewOnClickListener modelOnMenuClickListener;
        int videoQuality;
        ObservableBoolean isControlModeField;
        boolean isControlMode;
        ObservableInt currentLyricOffsetField;
        int floatSettingFirstIcon;
        String queueSizeText;
        int playMode;
        boolean playModeIsOne;
        ObservableInt playModeField;
        boolean isChinese;
        int queueSize;
        String nowPlayingSongName;
        boolean isListSongInvalid;
        int scoreProgress;
        boolean isFloatMenuVisible;
        int hasVocalZeroVisibility;
        int hasVocalTwoVisibility;
        boolean isNightMode;
        String title;
        String floatLyricText;
        // Bits 0–29 (mask 0x3fffffff) cover every field, the model bit and the invalidation bit.
        // When none of them is set, the else branch only fills defaults, and every mask tested
        // afterwards is also clear, so no view is touched.
        if ((dirtyFlags & 0x3fffffffL) != 0L) {
            // Reads model.lyricOffset (id 0). With a null model or field the offset is 0, and
            // setCountDowView later receives that value.
            if ((dirtyFlags & 0x30000001L) != 0L) {
                if (model != null) {
                    currentLyricOffsetField = model.lyricOffset;
                } else {
                    currentLyricOffsetField = null;
                }
                updateRegistration(0, currentLyricOffsetField);
                if (currentLyricOffsetField != null) {
                    currentLyricOffset = currentLyricOffsetField.get();
                } else {
                    currentLyricOffset = 0;
                }
                // Boxing and then safeUnbox leaves the int unchanged; an offset of -3 stays -3.
                currentLyricOffsetUnboxed = ViewDataBinding.safeUnbox(Integer.valueOf(currentLyricOffset));
            } else {
                currentLyricOffset = 0;
                currentLyricOffsetUnboxed = 0;
                currentLyricOffsetField = null;
            }
            // Reads model.micOpen (id 1). True selects mv_setting_mic_open for
            // settingButtonSecond; false or a null model selects mv_setting_mic_close.
            long playingErrorDirty = dirtyFlags & 0x30000002L;
            if (playingErrorDirty != 0L) {
                ObservableBoolean playingErrorField;
                if (model != null) {
                    playingErrorField = model.micOpen;
                } else {
                    playingErrorField = null;
                }
                updateRegistration(1, playingErrorField);
                boolean playingError;
                if (playingErrorField != null) {
                    playingError = playingErrorField.get();
                } else {
                    playingError = false;
                }
                if (playingErrorDirty != 0L) {
                    dirtyFlagsExt |= playingError ? 34359738368L : 17179869184L;
                }
                if (playingError) {
                    settingButtonSecondIcon = R.drawable.mv_setting_mic_open;
                } else {
                    settingButtonSecondIcon = R.drawable.mv_setting_mic_close;
                }
            } else {
                settingButtonSecondIcon = 0;
            }
            // model.title (id 2) goes to both mboundView11 and mboundView14; a null model or field
            // sets null text on both.
            if ((dirtyFlags & 0x30000004L) != 0L) {
                ObservableField<String> titleField;
                if (model != null) {
                    titleField = model.title;
                } else {
                    titleField = null;
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // model.controlsVisible (id 3) is read when any of bits 3, 6, 7, 10, 12 or 24 is set.
            // The side-menu layout, the lyric and float-text visibilities, and the drag and
            // count-down visibilities all take it, even when only one of the other fields changed.
            if ((dirtyFlags & 0x310014c8L) != 0L) {
                if (model != null) {
                    isControlModeField = model.controlsVisible;
                } else {
                    isControlModeField = null;
                }
                updateRegistration(3, isControlModeField);
                if (isControlModeField != null) {
                    isControlMode = isControlModeField.get();
                } else {
                    isControlMode = false;
                }
                if ((dirtyFlags & 0x30001488L) != 0L) {
                    dirtyFlags |= isControlMode ? 36028797018963968L : 18014398509481984L;
                }
                long controlModeDirty = dirtyFlags & 0x30000008L;
                if (controlModeDirty != 0L) {
                    long extFlags;
                    long extraFlag;
                    if (isControlMode) {
                        extFlags = dirtyFlagsExt | 0x800L;
                        extraFlag = 8388608L;
                    } else {
                        extFlags = dirtyFlagsExt | 0x400L;
                        extraFlag = 4194304L;
                    }
                    dirtyFlagsExt = extFlags | extraFlag;
                }
                // With controlsVisible true, lyricView is VISIBLE (0) and floatTextView is
                // INVISIBLE (4), which keeps its space; false swaps them. Both values are computed
                // only for bit 3 (or 28/29), the same mask their setter uses.
                if (controlModeDirty != 0L) {
                    if (isControlMode) {
                        floatTextVisibility = 4;
                    } else {
                        floatTextVisibility = 0;
                    }
                    if (isControlMode) {
                        floatLyricViewVisibility = 0;
                    } else {
                        floatLyricViewVisibility = 4;
                    }
                } else {
                    floatTextVisibility = 0;
                    floatLyricViewVisibility = 0;
                }
            } else {
                isControlModeField = null;
                isControlMode = false;
                floatTextVisibility = 0;
                floatLyricViewVisibility = 0;
            }
            // model.isPlaying, read under id 4, becomes isListSongInvalid and goes to
            // updateFloatPlayView on both consolePlayButton and floatPlayImageView.
            if ((dirtyFlags & 0x30000010L) != 0L) {
                ObservableBoolean listSongInvalidField;
                if (model != null) {
                    listSongInvalidField = model.isPlaying;
                } else {
                    listSongInvalidField = null;
                }
                updateRegistration(4, listSongInvalidField);
                if (listSongInvalidField != null) {
                    isListSongInvalid = listSongInvalidField.get();
                } else {
                    isListSongInvalid = false;
                }
            } else {
                isListSongInvalid = false;
            }
            // The listeners and focusIndex depend only on which model is bound, so they are
            // refreshed only for bits 28 or 29. With a null model all three stay null, and
            // dragView and mboundView6 then receive a null click listener.
            if ((dirtyFlags & 0x30000000L) != 0L && model != null) {
                focusIndex = model.onValueChanged;
                // read (model)::onLyricsBoardToolClick
                modelOnLyricsBoardToolClickListener = (((mModelOnLyricsBoardToolClickAndroidViewViewOnClickListener == null) ? (mModelOnLyricsBoardToolClickAndroidViewViewOnClickListener = new MvViewModelOnClickViewAndroidViewViewOnClickListener()) : (mModelOnLyricsBoardToolClickAndroidViewViewOnClickListener)).setValue(model));
                // read (model)::onMenuClick
                modelOnMenuClickListener = (((mModelOnMvMenuClickAndroidViewViewOnClickListener == null) ? (mModelOnMvMenuClickAndroidViewViewOnClickListener = new OnMvMenuClickAndroidViewViewOnClickListener()) : (mModelOnMvMenuClickAndroidViewViewOnClickListener)).setValue(model));
            } else {
                modelOnMenuClickListener = null;
                modelOnLyricsBoardToolClickListener = null;
                focusIndex = null;
            }
            // model.subtitle (id 5) and model.isNightMode (id 23) are read together, for either
            // bit, because floatTextView's colour binding needs both values at once.
            long songNameDirty = dirtyFlags & 0x30800020L;
            if (songNameDirty != 0L) {
                ObservableField<String> nowPlayingSongNameField;
                ObservableBoolean isNightModeField;
                if (model != null) {
                    nowPlayingSongNameField = model.subtitle;
                    isNightModeField = model.isNightMode;
                } else {
                    nowPlayingSongNameField = null;
                    isNightModeField = null;
                }
                updateRegistration(5, nowPlayingSongNameField);
                updateRegistration(23, isNightModeField);
                if (nowPlayingSongNameField != null) {
                    nowPlayingSongName = nowPlayingSongNameField.get();
                } else {
                    nowPlayingSongName = null;
                }
                if (isNightModeField != null) {
                    isNightMode = isNightModeField.get();
                } else {
                    isNightMode = false;
                }
                boolean songNameEmpty = TextUtils.isEmpty(nowPlayingSongName);
                if (songNameDirty != 0L) {
                    dirtyFlags |= songNameEmpty ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // An empty or null subtitle colours the float text with secondary_text, and any
                // non-empty subtitle uses float_lyric_text. The colour is applied together with
                // the night-mode flag.
                if (songNameEmpty) {
                    floatLyricTextColor = R.color.secondary_text;
                } else {
                    floatLyricTextColor = R.color.float_lyric_text;
                }
            } else {
                nowPlayingSongName = null;
                isNightMode = false;
                floatLyricTextColor = 0;
            }
            // model.scoreEnabled (id 6) and model.playMode (id 12) are read for bits 3, 6, 12, 21
            // or 24. The side-menu layout, the drag position and the locale-dependent button texts
            // combine these two with controls, window mode or locale.
            if ((dirtyFlags & 0x31201048L) != 0L) {
                ObservableBoolean isFloatMenuVisibleField;
                if (model != null) {
                    isFloatMenuVisibleField = model.scoreEnabled;
                    playModeField = model.playMode;
                } else {
                    isFloatMenuVisibleField = null;
                    playModeField = null;
                }
                updateRegistration(6, isFloatMenuVisibleField);
                updateRegistration(12, playModeField);
                if (isFloatMenuVisibleField != null) {
                    isFloatMenuVisible = isFloatMenuVisibleField.get();
                } else {
                    isFloatMenuVisible = false;
                }
                if ((dirtyFlags & 0x30000040L) != 0L) {
                    long extFlag;
                    if (isFloatMenuVisible) {
                        dirtyFlags |= 0x800000000L;
                        extFlag = 33554432L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                        extFlag = 16777216L;
                    }
                    dirtyFlagsExt |= extFlag;
                }
                long floatMenuTextDirty = dirtyFlags & 0x30200040L;
                if (floatMenuTextDirty != 0L) {
                    dirtyFlagsExt |= isFloatMenuVisible ? 8L : 4L;
                }
                if (playModeField != null) {
                    playMode = playModeField.get();
                } else {
                    playMode = 0;
                }
                // scoreEnabled true shows frameLayoutFirst with the score-open icon; false makes
                // it GONE (8) with the score-close icon. Both values are computed only for bit 6
                // (or 28/29), the same mask their setter uses.
                if ((dirtyFlags & 0x30000040L) != 0L) {
                    if (isFloatMenuVisible) {
                        frameLayoutFirstVisibility = 0;
                    } else {
                        frameLayoutFirstVisibility = 8;
                    }
                    if (isFloatMenuVisible) {
                        settingButtonFifthIcon = R.drawable.mv_setting_score_open;
                    } else {
                        settingButtonFifthIcon = R.drawable.mv_setting_score_close;
                    }
                } else {
                    frameLayoutFirstVisibility = 0;
                    settingButtonFifthIcon = 0;
                }
                // The score text is also recomputed when the locale flag (bit 21) changes, because
                // setTextContent receives the text resource together with isChinese.
                if (floatMenuTextDirty != 0L) {
                    if (isFloatMenuVisible) {
                        settingButtonFifthText = R.string.mv_score_on;
                    } else {
                        settingButtonFifthText = R.string.mv_score_off;
                    }
                } else {
                    settingButtonFifthText = 0;
                }
                // settingButtonThird's text tests playMode against 0: 0 gives mv_mode_mv and any
                // other value gives mv_mode_lyric. It is rebuilt for bit 12 or for a locale
                // change.
                if ((dirtyFlags & 0x30201000L) != 0L) {
                    if (playMode == 0) {
                        playModeIsZero = 1;
                    } else {
                        playModeIsZero = 0;
                    }
                    if ((dirtyFlags & 0x200000000000000L) != 0L) {
                        if (playModeIsZero != 0) {
                            dirtyFlags |= 0x2000000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30201000L) != 0L) {
                        dirtyFlagsExt |= playModeIsZero != 0 ? 128L : 64L;
                    }
                    if (playModeIsZero != 0) {
                        settingButtonThirdText = R.string.mv_mode_mv;
                    } else {
                        settingButtonThirdText = R.string.mv_mode_lyric;
                    }
                } else {
                    playModeIsZero = 0;
                    settingButtonThirdText = 0;
                }
                // The icon tests playMode against 1 instead: 1 gives mv_setting_mode_mv and any
                // other value gives mv_setting_mode_audio. Text and icon therefore follow
                // different tests; playMode 2, for example, gives mv_mode_lyric text with the
                // audio icon.
                long playModeDirty = dirtyFlags & 0x30001000L;
                if (playModeDirty != 0L) {
                    playModeIsOne = playMode == 1;
                    Integer boxedPlayMode = playMode;
                    if (playModeDirty != 0L) {
                        dirtyFlags |= playModeIsOne ? 137438953472L : 68719476736L;
                    }
                    if ((dirtyFlagsExt & 0x2000L) != 0L) {
                        if (playModeIsOne) {
                            dirtyFlagsExt |= 0x80000000L;
                        } else {
                            dirtyFlagsExt |= 0x40000000L;
                        }
                    }
                    if (playModeIsOne) {
                        settingButtonThirdIcon = R.drawable.mv_setting_mode_mv;
                    } else {
                        settingButtonThirdIcon = R.drawable.mv_setting_mode_audio;
                    }
                    // playModeUnboxed always equals playMode here and feeds the count-down
                    // position; playMode itself goes to the size and layout helpers.
                    playModeUnboxed = ViewDataBinding.safeUnbox(boxedPlayMode);
                } else {
                    settingButtonThirdIcon = 0;
                    playModeUnboxed = 0;
                    playModeIsOne = false;
                }
            } else {
                playModeField = null;
                playMode = 0;
                playModeIsOne = false;
                settingButtonFifthText = 0;
                frameLayoutFirstVisibility = 0;
                settingButtonFifthIcon = 0;
                playModeIsZero = 0;
                settingButtonThirdText = 0;
                settingButtonThirdIcon = 0;
                isFloatMenuVisible = false;
                playModeUnboxed = 0;
            }
            // model.songLimit (id 8) becomes the progress bar's maximum; with a null model or
            // field the maximum is 0.
            if ((dirtyFlags & 0x30000100L) != 0L) {
                ObservableInt currentSongMaxLimitField;
                if (model != null) {
                    currentSongMaxLimitField = model.songLimit;
                } else {
                    currentSongMaxLimitField = null;
                }
                updateRegistration(8, currentSongMaxLimitField);
                if (currentSongMaxLimitField != null) {
                    currentSongMaxLimit = currentSongMaxLimitField.get();
                } else {
                    currentSongMaxLimit = 0;
                }
            } else {
                currentSongMaxLimit = 0;
            }
            // model.loading (id 9) true leaves linearLayoutThird VISIBLE (0); false or a null
            // model makes it GONE (8).
            long queueVisibleDirty = dirtyFlags & 0x30000200L;
            if (queueVisibleDirty != 0L) {
                ObservableBoolean isQueueVisibleField;
                if (model != null) {
                    isQueueVisibleField = model.loading;
                } else {
                    isQueueVisibleField = null;
                }
                updateRegistration(9, isQueueVisibleField);
                boolean isQueueVisible;
                if (isQueueVisibleField != null) {
                    isQueueVisible = isQueueVisibleField.get();
                } else {
                    isQueueVisible = false;
                }
                if (queueVisibleDirty != 0L) {
                    dirtyFlagsExt |= isQueueVisible ? 512L : 256L;
                }
                if (!isQueueVisible) {
                    linearLayoutThirdVisibility = 8;
                } else {
                    linearLayoutThirdVisibility = 0;
                }
            } else {
                linearLayoutThirdVisibility = 0;
            }
            // model.currentIndex (id 10) is read whenever any of bits 0, 3, 7, 10 or 12 is set.
            // The drag-view and count-down decisions further down need the index even when only
            // the offset, controls, busy or play mode changed.
            if ((dirtyFlags & 0x30001489L) != 0L) {
                ObservableInt hasVocalField;
                if (model != null) {
                    hasVocalField = model.currentIndex;
                } else {
                    hasVocalField = null;
                }
                updateRegistration(10, hasVocalField);
                if (hasVocalField != null) {
                    hasVocal = hasVocalField.get();
                } else {
                    hasVocal = 0;
                }
                // These visibilities key on the index itself and are computed only for bit 10.
                // Index 0 shows floatListLottieView, mboundView16 and videoLayoutSecond; any other
                // index makes them GONE (8).
                long hasVocalDirty = dirtyFlags & 0x30000400L;
                if (hasVocalDirty != 0L) {
                    int hasVocalIsZero;
                    if (hasVocal == 0) {
                        hasVocalIsZero = 1;
                    } else {
                        hasVocalIsZero = 0;
                    }
                    if (hasVocal == 1) {
                        hasVocalIsOne = 1;
                    } else {
                        hasVocalIsOne = 0;
                    }
                    if (hasVocalDirty != 0L) {
                        dirtyFlags |= hasVocalIsZero != 0 ? 2251799813685248L : 1125899906842624L;
                    }
                    if ((dirtyFlags & 0x30000400L) != 0L) {
                        // Bit 52 is set when the index is not 1. The progress-bar check further
                        // down reads that bit before it treats an index of -1 as hiding the bar.
                        dirtyFlags |= hasVocalIsOne != 0 ? 9007199254740992L : 4503599627370496L;
                    }
                    if (hasVocalIsZero != 0) {
                        hasVocalZeroVisibility = 0;
                    } else {
                        hasVocalZeroVisibility = 8;
                    }
                } else {
                    hasVocalZeroVisibility = 0;
                    hasVocalIsOne = 0;
                }
                // hasVocalIsTwo is computed on every entry to this block, not only for bit 10,
                // because the drag and count-down paths need it. Bit 47 records index 2, so
                // controlsVisible can be reread later if this pass skipped it.
                if (hasVocal == 2) {
                    hasVocalIsTwo = 1;
                } else {
                    hasVocalIsTwo = 0;
                }
                if ((dirtyFlags & 0x30001489L) != 0L) {
                    dirtyFlags |= hasVocalIsTwo != 0 ? 140737488355328L : 70368744177664L;
                }
                long hasVocalTwoDirty = dirtyFlags & 0x30000400L;
                if (hasVocalTwoDirty != 0L) {
                    dirtyFlagsExt |= hasVocalIsTwo != 0 ? 134217728L : 67108864L;
                }
                // Only index 2 leaves mboundView10 and mboundView13 visible; any other index gives
                // GONE (8). With bit 10 clean the value stays 0, but its setter is skipped as
                // well.
                if (hasVocalTwoDirty != 0L && hasVocalIsTwo == 0) {
                    hasVocalTwoVisibility = 8;
                } else {
                    hasVocalTwoVisibility = 0;
                }
            } else {
                hasVocalIsTwo = 0;
                hasVocal = 0;
                hasVocalZeroVisibility = 0;
                hasVocalIsOne = 0;
                hasVocalTwoVisibility = 0;
            }
            // model.originalVocalEnabled (id 11) true gives settingButtonFourth the
            // mv_mode_original text and the origin-open icon; false gives mv_mode_accompany with
            // origin-close. The text is also rebuilt when the locale flag changes.
            long floatListDirty = dirtyFlags & 0x30200800L;
            if (floatListDirty != 0L) {
                ObservableBoolean isFloatListVisibleField;
                if (model != null) {
                    isFloatListVisibleField = model.originalVocalEnabled;
                } else {
                    isFloatListVisibleField = null;
                }
                updateRegistration(11, isFloatListVisibleField);
                boolean isFloatListVisible;
                if (isFloatListVisibleField != null) {
                    isFloatListVisible = isFloatListVisibleField.get();
                } else {
                    isFloatListVisible = false;
                }
                if (floatListDirty != 0L) {
                    dirtyFlags |= isFloatListVisible ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x30000800L) != 0L) {
                    dirtyFlags |= isFloatListVisible ? 8796093022208L : 4398046511104L;
                }
                if (isFloatListVisible) {
                    settingButtonFourthText = R.string.mv_mode_original;
                } else {
                    settingButtonFourthText = R.string.mv_mode_accompany;
                }
                if ((dirtyFlags & 0x30000800L) != 0L) {
                    if (isFloatListVisible) {
                        settingButtonFourthIcon = R.drawable.mv_setting_origin_open;
                    } else {
                        settingButtonFourthIcon = R.drawable.mv_setting_origin_close;
                    }
                } else {
                    settingButtonFourthIcon = 0;
                }
            } else {
                settingButtonFourthIcon = 0;
                settingButtonFourthText = 0;
            }
            // model.headerTitle (id 13) is also read when the locale flag changes, because
            // floatTextView's language-text binding takes the title and isChinese together.
            if ((dirtyFlags & 0x30202000L) != 0L) {
                ObservableField<String> floatLyricTextField;
                if (model != null) {
                    floatLyricTextField = model.headerTitle;
                } else {
                    floatLyricTextField = null;
                }
                updateRegistration(13, floatLyricTextField);
                if (floatLyricTextField != null) {
                    floatLyricText = floatLyricTextField.get();
                } else {
                    floatLyricText = null;
                }
            } else {
                floatLyricText = null;
            }
            // model.songCount (id 14) is an ObservableField<Integer>, so both the field and its
            // value may be null.
            if ((dirtyFlags & 0x30004000L) != 0L) {
                ObservableField<Integer> queueSizeField;
                if (model != null) {
                    queueSizeField = model.songCount;
                } else {
                    queueSizeField = null;
                }
                updateRegistration(14, queueSizeField);
                // safeUnbox turns a null field or null Integer into 0, so queueSizeText is at
                // least "0". A count of 12, for example, becomes "12" for floatSettingSecond,
                // while the int 12 goes to consoleLottieButton and floatListLottieView.
                queueSize = ViewDataBinding.safeUnbox(queueSizeField != null ? queueSizeField.get() : null);
                queueSizeText = String.valueOf(queueSize);
            } else {
                queueSizeText = null;
                queueSize = 0;
            }
            // Reads model.isPlaying again under id 15. True sets floatSettingFourth's icon to
            // mv_play; false or a null model sets mv_pause.
            long lyricFileDirty = dirtyFlags & 0x30008000L;
            if (lyricFileDirty != 0L) {
                ObservableBoolean hasLyricFileField;
                if (model != null) {
                    hasLyricFileField = model.isPlaying;
                } else {
                    hasLyricFileField = null;
                }
                updateRegistration(15, hasLyricFileField);
                boolean hasLyricFile;
                if (hasLyricFileField != null) {
                    hasLyricFile = hasLyricFileField.get();
                } else {
                    hasLyricFile = false;
                }
                if (lyricFileDirty != 0L) {
                    dirtyFlagsExt |= hasLyricFile ? 536870912L : 268435456L;
                }
                if (hasLyricFile) {
                    floatSettingFourthIcon = R.drawable.mv_play;
                } else {
                    floatSettingFourthIcon = R.drawable.mv_pause;
                }
            } else {
                floatSettingFourthIcon = 0;
            }
            // model.selectedIndex (id 16) becomes the progress bar's current progress, applied
            // under its own bit, separate from the maximum.
            if ((dirtyFlags & 0x30010000L) != 0L) {
                ObservableInt selectedIndexField;
                if (model != null) {
                    selectedIndexField = model.selectedIndex;
                } else {
                    selectedIndexField = null;
                }
                updateRegistration(16, selectedIndexField);
                if (selectedIndexField != null) {
                    selectedIndex = selectedIndexField.get();
                } else {
                    selectedIndex = 0;
                }
            } else {
                selectedIndex = 0;
            }
            // model.isCurrentSong (id 17) chooses mv_like or mv_unlike for floatSettingFirst and
            // is also passed to consoleFavoriteButton and favoriteImageView.
            long currentSongDirty = dirtyFlags & 0x30020000L;
            if (currentSongDirty != 0L) {
                ObservableBoolean isCurrentSongField;
                if (model != null) {
                    isCurrentSongField = model.isCurrentSong;
                } else {
                    isCurrentSongField = null;
                }
                updateRegistration(17, isCurrentSongField);
                if (isCurrentSongField != null) {
                    isCurrentSong = isCurrentSongField.get();
                } else {
                    isCurrentSong = false;
                }
                if (currentSongDirty != 0L) {
                    dirtyFlags |= isCurrentSong ? 562949953421312L : 281474976710656L;
                }
                if (isCurrentSong) {
                    floatSettingFirstIcon = R.drawable.mv_like;
                } else {
                    floatSettingFirstIcon = R.drawable.mv_unlike;
                }
            } else {
                isCurrentSong = false;
                floatSettingFirstIcon = 0;
            }
            // model.switching (id 18) true shows recyclerView; false or a null model makes it GONE
            // (8).
            long songSwitchingDirty = dirtyFlags & 0x30040000L;
            if (songSwitchingDirty != 0L) {
                ObservableBoolean isSongSwitchingField;
                if (model != null) {
                    isSongSwitchingField = model.switching;
                } else {
                    isSongSwitchingField = null;
                }
                updateRegistration(18, isSongSwitchingField);
                boolean isSongSwitching;
                if (isSongSwitchingField != null) {
                    isSongSwitching = isSongSwitchingField.get();
                } else {
                    isSongSwitching = false;
                }
                if (songSwitchingDirty != 0L) {
                    dirtyFlags |= isSongSwitching ? 2199023255552L : 1099511627776L;
                }
                if (!isSongSwitching) {
                    recyclerViewVisibility = 8;
                } else {
                    recyclerViewVisibility = 0;
                }
            } else {
                recyclerViewVisibility = 0;
            }
            // model.isPlaybackReady (id 19) true shows constraintLayoutFifth; otherwise it is GONE
            // (8).
            long playerReadyDirty = dirtyFlags & 0x30080000L;
            if (playerReadyDirty != 0L) {
                ObservableBoolean isPlayerReadyField;
                if (model != null) {
                    isPlayerReadyField = model.isPlaybackReady;
                } else {
                    isPlayerReadyField = null;
                }
                updateRegistration(19, isPlayerReadyField);
                boolean isPlayerReady;
                if (isPlayerReadyField != null) {
                    isPlayerReady = isPlayerReadyField.get();
                } else {
                    isPlayerReady = false;
                }
                if (playerReadyDirty != 0L) {
                    if (isPlayerReady) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if (!isPlayerReady) {
                    constraintLayoutFifthVisibility = 8;
                } else {
                    constraintLayoutFifthVisibility = 0;
                }
            } else {
                constraintLayoutFifthVisibility = 0;
            }
            // model.isLoadingLyric (id 20) true shows settingButtonSecond; otherwise it is GONE.
            // The button's mic icon is driven separately by micOpen.
            long loadingLyricDirty = dirtyFlags & 0x30100000L;
            if (loadingLyricDirty != 0L) {
                ObservableBoolean isLoadingLyricField;
                if (model != null) {
                    isLoadingLyricField = model.isLoadingLyric;
                } else {
                    isLoadingLyricField = null;
                }
                updateRegistration(20, isLoadingLyricField);
                boolean isLoadingLyric;
                if (isLoadingLyricField != null) {
                    isLoadingLyric = isLoadingLyricField.get();
                } else {
                    isLoadingLyric = false;
                }
                if (loadingLyricDirty != 0L) {
                    dirtyFlagsExt |= isLoadingLyric ? 524288L : 262144L;
                }
                if (!isLoadingLyric) {
                    settingButtonSecondVisibility = 8;
                } else {
                    settingButtonSecondVisibility = 0;
                }
            } else {
                settingButtonSecondVisibility = 0;
            }
            // model.isChineseLocale (id 21) is read for bits 6, 11, 12, 13 or 21. Every text
            // binding that combines the locale with one of those fields needs a real value, not
            // the default false.
            if ((dirtyFlags & 0x30203840L) != 0L) {
                ObservableBoolean isChineseField;
                if (model != null) {
                    isChineseField = model.isChineseLocale;
                } else {
                    isChineseField = null;
                }
                updateRegistration(21, isChineseField);
                if (isChineseField != null) {
                    isChinese = isChineseField.get();
                } else {
                    isChinese = false;
                }
            } else {
                isChinese = false;
            }
            // model.videoQuality (id 22). Bit 58 is set when the quality is not 1, which lets the
            // 720 or 1080 icon choice run later in the pass.
            long videoQualityDirty = dirtyFlags & 0x30400000L;
            if (videoQualityDirty != 0L) {
                ObservableInt videoQualityField;
                if (model != null) {
                    videoQualityField = model.videoQuality;
                } else {
                    videoQualityField = null;
                }
                updateRegistration(22, videoQualityField);
                if (videoQualityField != null) {
                    videoQuality = videoQualityField.get();
                } else {
                    videoQuality = 0;
                }
                if (videoQuality == 1) {
                    videoQualityIsOne = 1;
                } else {
                    videoQualityIsOne = 0;
                }
                if (videoQualityDirty != 0L) {
                    dirtyFlags |= videoQualityIsOne != 0 ? 576460752303423488L : 288230376151711744L;
                }
            } else {
                videoQuality = 0;
                videoQualityIsOne = 0;
            }
            // model.windowMode (id 24) is read for bits 3, 6, 12 or 24, because the side-menu
            // layout combines it with controls, score and play mode.
            if ((dirtyFlags & 0x31001048L) != 0L) {
                ObservableField<MediaWindowMode> windowModeField;
                if (model != null) {
                    windowModeField = model.windowMode;
                } else {
                    windowModeField = null;
                }
                updateRegistration(24, windowModeField);
                // A null field or null value compares unequal to LAND_RIGHT_23, so only that exact
                // enum constant counts and every other mode is handled alike.
                if ((windowModeField != null ? (MediaWindowMode) windowModeField.get() : null) == MediaWindowMode.LAND_RIGHT_23) {
                    isLandRight23 = true;
                } else {
                    isLandRight23 = false;
                }
                long windowModeDirty = dirtyFlags & 0x31000000L;
                if (windowModeDirty != 0L) {
                    long extFlags;
                    long extraFlag;
                    if (isLandRight23) {
                        extFlags = dirtyFlagsExt | 0x8000L;
                        extraFlag = 2097152L;
                    } else {
                        extFlags = dirtyFlagsExt | 0x4000L;
                        extraFlag = 1048576L;
                    }
                    dirtyFlagsExt = extFlags | extraFlag;
                }
                // LAND_RIGHT_23 gives a 32 margin and any other mode gives 24; settingButtonThird
                // ignores this value and always gets 0.
                if (windowModeDirty != 0L) {
                    if (isLandRight23) {
                        settingButtonMargin = 32.0F;
                    } else {
                        settingButtonMargin = 24.0F;
                    }
                } else {
                    settingButtonMargin = 0.0F;
                }
            } else {
                isLandRight23 = false;
                settingButtonMargin = 0.0F;
            }
            // model.progress (id 25) goes both to dragView's position and to lyricViewSecond's
            // show type.
            if ((dirtyFlags & 0x32000000L) != 0L) {
                ObservableInt scoreProgressField;
                if (model != null) {
                    scoreProgressField = model.progress;
                } else {
                    scoreProgressField = null;
                }
                updateRegistration(25, scoreProgressField);
                if (scoreProgressField != null) {
                    scoreProgress = scoreProgressField.get();
                } else {
                    scoreProgress = 0;
                }
            } else {
                scoreProgress = 0;
            }
            // A null or empty message hides imageViewFourth. The same string is also passed to
            // setImageUrl.
            if ((dirtyFlags & 0x34000000L) != 0L) {
                ObservableField<String> playErrorMessageField;
                if (model != null) {
                    playErrorMessageField = model.errorMessage2;
                } else {
                    playErrorMessageField = null;
                }
                updateRegistration(26, playErrorMessageField);
                if (playErrorMessageField != null) {
                    playErrorMessage = playErrorMessageField.get();
                } else {
                    playErrorMessage = null;
                }
                hasPlayErrorMessage = !TextUtils.isEmpty(playErrorMessage);
            } else {
                playErrorMessage = null;
                hasPlayErrorMessage = false;
            }
            // model.skipPreludeVisible (id 27) true shows linearLayoutSecond; false or a null
            // model makes it GONE (8).
            long extraFavoriteDirty = dirtyFlags & 0x38000000L;
            if (extraFavoriteDirty != 0L) {
                ObservableBoolean extraSongIsFavoriteField;
                if (model != null) {
                    extraSongIsFavoriteField = model.skipPreludeVisible;
                } else {
                    extraSongIsFavoriteField = null;
                }
                updateRegistration(27, extraSongIsFavoriteField);
                boolean extraSongIsFavorite;
                if (extraSongIsFavoriteField != null) {
                    extraSongIsFavorite = extraSongIsFavoriteField.get();
                } else {
                    extraSongIsFavorite = false;
                }
                if (extraFavoriteDirty != 0L) {
                    dirtyFlagsExt |= extraSongIsFavorite ? 131072L : 65536L;
                }
                linearLayoutSecondVisibility = extraSongIsFavorite ? 0 : 8;
            } else {
                linearLayoutSecondVisibility = 0;
            }
        } else {
            // Defaults for a pass with none of bits 0–29 set. They only satisfy definite
            // assignment, since every setter below is then skipped.
            modelOnLyricsBoardToolClickListener = null;
            modelOnMenuClickListener = null;
            focusIndex = null;
            queueSizeText = null;
            floatLyricText = null;
            currentLyricOffsetField = null;
            isControlModeField = null;
            playErrorMessage = null;
            playModeField = null;
            nowPlayingSongName = null;
            title = null;
            isCurrentSong = false;
            isLandRight23 = false;
            isChinese = false;
            floatSettingFirstIcon = 0;
            hasVocal = 0;
            videoQuality = 0;
            settingButtonMargin = 0.0F;
            queueSize = 0;
            recyclerViewVisibility = 0;
            selectedIndex = 0;
            currentSongMaxLimit = 0;
            constraintLayoutFifthVisibility = 0;
            currentLyricOffset = 0;
            hasVocalZeroVisibility = 0;
            isControlMode = false;
            hasPlayErrorMessage = false;
            linearLayoutThirdVisibility = 0;
            linearLayoutSecondVisibility = 0;
            isNightMode = false;
            scoreProgress = 0;
            playMode = 0;
            playModeIsOne = false;
            hasVocalIsOne = 0;
            playModeIsZero = 0;
            isListSongInvalid = false;
            hasVocalIsTwo = 0;
            settingButtonFourthText = 0;
            settingButtonFourthIcon = 0;
            floatSettingFourthIcon = 0;
            floatLyricTextColor = 0;
            videoQualityIsOne = 0;
            currentLyricOffsetUnboxed = 0;
            settingButtonSecondVisibility = 0;
            settingButtonSecondIcon = 0;
            settingButtonThirdIcon = 0;
            floatTextVisibility = 0;
            floatLyricViewVisibility = 0;
            settingButtonFifthText = 0;
            frameLayoutFirstVisibility = 0;
            settingButtonFifthIcon = 0;
            settingButtonThirdText = 0;
            isFloatMenuVisible = false;
            playModeUnboxed = 0;
            hasVocalTwoVisibility = 0;
        }
        // Runs only when the quality is not 1 (bit 58): 2 picks mv_setting_720 and anything else
        // picks mv_setting_1080. For quality 1 the icon stays 0 and goes unused, because
        // settingButtonIcon below picks mv_setting_480 first.
        long videoQualityTwoDirty = dirtyFlags & 0x400000000000000L;
        int videoQualityIcon;
        if (videoQualityTwoDirty != 0L) {
            int videoQualityIsTwo;
            if (videoQuality == 2) {
                videoQualityIsTwo = 1;
            } else {
                videoQualityIsTwo = 0;
            }
            if (videoQualityTwoDirty != 0L) {
                dirtyFlagsExt |= videoQualityIsTwo != 0 ? 8589934592L : 4294967296L;
            }
            if (videoQualityIsTwo != 0) {
                videoQualityIcon = R.drawable.mv_setting_720;
            } else {
                videoQualityIcon = R.drawable.mv_setting_1080;
            }
        } else {
            videoQualityIcon = 0;
        }
        // Rereads controlsVisible when this pass found index 2 (bit 47). The earlier controls
        // block may have been skipped, for example when only the lyric offset (bit 0) changed,
        // which would leave isControlMode at false. With a null model the field obtained earlier
        // in the pass is kept.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (model != null) {
                isControlModeField = model.controlsVisible;
            }
            updateRegistration(3, isControlModeField);
            if (isControlModeField != null) {
                isControlMode = isControlModeField.get();
            }
            if ((dirtyFlags & 0x30001488L) != 0L) {
                dirtyFlags |= isControlMode ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x30000008L) != 0L) {
                long extFlags;
                long extraFlag;
                if (isControlMode) {
                    extFlags = dirtyFlagsExt | 0x800L;
                    extraFlag = 8388608L;
                } else {
                    extFlags = dirtyFlagsExt | 0x400L;
                    extraFlag = 4194304L;
                }
                dirtyFlagsExt = extFlags | extraFlag;
            }
        }
        int hideProgressBar;
        // Hides the bar for an index of -1, but only once bit 52 confirms the index is not 1. This
        // has to run before the progress-bar block below, which adds the index-1 case to the same
        // flag.
        if ((dirtyFlags & 0x10000000000000L) != 0L && hasVocal == -1) {
            hideProgressBar = 1;
        } else {
            hideProgressBar = 0;
        }
        // True only for index 2 with controls visible. It must be taken before hasVocalIsTwo is
        // narrowed below, and its bit 45 lets the lyric-offset reread run only in that case.
        long controlVocalDirty = dirtyFlags & 0x30001489L;
        boolean controlModeWithVocalTwo;
        if (controlVocalDirty != 0L) {
            if (hasVocalIsTwo != 0) {
                controlModeWithVocalTwo = isControlMode;
            } else {
                controlModeWithVocalTwo = false;
            }
            if (controlVocalDirty != 0L) {
                dirtyFlags |= controlModeWithVocalTwo ? 35184372088832L : 17592186044416L;
            }
        } else {
            controlModeWithVocalTwo = false;
        }
        // An index of 1 also hides the bar. Index -1 or 1 therefore gives GONE (8), while 0 or 2
        // gives VISIBLE (0).
        long progressBarDirty = dirtyFlags & 0x30000400L;
        int progressBarVisibility;
        if (progressBarDirty != 0L) {
            if (hasVocalIsOne != 0) {
                hideProgressBar = 1;
            }
            if (progressBarDirty != 0L) {
                dirtyFlags |= hideProgressBar != 0 ? 8589934592L : 4294967296L;
            }
            if (hideProgressBar != 0) {
                progressBarVisibility = 8;
            } else {
                progressBarVisibility = 0;
            }
        } else {
            progressBarVisibility = 0;
        }
        // Quality 1 gives mv_setting_480, 2 gives mv_setting_720 and any other value gives
        // mv_setting_1080. With bit 22 clean the icon is 0 and its setter is skipped.
        int settingButtonIcon = (dirtyFlags & 0x30400000L) != 0L ? videoQualityIsOne != 0 ? R.drawable.mv_setting_480 : videoQualityIcon : 0;
        // From here on, hasVocalIsTwo means index 2 with controls visible. Bit 57 records that, so
        // the play-mode and busy checks for the drag view run only in that case.
        long controlVocalTwoDirty = dirtyFlags & 0x30001488L;
        if (controlVocalTwoDirty != 0L) {
            if (!isControlMode) {
                hasVocalIsTwo = 0;
            }
            if (controlVocalTwoDirty != 0L) {
                if (hasVocalIsTwo != 0) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
        } else {
            hasVocalIsTwo = 0;
        }
        int hasLyricOffset;
        // model.lyricOffset is reread only in the index-2-with-controls case, and any non-zero
        // value counts, so -3 and 5 both give 1. When the field is null, the offset read earlier
        // in the pass is used.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (model != null) {
                currentLyricOffsetField = model.lyricOffset;
            }
            updateRegistration(0, currentLyricOffsetField);
            if ((currentLyricOffsetField != null ? currentLyricOffsetField.get() : currentLyricOffset) != 0) {
                hasLyricOffset = 1;
            } else {
                hasLyricOffset = 0;
            }
        } else {
            hasLyricOffset = 0;
        }
        // Forces the flag to 0 unless the index is 2 with controls visible. Extended bit 0x2000
        // then makes the play-mode check below test for playMode 1 on behalf of the count-down.
        long countDownDirty = dirtyFlags & 0x30001489L;
        if (countDownDirty != 0L) {
            if (!controlModeWithVocalTwo) {
                hasLyricOffset = 0;
            }
            if (countDownDirty != 0L) {
                if (hasLyricOffset != 0) {
                    dirtyFlagsExt |= 0x2000L;
                } else {
                    dirtyFlagsExt |= 0x1000L;
                }
            }
        } else {
            hasLyricOffset = 0;
        }
        // Rereads model.playMode when the drag or count-down decision needs it. The main play-mode
        // block only ran for bits 3, 6, 12, 21 or 24, so playMode may still hold the default 0
        // here. If the field is null, the earlier value is kept.
        long playModeZeroDirty = dirtyFlags & 0x200000000000000L;
        if (playModeZeroDirty != 0L || (dirtyFlagsExt & 0x2000L) != 0L) {
            if (model != null) {
                playModeField = model.playMode;
            }
            updateRegistration(12, playModeField);
            playMode = playModeField != null ? playModeField.get() : playMode;
            // For the drag view, playMode 0 sets bit 61, which allows model.busy to be read below.
            if (playModeZeroDirty != 0L) {
                if (playMode == 0) {
                    playModeIsZero = 1;
                } else {
                    playModeIsZero = 0;
                }
                if (playModeZeroDirty != 0L) {
                    if (playModeIsZero != 0) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x30201000L) != 0L) {
                    dirtyFlagsExt |= playModeIsZero != 0 ? 128L : 64L;
                }
            }
            // For the count-down, a playMode other than 1 sets extended bit 30 so busy is read.
            // playMode 1 shows the count-down without looking at busy.
            long lyricOffsetShownDirty = dirtyFlagsExt & 0x2000L;
            if (lyricOffsetShownDirty != 0L) {
                playModeIsOne = playMode == 1;
                if ((dirtyFlags & 0x30001000L) != 0L) {
                    dirtyFlags |= playModeIsOne ? 137438953472L : 68719476736L;
                }
                if (lyricOffsetShownDirty != 0L) {
                    if (playModeIsOne) {
                        dirtyFlagsExt |= 0x80000000L;
                    } else {
                        dirtyFlagsExt |= 0x40000000L;
                    }
                }
            }
        }
        boolean isMenuMode;
        boolean countDownShown;
        // model.busy (id 7) is read and registered only when one of those two bits is set;
        // otherwise isMenuMode and countDownShown stay false.
        if ((dirtyFlags & 0x2000000000000000L) == 0L && (dirtyFlagsExt & 0x40000000L) == 0L) {
            isMenuMode = false;
            countDownShown = false;
        } else {
            ObservableBoolean isMenuModeField;
            if (model != null) {
                isMenuModeField = model.busy;
            } else {
                isMenuModeField = null;
            }
            updateRegistration(7, isMenuModeField);
            if (isMenuModeField != null) {
                isMenuMode = isMenuModeField.get();
            } else {
                isMenuMode = false;
            }
            // Where busy was read for the count-down, the count-down is wanted only while busy is
            // false.
            countDownShown = (dirtyFlagsExt & 0x40000000L) != 0L ? !isMenuMode : false;
        }
        // The drag view is wanted unless playMode is 0 and busy is true. playMode 1, for example,
        // gives true whatever busy is; without bit 57 it is false.
        boolean dragViewShown = (dirtyFlags & 0x200000000000000L) != 0L ? !(playModeIsZero == 0 ? false : isMenuMode) : false;
        // Final count-down rule: the offset must qualify, and then playMode 1 or a false busy is
        // enough. Without extended bit 0x2000 the count-down is not wanted.
        if ((dirtyFlagsExt & 0x2000L) != 0L) {
            if (playModeIsOne) {
                countDownShown = true;
            }
        } else {
            countDownShown = false;
        }
        // Visible only for index 2 with controls visible and dragViewShown. Worked cases: index 2,
        // controls on, playMode 0, busy false gives 0; the same with busy true gives 8; index 1
        // gives 8 whatever the rest.
        long dragViewVisibilityDirty = dirtyFlags & 0x30001488L;
        int dragViewVisibility;
        if (dragViewVisibilityDirty != 0L && (hasVocalIsTwo == 0 ? true : !dragViewShown)) {
            dragViewVisibility = 8;
        } else {
            dragViewVisibility = 0;
        }
        // Worked cases: index 2, controls on, offset 4, playMode 1 gives 0 even while busy;
        // playMode 0 with busy true gives 8; an offset of 0 gives 8 whenever this mask is dirty.
        long countDownVisibilityDirty = dirtyFlags & 0x30001489L;
        int countDownVisibility;
        if (countDownVisibilityDirty != 0L && (hasLyricOffset == 0 ? true : !countDownShown)) {
            countDownVisibility = 8;
        } else {
            countDownVisibility = 0;
        }
        // Apply phase. Each setter below tests the same mask that produced its inputs, so a view
        // is touched only when one of its source fields, the model or an invalidation changed.
        if ((dirtyFlags & 0x30400000L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton, settingButtonIcon);
        }
        // The numbers passed to bindClickCommand are per-view focus positions that are shared
        // through focusIndex. Some positions repeat, for example 2, 11 and 12.
        if ((dirtyFlags & 0x30000000L) != 0L) {
            ViewBindingAdapters.bindClickCommand(this.settingButton, focusIndex, false, 9, false);
            ViewBindingAdapters.bindClickCommand(this.consoleFavoriteButton, focusIndex, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingFirst, focusIndex, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingSecond, focusIndex, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingThird, focusIndex, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingFourth, focusIndex, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingFifth, focusIndex, false, 19, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButton, focusIndex, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.settingButtonSecond, focusIndex, false, 7, false);
            ViewBindingAdapters.bindClickCommand(this.settingButtonThird, focusIndex, false, 10, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButtonSecond, focusIndex, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.settingButtonFourth, focusIndex, false, 5, false);
            ViewBindingAdapters.bindClickCommand(this.consolePlayButton, focusIndex, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.bydButton, focusIndex, false, 17, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButtonThird, focusIndex, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.settingButtonFifth, focusIndex, false, 6, false);
            ViewBindingAdapters.bindClickCommand(this.settingButtonSixth, focusIndex, false, 8, false);
            ViewBindingAdapters.bindClickCommand(this.linearLayoutFirst, focusIndex, false, 13, false);
            // dragView gets a plain click listener that calls the model's onMenuClick, unlike the
            // surrounding views, which go through bindClickCommand with focusIndex.
            this.dragView.setOnClickListener(modelOnMenuClickListener);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageFirst, focusIndex, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageSecond, focusIndex, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.imageViewFirst, focusIndex, false, 23, false);
            ViewBindingAdapters.bindClickCommand(this.favoriteImageView, focusIndex, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.imageViewSecond, focusIndex, false, 16, false);
            ViewBindingAdapters.bindClickCommand(this.floatNextButton, focusIndex, false, 20, false);
            ViewBindingAdapters.bindClickCommand(this.floatPlayImageView, focusIndex, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.linearLayoutSecond, focusIndex, false, 22, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView10, focusIndex, false, 11, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView12, focusIndex, false, 21, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView16, focusIndex, false, 14, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView4, focusIndex, false, 24, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView5, focusIndex, false, 11, false);
            // mboundView6 gets the listener that calls the model's showControls; with a null model
            // it receives null.
            this.mboundView6.setOnClickListener(modelOnLyricsBoardToolClickListener);
        }
        // Setting-button labels and the two tip texts are reapplied when the locale flag changes.
        // Their text resources are fixed, so only isChinese varies.
        if ((dirtyFlags & 0x30200000L) != 0L) {
            MvSettingButton.setTextContent(this.settingButton, R.string.mv_button_setting, isChinese);
            MvSettingButton.setTextContent(this.settingButtonSecond, R.string.mv_button_quality, isChinese);
            MvSettingButton.setTextContent(this.settingButtonSixth, R.string.mv_button_more, isChinese);
            TextBindingAdapters.setLanguageText(this.mboundView1, isChinese, R.string.mv_console_tip, null, 0, null);
            TextBindingAdapters.setLanguageText(this.textViewSecond, isChinese, R.string.mv_lyric_tip, null, 0, null);
        }
        // All setting buttons except settingButtonThird get 32 in LAND_RIGHT_23 and 24 otherwise
        // as the second margin; settingButtonThird always gets 0. floatListLottieView receives the
        // same window-mode flag.
        if ((dirtyFlags & 0x31000000L) != 0L) {
            MvSettingButton.setMargin(this.settingButton, 0.0F, settingButtonMargin);
            MvSettingButton.setMargin(this.settingButtonSecond, 0.0F, settingButtonMargin);
            MvSettingButton.setMargin(this.settingButtonThird, 0.0F, 0.0F);
            MvSettingButton.setMargin(this.settingButtonFourth, 0.0F, settingButtonMargin);
            MvSettingButton.setMargin(this.settingButtonFifth, 0.0F, settingButtonMargin);
            MvSettingButton.setMargin(this.settingButtonSixth, 0.0F, settingButtonMargin);
            MvFloatListLottieView.setMvFloat23LandRight(this.floatListLottieView, isLandRight23);
        }
        // The favourite state goes to three views together: the console favourite button,
        // floatSettingFirst's like or unlike icon, and favoriteImageView.
        if ((dirtyFlags & 0x30020000L) != 0L) {
            MvConsoleFavoriteButton.updateFloatPlayView(this.consoleFavoriteButton, isCurrentSong);
            MvFloatSettingButton.setIconStyle(this.floatSettingFirst, floatSettingFirstIcon);
            MvFavoriteImageView.updateFavoriteView(this.favoriteImageView, isCurrentSong);
        }
        // Bit 29 alone gates these constant icons, backgrounds, show type and selected states.
        // They are applied on invalidateAll but not on setModel, since none of them depends on the
        // model.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            MvFloatSettingButton.setIconStyle(this.floatSettingSecond, R.drawable.mv_list);
            MvFloatSettingButton.setIconStyle(this.floatSettingThird, R.drawable.mv_next);
            MvFloatSettingButton.setIconStyle(this.floatSettingFifth, R.drawable.mv_float_lyric_setting_switch);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButton, R.raw.ic_media_list_dark);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButtonSecond, R.raw.ic_media_next_dark);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButtonThird, R.raw.ic_media_replay_dark);
            MvSettingButton.setIconStyle(this.settingButtonSixth, R.drawable.mv_setting_voice);
            ViewBindingAdapters.setBackgroundRes(this.constraintLayoutThird, com.lordaren.ktv.buildaar.R.color.black);
            // lyricView gets the fixed show type 0 here, while lyricViewSecond's show type follows
            // model.progress further down.
            MvLyricView.setLyricViewShowType(this.lyricView, ViewDataBinding.safeUnbox(Integer.valueOf(0)));
            ViewBindingAdapters.setViewSelected(this.mboundView11, true);
            ViewBindingAdapters.setViewSelected(this.mboundView14, true);
            ViewBindingAdapters.setBackgroundRes(this.mboundView3, com.lordaren.ktv.buildaar.R.color.black);
            ViewBindingAdapters.setBackgroundRes(this.frameLayoutSecond, com.lordaren.ktv.buildaar.R.color.black);
        }
        // The song count goes to the float button as text and to the two lottie views as an int.
        if ((dirtyFlags & 0x30004000L) != 0L) {
            MvFloatSettingButton.setTextContent(this.floatSettingSecond, queueSizeText);
            MvConsoleLottieButton.setTextContent(this.consoleLottieButton, queueSize);
            MvFloatListLottieView.setMvFloatListSize(this.floatListLottieView, queueSize);
        }
        if ((dirtyFlags & 0x30008000L) != 0L) {
            MvFloatSettingButton.setIconStyle(this.floatSettingFourth, floatSettingFourthIcon);
        }
        // settingButtonSecond's visibility follows isLoadingLyric (bit 20), while its icon below
        // follows micOpen (bit 1), so each is reapplied only for its own source.
        if ((dirtyFlags & 0x30100000L) != 0L) {
            this.settingButtonSecond.setVisibility(settingButtonSecondVisibility);
        }
        if ((dirtyFlags & 0x30000002L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButtonSecond, settingButtonSecondIcon);
        }
        // A playMode change resizes mboundView0 and mboundView8, moves the count-down, sets
        // settingButtonThird's icon, and shows mboundView3 with animation only for playMode 1.
        if ((dirtyFlags & 0x30001000L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButtonThird, settingButtonThirdIcon);
            ViewSizer.layoutByPlayMode(this.mboundView0, playMode);
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView3, playModeIsOne, false, 0, 0);
            ViewSizer.resizeByPlayMode(this.mboundView8, playMode);
            MvCountDownView.setCountDowViewPosition(this.countDownView, playModeUnboxed);
        }
        // The text is reapplied for a play-mode or locale change, since setTextContent takes both.
        if ((dirtyFlags & 0x30201000L) != 0L) {
            MvSettingButton.setTextContent(this.settingButtonThird, settingButtonThirdText, isChinese);
        }
        if ((dirtyFlags & 0x30000800L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButtonFourth, settingButtonFourthIcon);
        }
        if ((dirtyFlags & 0x30200800L) != 0L) {
            MvSettingButton.setTextContent(this.settingButtonFourth, settingButtonFourthText, isChinese);
        }
        // The subtitle string goes to both play views' songMidFloatPlayView.
        if ((dirtyFlags & 0x30000020L) != 0L) {
            MvConsolePlayButton.songMidFloatPlayView(this.consolePlayButton, nowPlayingSongName);
            MvFloatPlayImageView.songMidFloatPlayView(this.floatPlayImageView, nowPlayingSongName);
        }
        // model.isPlaying (id 4) goes to both play views' updateFloatPlayView.
        if ((dirtyFlags & 0x30000010L) != 0L) {
            MvConsolePlayButton.updateFloatPlayView(this.consolePlayButton, isListSongInvalid);
            MvFloatPlayImageView.updateFloatPlayView(this.floatPlayImageView, isListSongInvalid);
        }
        // The scoreEnabled icon and frameLayoutFirst's visibility share bit 6; the score text
        // follows separately, because it also depends on the locale.
        if ((dirtyFlags & 0x30000040L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButtonFifth, settingButtonFifthIcon);
            this.frameLayoutFirst.setVisibility(frameLayoutFirstVisibility);
        }
        if ((dirtyFlags & 0x30200040L) != 0L) {
            MvSettingButton.setTextContent(this.settingButtonFifth, settingButtonFifthText, isChinese);
        }
        // Uses the mask captured before the drag-view decision, so the visibility is set exactly
        // when its inputs were recomputed.
        if (dragViewVisibilityDirty != 0L) {
            this.dragView.setVisibility(dragViewVisibility);
        }
        // model.progress moves dragView and sets lyricViewSecond's show type in the same step.
        if ((dirtyFlags & 0x32000000L) != 0L) {
            MvDragView.updateDragPosition(this.dragView, scoreProgress);
            MvLyricView.setLyricViewShowType(this.lyricViewSecond, scoreProgress);
        }
        // The second updateDragPosition form takes scoreEnabled and the window-mode flag. When
        // both masks match in one pass, it runs after the progress form.
        if ((dirtyFlags & 0x31000040L) != 0L) {
            MvDragView.updateDragPosition(this.dragView, isFloatMenuVisible, isLandRight23);
        }
        // All visibilities keyed on model.currentIndex are applied together: index 0 views, index
        // 2 views and the progress bar, which is hidden for -1 or 1.
        if ((dirtyFlags & 0x30000400L) != 0L) {
            this.floatListLottieView.setVisibility(hasVocalZeroVisibility);
            this.mboundView10.setVisibility(hasVocalTwoVisibility);
            this.mboundView13.setVisibility(hasVocalTwoVisibility);
            this.mboundView16.setVisibility(hasVocalZeroVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.videoLayoutSecond.setVisibility(hasVocalZeroVisibility);
        }
        // lyricView and floatTextView swap visibility with controlsVisible.
        if ((dirtyFlags & 0x30000008L) != 0L) {
            this.lyricView.setVisibility(floatLyricViewVisibility);
            this.floatTextView.setVisibility(floatTextVisibility);
        }
        // Night mode switches the two arrow images, mboundView16's float background and
        // textViewSecond's count colour.
        if ((dirtyFlags & 0x30800000L) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageFirst, R.drawable.icon_public_leftarrow_svg, isNightMode);
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageSecond, R.drawable.icon_public_leftarrow_svg, isNightMode);
            CardBindingAdapter.setNightBackground(this.mboundView16, R.drawable.bg_player_float, isNightMode);
            TextBindingAdapters.setNightTextColor(this.textViewSecond, isNightMode, R.color.mv_list_count_text, 0, 0, false);
        }
        // Both this visibility and the side-menu layout below write to linearLayoutSecond;
        // visibility is applied first when both are dirty.
        if ((dirtyFlags & 0x38000000L) != 0L) {
            this.linearLayoutSecond.setVisibility(linearLayoutSecondVisibility);
        }
        // The side-menu layout takes play mode, scoreEnabled, controls and the window-mode flag,
        // so any of those four bits reruns it.
        if ((dirtyFlags & 0x31001048L) != 0L) {
            ViewSizer.layoutSideMenu(this.linearLayoutSecond, playMode, isFloatMenuVisible, isControlMode, isLandRight23);
        }
        if ((dirtyFlags & 0x30000200L) != 0L) {
            this.linearLayoutThird.setVisibility(linearLayoutThirdVisibility);
        }
        if ((dirtyFlags & 0x30000004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, title);
            TextViewBindingAdapter.setText(this.mboundView14, title);
        }
        // The count-down's visibility is applied before its offset value when both are dirty in
        // one pass.
        if (countDownVisibilityDirty != 0L) {
            this.countDownView.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x30000001L) != 0L) {
            MvCountDownView.setCountDowView(this.countDownView, currentLyricOffsetUnboxed);
        }
        if ((dirtyFlags & 0x34000000L) != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(this.imageViewFourth, hasPlayErrorMessage, false, 0, 0);
            ViewBindingAdapters.setImageUrl(this.imageViewFourth, playErrorMessage, 0);
        }
        // constraintLayoutFifth follows isPlaybackReady.
        if ((dirtyFlags & 0x30080000L) != 0L) {
            this.constraintLayoutFifth.setVisibility(constraintLayoutFifthVisibility);
        }
        // The intonation viewer is laid out from play mode and the window-mode flag.
        if ((dirtyFlags & 0x31001000L) != 0L) {
            ViewSizer.layoutIntonation(this.intonationViewer, playMode, isLandRight23);
        }
        // Maximum and progress use separate bits (songLimit and selectedIndex), so each updates
        // without touching the other.
        if ((dirtyFlags & 0x30000100L) != 0L) {
            this.progressBar.setMax(currentSongMaxLimit);
        }
        if ((dirtyFlags & 0x30010000L) != 0L) {
            this.progressBar.setProgress(selectedIndex);
        }
        // recyclerView is shown only while model.switching is true.
        if ((dirtyFlags & 0x30040000L) != 0L) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // floatTextView receives headerTitle here, and again through setLanguageText below, which
        // runs last and also reruns on a locale change.
        if ((dirtyFlags & 0x30002000L) != 0L) {
            MvFloatTextView.floatLyricText(this.floatTextView, floatLyricText);
        }
        // The colour resource chosen from the subtitle's emptiness is applied together with the
        // night-mode flag, so either bit reruns it.
        if ((dirtyFlags & 0x30800020L) != 0L) {
            TextBindingAdapters.setNightTextColor(this.floatTextView, isNightMode, floatLyricTextColor, 0, 0, false);
        }
        if ((dirtyFlags & 0x30202000L) != 0L) {
            TextBindingAdapters.setLanguageText(this.floatTextView, isChinese, 0, floatLyricText, 0, null);
        }
    }
}
