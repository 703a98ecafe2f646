/*
 * Variant of MusicNormalItem with its own layout. After the corner button is laid out, it swaps
 * the cover card for a freshly built BydCardView that takes the old card's layout params, its id
 * and the content layout.
 */
package com.fenvevia.musicview.quickplayitems;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvevia.musicview.R;
import com.fenvevia.widget.BydCardView;

public class MusicNormalItemPF extends MusicNormalItem {
    public MusicNormalItemPF(@NonNull Context context) {
        super(context);
    }

    public MusicNormalItemPF(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.music_normal_item_pl;
    }//end getLayoutId

    @Override
    public void applyQuickPlayLayout(int deviceType) {
        super.applyQuickPlayLayout(deviceType);
        ConstraintLayout constraintLayout = findViewById(R.id.container);
        ConstraintLayout cl_content = findViewById(R.id.content);
        BydCardView cvCover = findViewById(R.id.ivCover);
        BydCardView bydCardView = new BydCardView(cvCover.getContext());
        bydCardView.setLayoutParams(cvCover.getLayoutParams());
        bydCardView.setId(cvCover.getId());
        // Emptying the old card first detaches content if it sat there, since addView throws for a
        // view that still has a parent. Index 0 keeps the new card drawn beneath later siblings,
        // and cardView is repointed to it.
        cvCover.removeAllViews();
        constraintLayout.removeView(cvCover);
        bydCardView.addView(cl_content);
        constraintLayout.addView(bydCardView, 0);
        cardView = bydCardView;
    }
}
