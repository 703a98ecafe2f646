/*
 * Maps the vendor-neutral audio interface onto BydAudioManager, which is obtained once per
 * instance in the constructor. Supported calls forward their arguments unchanged and return the
 * vendor result. Calls with no counterpart throw UnsupportedTargetPlatformException at once,
 * without touching audioManager. Denoise mode is the one path with state: request and release go
 * through denoiseFocusListeners, which wraps the outer listener in a platform listener and runs a
 * lambda against the vendor manager. That lambda writes the vendor's int result into an
 * AtomicInteger, which the public method then returns.
 */
package com.fenvevia.zenvivik40.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.BydAudioManager;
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

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class ZenviVikAudioManager implements IZenviVikAudioManager {

    /**
     * Used only to log a false result from requestDenoiseMode.
     */
    private static final String TAG = "ZenviVikAudioManager";
    /**
     * Set once in the constructor. Every supported method calls this instance directly, with no
     * further lookup.
     */
    public BydAudioManager audioManager;

    /**
     * Wraps each IZenviVikOnDenoiseFocusChangeListener in a platform listener that forwards
     * focusChange unchanged.
     */
    public static class ZenviVik4_0_OnDenoiseFocusChangeListener extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {
        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener iZenviVikOnDenoiseFocusChangeListener) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Keep
                @Override
                public void OnDenoiseFocusChange(int focusChange) {
                    iZenviVikOnDenoiseFocusChangeListener.OnDenoiseFocusChange(focusChange);
                }
            };
        }
    }

    /**
     * Created in the constructor before audioManager. Only requestDenoiseMode and
     * releaseDenoiseMode use it, to turn outer listeners into BydAudioManager listeners.
     */
    public ZenviVik4_0_OnDenoiseFocusChangeListener denoiseFocusListeners;

    public ZenviVikAudioManager(Context context) {
        denoiseFocusListeners = new ZenviVik4_0_OnDenoiseFocusChangeListener();
        audioManager = BydAudioManager.getInstance(context);
    }

    /**
     * The lambda handed to the holder returns nothing, so the vendor's return code travels back
     * through atomicInteger. The listener here is the inner platform listener, not the caller's.
     */
    private void requestDenoiseModeOnService(AtomicInteger atomicInteger, int i, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        atomicInteger.set(audioManager.requestDenoiseMode(listener, i));
    }

    /**
     * Same pattern for release: the vendor result is stored rather than returned, and the listener
     * passed is the platform listener supplied by the holder.
     */
    private void releaseDenoiseModeOnService(AtomicInteger atomicInteger, int i, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        atomicInteger.set(audioManager.releaseDenoiseMode(listener, i));
    }

    /**
     * This and every other method that throws UnsupportedTargetPlatformException here has no
     * counterpart on this platform. Callers receive the exception instead of a default value.
     */
    @Override
    public int changeAudioSlotStateOnAccOffState(int i, boolean b) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 changeAudioSlotStateOnAccOffState方法");
    }

    @NonNull
    @Override
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    /**
     * Only the no-argument form of getCurrentAudioFocusPackage reaches BydAudioManager; this int
     * overload always throws.
     */
    @Override
    public String getCurrentAudioFocusPackage(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String packageName) {
        return audioManager.getCurrentAudioFocusStream(packageName);
    }

    @Override
    public int getHeadUnitOutputDevice() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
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
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int i, int i1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public int getVehiclePhoneState(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public boolean getVehicleSpeakerPermitState(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public boolean isCurrentSystemUseVehicleSpeaker(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public boolean isProjectVideoMode(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    /**
     * Both the stream type and the String are passed straight to the vendor check, with no
     * validation here.
     */
    @Override
    public boolean isStreamAllowed(int i, @NonNull String s) {
        return audioManager.isStreamAllowed(i, s);
    }

    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback iZenviVikAudioStateCallback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public int releaseDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener iZenviVikOnDenoiseFocusChangeListener) {
        // Filled in by the callback holder when the inner listener is released
        AtomicInteger result = new AtomicInteger(0);
        // result starts at 0 and is only written inside the lambda. If the holder does not run it,
        // or releaseDenoiseMode throws before set, the method returns 0, and the caller cannot
        // tell that apart from a vendor result of 0.
        denoiseFocusListeners.removeCallbackIgnoreRemoteException(iZenviVikOnDenoiseFocusChangeListener, innerListener -> releaseDenoiseModeOnService(result, i, innerListener));
        return result.get();
    }

    @Override
    public int requestDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener iZenviVikOnDenoiseFocusChangeListener) {
        // Filled in by the callback holder when the inner listener is registered
        AtomicInteger result = new AtomicInteger(0);
        // A false result from the holder is only logged. result is still returned, so if the
        // action never ran the caller gets 0.
        if (!denoiseFocusListeners.addCallbackIgnoreRemoteException(iZenviVikOnDenoiseFocusChangeListener, innerListener -> requestDenoiseModeOnService(result, i, innerListener))) {
            Log.e(TAG, "requestDenoiseMode方法执行失败");
        }
        return result.get();
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public int setAutoVoiceActiveState(boolean b, boolean b1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public void setCallState(int i, int i1) {
        audioManager.setCallState(i, i1);
    }

    @Override
    public void setHeadUnitOutputDevice(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public void setMediaType(int mediaType) {
        audioManager.setMediaType(mediaType);
    }

    @Override
    public void setMuteState(int streamType, boolean b) {
        audioManager.setMuteState(streamType, b);
    }

    @Override
    public void setNaviMuteState(boolean b) {
        audioManager.setNaviMuteState(b);
    }

    @Override
    public void setPlayMode(int i, int i1) {
        audioManager.setPlayMode(i, i1);
    }

    @Override
    public void setPlayProgress(int i, int i1) {
        audioManager.setPlayProgress(i, i1);
    }

    @Override
    public void setPlayState(int i, int i1) {
        audioManager.setPlayState(i, i1);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean b, int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public void setStreamMuteForSystem(int streamType, boolean b) {
        audioManager.setStreamMuteForSystem(streamType, b);
    }

    @Override
    public void setStreamVolume(int i, int i1, int i2, int i3, int i4) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    /**
     * Unlike the other forwarded calls, this one declares RemoteException, so that exception can
     * propagate from setTrackVolumeDuck to the caller.
     */
    @Override
    public int setTrackVolumeDuck(boolean b) throws RemoteException {
        return audioManager.setTrackVolumeDuck(b);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean b) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public void startAudioOutput() {
        // startAudioOutput and stopAudioOutput are supported only in their no-argument forms. The
        // String overloads below always throw.
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback iZenviVikAudioStateCallback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("4.0平台不存在该接口!");
    }
}
