package com.fenvevia.zenvivik.media;

import android.content.Context;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * Most methods declare UnsupportedTargetPlatformException. The denoise, play-state and several PKW
 * methods declare none, so their callers get no checked signal of an unsupported platform.
 */
@SPI
public interface IZenviVikAudioManager {


    /**
     * 设置hu_anc3Server session客户端状态信息
     * @param slotType
     * @param state
     * @return
     */
    int changeAudioSlotStateOnAccOffState(int slotType, boolean state) throws UnsupportedTargetPlatformException;

    /**
     * 用于申请开启蓝牙耳机降噪
     *
     * @param slotType
     * @param client
     * @return
     */
    int requestDenoiseMode(int slotType, IZenviVikOnDenoiseFocusChangeListener client);

    /**
     * Release the denoise focus
     *
     * @param slotType
     * @param client
     * @return
     */
    int releaseDenoiseMode(int slotType, IZenviVikOnDenoiseFocusChangeListener client);


    /**
     *
     * 注册获取所有端的处于使用扬声器的状态
     * @param context
     * @param callback
     * @throws UnsupportedTargetPlatformException
     */
    void registerZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) throws UnsupportedTargetPlatformException;

    /**
     *
     * 解绑获取所有端的处于使用扬声器的状态
     * @param context
     * @param callback
     * @throws UnsupportedTargetPlatformException
     */
    void unregisterZenviVikAudioStateCallback(Context context, IZenviVikAudioStateCallback callback) throws UnsupportedTargetPlatformException;

    /**
     * 获取任意端的处于使用扬声器的状态
     * @param context
     * @param audioHandleType
     */
    int getTargetDeviceUseSpeakerState(Context context, int audioHandleType) throws UnsupportedTargetPlatformException;

    /**
     * 获取任意端的音频焦点包名
     * @param context
     * @param audioHandleType
     */
    String getTargetDeviceAudioFocusPackage(Context context, int audioHandleType) throws UnsupportedTargetPlatformException;

    /**
     * 获取任意端的音乐播放状态
     * @param context
     * @param audioHandleType
     */
    boolean getTargetDeviceMusicPlayState(Context context, int audioHandleType) throws UnsupportedTargetPlatformException;


    /**
     * is vehicle speaker permit
     *
     * @return
     */
    boolean getVehicleSpeakerPermitState(Context context) throws UnsupportedTargetPlatformException;

    /**
     * set vehicle speaker permit
     */
    void setVehicleSpeakerPermitState(Context context, boolean isPermit) throws UnsupportedTargetPlatformException;

    /**
     * whether the current system uses the vehicle speaker
     *
     * @param context
     * @return
     */
    boolean isCurrentSystemUseVehicleSpeaker(Context context) throws UnsupportedTargetPlatformException;


    /**
     * set system use vehicle speaker
     *
     * @param context
     * @return
     */
    int requestUseVehicleSpeaker(Context context) throws UnsupportedTargetPlatformException;

    /**
     * get current audio focus stream type
     *
     * @param focusPkg package name
     * @return audio steam type
     */
    int getCurrentAudioFocusStream(String focusPkg) throws UnsupportedTargetPlatformException;

    /**
     * Sets the global volume stream type for the specified stream type.
     *
     * @param stream    Stream Type
     * @param index     Volume
     * @param flags
     * @param mainFocus
     * @param device
     */
    void setStreamVolume(int stream, int index, int flags, int mainFocus, int device) throws UnsupportedTargetPlatformException;

    /**
     * Sets tts duck, true/false for start/stop
     *
     * @param isStart
     * @return
     */
    int setTrackVolumeDuck(boolean isStart) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Sets the active state of auto voice.
     *
     * @param state
     * @param isPause
     * @return
     */
    int setAutoVoiceActiveState(boolean state, boolean isPause) throws UnsupportedTargetPlatformException;

    /**
     * Sets the mute state of the given stream for the system.
     *
     * @param streamType stream type
     * @param mute       to mute or unmute
     */
    void setStreamMuteForSystem(int streamType, boolean mute) throws UnsupportedTargetPlatformException;

    /**
     * Sets the head unit output device.
     *
     * @param muteStatus
     */
    void setHeadUnitOutputDevice(int muteStatus) throws UnsupportedTargetPlatformException;

    /**
     * get output device, local speaker or vehicle speaker.
     *
     * @return
     */
    int getHeadUnitOutputDevice() throws UnsupportedTargetPlatformException;


    /**
     * Declares only RemoteException, not UnsupportedTargetPlatformException.
     */
    void setMediaType(int mediaType) throws RemoteException;

    /**
     * Declares no checked exceptions, unlike most methods of this interface.
     */
    int getPlayMode();

    /**
     * Both the play mode and appname_CRC are passed as given; this declares no checked exception.
     */
    void setPlayMode(int playMode, int appname_CRC);

    /**
     * Read counterpart of setPlayState; declares no checked exceptions.
     */
    int getPlayState();

    /**
     * The first argument is named playMode, but this is the play state setter and pairs with
     * getPlayState. appname_CRC is passed alongside it.
     */
    void setPlayState(int playMode, int appname_CRC);

    /**
     * Declares no checked exceptions, while its setter declares RemoteException.
     */
    int getPlayProgress();

    /**
     * The only play-progress method that declares RemoteException; callers of the setter must
     * handle it.
     */
    void setPlayProgress(int playProgress, int appname_CRC) throws RemoteException;

    /**
     * Takes a system value and a state; declares no checked exceptions.
     */
    void setCallState(int system, int state);

    /**
     * For PKW, Get current audio focus stream
     *
     * @return STREAM_NAVI, STREAM_AUX or STREAM_BT_MUSIC or stream tpye.
     */
    int getCurrentAudioFocusStream();

    /**
     * For PKW, Get current audio focus package
     *
     * @return null or focus package name
     */
    String getCurrentAudioFocusPackage();

    /**
     * For PKW, Get current audio focus package with focus type
     *
     * @param focusType
     * @return null or focus package name
     */
    String getCurrentAudioFocusPackage(int focusType) throws UnsupportedTargetPlatformException;

    /**
     * for PKW, navigation audio stream component, start audio output
     */
    void startAudioOutput();

    /**
     * for PKW, navigation audio stream component
     *
     * @param packageName,start audio suspended state for navigation
     */
    void startAudioOutput(String packageName) throws UnsupportedTargetPlatformException;

    /**
     * for PKW, navigation audio stream component, stop audio output
     */
    void stopAudioOutput();

    /**
     * for PKW, navigation audio stream component
     * @param packageName ,stop audio suspended state for navigation
     */
    void stopAudioOutput(String packageName) throws UnsupportedTargetPlatformException;

    /**
     * Returns the current volume index for a particular stream type.
     *
     * @param streamType
     * @param device
     * @return
     */
    int getStreamVolume(int streamType, int device) throws UnsupportedTargetPlatformException;

    /**
     * for PKW, get secondary audio focus
     *
     * @return secondary Audio Focus stream type
     */
    int getSecondaryAudioFocusStream();

    /**
     * get mute state
     *
     * @param client
     * @return
     */
    boolean getMuteState(int client);

    /**
     * set mute state
     *
     * @param client
     * @param muteState
     */
    void setMuteState(int client, boolean muteState);

    /**
     * get navi mute state
     *
     * @return
     */
    boolean getNaviMuteState() throws RemoteException;


    /**
     * set navi mute state
     *
     * @param muteState
     */
    void setNaviMuteState(boolean muteState);

    /**
     * Whether the stream is allowed to play for the given package.
     *
     * @return true if allowed
     */
    boolean isStreamAllowed(int missedEvent, String packageName);


    /**
     * Get current audio focus stream for the given device.
     *
     * @return audio stream type
     */
    int getCurrentAudioFocusStream(int device) throws UnsupportedTargetPlatformException;

    /**
     * Set the background project video mode state.
     */
    void setProjectVideoMode(Context context, boolean isProjectVideoMode, int clientType) throws UnsupportedTargetPlatformException;

    /**
     * Get the background project video mode state.
     *
     * @return
     */
    boolean isProjectVideoMode(Context context) throws UnsupportedTargetPlatformException;

    /**
     * Get the host of the background project video mode.
     *
     * @param context
     */
    int getProjectVideoModeHost(Context context) throws UnsupportedTargetPlatformException;

    /**
     * Get the vehicle phone state.
     *
     * @param context
     */
    int getVehiclePhoneState(Context context) throws UnsupportedTargetPlatformException;
}
