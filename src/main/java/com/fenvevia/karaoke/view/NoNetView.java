/*
 * Offline placeholder built from one of two layouts and kept hidden until its owner shows it. Its
 * refresh button hides the view and hands control back through OnRefreshClickListener.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvevia.karaoke.R;

public class NoNetView extends ConstraintLayout {

    private int layoutType = 0;

    public NoNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if (attrs != null) {
            TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.NoNetView);
            // A noNetViewType of 0, which is also the default, picks the full-size layout; any
            // other value picks no_net_layout.
            layoutType = styled.getInteger(R.styleable.NoNetView_noNetViewType, 0);

            styled.recycle();
        }

        ViewGroup.inflate(getContext(), layoutType == 0 ? R.layout.no_net_layout_full : R.layout.no_net_layout, this);
        setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier click handler on refreshBtn. With a null listener a click does nothing,
     * and the view is not hidden either.
     */
    public void setOnRefreshClickListener(OnRefreshClickListener listener) {
        TextView refreshBtn = this.findViewById(R.id.refreshBtn);
        if (refreshBtn != null) {
            refreshBtn.setOnClickListener(v -> {
                if (listener != null) {
                    setVisibility(View.GONE);
                    listener.onRefreshEvent();
                }
            });
        }
    }

    public interface OnRefreshClickListener {
        void onRefreshEvent();
    }
}
