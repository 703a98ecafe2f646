/*
 * Abstract audio source that pushes frames and events to registered callbacks, used in the order
 * open, then prepare, then close. The base class holds the creating installer with the same usage
 * counting as AudioOutput, a preferred device, and an optional PlaybackTimeLine that supplies the
 * current playback position. Subclasses call the notify methods, which iterate a copy-on-write
 * callback set and swallow each callback's exceptions. Pause, resume and mic volume are no-ops
 * unless overridden.
 */
package com.tencent.karaoketv.audiochannel;

import android.media.AudioDeviceInfo;

import java.io.Closeable;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 音频数据接收器
 * 从方法调用方，声音接收方角度来说，AudioReceiver统一用于接收音频数据
 * 并以统一的格式回调数据
 *
 * 注意: 这个对象具备生命周期，如果需要失效，需要对象.close()。
 * 注意: 使用顺序为 open->prepare->close
 */
public abstract class AudioReceiver implements Closeable {

    /**
     * 安装器
     */
    private DeviceInstaller installer = null;
    /**
     * Set only by setPreferredDevice; both device getters return it.
     */
    private AudioDeviceInfo mDeviceInfo;

    /**
     * 音轨指示,用于播放源数据的位置
     */
    private PlaybackTimeLine timeLine = null;
    /**
     * 当前音频接收器关注的状态变化【或者】数据到达的回调
     */
    private final Set<AudioReceiverCallback> callbacks = new CopyOnWriteArraySet<>();


    /**
     * 0 means no known type; the other type values 1, 2 and 4 are distinct powers of two, so they
     * can be combined with bitwise OR.
     */
    public static final int DEIVCE_TYPE_UNKOWN = 0;
    /**
     * 音频接收器的设备类型 - 话筒接收
     */
    public static final int DEIVCE_TYPE_MIC = 1;
    /**
     * 音频接收器的设备类型-控制接收
     */
    public static final int DEIVCE_TYPE_CONTROL = 2;         //音量等控制信号
    /**
     * 音频接收器的设备类型 - phone 信号
     */
    public static final int DEIVCE_TYPE_PHONE = 4;            //手机接收

    /**
     * 录音态-停止
     */
    public static final int RECORDSTATE_STOPPED = 1;
    /**
     * 录音态-正在录音
     */
    public static final int RECORDSTATE_RECORDING = 3;

    /**
     * 获取接入的设备类型
     * @return 比如：话筒，手机等等
     */
    public abstract int getConnectedDeviceTypes();

    public int getAudioSource(){
        return -1;
    }
    /**
     * The default 0 matches neither RECORDSTATE_STOPPED (1) nor RECORDSTATE_RECORDING (3).
     */
    public  int getRecordingState(){
        return  0;
    }

    public AudioDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public AudioDeviceInfo getPreferredDevice() {
        return mDeviceInfo;
    }

    public boolean setPreferredDevice(final AudioDeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        return true;
    }

    public boolean isPrepareReady(){
        return true;
    }
    /**
     * The reason is ignored and the call goes to the no-argument version, which does nothing by
     * default.
     */
    public void pause(String reason) throws IOException {
        pause();
    }
    public void resume(String reason) throws IOException {
        resume();
    }
    /**
     * 打开接收器 （第1步）
     */
    public abstract void open(int recordType) throws IOException;

    /**
     * 准备接收器 （第2步）
     */
    public abstract void prepare() throws IOException;





    /**
     * Empty defaults let receivers that cannot pause simply ignore the call.
     */
    public void pause() throws IOException{

    }
    public void resume() throws IOException{

    }
    /**
     * 关闭音频接收器(亦是对象关闭)
     * 该数据不可再使用
     */
    @Override
    public abstract void close() throws IOException;

    /**
     * 设置时间轴
     */
    public void setPlaybackTimeLine(PlaybackTimeLine timeLine){
        // May be replaced or cleared with null at any time; the next position query reads whatever
        // is stored then.
        this.timeLine = timeLine;
    }
    /**
     * 设置是否接收数据
     */
    public abstract void setReceiveAudioToOutput(boolean receive);

    /**
     * 已准备好的手机socket端口
     */
    public int[] getPreparedPhoneSocketPorts(){
        return null;
    }

    /**
     * 设置麦克风音量
     * @param volume  音量
     */
    public void setMicVolume(final float volume) throws IOException {
    }
    /**
     * 获取麦克风音量
     */
    public float getMicVolume (final float maxGain) throws IOException{
        return  0;
    }


    /**
     * Returns -1 both when no timeline is set and when the timeline throws, so callers cannot tell
     * those two cases apart.
     */
    public final int getPlaybackPosition(){
        int position = -1;
        try {
            position  = getPlaybackPosition(-1);
        }catch (Throwable e){
        }
        return position;
    }
    /**
     * 获取音轨位置，有时间轴时返回时间轴的位置，否则返回defValue
     * @param defValue 默认值
     */
    public final int getPlaybackPosition(final int defValue) throws Throwable{
        // Starts from defValue, so the default is returned whenever timeLine is null.
        int ret = defValue;
        if(timeLine != null){
            ret = timeLine.getPlaybackPosition();
        }
        return ret;
    }

    public DeviceInstaller getInstaller(){
        return installer;
    }

    /**
     * As in AudioOutput, rebinding the same installer is a no-op, the old installer is decremented
     * before the new one is incremented, and null just releases.
     */
    public final void setHoldInstaller(DeviceInstaller installer){
        if(installer == this.installer) {
            return;
        }
        if(this.installer != null){
            this.installer.decrementUsage();
        }

        this.installer = installer;
        if(this.installer != null){
           this.installer.incrementUsage();
        }
    }

    /**
     * 通知设备的状态
     * @param event 事件
     */
    public  void notifyMicEvent(AudioChannelEvent event){
        // Forwards to the installer's event processors; the event is dropped when no installer is
        // held.
        if(installer != null) {
            installer.notifyMicEvent(event);
        }
    }

    /**
     * 释放资源，不处理具体事情
     */
    @Override
    public void finalize() throws Throwable {
        // Usage is released only when collection runs, unless setHoldInstaller(null) is called
        // first.
        releaseInstaller();
        super.finalize();
    }


    public Object invokeMethod(String cmd,MethodCallback callback){
        return  null;
    }

    /**
     * Nulls the field so the installer is decremented at most once.
     */
    private void releaseInstaller() throws IOException{
        if(installer != null) {
            installer.decrementUsage();
            installer = null;
        }
    }

    /**
     * 注册回调
     */
    public final void registerCallback(AudioReceiverCallback callback) {
        if (callback == null){
            return;
        }
        callbacks.add(callback);
    }

    public final void unRegisterCallback(AudioReceiverCallback callback) {
        if (callback == null){
            return;
        }
        callbacks.remove(callback);
    }

    /**
     * 通知数据接收
     * @param frame 数据
     * @param sourceType 数据来源
     * @param progress  百分比
     */
    public final void notifyReceiveAudioFrame(AudioFrame frame, int sourceType, float progress) {
        // Frame, source type and progress go unchanged to every callback, each inside its own try.
        for (AudioReceiverCallback callback : callbacks) {
            try {
                callback.onAudioDataReceived(frame, sourceType,progress);
            } catch (Throwable e) {
            }
        }
    }

    public final void notifyPhoneSocketPortsPrepared(int[] ports) {
        for (AudioReceiverCallback callback : callbacks) {
            try {
                // Every callback receives the same array instance, so a change made by one
                // callback is visible to the later ones.
                callback.onPhoneSocketPortsPrepared(ports);
            } catch (Throwable e) {
            }
        }
    }

    public final void notifyMessageShow(String msg, ShowMessageType type) {
        for (AudioReceiverCallback callback : callbacks) {
            try {
                callback.showMessage(this, msg, type);
            } catch (Throwable e) {
            }
        }
    }


}
