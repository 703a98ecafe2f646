/*
 * Reports global audio settings by forwarding each query to a delegate that callers can install on
 * the shared INSTANCE. While no delegate is set, every boolean query returns false except
 * isDefaultEnabled, which returns true. The device type is the one query that can still be
 * answered without a delegate: it is worked out from the Android UI mode and the screen size,
 * using the context kept by ActivityStateTracker.
 */
package privinix.support.audio.configs;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import quavolix.common.app.ActivityStateTracker;

public class AudioGlobalConfigs implements AudioGlobalConfigDelegate {
    public static final AudioGlobalConfigs INSTANCE = new AudioGlobalConfigs();

    public static AudioGlobalConfigs getInstance() {
        return INSTANCE;
    }

    /**
     * Compares only the screen-size bucket, so both LARGE and XLARGE count as a tablet, while
     * SMALL and NORMAL count as a phone.
     */
    private static boolean isTabletLayout(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Maps the current UI mode type to a fixed label. It returns an empty string when the
     * UiModeManager service is unavailable, and also for any mode type that the switch does not
     * list.
     */
    public static String getDeviceType(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (manager == null) {
            return "";
        }
        int mode = manager.getCurrentModeType();
        switch (mode) {
            case Configuration.UI_MODE_TYPE_UNDEFINED:
                return "UNKNOWN";
            case Configuration.UI_MODE_TYPE_NORMAL:
                // Mobiles or Tablets
                if (!isTabletLayout(context)) {
                    return "PHONE";
                }
                return "TABLET";
            case Configuration.UI_MODE_TYPE_DESK:
                // Desktop PCs with large first-party displays
                return "DESK_PC";
            case Configuration.UI_MODE_TYPE_CAR:
                // Vehicle
                return "CAR";
            case Configuration.UI_MODE_TYPE_TELEVISION:
                // Televisions
                return "TELEVISION";
            case Configuration.UI_MODE_TYPE_VR_HEADSET:
                // Head-mounted devices
                return "VR HEADSET";
            case Configuration.UI_MODE_TYPE_WATCH:
                // Wearables
                return "WATCH";
            default:
                return "";
        }
    }

    /**
     * Public and null at start; setting it back to null brings back the built-in fallbacks in
     * every query below.
     */
    public AudioGlobalConfigDelegate delegate;

    // only work for this settings if not null.
    public void setDelegate(AudioGlobalConfigDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isAvailable() {
        if(delegate != null) {
            return delegate.isAvailable();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        if(delegate != null) {
            return delegate.isReady();
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        if(delegate != null) {
            return delegate.isEnabled();
        }
        return false;
    }

    @Override
    public String getDeviceType() {
        if(delegate != null) {
            return delegate.getDeviceType();
        }
        // Without a delegate, the static detection runs on every call against the tracker's
        // context; nothing is cached.
        return getDeviceType(ActivityStateTracker.getContext());
    }

    @Override
    public boolean isSupported() {
        if(delegate != null) {
            return delegate.isSupported();
        }
        return false;
    }

    @Override
    public boolean isMuted() {
        if(delegate != null) {
            return delegate.isMuted();
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        if(delegate != null) {
            return delegate.isRunning();
        }
        return false;
    }

    @Override
    public boolean isDefaultEnabled() {
        if(delegate != null) {
            return delegate.isDefaultEnabled();
        }
        // Unlike the other flags, this one falls back to true, so the default state counts as
        // enabled until a delegate says otherwise.
        return true;
    }
}
