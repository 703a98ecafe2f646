/*
 * Base for data-bound fragments. onCreateView inflates the layout, resolves the view model from
 * the subclass's second type argument and binds it. It also registers with EventBus when a
 * @Subscribe method exists and links the player console's LiveData to view-model flags.
 * onActivityCreated runs initData and initListeners, then follows the shared window mode. onResume
 * attaches the back callback and syncs nav-bar visibility, onPause detaches the callback, and
 * onDestroyView undoes the registrations. Helper methods toggle the loading, no-network and empty
 * views, which they find by id under the root view.
 */
package com.fenvevia.karaoke.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditFragment;
import com.fenvevia.karaoke.fragment.play.MyWorkPlayFragment;
import com.fenvevia.karaoke.fragment.work.MyWorkFragment;
import com.fenvevia.karaoke.main.ContainerFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.musicview.MusicLoading;
import com.fenvevia.widget.R;
import com.github.fragivity.Fragivity;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zenvivik.compat.HistoryStore;
import zenvivik.compat.LanguageUiModeUtil;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.FastClickUtils;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.AppExecutors;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.AccountManager;

/**
 * V is the binding generated for getLayoutId(). VM must be written as a concrete class in the
 * direct subclass's extends clause, because initViewModel reads it from there.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public V binding;
    public VM viewModel;
    public Activity activity;

    /**
     * Set again in onCreateView and read in onDestroyView, so unregister is called only after a
     * matching register.
     */
    public boolean eventBusRegistered = false;
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed;
    public View fragmentView;
    public Handler handler;
    /**
     * Simple class name. It is the log tag and is also compared in onResume to keep three MV
     * fragments out of back handling.
     */
    public String tag = getClass().getSimpleName();
    public Observable.OnPropertyChangedCallback windowModeCallback;
    /**
     * Starts at 0 each time onActivityCreated runs. Each post only acts as a trigger, and the
     * value is never read.
     */
    public MutableLiveData<Integer> navLiveData;
    /**
     * False until navLiveData's first delivery, so the initial value is not treated as a
     * window-mode change.
     */
    public boolean initialized;
    /**
     * Built for each view. It is added to the dispatcher on resume and removed on pause, so only
     * the resumed fragment takes back presses.
     */
    public OnBackPressedCallback backPressedCallback;

    /**
     * Removal actions for observeForever registrations. onDestroyView runs them and then empties
     * the list.
     */
    private final List<Runnable> foreverObserverRemovals = new ArrayList<>();
    /**
     * Kept in a field so repeated onResume calls pass the same observer instance. LiveData ignores
     * re-adding it with the same owner, so observers do not pile up.
     */
    private final Observer<Integer> playStateObserver = this::onPlayStateChanged;

    //获取布局ID
    public abstract int getLayoutId();

    //获取BR的id
    public abstract int getVariableId();

    //初始化数据
    public abstract void initData();

    //初始化listener
    public abstract void initListeners();

    //是否使用透明背景
    public abstract boolean hasTransparentBackground();

    /**
     * Hook for handleBack. When it returns true and this fragment cannot be popped, the parent
     * fragment is popped instead.
     */
    public boolean shouldPopParent() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Transparent fragments drop the layout background so the content below shows through.
        if (hasTransparentBackground() && getView() != null) {
            getView().setBackground(null);
        }
        initialized = false;
        // Observed with the view lifecycle owner, so observation ends with the view and a
        // recreated view gets a fresh LiveData.
        navLiveData = new MutableLiveData<>(0);
        navLiveData.observe(getViewLifecycleOwner(), this::onWindowModeChanged);
        // The window-mode property can change on any thread, and postValue moves the reaction to
        // the main thread. Several posts made before the main thread runs collapse into one
        // delivery.
        windowModeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getNavLiveData(BaseFragment.this).postValue(0);
            }
        };
        initData();
        initListeners();
        // Registered after initData and initListeners, so no window-mode reaction runs before the
        // subclass is set up.
        MediaWindowMode.currentWindowMode.addOnPropertyChangedCallback(windowModeCallback);
    }

    public static MutableLiveData getNavLiveData(BaseFragment baseFragment) {
        return baseFragment.navLiveData;
    }

    private void onWindowModeChanged(Integer integer) {
        if (viewModel.windowMode.get() == MediaWindowMode.UNKNOWN) {
            return;
        }
        // 第一次回调只做标记，不处理
        if (!initialized) {
            initialized = true;
            return;
        }
        onWindowSizeChanged();
        // The nav bar shows when the score level is 2 or -1 and the window is not LAND_RIGHT_23.
        // For example, level 2 in LAND_RIGHT_23 gives false, and level -1 in any other mode gives
        // true.
        resetNavBarHeight((MvPlayConsole.getInstance().getScoreLevel().getValue() == 2 || MvPlayConsole.getInstance().getScoreLevel().getValue() == -1)
                && (viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23));
    }

    /**
     * Override hook. It runs on the main thread for each window-mode change after the first
     * delivery.
     */
    public void onWindowSizeChanged() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity. The field is cleared in onDetach.
        activity = (Activity) context;

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUiModeUtil.applyLocaleToApp(newConfig, "fragment onConfigurationChanged");
        if (viewModel != null) {
            // Written only on a real change, so bindings on isNightMode fire only when the mode
            // actually flips.
            boolean isNight = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            if (isNight != viewModel.isNightMode.get()) {
                viewModel.isNightMode.set(isNight);
            }
            String locale = newConfig.getLocales().get(0).getLanguage();
            // Compares the first locale's language code with Locale.CHINESE's "zh", so every
            // Chinese variant counts.
            viewModel.isChineseLocale.set(TextUtils.equals(locale, Locale.CHINESE.getLanguage()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragivity.proxyFragmentFactory(getParentFragmentManager());
        // Guarantees a non-null arguments bundle so subclasses can use it without a null check.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        resumed = false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger3.debug(tag, "onCreateViewStart");
        // The binding must exist before initViewModel runs, because that method sets the view
        // model as a binding variable.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViewModel();
        // Only these three screens get a window background. Under fusion UI it is the platform
        // drawable, with linear_base_background as the fallback if that throws. Otherwise the
        // background is black.
        if (this instanceof MyDraftEditFragment || this instanceof MyWorkFragment || this instanceof MyWorkPlayFragment) {
            if (UiStyleHelper.isFusionPlatformUi()) {
                try {
                    binding.getRoot().setBackgroundResource(R.drawable.sys_bg_window);
                } catch (Throwable t) {
                    Logger3.warn(tag, t.getMessage());
                    binding.getRoot().setBackgroundResource(R.drawable.linear_base_background);
                }
            } else {
                binding.getRoot().setBackgroundResource(com.lordaren.ktv.buildaar.R.color.black);
            }
        }
        // EventBus rejects registering an object that has no subscriber methods, so registration
        // happens only when a @Subscribe method is found in this class or a superclass.
        eventBusRegistered = hasSubscribeMethod(this.getClass());
        if (eventBusRegistered) {
            EventBus.getDefault().register(this);
        }
        // The enabled state is fixed here from isBackCallbackEnabled. The callback reaches the
        // dispatcher only in onResume.
        backPressedCallback = new OnBackPressedCallback(isBackCallbackEnabled()) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        };
        // Uses the fragment's own lifecycle, not the view's, so press-back events reach handleBack
        // for as long as the fragment is alive.
        viewModel.pressBackEvent.observe(this, this::onBackEvent);
        // These console LiveData are shared by all fragments. They are bound to the view owner so
        // delivery stops when the view is destroyed.
        MvPlayConsole.getInstance().getPlayingSongId().observe(getViewLifecycleOwner(), this::onSongChanged);
        MvPlayConsole.getInstance().getPlayStatus().observe(getViewLifecycleOwner(), this::toggleReloadFlag);
        MvPlayConsole.getInstance().getPlayList().observe(getViewLifecycleOwner(), this::onDataListChanged);
        MvPlayConsole.getInstance().getScoreLevel().observe(getViewLifecycleOwner(), this::onNavStateChanged);
        viewModel.isChineseLocale.set(LanguageUiModeUtil.isAppLocaleChinese());
        // Must be assigned before setNoDataErrorView, which returns early while fragmentView is
        // null.
        fragmentView = binding.getRoot();
        // Applies the view model's error type, which starts at 0, so the error view starts hidden.
        setNoDataErrorView(viewModel.getNoDataErrorType().getValue());
        initLayoutListener();
        Logger3.debug(tag, "onCreateViewEnd");
        return fragmentView;
    }

    private void onNavStateChanged(Integer state) {
        // emptyFlag is true exactly when the score level is 0.
        viewModel.emptyFlag.set(state == 0);
    }

    private void toggleReloadFlag(Integer integer) {
        // Flipping the flag always counts as a change, because an ObservableBoolean notifies only
        // when its value differs. Bindings treat it as a redraw trigger, and the incoming value is
        // ignored.
        viewModel.reloadFlag.set(!viewModel.reloadFlag.get());
    }

    private void onDataListChanged(List<KgSongInfo> kgSongInfoList) {
        viewModel.reloadFlag.set(!viewModel.reloadFlag.get());
    }

    private void onSongChanged(String s) {
        viewModel.reloadFlag.set(!viewModel.reloadFlag.get());
        // Runs on the single executor, so HistoryStore is written off the main thread in turn.
        AppExecutors.getInstance().getSingleExecutor().execute(() -> BaseFragment.addCurrentSongToList());

    }

    /**
     * Static, so it needs no fragment. It reads the console's current song and returns without
     * writing if there is none. Otherwise it stores that single song in the user's history.
     */
    public static void addCurrentSongToList() {
        String userId = AccountManager.getInstance().getUserId();
        KgSongInfo song = MvPlayConsole.currentSong.getValue();
        if (song == null) {
            return;
        }
        List<KgSongInfo> adds = CollectionUtils.newArrayList(song);
        HistoryStore.addSongs(userId, adds);
        // The play list's 历史 tab shows the console's history, a LiveData set on the main thread.
        AppExecutors.getInstance().getMainExecutor().execute(() -> MvPlayConsole.getInstance().addHistory(song));
    }

    /**
     * Only logs, and only when the device is not the standalone type. Nothing is registered.
     */
    public final void initLayoutListener() {
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            Logger3.info(getClass().getSimpleName() + ":initLayoutListener:is not Di5Center , return!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.debug(tag, "onDestroy " + this);
    }

    /** Observes the live data for ever, until this fragment's view is destroyed. */
    protected <T> void observeForeverUntilDestroyView(LiveData<T> liveData, Observer<? super T> observer) {
        liveData.observeForever(observer);
        // The removal captures this exact LiveData and observer pair.
        foreverObserverRemovals.add(() -> liveData.removeObserver(observer));
    }

    @Override
    public void onDestroyView() {
        Logger3.debug(tag, " onDestroyView start " + this);
        // Teardown runs in this order: window callback, pending handler posts, EventBus, back
        // callback, then forever observers.
        if (windowModeCallback != null) {
            MediaWindowMode.currentWindowMode.removeOnPropertyChangedCallback(windowModeCallback);
        }
        windowModeCallback = null;
        if (handler != null) {
            // A null token removes every pending callback and message, so delayed work posted via
            // getHandler cannot reach a dead view.
            handler.removeCallbacksAndMessages(null);
        }

        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        for (Runnable removal : foreverObserverRemovals) {
            removal.run();
        }
        // Cleared so that a recreated view starts with an empty list and no removal runs twice.
        foreverObserverRemovals.clear();
        super.onDestroyView();
        // With the root gone, the view helpers below return early until the next onCreateView.
        fragmentView = null;
        Logger3.debug(tag, " onDestroyView end " + this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger3.verbose(tag, "onPause");
        if (backPressedCallback != null) {
            // Removed so a paused fragment does not take back presses. onResume adds it again.
            backPressedCallback.remove();
        }
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.verbose(tag, "onResume...");
        LanguageUiModeUtil.applyLocaleToActivity(getActivity(), "fragment onResume");
        // The three MV fragments, matched by class name, never attach the callback here. Calling
        // remove() first keeps an attached callback from being added twice.
        if ((backPressedCallback != null) && !tag.equals("MvFragment") && !tag.equals("FseMvFragment") && !tag.equals("PadMvFragment")) {
            backPressedCallback.remove();
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        }
        resumed = true;
        // Reapplies the nav-bar rule because the score level may have changed while the fragment
        // was paused.
        resetNavBarHeight((MvPlayConsole.getInstance().getScoreLevel().getValue() == 2 || MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) && (viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23));
        // With the fragment as owner, the observer stays registered until the fragment is
        // destroyed. LiveData also delivers the current value when an observer attaches.
        MvPlayConsole.getInstance().getScoreLevel().observe(this, playStateObserver);
    }

    private void onPlayStateChanged(Integer playState) {
        resetNavBarHeight((playState == -1 || playState == 2) && viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        final Activity activity = getActivity();
        // Saving is skipped entirely when the activity is null or finishing.
        if (activity == null || activity.isFinishing()) {
            Logger3.warn(tag, "onSaveInstanceState error with activity null!");
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public final void initViewModel() {
        // Reads the type arguments from the direct subclass's extends clause. For example, with X
        // extends BaseFragment<XBinding, XViewModel>, types[1] is XViewModel. If the superclass
        // type is not parameterized, viewModel keeps its previous value.
        final Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            final Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            Class<VM> vmClass = (Class<VM>) types[1];
            // Scoped to this fragment, so the same instance survives view recreation and
            // configuration changes.
            viewModel = (VM) new ViewModelProvider(this).get(vmClass);
        }
        binding.setVariable(getVariableId(), viewModel);
    }

    public void resetNavBarHeight(boolean isNavBarVisible) {
        Logger3.debug(tag, "resetNavBarHeight888: " + isNavBarVisible);
        viewModel.navBarVisible.set(isNavBarVisible);
        FloatLyricHelper.setNavBarVisible(isNavBarVisible);
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new android.os.Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public final boolean hasSubscribeMethod(Class clazz) {
        eventBusRegistered = false;
        Method[] declaredMethods = clazz.getDeclaredMethods();
        for (Method method : declaredMethods) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        if (clazz.getSuperclass() != null) {
            return hasSubscribeMethod(clazz.getSuperclass());
        }
        return false;
    }


    private void onBackEvent(Object event) {
        handleBack();
    }

    public boolean interceptBack() {
        return false;
    }

    public boolean isBackCallbackEnabled() {
        return true;
    }

    /**
     * 处理Back键：自身拦截、退出当前播放页、出栈或退到后台
     */
    public void handleBack() {
        // The whole method does nothing when FastClickUtils.isFastClick(60) reports a repeated
        // press. It first lets the fragment intercept, then leaves score level 2 by setting it to
        // 0, and only then tries popping.
        if (!FastClickUtils.isFastClick(60)) {
            if (interceptBack()) {
                Logger3.debug(tag, "fragment handle back self");
                return;
            }
            if (MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
                MvPlayConsole.getInstance().setScoreLevel(0);
                return;
            }
            // This fragment is popped when its manager has back-stack entries and the top fragment
            // is not a ContainerFragment. Otherwise, with shouldPopParent true, the parent is
            // popped if its manager has entries. If nothing can be popped, score level 2 is reset
            // to 0; failing that, the task moves to the background without finishing.
            if (getParentFragmentManager().getBackStackEntryCount() > 0 && !(FragmentNavigator.getTopFragment() instanceof ContainerFragment)) {//popBack
                FragmentNavigator.popFragmentSafely(this);
            } else if (getParentFragment() != null && shouldPopParent()) {
                if (getParentFragment().getParentFragmentManager().getBackStackEntryCount() > 0) {
                    FragmentNavigator.popFragmentSafely(getParentFragment());
                } else if (MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
                    MvPlayConsole.getInstance().setScoreLevel(0);
                } else {
                    requireActivity().moveTaskToBack(true);
                }
            } else if (MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
                MvPlayConsole.getInstance().setScoreLevel(0);
            } else {
                requireActivity().moveTaskToBack(true);
            }
        }
    }

    /**
     * Needs a kn_view in the layout. It does nothing before the view exists, after it is
     * destroyed, or when that id is absent.
     */
    public void setNoNetViewClickListener(final NoNetView.OnRefreshClickListener listener) {
        if (fragmentView == null) {
            Logger3.info(" BaseFragment:setNoNetViewClickListener:fragmentView=null");
            return;
        }
        NoNetView noNetView = fragmentView.findViewById(R.id.kn_view);
        if (noNetView != null) {
            noNetView.setOnRefreshClickListener(listener);
        }
    }

    public void setNoDataErrorView(int dataErrorType) {
        if (fragmentView == null) {
            Logger3.info(" BaseFragment:setNoDataErrorViewVisible:fragmentView=null");
            return;
        }
        NoNetView noDataErrorView = fragmentView.findViewById(R.id.kn_view);
        if (noDataErrorView != null) {
            // Type 0 hides the view with INVISIBLE, which keeps its layout space.
            boolean visible = dataErrorType != 0;
            noDataErrorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            Logger3.error("setNoDataErrorViewVisible:" + (noDataErrorView.getVisibility() == View.VISIBLE) + ";fragment=" + getClass().getSimpleName() + ";dataErrorType=" + dataErrorType);
            if (dataErrorType != 0) {
                TextView tvViewTitle = noDataErrorView.findViewById(R.id.tv_view);
                TextView tvTip = noDataErrorView.findViewById(R.id.tv_tip);
                ImageView imgView = noDataErrorView.findViewById(R.id.img_view);
                // Types 1 and 2 show the no-network title, image and tip. Any other non-zero type,
                // such as 3, shows no-data and hides the tip. The tip text is set in both cases.
                boolean isNoNet = (dataErrorType == 2) || (dataErrorType == 1);
                tvViewTitle.setText(TextEllipsisUtils.getString(isNoNet ? R.string.no_net : R.string.no_data));
                imgView.setImageResource(isNoNet ? R.drawable.no_data_24dp : R.drawable.song_empty);
                tvTip.setVisibility(isNoNet ? View.VISIBLE : View.GONE);
                tvTip.setText(R.string.text_check_device_net);
            }
        }
    }

    public void setLoadingVisible(boolean isVisible) {
        if (fragmentView == null) {
            Logger3.info(" BaseFragment:setLoadingView:fragmentView=null");
            return;
        }
        View loadingView = fragmentView.findViewById(R.id.loading_view);
        NoNetView noDataErrorView = fragmentView.findViewById(R.id.kn_view);

        if (loadingView != null) {
            Logger3.warn(tag, "setLoadingView: " + isVisible);
            Logger3.info(" BaseFragment:setLoadingView:loadingView!=null");
            // A LoadingView already in the requested state falls through to the last branch, which
            // sets its visibility instead. A MusicLoading is always set.
            if (loadingView instanceof LoadingView && ((LoadingView) loadingView).isRotating != isVisible) {
                ((LoadingView) loadingView).setRotate(isVisible);
            } else if (loadingView instanceof MusicLoading) {
                ((MusicLoading) loadingView).setRotate(isVisible);
            } else {
                loadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
        // Showing the loader hides the error view. Hiding the loader leaves the error view
        // unchanged.
        if (noDataErrorView != null && isVisible) {
            noDataErrorView.setVisibility(View.INVISIBLE);
        }
    }

    public void setLoadingWithText(boolean isVisible, String loadingText) {
        if (fragmentView == null) {
            Logger3.info(" BaseFragment:setLoadingView:fragmentView=null");
            return;
        }
        View loadingView = fragmentView.findViewById(R.id.loading_view);
        NoNetView noDataErrorView = fragmentView.findViewById(R.id.kn_view);

        if (loadingView != null) {
            Logger3.warn(tag, "setLoadingView: " + isVisible);
            Logger3.info(" BaseFragment:setLoadingView:loadingView!=null");
            // Unlike setLoadingVisible, a LoadingView always gets both the rotate state and the
            // text, with no check of its current state.
            if (loadingView instanceof LoadingView) {
                ((LoadingView) loadingView).setRotate(isVisible);
                ((LoadingView) loadingView).setText(loadingText);
            } else if (loadingView instanceof MusicLoading) {
                ((MusicLoading) loadingView).setRotate(isVisible);
            } else {
                loadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
        if (noDataErrorView != null && isVisible) {
            noDataErrorView.setVisibility(View.INVISIBLE);
        }
    }
}
