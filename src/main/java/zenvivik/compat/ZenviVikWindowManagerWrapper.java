/*
 * Implements IZenviVikWindowManager for the versions in @Platform. Cross-window blur calls go to
 * the WindowManager from the context. Drag-and-drop and orientation calls go to the platform
 * window-manager singleton. Two calls this platform lacks throw
 * UnsupportedTargetPlatformException. Drag-drop listeners pass through dragDropCallbacks, which is
 * given addDragDropCallback or removeDragDropCallback as the action to apply to the inner stub.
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

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikWindowManagerWrapper implements IZenviVikWindowManager {

    public final WindowManager windowManager;

    public final IWindowManager windowManagerService;

    // Maps each caller-side IZenviVikDragDropedListener to an inner IDragDropedListener binder stub.
    // The inner stub, not the caller's listener, is what gets registered with the window manager
    // service.
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> dragDropCallbacks = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {

        // The holder calls this to build the binder-side object for a caller listener, and each
        // call creates a new stub.
        @Override
        public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener callback) {

            return new IDragDropedListener.Stub() {
            };
        }
    };

    public ZenviVikWindowManagerWrapper(Context context) {
        // The WindowManager comes from the context passed at construction and serves the three
        // cross-window blur methods.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManagerService = WindowManagerGlobal.getWindowManagerService();
    }

    // Unregisters the inner stub, not the caller's listener, from the platform singleton; it is
    // passed as a method reference to removeCallback.
    private void removeDragDropCallback(IDragDropedListener innerCallback) throws RemoteException {

        BydWindowManager.getInstance().unregisterDragDropControllerCallback(innerCallback);
    }

    // Registers the inner stub with the platform singleton; it is passed as a method reference to
    // addCallback.
    private void addDragDropCallback(IDragDropedListener innerCallback) throws RemoteException {

        BydWindowManager.getInstance().registerDragDropControllerCallback(innerCallback);

    }

    @Override
    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {

        windowManager.addCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public int getDisplayImePolicyForMultiIme(int displayId) throws RemoteException, UnsupportedTargetPlatformException {

        // Declared by the interface but absent on this platform, so this method always throws.
        throw new UnsupportedTargetPlatformException("FSE 没有 getDisplayImePolicyForMultiIme 这个函数！");
    }

    @Override
    public int getPhysicalWindowOrientation() throws RemoteException {

        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    @Override
    public boolean hasVisibleWindow(int displayId) throws RemoteException {
        // Also always throws, even though only RemoteException is declared.
        throw new UnsupportedTargetPlatformException("fse不存在该接口");
    }

    @Override
    public boolean isCrossWindowBlurEnabled() throws UnsupportedTargetPlatformException {
        return windowManager.isCrossWindowBlurEnabled();
    }

    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {

        // The holder receives this::addDragDropCallback and applies it to the stub it pairs with
        // callback.
        dragDropCallbacks.addCallback(callback, this::addDragDropCallback);
    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {
        windowManager.removeCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {

        // The holder is given the removal action and applies it to the stub paired with this
        // callback.
        dragDropCallbacks.removeCallback(callback, this::removeDragDropCallback);
    }

    @Override
    public void updateDragDropCurrentPosition(int displayId) throws RemoteException {

        // Forwards the display id straight to the platform singleton without touching the listener
        // holder.
        BydWindowManager.getInstance().updateDragDropCurrentPosition(displayId);
    }
}
