/*
 * A frame layout that keeps its measured size within optional minimum and maximum bounds read from
 * XML, where 0 disables a bound. It measures normally, then measures again with an exact size at
 * any bound that was crossed.
 */
package quavolix.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lordaren.ktv.buildaar.R;

public class LimitSizeLayout extends FrameLayout {

	private int minWidth;
	private int minHeight;
	private int maxWidth;
	private int maxHeight;

	
	public LimitSizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LimitSizeLayoutAttr);
		
		minWidth = a.getDimensionPixelOffset(R.styleable.LimitSizeLayoutAttr_limit_min_width, 0);
		minHeight = a.getDimensionPixelOffset(R.styleable.LimitSizeLayoutAttr_limit_min_height, 0);
		maxWidth = a.getDimensionPixelOffset(R.styleable.LimitSizeLayoutAttr_limit_max_width, 0);
		maxHeight = a.getDimensionPixelOffset(R.styleable.LimitSizeLayoutAttr_limit_max_height, 0);
		
		a.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// When no bound is set, the first measurement stands.
		if ((minHeight > 0) || (minWidth > 0) 
				|| (maxHeight > 0) || (maxWidth > 0)) {
			
			int actualWidth = getMeasuredWidth();
			int actualHeight = getMeasuredHeight();
			
			boolean dirty = false;
			
			// For example, minWidth 200 and a measured width of 150 force an exact width of 200.
			// The max check runs after the min check, so the max wins if both apply, and a
			// dimension within its bounds keeps the original spec.
			if (minWidth > 0 && actualWidth < minWidth) {
				dirty = true;
				// ORing the size with EXACTLY builds an exact measure spec for sizes that fit the
				// spec's size bits.
				widthMeasureSpec = (minWidth | MeasureSpec.EXACTLY);
			}
			
			if (maxWidth > 0 && actualWidth > maxWidth) {
				dirty = true;
				widthMeasureSpec = (maxWidth | MeasureSpec.EXACTLY);
			}
			
			if (minHeight > 0 && actualHeight < minHeight) {
				dirty = true;
				heightMeasureSpec = (minHeight | MeasureSpec.EXACTLY);
			}
			
			if (maxHeight > 0 && actualHeight > maxHeight) {
				dirty = true;
				heightMeasureSpec = (maxHeight| MeasureSpec.EXACTLY);
			}
			
			if (dirty) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
	}
}
