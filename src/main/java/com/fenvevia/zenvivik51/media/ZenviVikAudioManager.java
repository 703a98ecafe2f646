/*
 * Implements IZenviVikAudioManager by delegating to two platform services. The BydAudioManager
 * instance held in audioManager handles focus, mute, volume, playback and denoise calls.
 * VehicleAudioStateManager is fetched from the passed Context on each call and handles device,
 * speaker, phone and projection state. Callback registration goes through two holders, each of
 * which pairs a caller-side callback with a platform-side adapter built in createInnerCallback;
 * the holder's action lambda receives that adapter and registers or releases it with the platform.
 * The denoise request and release return the platform's int result through an AtomicInteger that
 * is written inside the lambda.
 */
package com.fenvevia.zenvivik51.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.BydAudioManager;
import android.media.VehicleAudioStateManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.media.IZenviVikAudioManager;
import com.fenvevia.zenvivik.media.IZenviVikAudioStateCallback;
import com.fenvevia.zenvivik.media.IZenviVikOnDenoiseFocusChangeListener;

import java.util.concurrent.atomic.AtomicInteger;

import zenvivik.compat.Singleton;

/**
 * @Description ZenviVik 5.1的实现
 */
@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikAudioManager implements IZenviVikAudioManager {

    /**
     * This stays null unless the constructor's platform check passed, so every method that
     * dereferences audioManager depends on that check having succeeded.
     */
    public BydAudioManager audioManager;
    /**
     * Pairs each IZenviVikAudioStateCallback with its VehicleAudioStateCallback adapter;
     * registerZenviVikAudioStateCallback and unregisterZenviVikAudioStateCallback both go through
     * this one instance.
     */
    public ZenviVik5_1_CallbackHolders callbackHolders = new ZenviVik5_1_CallbackHolders();
    /**
     * This does the same pairing for denoise listeners and is shared by requestDenoiseMode and
     * releaseDenoiseMode.
     */
    public ZenviVik5_1_OnDenoiseFocusChangeListener denoiseListeners = new ZenviVik5_1_OnDenoiseFocusChangeListener();
    
    /**
     * The Context is used here only to obtain BydAudioManager; methods that need
     * VehicleAudioStateManager take their own Context argument instead.
     */
    public ZenviVikAudioManager(Context context) {
        // If the check returns false, nothing is assigned and audioManager keeps its null default.
        if (ZenviVikPlatformImpl.isPlatform("Di5.1_5.0UI", true)) {
            audioManager = BydAudioManager.getInstance(context);
        }
    }
    
    /**
     * It is static and declares RemoteException so that the holder's lambda can call it directly
     * with just the Context and the adapter; the code compiles only because the lambda's
     * functional interface allows that checked exception.
     */
    public static void registerVehicleAudioState(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        vehicleAudioStateManager.registerVehicleAudioStateCallback(callback);
    }
    
    /**
     * This is the counterpart used by unregisterZenviVikAudioStateCallback, and it receives the
     * adapter that the holder supplies for the caller's callback.
     */
    public static void unregisterVehicleAudioState(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        vehicleAudioStateManager.unregisterVehicleAudioStateCallback(callback);
    }
    
    /**
     * The platform's return code is written into result because a lambda can capture only
     * effectively final locals and cannot assign to a plain int of the enclosing method.
     */
    private void requestDenoiseInternal(AtomicInteger result, int scene, BydAudioManager.OnDenoiseFocusChangeListener callback) throws RemoteException {
        result.set(audioManager.requestDenoiseMode(scene, callback));
    }
    
    /**
     * This follows the same write-through pattern as requestDenoiseInternal, for the release path.
     */
    private void releaseDenoiseInternal(AtomicInteger result, int scene, BydAudioManager.OnDenoiseFocusChangeListener callback) throws RemoteException {
        result.set(audioManager.releaseDenoiseMode(scene, callback));
    }
    
    /**
     * The audioManager delegates from here on pass arguments and return values through unchanged,
     * with no checks or conversions added.
     */
    @Override
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }
    
    @Override
    public String getCurrentAudioFocusPackage(int type) {
        return audioManager.getCurrentAudioFocusPackage(type);
    }
    
    @Override
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }
    
    @Override
    public int getCurrentAudioFocusStream(int type) {
        return audioManager.getCurrentAudioFocusStream(type);
    }
    
    @Override
    public int getCurrentAudioFocusStream(String packageName) {
        return audioManager.getCurrentAudioFocusStream(packageName);
    }
    
    @Override
    public int getHeadUnitOutputDevice() {
        return audioManager.getHeadUnitOutputDevice();
    }
    
    @Override
    public boolean getMuteState(int streamType) {
        return audioManager.getMuteState(streamType);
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
    
    /**
     * It always throws, so callers on this platform must handle UnsupportedTargetPlatformException
     * instead of expecting a return value.
     */
    @Override
    public int changeAudioSlotStateOnAccOffState(int volumeStreamType, boolean on) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 changeAudioSlotStateOnAccOffState方法");
    }
    
    /**
     * Like every Context-taking method in this class, it looks up VehicleAudioStateManager from
     * the given Context on each call rather than keeping a reference.
     */
    @Override
    public int getProjectVideoModeHost(Context context) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.getProjectVideoModeHost();
    }
    
    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }
    
    @Override
    public int getStreamVolume(int volumeType, int streamType) {
        return audioManager.getStreamVolume(volumeType, streamType);
    }
    
    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int deviceId) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.getTargetDeviceAudioFocusPackage(deviceId);
    }
    
    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int deviceId) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.getTargetDeviceMusicPlayState(deviceId);
    }
    
    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int deviceId) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.getTargetDeviceUseSpeakerState(deviceId);
    }
    
    @Override
    public int getVehiclePhoneState(Context context) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.getVehiclePhoneState();
    }
    
    @Override
    public boolean getVehicleSpeakerPermitState(Context context) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.getVehicleSpeakerPermitState();
    }
    
    @Override
    public boolean isCurrentSystemUseVehicleSpeaker(Context context) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.isCurrentSystemUseVehicleSpeaker();
    }
    
    @Override
    public boolean isProjectVideoMode(Context context) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.isProjectVideoMode();
    }
    
    @Override
    public boolean isStreamAllowed(int streamType, @NonNull String packageName) {
        return audioManager.isStreamAllowed(streamType, packageName);
    }
    
    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // The lambda gets the platform-side callback paired with callback and registers it with
        // VehicleAudioStateManager; any RemoteException it throws is handled by the holder method,
        // not here.
        callbackHolders.addCallbackIgnoreRemoteException(callback, innerCallback -> {
            registerVehicleAudioState(context, innerCallback);
        });
    }
    @Override
    public int releaseDenoiseMode(int scene,IZenviVikOnDenoiseFocusChangeListener callback) {
        // Because result starts at 0, the method returns 0 when the holder does not run the
        // release action or the action throws before result.set.
        AtomicInteger result = new AtomicInteger(0);
        // A false return from the holder is only logged; the method still returns whatever value
        // result holds at that point.
        if (!denoiseListeners.removeCallbackIgnoreRemoteException(callback, innerCallback -> {
            releaseDenoiseInternal(result, scene, innerCallback);
        })) {
            Log.e("ZenviVikAudioManager", "releaseDenoiseMode方法调用失败");
        }
        return result.get();
    }

    @Override
    public int requestDenoiseMode(int scene,IZenviVikOnDenoiseFocusChangeListener callback) {
        // It uses the same default of 0 as releaseDenoiseMode, but here the holder's return value
        // is not examined, so the platform code or 0 is the only outcome reported.
        AtomicInteger result = new AtomicInteger(0);
        denoiseListeners.addCallbackIgnoreRemoteException(callback, innerCallback -> {
            requestDenoiseInternal(result, scene, innerCallback);
        });
        return result.get();
    }
    @Override
    public int requestUseVehicleSpeaker(Context context) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        return vehicleAudioStateManager.requestUseVehicleSpeaker();
    }
    
    @Override
    public int setAutoVoiceActiveState(boolean isActive, boolean isCallFrom) {
        return audioManager.setAutoVoiceActiveState(isActive, isCallFrom);
    }
    
    @Override
    public void setCallState(int callState, int callType) {
        audioManager.setCallState(callState, callType);
    }
    
    @Override
    public void setHeadUnitOutputDevice(int mode) {
        audioManager.setHeadUnitOutputDevice(mode);
    }
    
    @Override
    public void setMediaType(int flag) {
        audioManager.setMediaType(flag);
    }
    
    @Override
    public void setMuteState(int streamType, boolean isMute) {
        audioManager.setMuteState(streamType, isMute);
    }
    
    @Override
    public void setNaviMuteState(boolean isMute) {
        audioManager.setNaviMuteState(isMute);
    }
    
    @Override
    public void setPlayMode(int title, int playMode) {
        audioManager.setPlayMode(title, playMode);
    }
    
    @Override
    public void setPlayProgress(int title, int progress) {
        audioManager.setPlayProgress(title, progress);
    }
    
    @Override
    public void setPlayState(int title, int playState) {
        audioManager.setPlayState(title, playState);
    }
    
    @Override
    public void setProjectVideoMode(Context context, boolean isEnable, int projectType) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        vehicleAudioStateManager.setProjectVideoMode(isEnable, projectType);
    }
    
    @Override
    public void setStreamMuteForSystem(int streamType, boolean state) {
        audioManager.setStreamMuteForSystem(streamType, state);
    }
    
    /**
     * All five ints go to the platform in the same order they arrive, and no range check is made
     * here.
     */
    @Override
    public void setStreamVolume(int volumeStreamType, int streamType, int volume, int device, int index) {
        audioManager.setStreamVolume(volumeStreamType, streamType, volume, device, index);
    }
    
    @Override
    public int setTrackVolumeDuck(boolean isDuck) {
        return audioManager.setTrackVolumeDuck(isDuck);
    }
    
    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean isPermit) {
        VehicleAudioStateManager vehicleAudioStateManager = VehicleAudioStateManager.getInstance(context);
        vehicleAudioStateManager.setVehicleSpeakerPermitState(isPermit);
    }
    
    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }
    
    @Override
    public void startAudioOutput(String packageName) {
        audioManager.startAudioOutput(packageName);
    }
    
    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }
    
    @Override
    public void stopAudioOutput(String packageName) {
        audioManager.stopAudioOutput(packageName);
    }
    
    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // This mirrors registration: the lambda gets the adapter paired with callback and removes
        // it from VehicleAudioStateManager.
        callbackHolders.removeCallbackIgnoreRemoteException(callback, innerCallback -> {
            unregisterVehicleAudioState(context, innerCallback);
        });
    }
    
    /**
     * Adapts each IZenviVikAudioStateCallback to a VehicleAudioStateCallback. Every event is
     * forwarded with its arguments unchanged.
     */
    public static class ZenviVik5_1_CallbackHolders
            extends ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateManager.VehicleAudioStateCallback> {
        /**
         * Each call builds a new anonymous adapter that holds callback and invokes it directly on
         * whatever thread the platform delivers the event.
         */
        @Override
        public VehicleAudioStateManager.VehicleAudioStateCallback createInnerCallback(IZenviVikAudioStateCallback callback) {
            return new VehicleAudioStateManager.VehicleAudioStateCallback() {
                // @Keep keeps each handler method by name through code shrinking, so the platform
                // can still dispatch to it.
                @Keep
                public void onAnyDeviceAudioFocusPackageChanged(int deviceId, String packageName) {
                    callback.onAnyDeviceAudioFocusPackageChanged(deviceId, packageName);
                }
                
                @Keep
                public void onAnyDeviceMusicPlayStateChanged(int deviceId, boolean isPlay) {
                    callback.onAnyDeviceMusicPlayStateChanged(deviceId, isPlay);
                }
                
                @Keep
                public void onAnyDeviceUseSpeakerStateChanged(int deviceId, int callState) {
                    callback.onAnyDeviceUseSpeakerStateChanged(deviceId, callState);
                }
                
                @Keep
                @Override
                public void onIVISwitchStateChanged(boolean isOpen) {
                    callback.onIVISwitchStateChanged(isOpen);
                }
                
                @Keep
                @Override
                public void onPhoneStateChanged(int phoneState) {
                    callback.onPhoneStateChanged(phoneState);
                }
                
                @Keep
                @Override
                public void onProjectVideoModeChanged(boolean isEnable, int projectType) {
                    callback.onProjectVideoModeChanged(isEnable, projectType);
                }
                
                @Keep
                @Override
                public void onUseVehicleSpeakerClientChanged(int useVehicleSpeakerClient) {
                    callback.onUseVehicleSpeakerClientChanged(useVehicleSpeakerClient);
                }
            };
        }
    }
    
    /**
     * Adapts IZenviVikOnDenoiseFocusChangeListener to the platform listener and passes focusChange
     * through unchanged.
     */
    public static class ZenviVik5_1_OnDenoiseFocusChangeListener
            extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {
        /**
         * Each call builds a fresh listener that holds callback; requestDenoiseMode and
         * releaseDenoiseMode hand that listener to BydAudioManager through their internal helpers.
         */
        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener callback) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Keep
                @Override
                public void OnDenoiseFocusChange(int focusChange) {
                    callback.OnDenoiseFocusChange(focusChange);
                }
            };
        }
    }
}
