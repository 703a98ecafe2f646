/*
 * Abstract playback sink whose subclasses supply start, pause, write, stop, release and related
 * operations, while this base keeps a preferred device, a set of callbacks and the DeviceInstaller
 * that created it. Binding an installer raises that installer's usage count, and rebinding or
 * finalizing lowers it, so the count follows the outputs that still hold it. Notifications fan out
 * over a copy-on-write set, and each callback is guarded individually. Optional features such as
 * stereo volume, playback params and mic volume default to no-ops or zero.
 */
package com.tencent.karaoketv.audiochannel;

import android.media.AudioDeviceInfo;
import android.media.PlaybackParams;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 音频输出类
 * 播放音频数据，用于替换AudioTrack,扩展性更强
 * 使用场景为：播放音频数据
 * 注意: 这个对象具备生命周期，如果需要失效，需要对象.release()。
 */
public abstract class AudioOutput {
    /**
     * 音频输出安装器
     */
    private DeviceInstaller holdInstaller = null;
    /**
     * Set only through setPreferredDevice and null until then; getDeviceInfo and
     * getPreferredDevice both return this same field.
     */
    private AudioDeviceInfo mDeviceInfo;

    /**
     * 需要关注播放的callback
     */
    private Set<AudioOutputCallback> callbacks = new CopyOnWriteArraySet<>();

    public AudioDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public AudioDeviceInfo getPreferredDevice() {
        return mDeviceInfo;
    }

    public boolean isPrepareReady(){
        return true;
    }
    /**
     * The reason is dropped here; subclasses that care about it must override.
     */
    public void pause(String reason) throws IOException {
        pause();
    }

    public void resume(String reason) throws IOException {
        resume();
    }

    /**
     * Only records the device and reports success; the base class performs no routing.
     */
    public boolean setPreferredDevice(final AudioDeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        return true;
    }

    public  int getUnderrunCount(){
        return  0;
    }

    public abstract void start() throws IOException;

    public abstract void pause() throws IOException;

    public abstract void resume() throws IOException;

    public abstract void stop() throws IOException;

    public abstract void release() throws IOException;

    public abstract void flush() throws IOException;

    public abstract int write(AudioFrame audioFrame) throws IOException;

    public abstract void setVolume(float volume) throws IOException;

    public float getVolume(float maxValue) throws IOException{
        return 0;
    };

    public void setStereoVolume(float leftGain, float rightGain){

    }
    public void setPlaybackParams(PlaybackParams params){

    }
    public PlaybackParams getPlaybackParams(){
        return null;
    }



    public abstract int getPlaybackBufferSize() throws IOException;

    public abstract int getPlayState() throws IOException;

    public abstract int getAudioSessionId() throws IOException;

    public abstract int getPlaybackHeadPosition() throws IOException;

    public abstract void setMicVolume(final float volume) throws IOException;

    public float getMicVolume(final float defValue) throws IOException {
        return 0;
    }

    public DeviceInstaller getInstaller(){
        return holdInstaller;
    }

    /**
     * Rebinding the same installer is a no-op, which avoids a double increment. Otherwise the old
     * installer is decremented before the new one is incremented, so switching from A to B gives A
     * -1 and B +1, and passing null simply releases.
     */
    public final void setHoldInstaller(DeviceInstaller installer){
        if(holdInstaller == installer) return;
        if(holdInstaller != null){
            holdInstaller.decrementUsage();
        }

        holdInstaller = installer;
        if(holdInstaller != null){
            holdInstaller.incrementUsage();
        }
    }

    /**
     * Clears the field after decrementing, so a second call cannot decrement the same installer
     * twice.
     */
    private void releaseInstaller() throws IOException{
        if(holdInstaller != null) {
            holdInstaller.decrementUsage();
            holdInstaller = null;
        }
    }

    /**
     * Forwards to the installer's event-processor dispatch; the event is silently dropped when no
     * installer is held.
     */
    public void notifyMicEvent(AudioChannelEvent event){
        if(holdInstaller != null) {
            holdInstaller.notifyMicEvent(event);
        }
    }

    /**
     * 注册回调
     */
    public final void registerCallback(AudioOutputCallback callback) {
        if (callback == null){
            return;
        }
        callbacks.add(callback);
    }

    public final void unRegisterCallback(AudioOutputCallback callback) {
        if (callback == null){
            return;
        }
        callbacks.remove(callback);
    }

    public final void notifyPlayStateChanged(int state) {
        // Each callback has its own try, so one throwing callback does not stop the later ones.
        for (AudioOutputCallback callback : callbacks) {
            try {
                callback.onPlayStateChanged(state);
            } catch (Throwable e) {
            }
        }
    }

    public final void notifyMessageShow(String msg, ShowMessageType type) {
        for (AudioOutputCallback callback : callbacks) {
            try {
                callback.showMessage(this, msg, type);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * The installer's usage drops here only when the object is collected, unless
     * setHoldInstaller(null) was called earlier.
     */
    @Override
    public void finalize() throws Throwable {
        releaseInstaller();
        super.finalize();
    }

    public Object invokeMethod(String cmd,MethodCallback callback){
        return null;
    }
    ;
}
