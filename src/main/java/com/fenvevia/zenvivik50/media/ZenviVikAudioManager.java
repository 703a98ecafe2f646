/*
 * Adapts IZenviVikAudioManager to the Di5.0 platform by forwarding calls to two platform objects.
 * The BydAudioManager is fetched once in the constructor, while VehicleAudioStateManager is
 * fetched again on every call that takes a Context. Caller listeners never reach the platform
 * directly: two nested holder classes wrap each IZenviVikAudioStateCallback or
 * IZenviVikOnDenoiseFocusChangeListener in a platform callback that forwards every event
 * unchanged. Registering, unregistering, and the denoise request and release go through those
 * holders, which hand a platform-side callback to a lambda that makes the real platform call. Two
 * interface methods have no Di5.0 counterpart and throw UnsupportedTargetPlatformException on
 * every call.
 */
package com.fenvevia.zenvivik50.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.BydAudioManager;
import android.media.VehicleAudioStateManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.media.IZenviVikAudioManager;
import com.fenvevia.zenvivik.media.IZenviVikAudioStateCallback;
import com.fenvevia.zenvivik.media.IZenviVikOnDenoiseFocusChangeListener;

import java.util.concurrent.atomic.AtomicInteger;

import zenvivik.compat.Singleton;

/**
 * Di5.0 adapter for IZenviVikAudioManager. Most methods hand their arguments straight to the
 * platform AudioManager, and any error or return value passes through unchanged.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di5.0_5.0UI"})
public class ZenviVikAudioManager implements IZenviVikAudioManager {
    // Set once in the constructor. Every delegating method dereferences it without a null check.
    public BydAudioManager audioManager;
    // Holds a platform OnDenoiseFocusChangeListener for each caller listener. requestDenoiseMode
    // adds to this holder and releaseDenoiseMode removes from it.
    public ZenviVik5_0_OnDenoiseFocusChangeListener denoiseFocusListeners = new ZenviVik5_0_OnDenoiseFocusChangeListener();
    // Maps each IZenviVikAudioStateCallback to the VehicleAudioStateCallback that is registered with
    // VehicleAudioStateManager.
    public ZenviVik5_0_CallbackHolders audioStateCallbacks = new ZenviVik5_0_CallbackHolders();

    // Only the audio manager is resolved here and the context is not stored. The
    // VehicleAudioStateManager methods further down take their own Context on each call instead.
    public ZenviVikAudioManager(Context context) {
        audioManager = BydAudioManager.getInstance(context);
    }

    @NonNull
    @Override
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    @Override
    public boolean getNaviMuteState() {
        return audioManager.getNaviMuteState();
    }

    @Override
    public int getPlayMode() {
        return audioManager.getPlayMode();
    }

    @Override
    public int getPlayProgress() {
        return audioManager.getPlayProgress();
    }

    @Override
    public int getPlayState() {
        return audioManager.getPlayState();
    }

    @Override
    public boolean isStreamAllowed(int stream, @NonNull String packageName) {
        return audioManager.isStreamAllowed(stream, packageName);
    }

    @Override
    public int setAutoVoiceActiveState(boolean voiceActiveEnabled, boolean enable) {
        return audioManager.setAutoVoiceActiveState(voiceActiveEnabled, enable);
    }

    @Override
    public void setHeadUnitOutputDevice(int device) {
        audioManager.setHeadUnitOutputDevice(device);
    }

    @Override
    public void setMediaType(int type) {
        audioManager.setMediaType(type);
    }

    @Override
    public void setNaviMuteState(boolean enabled) {
        audioManager.setNaviMuteState(enabled);
    }

    @Override
    public void setPlayMode(int naviState, int playMode) {
        audioManager.setPlayMode(naviState, playMode);
    }

    @Override
    public void setPlayProgress(int naviState, int progress) {
        audioManager.setPlayProgress(naviState, progress);
    }

    @Override
    public void setPlayState(int naviState, int playState) {
        audioManager.setPlayState(naviState, playState);
    }

    // Among the interface methods here, only this one declares RemoteException, so a platform
    // failure reaches the caller as a checked exception.
    @Override
    public int setTrackVolumeDuck(boolean flag) throws RemoteException {
        return audioManager.setTrackVolumeDuck(flag);
    }

    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String streamName) {
        audioManager.startAudioOutput(streamName);
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String streamName) {
        audioManager.stopAudioOutput(streamName);
    }

    // There are three overloads: by int id, with no id, and by String id. Each forwards to the
    // platform overload of the same shape, and the argument type picks which one runs at compile
    // time.
    @Override
    public int getCurrentAudioFocusStream(int focusId) {
        return audioManager.getCurrentAudioFocusStream(focusId);
    }

    @Override
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String focusId) {
        return audioManager.getCurrentAudioFocusStream(focusId);
    }

    @Override
    public int getHeadUnitOutputDevice() {
        return audioManager.getHeadUnitOutputDevice();
    }

    @Override
    public boolean getMuteState(int state) {
        return audioManager.getMuteState(state);
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int streamType, int volume) {
        return audioManager.getStreamVolume(streamType, volume);
    }

    @Override
    public void setCallState(int naviState, int callState) {
        audioManager.setCallState(naviState, callState);
    }

    @Override
    public void setMuteState(int naviState, boolean muteState) {
        audioManager.setMuteState(naviState, muteState);
    }

    @Override
    public void setStreamMuteForSystem(int streamType, boolean flag) {
        audioManager.setStreamMuteForSystem(streamType, flag);
    }

    @Override
    public void setStreamVolume(int streamType, int volume, int navi, int call, int media) {
        audioManager.setStreamVolume(streamType, volume, navi, call, media);
    }

    // This has no Di5.0 equivalent and throws on every call without touching the platform. The
    // no-argument getCurrentAudioFocusPackage above is the form that works on this platform.
    @Override
    public String getCurrentAudioFocusPackage(int streamType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("5.0平台不存在该接口!");
    }

    // This also has no Di5.0 equivalent and throws on every call, so callers must be ready to
    // catch UnsupportedTargetPlatformException.
    @Override
    public int changeAudioSlotStateOnAccOffState(int focusId, boolean flag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 没有 changeAudioSlotStateOnAccOffState方法");
    }

    // For one caller callback, this builds the VehicleAudioStateCallback subclass that
    // VehicleAudioStateManager invokes. Each of its seven methods passes its arguments to the
    // caller's matching method unchanged.
    public static class ZenviVik5_0_CallbackHolders extends ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateManager.VehicleAudioStateCallback> {

        @Override
        public VehicleAudioStateManager.VehicleAudioStateCallback createInnerCallback(IZenviVikAudioStateCallback callback) {
            return new VehicleAudioStateManager.VehicleAudioStateCallback() {


                // The three onAnyDevice methods carry no @Override, so the compiler does not check
                // them against the platform base class. @Keep stops code shrinking from removing
                // or renaming them.
                @Keep
                public void onAnyDeviceAudioFocusPackageChanged(int deviceType, String packageName) {
                    callback.onAnyDeviceAudioFocusPackageChanged(deviceType, packageName);
                }

                @Keep
                public void onAnyDeviceMusicPlayStateChanged(int deviceType, boolean isPlaying) {
                    callback.onAnyDeviceMusicPlayStateChanged(deviceType, isPlaying);
                }

                @Keep
                public void onAnyDeviceUseSpeakerStateChanged(int deviceType, int useState) {
                    callback.onAnyDeviceUseSpeakerStateChanged(deviceType, useState);
                }

                @Keep
                @Override
                public void onIVISwitchStateChanged(boolean isSwitched) {
                    callback.onIVISwitchStateChanged(isSwitched);
                }

                @Keep
                @Override
                public void onPhoneStateChanged(int phoneState) {
                    callback.onPhoneStateChanged(phoneState);
                }

                @Keep
                @Override
                public void onProjectVideoModeChanged(boolean isProject, int pid) {
                    callback.onProjectVideoModeChanged(isProject, pid);
                }

                @Keep
                @Override
                public void onUseVehicleSpeakerClientChanged(int clientType) {
                    callback.onUseVehicleSpeakerClientChanged(clientType);
                }
            };
        }
    }

    // Wraps each caller denoise listener in a platform OnDenoiseFocusChangeListener whose single
    // method passes majorType through unchanged.
    public static class ZenviVik5_0_OnDenoiseFocusChangeListener extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {

        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener listener) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Keep
                @Override
                public void OnDenoiseFocusChange(int majorType) {
                    listener.OnDenoiseFocusChange(majorType);
                }
            };
        }
    }

    // Each VehicleAudioStateManager call from here on gets the instance afresh through
    // getInstance, using the context passed through MemorySafeContext.get. These methods therefore
    // depend on the caller's context rather than on anything stored in this object.
    @Override
    public int getProjectVideoModeHost(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getProjectVideoModeHost();
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int targetDevice) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceAudioFocusPackage(targetDevice);
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int targetDevice) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceMusicPlayState(targetDevice);
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int targetDevice) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceUseSpeakerState(targetDevice);
    }

    @Override
    public int getVehiclePhoneState(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getVehiclePhoneState();
    }

    @Override
    public boolean getVehicleSpeakerPermitState(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getVehicleSpeakerPermitState();
    }

    @Override
    public boolean isCurrentSystemUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).isCurrentSystemUseVehicleSpeaker();
    }

    @Override
    public boolean isProjectVideoMode(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).isProjectVideoMode();
    }

    // This is public static so the holder lambdas can call it with only a platform callback and a
    // captured context. Its declared RemoteException is what the lambda may throw back into the
    // holder.
    public static void registerVehicleCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).registerVehicleAudioStateCallback(callback);
    }

    public static void unregisterVehicleCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).unregisterVehicleAudioStateCallback(callback);
    }

    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // The lambda captures context and receives the platform-side callback from the holder,
        // then registers that callback with VehicleAudioStateManager. The holder's result is
        // dropped here, unlike in requestDenoiseMode, which logs a false result.
        audioStateCallbacks.addCallbackIgnoreRemoteException(callback, innerCallback -> registerVehicleCallback(context, innerCallback));
    }

    @Override
    public int releaseDenoiseMode(int majorType, IZenviVikOnDenoiseFocusChangeListener listener) {
        // AtomicInteger is used as a mutable box because a lambda may only capture effectively
        // final locals. It starts at 0, and 0 is what the caller gets if the holder never runs the
        // lambda.
        AtomicInteger ret = new AtomicInteger(0);
        // The platform release call runs inside the lambda with the platform-side listener
        // supplied by the holder, and its return code is written into ret.
        denoiseFocusListeners.removeCallbackIgnoreRemoteException(listener, innerCallback -> releaseDenoise(ret, majorType, innerCallback));
        return ret.get();
    }

    // This helper lets the lambda call a method that throws RemoteException and keep its result.
    // For example, if the platform returns 1, ret holds 1 and releaseDenoiseMode returns 1.
    private void releaseDenoise(AtomicInteger ret, int majorType, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        ret.set(audioManager.releaseDenoiseMode(majorType, listener));
    }

    @Override
    public int requestDenoiseMode(int majorType, IZenviVikOnDenoiseFocusChangeListener listener) {
        AtomicInteger ret = new AtomicInteger(0);
        // A false result from the holder is only logged. The method then returns whatever ret
        // holds, which is 0 unless the lambda ran and stored the platform's return code.
        if (!denoiseFocusListeners.addCallbackIgnoreRemoteException(listener, innerCallback -> requestDenoise(ret, majorType, innerCallback))) {
            Log.e("ZenviVikAudioManager", "requestDenoiseMode方法执行失败");
        }
        return ret.get();
    }

    private void requestDenoise(AtomicInteger ret, int majorType, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        ret.set(audioManager.requestDenoiseMode(majorType, listener));
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).requestUseVehicleSpeaker();
    }

    @Override
    public void setProjectVideoMode(Context context, boolean isProjectVideoMode, int projectHost) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setProjectVideoMode(isProjectVideoMode, projectHost);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean isPermit) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setVehicleSpeakerPermitState(isPermit);
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // Mirrors the registration path: the lambda receives the platform-side callback from the
        // holder and unregisters it from VehicleAudioStateManager with the caller's context.
        audioStateCallbacks.removeCallbackIgnoreRemoteException(callback, innerCallback -> unregisterVehicleCallback(context, innerCallback));
    }
}
