/*
 * Declares a vehicle audio state manager that callers obtain through getInstance(Context). It
 * covers projection video mode, vehicle phone state, vehicle speaker use and permission, and
 * per-device audio focus, music playback and speaker queries, and it has an abstract callback for
 * the matching change events. Constants give result codes and device type codes. Every constructor
 * and method body throws RuntimeException, so only the shape of the API is usable here.
 */
package android.media;

import android.content.Context;

public class VehicleAudioStateManager {
    /**
     * The result codes run from -1 to 1. STATE_ERROR and TYPE_NONE are both -1, so a raw -1 means
     * something only once you know which group of constants it belongs to.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_FAILED = 0;
    public static final int STATE_SUCCESS = 1;
    /**
     * The device type codes run from 1 to 4, with -1 meaning none, and they are declared in a
     * different order from their numeric values.
     */
    public static final int TYPE_FSE = 4;
    public static final int TYPE_IVI = 1;
    public static final int TYPE_LEFT = 2;
    public static final int TYPE_NONE = -1;
    public static final int TYPE_RIGHT = 3;

    /**
     * The class is abstract but declares no abstract methods, so a subclass overrides only the
     * events it needs.
     */
    public static abstract class VehicleAudioStateCallback {
        public static final String TAG = "VehicleAudioStateCallback";

        public VehicleAudioStateCallback() {
            throw new RuntimeException("Stub!");
        }

        public void onIVISwitchStateChanged(boolean switchOn) {
            throw new RuntimeException("Stub!");
        }

        public void onPhoneStateChanged(int client) {
            throw new RuntimeException("Stub!");
        }

        public void onProjectVideoModeChanged(boolean projectOn, int videoType) {
            throw new RuntimeException("Stub!");
        }

        public void onUseVehicleSpeakerClientChanged(int client) {
            throw new RuntimeException("Stub!");
        }

        public void onAnyDeviceAudioFocusPackageChanged(int deviceType, String packageName) {
            throw new RuntimeException("Stub!");
        }

        public void onAnyDeviceMusicPlayStateChanged(int deviceType, boolean playing) {
            throw new RuntimeException("Stub!");
        }

        public void onAnyDeviceUseSpeakerStateChanged(int deviceType, int client) {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Because the constructor is private, getInstance(Context) is the only way to get an instance.
     */
    private VehicleAudioStateManager() {
        throw new RuntimeException("Stub!");
    }

    public static VehicleAudioStateManager getInstance(Context context) {
        throw new RuntimeException("Stub!");
    }

    public void setProjectVideoMode(boolean isProjectOn, int videoType) {
        throw new RuntimeException("Stub!");
    }

    public boolean isProjectVideoMode() {
        throw new RuntimeException("Stub!");
    }

    public int getVehiclePhoneState() {
        throw new RuntimeException("Stub!");
    }

    public int setUseVehicleSpeaker() {
        throw new RuntimeException("Stub!");
    }

    public int requestUseVehicleSpeaker() {
        throw new RuntimeException("Stub!");
    }

    public boolean isCurrentSystemUseVehicleSpeaker() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Registration pairs with unregisterVehicleAudioStateCallback, which takes the same callback
     * type.
     */
    public void registerVehicleAudioStateCallback(VehicleAudioStateCallback listener) {
        throw new RuntimeException("Stub!");
    }

    public void unregisterVehicleAudioStateCallback(VehicleAudioStateCallback listener) {
        throw new RuntimeException("Stub!");
    }

    public void setVehicleSpeakerPermitState(boolean permit) {
        throw new RuntimeException("Stub!");
    }

    public boolean getVehicleSpeakerPermitState() {
        throw new RuntimeException("Stub!");
    }

    public int getProjectVideoModeHost() {
        throw new RuntimeException("Stub!");
    }

    /**
     * The three getTargetDevice getters, each taking an int device, mirror the onAnyDevice
     * callbacks: focus package, music play state and speaker state.
     */
    public String getTargetDeviceAudioFocusPackage(int targetDevice) {
        throw new RuntimeException("Stub!");
    }

    public boolean getTargetDeviceMusicPlayState(int targetDevice) {
        throw new RuntimeException("Stub!");
    }

    public int getTargetDeviceUseSpeakerState(int targetDevice) {
        throw new RuntimeException("Stub!");
    }
}
