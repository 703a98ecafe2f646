/*
 * A two-level menu: a root list of groups, and a sub list holding the children of the selected
 * root entry. Each list is shown in its own MenuScrollView, and only one is attached at a time. A
 * MenuAdapter supplies counts and item views and notifies the layout through a DataSetObservable,
 * upon which onAdapterChanged detaches everything and rebuilds the root group. Selection flows
 * from root to sub: a new root index pushes a new index into the sub group, and selecting in the
 * sub group reports to the SelectionListener. Item views removed from a group go into a shared
 * recycled list and are handed back to the adapter as convert views.
 */
package quavolix.support.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

import quavolix.common.utils.TaggedLogger;

import java.util.LinkedList;
import java.util.List;

public class GroupMenusLayout extends FrameLayout {
	
	private static final TaggedLogger LOG = new TaggedLogger(GroupMenusLayout.class);
	
	//Adapter
	private MenuAdapter adapter = null;
	private RootDataObserver rootObserver = new RootDataObserver();
	
	//MenuGroups
	private List<View> recycledViews = new LinkedList<View>();
	private MenuGroup rootGroup = new MenuGroup();
	private MenuGroup subGroup = new MenuGroup(true);
	private MenuGroup currentGroup = null;
	
	//Callbacks
	private SelectionListener callback = null;
	
	//Misc
	private boolean suppressRootView = false;

	@Override
	public View getRootView() {
		// Returns null while switchToGroup swaps the attached group view, because it sets
		// suppressRootView around the remove and add.
		return suppressRootView ? null : super.getRootView();
	}

	public void setAdapter(MenuAdapter adapter) {
		// Setting the same adapter again does nothing; otherwise the observer moves from the old
		// adapter to the new one before the menus are rebuilt.
		if (this.adapter != adapter) {
			if (this.adapter != null) {
				this.adapter.unregisterObserver(rootObserver);
			}
			
			this.adapter = adapter;
			
			if (this.adapter != null) {
				this.adapter.registerObserver(rootObserver);
			}
			
			//reset all
			onAdapterChanged();
		}
	}
	
	public void setCallback(SelectionListener callback) {
		this.callback = callback;
	}

	public GroupMenusLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupMenusLayout(Context context) {
		super(context);
	}

	public static abstract class MenuAdapter {
		
		/**
		 * -1 means no selection, which is what hasSelection tests.
		 */
		private int selection = -1;
			
		public abstract int getRootCount();
		
		public int getCount() {
			// A count of 1 or less makes computeLevel report ONE and keeps clicks and confirm keys
			// from opening the sub group.
			return 1;
		}
		
		public abstract int  getGroupCount();
		
		public int getGroupChildCount(int groupIndex) {
			return (0);
		}
		
		public int getChildCount(int groupIndex) {
			return (0);
		}
		
		public abstract View getView(ViewGroup parent, 
				int index, 
				View convertView);
		
		public View getChildView(ViewGroup parent, 
				int groupIndex, 
				int childIndex, 
				View convertView) {
			return (null);
		}
				
		private DataSetObservable observable = new DataSetObservable();
		
		private void registerObserver(DataSetObserver observer) {
			observable.registerObserver(observer);
		}
		
		private void unregisterObserver(DataSetObserver observer) {
			observable.unregisterObserver(observer);
		}
		
		/**
		 * Consulted by computeLevel only when getCount() is above 1.
		 */
		public LEVEL getDefaultLevel() {
			return (LEVEL.ONE);
		}
		
		private boolean hasSelection() {
			return (this.selection != -1);
		}
		
		private int getSelection() {
			return (this.selection);
		}
		
		private LEVEL computeLevel() {
			return getCount() <= 1 ? LEVEL.ONE : getDefaultLevel();
		}
	}
		
	/**
	 * Any adapter change rebuilds the whole menu.
	 */
	public class RootDataObserver extends DataSetObserver {

		private RootDataObserver() {}

		@Override
		public void onChanged() {
			onAdapterChanged();
		}
	}

	public static interface SelectionListener {
		void onItemSelected(GroupMenusLayout parent, LEVEL srcLevel, int subIndex, int rootIndex);
	}
	
	public static enum LEVEL {
		ONE,
		TWO
	}
	
	private void onAdapterChanged() {
		
		LOG.log("performDataChange ");
		
		//detach the current group
		switchToGroup(null);
		// Reset so the sub group refills the next time it is shown.
		this.subGroup.lastSubIndex = -1;
		
		if (this.adapter == null
				|| this.adapter.getGroupCount() == 0) {
			return;
		}
		
		// With a selection, the sub group is refilled only if it is showing and the root selection
		// matches the adapter's.
		if(adapter.hasSelection()) {
			
			//sub group
			if (this.isSubGroupSelected()) {
				if (rootGroup.selectedIndex == adapter.getSelection()) {
					subGroup.populateMenus();
				}
			}
		} 
		else {
			//新的数据源
			LEVEL level = adapter.computeLevel();
			MenuGroup prevGroup = this.currentGroup;

			// Does nothing before the root's view exists; in that case switchToGroup creates the
			// view through getMenuView, which fills it.
			this.rootGroup.populateMenus();
			switchToGroup(this.rootGroup);
			// The sub group's index is the value getGroupChildCount returns for the root
			// selection.
			this.subGroup.selectIndex(adapter.getGroupChildCount(rootGroup.selectedIndex));

			if (prevGroup == null  ) {
				if(level == LEVEL.TWO) {
					switchToGroup(subGroup);
				}
			} 

		}
	}

	//Scrollable container holding the item views of one menu group
	public class MenuScrollView extends ScrollView {
		
		private LinearLayout container;
		
		//invariable group
		private final MenuGroup group;
		
		//the tracked child
		private View selectedView;
		
		//the tracked index to show and select
		private int selectedIndex = -1; 
		
		public MenuScrollView(Context context, MenuGroup group) {
			super(context, null, 0, R.style.GroupMenusLayout_ScrollerView);
			
			//Keep the owning group
			this.group = group;
			
			//Create the container for the item views
			this.container = new LinearLayout(context);
			this.container.setOrientation(LinearLayout.VERTICAL);
			
			//Set focusable
			this.setFocusable(true);
			// The scroll view takes focus before its items, and requestFocus then forwards it to
			// the selected item.
			this.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
			
			//Add container for scrolling
			super.addView(container);
		}

		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {			
			// The key is handled normally first, and the superclass result is returned in every
			// case.
			boolean ret = super.dispatchKeyEvent(event);
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
				return (ret);
			}
			
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BUTTON_A:
				case KeyEvent.KEYCODE_DPAD_CENTER:	
				case KeyEvent.KEYCODE_ENTER:	
					// A confirm key on the root list opens the sub group only when the adapter has
					// more than one level and the selected group has children.
					if (!group.isSub) {
						if(adapter.getCount() > 1 && adapter.getChildCount(group.selectedIndex) > 0) {
							subGroup.selectIndex(adapter.getGroupChildCount(group.selectedIndex));
							switchToGroup(subGroup);
						}
					}
					
					break;
				default:
						
					break;
			}
			
			return (ret);
		}
		
		@Override
		public View focusSearch(int direction) {
			
			//clip focus to selected only
			switch(direction) {
			
			// Up and down return the selected item itself, so vertical focus stays on it; the
			// result is null when nothing is selected.
			case FOCUS_UP:
			case FOCUS_DOWN: {
				
				return selectedView;
			}
			
			case FOCUS_LEFT:				
			case FOCUS_RIGHT :
				if(selectedView != null) {
					// Left and right search from the selected item across the hierarchy from the
					// root view, and fall back to the default search when nothing is found.
					View nextFocus=FocusFinder.getInstance().findNextFocus((ViewGroup)getRootView(), selectedView, direction);
					if(nextFocus!=null)return nextFocus;
				}
			}
			
			return (super.focusSearch(direction));
		}
		
		//Measure available height
		@Override
		public int getMaxScrollAmount() {
			// Limits each arrow scroll to the selected item's height; the limit is zero when the
			// list is empty or nothing is selected.
			if (container.getChildCount() == 0) {
				return (0);
			}
			return (selectedView != null ? selectedView.getHeight() : 0);
		}

		//Remedy that selected child gets focused upon initial layout
		@Override
		public void onAttachedToWindow() {
			super.onAttachedToWindow();
			
			// Moves focus to the selected item as soon as the list is attached.
			if(selectedView != null) {
				this.selectedView.requestFocus();
			}
		}

		@Override
		public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
			
			// The selected item stays activated exactly while the scroll view itself has focus.
			if (selectedView != null) {
				this.selectedView.setActivated(gainFocus);
			}
		}

		//Remedy that selected child gets scrolled into visible area,
		//        we need to recalculate the scrolling position upon newly coming child, 
		//		  and track the selected child view  
		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b) {
			
			super.onLayout(changed, l, t, r, b);

			
			// selectIndex leaves the visual selection until the view has a size; this applies it
			// after layout, and scrolls the item's top into place only when the selection actually
			// changed.
			if (selectedIndex >= 0 
					&& selectedIndex < container.getChildCount()) {
					
				View child = container.getChildAt(selectedIndex);
				
				if(this.selectChildView(child)) {
					this.scrollTo(0, child.getTop());				
				}
			}
		}

		@Override
		public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
			
			// Focus goes to the selected item when it accepts it, otherwise to the scroll view
			// itself.
			return (selectedView != null && selectedView.requestFocus(direction, previouslyFocusedRect) ? true : super.requestFocus(direction, previouslyFocusedRect));
		}

		public View getChildView(int index) {
			return container.getChildAt(index);
		}
		
		public void clearChildren() {
			container.removeAllViews();
		}
		
		public void addChild(View child) {
			container.addView(child);
		}
		
		public int getItemCount() {
			return container.getChildCount();
		}
		
		public void setSelectedIndex(int index) {
			this.selectedIndex = index;
		}
		
		public boolean selectChildView(View child) {
			
			// Reselecting the same view returns false, which onLayout uses to skip scrolling.
			if (selectedView == child) {
				return (false);
			}
			
			if (selectedView != null) {
				selectedView.setSelected(false);
				selectedView.setActivated(false);
			}
			
			this.selectedView = child;
			if (selectedView != null) {
				selectedView.setSelected(true);
				selectedView.requestFocus();
				// The new item is activated only if the scroll view itself has focus at this
				// point.
				selectedView.setActivated(isFocused());
			}
			
			// Clearing the view also clears the index, so onLayout does not select it again.
			if (this.selectedView == null) {
				this.selectedIndex = -1;
			}
			
			return (true);
		}
	}
	
	private View pollRecycledView() {
		// Views come from the front of the shared list; null means the adapter must create a new
		// view.
		if (this.recycledViews.size() == 0) {
			return (null);
		}
		return (this.recycledViews.remove(0));
	}
	
	private View obtainItemView(int index) {
		// Root and child views alike get the root group's container as parent; getMenuView creates
		// that view on first use.
		return (adapter.getView(rootGroup.getMenuView().container, index, pollRecycledView()));
	}
	
	private View obtainChildView(int groupIndex, int childIndex) {
		return (adapter.getChildView(rootGroup.getMenuView().container, groupIndex, childIndex, pollRecycledView()));
	}
	
	private boolean switchToGroup(MenuGroup group) {
		
		// The allowed moves are any group to none, none to root, sub to root and root to sub; any
		// other request, such as none to sub, changes nothing and returns false.
		if (this.currentGroup == group) {
			return (false);
		}
		
		if (group == null) {
			this.removeAllViews();
			this.currentGroup = group;
			
			return (true);
		}
		
		if (this.currentGroup == null) {
			if (group == rootGroup) {
				this.currentGroup = rootGroup;
				
				this.removeAllViews();
				this.addView(group.getMenuView());
				
				return (true);
			}
		}
		else {
			if (this.isSubGroupSelected()) {
				if (group == rootGroup) {
					this.suppressRootView = true;
					{
						this.removeAllViews();
						this.addView(group.getMenuView());
					}
					this.suppressRootView = false;
					this.currentGroup = rootGroup;
					
					return (true);
				}
			}
			else {
				if (group == subGroup) {
					this.suppressRootView = true;
					{
						this.removeAllViews();
						this.addView(subGroup.getMenuView());
					}
					this.suppressRootView = false;
					this.currentGroup = subGroup;
					// Reapplying the same index lets the sub group refill if the root selection
					// changed since it was last filled.
					this.currentGroup.selectIndex(this.currentGroup.selectedIndex);
					
					return (true);
				}
			}
		}
		return (false);
	}
	
	private boolean isSubGroupSelected() {
		return (this.currentGroup == subGroup);
	}
	
	public final LEVEL getCurrentLevel() {
		return (currentGroup == subGroup ? LEVEL.TWO : LEVEL.ONE);
	}
	
	//MenuGroup
	//Represents a vertical list named as group
	public class MenuGroup implements View.OnClickListener {
		
		//The container view
		private MenuScrollView menuView;

		public boolean isSub = false;

		/**
		 * selectedIndex is this list's selection; in the sub group, subIndex is the root index it
		 * was filled for and lastSubIndex is the root index last filled while shown.
		 */
		public int selectedIndex = -1,subIndex = -1,lastSubIndex = -1;
		
		public MenuGroup() {
			this(false);
		}
		
		public MenuGroup(boolean isSub) {
			this.isSub = isSub;
		}
		
		private void bindFocusListener(View child, final int index) {
			child.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(hasFocus) {
						// Focusing an item selects it, so focus moves drive selection.
						selectIndex(index);
					}
				}
			});
		}
		
		//Give access to the layout 
		public MenuScrollView getMenuView() {
			if (this.menuView == null) {
				// menuView is assigned before populating, so view lookups during population use it
				// instead of creating it again.
				this.menuView = new MenuScrollView(GroupMenusLayout.this.getContext(), this);
				this.populateMenus();
			}
			
			return (this.menuView);
		}
		
		public void selectIndex(int index) {	
			//reselect when index actual change
			
			if (!isSub) {
				// A root change pushes the matching index into the sub group, which may in turn
				// notify the listener.
				if (selectedIndex != index) {
					this.selectedIndex = index;						
					subGroup.selectIndex(adapter.getGroupChildCount(selectedIndex));
				}
			}
			else {
				int rootIndex = rootGroup.selectedIndex;
				
				// When the sub list is showing and the root selection has moved, the list is
				// refilled first. For example, root 2 with lastSubIndex -1 sets lastSubIndex to 2
				// and refills; populateMenus then calls selectIndex again, which now passes this
				// check.
				if (rootIndex != lastSubIndex
						&& isSubGroupSelected()) {
					this.lastSubIndex = rootIndex;
					populateMenus();
					return;
				}
				
				if (selectedIndex != index || subIndex != rootIndex) {
					this.subIndex = rootIndex;										
					this.selectedIndex = index;
					//inform the listener
					if (callback != null 
							&& this.subIndex != -1  
							&& index != -1) {
						// Reports the level shown, the root index and this list's index; nothing
						// is reported when either index is -1.
						callback.onItemSelected(GroupMenusLayout.this, getCurrentLevel(), subIndex, index);
					}					
				}
			}
			//try to new index being instantly selected in case of appropriate layout  
			if (menuView != null) {
				menuView.setSelectedIndex(selectedIndex);
				
				// Before the view has a size, only the index is recorded and onLayout applies it;
				// an out-of-range index gives a null child, which clears the selection.
				if(menuView.getWidth() > 0 && menuView.getHeight() > 0) {
					menuView.selectChildView(menuView.getChildView(selectedIndex));
				}
			}
		}

		//recycle the current item views, then fill the group from the adapter
		public void populateMenus() {
			if(menuView == null) {
				return;
			}

			this.clearMenus();
			
			if(adapter == null) {
				return;
			}
			
			View child = null;
			int count = 0;
			int activeIndex =0;

			// Set before selectIndex runs, so in the sub group a refill alone does not count as a
			// root change and the listener fires only if the list index differs.
			this.subIndex = rootGroup.selectedIndex;
			
			// Sub lists show the children of the selected root group; the root list shows all
			// groups, and getRootCount gives its initial selection.
			if (isSub) {
				count = adapter.getChildCount(subIndex);
				activeIndex = adapter.getGroupChildCount(subIndex);
			}
			else {
				count = adapter.getGroupCount();
				activeIndex = adapter.getRootCount();
			}
			
			if(count > 0) {
				for (int i = 0; i < count; ++ i) {
					
					if (isSub) {
						child = obtainChildView(subIndex, i);
						// Sub items get no click handler; only root items carry their index as a
						// tag for onClick.
						child.setOnClickListener(null);
					}
					else {
						child = obtainItemView(i);
						child.setOnClickListener(this);
						child.setTag(i);
					}
					bindFocusListener(child, i);
					menuView.addChild(child);
				}
			}
			this.selectIndex(activeIndex);

		}
		
		public void clearMenus() {
			if (menuView == null) {
				return;
			}
			
			// Deselect first so the recycled view does not keep its selected or activated state.
			this.menuView.selectChildView(null);
			for (int i = 0; i < menuView.getItemCount(); ++ i) {
				View child = menuView.getChildView(i);
				//Detach listeners
				child.setOnClickListener(null);
				//Return recycled instances
				recycledViews.add(child);
			}
			
			this.menuView.clearChildren();
		}

		@Override
		public void onClick(View v) {
			// With more than one level, a click on a root item that has children opens the sub
			// group. With a single level, the click selects the item by its tag, and an unreadable
			// tag selects -1.
			if (!isSub && adapter.getCount() > 1 && adapter.getChildCount(selectedIndex) > 0) {
				subGroup.selectIndex(adapter.getGroupChildCount(selectedIndex));
				switchToGroup(subGroup);
			}else if(!isSub && adapter.getCount() == 1){
				int i = -1;
				try{
					i = Integer.parseInt(v.getTag().toString());
				}catch(Exception e){
					Log.e(getClass().getSimpleName(), "index: " + i);
				}
				selectIndex(i);
			}
		}		

		@Override
		public String toString() {			
			return "[isSub = " + isSub + ",layout = " + menuView + "]";
		}
	}
	
	//Friends
	public static MenuAdapter getAdapter(GroupMenusLayout layout) {
		return (layout.adapter);
	}
	
	public static List<View> getRecycledViews(GroupMenusLayout layout) {
		return (layout.recycledViews);
	}
	
	public static MenuGroup getSubGroup(GroupMenusLayout layout) {
		return (layout.subGroup);
	}
	
	public static MenuGroup getRootGroup(GroupMenusLayout layout) {
		return (layout.rootGroup);
	}
	
	public static boolean isSubGroupSelected(GroupMenusLayout layout) {
		return (layout.isSubGroupSelected());
	}
	
	public static SelectionListener getCallback(GroupMenusLayout layout) {
		return (layout.callback);
	}
	
	public static boolean switchToGroup(GroupMenusLayout layout, MenuGroup group) {
		return (layout.switchToGroup(group));
	}
	
	public static View obtainItemView(GroupMenusLayout layout, int index) {
		return (layout.obtainItemView(index));
	}
	
	public static View obtainChildView(GroupMenusLayout layout, int groupIndex, int childIndex) {
		return (layout.obtainChildView(groupIndex, childIndex));
	}
	
	public static void onAdapterChanged(GroupMenusLayout layout) {
		layout.onAdapterChanged();
	}
}
