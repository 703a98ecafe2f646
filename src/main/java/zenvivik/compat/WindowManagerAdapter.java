/*
 * Adapts IZenviVikWindowManager to the platform window APIs. Blur-listener calls go to the
 * WindowManager taken from the context, and hasVisibleWindow goes to the IWindowManager service
 * from WindowManagerGlobal. The drag-drop, IME-policy and orientation calls go to a window-manager
 * singleton fetched through getInstance() on each call. Drag-drop registration and removal both
 * pass through dragDropCallbacks, which pairs each caller listener with an inner
 * IDragDropedListener stub.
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

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class WindowManagerAdapter implements IZenviVikWindowManager {
    public final WindowManager windowManager;
    public final IWindowManager windowManagerService;

    /**
     * Both handles are fetched once here and kept for the adapter's lifetime; the service handle
     * does not depend on the context.
     */
    public WindowManagerAdapter(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManagerService = WindowManagerGlobal.getWindowManagerService();
    }

    /**
     * The holder receives this method as a reference, so it gets the inner IDragDropedListener
     * rather than the caller's listener.
     */
    private void registerDragDropCallback(IDragDropedListener callback) throws RemoteException {
        BydWindowManager.getInstance().registerDragDropControllerCallback(callback);
    }

    private void unregisterDragDropCallback(IDragDropedListener callback) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(callback);
    }

    /**
     * Pairs each caller-facing IZenviVikDragDropedListener with the inner IDragDropedListener stub
     * created for it, which is what the service receives.
     */
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> dragDropCallbacks = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {

        // The holder calls this to build the stub that stands in for a caller's listener on the
        // platform side.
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
        // Delegates to the holder and supplies registerDragDropCallback as the step that hands an
        // inner listener to the platform.
        dragDropCallbacks.addCallback(callback, this::registerDragDropCallback);

    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.removeCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callback)
            throws RemoteException {
        // Goes through the same holder, so removal works on the inner listener paired with this
        // caller listener.
        dragDropCallbacks.removeCallback(callback, this::unregisterDragDropCallback);
    }

    @Override
    public void updateDragDropCurrentPosition(int position) throws RemoteException {
        // Direct call; a RemoteException from the platform reaches the caller unchanged.
        BydWindowManager.getInstance().updateDragDropCurrentPosition(position);
    }

}
