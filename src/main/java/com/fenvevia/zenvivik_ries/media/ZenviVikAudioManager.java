/*
 * Adapts the ZenviVik audio API to two platform managers. Calls without a context go to the
 * BydAudioManager fetched once in the constructor. Calls that take a context wrap it with
 * MemorySafeContext.get and look up VehicleAudioStateManager anew each time. Four methods have no
 * platform counterpart and always throw UnsupportedTargetPlatformException. Listeners pass through
 * two holders that wrap each ZenviVik listener in a platform callback: denoiseListeners for
 * denoise focus, whose request and release return the platform's result through an AtomicInteger,
 * and stateCallbacks for vehicle audio state events.
 */
package com.fenvevia.zenvivik_ries.media;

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

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikAudioManager implements IZenviVikAudioManager {

    // Shared by every method that takes no context; set once in the constructor.
    public BydAudioManager audioManager;

    // Used by both requestDenoiseMode and releaseDenoiseMode, which hand the platform listener it
    // supplies to BydAudioManager.
    public ZenviVik_ries_OnDenoiseFocusChangeListener denoiseListeners;
    // Used by registerZenviVikAudioStateCallback and unregisterZenviVikAudioStateCallback to wrap
    // listeners for VehicleAudioStateManager.
    public ZenviVik_ries_CallbackHolders stateCallbacks;

    public ZenviVikAudioManager(Context context) {
        audioManager = BydAudioManager.getInstance(context);
        denoiseListeners = new ZenviVik_ries_OnDenoiseFocusChangeListener();
        stateCallbacks = new ZenviVik_ries_CallbackHolders();
    }


    @Override
    public int changeAudioSlotStateOnAccOffState(int i, boolean isOn) throws UnsupportedTargetPlatformException {
        // Always throws, as do three other unsupported methods below; callers must catch
        // UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("ries 没有 changeAudioSlotStateOnAccOffState方法");
    }

    @Override
    public String getCurrentAudioFocusPackage(int i) throws UnsupportedTargetPlatformException {
        // Only this int overload throws; the no-argument getCurrentAudioFocusPackage further down
        // forwards to BydAudioManager.
        throw new UnsupportedTargetPlatformException("ries平台不存在该接口!");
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
        // Always throws, while isProjectVideoMode and setProjectVideoMode do reach
        // VehicleAudioStateManager.
        throw new UnsupportedTargetPlatformException("ries 没有 getProjectVideoModeHost！");
    }

    @Override
    public int getSecondaryAudioFocusStream() {
        return audioManager.getSecondaryAudioFocusStream();
    }

    @Override
    public int getStreamVolume(int streamType, int device) {
        // Both arguments reach BydAudioManager unchanged; no range check is done in this layer.
        return audioManager.getStreamVolume(streamType, device);
    }

    @Override
    public String getTargetDeviceAudioFocusPackage(Context context, int i) {
        // The context is wrapped by MemorySafeContext.get and the manager is looked up on every
        // call, so nothing from it is stored in this class; every context-taking method below
        // follows the same pattern.
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceAudioFocusPackage(i);
    }

    @Override
    public boolean getTargetDeviceMusicPlayState(Context context, int i) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceMusicPlayState(i);
    }

    @Override
    public int getTargetDeviceUseSpeakerState(Context context, int i) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).getTargetDeviceUseSpeakerState(i);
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
    public void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback audioStateCallback) {
        // The context is captured in the lambda and used only if the holder invokes it with the
        // new platform callback; a RemoteException from registration cannot reach the caller,
        // since this method declares none.
        stateCallbacks.addCallbackIgnoreRemoteException(audioStateCallback, innerCallback ->
                registerVehicleStateCallback(context, innerCallback));
    }

    @Override
    public int releaseDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener onDenoiseFocusChangeListener) {
        // A lambda cannot assign a local variable, so the platform return value travels back in
        // this holder; it stays 0 if the holder never runs the lambda.
        AtomicInteger result = new AtomicInteger(0);
        // Example: if BydAudioManager.releaseDenoiseMode returns 1, releaseDenoiseFocus stores 1
        // and this method returns 1.
        denoiseListeners.removeCallbackIgnoreRemoteException(onDenoiseFocusChangeListener, inner -> releaseDenoiseFocus(result, i, inner));
        return result.get();
    }

    @Override
    public int requestDenoiseMode(int i, IZenviVikOnDenoiseFocusChangeListener onDenoiseFocusChangeListener) {
        AtomicInteger result = new AtomicInteger(0);
        // On false only an error is logged; the method still returns result, which is 0 unless the
        // platform call completed and stored its value.
        if (!denoiseListeners.addCallbackIgnoreRemoteException(onDenoiseFocusChangeListener, inner -> requestDenoiseFocus(result, i, inner))) {
            Log.e("ZenviVikAudioManager", "requestDenoiseMode方法执行失败");
        }
        return result.get();
    }

    @Override
    public int requestUseVehicleSpeaker(Context context) {
        return VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).requestUseVehicleSpeaker();
    }

    @Override
    public int setAutoVoiceActiveState(boolean isOn, boolean sync) throws UnsupportedTargetPlatformException {
        // Always throws UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("ries 没有 setAutoVoiceActiveState方法！");
    }

    @Override
    public void setCallState(int slotId, int state) {
        // slotId and state are passed unchanged; no validation happens in this layer.
        audioManager.setCallState(slotId, state);
    }

    @Override
    public void setHeadUnitOutputDevice(int outputDevice) {
        audioManager.setHeadUnitOutputDevice(outputDevice);
    }

    @Override
    public void setMediaType(int mediaType) {
        audioManager.setMediaType(mediaType);
    }

    @Override
    public void setMuteState(int isMute, boolean isSetMute) {
        audioManager.setMuteState(isMute, isSetMute);
    }

    @Override
    public void setNaviMuteState(boolean isNaviMute) {
        audioManager.setNaviMuteState(isNaviMute);
    }

    @Override
    public void setPlayMode(int mode, int type) {
        audioManager.setPlayMode(mode, type);
    }

    @Override
    public void setPlayProgress(int first, int second) {
        audioManager.setPlayProgress(first, second);
    }

    @Override
    public void setPlayState(int isPause, int isStop) {
        audioManager.setPlayState(isPause, isStop);
    }

    @Override
    public void setProjectVideoMode(Context context, boolean i, int i1) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setProjectVideoMode(i, i1);
    }

    @Override
    public void setStreamMuteForSystem(int type, boolean i) {
        audioManager.setStreamMuteForSystem(type, i);
    }

    @Override
    public void setStreamVolume(int streamType, int EngineOrExpert, int index, int device, int internateCall) {
        // All five values are passed to BydAudioManager in the order received.
        audioManager.setStreamVolume(streamType, EngineOrExpert, index, device, internateCall);
    }

    @Override
    public int setTrackVolumeDuck(boolean isDucking) throws RemoteException {
        // The only setter here that declares RemoteException; the exception propagates straight
        // from BydAudioManager.
        return audioManager.setTrackVolumeDuck(isDucking);
    }

    @Override
    public void setVehicleSpeakerPermitState(Context context, boolean permit) {
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).setVehicleSpeakerPermitState(permit);
    }

    @Override
    public void startAudioOutput() {
        audioManager.startAudioOutput();
    }

    @Override
    public void startAudioOutput(@NonNull String packageName) {
        // The package-name overloads of startAudioOutput and stopAudioOutput pass the name
        // through; the no-argument forms pass nothing.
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
    public void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback audioStateCallback) {
        // Mirrors registration: the context given here, not the one captured at registration,
        // supplies the VehicleAudioStateManager that receives the platform callback the holder
        // supplies for this listener.
        stateCallbacks.removeCallbackIgnoreRemoteException(audioStateCallback, innerCallback ->
                unregisterVehicleStateCallback(context, innerCallback));
    }

    @Override
    @NonNull
    public String getCurrentAudioFocusPackage() {
        // Unlike the int overload above, this form forwards to BydAudioManager.
        return audioManager.getCurrentAudioFocusPackage();
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream() {
        return audioManager.getCurrentAudioFocusStream();
    }

    @Override
    @NonNull
    public int getCurrentAudioFocusStream(int displayId) {
        // The displayId and packageName overloads select the platform query by argument type and
        // forward the value unchanged.
        return audioManager.getCurrentAudioFocusStream(displayId);
    }

    @Override
    public int getCurrentAudioFocusStream(@NonNull String packageName) {
        return audioManager.getCurrentAudioFocusStream(packageName);
    }

    @Override
    public boolean isStreamAllowed(int streamTypeAlias, @NonNull String packageName) {
        return audioManager.isStreamAllowed(streamTypeAlias, packageName);
    }

    private void releaseDenoiseFocus(AtomicInteger result, int mode, BydAudioManager.OnDenoiseFocusChangeListener inner) throws RemoteException {
        // Writes the platform return into result, so releaseDenoiseMode can return it once the
        // holder call finishes.
        result.set(audioManager.releaseDenoiseMode(mode, inner));
    }

    private void requestDenoiseFocus(AtomicInteger result, int mode, BydAudioManager.OnDenoiseFocusChangeListener inner) throws RemoteException {
        // Same pattern as releaseDenoiseFocus, applied to requestDenoiseMode.
        result.set(audioManager.requestDenoiseMode(mode, inner));
    }

    /**
     * 注销ry 平台的回调
     *
     * @param context            上下文
     * @param audioStateCallback 回调
     */
    public static void unregisterVehicleStateCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback audioStateCallback) throws RemoteException {
        // Static and free of instance state, so it needs only the context and the callback it is
        // given.
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).unregisterVehicleAudioStateCallback(audioStateCallback);
    }

    /**
     * 注册ry 平台的回调
     *
     * @param context            上下文
     * @param audioStateCallback 回调
     */
    public static void registerVehicleStateCallback(Context context, VehicleAudioStateManager.VehicleAudioStateCallback audioStateCallback) throws RemoteException {
        // The holder's lambda calls this with the callback it built for the ZenviVik listener.
        VehicleAudioStateManager.getInstance(MemorySafeContext.get(context)).registerVehicleAudioStateCallback(audioStateCallback);
    }

    // Wraps each ZenviVik denoise listener in an AudioManager listener that passes the focus value
    // on unchanged.
    public static class ZenviVik_ries_OnDenoiseFocusChangeListener extends ZenviVikCallbackHolders<IZenviVikOnDenoiseFocusChangeListener, BydAudioManager.OnDenoiseFocusChangeListener> {

        @Override
        public BydAudioManager.OnDenoiseFocusChangeListener createInnerCallback(IZenviVikOnDenoiseFocusChangeListener zenviVikCallback) {
            // @Override confirms that the platform interface itself names the method
            // OnDenoiseFocusChange, with a capital O.
            return new BydAudioManager.OnDenoiseFocusChangeListener() {
                @Keep
                @Override
                public void OnDenoiseFocusChange(int i) {
                    zenviVikCallback.OnDenoiseFocusChange(i);
                }
            };
        }
    }


    // Pairs each ZenviVik audio state callback with the VehicleAudioStateCallback built for it, so
    // registration and removal work on the same pairing.
    public static class ZenviVik_ries_CallbackHolders extends
            ZenviVikCallbackHolders<IZenviVikAudioStateCallback, VehicleAudioStateManager.VehicleAudioStateCallback> {

        @Override
        public VehicleAudioStateManager.VehicleAudioStateCallback createInnerCallback(IZenviVikAudioStateCallback zenviVikCallback) {
            // Every platform state event is relayed to the ZenviVik callback with its arguments
            // unchanged. The first three methods have no @Override, but @Keep keeps them in place.
            return new VehicleAudioStateManager.VehicleAudioStateCallback() {

                @Keep
                public void onAnyDeviceAudioFocusPackageChanged(int i, String s) {
                    zenviVikCallback.onAnyDeviceAudioFocusPackageChanged(i, s);
                }

                @Keep
                public void onAnyDeviceMusicPlayStateChanged(int i, boolean b) {
                    zenviVikCallback.onAnyDeviceMusicPlayStateChanged(i, b);
                }

                @Keep
                public void onAnyDeviceUseSpeakerStateChanged(int i, int i1) {
                    zenviVikCallback.onAnyDeviceUseSpeakerStateChanged(i, i1);
                }

                // These last four carry @Override, so the compiler checks them against
                // VehicleAudioStateCallback.
                @Keep
                @Override
                public void onIVISwitchStateChanged(boolean b) {
                    zenviVikCallback.onIVISwitchStateChanged(b);
                }

                @Keep
                @Override
                public void onPhoneStateChanged(int i) {
                    zenviVikCallback.onPhoneStateChanged(i);
                }

                @Keep
                @Override
                public void onProjectVideoModeChanged(boolean b, int i) {
                    zenviVikCallback.onProjectVideoModeChanged(b, i);
                }

                @Keep
                @Override
                public void onUseVehicleSpeakerClientChanged(int i) {
                    zenviVikCallback.onUseVehicleSpeakerClientChanged(i);
                }
            };
        }
    }

}
