/*
 * Container that stops its nearest ancestor ViewPager2 from swiping while a finger is down inside
 * it, so gestures on its children are not taken as page flips. The ancestor is found when the view
 * is attached and then cached. Every touch event toggles the pager's user input before normal
 * dispatch.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import zenvivik.compat.Logger3;

public class NestedViewForViewPager2 extends FrameLayout {
    private ViewPager2 parentViewPager2;

    public NestedViewForViewPager2(@NonNull Context context) {
        super(context);
    }

    public NestedViewForViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedViewForViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks up the parent chain and keeps the first ViewPager2 it finds. With none found the field
     * stays as it was, and touches pass through with no effect on any pager.
     */
    private void findParentViewPager2() {
        ViewParent current = getParent();
        while (current != null) {
            if (current instanceof ViewPager2) {
                parentViewPager2 = (ViewPager2) current;
                break;
            }
            current = current.getParent();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger3.debug("dispatchTouchEvent ev.getAction() = ", ev.getAction() + " parentViewPager2 = " + parentViewPager2);
        if (parentViewPager2 != null) {
            // Down and move lock the pager, while up and cancel unlock it. Any other action value,
            // such as a second pointer going down, leaves the setting as it is.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    parentViewPager2.setUserInputEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                    parentViewPager2.setUserInputEnabled(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    parentViewPager2.setUserInputEnabled(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    parentViewPager2.setUserInputEnabled(false);
                    break;
            }
        }

        // The event always continues on to the children, whatever the pager state.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParentViewPager2();
    }

}
