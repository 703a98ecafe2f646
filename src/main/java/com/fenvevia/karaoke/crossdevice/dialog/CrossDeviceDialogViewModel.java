/*
 * Holds the state and button results for the cross-device tip dialog. selectCommand forwards the
 * clicked button's integer into resultEvent for CrossDeviceTipDialog to act on. showTip starts
 * from a stored preference and selectedOption starts at 0.
 */
package com.fenvevia.karaoke.crossdevice.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Callback3;

public class CrossDeviceDialogViewModel extends BaseViewModel {

    /** 选中index. */
    public ObservableInt selectedOption;

    /** 是否显示弹框提示. */
    public ObservableBoolean showTip;

    public CallbackHolder<Integer> selectCommand = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer i) {
            resultEvent.setValue(i);
        }
    });

    //弹出框对应结果的 按钮 0关闭 1.继续 2.确定
    public SingleLiveEvent<Integer> resultEvent;

    @Override
    public void initCommands() {
        resultEvent = new SingleLiveEvent<>();
        selectedOption = new ObservableInt(0);
        // The preference is inverted: when cross_device_select_dialog_tip was never stored it
        // reads false, so showTip starts true; once true is stored, the tip starts hidden.
        showTip = new ObservableBoolean(!SPUtils.getInstance().getBoolean("cross_device_select_dialog_tip", false));
    }

    @Override
    public void onDataCleared() {
        // Unregisters only when registered, so clearing a view model that never subscribed makes
        // no unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // 获取当前类声明的字段
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
        }
    }
}
