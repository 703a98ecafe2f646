/*
 * RecyclerView subclass that only forwards the XML inflation constructors; its two private flags
 * start false and nothing in this class reads them.
 */
package quavolix.support.compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CompatRecyclerView extends RecyclerView {
	private boolean scrollEnabled = false;
	private boolean flingEnabled = false;

	public CompatRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
