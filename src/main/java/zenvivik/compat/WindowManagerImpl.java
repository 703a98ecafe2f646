/*
 * Exposes Di4.0 window-manager features through three back ends. The context's WindowManager
 * handles cross-window blur listeners. The global IWindowManager service answers visible-window
 * checks. The BydWindowManager singleton handles IME policy, physical orientation and drag-drop.
 * Drag-drop listeners pass through a ZenviVikCallbackHolders instance, which pairs each caller
 * listener with an inner IDragDropedListener and is given the private register and unregister
 * helpers as the actions to run.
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

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.view.IZenviVikDragDropedListener;
import com.fenvevia.zenvivik.view.IZenviVikWindowManager;

import java.util.function.Consumer;

/**
 * Di4.0 implementation of IZenviVikWindowManager, built like WindowManagerAdapter.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class WindowManagerImpl implements IZenviVikWindowManager {
    // Obtained from getSystemService in the constructor. A context without the window service
    // leaves this null, and the blur-listener methods would then throw NullPointerException.
    public final WindowManager windowManager;
    public final IWindowManager windowManagerService;

    public WindowManagerImpl(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Fetched once at construction and reused by every hasVisibleWindow call.
        windowManagerService = WindowManagerGlobal.getWindowManagerService();
    }

    private void registerDragDropCallback(IDragDropedListener callback) throws RemoteException {
        // Registers the platform-side listener with the BydWindowManager singleton. Any
        // RemoteException it raises leaves this helper unchanged.
        BydWindowManager.getInstance().registerDragDropControllerCallback(callback);
    }

    private void unregisterDragDropCallback(IDragDropedListener callback) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(callback);
    }

    // Holds the mapping from caller listeners to the platform listeners produced by
    // createInnerCallback. Both register and unregister go through this one instance.
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> dragDropCallbacks = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {
        @Override
        public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener callback) {
            return new IDragDropedListener.Stub() {
            };
        }
    };

    @Override
    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.addCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public int getDisplayImePolicyForMultiIme(int displayId) throws RemoteException {
        return BydWindowManager.getInstance().getDisplayImePolicyForMultiIme(displayId);
    }

    @Override
    public int getPhysicalWindowOrientation() throws RemoteException {
        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    @Override
    public boolean hasVisibleWindow(int displayId) throws RemoteException {
        return windowManagerService.hasVisibleWindow(displayId);
    }

    @Override
    public boolean isCrossWindowBlurEnabled() {
        return windowManager.isCrossWindowBlurEnabled();
    }

    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener callback)
            throws RemoteException {
        // The method reference gives the holder the action that registers the inner platform
        // listener with BydWindowManager.
        dragDropCallbacks.addCallback(callback, this::registerDragDropCallback);
    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.removeCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callback)
            throws RemoteException {
        // Unregistration uses the same holder as registration, with the unregister helper as its
        // action.
        dragDropCallbacks.removeCallback(callback, this::unregisterDragDropCallback);
    }

    @Override
    public void updateDragDropCurrentPosition(int position) throws RemoteException {
        // The position is forwarded unchanged to the BydWindowManager singleton.
        BydWindowManager.getInstance().updateDragDropCurrentPosition(position);
    }
}
