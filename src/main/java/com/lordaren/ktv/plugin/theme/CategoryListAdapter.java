/*
 * Keeps a single selected item in a RecyclerView of category titles and reports each change of
 * selection to an OnCategoryChangeListener. Subclasses supply the item count and fill each title
 * through bindCategoryItem. The adapter creates every CategoryViewHolder itself and registers
 * itself as each item view's focus listener. Focus moving onto an item goes through onFocusChange
 * to updateSelection, which deactivates the old holder, activates the new one and notifies the
 * listener. Before any focus change, binding claims the initial position, or item 0, as the first
 * selection. onAttachedToRecyclerView must run before focus events, because onFocusChange reads
 * the RecyclerView stored there.
 */
package com.lordaren.ktv.plugin.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CategoryListAdapter extends RecyclerView.Adapter implements View.OnFocusChangeListener {

    private RecyclerView recyclerView;
    /**
     * -1 means nothing is selected yet; the first bind of the default position replaces it.
     */
    private int selectedPosition = -1;
    /**
     * -1 means no initial position was set, so item 0 becomes the default.
     */
    private int initialPosition = -1;

    private LayoutInflater inflater;
    private CategoryListAdapter.OnCategoryChangeListener listener;

    public CategoryListAdapter(LayoutInflater inflater, OnCategoryChangeListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    /**
     * Returns early when the adapter is not attached, when the position is negative
     * (getAdapterPosition gives -1 for a holder without a position), when it is already selected,
     * or when no layout manager is set. Holders that are off screen come back null and are
     * skipped; their state is corrected on the next bind.
     */
    private void updateSelection(int position) {
        if (recyclerView == null || position < 0) {
            return;
        }

        if (selectedPosition == position) {
            return;
        }

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }

        if (selectedPosition >= 0) {
            CategoryViewHolder holder = (CategoryViewHolder) recyclerView
                    .findViewHolderForAdapterPosition(selectedPosition);

            if (holder != null) {
                holder.setSelectedState(false);
            }
        }

        selectedPosition = position;

        CategoryViewHolder holder = (CategoryViewHolder) recyclerView
                .findViewHolderForAdapterPosition(selectedPosition);

        if (holder != null) {
            holder.setSelectedState(true);
        }

        if (listener != null) {
            listener.onCategorySelected(selectedPosition);
        }
    }

    /**
     * Returns this so it can be chained with notifyDataSetChanged. The new value only takes effect
     * on a bind while selectedPosition is still -1.
     */
    public CategoryListAdapter setInitialPosition(int position) {
        initialPosition = position;
        return this;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
            int position, @NonNull List payloads) {
        bindViewHolderPayloads((CategoryViewHolder) holder, position, payloads);
    }

    /**
     * Every holder gets this adapter as its focus listener, and that is what drives
     * updateSelection.
     */
    public final CategoryViewHolder createCategoryViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryViewHolder holder = new CategoryViewHolder(inflater, parent);
        holder.itemView.setOnFocusChangeListener(this);
        return holder;
    }

    public final void bindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        bindViewHolderPayloads(holder, position, null);
    }

    public final void bindViewHolderPayloads(@NonNull CategoryViewHolder holder,
            int position, @NonNull List<Object> payloads) {
        bindCategoryItem(holder, position);
        // 尚未选中时，默认选中初始位置（未设置则为第 0 项）
        if (selectedPosition == -1) {
            if (initialPosition == -1) {
                // Until a selection exists, only the bind of the default position claims it. For
                // example, with no initial position, binding item 3 returns here, while binding
                // item 0 sets selectedPosition to 0 and notifies the listener.
                if (position != 0) {
                    return;
                }
                selectedPosition = 0;
                holder.setSelectedState(true);
                if (listener == null) {
                    return;
                }
            } else {
                if (position != initialPosition) {
                    return;
                }
                selectedPosition = initialPosition;
                holder.setSelectedState(true);
                if (listener == null) {
                    return;
                }
            }
            listener.onCategorySelected(selectedPosition);
        } else {
            // A recycled holder can be rebound to another position, so the activated state is
            // written on every bind, not only set.
            holder.setSelectedState(position == selectedPosition);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public abstract void bindCategoryItem(CategoryViewHolder holder, int position);

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Maps the focused item view back to its holder so that its adapter position becomes the
        // selection.
        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(v);
        if (viewHolder != null) {
            updateSelection(viewHolder.getAdapterPosition());
        }
    }

    /**
     * Called with the index of each newly selected category, both on the first bind and on focus
     * changes.
     */
    public interface OnCategoryChangeListener {
        void onCategorySelected(int index);
    }
}
