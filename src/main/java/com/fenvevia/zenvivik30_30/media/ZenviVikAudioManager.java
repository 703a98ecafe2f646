/*
 * Exposes the platform audio manager through IZenviVikAudioManager; the constructor obtains that
 * manager from the given Context. Supported calls forward directly and return the platform result.
 * Calls this platform lacks throw UnsupportedTargetPlatformException at once, without touching the
 * platform manager. Denoise focus is the one part with state: requestDenoiseMode and
 * releaseDenoiseMode go through the denoiseListeners holder, which wraps the caller's listener in
 * a platform listener and hands that wrapper to the private requestDenoise and releaseDenoise
 * helpers. Those helpers carry the platform result back through an AtomicInteger.
 */
package com.fenvevia.zenvivik30_30.media;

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

@Singleton(singleton = true)
@Platform(versions = "Di3.0_3.0UI")
public class ZenviVikAudioManager implements IZenviVikAudioManager {

    /**
     * Set once in the constructor and used by every supported method; the unsupported methods
     * never read it.
     */
    public BydAudioManager audioManager;
    public ZenviVik3_0_OnDenoiseFocusChangeListener denoiseListeners = new ZenviVik3_0_OnDenoiseFocusChangeListener();

    public ZenviVikAudioManager(Context context) {
        // Uses the Context given to this constructor. Every method below that takes its own
        // Context throws without using it, so that Context never reaches the platform.
        audioManager = BydAudioManager.getInstance(context);
    }

    @Override
    public int changeAudioSlotStateOnAccOffState(int slot, boolean enable) throws UnsupportedTargetPlatformException {
        // Throws before any platform call, so callers must catch
        // UnsupportedTargetPlatformException or avoid this method on this platform.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 changeAudioSlotStateOnAccOffState方法");
    }

    @NonNull
    @Override
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    /**
     * Only the no-argument overloads of getCurrentAudioFocusPackage and getCurrentAudioFocusStream
     * reach the platform; the stream-type, display-id and package-name overloads all throw.
     */
    @Override
    public String getCurrentAudioFocusPackage(int streamType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @NonNull
    @Override
    public int getCurrentAudioFocusStream(int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String packageName) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public int getHeadUnitOutputDevice() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public boolean getMuteState(int audioType) {
        return audioManager.getMuteState(audioType);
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
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int displayId, int streamType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int displayId) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int displayId) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int displayId) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int getVehiclePhoneState(Context context) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public boolean getVehicleSpeakerPermitState(Context context) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public boolean isCurrentSystemUseVehicleSpeaker(Context context) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public boolean isProjectVideoMode(Context context) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public boolean isStreamAllowed(int streamType, @NonNull String packageName) {
        return audioManager.isStreamAllowed(streamType, packageName);
    }

    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int releaseDenoiseMode(int denoiseScene, IZenviVikOnDenoiseFocusChangeListener listener) {
        // Starts at 0 and is set inside the lambda, which cannot assign a plain local. If the
        // holder never runs the lambda, the caller gets 0.
        AtomicInteger result = new AtomicInteger(0);
        // The platform release receives the holder's wrapper. A RemoteException from it is dropped
        // by this holder variant and leaves result at 0, because the set in releaseDenoise never
        // happens.
        denoiseListeners.removeCallbackIgnoreRemoteException(listener, r -> releaseDenoise(result, denoiseScene, r));
        return result.get();
    }

    private void releaseDenoise(AtomicInteger result, int denoiseScene, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        // The platform method takes the listener before the scene, the reverse of this class's
        // public parameter order.
        result.set(audioManager.releaseDenoiseMode(listener, denoiseScene));
    }

    @Override
    public int requestDenoiseMode(int denoiseScene, IZenviVikOnDenoiseFocusChangeListener listener) {
        AtomicInteger result = new AtomicInteger(0);
        // A false return from the holder is only logged, not thrown. The value returned is still
        // whatever requestDenoise stored, or 0 if it never ran or its platform call threw.
        if (!denoiseListeners.addCallbackIgnoreRemoteException(listener, r -> requestDenoise(result, denoiseScene, r))) {
            Log.e("ZenviVikAudioManager", "requestDenoiseMode方法执行失败");
        }
        return result.get();
    }


    @Override
    public int requestUseVehicleSpeaker(Context context) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int setAutoVoiceActiveState(boolean state, boolean wholeSystem) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void setCallState(int displayId, int state) {
        // This is the only method here that takes a displayId and still reaches the platform; the
        // other displayId methods throw.
        audioManager.setCallState(displayId, state);
    }

    private void requestDenoise(AtomicInteger result, int denoiseScene, BydAudioManager.OnDenoiseFocusChangeListener listener) throws RemoteException {
        // Stores the platform return value so that requestDenoiseMode can return it after the
        // holder call finishes.
        result.set(audioManager.requestDenoiseMode(listener, denoiseScene));
    }

    @Override
    public void setHeadUnitOutputDevice(int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void setMediaType(int mediaType) {
        audioManager.setMediaType(mediaType);
    }

    @Override
    public void setMuteState(int streamType, boolean mute) {
        audioManager.setMuteState(streamType, mute);
    }

    @Override
    public void setNaviMuteState(boolean mute) {
        audioManager.setNaviMuteState(mute);
    }

    @Override
    public void setPlayMode(int playMode, int flag) {
        audioManager.setPlayMode(playMode, flag);
    }

    @Override
    public void setPlayProgress(int progress, int max) {
        audioManager.setPlayProgress(progress, max);
    }

    @Override
    public void setPlayState(int state, int action) {
        audioManager.setPlayState(state, action);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean enable, int displayId) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void setStreamMuteForSystem(int streamType, boolean mute) {
        audioManager.setStreamMuteForSystem(streamType, mute);
    }

    @Override
    public void setStreamVolume(int displayId, int streamType, int index, int flag, int alwayFlag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int setTrackVolumeDuck(boolean duck) throws RemoteException {
        // Declares RemoteException, but the body only throws the unchecked
        // UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean permit) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void startAudioOutput() {
        // Only the no-argument start and stop reach the platform; the package-name overloads
        // throw.
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String packageName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String packageName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }


    /**
     * Wraps each IZenviVikOnDenoiseFocusChangeListener in a platform OnDenoiseFocusChangeListener.
     * The focusChange value is passed through as-is.
     */
    public static class ZenviVik3_0_OnDenoiseFocusChangeListener extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {
        /**
         * Builds a new wrapper on each call, so the platform never holds the caller's listener
         * directly.
         */
        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(final IZenviVikOnDenoiseFocusChangeListener listener) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Override
                @Keep
                public void OnDenoiseFocusChange(int focusChange) {
                    listener.OnDenoiseFocusChange(focusChange);
                }
            };
        }
    }
}
