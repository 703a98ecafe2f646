/*
 * Singleton built when the class is first used; its constructor fetches the package manager,
 * display manager, window manager and media router from the application context. The media router
 * lookup is wrapped so that a failure only prints the stack trace and leaves the field null.
 */
package privinix.support.video.presentation;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.view.WindowManager;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DisplayFactory {
    private static Logger.LogBuilder log = Logger.newBuilder("DisplayFactory");
    /**
     * Created during class initialisation, so ActivityStateTracker.getApplication() must already
     * return the application when DisplayFactory is first touched.
     */
    private static final DisplayFactory instance = new DisplayFactory();
    private Set<Class> registeredClasses = new HashSet<>();
    private List<Object> observers = new ArrayList<>();
    private boolean initialized = false;
    private final WindowManager windowManager;
    private DisplayManager displayManager;
    private MediaRouter mediaRouter;
    private PackageManager packageManager = null;
    private AtomicBoolean scanning = new AtomicBoolean(false);
    private DisplayCallback listener = null;
    private boolean ready = false;

    private DisplayFactory() {
        Application context = ActivityStateTracker.getApplication();
        packageManager = context.getPackageManager();
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            // Any exception here leaves mediaRouter null, so code using it must check for null.
            mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DisplayFactory getInstance() {
        return instance;
    }

    public boolean isReady() {
        return ready;
    }
}
