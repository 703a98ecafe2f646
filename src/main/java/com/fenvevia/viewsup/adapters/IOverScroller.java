package com.fenvevia.viewsup.adapters;

/**
 * Marks an adapter whose view scrolls its own content.
 */
public interface IOverScroller {
}
