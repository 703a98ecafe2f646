/*
 * Generic base for data-bound dialog fragments. onCreateView inflates the layout, creates VM by
 * reflection (fragment or activity scoped) and binds it, subscribes to EventBus when needed, runs
 * initData and initListener, and builds a back callback. onResume shows the root view, reattaches
 * that callback to the activity's dispatcher and calls loadData once per view; onPause detaches
 * the callback and may hide the view. onDestroyView releases handler messages, the callback, the
 * subscription and the binding, and resets dataInitialized so a rebuilt view loads again.
 */
package com.fenvevia.karaoke.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.LanguageUiModeUtil;
import zenvivik.compat.Logger3;

/**
 * 弹窗Fragment基类，继承自DialogFragment：
 * 通用能力：
 *   1. ViewModel注入：通过泛型类型参数自动绑定ViewModel到DataBinding
 *   2. EventBus事件总线自动注册/注销
 *   3. OnBackPressedCallback拦截返回键（区分Fragment栈与父Activity）
 *
 * 子类需提供：
 *   - 布局ID（getLayoutId）、DataBinding变量ID（getVariableId）
 *   - 初始化数据（initData）、初始化监听器（initListener）、加载数据（loadData）
 *   - 透明背景标识（isTransparentBackground）
 */
public abstract class BaseDialogFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {
    /** 类名简写（日志用） */
    public String className = getClass().getSimpleName();
    /** DataBinding根视图绑定对象，视图销毁时置null减少泄漏 */
    public volatile V binding;
    /** DataBinding根视图，作为rootView持有 */
    public View rootView;
    /** Fragment归属Activity，onAttach时拿到，onDetach时置null */
    public Activity activity;
    /** 绑定的ViewModel实例，提供LiveData观察与数据绑定 */
    public VM viewModel;
    /** 返回键拦截回调，用于区分Fragment内部流程与退出的Activity */
    public OnBackPressedCallback backPressedCallback;
    /** 控制Handler延迟任务与生命周期对齐，销毁时移除未执行任务 */
    public Handler handler;
    /** 可见标记，默认true */
    public boolean visibleOnResume = true;
    /** 标记是否已注册EventBus，避免重复注册/反注册 */
    public boolean eventRegistered = false;
    /** onCreate后置true，onResume后置false */
    public boolean created;
    /** 标记Fragment当前是否处于resume状态 */
    public boolean resumed;
    /** 对恢复生命周期计数 */
    public static int resumeCount;
    /**
     * 是否使用宿主Activity的ViewModel（Activity级别共享ViewModel）
     * 当Fragment需要与Activity共享数据时设为true
     */
    public boolean shareActivityViewModel = false;
    /** 标记数据是否已初始化，避免loadData重复执行 */
    public boolean dataInitialized = false;

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast below requires the host context to be an Activity; any other context throws
        // ClassCastException.
        super.onAttach(context);
        /** 记录归属Activity，供后续Fragment与Activity交互使用 */
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger3.trace(className, "onCreateStart");
        /** 确保arguments非空，避免后续读取参数空指针 */
        super.onCreate(savedInstanceState);
        // Guarantees non-null arguments, so subclasses can read or add to them without a null
        // check.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        // created is true from onCreate until the first onResume.
        created = true;
        resumed = false;
        Logger3.trace(className, "onCreateEnd");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // getView returns what onCreateView produced; its background is cleared only when the
        // subclass asks for transparency.
        super.onActivityCreated(savedInstanceState);
        /** 透明背景时移除根视图背景 */
        if (isTransparentBackground() && getView() != null) {
            getView().setBackground(null);
        }
    }

    /**
     * 恢复时显示视图、重新注册返回回调，并在首次恢复时加载数据
     */
    @Override
    public void onResume() {
        Logger3.trace(className, "onResumeStart");
        // rootView comes from onCreateView; making it visible undoes an earlier hide from onPause.
        super.onResume();
        /** 显式展示当前DialogFragment的根视图，确保窗口可见 */
        rootView.setVisibility(View.VISIBLE);
        Logger3.e(" BaseDialogFragment:onResume:"+ this.getClass().getSimpleName());

        /**
         *  每次 onResume 时重新注册返回回调，并绑定到视图生命周期
         */
        if (backPressedCallback != null) {
            // Removing before adding avoids a double registration, and re-adding puts the callback
            // after any added meanwhile, since the dispatcher favours the most recently added
            // enabled callback. Binding it to the view lifecycle drops it automatically when the
            // view is destroyed.
            backPressedCallback.remove();
            requireActivity().getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), backPressedCallback);
        }


        /** 数据初始化只执行一次 */
        if (!dataInitialized) {
            // Runs once per created view; onDestroyView resets the flag, so a recreated view loads
            // again.
            loadData();
            dataInitialized = true;
        }

        // resumeCount is static, so it counts resumes of every instance of every subclass
        // together.
        resumeCount++;
        created = false;
        resumed = true;
        Logger3.trace(className, "onResumeEnd");
    }

    /**
     * 暂停时移除返回回调，并在首个Fragment可见时隐藏当前视图
     */
    @Override
    public void onPause() {
        Logger3.trace(className, "onPauseStart");
        super.onPause();
        Logger3.log(" BaseDialogFragment:onPause:"+ this.getClass().getSimpleName());
        // While paused, the callback is detached so this dialog does not consume back presses
        // meant for whatever is now in front.
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        }
        /** 仅当父 FragmentManager 中首个 Fragment 处于恢复且可见状态时才隐藏视图 */
        FragmentManager fm = getParentFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // Only the first fragment of the parent manager is checked; the view is hidden when that
        // fragment is resumed, visible and user-visible, and onResume shows it again.
        if (fragments.size() > 0) {
            Fragment parent = fragments.get(0);
            if ((parent.isResumed() && parent.isVisible()) && parent.getUserVisibleHint()){
                rootView.setVisibility(View.GONE);
            }
        }
        resumed = false;
        Logger3.trace(className, "onPauseEnd");
    }

    /**
     * 创建视图：inflate布局、绑定ViewModel、注册EventBus并完成初始化
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        Logger3.trace(className, "onCreateViewStart");
        // Inflated before bindViewModel, which needs the binding to set the variable.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        /** 根据 viewModel 类型注入对应 ViewModel 到布局变量，实现统一管理 */
        bindViewModel();

        /** 事件总线订阅（存在 @Subscribe 方法才需要），未注册时才注册 */
        eventRegistered = hasSubscribeMethod(getClass());
        // The isRegistered check avoids registering twice, since EventBus throws when a subscriber
        // registers again.
        if (eventRegistered) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // rootView is set before initData so subclasses can use it, and setErrorViewVisible
        // returns early while it is null.
        rootView = binding.getRoot();
        /** 初始化内部的数据和监听器 */
        initData();
        initListener();
        /** 初始化一个返回键回调，固定代替 Activity 处理返回 */
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Created enabled, but it only reaches the dispatcher in onResume, so it takes
                // effect once the fragment resumes.
                handleBack();
            }
        };
        /** 初始化空错误页 */
        setErrorViewVisible((Integer) viewModel.getNoDataErrorType().getValue());
        /** 配置视图树的触摸行为 */
        configureTouchBehavior(rootView);
        Logger3.trace(className, "onCreateViewEnd");
        return rootView;
    }

    /**
     * 填充数据
     */
    public abstract void initData();

    /**
     * 填充监听
     */
    public abstract void initListener();

    /**
     * 职责：首次恢复时加载数据
     */
    public abstract void loadData();

    /**
     * 获取当前fragment的布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 职责：为该类找到更新变量id
     *
     * @return 对应的可变值
     **/
    public abstract int getVariableId();

    /**
     * 通过此属性决定fragment的背景是否是透明的
     *
     * @return true时移除根视图背景
     */
    public abstract boolean isTransparentBackground();


    /**
     * 默认handleBack实现：
     *   - 若父FragmentManager有Back栈，执行回退
     *   - 若存在父Fragment且可处理返回，交给父Fragment所在的栈
     *   - 否则finishActivity由Activity接管处理
     */
    public void handleBack() {
        // With entries on this fragment's own back stack, the top is popped. With none, a child
        // whose isChildBackHandled is true and whose parent sits on a non-empty stack pops that
        // stack. Otherwise the activity finishes.
        FragmentManager fm = null;
        /** 1. 优先交给当前所在的 Fragment back 栈 */
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            fm = getParentFragmentManager();
        } else if (getParentFragment() != null && isChildBackHandled()
                && getParentFragment().getParentFragmentManager().getBackStackEntryCount() > 0) {
            /** 2. 父 Fragment 可处理返回 back 栈 */
            fm = getParentFragment().getParentFragmentManager();
        }
        if (fm != null) {
            FragmentNavigator.popBackStackSafely(fm);
            return;
        }
        /** 3. 最终交给 Activity */
        finishActivity();
    }

    /**
     * 是否让父 Fragment 处理返回事件
     */
    public boolean isChildBackHandled() {
        // Defaults to false, so the parent's stack is tried only when a subclass opts in.
        return false;
    }

    /** 关闭所在Activity */
    public void finishActivity() {
        // getActivity is null once detached, so a late back press does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears delayed tasks still queued on handler so they do not run against a destroyed
        // view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (backPressedCallback != null) {
            // 显式移除回调
            backPressedCallback.remove();
            backPressedCallback = null;
        }

        /** 重置 dataInitialized 标志，视图重建时可再次触发 loadData */
        dataInitialized = false;
        // Unsubscribes as the view goes away, mirroring the registration in onCreateView.
        if (eventRegistered) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // References are dropped after super so the hierarchy and binding can be collected; unbind
        // stops the binding observing its variables.
        rootView = null;
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化空错误页面
     *
     */
    public void setErrorViewVisible(int errorType) {

        // Logs and returns when called before the root view exists.
        if (rootView == null) {
            Logger3.log( " BaseDialogFragment:setNoDataErrorViewVisible:fragmentView=null");
            return;
        }
    }

    /**
     * 职责：判断这个类中是否存在标记@Subscribe 的方法
     *
     * @param clazz 需要判断的类
     * @return true 存在@Subscribe 修饰的方法
     **/
    public final boolean hasSubscribeMethod(Class clazz) {
        eventRegistered = false;
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        if (clazz.getSuperclass() != null) {
            return hasSubscribeMethod(clazz.getSuperclass());
        }
        return false;
    }

    /**
     * 遍历视图树，对所有ViewGroup关闭越界滚动效果并禁止触摸事件拆分
     */
    public final void configureTouchBehavior(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        ArrayList<View> visited = new ArrayList<>();
        ArrayList<View> queue = new ArrayList<>();
        queue.add(view);
        // Breadth-first walk: each ViewGroup loses over-scroll effects and motion event splitting,
        // so a multi-touch gesture stays with the first child touched instead of spreading to
        // several; plain views are dequeued and skipped.
        while (!queue.isEmpty()) {
            View current = queue.remove(0);
            visited.add(current);
            if (!(current instanceof ViewGroup)) {
                continue;
            }
            ViewGroup group = (ViewGroup) current;
            group.setOverScrollMode(View.OVER_SCROLL_NEVER);
            group.setMotionEventSplittingEnabled(false);
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                queue.add(group.getChildAt(i));
            }
        }
    }

    /**
     * ViewModel 绑定逻辑统一
     * 根据 shareActivityViewModel 决定 ViewModel 作用域（Activity 共享或 Fragment 独享）
     */
    public final void bindViewModel() {
        // Index 1 of the direct superclass's type arguments is VM, so the concrete class must
        // extend BaseDialogFragment directly with concrete arguments.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<VM> modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            // shareActivityViewModel must be set before onCreateView. When it is true, the
            // instance comes from the activity's store, so every fragment in that activity asking
            // for the same class gets the same object.
            viewModel = shareActivityViewModel && getActivity() != null
                    ? new ViewModelProvider(getActivity()).get(modelClass)
                    : new ViewModelProvider(this).get(modelClass);
        }
        binding.setVariable(getVariableId(), viewModel);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the new configuration's locale to the app before the flags are refreshed.
        LanguageUiModeUtil.applyLocaleToApp(newConfig, "fragment onConfigurationChanged");
        if (viewModel != null) {
            boolean isNight = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES;
            if (isNight != viewModel.isNightMode.get()) {
                viewModel.isNightMode.set(isNight);
            }
            Configuration config = newConfig;
            // Unlike the night flag, this is recomputed on every change from the primary locale;
            // zh-TW and zh-CN both give true, because only the language code is compared.
            String language = config.getLocales().get(0).getLanguage();
            viewModel.isChineseLocale.set(TextUtils.equals(language, Locale.CHINESE.getLanguage()));
        }
    }

    /**
     * 保存Fragment状态到Bundle
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        /** 只有Activity存在且未结束才保存 */
        if (getActivity() != null && !getActivity().isFinishing()) {
            // When the activity is gone or finishing, super is skipped, so the fragment's own
            // state is not written to outState.
            super.onSaveInstanceState(outState);
        } else {
            Logger3.d(className, "onSaveInstanceState error with activity null!");
        }
    }

}
