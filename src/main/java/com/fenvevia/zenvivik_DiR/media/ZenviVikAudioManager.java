/*
 * Adapts the vehicle's platform audio services to IZenviVikAudioManager. Methods without a Context
 * forward unchanged to the BydAudioManager fetched in the constructor. Methods that take a Context
 * look up VehicleAudioStateManager.getInstance(context) on every call. Denoise-mode calls and
 * audio-state callbacks go through two callback-holder fields. Each holder's createInnerCallback
 * wraps a caller listener in a platform listener that forwards events, and each add or remove call
 * hands the holder the caller's object plus a lambda that talks to the platform with the wrapped
 * one. The denoise calls carry the platform's int result out of that lambda in an AtomicInteger.
 */
package com.fenvevia.zenvivik_DiR.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.BydAudioManager;
import android.media.VehicleAudioStateManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.media.IZenviVikAudioManager;
import com.fenvevia.zenvivik.media.IZenviVikAudioStateCallback;
import com.fenvevia.zenvivik.media.IZenviVikOnDenoiseFocusChangeListener;

import java.util.concurrent.atomic.AtomicInteger;

import zenvivik.compat.Singleton;

/**
 * Function:  对应DiR平台AudioManager类型的接口<br/>.
 */

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class ZenviVikAudioManager implements IZenviVikAudioManager {

    // Holder for denoise-focus listeners. createInnerCallback wraps an
    // IZenviVikOnDenoiseFocusChangeListener in a platform OnDenoiseFocusChangeListener that passes
    // focusChange through untouched, so the caller sees exactly the platform's value.
    public static class ZenviVik5_1_OnDenoiseFocusChangeListener extends
            ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {

        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(final IZenviVikOnDenoiseFocusChangeListener listener) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                // @Keep keeps code shrinking from removing or renaming this callback method, which
                // only the platform calls.
                @Keep
                @Override
                public void OnDenoiseFocusChange(int focusChange) {
                    listener.OnDenoiseFocusChange(focusChange);
                }
            };
        }
    }

    // Unregistering takes the caller's IZenviVikAudioStateCallback, not the platform callback, so
    // callers must unregister with the same instance they registered.
    public ZenviVikDiR_CallbackHolders audioStateCallbacks = new ZenviVikDiR_CallbackHolders();

    // Shared by requestDenoiseMode and releaseDenoiseMode, so both work against the same set of
    // wrapped listeners.
    public ZenviVik5_1_OnDenoiseFocusChangeListener denoiseFocusListeners = new ZenviVik5_1_OnDenoiseFocusChangeListener();

    // Set once from BydAudioManager.getInstance(context) in the constructor. Every method here
    // without a Context parameter delegates to it, including the denoise calls through
    // requestDenoiseModeInto and releaseDenoiseModeInto.
    public BydAudioManager audioManager;
    public ZenviVikAudioManager(Context context) {
        audioManager = BydAudioManager.getInstance(context);
    }

    // Used only by the failure log in requestDenoiseMode.
    public final String tag = "ZenviVikAudioManager";

    @Override
    public int changeAudioSlotStateOnAccOffState(int state, boolean acc) {
        return audioManager.changeAudioSlotStateOnAccOffState(state, acc);
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream(int position) {
        return audioManager.getCurrentAudioFocusStream(position);
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String s) {
        return audioManager.getCurrentAudioFocusStream(s);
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
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int state, int position) {
        return audioManager.getStreamVolume(state, position);
    }

    @Override
    public boolean isStreamAllowed(int state, @NonNull String s) {
        return audioManager.isStreamAllowed(state, s);
    }

    @NonNull
    @Override
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    @Override
    public String getCurrentAudioFocusPackage(int state) {
        return audioManager.getCurrentAudioFocusPackage(state);
    }

    @Override
    public int setTrackVolumeDuck(boolean state) throws RemoteException {
        return audioManager.setTrackVolumeDuck(state);
    }

    // Returns whatever the platform's releaseDenoiseMode reported inside the holder's lambda. If
    // the lambda never runs, the initial 0 comes back, so a 0 result alone does not prove the
    // platform was called.
    @Override
    public int releaseDenoiseMode(int state, final IZenviVikOnDenoiseFocusChangeListener listener) {

        // Receives the result reported from inside the callback holder
        final AtomicInteger result = new AtomicInteger(0);

        // The lambda is handed the platform listener rather than the caller's, and the platform's
        // releaseDenoiseMode expects that platform listener.
        denoiseFocusListeners.removeCallbackIgnoreRemoteException(listener,
                innerListener -> releaseDenoiseModeInto(result, state, innerListener));

        return result.get();
    }

    // Unlike release, this checks the holder's boolean and logs when it is false. It still returns
    // result.get(), which stays 0 when the lambda never set it; for example, if the platform
    // returned 1 inside the lambda the method returns 1, otherwise 0.
    @Override
    public int requestDenoiseMode(int state, final IZenviVikOnDenoiseFocusChangeListener listener) {

        // Receives the result reported from inside the callback holder
        final AtomicInteger result = new AtomicInteger(0);

        // bIn is the holder's own success flag and is separate from the platform's int result
        // stored in result.
        boolean bIn = denoiseFocusListeners.addCallbackIgnoreRemoteException(listener,
                innerListener -> requestDenoiseModeInto(result, state, innerListener));
        if (!bIn) {
            Log.e(tag, "requestDenoiseMode方法执行失败");
        }

        return result.get();

    }

    @Override
    public int setAutoVoiceActiveState(boolean state, boolean pos) {


        return audioManager.setAutoVoiceActiveState(state, pos);

    }

    @Override
    public void setCallState(int state, int pos) {
        audioManager.setCallState(state, pos);
    }

    @Override
    public void setHeadUnitOutputDevice(int state) {
        audioManager.setHeadUnitOutputDevice(state);
    }

    @Override
    public void setMediaType(int state) {
        audioManager.setMediaType(state);
    }

    @Override
    public void setMuteState(int state, boolean pos) {
        audioManager.setMuteState(state, pos);
    }

    @Override
    public void setNaviMuteState(boolean state) {
        audioManager.setNaviMuteState(state);
    }

    @Override
    public void setPlayMode(int state, int pos) {
        audioManager.setPlayMode(state, pos);
    }

    @Override
    public void setPlayProgress(int state, int pos) {
        audioManager.setPlayProgress(state, pos);
    }

    @Override
    public void setPlayState(int state, int pos) {
        audioManager.setPlayState(state, pos);
    }

    @Override
    public void setStreamMuteForSystem(int state, boolean pos) {
        audioManager.setStreamMuteForSystem(state, pos);
    }

    @Override
    public void setStreamVolume(int state, int pos, int pos1, int pos2, int pos3) {
        audioManager.setStreamVolume(state, pos, pos1, pos2, pos3);
    }

    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String state) {
        audioManager.startAudioOutput(state);
    }

    @Override
    public void stopAudioOutput(@NonNull String state) {
        audioManager.stopAudioOutput(state);
    }

    // Adapts each IZenviVikAudioStateCallback to a VehicleAudioStateManager callback that forwards
    // every event unchanged.
    public static class ZenviVikDiR_CallbackHolders extends
            ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateManager.VehicleAudioStateCallback> {

        @Override
        public VehicleAudioStateManager.VehicleAudioStateCallback createInnerCallback(final IZenviVikAudioStateCallback listener) {
            return new VehicleAudioStateManager.VehicleAudioStateCallback() {
                // Unlike the four methods further down, these three carry no @Override. @Keep
                // keeps code shrinking from stripping or renaming them.
                @Keep
                public void onAnyDeviceAudioFocusPackageChanged(int state, String info) {
                    listener.onAnyDeviceAudioFocusPackageChanged(state, info);
                }

                @Keep
                public void onAnyDeviceMusicPlayStateChanged(int state, boolean info) {
                    listener.onAnyDeviceMusicPlayStateChanged(state, info);
                }

                @Keep
                public void onAnyDeviceUseSpeakerStateChanged(int state, int info) {
                    listener.onAnyDeviceUseSpeakerStateChanged(state, info);
                }

                @Keep
                @Override
                public void onIVISwitchStateChanged(boolean state) {
                    listener.onIVISwitchStateChanged(state);
                }

                @Keep
                @Override
                public void onPhoneStateChanged(int state) {
                    listener.onPhoneStateChanged(state);
                }

                @Keep
                @Override
                public void onProjectVideoModeChanged(boolean state, int info) {
                    listener.onProjectVideoModeChanged(state, info);
                }

                @Keep
                @Override
                public void onUseVehicleSpeakerClientChanged(int state) {
                    listener.onUseVehicleSpeakerClientChanged(state);
                }

            };
        }
    }

    // The lambda runs with the platform callback the holder supplies and registers it through the
    // given Context. This method declares no checked exception, so a RemoteException from that
    // lambda is left to the holder's IgnoreRemoteException variant instead of reaching the caller.
    @Override
    public void registerZenviVikAudioStateCallback(final Context context, final IZenviVikAudioStateCallback callback) {

        audioStateCallbacks.addCallbackIgnoreRemoteException(callback,
                innerCallback -> registerVehicleCallback(context, innerCallback));
    }

    // Looks up VehicleAudioStateManager from the Context on every call rather than caching it; the
    // declared RemoteException is what the holder's lambda type must allow.
    public static void registerVehicleCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager
                .getInstance(context)
                .registerVehicleAudioStateCallback(callback);
    }

    // Mirrors registration: the lambda unregisters the platform callback supplied by the holder,
    // looking the manager up from this call's context.
    @Override
    public void unregisterZenviVikAudioStateCallback(final Context context, IZenviVikAudioStateCallback callback) {

        audioStateCallbacks.removeCallbackIgnoreRemoteException(callback,
                innerCallback -> unregisterVehicleCallback(context, innerCallback));
    }

    public static void unregisterVehicleCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException {
        VehicleAudioStateManager.getInstance(context)
                .unregisterVehicleAudioStateCallback(callback);
    }

    // Runs inside the holder's lambda. A lambda cannot assign the caller's local variables, so
    // storing into the AtomicInteger is how the int result gets back to requestDenoiseMode.
    private void requestDenoiseModeInto(AtomicInteger result, int type, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        result.set(audioManager.requestDenoiseMode(type, listener));
    }

    // Counterpart used by releaseDenoiseMode, passing the platform listener the holder supplies.
    private void releaseDenoiseModeInto(AtomicInteger result, int type, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        result.set(audioManager.releaseDenoiseMode(type, listener));
    }

    // From here on, the Context-taking methods bypass the audioManager field and fetch
    // VehicleAudioStateManager.getInstance(context) on each call.
    @Override
    public boolean getVehicleSpeakerPermitState(Context context) {
        return VehicleAudioStateManager
                .getInstance(context)
                .getVehicleSpeakerPermitState();
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context,boolean state) {
        VehicleAudioStateManager
                .getInstance(context)
                .setVehicleSpeakerPermitState(state);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean projecting, int type) {
        VehicleAudioStateManager.getInstance(context)
                .setProjectVideoMode(projecting, type);
    }

    @Override
    public boolean isProjectVideoMode(Context context) {
        return VehicleAudioStateManager.getInstance(context)
                .isProjectVideoMode();
    }

    @Override
    public boolean isCurrentSystemUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(context)
                .isCurrentSystemUseVehicleSpeaker();
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager
                .getInstance(context)
                .requestUseVehicleSpeaker();
    }

    @Override
    public int getProjectVideoModeHost(Context context) {
        return VehicleAudioStateManager.getInstance(context)
                .getProjectVideoModeHost();
    }

    @Override
    public int getVehiclePhoneState(Context context) {
        return VehicleAudioStateManager.getInstance(context)
                .getVehiclePhoneState();
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int type) {
        return VehicleAudioStateManager.getInstance(context)
                .getTargetDeviceAudioFocusPackage(type);
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int type) {
        return VehicleAudioStateManager.getInstance(context)
                .getTargetDeviceMusicPlayState(type);
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int type) {
        return VehicleAudioStateManager.getInstance(context)
                .getTargetDeviceUseSpeakerState(type);
    }

}
