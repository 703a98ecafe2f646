/*
 * Adapts vehicle audio functions to the ZenviVik interface. Most methods pass their arguments
 * unchanged to the BydAudioManager obtained once in the constructor. Speaker-permission,
 * projection and per-device calls instead resolve VehicleAudioStateManager from the caller's
 * context on each call. Two holders wrap ZenviVik callbacks in platform listener types:
 * callbackHolders for vehicle audio state events and denoiseHolders for denoise focus. Their
 * wrappers reach the platform through the static register helpers and the private denoise helpers.
 * Methods without a counterpart on this platform throw UnsupportedTargetPlatformException on every
 * call.
 */
package com.fenvevia.zenvivik_fse.media;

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

@Platform(versions = {"FSE_RUI","FSE_5.0UI","FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikAudioManager implements IZenviVikAudioManager {
    // Set once in the constructor and read by every method that delegates to BydAudioManager.
    public BydAudioManager audioManager;
    public ZenviVik_fse_CallbackHolders callbackHolders = new ZenviVik_fse_CallbackHolders();
    public DenoiseFocusHolders denoiseHolders = new DenoiseFocusHolders();

    // Wraps ZenviVik denoise listeners as AudioManager listeners. focusChange is passed through
    // unchanged.
    public static class DenoiseFocusHolders extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {

        /**
         * This wrapper, not the ZenviVik listener, is what requestDenoiseInternal and
         * releaseDenoiseInternal pass to BydAudioManager.
         */
        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener listener) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Override
                public void OnDenoiseFocusChange(int focusChange) {
                    listener.OnDenoiseFocusChange(focusChange);
                }
            };
        }
    }

    // Holds the vehicle audio state callbacks. Its wrappers are what registerVehicleCallback and
    // unregisterVehicleCallback pass to VehicleAudioStateManager.
    public static class ZenviVik_fse_CallbackHolders extends ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateManager.VehicleAudioStateCallback> {

        @Override
        public VehicleAudioStateManager.VehicleAudioStateCallback createInnerCallback(IZenviVikAudioStateCallback listener) {
            // Every platform event is forwarded one to one to the ZenviVik callback with its
            // arguments unchanged. @Keep stops shrinking tools from removing or renaming these
            // methods, which only the platform calls.
            return new VehicleAudioStateManager.VehicleAudioStateCallback() {
                @Override
                @Keep
                public void onUseVehicleSpeakerClientChanged(int useSpeakerUserIdForCurrentUser) {
                    listener.onUseVehicleSpeakerClientChanged(useSpeakerUserIdForCurrentUser);
                }

                @Override
                @Keep
                public void onIVISwitchStateChanged(boolean iviSwitchState) {
                    listener.onIVISwitchStateChanged(iviSwitchState);
                }

                @Override
                @Keep
                public void onPhoneStateChanged(int phoneState) {
                    listener.onPhoneStateChanged(phoneState);
                }

                @Override
                @Keep
                public void onProjectVideoModeChanged(boolean isProjectVideoMode, int useSpeakerUserIdForCurrentUser) {
                    listener.onProjectVideoModeChanged(isProjectVideoMode, useSpeakerUserIdForCurrentUser);
                }

                // The three per-device events pass deviceType through untouched, so one ZenviVik
                // callback receives these changes together with the device each one refers to.
                @Keep
                @Override
                public void onAnyDeviceAudioFocusPackageChanged(int deviceType, String packageName) {
                    listener.onAnyDeviceAudioFocusPackageChanged(deviceType, packageName);
                }

                @Keep
                @Override
                public void onAnyDeviceMusicPlayStateChanged(int deviceType, boolean isMusicPlayActive) {
                    listener.onAnyDeviceMusicPlayStateChanged(deviceType, isMusicPlayActive);
                }

                @Keep
                @Override
                public void onAnyDeviceUseSpeakerStateChanged(int deviceType, int useSpeakerUserIdForCurrentUser) {
                    listener.onAnyDeviceUseSpeakerStateChanged(deviceType, useSpeakerUserIdForCurrentUser);
                }
            };
        }
    }
    // The audio manager is fetched once with the constructor's context. VehicleAudioStateManager
    // calls elsewhere use the context each caller passes.
    public ZenviVikAudioManager(Context context) {
        this.audioManager = BydAudioManager.getInstance(context);
    }

    @Override
    public int changeAudioSlotStateOnAccOffState(int state, boolean state2) throws UnsupportedTargetPlatformException {
        // Always throws, so callers must handle UnsupportedTargetPlatformException for this
        // function on this platform.
        throw new UnsupportedTargetPlatformException("FSE 没有 changeAudioSlotStateOnAccOffState 这个函数！");
    }

    @NonNull
    @Override
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    @Override
    public String getCurrentAudioFocusPackage(int state) throws UnsupportedTargetPlatformException {
        // Only the no-argument overload is available here; this one always throws.
        throw new UnsupportedTargetPlatformException("FSE 没有 getCurrentAudioFocusPackage 这个函数！");
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream(int i) {
        // The int and String overloads differ only in argument type, and each is forwarded
        // unchanged to the same-named BydAudioManager overload.
        return audioManager.getCurrentAudioFocusStream(i);
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String state) {
        return audioManager.getCurrentAudioFocusStream(state);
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
    public int getProjectVideoModeHost(Context context) throws UnsupportedTargetPlatformException {
        // Always throws, so the host given to setProjectVideoMode cannot be read back through this
        // class.
        throw new UnsupportedTargetPlatformException("FSE 没有 getProjectVideoModeHost 这个函数！");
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
    public String getTargetDeviceAudioFocusPackage(Context context, int targetSpeaker) {
        // Each per-device query looks up VehicleAudioStateManager with the caller's context and
        // passes targetSpeaker unchanged.
        return VehicleAudioStateManager.getInstance(context).getTargetDeviceAudioFocusPackage(targetSpeaker);
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int targetSpeaker) {
        return VehicleAudioStateManager.getInstance(context).getTargetDeviceMusicPlayState(targetSpeaker);
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int targetSpeaker) {
        return VehicleAudioStateManager.getInstance(context).getTargetDeviceUseSpeakerState(targetSpeaker);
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
    public boolean isStreamAllowed(int stream, @NonNull String state) {
        return audioManager.isStreamAllowed(stream, state);
    }

    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // The IgnoreRemoteException variant lets registerVehicleCallback throw RemoteException
        // without this method declaring it. The lambda receives the platform-typed wrapper rather
        // than the ZenviVik callback.
        callbackHolders.addCallbackIgnoreRemoteException(callback, it -> registerVehicleCallback(context, it));
    }

    @Override
    public int releaseDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener listener) {
        // A lambda cannot assign a local variable, so an AtomicInteger carries the platform result
        // out of it. It starts at 0, which is what this method returns if the lambda never runs.
        AtomicInteger result = new AtomicInteger(0);
        // Removal goes through the holder, so releaseDenoiseInternal receives a platform-typed
        // listener rather than the ZenviVik listener.
        denoiseHolders.removeCallbackIgnoreRemoteException(listener, it -> releaseDenoiseInternal(result, i, it));
        return result.get();
    }

    @Override
    public int requestDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener listener) {
        AtomicInteger result = new AtomicInteger(0);
        // success is the holder's boolean. A false value is only logged; the int returned is
        // whatever requestDenoiseInternal stored, or 0 if it never ran. For example, a platform
        // result of 1 is returned as 1, while an unrun lambda gives 0.
        boolean success = denoiseHolders.addCallbackIgnoreRemoteException(listener, it -> requestDenoiseInternal(result, i, it));
        if (!success) {
            Log.e(tag, "requestDenoiseMode方法执行失败");
        }
        return result.get();
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        // Returns the platform's int result unchanged.
        return VehicleAudioStateManager.getInstance(context).requestUseVehicleSpeaker();
    }

    @Override
    public int setAutoVoiceActiveState(boolean vop, boolean abg) throws UnsupportedTargetPlatformException {
        // Always throws on this platform.
        throw new UnsupportedTargetPlatformException("FSE 没有 setAutoVoiceActiveState 这个函数！");
    }

    @Override
    public void setCallState(int state, int state2) {
        audioManager.setCallState(state, state2);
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
    public void setMuteState(int i, boolean z) {
        audioManager.setMuteState(i, z);
    }

    @Override
    public void setNaviMuteState(boolean state) {
        audioManager.setNaviMuteState(state);
    }

    @Override
    public void setPlayMode(int mode, int state) {
        audioManager.setPlayMode(mode, state);
    }

    @Override
    public void setPlayProgress(int progress, int state) {
        audioManager.setPlayProgress(progress, state);
    }

    @Override
    public void setPlayState(int state, int state2) {
        audioManager.setPlayState(state, state2);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean state, int host) {
        VehicleAudioStateManager.getInstance(context).setProjectVideoMode(state, host);
    }

    @Override
    public void setStreamMuteForSystem(int id, boolean value) throws UnsupportedTargetPlatformException {
        // Always throws on this platform.
        throw new UnsupportedTargetPlatformException("FSE 没有 setStreamMuteForSystem 这个函数！");
    }

    // The five ints are forwarded in the same order, unchanged.
    @Override
    public void setStreamVolume(int i, int i2, int i3, int i4, int i5) {
        audioManager.setStreamVolume(i, i2, i3, i4, i5);
    }

    @Override
    public int setTrackVolumeDuck(boolean z) throws RemoteException {
        // Unlike the other setters, this one returns the platform's int and declares
        // RemoteException.
        return audioManager.setTrackVolumeDuck(z);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean state) {
        VehicleAudioStateManager.getInstance(context).setVehicleSpeakerPermitState(state);
    }

    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String state) {
        audioManager.startAudioOutput(state);
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String state) {
        audioManager.stopAudioOutput(state);
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // The holder supplies the platform-typed wrapper to unregisterVehicleCallback, which
        // removes it through the manager resolved from the caller's context.
        callbackHolders.removeCallbackIgnoreRemoteException(callback, it -> unregisterVehicleCallback(context, it));
    }

    // Stores the platform's return value in result, so requestDenoiseMode can return it after the
    // holder call; duration is passed unchanged as the first argument.
    private void requestDenoiseInternal(AtomicInteger result, int duration, BydAudioManager.OnDenoiseFocusChangeListener it) throws RemoteException {
        result.set(audioManager.requestDenoiseMode(duration, it));
    }

    private void releaseDenoiseInternal(AtomicInteger result, int duration, BydAudioManager.OnDenoiseFocusChangeListener it) throws RemoteException {
        // Mirrors requestDenoiseInternal and writes the release result into the same kind of
        // holder.
        result.set(audioManager.releaseDenoiseMode(duration, it));
    }

    // Uses no instance state, so the manager is resolved from the given context at call time;
    // unregisterVehicleCallback works the same way.
    public static void registerVehicleCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback it) throws RemoteException {
        VehicleAudioStateManager.getInstance(context).registerVehicleAudioStateCallback(it);
    }

    public static void unregisterVehicleCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback it) throws RemoteException {
        VehicleAudioStateManager.getInstance(context).unregisterVehicleAudioStateCallback(it);
    }

    // Log tag read by requestDenoiseMode. Instance field initialisers run before the constructor
    // body, so the tag is set before any method can read it, even though it is declared last.
    public final String tag = "ZenviVikAudioManager";

}
