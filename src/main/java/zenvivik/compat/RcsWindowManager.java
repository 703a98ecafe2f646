/*
 * Adapts the ZenviVik window-manager interface to the RCS_RUI platform. Drag-drop controller
 * callbacks and the physical window orientation are passed to the BydWindowManager singleton. The
 * other operations throw UnsupportedTargetPlatformException, so callers on this platform must
 * expect it. dragDropCallbacks pairs each ZenviVik listener with its own platform callback, so
 * register and unregister must be given the same listener object.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.RemoteException;
import android.view.BydWindowManager;
import android.view.IDragDropedListener;
import android.view.IWindowManager;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.view.IZenviVikDragDropedListener;
import com.fenvevia.zenvivik.view.IZenviVikWindowManager;

import java.util.function.Consumer;

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class RcsWindowManager implements IZenviVikWindowManager {
    /**
     * Keyed by the ZenviVik listener; it holds the platform callback built for that listener.
     */
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> dragDropCallbacks;
    public final WindowManager windowManager;
    public final IWindowManager windowService;
    public RcsWindowManager(Context context) {
        // Maps each ZenviVik listener to a platform binder callback, so unregistering a ZenviVik
        // listener removes the same callback that was registered for it.
        dragDropCallbacks = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {
            @Override
            public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener listener) {
                // Each call builds a new stub object, so each ZenviVik listener gets its own
                // binder callback.
                return new IDragDropedListener.Stub() {};
            }
        };
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // Fetched once at construction and kept for the life of this singleton.
        windowService = WindowManagerGlobal.getWindowManagerService();
    }
    /**
     * Counterpart of addDragDropListener: it receives the platform callback that was paired with
     * the listener when it was registered.
     */
    private void removeDragDropListener(IDragDropedListener listener) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(listener);
    }

    private void addDragDropListener(IDragDropedListener listener) throws RemoteException {
        BydWindowManager.getInstance().registerDragDropControllerCallback(listener);
    }

    @Override
    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 找不到对应接口");
    }

    @Override
    public int getDisplayImePolicyForMultiIme(int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 找不到对应接口");
    }

    @Override
    public int getPhysicalWindowOrientation() throws RemoteException {
        // Direct pass-through; a RemoteException from the platform service propagates to the
        // caller.
        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    @Override
    public boolean hasVisibleWindow(int displayId) throws RemoteException {
        // Although declared with RemoteException, it always ends in
        // UnsupportedTargetPlatformException, like the other unsupported calls.
        throw new UnsupportedTargetPlatformException("rcs 找不到对应接口");
    }

    @Override
    public boolean isCrossWindowBlurEnabled() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 找不到对应接口");
    }

    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener zenviVikDragDropedListener) throws RemoteException {
        // The holder creates the inner callback and passes it to addDragDropListener; the window
        // service never sees the ZenviVik listener itself.
        dragDropCallbacks.addCallback(zenviVikDragDropedListener,this::addDragDropListener);
    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 找不到对应接口");
    }

    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener zenviVikDragDropedListener) throws RemoteException {
        dragDropCallbacks.removeCallback(zenviVikDragDropedListener,this::removeDragDropListener);
    }

    @Override
    public void updateDragDropCurrentPosition(int i) throws UnsupportedTargetPlatformException {
        // There is no position update here, so drag positions cannot be pushed on this platform.
        throw new UnsupportedTargetPlatformException("rcs不存在updateDragDropCurrentPosition(int dx)方法");
    }
}
