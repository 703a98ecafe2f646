package com.fenvevia.viewsup.adapters;

/**
 * An adapter that knows its axis; BydOverScrollHelper picks the horizontal or vertical decor by it.
 */
public interface NestedFragLayoutAdapter {
    boolean isHorizontal();
}
