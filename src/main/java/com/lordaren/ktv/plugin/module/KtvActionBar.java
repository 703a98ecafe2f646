/*
 * Inflates the KTV action bar layout and exposes its logo, song and sequence controls through
 * chainable visibility setters and plain getters. After init only the logo is visible and the
 * optional parts are GONE until callers switch them on. setFocusEnabled toggles focus for the bar
 * as a whole. getRightEdgeNavigationButton picks the last visible NavigationButton in the root
 * container, looking one level into nested groups.
 */
package com.lordaren.ktv.plugin.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.plugin.widget.NavigationButton;

public class KtvActionBar extends FrameLayout {
    private ImageView logoView;
    private NavigationButton clearSongButton;
    private NavigationButton orderSongButton;
    private FrameLayout orderSongContainer;
    private TextView bubbleView;
    private NavigationButton upsetSequenceButton;
    private TextView singerNameView;
    private LinearLayout rootContainer;

    public KtvActionBar(@NonNull final Context context) {
        super(context);
        // Every constructor funnels into init, so the layout is inflated whichever one the
        // inflater calls.
        init(context, null, -1);
    }

    public KtvActionBar(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public KtvActionBar(@NonNull final Context context,
                        @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Scans only direct children, from last to first, so it returns the last NavigationButton in
     * child order, or null when the group holds none.
     */
    private NavigationButton findNavigationButton(final ViewGroup container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            final View child = container.getChildAt(i);
            if (child instanceof NavigationButton) {
                return (NavigationButton) child;
            }
        }
        return null;
    }

    private void init(@NonNull final Context context, @Nullable final AttributeSet attrs,
                      final int defStyle) {
        // Attaching to this FrameLayout makes the inflated tree its children, so the lookups below
        // resolve inside it; if an id is missing, findViewById returns null and the setVisibility
        // calls below throw NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.ktv_base_module_actionbar, this, true);
        rootContainer = findViewById(R.id.root_container);
        clearSongButton = findViewById(R.id.clear_song);
        orderSongButton = findViewById(R.id.order_song);
        orderSongContainer = findViewById(R.id.order_song_container);
        bubbleView = findViewById(R.id.bubble);
        upsetSequenceButton = findViewById(R.id.upset_sequence);
        logoView = findViewById(R.id.ktv_logo);
        singerNameView = findViewById(R.id.singer_name);
        clearSongButton.setVisibility(View.GONE);
        orderSongContainer.setVisibility(View.GONE);
        bubbleView.setVisibility(View.GONE);
        upsetSequenceButton.setVisibility(View.GONE);
        singerNameView.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        // Children are not clipped to the bar's bounds or padding, so parts drawn outside them
        // stay visible.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Each visibility setter uses GONE rather than INVISIBLE, so a hidden element gives up its
     * space, and each returns this for chaining.
     */
    public KtvActionBar setClearSongVisible(final boolean visible) {
        clearSongButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public KtvActionBar setUpsetSequenceVisible(final boolean visible) {
        upsetSequenceButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public KtvActionBar setOrderSongContainerVisible(final boolean visible) {
        orderSongContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public KtvActionBar setLogoVisible(final boolean visible) {
        logoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public KtvActionBar setSingerNameVisible(final boolean visible) {
        singerNameView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * When disabled, the bar cannot take focus and blocks focus from reaching any child, so D-pad
     * navigation cannot enter it; when enabled, the bar is offered focus before its children.
     */
    public KtvActionBar setFocusEnabled(final boolean enabled) {
        if (enabled) {
            setFocusable(true);
            setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        } else {
            setFocusable(false);
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        return this;
    }

    public NavigationButton getClearSong() {
        return clearSongButton;
    }

    public ImageView getKtvLogo() {
        return logoView;
    }

    public NavigationButton getOrderSong() {
        return orderSongButton;
    }

    /**
     * Walks the root container's visible children in order and overwrites result on each match, so
     * the last match wins. A direct NavigationButton counts as is; another ViewGroup contributes
     * its last NavigationButton child, whose own visibility is not checked. Example: with children
     * [logo, order container holding the order button, clear button GONE], the result is the order
     * button. Returns null when nothing visible matches.
     */
    public NavigationButton getRightEdgeNavigationButton() {
        NavigationButton result = null;
        for (int i = 0; i < rootContainer.getChildCount(); i++) {
            final View v = rootContainer.getChildAt(i);
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (v instanceof NavigationButton) {
                result = (NavigationButton) v;
            } else if (v instanceof ViewGroup) {
                NavigationButton found = findNavigationButton((ViewGroup) v);
                if (found != null) {
                    result = found;
                }
            }
        }
        return result;
    }

    public NavigationButton getUpsetSequence() {
        return upsetSequenceButton;
    }
}
