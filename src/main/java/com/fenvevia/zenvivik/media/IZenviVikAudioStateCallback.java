package com.fenvevia.zenvivik.media;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Extend AbsZenviVikAudioStateCallback instead of implementing this directly to avoid writing empty
 * bodies for unused events.
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikAudioStateCallback {

    void onAnyDeviceAudioFocusPackageChanged(int device, String audioFocusPackage);

    void onAnyDeviceMusicPlayStateChanged(int device, boolean isPlaying);

    void onAnyDeviceUseSpeakerStateChanged(int device, int type);


    void onUseVehicleSpeakerClientChanged(int client);

    void onPhoneStateChanged(int state);

    void onProjectVideoModeChanged(boolean isStart,int type);

    void onIVISwitchStateChanged(boolean state);

}
