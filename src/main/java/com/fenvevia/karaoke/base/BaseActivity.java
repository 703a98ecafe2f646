/*
 * Generic base for data-bound activities. onCreate picks an entry transition, inflates the layout,
 * creates VM by reflecting on the second type argument and binds it, then runs initView and
 * initData. A callback on the shared MediaWindowMode property posts into windowModeLive, whose
 * lifecycle-bound observer runs onModeChanged. The score level from MvPlayConsole decides, through
 * applyVoiceState, whether the nav bar and floating lyrics show. EventBus registration happens
 * only when a @Subscribe method exists in the class chain, and onDestroy undoes the property
 * callback, pending handler messages and that registration.
 */
package com.fenvevia.karaoke.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.github.fragivity.Fragivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zenvivik.compat.AnimationResources;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.LanguageUiModeUtil;
import zenvivik.compat.MvPlayConsole;

/**
 * Activity基类，提供通用功能：
 *   - 窗口模式适配（MediaWindowMode监听）
 *   - 深色模式/语言监听（onConfigurationChanged动态更新）
 *   - EventBus事件总线支持（自动注册/注销）
 *   - 动画过渡管理（openAnim/closeAnim/dialogAnim）
 *   - FloatLyricHelper联动
 *
 * 子类需实现：
 *   1. 重写initView()、initData()
 *   2. 提供ViewModel的泛型类型参数（VM）
 */
public abstract class BaseActivity<T extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity {

    /** 绑定的ViewModel实例，提供数据绑定 */
    public VM viewModel;
    /** DataBinding根视图绑定 */
    public T binding;
    /** 窗口模式变化的MutableLiveData，由其观察者触发onModeChanged */
    public MutableLiveData<Integer> windowModeLive;
    /** MediaWindowMode监听器，窗口模式变化时回调 */
    public Observable.OnPropertyChangedCallback windowModeCallback;

    /** 当前Activity类名（日志用） */
    public String className = getClass().getSimpleName();
    /** 主线程Handler，销毁时清除未执行的消息 */
    public Handler handler;
    /** 标记：模式变化是否已被消费一次（跳过首次初始化触发） */
    public boolean modeSeen;
    /** 标记：是否已注册EventBus事件订阅者 */
    public boolean eventRegistered;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 注册Fragivity的Fragment工厂 */
        Fragivity.proxyFragmentFactory(this);
        /** 子类可重写onBeforeInit做前置准备 */
        onBeforeInit();
        /** 进入时的过渡动画：根据窗口类型选择对话框动画或普通打开动画 */
        int mIn;
        int mOut;
        // Subclasses switch the pair by overriding isFullScreenTransition; index 0 is passed as
        // the enter animation and index 1 as the exit animation.
        if (isFullScreenTransition()) {
            mIn = AnimationResources.getDialogAnimations()[0];
            mOut = AnimationResources.getDialogAnimations()[1];
        } else {
            mIn = AnimationResources.getOpenAnimations()[0];
            mOut = AnimationResources.getOpenAnimations()[1];
        }
        overridePendingTransition(mIn, mOut);
        // The binding must exist before initViewModel, which calls binding.setVariable on it.
        binding = DataBindingUtil.setContentView(this,getLayoutId());
        initViewModel();
        // LiveData created with a value delivers that 0 to the observer once the activity is
        // started; resetting modeSeen makes onModeChanged swallow that first delivery.
        modeSeen = false;
        windowModeLive = new MutableLiveData<>(0);
        windowModeLive.observe(this, (v) -> {
            onModeChanged(v);
        });
        // postValue lets the notification come from any thread; posting the same 0 still reaches
        // the observer, because LiveData dispatches every set, not only changed values.
        windowModeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                /** MediaWindowMode.currentWindowMode发生变化时，通知 windowModeLive 推送值，进而触发 onModeChanged 处理 */
                getChangeLiveData(BaseActivity.this).postValue(0);
            }
        };
        initView();
        initData();
        /** 以下为全局监听：注册 EventBus 确保跨组件事件接收；监听 MediaWindowMode.currentWindowMode 的窗口模式变化，Activity 销毁时在 onDestroy 移除回调避免内存泄漏 */
        if (eventRegistered = hasSubscribeMethod(getClass())) {
            EventBus.getDefault().register(this);
        }
        // The static property holds this callback, and through it this activity, until onDestroy
        // removes it.
        MediaWindowMode.currentWindowMode.addOnPropertyChangedCallback(windowModeCallback);
    }

    /**
     *  在onResume中更新导航栏状态并监听播放状态
     */
    @Override
    public void onResume() {
        super.onResume();

        // Shown only when the score level is 2 or -1 and the window mode is not LAND_RIGHT_23; for
        // example, level 2 in LAND_RIGHT_23 gives false.
        applyVoiceState((MvPlayConsole.getInstance().getScoreLevel().getValue() ==
                2 || MvPlayConsole.getInstance().getScoreLevel().getValue() ==
                -1)&&
                viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23);

        // LiveData sends the current value to a new observer once it is active; later changes go
        // through onPlayStateChanged, which uses the same rule.
        MvPlayConsole.getInstance().getScoreLevel().observe(this, this::onPlayStateChanged);
    }

    private void onPlayStateChanged(Integer playState) {

        boolean isStopping = (playState == -1 ||
                playState == 2);

        applyVoiceState(isStopping && viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23);
    }

    /** 前置准备，可以设置主题、语言环境等 */
    public void onBeforeInit() {
    }

    /**
     * 窗口模式变化时刷新界面并更新导航栏状态（跳过首次触发）
     */
    private void onModeChanged(Integer mode) {
        // Nothing happens while the window mode is still UNKNOWN, and this early return does not
        // use up the first-delivery skip.
        if (viewModel.windowMode.get() == MediaWindowMode.UNKNOWN) {
            return;
        }
        // The first delivery after onCreate only sets modeSeen; refresh and visibility updates
        // start from the second one.
        if (!modeSeen) {
            modeSeen = true;
            return;
        }
        onModeRefresh();

        boolean designatedStop = (
                MvPlayConsole.getInstance().getScoreLevel().getValue() ==
                        2 ||
                        MvPlayConsole.getInstance().getScoreLevel().getValue() ==
                                -1
        );
        boolean navVisible =
                (designatedStop)&&
                        viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23;

        applyVoiceState(navVisible);
    }


    /**
     * Keeps the view model's navBarVisible and the floating lyric window in step; callers pass the
     * visibility they computed.
     */
    public void applyVoiceState(boolean visible) {
        viewModel.navBarVisible.set(visible);


        FloatLyricHelper.updateVisibility(visible);
    }


    /**
     * 获取变更LiveData
     */
    public static MutableLiveData getChangeLiveData(BaseActivity activity) {
        // Returns the field as is, so the result is null until onCreate has created the LiveData.
        return activity.windowModeLive;
    }


    /**
     * 窗口模式变化后的刷新回调
     */
    public void onModeRefresh() {
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUiModeUtil.applyLocaleToApp(newConfig, "fragment onConfigurationChanged");
        if (viewModel != null) {
            // Masking isolates the night bits of uiMode, so other bits in the same field do not
            // affect the comparison.
            boolean isNight = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES;
            // isChineseLocale is refreshed only inside this branch, so a language change without a
            // night-mode change leaves it unchanged.
            if (isNight != viewModel.isNightMode.get()) {
                viewModel.isNightMode.set(isNight);
                viewModel.isChineseLocale.set(LanguageUiModeUtil.isActivityLocaleChinese(this));
            }
        }
    }

    public Handler getHandler() {
        // Created lazily on the main looper; onDestroy clears its queue only if it was ever
        // created.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowModeCallback != null) {
            MediaWindowMode.currentWindowMode.removeOnPropertyChangedCallback(windowModeCallback);
        }
        windowModeCallback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Mirrors the registration in onCreate and is guarded by the same flag.
        if (eventRegistered) {
            EventBus.getDefault().unregister(this);
        }

        MvPlayConsole.getInstance().getLinkState().removeObservers(this);
    }

    public abstract int getLayoutId();

    /**
     * 职责：为该类找到ViewModel对应的变量id
     *
     * @return DataBinding变量id
     **/
    public abstract int getVariableId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 初始化viewModel
     *
     */
    @SuppressWarnings("unchecked")
    public final void initViewModel() {
        int modelId = getVariableId();
        // The concrete class must extend BaseActivity directly with concrete type arguments, where
        // index 1 is VM; otherwise viewModel is not assigned here and null is bound.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<VM> modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            viewModel = new ViewModelProvider(this).get(modelClass);
        }
        binding.setVariable(modelId, viewModel);
    }

    /**
     * 重写finish,主要是自定义退出时候的动画
     */
    @Override
    public void finish() {
        // The transition is overridden after super.finish so it replaces the default close
        // animation.
        super.finish();
        /** 根据模式选择退出动画 */
        int mIn;
        int mOut;
        if (isFullScreenTransition()) {
            mIn = AnimationResources.getDialogAnimations()[0];
            mOut = AnimationResources.getDialogAnimations()[1];
        } else {
            mIn = AnimationResources.getCloseAnimations()[0];
            mOut = AnimationResources.getCloseAnimations()[1];
        }
        overridePendingTransition(mIn, mOut);
    }

    /**
     * 子类重写：是否为全屏转场窗口
     * 返回 true 使用 dialog 动画，返回 false 使用普通 open/close 动画
     */
    public boolean isFullScreenTransition() {
        return false;
    }

    /**
     * 职责：判断这个类中是否存在标记@Subscribe 的方法
     *
     * @param clazz 需要判断的类
     * @return true 存在@Subscribe 修饰的方法
     **/
    public final boolean hasSubscribeMethod(Class clazz) {
        // Any call resets eventRegistered to false until the caller stores the result.
        eventRegistered = false;
        // getDeclaredMethods sees one class only, so the recursion climbs the chain; a subclass
        // without @Subscribe is checked, then BaseActivity, then AppCompatActivity and upward
        // until Object, whose superclass is null.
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
}
