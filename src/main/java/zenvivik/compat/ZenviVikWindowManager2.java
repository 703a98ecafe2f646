/*
 * Adapts window manager calls for the RSE platform versions. The constructor fetches the
 * WindowManager system service and the window manager service binder. Physical orientation and the
 * drag-and-drop calls go through BydWindowManager.getInstance() on every call. The blur, multi-IME
 * policy and visible-window queries throw UnsupportedTargetPlatformException. callbackHolder maps
 * each caller's drag-drop listener to an inner IDragDropedListener, and the private helpers pass
 * IDragDropedListener objects to BydWindowManager.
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

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class ZenviVikWindowManager2 implements IZenviVikWindowManager {
    public final WindowManager windowManager;
    public final android.view.IWindowManager windowManagerService;

    public ZenviVikWindowManager2(Context context) {
        // Looked up from the context passed in; both fields are set once and are final.
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.windowManagerService = WindowManagerGlobal.getWindowManagerService();
    }

    @Override
    public int getPhysicalWindowOrientation() throws RemoteException {
        // Fetched from the BydWindowManager singleton on each call; a RemoteException propagates
        // unchanged.
        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    @Override
    public boolean isCrossWindowBlurEnabled() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 找不到对应接口");
    }


    @Override
    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> consumer) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 找不到对应接口");
    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> consumer) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 找不到对应接口");
    }

    @Override
    public int getDisplayImePolicyForMultiIme(int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 找不到对应接口");
    }

    @Override
    public boolean hasVisibleWindow(int windowType) throws RemoteException {
        // UnsupportedTargetPlatformException is thrown here although only RemoteException is
        // declared, so callers that catch RemoteException alone will not catch it.
        throw new UnsupportedTargetPlatformException("RSE 找不到对应接口");
    }

    // Maps each caller's IZenviVikDragDropedListener to the inner IDragDropedListener binder object
    // that the window manager service is given.
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> callbackHolder
            = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {
        // Each call returns a new IDragDropedListener.Stub, a local binder object that can be
        // handed to BydWindowManager in place of the caller's listener.
        @Override
        public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener callback) {
            return new IDragDropedListener.Stub() {

            };
        }
    };

    // Passed to callbackHolder.addCallback as a method reference, so it receives an
    // IDragDropedListener rather than the caller's own listener type.
    private void registerDragDropListener(IDragDropedListener callback) throws RemoteException {
        BydWindowManager.getInstance().registerDragDropControllerCallback(callback);
    }

    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        // The caller's listener is the key both here and in unregisterDragDropControllerCallback,
        // so the same object should be given to both.
        callbackHolder.addCallback(callback, this::registerDragDropListener);
    }

    private void unregisterDragDropListener(IDragDropedListener callback) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(callback);
    }

    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        callbackHolder.removeCallback(callback, this::unregisterDragDropListener);
    }

    @Override
    public void updateDragDropCurrentPosition(int direction) throws RemoteException {
        // The direction value is forwarded unchanged, with no range check.
        BydWindowManager.getInstance().updateDragDropCurrentPosition(direction);
    }

}
