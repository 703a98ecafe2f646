/*
 * Adapts the ZenviVik audio interface to BydAudioManager, which is fetched once in the
 * constructor. Most supported calls pass their arguments straight through. Operations this
 * platform lacks, including every method taking a Context and several overloads taking a device or
 * package argument, throw UnsupportedTargetPlatformException instead. Denoise mode is the one
 * stateful path: requestDenoiseMode and releaseDenoiseMode go through a callback holder that wraps
 * each ZenviVik listener in a BydAudioManager listener. The platform's int result is carried out
 * of the holder's lambda in an AtomicInteger. Release passes the ZenviVik listener back to the
 * holder, which supplies the wrapper handed to the platform.
 */
package com.fenvevia.zenvivik30.media;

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
@Platform(versions = {
        "Di3.0_3.5UI"
})
public class ZenviVikAudioManager implements IZenviVikAudioManager {


    // Every supported method delegates to this one instance, looked up from the constructor's
    // Context.
    public BydAudioManager audioManager;

    // Holds the mapping from ZenviVik denoise listeners to their BydAudioManager wrappers for
    // request and release.
    public ZenviVik3_0_OnDenoiseFocusChangeListener denoiseListeners = new ZenviVik3_0_OnDenoiseFocusChangeListener();


    public ZenviVikAudioManager(Context context) {

        audioManager = BydAudioManager.getInstance(context);
    }


    @Override
    public int changeAudioSlotStateOnAccOffState(int i, boolean z) throws UnsupportedTargetPlatformException {
        // This and the other throwing methods report the missing operation at call time rather
        // than returning a default value.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 changeAudioSlotStateOnAccOffState方法");
    }

    @Override
    @NonNull
    public String getCurrentAudioFocusPackage() {
        return audioManager.getCurrentAudioFocusPackage();
    }

    @Override
    public String getCurrentAudioFocusPackage(int i) throws UnsupportedTargetPlatformException {
        // For the focus-package and focus-stream queries, the int overloads throw, while the
        // no-argument overloads and the String overload for the stream delegate.
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String str) {
        return audioManager.getCurrentAudioFocusStream(str);
    }

    @Override
    public int getHeadUnitOutputDevice() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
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
        // This method has no throws clause, so UnsupportedTargetPlatformException must be
        // unchecked; the throws clauses on other methods only document it.
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int i, int i2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int i) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int i) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int i) {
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
    public boolean isStreamAllowed(int i, @NonNull String str) {
        return audioManager.isStreamAllowed(i, str);
    }

    @Override
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback iZenviVikAudioStateCallback) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int releaseDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener iZenviVikOnDenoiseFocusChangeListener) {

        // A lambda can only capture effectively final locals, so the result travels out through
        // this AtomicInteger. It stays 0 if the lambda is not run or if releaseDenoiseMode throws
        // a RemoteException, which the holder absorbs; a real platform result of 0 looks the same.
        AtomicInteger atomicInteger = new AtomicInteger(0);

        denoiseListeners.removeCallbackIgnoreRemoteException(iZenviVikOnDenoiseFocusChangeListener,
                callback -> releaseDenoiseInternal(atomicInteger, i, callback)
        );

        return atomicInteger.get();
    }


    @Override
    public int requestDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener iZenviVikOnDenoiseFocusChangeListener) {

        AtomicInteger atomicInteger = new AtomicInteger(0);


        // A false result from the holder is only logged, not thrown. The value returned is still
        // whatever the lambda stored, or 0 if it stored nothing.
        if (!denoiseListeners.addCallbackIgnoreRemoteException(iZenviVikOnDenoiseFocusChangeListener, callback -> {
            requestDenoiseInternal(atomicInteger, i, callback);
        })) {

            Log.e("ZenviVikAudioManager", "requestDenoiseMode方法执行失败");
        }

        return atomicInteger.get();
    }


    private void requestDenoiseInternal(AtomicInteger atomicInteger, int i, BydAudioManager.OnDenoiseFocusChangeListener callback) throws RemoteException {
        // The platform call takes the wrapper first and the mode second, the reverse of the public
        // signature.
        atomicInteger.set(audioManager.requestDenoiseMode(callback, i));
    }

    private void releaseDenoiseInternal(AtomicInteger atomicInteger, int i, BydAudioManager.OnDenoiseFocusChangeListener callback) throws RemoteException {
        // Same argument order as the request; the stored value is what releaseDenoiseMode returns.
        atomicInteger.set(audioManager.releaseDenoiseMode(callback, i));

    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int setAutoVoiceActiveState(boolean z, boolean z2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void setCallState(int i, int i2) {
        audioManager.setCallState(i, i2);
    }

    @Override
    public void setHeadUnitOutputDevice(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void setMediaType(int i) {
        // setMediaType, setMuteState and the play-state setters pass their int and boolean
        // arguments through untouched; any range checking is left to BydAudioManager.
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
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void setStreamMuteForSystem(int i, boolean z) {
        audioManager.setStreamMuteForSystem(i, z);
    }

    @Override
    public void setStreamVolume(int i, int i2, int i3, int i4, int i5) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public int setTrackVolumeDuck(boolean setTrackVolumeDuck) throws RemoteException {
        // Declares RemoteException, so unlike the other delegating setters the caller must handle
        // it.
        return audioManager.setTrackVolumeDuck(setTrackVolumeDuck);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean z) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String str) throws UnsupportedTargetPlatformException {
        // The String overloads of start and stop output throw, while the no-argument forms
        // delegate.
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void stopAudioOutput() {
        audioManager.stopAudioOutput();
    }

    @Override
    public void stopAudioOutput(@NonNull String str) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }

    @Override
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback iZenviVikAudioStateCallback) {
        throw new UnsupportedTargetPlatformException("3.0平台不存在该接口!");
    }


    // Static holder subclass, so it keeps no reference to the outer manager; it only defines how a
    // wrapper is built.
    public static class ZenviVik3_0_OnDenoiseFocusChangeListener extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {


        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener listener) {
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Keep
                @Override
                public void OnDenoiseFocusChange(int req) {
                    // Forwards the platform's focus value unchanged; the capitalised method name
                    // matches the BydAudioManager listener it overrides, and @Keep protects it
                    // from code shrinking.
                    listener.OnDenoiseFocusChange(req);
                }
            };
        }
    }
}
