/*
 * A grid list that wraps a caller's adapter in its own GridAdapter, which adds one invisible cell
 * after the wrapped items. The constructor reads scroll padding, span count, and row and column
 * spacing from XML attributes. initLayout then installs a GridLayoutManager and the wrapping
 * adapter, and re-applies each value through its setter. The scroll setters refresh the first or
 * last adapter position, the spacing setters trigger a relayout, and setSpanCount replaces the
 * span lookup and count.
 */
package quavolix.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaren.ktv.buildaar.R;

public class GridRecyclerView extends LoadingMoreRecyclerView {

    private int scrollTop = 0;
    private int scrollBottom = 0;

    private GridLayoutManager layoutManager;

    private int spanCount = 4;

    private GridAdapter adapter = new GridAdapter();

    // 行间距
    private int rowSpace = 0;
    // 列间距
    private int spanSpace = 0;

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Missing attributes fall back to the field defaults: zero pixels for scroll and spacing,
        // and four spans.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridRecyclerViewStyle);
        scrollTop = a.getDimensionPixelSize(R.styleable.GridRecyclerViewStyle_GridRecyclerView_scrollTop, 0);
        scrollBottom = a.getDimensionPixelSize(R.styleable.GridRecyclerViewStyle_GridRecyclerView_scrollBottom, 0);
        spanCount = a.getInteger(R.styleable.GridRecyclerViewStyle_GridRecyclerView_spancount, 4);
        rowSpace = a.getDimensionPixelSize(R.styleable.GridRecyclerViewStyle_GridRecyclerView_rowspace, 0);
        spanSpace = a.getDimensionPixelSize(R.styleable.GridRecyclerViewStyle_GridRecyclerView_spanspace, 0);
        a.recycle();

        // Runs after the attributes are read so the setters re-apply them; layoutManager must
        // exist before setSpanCount uses it.
        initLayout(context);
    }

    private void initLayout(Context context) {

        // The span count given here is replaced when setSpanCount runs below.
        layoutManager = new GridLayoutManager(context, 4);
        applyLayoutManager(layoutManager);
        super.setAdapter(adapter);

        setScrollTop(scrollTop);
        setScrollBottom(scrollBottom);
        setSpanCount(spanCount);
        setRowSpace(rowSpace);
        setSpanSpace(spanSpace);

        addItemDecoration(new GridSpacingDecoration());

    }


    public class GridSpacingDecoration extends RecyclerView.ItemDecoration{
        private GridSpacingDecoration() {}
    }


    public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private RecyclerView.Adapter wrappedAdapter = null;

        private GridAdapterObserver observer = new GridAdapterObserver(this);

        private GridAdapter() {}

        public int getTotalCount() {
            // With no wrapped adapter or zero items the grid shows nothing, not even the trailing
            // cell; otherwise, for example, 5 items give 6 positions and position 5 is the
            // trailing cell.
            if (wrappedAdapter == null || wrappedAdapter.getItemCount() == 0) {
                return 0;
            }
            return wrappedAdapter.getItemCount() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only reached when getTotalCount is nonzero, so wrappedAdapter is set; every
            // position, the trailing cell included, uses the default view type.
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // the extra trailing position has no item in the wrapped adapter
            if (position < wrappedAdapter.getItemCount()) {
                // Visibility is reset on every bind because holders are recycled between real
                // positions and the trailing one.
                holder.itemView.setVisibility(View.VISIBLE);
                wrappedAdapter.onBindViewHolder(holder, position);
            } else {
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return getTotalCount();
        }
    }

    public class GridAdapterObserver extends RecyclerView.AdapterDataObserver {

        private GridAdapter owner = null;
        public GridAdapterObserver(GridAdapter adapter) {
            owner = adapter;
        }
    }

    public final void setScrollBottom(int bottom){
        scrollBottom = bottom;
        // Position totalCount - 1 is the trailing cell; nothing is notified while the grid is
        // empty.
        if(adapter.getTotalCount() != 0) {
            adapter.notifyItemRangeChanged(adapter.getTotalCount() - 1, 1);
        }
    }
    public final void setScrollTop(int top){
        scrollTop = top;
        if(adapter.getTotalCount() != 0) {
            adapter.notifyItemRangeChanged(0 , 1);
        }
    }

    public final void setSpanSpace(int dist) {
        // Negative distances clamp to 0, so -3 becomes 0.
        spanSpace = (dist <=0 ? 0:dist);
        requestLayout();
    }

    public final void setRowSpace(int dist) {
        rowSpace = (dist <=0 ? 0:dist);
        requestLayout();
    }

    public void setSpanCount(final int count) {
        spanCount = count;
        // Every position takes a single span, so a full row holds exactly count items.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        layoutManager.setSpanCount(count);
    }
}
