/*
 * Maps the ZenviVik audio interface onto this platform's audio services. Calls without a Context
 * go to the BydAudioManager cached at construction. Calls with a Context go to a
 * VehicleAudioStateManager obtained on each call through MemorySafeContext. Several methods have
 * no platform counterpart and always throw UnsupportedTargetPlatformException. Two callback
 * holders wrap ZenviVik listeners in platform listeners. Denoise focus listeners are added and
 * removed as part of requesting and releasing a denoise mode, with the focus result passed out
 * through an AtomicInteger. Audio state callbacks are registered with VehicleAudioStateManager.
 */
package com.fenvevia.zenvivik_rse.media;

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

@Singleton(singleton =true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikAudioManager implements IZenviVikAudioManager {
    // Forwards denoise focus changes from the platform listener to the ZenviVik listener with the
    // focus value unchanged.
    public static class ZenviVik_rse_OnDenoiseFocusChangeListener extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener>{
        @NonNull
        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(@NonNull IZenviVikOnDenoiseFocusChangeListener outterCallback) {
            return new BydAudioManager.OnDenoiseFocusChangeListener(){
                @Override
                @Keep
                public void OnDenoiseFocusChange(int i){
                    outterCallback.OnDenoiseFocusChange(i);
                }
            };
        }
    }
    // Pairs each denoise-focus listener with its platform listener. requestDenoiseMode adds to
    // this holder and releaseDenoiseMode removes from it, so both should be given the same
    // listener.
    public ZenviVik_rse_OnDenoiseFocusChangeListener denoiseFocusListeners = new ZenviVik_rse_OnDenoiseFocusChangeListener();

    public BydAudioManager audioManager;

    public ZenviVikAudioManager(Context context) {
        // BydAudioManager is fetched once from the constructor's Context and serves every call
        // that takes no Context argument.
        audioManager = BydAudioManager.getInstance(context);
    }

    @Override
    public int changeAudioSlotStateOnAccOffState(int i, boolean b) throws UnsupportedTargetPlatformException {
        // Throws on every call, since this platform has no such method.
        // getCurrentAudioFocusPackage(int), getProjectVideoModeHost and setAutoVoiceActiveState do
        // the same.
        throw new UnsupportedTargetPlatformException("RSE 没有 changeAudioSlotStateOnAccOffState方法");
    }

    @NonNull
    @Override
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    @Override
    public String getCurrentAudioFocusPackage(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rse平台不存在该接口!");
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream() {
        // The three getCurrentAudioFocusStream overloads differ only in what they forward to
        // BydAudioManager: nothing, an int, or a String.
        return audioManager.getCurrentAudioFocusStream();
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream(int i) {
        return audioManager.getCurrentAudioFocusStream(i);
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
        throw new UnsupportedTargetPlatformException("RSE 没有 getProjectVideoModeHost！");
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int i, int j) {
        // Both int arguments are forwarded in the same order; their meaning is defined by
        // BydAudioManager.
        return audioManager.getStreamVolume(i, j);
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int whichDevice) {
        // Requests a VehicleAudioStateManager on every call, from the Context passed through
        // MemorySafeContext.get, instead of caching it like audioManager. Each Context-taking
        // method below follows this pattern.
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceAudioFocusPackage(whichDevice);
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int whichDevice) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceMusicPlayState(whichDevice);
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int whichTargetDevice) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceUseSpeakerState(whichTargetDevice);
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

    @Override
    public boolean isStreamAllowed(int i, @NonNull String s) {
        // Forwards both the stream and the String unchanged; the answer comes entirely from
        // BydAudioManager.
        return audioManager.isStreamAllowed(i, s);
    }

    // Each ZenviVik callback is wrapped and registered with VehicleAudioStateManager. A
    // RemoteException from registration is ignored, and this void method gives no failure signal.
    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // The lambda captures the Context and uses it only when the holder runs it to register the
        // platform callback.
        stateCallbacks.addCallbackIgnoreRemoteException(callback, (cb) -> registerVehicleAudioCallback(context, cb));
    }

    @Override
    public int releaseDenoiseMode(int mode, IZenviVikOnDenoiseFocusChangeListener listener) {
        // A lambda cannot assign a local int, so the platform's return value is passed out through
        // this AtomicInteger. It starts at AUDIOFOCUS_NONE, which is what the caller gets if the
        // lambda never runs or the platform call throws before set.
        AtomicInteger result = new AtomicInteger(AudioManager.AUDIOFOCUS_NONE);
        // Removing the listener and releasing the mode happen in one step. The release call runs
        // inside the holder's removal, using the platform-side listener the holder passes in.
        denoiseFocusListeners.removeCallbackIgnoreRemoteException(listener, (cb) -> releaseDenoiseModeRemote(result, mode, cb));
        return result.get();
    }

    @Override
    public int requestDenoiseMode(int mode, IZenviVikOnDenoiseFocusChangeListener listener) {
        AtomicInteger result = new AtomicInteger(AudioManager.AUDIOFOCUS_NONE);
        // The holder adds the listener and runs the request with its platform-side wrapper. added
        // reports whether the holder accepted it.
        boolean added = denoiseFocusListeners.addCallbackIgnoreRemoteException(listener, (cb) -> requestDenoiseModeRemote(result, mode, cb));
        // A failed add is only logged. The method still returns result, which stays
        // AUDIOFOCUS_NONE if the request call never set it.
        if(!added){
            Log.e("ZenviVikAudioManager", "requestDenoiseMode方法执行失败");
        }
        return result.get();
    }
    private void requestDenoiseModeRemote(AtomicInteger result, int mode, BydAudioManager.OnDenoiseFocusChangeListener callback) throws RemoteException{
        // Stores the platform's focus result so the public method can return it once the holder
        // call finishes; the release helper below does the same for releaseDenoiseMode.
        result.set(audioManager.requestDenoiseMode(mode, callback));
    }
    private void releaseDenoiseModeRemote(AtomicInteger result, int mode, BydAudioManager.OnDenoiseFocusChangeListener callback) throws RemoteException{
        result.set(audioManager.releaseDenoiseMode(mode, callback));
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).requestUseVehicleSpeaker();
    }

    @Override
    public int setAutoVoiceActiveState(boolean state, boolean force) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 setAutoVoiceActiveState方法！");
    }

    @Override
    public void setCallState(int state1, int state2) {
        audioManager.setCallState(state1, state2);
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
    public void setMuteState(int stream, boolean state) {
        audioManager.setMuteState(stream, state);
    }

    @Override
    public void setNaviMuteState(boolean mode) {
        audioManager.setNaviMuteState(mode);
    }

    @Override
    public void setPlayMode(int stateType, int value) {
        audioManager.setPlayMode(stateType, value);
    }

    @Override
    public void setPlayProgress(int stateType, int value) {
        audioManager.setPlayProgress(stateType, value);
    }

    @Override
    public void setPlayState(int stateType, int value) {
        audioManager.setPlayState(stateType, value);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean flag, int mode) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setProjectVideoMode(flag, mode);
    }

    @Override
    public void setStreamMuteForSystem(int mode, boolean ready) {
        audioManager.setStreamMuteForSystem(mode, ready);
    }

    @Override
    public void setStreamVolume(int mode, int volume, int flag, int ts, int swt) {
        // All five arguments are forwarded in order to BydAudioManager, with no range checks here.
        audioManager.setStreamVolume(mode, volume, flag, ts, swt);
    }

    @Override
    public int setTrackVolumeDuck(boolean mode) throws RemoteException {
        // Unlike the other setters, this passes the platform's int result back and declares
        // RemoteException.
        return audioManager.setTrackVolumeDuck(mode);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean ready) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setVehicleSpeakerPermitState(ready);
    }

    @Override
    public void startAudioOutput() {
        // The no-argument and package-name variants of startAudioOutput and stopAudioOutput map
        // one-to-one onto the BydAudioManager overloads.
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String packageName) {
        audioManager.startAudioOutput(packageName);
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String packageName) {
        audioManager.stopAudioOutput(packageName);
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        // Unregistering uses the Context given here, which may differ from the one given at
        // registration. Both are passed through MemorySafeContext.get before reaching
        // VehicleAudioStateManager.
        stateCallbacks.removeCallbackIgnoreRemoteException(callback, (cb) -> unregisterVehicleAudioCallback(context, cb));
    }

    // Wraps IZenviVikAudioStateCallback in the platform VehicleAudioStateCallback and forwards each
    // event with its arguments unchanged.
    public static class ZenviVik_rse_CallbackHolders extends ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateManager.VehicleAudioStateCallback>{
        @NonNull
        @Override
        public VehicleAudioStateManager.VehicleAudioStateCallback createInnerCallback(@NonNull IZenviVikAudioStateCallback outterCallback) {
            // Each of the seven handlers forwards its arguments, in the same order, to the
            // ZenviVik callback and does nothing else, so the wrapper keeps no state between
            // events.
            return new VehicleAudioStateManager.VehicleAudioStateCallback(){
                @Keep
                public void onAnyDeviceAudioFocusPackageChanged(int whichTargetDevice, String package_name) {
                    outterCallback.onAnyDeviceAudioFocusPackageChanged(whichTargetDevice, package_name);
                }

                @Keep
                public void onAnyDeviceMusicPlayStateChanged(int whichTargetDevice, boolean newState) {
                    outterCallback.onAnyDeviceMusicPlayStateChanged(whichTargetDevice, newState);
                }

                @Keep
                public void onAnyDeviceUseSpeakerStateChanged(int whichTargetDevice, int newState) {
                    outterCallback.onAnyDeviceUseSpeakerStateChanged(whichTargetDevice, newState);
                }

                @Override
                @Keep
                public void onIVISwitchStateChanged(boolean newState) {
                    outterCallback.onIVISwitchStateChanged(newState);
                }

                @Override
                @Keep
                public void onPhoneStateChanged(int newState) {
                    outterCallback.onPhoneStateChanged(newState);
                }

                @Override
                @Keep
                public void onProjectVideoModeChanged(boolean isProjectVideoMode, int mode) {
                    outterCallback.onProjectVideoModeChanged(isProjectVideoMode, mode);
                }

                @Override
                @Keep
                public void onUseVehicleSpeakerClientChanged(int requestClientType) {
                    outterCallback.onUseVehicleSpeakerClientChanged(requestClientType);
                }
            };
        }
    }
    // Holds the audio-state callbacks for registering and unregistering. As an instance field it
    // is set before the constructor body runs, even though it is declared after the methods that
    // use it.
    public ZenviVik_rse_CallbackHolders stateCallbacks = new ZenviVik_rse_CallbackHolders();

    // These helpers are static because they use only their arguments. Each fetches a
    // VehicleAudioStateManager from the given Context at call time.
    public static void registerVehicleAudioCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException{
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).registerVehicleAudioStateCallback(callback);
    }

    public static void unregisterVehicleAudioCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback callback) throws RemoteException{
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).unregisterVehicleAudioStateCallback(callback);
    }

}
