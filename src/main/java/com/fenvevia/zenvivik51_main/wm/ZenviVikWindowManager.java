/*
 * Wraps the window manager for one context: the constructor looks up the "window" Binder service
 * and the WindowManager system service, and each method forwards to one of them or to
 * BydWindowManager.getInstance(). Blur listeners go to WindowManager unchanged. Drag-drop
 * listeners take a different path: dragDropCallbacks turns each one into a Binder stub, and the
 * public register and unregister methods hand that holder a private method that makes the
 * BydWindowManager call.
 */
package com.fenvevia.zenvivik51_main.wm;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.view.BydWindowManager;
import android.view.IDragDropedListener;
import android.view.IWindowManager;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.view.IZenviVikDragDropedListener;
import com.fenvevia.zenvivik.view.IZenviVikWindowManager;

import java.util.function.Consumer;

import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"})
public class ZenviVikWindowManager implements IZenviVikWindowManager {

    // Client-side WindowManager taken from the context; used only for the cross-window blur calls.
    public final WindowManager windowManager;

    // Binder proxy to the window manager service; in this class only hasVisibleWindow uses it.
    public final IWindowManager windowManagerService;

    // Throws RemoteException when the service manager has no "window" binder, so an instance never
    // exists without the proxy; the context only supplies the WindowManager.
    public ZenviVikWindowManager(Context context) throws RemoteException {
        IBinder iBinder = ServiceManager.getService("window");
        if (iBinder == null) {
            throw new RemoteException("Cannot retrieve Window Manager");
        } else {
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.windowManagerService = IWindowManager.Stub.asInterface(iBinder);
        }
    }

    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.addCrossWindowBlurEnabledListener(listener);
    }

    public boolean isCrossWindowBlurEnabled() {
        return windowManager.isCrossWindowBlurEnabled();
    }

    // BydWindowManager is fetched from its singleton on every call rather than cached in a field;
    // displayId is passed through unchanged.
    public int getDisplayImePolicyForMultiIme(int displayId) throws RemoteException {
        return BydWindowManager.getInstance().getDisplayImePolicyForMultiIme(displayId);
    }

    public int getPhysicalWindowOrientation() throws RemoteException {
        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    public boolean hasVisibleWindow(int displayId) throws RemoteException {
        return windowManagerService.hasVisibleWindow(displayId);
    }

    // Wraps each IZenviVikDragDropedListener in an IDragDropedListener.Stub, which is a Binder the
    // window manager service can call back across processes.
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> dragDropCallbacks = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {

        @Override
        public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener listener) {
            // Calls from the service arrive on a Binder thread, so the listener's methods run off
            // the main thread unless it dispatches them itself.
            return new IDragDropedListener.Stub() {
                @Keep
                public void onHideDrag() throws RemoteException {
                    listener.onHideDrag();
                }

                @Keep
                public void onShowDrag() throws RemoteException {
                    listener.onShowDrag();
                }
            };
        }

    };

    // Passed to dragDropCallbacks as its registration step; it receives the Binder stub, not the
    // caller's listener.
    private void registerDragDropService(IDragDropedListener listener) throws RemoteException {
        BydWindowManager.getInstance().registerDragDropControllerCallback(listener);
    }

    private void unregisterDragDropService(IDragDropedListener listener) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(listener);
    }

    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        // Registration goes through the holder so the caller's listener is paired with a stub
        // before the service sees it.
        dragDropCallbacks.addCallback(callback, this::registerDragDropService);
    }

    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.removeCrossWindowBlurEnabledListener(listener);
    }

    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        // Uses the same holder as registration, with unregisterDragDropService as the service
        // call.
        dragDropCallbacks.removeCallback(callback, this::unregisterDragDropService);
    }

    // The position is forwarded as given, with no range check here.
    public void updateDragDropCurrentPosition(int position) throws RemoteException {
        BydWindowManager.getInstance().updateDragDropCurrentPosition(position);
    }
}
