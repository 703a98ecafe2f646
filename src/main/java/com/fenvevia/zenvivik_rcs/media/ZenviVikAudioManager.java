/*
 * Implements IZenviVikAudioManager for the RCS_RUI platform by forwarding calls to two platform
 * managers. BydAudioManager is fetched once in the constructor and reused.
 * VehicleAudioStateManager is looked up on every call from the caller's context, after passing it
 * through MemorySafeContext.get. Methods the platform has no counterpart for throw
 * UnsupportedTargetPlatformException whatever their arguments. Listener calls go through two
 * holder objects that wrap ZenviVik listeners in platform listener types and pass the wrapper to a
 * lambda that does the platform call. Denoise request and release collect the platform's int
 * result in an AtomicInteger, because the lambda cannot assign a local variable.
 */
package com.fenvevia.zenvivik_rcs.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.BydAudioManager;
import android.media.VehicleAudioStateManager;
import android.media.VehicleAudioStateManager.VehicleAudioStateCallback;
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

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class ZenviVikAudioManager implements IZenviVikAudioManager {

    /**
     * Wraps each ZenviVik denoise listener in the OnDenoiseFocusChangeListener type that
     * AudioManager accepts.
     */
    public static class DenoiseFocusCallbackHolders extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, android.media.BydAudioManager.OnDenoiseFocusChangeListener> {
        @Override
        public android.media.BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener callback) {
            // OnDenoiseFocusChangeListener is a functional interface, so this lambda is its single
            // method, and it passes audioSession on through the static helper.
            return audioSession -> dispatchDenoiseFocusChange(callback, audioSession);
        }

        /**
         * The session number reaches the ZenviVik listener unchanged, for example 7 in gives
         * OnDenoiseFocusChange(7).
         */
        public static void dispatchDenoiseFocusChange(IZenviVikOnDenoiseFocusChangeListener callback, int audioSession) {
            callback.OnDenoiseFocusChange(audioSession);
        }
    }

    /**
     * Adapts an IZenviVikAudioStateCallback to VehicleAudioStateCallback, and every event is
     * forwarded with its arguments unchanged.
     */
    public static class ZenviVik_rcs_CallbackHolders extends ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateCallback> {
        @Override
        public VehicleAudioStateCallback createInnerCallback(IZenviVikAudioStateCallback callback) {
            return new VehicleAudioStateCallback() {

                @Override
                @Keep
                public void onPhoneStateChanged(int state) {
                    callback.onPhoneStateChanged(state);
                }

                @Override
                @Keep
                public void onUseVehicleSpeakerClientChanged(int phoneState) {
                    callback.onUseVehicleSpeakerClientChanged(phoneState);
                }

                @Override
                @Keep
                public void onProjectVideoModeChanged(boolean active, int screenOffMode) {
                    callback.onProjectVideoModeChanged(active, screenOffMode);
                }

                @Override
                @Keep
                public void onIVISwitchStateChanged(boolean hasAudioInCar) {
                    callback.onIVISwitchStateChanged(hasAudioInCar);
                }

            };
        }
    }

    /**
     * Set once in the constructor; every BydAudioManager-backed method below reads it without a
     * null check.
     */
    public BydAudioManager audioManager;
    /**
     * Used by both requestDenoiseMode and releaseDenoiseMode, so a listener is added and removed
     * through the same holder.
     */
    public DenoiseFocusCallbackHolders denoiseCallbackHolders = new DenoiseFocusCallbackHolders();
    /**
     * Used by both registerZenviVikAudioStateCallback and unregisterZenviVikAudioStateCallback.
     */
    public ZenviVik_rcs_CallbackHolders audioStateCallbackHolders = new ZenviVik_rcs_CallbackHolders();

    public ZenviVikAudioManager(Context context) {
        audioManager = BydAudioManager.getInstance(context);
    }

    /**
     * It is static and takes a context so that the lambda in registerZenviVikAudioStateCallback can
     * pass the caller's context along with the wrapped callback.
     */
    public static void registerVehicleCallback(Context context, VehicleAudioStateCallback vehicleCallback) throws RemoteException {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).registerVehicleAudioStateCallback(vehicleCallback);
    }

    /**
     * Lets the lambda in requestDenoiseMode write the platform's return code into the caller's
     * AtomicInteger.
     */
    private void requestDenoiseModeInto(AtomicInteger result, int denoiseMode, android.media.BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        result.set(audioManager.requestDenoiseMode(denoiseMode, listener));
    }

    /**
     * Same as requestDenoiseModeInto, but writes the code returned by releaseDenoiseMode.
     */
    private void releaseDenoiseModeInto(AtomicInteger result, int denoiseMode, android.media.BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        result.set(audioManager.releaseDenoiseMode(denoiseMode, listener));
    }

    /**
     * The counterpart of registerVehicleCallback; it looks the manager up from the context in the
     * same way.
     */
    public static void unregisterVehicleCallback(Context context, VehicleAudioStateCallback vehicleCallback) throws RemoteException {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).unregisterVehicleAudioStateCallback(vehicleCallback);
    }

    @Override
    public int changeAudioSlotStateOnAccOffState(int slot, boolean state) throws UnsupportedTargetPlatformException {
        // Throws regardless of slot and state.
        throw new UnsupportedTargetPlatformException("rcs 没有 changeAudioSlotStateOnAccOffState方法");
    }

    @Override
    @NonNull
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    @Override
    public String getCurrentAudioFocusPackage(int focusType) throws UnsupportedTargetPlatformException {
        // Only this int overload is missing on the platform; the no-argument form above is
        // forwarded.
        throw new UnsupportedTargetPlatformException("rcs平台不存在该接口!");
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream() {
        // 获取当前音频焦点应用所占用的audiostream
        return audioManager.getCurrentAudioFocusStream();
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream(int focusType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs平台不存在该接口!");
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String focusType) {
        return audioManager.getCurrentAudioFocusStream(focusType);
    }

    @Override
    public int getHeadUnitOutputDevice() {
        return audioManager.getHeadUnitOutputDevice();
    }

    @Override
    public boolean getMuteState(int stream) {
        return audioManager.getMuteState(stream);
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
        throw new UnsupportedTargetPlatformException("rcs 没有 getProjectVideoModeHost！");
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    /**
     * This and the three per-device methods after it throw for any arguments.
     */
    @Override
    public int getStreamVolume(int deviceType, int stream) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不支持该方法");
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int deviceType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不支持该方法");
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int stream) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不支持该方法");
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int useSpeakerClient) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不支持该方法");
    }

    /**
     * The vehicle-state methods that take a Context all get VehicleAudioStateManager this way, so
     * each call depends on the context that caller passes.
     */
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

    @Override
    public boolean isStreamAllowed(int stream, @NonNull String focusType) {
        return audioManager.isStreamAllowed(stream, focusType);
    }

    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // The holder's boolean result is dropped, so the caller cannot tell whether the wrapper
        // was registered.
        audioStateCallbackHolders.addCallbackIgnoreRemoteException(callback, byStateCallback -> registerVehicleCallback(context, byStateCallback));
    }

    @Override
    public int releaseDenoiseMode(int denoiseMode, IZenviVikOnDenoiseFocusChangeListener listener) {
        // The result starts at 0, so 0 is returned whenever the lambda does not run and set it.
        AtomicInteger result = new AtomicInteger(0);
        // Unlike requestDenoiseMode, a false result from the holder is neither logged nor
        // reported.
        denoiseCallbackHolders.removeCallbackIgnoreRemoteException(listener, denoiseChangeListener -> releaseDenoiseModeInto(result, denoiseMode, denoiseChangeListener));
        return result.get();
    }

    @Override
    public int requestDenoiseMode(int denoiseMode, IZenviVikOnDenoiseFocusChangeListener listener) {
        AtomicInteger result = new AtomicInteger(0);
        // A failed add is only logged; the method still returns the value in result, which stays 0
        // if the platform call never ran.
        if (!denoiseCallbackHolders.addCallbackIgnoreRemoteException(listener, denoiseChangeListener -> requestDenoiseModeInto(result, denoiseMode, denoiseChangeListener))) {
            Log.e("ZenviVikAudioManager", "requestDenoiseMode方法执行失败");
        }
        return result.get();
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).requestUseVehicleSpeaker();
    }

    @Override
    public int setAutoVoiceActiveState(boolean isMute, boolean isSessionActived) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 setAutoVoiceActiveState方法！");
    }

    @Override
    public void setCallState(int phoneId, int state) {
        // This call and the setters that follow it are plain forwards to BydAudioManager with
        // unchanged arguments.
        audioManager.setCallState(phoneId, state);
    }

    @Override
    public void setHeadUnitOutputDevice(int deviceType) {
        audioManager.setHeadUnitOutputDevice(deviceType);
    }

    @Override
    public void setMediaType(int streamType) {
        audioManager.setMediaType(streamType);
    }

    @Override
    public void setMuteState(int stream, boolean state) {
        audioManager.setMuteState(stream, state);
    }

    @Override
    public void setNaviMuteState(boolean state) {
        audioManager.setNaviMuteState(state);
    }

    @Override
    public void setPlayMode(int playListIndex, int playMode) {
        audioManager.setPlayMode(playListIndex, playMode);
    }

    @Override
    public void setPlayProgress(int playListIndex, int time) {
        audioManager.setPlayProgress(playListIndex, time);
    }

    @Override
    public void setPlayState(int playListIndex, int playState) {
        audioManager.setPlayState(playListIndex, playState);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean active, int screenOffMode) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setProjectVideoMode(active, screenOffMode);
    }

    @Override
    public void setStreamMuteForSystem(int streamType, boolean state) {
        audioManager.setStreamMuteForSystem(streamType, state);
    }

    @Override
    public void setStreamVolume(int deviceType, int stream, int speaker, int volume, int extra) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不支持该方法");
    }

    /**
     * Of the forwarding methods here, only this one declares RemoteException, so callers must
     * handle it.
     */
    @Override
    public int setTrackVolumeDuck(boolean status) throws RemoteException {
        return audioManager.setTrackVolumeDuck(status);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean allow) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setVehicleSpeakerPermitState(allow);
    }

    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String focusType) {
        audioManager.startAudioOutput(focusType);
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String focusType) {
        audioManager.stopAudioOutput(focusType);
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // Registration in reverse: the wrapped VehicleAudioStateCallback, not the ZenviVik callback,
        // is unregistered. The outcome is not returned to the caller.
        audioStateCallbackHolders.removeCallbackIgnoreRemoteException(callback, byStateCallback -> unregisterVehicleCallback(context, byStateCallback));
    }

}
