/*
 * Concrete binding that turns one favourite song and its list mode into the state of a list row.
 * Setters and observable callbacks only OR bits into dirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, derives texts, badge visibility, colours and
 * click commands, and updates only the views whose inputs are marked dirty. The mode's night-mode
 * and reload ObservableBooleans are registered at local ids 0 and 1, so their changes return
 * through onFieldChange as bits 0x1 and 0x2. The constructor ends with invalidateAll, so the first
 * pass sets every view.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListFavoriteMode;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemMvSettingFavoriteListBindingImpl extends ItemMvSettingFavoriteListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps frame_layout to slot 8 of the nine-slot array that mapBindings fills; the constructor
     * casts that slot to rootLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.frame_layout, 8);
    }

    @NonNull
    public final BydCardView cardView;

    // 0x1: night mode flag, 0x2: reload flag, 0x4: songInfo, 0x8: mode, 0x10: full rebind
    public long dirtyFlags = -1L;

    public ItemMvSettingFavoriteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the binding array: slots 0 to 7 hold the tagged views and slot 8
        // holds the view found through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ItemMvSettingFavoriteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are declared, matching the registrations at ids 0 and 1 in
        // executeBindings; the slot-to-view casts here must agree with the layout or a
        // ClassCastException follows.
        super(bindingComponent, root, 2, (ConstraintLayout)bindings[8], (TopImageView)bindings[6], (ShapeableImageView)bindings[1], (ShapeableImageView)bindings[3], (ShapeableImageView)bindings[4], (PLayImageView)bindings[7], (TextView)bindings[2], (AppCompatTextView)bindings[5]);
        // Clears the tags that mapBindings used to find each view, so the views no longer carry
        // binding markers.
        this.topImageView.setTag(null);
        this.albumImage.setTag(null);
        this.vipIcon.setTag(null);
        this.midiIcon.setTag(null);
        this.playImageView.setTag(null);
        this.cardView = (BydCardView)bindings[0];
        this.cardView.setTag(null);
        this.songNameText.setTag(null);
        this.singerNameText.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with just the full-rebind bit, so the first
        // executeBindings pass refreshes every view group.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, including one raised while a pass was running, means some view still
        // needs updating.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x14, 0x19, 0x1a, 0x1b, 0x1c,
            // 0x1f), so this single bit forces all groups to refresh.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the mode's night-mode flag
        // and 1 for its reload flag. Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onFirstBooleanChanged((ObservableBoolean)object, fieldId);
            case 1:
                return onSecondBooleanChanged((ObservableBoolean)object, fieldId);
        }
        return false;
    }

    public final boolean onFirstBooleanChanged(ObservableBoolean Boolean0, int fieldId) {
        // Only fieldId 0 sets the night-mode bit; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondBooleanChanged(ObservableBoolean Boolean0, int fieldId) {
        // Same handling for the reload flag, marked as bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the song, marks bit 0x4, reports property id 5 (the id setVariable routes to this
     * setter) and asks for a rebind.
     */
    public void setSongInfo(@Nullable KgSongInfo songInfo) {
        this.songInfo = songInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Mode counterpart of setSongInfo, using bit 0x8 and property id 8.
     */
    public void setMode(@Nullable MvSettingListFavoriteMode mode) {
        this.mode = mode;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int vipVis = 0;
        int midiVis = 0;
        Boolean hasHiddenMidi = null;
        String singerName = null;
        String songMid = null;
        Boolean hasHiddenVip = null;
        String songName = null;
        String imageUrl = null;
        CallbackHolder<KgSongInfo> itemCommand = null;
        int nameColorResId = 0;
        CallbackHolder<KgSongInfo> playCommand = null;
        CallbackHolder<KgSongInfo> nextPlayCommand = null;
        // The fields are read once into locals, so the whole pass works on one consistent song and
        // mode.
        MvSettingListFavoriteMode mode = this.mode;
        boolean isNightModeJavaLangBooleanGet = false, isPlaying = false, reloadJavaLangBooleanGet = false;
        KgSongInfo songInfo = this.songInfo;
        // 0x1f covers every input bit, so derived values are computed only when something is
        // dirty. Locals left null or zero are written to views only inside blocks guarded by the
        // same bits that would have filled them, so nothing is cleared by accident.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                // A null song leaves the text, id and URL values null and both badge flags null;
                // safeUnbox turns the null flags into false, so both badges are hidden.
                if (songInfo != null) {
                    hasHiddenMidi = songInfo.getHas_midi();
                    singerName = songInfo.getSinger_name();
                    songMid = songInfo.getSong_id();
                    hasHiddenVip = songInfo.getNeed_vip();
                    songName = songInfo.getSong_name();
                    imageUrl = songInfo.getAlbum_img();
                }


                boolean javaLangBooleanHasMidi = ViewDataBinding.safeUnbox(hasHiddenMidi);
                boolean javaLangBooleanVip = ViewDataBinding.safeUnbox(hasHiddenVip);
                if ((dirtyFlags & 0x14L) != 0L)
                    if (javaLangBooleanHasMidi) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                if ((dirtyFlags & 0x14L) != 0L)
                    if (javaLangBooleanVip) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                // The visibility values are View.VISIBLE (0) or View.GONE (8). For example,
                // has_midi true gives 0, while has_midi null or false gives 8.
                midiVis = javaLangBooleanHasMidi ? 0 : 8;
                vipVis = javaLangBooleanVip ? 0 : 8;
            }

            // Commands are read again whenever the song, the mode or the whole row is dirty,
            // because bindClickCommand below pairs each command with the current song.
            if (((dirtyFlags & 0x1cL) != 0L) &&
                    (mode != null)) {
                itemCommand = mode.itemClickCommand;
                playCommand = mode.playCommand;
                nextPlayCommand = mode.nextPlayCommand;
            }


            // The observables are fetched on every dirty pass and registration is updated even for
            // a null mode, so a mode swap moves the listeners to the new flags or drops them.
            ObservableBoolean observableBoolIsNightMode = null;
            ObservableBoolean observableBoolReloadFlag = null;
            if (mode != null) {
                observableBoolIsNightMode = mode.isNightMode;
                observableBoolReloadFlag = mode.reloadFlag;
            }


            updateRegistration(0, observableBoolIsNightMode);
            updateRegistration(1, observableBoolReloadFlag);
            if (observableBoolIsNightMode != null) {
                isNightModeJavaLangBooleanGet = observableBoolIsNightMode.get();
            }

            if (observableBoolReloadFlag != null) {
                reloadJavaLangBooleanGet = observableBoolReloadFlag.get();
            }

            if ((dirtyFlags & 0x1bL) != 0L)
                if (reloadJavaLangBooleanGet) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            int value = 0;

            // The status depends on both the song and the reload flag, so it is recomputed on any
            // change; with no mode it stays 0 and the normal name colour is used.
            if (mode != null) {
                value = mode.getCurrentSongStatus(songInfo, reloadJavaLangBooleanGet);
            }


            boolean valueNegativeOne1 = value == -1;

            if ((dirtyFlags & 0x1fL) != 0L)
                if (valueNegativeOne1) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            // Example: a status of -1 from getCurrentSongStatus selects mv_song_name_unavailable,
            // and 0 or any other value selects mv_song_name.
            nameColorResId = valueNegativeOne1 ? R.color.mv_song_name_unavailable : R.color.mv_song_name;
        }

        // isPlaying is true whenever the reload flag is set; otherwise it takes the night-mode
        // value, so reload false with night mode true also yields true.
        if ((dirtyFlags & 0x1bL) != 0L)
            if (reloadJavaLangBooleanGet) {
                isPlaying = true;
            } else {
                isPlaying = isNightModeJavaLangBooleanGet;
            }


        // These updates depend only on the song, and both the top-image and play views receive the
        // song's id.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.topImageView.songMidTopView(songMid);
            ViewBindingAdapters.setCoverUrl(this.albumImage, imageUrl);
            this.vipIcon.setVisibility(vipVis);
            this.midiIcon.setVisibility(midiVis);
            this.playImageView.songMid(songMid);
            TextViewBindingAdapter.setText(this.songNameText, songName);
            TextViewBindingAdapter.setText(this.singerNameText, singerName);
        }

        // A reload-flag change, a mode change or a full rebind refreshes the top-image state.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.topImageView.updateTopView(reloadJavaLangBooleanGet);
        }

        // Styling that depends on night mode: the top-image source, the card background from
        // mv_song_card_bg and the singer text colour from secondary_text.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.topImageView.topImageViewSrcWithUIMode(isNightModeJavaLangBooleanGet);
            CardBindingAdapter.setCardBackgroundColor(this.cardView, R.color.mv_song_card_bg, isNightModeJavaLangBooleanGet);
            TextBindingAdapters.setTextColorWithUiMode(this.singerNameText, isNightModeJavaLangBooleanGet, R.color.secondary_text, 0, 0, false);
        }

        // Each clickable view gets its command with the current song as argument; when the mode is
        // null, the commands passed are null.
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingAdapters.bindClickCommand(this.topImageView, nextPlayCommand, false, songInfo, false);
            ViewBindingAdapters.bindClickCommand(this.playImageView, playCommand, false, songInfo, false);
            ViewBindingAdapters.bindClickCommand(this.cardView, itemCommand, false, songInfo, false);
        }

        // Runs on night-mode or reload changes because isPlaying is derived from both.
        if ((dirtyFlags & 0x1bL) != 0L) {
            this.playImageView.updateView(isPlaying);
        }

        // The song-name colour depends on night mode, the song, the mode and the reload flag, so
        // any dirty bit refreshes it.
        if ((dirtyFlags & 0x1fL) != 0L) {
            TextBindingAdapters.setTextColorWithUiMode(this.songNameText, isNightModeJavaLangBooleanGet, nameColorResId, 0, 0, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setSongInfo((KgSongInfo) variable);
        } else if (8 == variableId) {
            setMode((MvSettingListFavoriteMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
