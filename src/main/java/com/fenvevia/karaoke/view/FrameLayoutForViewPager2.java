/*
 * Wraps a ViewPager2 as its first child and lets it page only for clearly horizontal drags, so the
 * pager does not take vertical drags. dispatchTouchEvent records the down point in dX and dY. On
 * each move it switches the child's user input on or off from the distance travelled since that
 * point. On attach the view also walks up the view tree and stores the nearest ViewPager2
 * ancestor.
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

import com.blankj.utilcode.util.SizeUtils;

import zenvivik.compat.Logger3;

public class FrameLayoutForViewPager2 extends FrameLayout {
    private ViewPager2 parentViewPager2;
    private float dX = 0;
    private float dY = 0;

    public FrameLayoutForViewPager2(@NonNull Context context) {
        super(context);
    }

    public FrameLayoutForViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutForViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayoutForViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //向上查找最近的ViewPager2父容器
    private void findParentViewPager2() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager2) {
                parentViewPager2 = (ViewPager2) parent;
                break;
            }
            parent = parent.getParent();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 子View为ViewPager2时，根据滑动方向决定是否允许其滚动
        if(getChildAt(0) instanceof ViewPager2) {
            ViewPager2 ct = (ViewPager2) getChildAt(0);
            switch(ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Input is re-enabled at the start of each gesture, so a drag blocked earlier
                    // does not carry over.
                    ct.setUserInputEnabled(true);
                    dX = ev.getX();
                    dY = ev.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    dX = 0;
                    dY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:{
                    float vy = Math.abs(ev.getY() - dY);
                    float vx = Math.abs(ev.getX() - dX);
                    // At density 2, 8 dp is 16 px. A drag of 30 px across and 10 px down gives 30
                    // > 20 and 30 > 16, so paging stays on, while 30 across and 20 down turns it
                    // off.
                    if (vx > 2 * vy && vx > SizeUtils.dp2px(8.0f)) {//水平方向超过垂直方向的2倍，则认为是水平滑动
                        //滑动了
                        Logger3.debug("FrameLayoutForViewPager2", "dispatchTouchEventvx = " + vx + ", vy = " + vy);
                        ct.setUserInputEnabled(true);//允许滚动
                    } else {
                        ct.setUserInputEnabled(false);//禁止滚动
                    }
                }
                break;
            }
        }
        // Events always continue to normal dispatch; this method only switches the child's paging.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParentViewPager2();
    }
}
