/*
 * A page-turn bar that shows a page number between a previous and a next button. Both buttons
 * share one click handler, which reports the direction to a single OnPageTurnListener.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

public class TurnPageLayout extends FrameLayout implements View.OnClickListener {

    private View preButton;
    private View nextButton;
    private TextView indexView;
    private OnPageTurnListener pageListener;

    public TurnPageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ktv_turn_page_layout, this);
        preButton = findViewById(R.id.ktv_turn_page_pre);
        nextButton = findViewById(R.id.ktv_turn_page_next);
        indexView = (TextView) findViewById(R.id.ktv_turn_page_index);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public TurnPageLayout setPageIndex(int index) {
        // Shown as plain decimal text; the value is not range-checked.
        indexView.setText(index + "");
        return this;
    }

    public TurnPageLayout setOnPageTurnListener(OnPageTurnListener listener) {
        this.pageListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if (pageListener == null) {
            return;
        }
        // Only the two buttons use this handler, so any id other than the previous button's counts
        // as next.
        pageListener.onPageTurn(v.getId() == R.id.ktv_turn_page_pre);
    }

    public void setNextFocusUpIdOfPreIcon(int id) {
        // Lets the D-pad up key move from the previous button to the view with this id.
        preButton.setNextFocusUpId(id);
    }

    public interface OnPageTurnListener {

        /**
         * 翻页逻辑回调
         * @param isPre true 上一页 false 下一页
         */
        void onPageTurn(boolean isPre);
    }
}
