package android.location;

import android.content.Context;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's location switch manager, which android-all lacks. Whether
 * location is on for a user, and whether automotive GNSS is suspended, come from the platform
 * LocationManager; the car's switch type starts at 0 and is kept as set, without a deadline;
 * listeners are kept and never called, as no car location service sends changes.
 */
public class BydLocationManager {
    private static BydLocationManager instance;

    private final Context context;
    private final List<LocationEnabledListener> listeners = new ArrayList<>();
    private int enabledType;

    private BydLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized BydLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new BydLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public void addLocationEnabledListener(LocationEnabledListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeLocationEnabledListener(LocationEnabledListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public long getLocationEnabledDeadTime() {
        return 0;
    }

    public int getLocationEnabledTypeForUser() {
        return enabledType;
    }

    public void setLocationEnabledTypeForUser(int type) {
        enabledType = type;
    }

    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return manager != null && manager.isLocationEnabledForUser(userHandle);
    }

    public boolean isAutomotiveGnssSuspended() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return manager != null && manager.isAutomotiveGnssSuspended();
    }

    public void setAutomotiveGnssSuspended(boolean suspended) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        if (manager != null) {
            manager.setAutomotiveGnssSuspended(suspended);
        }
    }
}
