package com.fenvevia.zenvivik.media;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * All seven callbacks have empty bodies, so a subclass overrides only the events it needs. A
 * method added to IZenviVikAudioStateCallback needs a body here too, or concrete subclasses stop
 * compiling.
 */
@NonSPI(category = ApiCategory.Callback)
public abstract class AbsZenviVikAudioStateCallback implements IZenviVikAudioStateCallback {
    @Override
    public void onAnyDeviceAudioFocusPackageChanged(int device, String packageName) {

    }

    @Override
    public void onAnyDeviceUseSpeakerStateChanged(int device, int type) {

    }

    @Override
    public void onAnyDeviceMusicPlayStateChanged(int device, boolean isPlaying) {

    }


    @Override
    public void onUseVehicleSpeakerClientChanged(int client) {

    }

    @Override
    public void onPhoneStateChanged(int state) {

    }

    @Override
    public void onProjectVideoModeChanged(boolean isStart,int type) {

    }

    @Override
    public void onIVISwitchStateChanged(boolean enable) {

    }
}
