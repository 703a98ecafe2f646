package com.fenvevia.zenvivik.hardware.display;

import android.os.Handler;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 显示设备管理接口类
 */
@SPI
public interface IZenviVikDisplayManager {
    /**
     * 注册一个显示设备状态监听对象
     *
     * @param listener 事件监听回调
     * @param handler  回调处理器
     * @throws UnsupportedTargetPlatformException 当底层不支持时，抛出异常
     */
    void registerOnekeyStatusListener(IZenviVikOnekeyStatusListener listener, Handler handler) throws UnsupportedTargetPlatformException;

    /**
     * 取消监听状态改变
     *
     * @param listener 注册时使用的监听对象
     * @throws UnsupportedTargetPlatformException 当底层不支持时，抛出异常
     */
    void unregisterOnekeyStatusListener(IZenviVikOnekeyStatusListener listener) throws UnsupportedTargetPlatformException;

    /**
     * 获取屏幕的电源状态
     *
     * @return 屏幕电源状态
     * @deprecated instead by {@link #getPowerScreenStatus(int)}
     */
    @Deprecated
    int getPowerScreenStatus();

    /**
     * 设置背光模式
     * @throws UnsupportedTargetPlatformException 当底层不支持时，抛出异常
     *
     * @param screenId  0-3 代表背光电源控制通道，具体数字对应不同的屏幕编号
     * @param mode      0：正常背光控制（外部调用）；1：长灭背光控制（车机进行控制）；2：长亮背光控制（车机进行控制）
     */
    void setBacklightMode(int screenId, int mode) throws UnsupportedTargetPlatformException;

    /**
     * Turns on the backlight of one channel. screenId uses the same 0-3 channel numbering as
     * setBacklightMode. The deprecated form taking only timeStampMs has no channel choice and
     * declares no UnsupportedTargetPlatformException, so callers moving to this form must handle
     * that checked exception.
     */
    void turnBacklightOn(int screenId, long timeStampMs) throws UnsupportedTargetPlatformException;

    /**
     * 屏幕点亮背光
     *
     * @deprecated instead by {@link #turnBacklightOn(int, long)}
     */
    @Deprecated
    void turnBacklightOn(long timeStampMs);

    /**
     * Turns off the backlight of one channel, with screenId as in turnBacklightOn. It replaces the
     * deprecated turnBacklightOff(long) and adds the channel choice.
     */
    void turnBacklightOff(int screenId, long timeStampMs) throws UnsupportedTargetPlatformException;

    /**
     * 屏幕熄灭背光
     *
     * @param timeStampMs   时间戳
     * @deprecated instead by {@link #turnBacklightOff(int, long)}
     */
    @Deprecated
    void turnBacklightOff(long timeStampMs) throws UnsupportedTargetPlatformException;

    /**
     * 获取指定屏幕的电源状态
     *
     * @param screenId  0-3 代表背光电源控制通道，具体数字对应不同的屏幕编号
     *
     * @return 屏幕电源状态
     * @throws UnsupportedTargetPlatformException 当底层不支持时，抛出异常
     */
    int getPowerScreenStatus(int screenId) throws UnsupportedTargetPlatformException;

    /**
     * 创建背光控制操作通道
     *
     * @param module    模块名（最多20字符）
     * @param screenId  屏幕编号，表示背光电源控制通道
     * @return 背光控制操作通道
     * @throws UnsupportedTargetPlatformException 当底层不支持时，抛出异常
     */
    IZenviVikBacklightCtrl createBackLightCtrl(String module, int screenId)
            throws UnsupportedTargetPlatformException;

    /**
     * 创建背光控制操作通道
     *
     * @param clientName    模块名（最多20字符）
     * @return 背光控制操作通道
     * @deprecated instead by {@link #createBackLightCtrl(String, int)}
     */
    @Deprecated
    IZenviVikBacklightCtrl createBackLightCtrl(String clientName) throws UnsupportedTargetPlatformException;
}
