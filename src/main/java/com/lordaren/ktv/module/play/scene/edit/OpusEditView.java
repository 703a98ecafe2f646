/*
 * Horizontal offset control holding a value in [-1500, 1500], shown as a triangle marker and a bar
 * growing from the centre. D-pad releases step the value by 50, and touch drags map the x position
 * to it. setOffset then clamps the value and places the marker and bar from the measured width.
 * Every change cancels and reposts setOffsetRunnable 300 ms later, so the listener and MMKV only
 * get the value once input pauses. Focus changes recolour marker and bar and are forwarded to the
 * listener.
 */
package com.lordaren.ktv.module.play.scene.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.storage.MMKVStore;

public class OpusEditView extends RelativeLayout {
    private final String TAG = "OpusEditView";
    private View mTriangle;
    private View mScaleView;

    private View mProgressView;

    /**
     * Current value, kept in [-1500, 1500] by setOffset.
     */
    private int mOffset = 0;
    // 三角标志宽度的一半。
    private int mTriangleOffset;

    private int mWidth;

    private int mHeight;

    private boolean isGradientRight = true;

    private boolean keyDirectionRight = true;

    public static final int MIC_DATA_OFFSET_PLUS = 1500;

    public static final int MIC_DATA_OFFSET_MINUS = -1500;

    private OffsetChangeListener mOffsetChangeListener;

    private Paint offsetPaint = new Paint();

    /**
     * Pixel x of the marker centre, derived from mOffset in setOffset.
     */
    private int positionOffset;

    public interface OffsetChangeListener {
        void onOffsetChanged(int offset);

        void onFocusChanged(boolean focused);
    }

    public OpusEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipChildren(false);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.layout_edit_offset_layout, this);

        mTriangle = root.findViewById(R.id.triangle_view);
        mScaleView = root.findViewById(R.id.edit_scale_view);
        mProgressView = root.findViewById(R.id.degree_progress_bg);
        offsetPaint.setColor(getContext().getResources().getColor(R.color.edit_degree_progress_bg_color));
        offsetPaint.setStyle(Paint.Style.FILL);

        // Half the triangle width lets setX centre the triangle on positionOffset.
        mTriangleOffset = getContext().getResources().getDimensionPixelSize(R.dimen.ktv_karaoke_edit_layout_edit_triangle_width) / 2;

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 监听焦点变化，更新控件。
                if (mOffsetChangeListener != null) {
                    mOffsetChangeListener.onFocusChanged(hasFocus);
                }
                if (hasFocus) {
                    mTriangle.setBackgroundResource(R.drawable.edit_sign_focused);
                    mProgressView.setBackgroundColor(getContext().getResources().getColor(R.color.ktv_default_red));
                } else {
                    mTriangle.setBackgroundResource(R.drawable.edit_sign_unfocused);
                    mProgressView.setBackgroundColor(getContext().getResources().getColor(R.color.edit_degree_progress_bg_color));
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The DOWN of left/right is consumed so focus does not leave the view. The step happens on
        // the matching UP.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {

            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // DPAD_LEFT 使整体偏移右移(数值增加，表现为左边的滑动条偏移量变化)，KEYCODE_DPAD_RIGHT反之。
                if (mOffset >= MIC_DATA_OFFSET_MINUS && mOffset < MIC_DATA_OFFSET_PLUS) {

                    // At 1500 the check fails and no step is taken, so repeated left presses stop
                    // at the top.
                    mOffset = mOffset + 50;

                }
                keyDirectionRight = false;
                setOffset(mOffset);
                // Debounce: each press drops the pending runnable and reposts it. Three quick
                // presses give one callback with the final value.
                mTriangle.removeCallbacks(setOffsetRunnable);
                mTriangle.postDelayed(setOffsetRunnable, 300);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (mOffset > MIC_DATA_OFFSET_MINUS && mOffset <= MIC_DATA_OFFSET_PLUS) {
                    mOffset = mOffset - 50;
                }
                keyDirectionRight = true;
                setOffset(mOffset);
                mTriangle.removeCallbacks(setOffsetRunnable);
                mTriangle.postDelayed(setOffsetRunnable, 300);
                return true;
            }

        }
        return super.dispatchKeyEvent(event);
    }

    public int getOffset() {
        return mOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for the touch mapping and for sizing the marker and bar in setOffset.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    // 触摸事件，需要使用x计算出数值范围[-1500,1500]
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting the drag. Returning true is needed to receive
                // the MOVE events.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int offset;

                // Left of the view maps to -1500 and right of it to 1500, before the sign flip at
                // setOffset.
                if (event.getX() < 0) {
                    offset = MIC_DATA_OFFSET_MINUS;
                } else if (event.getX() >= 0 && event.getX() < mWidth) {
                    // Maps x linearly onto [-1500, 1500). With mWidth 300 and x 74 this gives
                    // about -760.
                    mOffset = (int) (event.getX() / mWidth * (MIC_DATA_OFFSET_PLUS -
                            MIC_DATA_OFFSET_MINUS) - MIC_DATA_OFFSET_PLUS);
                    // Java's remainder takes the dividend's sign, so negatives snap toward zero:
                    // -760 becomes -750.
                    offset = mOffset - (mOffset % 50);
                } else {
                    offset = MIC_DATA_OFFSET_PLUS;
                }

                mOffset = offset;
                // Negation puts the stored value at +750 for the example above. That places the
                // marker at about x 75, under the finger.
                setOffset(-mOffset);
                mTriangle.removeCallbacks(setOffsetRunnable);
                mTriangle.postDelayed(setOffsetRunnable, 300);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        // Other actions are not handled.
        return false;
    }

    public void setOffset(int offset) {
        int offsetWidth;
        // Clamped, so the rest of the method can rely on the range.
        mOffset = offset;

        if (mOffset < MIC_DATA_OFFSET_MINUS) {
            mOffset = MIC_DATA_OFFSET_MINUS;
        } else if (mOffset > MIC_DATA_OFFSET_PLUS) {
            mOffset = MIC_DATA_OFFSET_PLUS;
        }

        // Before the first measure, the scale container dimension stands in for the width.
        if (mWidth == 0) {
            mWidth = getContext().getResources().getDimensionPixelSize(R.dimen.ktv_karaoke_edit_layout_edit_scale_container_width);
        }
        if (mOffset <= MIC_DATA_OFFSET_PLUS && mOffset >= MIC_DATA_OFFSET_MINUS) {
            // With mWidth 300 and offset 750: 150 - 0.5 * 150 = 75.
            offsetWidth = mWidth / 2;
            // 根据数值计算，数值表现为整体偏离了Offset/1500个距离（负数向右正数向左）。
            positionOffset = (int) (offsetWidth - (((float) mOffset / (float) MIC_DATA_OFFSET_PLUS) * offsetWidth));
            mScaleView.setTranslationX(0);
        }

        // Centres the triangle on positionOffset. The clamp keeps x between -half width and mWidth
        // - half width.
        float triangleX = positionOffset - mTriangleOffset;
        if (triangleX < -mTriangleOffset) {
            triangleX = -mTriangleOffset;
        } else if (triangleX < mWidth) {
        } else {
            triangleX = mWidth - mTriangleOffset;
        }
        mTriangle.setX(triangleX);

        // 两个方向不一致时同步渐变方向。
        if (isGradientRight ^ keyDirectionRight) {
            isGradientRight = keyDirectionRight;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        // The bar always touches the centre. With mWidth 300, offset -750 gives width 75 at
        // leftMargin 150 (right half). Offset 750 gives width 75 at leftMargin 75 (left half).
        if (mOffset < 0) {
            layoutParams.width = (int) ((float) -mOffset / MIC_DATA_OFFSET_PLUS * mWidth / 2);
            layoutParams.leftMargin = mWidth / 2;
        } else {
            layoutParams.width = (int) ((float) mOffset / MIC_DATA_OFFSET_PLUS * mWidth / 2);
            layoutParams.leftMargin = mWidth / 2 - layoutParams.width;
        }
        mProgressView.setLayoutParams(layoutParams);
    }

    public void setOffsetChangeListener(OffsetChangeListener offsetChangeListener) {
        mOffsetChangeListener = offsetChangeListener;
    }

    /**
     * Posted on mTriangle after each change, so it reports the value once input has paused for 300
     * ms.
     */
    public Runnable setOffsetRunnable = new Runnable() {
        @Override
        public void run() {
            if (mOffsetChangeListener != null) {
                mOffsetChangeListener.onOffsetChanged(mOffset);
                // The offset is stored only when a listener is set.
                MMKVStore.INSTANCE.getKvStorage().put("key_edit_opus_offset",mOffset);

            }
        }
    };
}
