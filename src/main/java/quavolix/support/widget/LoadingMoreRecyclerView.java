/*
 * A TV recycler view that attaches its own scroll listener whenever the layout manager is a
 * LinearLayoutManager or a subclass such as GridLayoutManager.
 */
package quavolix.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingMoreRecyclerView extends TVRecyclerView {
    public class ScrollListener extends RecyclerView.OnScrollListener {
        private ScrollListener() {}
    }
    
   public interface LoadingListener {
    }

    private LoadingListener loadingListener = null;
    private ScrollListener scrollListener = new ScrollListener();

    public LoadingMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void   applyLayoutManager(LayoutManager manager) {
         super.setLayoutManager(manager);
         // Removing first keeps the listener from being added twice when the manager is replaced.
         removeOnScrollListener(scrollListener);
        if(LinearLayoutManager.class.isInstance(manager)) {

            addOnScrollListener(scrollListener);
        }
    }
}
