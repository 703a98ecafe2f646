/*
 * Abstract fragment base that builds a standard page: an action bar above a status layout, whose
 * content area subclasses fill through inflateContent. onCreateView inflates this frame, lets the
 * subclass set up the bar in onActionBarReady, then applies the button bit flags, which subclasses
 * extend with addButtonFlags. Key events switch whether the bar may take focus. getContext falls
 * back to the application context when no activity is attached.
 */
package com.lordaren.ktv.plugin.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.plugin.module.util.DebugTrigger;
import com.lordaren.ktv.plugin.widget.StatusFrameLayout;
import com.lordaren.ktv.widget.base.KtvBaseFragment;

/**
 * KTV基础模块页Fragment
 */
public abstract class KtvBaseModuleFragment extends KtvBaseFragment {
    private View rootView;
    private KtvActionBar actionBar;
    private FrameLayout contentContainer;
    private StatusFrameLayout statusLayout;
    private LayoutInflater layoutInflater;
    /**
     * Bit mask of action bar parts to show: 1 logo, 2 order song container, 4 clear song, 8 upset
     * sequence, 16 singer name. The default of 1 shows only the logo.
     */
    private int buttonFlags = 1;
    private Context appContext;

    /**
     * Sets all five parts on every call, so it overrides any visibility the subclass gave them in
     * onActionBarReady.
     */
    private void applyActionBarFlags() {
        actionBar
                .setLogoVisible(isFlagSet(1))
                .setClearSongVisible(isFlagSet(4))
                .setOrderSongContainerVisible(isFlagSet(2))
                .setUpsetSequenceVisible(isFlagSet(8))
                .setSingerNameVisible(isFlagSet(16));
    }

    private boolean isFlagSet(final int flag) {
        return (buttonFlags & flag) != 0;
    }

    public LayoutInflater getInflater() {
        return layoutInflater;
    }

    /**
     * 注入内容
     */
    public final void inflateContent(final @LayoutRes int contentView) {
        if (contentView == -1) { // 不替换
            return;
        }
        // Needs onCreateView to have run, since contentContainer is assigned there; earlier
        // content is removed before the new layout is inflated into it.
        contentContainer.removeAllViewsInLayout();
        View.inflate(getActivity(), contentView, contentContainer);
    }

    public abstract void onActionBarReady(Activity activity, KtvActionBar actionBar);

    public void setStatus(StatusFrameLayout.Status status) {
        statusLayout.setStatus(status);
    }

    /**
     * Subclasses return their focusable content here; with the default null, dispatchKeyEvent
     * always re-enables focus on the action bar.
     */
    @Nullable
    public View getContentView() {
        return null;
    }

    /**
     * 根view的findViewById
     */
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public final <T extends View> T findView(final @IdRes int id) {
        //noinspection unchecked
        return (T) rootView.findViewById(id);
    }

    /**
     * Bits can only be added here, never cleared. Before the view exists they are just stored and
     * then applied in onCreateView. After that the bar is updated only when a new bit was set.
     * Example: 1 with 4|8 added gives 13, which shows the logo, clear song and upset sequence.
     */
    public KtvBaseModuleFragment addButtonFlags(final int flags) {
        int old = buttonFlags;
        buttonFlags |= flags;
        if (buttonFlags != old && actionBar != null) {
            applyActionBarFlags();
        }
        return this;
    }

    @Override
    public boolean dispatchKeyEvent(@Nullable KeyEvent event) {
        // Only non-DOWN events, such as key releases, change the bar's focusability; DOWN events
        // pass straight through.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            // 内容区已有焦点时按左键，禁止actionBar获取焦点
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                && getContentView() != null && getContentView().hasFocus()) {
                actionBar.setFocusEnabled(false); // 禁止响应
            } else {
                actionBar.setFocusEnabled(true); // 允许响应
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final Context getContext() {
        // Prefers the live activity, then the application context saved in onAttach, so callers
        // still get a context when no activity is attached.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            return activity;
        } else if (appContext != null) {
            return appContext;
        }
        return super.getContext();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored as the application context, which outlives the activity, for getContext's
        // fallback.
        appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.ktv_base_module, container, false);
        actionBar = rootView.findViewById(R.id.ktv_base_module_actionbar);
        statusLayout = rootView.findViewById(R.id.ktv_base_module_status_layout);
        contentContainer = statusLayout.getContent();
        DebugTrigger.INSTANCE.bind(actionBar.getOrderSong());
        onActionBarReady(getActivity(), actionBar);
        // Runs after onActionBarReady, so flags added in that callback take effect here together
        // with the defaults.
        applyActionBarFlags();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
