package com.lordaren.ktv.module.play.scene.console.menu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies ControlLayout's menus: for each position a sub view (the menu's content) and a title
 * view, and hears when the layout shows or hides and which sub view holds the fake focus.
 */
public interface ControlAdapter {
    int getCount();

    void onVisibleChanged(boolean visible);

    void setFakeFocusedView(View view);

    View getSubView(int position, ViewGroup parent);

    View getTitleView(int position, ViewGroup parent, boolean isSelected);
}
