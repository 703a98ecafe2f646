/*
 * A vertical ScrollView list built from a BaseAdapter and moved through with D-pad keys; one item
 * view is marked selected rather than taking focus itself. setAdapter and each adapter change
 * notification rebuild the list: the old item views are removed and offered back to the adapter as
 * convert views, then defaultSelection is selected again and the listener is told. Up and down
 * keys move selectedIndex and defaultSelection together, and confirm keys report a click. The
 * selected view is also activated while this layout holds focus.
 */
package quavolix.support.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public class MenusLayout extends ScrollView {
    private View selectedView;
    /**
     * The index last accepted by selectItem. It can be set while the adapter is empty, so the
     * notify methods check it against the child count.
     */
    private int selectedIndex = 0;
    private int defaultSelection = 0;
    private BaseAdapter adapter = null;
    private DataObserver observer = new DataObserver();
    private List<View> recycledViews = new LinkedList<View>();
    private OnSelectItemListener listener = null;
    private LinearLayout itemContainer = new LinearLayout(getContext());
    public MenusLayout(Context context) {
        super(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemContainer);
    }

    public MenusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemContainer);
    }

    private View getItemView(int index) {
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        return itemContainer.getChildAt(index);
    }

    private void recycleItems() {
        // removeAllViewsInLayout does not request a layout; the addView calls in fillItems do
        // that.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            recycledViews.add(itemContainer.getChildAt(i));
        }
        itemContainer.removeAllViewsInLayout();
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView.setActivated(false);
            selectedView = null;
        }
    }

    /**
     * Returns false when the index has no item view and leaves the selection unchanged, except
     * that with no items at all selectedIndex still takes the index. The listener is called only
     * when notify is true and the index is new.
     */
    private boolean selectItem(int index, boolean notify) {
        boolean changed = (selectedIndex != index);

        View view = getItemView(index);
        if (getItemCount() == 0) {
            selectedIndex = index;
        }
        if (view == null) {
            return false;
        }

        setSelectedView(view);
        selectedIndex = index;

        if (changed && notify) {
            notifySelected();
        }

        return true;
    }

    private View takeRecycledView() {
        if (recycledViews.size() == 0) {
            return null;
        }

        return recycledViews.remove(0);
    }

    private boolean onConfirmKey(int currentPosition) {
        notifyClicked();
        return true;
    }

    private void fillItems() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            // Recycled views are handed back in their old order, one per position; any left over
            // are dropped.
            itemContainer.addView(adapter.getView(i, takeRecycledView(), this));
        }
        recycledViews.clear();
    }

    private void rebuild() {
        recycleItems();
        fillItems();
        // No notification here, so the listener is told exactly once below even when the index did
        // not change. When defaultSelection is out of range for the new data, no view ends up
        // selected.
        selectItem(defaultSelection, false);
        notifySelected();
    }

    private void notifySelected() {
        // Skips an index past the last item, such as selectedIndex 0 with an empty adapter.
        if (listener != null && selectedIndex < itemContainer.getChildCount()) {
            listener.onItemSelected(this, selectedIndex);
        }
    }

    private void notifyClicked() {
        if (listener != null && selectedIndex < itemContainer.getChildCount()) {
            listener.onItemClicked(this, selectedIndex);
        }
    }

    private int getItemCount() {
        return (adapter == null) ? 0 : adapter.getCount();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // super runs first, and its result is returned as is. At either end, selectItem rejects
        // the new index, and defaultSelection keeps its last accepted value for the next rebuild.
        boolean consumed = super.dispatchKeyEvent(event);

        int currentPosition = selectedIndex;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (selectItem(--currentPosition, true)) {
                        defaultSelection = currentPosition;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (selectItem(++currentPosition, true)) {
                        defaultSelection = currentPosition;
                    }
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_BUTTON_A:
                    onConfirmKey(currentPosition);
                    break;
            }
        }

        return consumed;
    }

    @Override
    public View focusSearch(int direction) {
        // Up and down return the selected item, so a focus search in those directions stays on
        // this list. Left and right search the whole window starting from the selected item, and
        // fall back to ScrollView's own search.
        switch (direction) {
            case FOCUS_UP:
            case FOCUS_DOWN:
                return selectedView;
            case FOCUS_RIGHT:
            case FOCUS_LEFT:

                if (selectedView != null) {
                    View view = FocusFinder.getInstance().findNextFocus((ViewGroup) this.getRootView(), selectedView, direction);
                    if (view != null) {
                        return view;
                    }
                }
                break;
        }

        return super.focusSearch(direction);
    }

    @Override
    public int getMaxScrollAmount() {
        if (itemContainer.getChildCount() == 0) {
            return 0;
        }

        if (selectedView != null) {
            return selectedView.getHeight();
        }

        return 0;
    }


    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (selectedView != null) {
            selectedView.setActivated(gainFocus);
        }
    }

    /**
     * The old view loses both states before the new one is marked; passing the current view does
     * nothing.
     */
    private void setSelectedView(View view) {
        if (selectedView != view) {
            if (selectedView != null) {
                selectedView.setSelected(false);
                selectedView.setActivated(false);
            }

            selectedView = view;
            if (selectedView == null) {
                return;
            }

            selectedView.setSelected(true);
            selectedView.setActivated(isFocused());

        }
    }

    public void setAdapter(BaseAdapter adapter) {
        // Passing the same adapter returns early. Otherwise the observer moves from the old
        // adapter to the new one and the list is rebuilt; a null adapter gives an empty list.
        if (this.adapter == adapter) {
            return;
        }

        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }

        this.adapter = adapter;

        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }

        rebuild();
    }

    public void setDefaultSelection(int defaultSelection) {
        this.defaultSelection = defaultSelection;
    }


    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    /**
     * Negative positions become 0. defaultSelection is stored even when selectItem rejects the
     * position, so a later rebuild tries it again.
     */
    public void setSelection(int position) {
        position = position < 0 ? 0 : position;

        defaultSelection = position;
        selectItem(position, true);
    }


    public class DataObserver extends DataSetObserver {

        private DataObserver() {
        }

        /**
         * Each data change rebuilds the whole list; onInvalidated is not overridden.
         */
        @Override
        public void onChanged() {
            handleDataChanged(MenusLayout.this);
        }

    }


    public static void handleDataChanged(MenusLayout layout) {
        layout.rebuild();
    }



    public interface OnSelectItemListener {
        void onItemSelected(ViewGroup parent, int index);
        void onItemClicked(ViewGroup parent, int index);
    }
}
