/*
 * Exposes the IZenviVikAudioManager operations on this platform by delegating to two vendor
 * services. The first is a BydAudioManager obtained once in the constructor. The second is a
 * VehicleAudioStateManager, looked up from the Context argument on every call that takes one. Most
 * methods pass their arguments and results through unchanged. Each holder subclass supplies
 * createInnerCallback, which wraps a caller's listener in a platform callback. Each register,
 * unregister, request or release method gives a holder a lambda that takes such a platform
 * callback and hands it to the platform. For the denoise calls, that lambda also stores the
 * platform's int result in an AtomicInteger so the outer method can return it.
 */
package com.fenvevia.zenvivik51_main.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.BydAudioManager;
import android.media.VehicleAudioStateManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.media.IZenviVikAudioManager;
import com.fenvevia.zenvivik.media.IZenviVikAudioStateCallback;
import com.fenvevia.zenvivik.media.IZenviVikOnDenoiseFocusChangeListener;

import java.util.concurrent.atomic.AtomicInteger;

import zenvivik.compat.Singleton;

/**
 * Adapter that forwards every IZenviVikAudioManager call to the platform AudioManager or
 * VehicleAudioStateManager. Listener registrations go through the two callback holders so that
 * each IZenviVik listener is paired with the platform callback created for it.
 */
@Singleton(singleton = true)
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikAudioManager implements IZenviVikAudioManager {
    /**
     * Obtained once in the constructor from the Context given there. Every method without a
     * Context parameter calls through it, except changeAudioSlotStateOnAccOffState.
     */
    public BydAudioManager audioManager;
    /**
     * Shared by registerZenviVikAudioStateCallback and unregisterZenviVikAudioStateCallback, so a
     * removal goes through the same holder as the matching registration.
     */
    public ZenviVik5_1_CallbackHolders stateCallbackHolders;
    /**
     * Shared by requestDenoiseMode, which adds through it, and releaseDenoiseMode, which removes
     * through it.
     */
    public ZenviVik5_1_OnDenoiseFocusChangeListener denoiseListenerHolders;

    /**
     * Wraps each IZenviVikAudioStateCallback in a VehicleAudioStateCallback that passes every
     * argument through unchanged.
     */
    public static class ZenviVik5_1_CallbackHolders extends ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateManager.VehicleAudioStateCallback> {

        @Override
        public VehicleAudioStateManager.VehicleAudioStateCallback createInnerCallback(IZenviVikAudioStateCallback listener) {
            // The anonymous callback captures listener. Each method forwards its arguments in the
            // same order, so the int and boolean values keep whatever meaning the platform gives
            // them.
            return new VehicleAudioStateManager.VehicleAudioStateCallback() {
                @Override
                @Keep
                public void onUseVehicleSpeakerClientChanged(int i) {
                    listener.onUseVehicleSpeakerClientChanged(i);
                }

                // The three device-level methods carry @Keep like the others, so code shrinking
                // keeps them under these names for the platform to call.
                @Keep
                public void onAnyDeviceUseSpeakerStateChanged(int i, int i2) {
                    listener.onAnyDeviceUseSpeakerStateChanged(i, i2);
                }

                @Keep
                public void onAnyDeviceAudioFocusPackageChanged(int i, String str) {
                    listener.onAnyDeviceAudioFocusPackageChanged(i, str);
                }

                @Keep
                public void onAnyDeviceMusicPlayStateChanged(int i, boolean z) {
                    listener.onAnyDeviceMusicPlayStateChanged(i, z);
                }

                @Override
                @Keep
                public void onIVISwitchStateChanged(boolean z) {
                    listener.onIVISwitchStateChanged(z);
                }

                @Override
                @Keep
                public void onPhoneStateChanged(int i) {
                    listener.onPhoneStateChanged(i);
                }

                @Override
                @Keep
                public void onProjectVideoModeChanged(boolean z, int i) {
                    listener.onProjectVideoModeChanged(z, i);
                }
            };
        }
    }

    /**
     * Both holders are created before the platform manager is fetched. No method in this class
     * reassigns any of the three fields.
     */
    public ZenviVikAudioManager(Context context) {
        stateCallbackHolders = new ZenviVik5_1_CallbackHolders();
        denoiseListenerHolders = new ZenviVik5_1_OnDenoiseFocusChangeListener();
        audioManager = BydAudioManager.getInstance(context);
    }

    /**
     * Wraps each IZenviVikOnDenoiseFocusChangeListener in a platform OnDenoiseFocusChangeListener
     * that forwards the focus value unchanged.
     */
    public static class ZenviVik5_1_OnDenoiseFocusChangeListener extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {

        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener listener) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Override
                @Keep
                public void OnDenoiseFocusChange(int i) {
                    listener.OnDenoiseFocusChange(i);
                }

            };
        }
    }

    @Override
    public int changeAudioSlotStateOnAccOffState(int slotIndex, boolean z) throws UnsupportedTargetPlatformException {
        // Always throws, whatever the arguments, so callers get UnsupportedTargetPlatformException
        // instead of a result.
        throw new UnsupportedTargetPlatformException("Di5.1 没有 changeAudioSlotStateOnAccOffState方法");
    }

    @Override
    @NonNull
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    /**
     * This overload takes a slot. The no-argument form above calls the platform's own no-argument
     * method rather than passing a default slot.
     */
    @Override
    public String getCurrentAudioFocusPackage(int slot) {
        return audioManager.getCurrentAudioFocusPackage(slot);
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream(int slot) {
        return audioManager.getCurrentAudioFocusStream(slot);
    }

    /**
     * This overload is keyed by package name rather than slot, and the name goes to the platform
     * as given.
     */
    @Override
    public int getCurrentAudioFocusStream(@NonNull String packageName) {
        return audioManager.getCurrentAudioFocusStream(packageName);
    }

    @Override
    public int getHeadUnitOutputDevice() {
        return audioManager.getHeadUnitOutputDevice();
    }

    @Override
    public boolean getMuteState(int i) {
        return audioManager.getMuteState(i);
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
    public int getProjectVideoModeHost(Context context) {
        // A VehicleAudioStateManager is resolved from the passed Context on each call rather than
        // cached in a field. Every other Context-taking method here follows the same pattern.
        return VehicleAudioStateManager.getInstance(context).getProjectVideoModeHost();
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int i, int i2) {
        return audioManager.getStreamVolume(i, i2);
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int i) {
        return VehicleAudioStateManager.getInstance(context).getTargetDeviceAudioFocusPackage(i);
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int i) {
        return VehicleAudioStateManager.getInstance(context).getTargetDeviceMusicPlayState(i);
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int i) {
        return VehicleAudioStateManager.getInstance(context).getTargetDeviceUseSpeakerState(i);
    }

    @Override
    public int getVehiclePhoneState(Context context) {
        return VehicleAudioStateManager.getInstance(context).getVehiclePhoneState();
    }

    @Override
    public boolean getVehicleSpeakerPermitState(Context context) {
        return VehicleAudioStateManager.getInstance(context).getVehicleSpeakerPermitState();
    }

    @Override
    public boolean isCurrentSystemUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(context).isCurrentSystemUseVehicleSpeaker();
    }

    @Override
    public boolean isProjectVideoMode(Context context) {
        return VehicleAudioStateManager.getInstance(context).isProjectVideoMode();
    }

    @Override
    public boolean isStreamAllowed(int i, @NonNull String pkg) {
        return audioManager.isStreamAllowed(i, pkg);
    }

    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback listener) {
        // The lambda receives a platform VehicleAudioStateCallback and registers it through
        // registerVehicleAudioState. Because that method declares RemoteException, the holder's
        // lambda type must allow a checked RemoteException.
        stateCallbackHolders.addCallbackIgnoreRemoteException(listener, cb -> registerVehicleAudioState(context, cb));
    }

    /**
     * Static and public. It touches no instance state and resolves VehicleAudioStateManager from
     * the Context on each call.
     */
    public static void registerVehicleAudioState(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager.getInstance(context).registerVehicleAudioStateCallback(callback);
    }

    @Override
    public int releaseDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener listener) {
        // A local int cannot be assigned inside a lambda, so the AtomicInteger carries the
        // platform result out. It starts at 0, which is what the method returns if the lambda
        // never runs.
        AtomicInteger resultHolder = new AtomicInteger(0);
        // Removal goes through the same holder that requestDenoiseMode adds to. Unlike that
        // method, nothing is logged here when the holder does not succeed.
        denoiseListenerHolders.removeCallbackIgnoreRemoteException(listener, cb -> releaseDenoiseModeResult(resultHolder, i, cb));
        return resultHolder.get();

    }

    /**
     * Runs inside the holder's lambda with the platform listener cb. The value it stores in
     * resultHolder is what releaseDenoiseMode returns.
     */
    private void releaseDenoiseModeResult(AtomicInteger resultHolder, int i, final BydAudioManager.OnDenoiseFocusChangeListener cb) throws RemoteException {
        int result = audioManager.releaseDenoiseMode(i, cb);
        resultHolder.set(result);
    }

    /**
     * Counterpart of registerVehicleAudioState, used by unregisterZenviVikAudioStateCallback. It
     * also resolves VehicleAudioStateManager from the Context per call.
     */
    public static void unregisterVehicleAudioState(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager.getInstance(context).unregisterVehicleAudioStateCallback(callback);
    }

    @Override
    public int requestDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener listener) {
        AtomicInteger resultHolder = new AtomicInteger(0);
        // When the holder reports false, only an error is logged, and the method still returns
        // resultHolder. Example: the lambda runs and the platform returns 1, then the holder
        // reports false; the log line is written and 1 is returned. If the lambda never ran, 0 is
        // returned.
        if (!denoiseListenerHolders.addCallbackIgnoreRemoteException(listener, cb -> requestDenoiseModeResult(resultHolder, i, cb))) {
            Log.e("ZenviVikAudioManager", "requestDenoiseMode方法执行失败");
        }
        return resultHolder.get();
    }

    /**
     * Same pattern as releaseDenoiseModeResult. The stored platform value becomes
     * requestDenoiseMode's return value.
     */
    private void requestDenoiseModeResult(AtomicInteger resultHolder, int i, final BydAudioManager.OnDenoiseFocusChangeListener cb) throws RemoteException {
        int result = audioManager.requestDenoiseMode(i, cb);
        resultHolder.set(result);
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(context).requestUseVehicleSpeaker();
    }

    @Override
    public int setAutoVoiceActiveState(boolean z, boolean z2) {
        return audioManager.setAutoVoiceActiveState(z, z2);
    }

    @Override
    public void setCallState(int i, int i2) {
        audioManager.setCallState(i, i2);
    }

    @Override
    public void setHeadUnitOutputDevice(int i) {
        audioManager.setHeadUnitOutputDevice(i);
    }

    @Override
    public void setMediaType(int i) {
        audioManager.setMediaType(i);
    }

    @Override
    public void setMuteState(int i, boolean z) {
        audioManager.setMuteState(i, z);
    }

    @Override
    public void setNaviMuteState(boolean z) {
        audioManager.setNaviMuteState(z);
    }

    @Override
    public void setPlayMode(int i, int i2) {
        audioManager.setPlayMode(i, i2);
    }

    @Override
    public void setPlayProgress(int i, int i2) {
        audioManager.setPlayProgress(i, i2);
    }

    @Override
    public void setPlayState(int i, int i2) {
        audioManager.setPlayState(i, i2);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean z, int i) {
        VehicleAudioStateManager.getInstance(context).setProjectVideoMode(z, i);
    }

    @Override
    public void setStreamMuteForSystem(int i, boolean z) {
        audioManager.setStreamMuteForSystem(i, z);
    }

    @Override
    public void setStreamVolume(int i, int i2, int i3, int i4, int i5) {
        audioManager.setStreamVolume(i, i2, i3, i4, i5);
    }

    @Override
    public int setTrackVolumeDuck(boolean mode) throws RemoteException {
        // Unlike the other forwarding getters and setters here, this one declares RemoteException,
        // so one thrown by the platform call propagates to the caller.
        return audioManager.setTrackVolumeDuck(mode);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean z) {
        VehicleAudioStateManager.getInstance(context).setVehicleSpeakerPermitState(z);
    }

    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String str) {
        audioManager.startAudioOutput(str);
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String str) {
        audioManager.stopAudioOutput(str);
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback listener) {
        // The lambda unregisters whichever platform callback the holder supplies for this
        // listener.
        stateCallbackHolders.removeCallbackIgnoreRemoteException(listener, cb -> unregisterVehicleAudioState(context, cb));
    }


}
