/*
 * Implements IZenviVikWindowManager by forwarding each call to one of three entry points: the
 * BydWindowManager singleton, the WindowManager system service fetched once in the constructor, or
 * the IWindowManager service reached by reflection. Drag-drop listeners go through
 * dragDropCallbacks, which turns each public listener into an IDragDropedListener and hands that
 * inner callback to the static register or unregister method. Remote failures surface as
 * RemoteException, and a framework method that is missing surfaces as
 * UnsupportedTargetPlatformException.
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

@Platform(versions = "Di5.1_5.0UI", isDecoupled = true)
@Singleton(singleton = true)
public class ZenviVikWindowManagerImpl implements IZenviVikWindowManager {

    /**
     * createInnerCallback receives the public listener and builds the binder-side listener object
     * that the holder passes to registerDragDrop and unregisterDragDrop.
     */
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> dragDropCallbacks =
            new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {
                @Override
                public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener zenviVik) {
                    return new IDragDropedListener.Stub() {
                    };
                }
            };

    public final WindowManager windowManager;

    /**
     * The service is looked up once here. The cross-window blur methods depend on it, while the
     * other calls go to BydWindowManager each time.
     */
    public ZenviVikWindowManagerImpl(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        // The method reference supplies the action that the holder runs with the inner callback
        // for this listener.
        dragDropCallbacks.addCallback(callback, ZenviVikWindowManagerImpl::registerDragDrop);
    }

    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        dragDropCallbacks.removeCallback(callback, ZenviVikWindowManagerImpl::unregisterDragDrop);
    }
    

    /**
     * Static so that it can be passed as a method reference. It looks up the BydWindowManager
     * singleton on every call.
     */
    public static void registerDragDrop(IDragDropedListener callback) throws RemoteException {
        BydWindowManager.getInstance().registerDragDropControllerCallback(callback);
    }

    public static void unregisterDragDrop(IDragDropedListener callback) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(callback);
    }

    @Override
    public void updateDragDropCurrentPosition(int displayId) throws RemoteException {
        BydWindowManager.getInstance().updateDragDropCurrentPosition(displayId);
    }

    @Override
    public int getPhysicalWindowOrientation() throws RemoteException {
        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    @Override
    public boolean isCrossWindowBlurEnabled() {
        return windowManager.isCrossWindowBlurEnabled();
    }

    @Override
    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.addCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.removeCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public boolean hasVisibleWindow(int displayTypeId) throws UnsupportedTargetPlatformException, RemoteException {
        final IWindowManager wm = WindowManagerGlobal.getWindowManagerService();
        // hasVisibleWindow is the car framework's addition to IWindowManager, reached by name; a
        // framework without it is a platform that does not support the call.
        try {
            // The reflective result is cast to Boolean and unboxed, and the display id is passed
            // through unchanged.
            return (Boolean) IWindowManager.class.getMethod("hasVisibleWindow", int.class).invoke(wm, displayTypeId);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // A RemoteException thrown by the service is rethrown as itself, so callers see the
            // declared exception. Any other cause is wrapped in an unchecked RuntimeException.
            if (e.getCause() instanceof RemoteException) {
                throw (RemoteException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Reached for reflective failures other than the target throwing, such as
            // NoSuchMethodException when the method is absent. The message carries the text of the
            // original exception.
            throw new UnsupportedTargetPlatformException("IWindowManager.hasVisibleWindow: " + e);
        }
    }

    @Override
    public int getDisplayImePolicyForMultiIme(int windowType) throws RemoteException {
        return BydWindowManager.getInstance().getDisplayImePolicyForMultiIme(windowType);
    }
}
