/*
 * Serves IZenviVikWindowManager on the RIES platforms by splitting calls between sources. The
 * WindowManager system service fetched in the constructor handles cross-window blur, and
 * BydWindowManager.getInstance() handles drag-and-drop and the physical orientation. Two queries
 * with no platform counterpart throw UnsupportedTargetPlatformException. Drag-drop listeners go
 * through callbackHolders, whose createInnerCallback supplies the platform-side
 * IDragDropedListener; register and unregister hand that listener to BydWindowManager.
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

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikWindowManagerImpl2 implements IZenviVikWindowManager {

    // The type arguments name the caller-side and platform-side listener types;
    // createInnerCallback returns a new Binder stub on each call.
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> callbackHolders = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {
        @Override
        public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener callback) {
            return new IDragDropedListener.Stub() {
            };
        }
    };

    // Both handles are fetched once in the constructor, so the Context given when this singleton
    // is built must be able to return WINDOW_SERVICE.
    public final WindowManager windowManager;
    public final IWindowManager windowManagerService;

    public ZenviVikWindowManagerImpl2(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManagerService = WindowManagerGlobal.getWindowManagerService();
    }

    @Override
    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {
        windowManager.addCrossWindowBlurEnabledListener(listener);
    }

    // Always throws, as there is no matching call on this platform; callers must expect
    // UnsupportedTargetPlatformException.
    @Override
    public int getDisplayImePolicyForMultiIme(int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 找不到对应接口");
    }

    @Override
    public int getPhysicalWindowOrientation() throws RemoteException {
        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    // Always throws UnsupportedTargetPlatformException, for the same reason as
    // getDisplayImePolicyForMultiIme.
    @Override
    public boolean hasVisibleWindow(int screenId) throws RemoteException {
        throw new UnsupportedTargetPlatformException("ries 找不到对应接口");
    }

    @Override
    public boolean isCrossWindowBlurEnabled() throws UnsupportedTargetPlatformException {
        return windowManager.isCrossWindowBlurEnabled();
    }

    // Registration goes through callbackHolders, with registerListener as the step that takes the
    // platform IDragDropedListener and registers it with BydWindowManager.
    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener callBack) throws RemoteException {
        callbackHolders.addCallback(callBack, this::registerListener);
    }

    private void registerListener(IDragDropedListener observer) throws RemoteException {
        BydWindowManager.getInstance().registerDragDropControllerCallback(observer);
    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) throws UnsupportedTargetPlatformException {
        windowManager.removeCrossWindowBlurEnabledListener(listener);
    }

    // Mirrors registration: callbackHolders runs unregisterListener with the platform listener for
    // this callback.
    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callBack) throws RemoteException {
        callbackHolders.removeCallback(callBack, this::unregisterListener);
    }

    private void unregisterListener(IDragDropedListener observer) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(observer);
    }

    // Reports the drag position for a screen ID straight to BydWindowManager; no callback state is
    // touched.
    @Override
    public void updateDragDropCurrentPosition(int screenId) throws RemoteException {
        BydWindowManager.getInstance().updateDragDropCurrentPosition(screenId);
    }
}
