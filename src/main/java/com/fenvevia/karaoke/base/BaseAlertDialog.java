/*
 * Generic base for data-bound AlertDialogs whose view model is supplied by the caller, not created
 * here. onCreate inflates the layout, binds the view model and runs initView. show then sizes and
 * animates the window. EventBus registration follows show and dismiss, so a dialog shown again
 * after dismissal subscribes again.
 */
package com.fenvevia.karaoke.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.lordaren.ktv.buildaar.R;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zenvivik.compat.Logger3;

/**
 * 弹窗基础框架
 */
public abstract class BaseAlertDialog<DB extends ViewDataBinding, VM extends ViewModel> extends AlertDialog {
    public DB binding;
    public VM viewModel;
    public Context context;
    public boolean eventRegistered;
    /**
     * The activity becomes the context used for inflation, and the view model instance is shared
     * with whoever created the dialog.
     */
    public BaseAlertDialog(Activity activity, VM viewModel) {
        super(activity);
        this.context = activity;
        this.viewModel = viewModel;
    }

    // 子类必须实现的抽象方法
    public abstract int getLayoutId();
    public abstract int getVariableId();
    public abstract void initView();
    //获取弹窗的高度
    public abstract int getDialogHeight();
    //获取弹窗的宽度
    public abstract int getDialogWidth();
    //自定义窗口进入退出动画
    public abstract int getWindowAnimationRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        // 绑定ViewModel
        binding.setVariable(getVariableId(), viewModel);
        // 设置内容视图
        setContentView(binding.getRoot());
        initView();
        // The flag ends true only when a @Subscribe method was found and registration happened.
        if (eventRegistered = hasSubscribeMethod(getClass())) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void show() {
        super.show();
        // The first show runs onCreate, which may already have registered, so the !eventRegistered
        // test prevents a double registration; after a dismiss, it lets the dialog subscribe
        // again.
        if (!eventRegistered && (eventRegistered = hasSubscribeMethod(getClass()))) {
            EventBus.getDefault().register(this);
        }
        // Runs on every show, so the size and animation getters are queried each time.
        initWindow();
    }

    @Override
    public void dismiss() {
        // Clearing the flag lets the next show register again.
        if (eventRegistered) {
            EventBus.getDefault().unregister(this);
            eventRegistered = false;
        }
        super.dismiss();
    }

    public final void initWindow() {
        Window window = getWindow();
        if (window != null) {
            // 设置窗口动画
            window.setWindowAnimations(getWindowAnimationRes());

            // 清除FLAG_ALT_FOCUSABLE_IM标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            // A transparent background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(R.color.transparent);

            // A getter result of 0 means WRAP_CONTENT; for example, width 600 and height 0 give
            // width 600 and height WRAP_CONTENT (-2).
            WindowManager.LayoutParams params = getWindow().getAttributes();
            //Dialog居于父容器内部居中
            params.gravity = Gravity.CENTER;
            // 设置dialog宽度
            params.width = getDialogWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : getDialogWidth();
            // 设置dialog高度
            params.height = getDialogHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : getDialogHeight();
            Logger3.log( " BaseAlertDialog --> initWindow: width==" + params.width + "height==" + params.height);
            window.setAttributes(params);
        }
    }

    /**
     * The same search as the activity base: declared methods per class, walking superclasses until
     * null, with eventRegistered cleared first.
     */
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
}
