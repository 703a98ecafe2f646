/*
 * Binds the video setting layout, whose views are all found by id and none of which is driven by
 * an expression. No observable field is registered, so onFieldChange never reports a change and
 * executeBindings only clears the pending mask. invalidateAll sets bit 0x2 so that a first pass
 * still runs once. The setting view model is stored but triggers nothing.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditSettingViewModel;
import com.fenvevia.widget.BydCardView;

public class FragmentMyDraftEditVideoSettingBindingImpl
        extends FragmentMyDraftEditVideoSettingBinding {
    @Nullable
    public static final IncludedLayouts
            includedLayouts = null;
    @Nullable
    public static final SparseIntArray
            viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 6 hold the views found by id and slot 0 is the root, which gives the 7
        // entries passed to mapBindings.
        viewIdMap.put(R.id.textLabel, 1);
        viewIdMap.put(R.id.cardThird, 2);
        viewIdMap.put(R.id.cardFifth, 3);
        viewIdMap.put(R.id.cardFourth, 4);
        viewIdMap.put(R.id.cardSecond, 5);
        viewIdMap.put(R.id.cardFirst, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long pendingFlags = ((long) -1);

    public FragmentMyDraftEditVideoSettingBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, includedLayouts, viewIdMap));
    }

    private FragmentMyDraftEditVideoSettingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local field slots, which matches onFieldChange always returning false.
        super(component, root, 0,
                (BydCardView) bindings[6],
                (BydCardView) bindings[5],
                (BydCardView) bindings[2],
                (BydCardView) bindings[4],
                (TextView) bindings[1],
                (BydCardView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no data-driven views, a pass only clears the mask, so hasPendingBindings returns
        // false afterwards.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the same variable id 8 that the edit binding uses for its view model, and
        // refuses any other id.
        if (8 == variableId) {
            setSettingViewModel((MyDraftEditSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingViewModel(@Nullable MyDraftEditSettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
    }

}
