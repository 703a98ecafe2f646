/*
 * Creates AudioReceiver objects and reports receiver-side state. Capability queries default to
 * false or null, and effect handling is a no-op unless overridden. createAudioReceiver optionally
 * attaches a timeline before binding the receiver to this installer, which raises the usage count.
 * Listeners registered here receive control, effect, mic-open, connection and error notifications;
 * unlike AudioReceiver, a throwing listener has its stack trace printed and the loop continues.
 */
package com.tencent.karaoketv.audiochannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 音频接收器帮助类
 */
public abstract class AudioReceiverInstaller extends DeviceInstaller{

    public List<Integer> getAdaptDeviceTypeList(){
        return  null;
    }

    /**
     * 获取接收器的通道类型
     */
    public int getReceiverChannelType(){
        return 0;
    }
    /**
     * 获取版本号
     */
    public String getReceiverChannelVersion(){
        return null;
    }

    /**
     * 是否可以检测麦克风
     */
    public boolean getCanCheckMic(){
        return false;
    }

    /**
     * 设备是否可以检测到接收设备
     */
    public boolean getCanCheckReciverDevice () {
        return false;
    }

    /**
     * 音频接收器提供接收器连接状态
     * @return true=接收器已经连接
     */
    public  boolean isReceiverDeviceConnected(){
        return false;
    };

    public  boolean isMicOpen(){
        return false;
    }

    /**
     * Must not return null; both create methods call methods on the result right away.
     */
    public abstract AudioReceiver onCreateAudioReceiver(AudioParams params);

    final public AudioReceiver createAudioReceiver(AudioParams params){
        AudioReceiver reveiver = onCreateAudioReceiver(params);
        reveiver.setHoldInstaller(this);
        return reveiver;
    }

    /**
     * The timeline is attached before the installer binding, so the receiver is fully configured
     * before the usage count rises and the observer is told.
     */
    final public  AudioReceiver createAudioReceiver(AudioParams params, PlaybackTimeLine timeLine){
        AudioReceiver reveiver = onCreateAudioReceiver(params);
        reveiver.setPlaybackTimeLine(timeLine);
        reveiver.setHoldInstaller(this);
        return reveiver;
    }


    /**
     * 获取音效列表
     */
    public ArrayList<AudioEffect> getAudioEffectList() {
        return null;
    };
    /**
     * 设置音效
     * @param effect
     */
    public void setAudioEffect(AudioEffect effect){
    }
    /**
     * 获取当前音效
     */
    public AudioEffect getAudioEffect(){
        return null;
    }

    /**
     * 音频接收端当前的设备接收状态
     */
    public  DeviceInfo getDeviceInfo(){
        return  null;
    }


    /**
     * 注册的回调
     */
    private final Set<AudioReceiverInstallerCallback> callbacks = new CopyOnWriteArraySet<>();

    /**
     * Null is ignored, and the copy-on-write set drops duplicates, so a listener is notified once
     * per event.
     */
    public final void registerCallback(AudioReceiverInstallerCallback callback) {
        if (callback == null){
            return;
        }
        callbacks.add(callback);
    }

    public final void unRegisterCallback(AudioReceiverInstallerCallback callback) {
        if (callback == null){
            return;
        }
        callbacks.remove(callback);
    }

    /**
     * These notify methods are not final, so a subclass may change how events fan out; by default
     * each listener is called inside its own try.
     */
    public void notifyAudioControl(String name, String command,Object[] params) {
        for (AudioReceiverInstallerCallback callback : callbacks) {
            try {
                callback.onAudioControlNotify(name,command,params);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyAudioEffectChanged(AudioEffect lastAudioEffct,AudioEffect curAudioEffect) {
        for (AudioReceiverInstallerCallback callback : callbacks) {
            try {
                callback.onAudioEffectChanged(lastAudioEffct,curAudioEffect);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyMicOpenChanged(boolean micOpen) {
        for (AudioReceiverInstallerCallback callback : callbacks) {
            try {
                callback.onMicOpenChanged(micOpen);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyReceiverDeviceConnectChanged(boolean connected) {
        for (AudioReceiverInstallerCallback callback : callbacks) {
            try {
                callback.onReceiverDeviceConnectChanged(connected);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * what and code are passed through unchanged; their meaning is set by the subclass that
     * reports the error.
     */
    public void notifyErrorInfo(int what,int code) {
        for (AudioReceiverInstallerCallback callback : callbacks) {
            try {
                callback.onReceiveError(what,code);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


    }
}
