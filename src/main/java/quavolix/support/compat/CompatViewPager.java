/*
 * ViewPager subclass that offers only the constructor used when inflating from XML.
 */
package quavolix.support.compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CompatViewPager extends ViewPager {

	public CompatViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
