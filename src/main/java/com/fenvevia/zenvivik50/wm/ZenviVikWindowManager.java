/*
 * Adapts IZenviVikWindowManager onto one platform by routing each call to one of three backends:
 * the Context window manager for cross-window blur, the window manager service binder for
 * visible-window queries, and the vendor singleton for orientation and drag-drop. Drag-drop
 * listeners pass through dragDropListeners, which wraps each one in a binder stub before the
 * vendor registrar sees it, and removal goes through the same holder. The IME policy query has no
 * backend and throws.
 */
package com.fenvevia.zenvivik50.wm;

import android.content.Context;
import android.os.RemoteException;
import android.view.BydWindowManager;
import android.view.IDragDropedListener;
import android.view.IWindowManager;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.view.IZenviVikDragDropedListener;
import com.fenvevia.zenvivik.view.IZenviVikWindowManager;

import java.util.function.Consumer;

import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = "Di5.0_5.0UI")
public class ZenviVikWindowManager implements IZenviVikWindowManager {
    
    public final WindowManager windowManager;

    public final IWindowManager windowManagerService;

    public ZenviVikWindowManager(@NonNull Context context) {
        // The literal "window" is the same string as Context.WINDOW_SERVICE, so the cast to
        // WindowManager holds.
        windowManager = (WindowManager) context.getSystemService("window");
        // The service proxy is held once, so hasVisibleWindow skips a service lookup on each call.
        windowManagerService = WindowManagerGlobal.getWindowManagerService();
    }

    @Override
    @WindowManager.DisplayImePolicy
    public int getDisplayImePolicyForMultiIme(int displayId) throws UnsupportedTargetPlatformException {
        // This always throws the checked exception, so callers of the interface must catch it
        // rather than read a policy value.
        throw new UnsupportedTargetPlatformException("Di5.0 找不到对应接口");
    }

    @Override
    public int getPhysicalWindowOrientation() throws RemoteException {
        return BydWindowManager.getInstance().getPhysicalWindowOrientation();
    }

    @Override
    public boolean hasVisibleWindow(int type) throws RemoteException {
        return windowManagerService.hasVisibleWindow(type);
    }

    @Override
    public boolean isCrossWindowBlurEnabled() {
        return windowManager.isCrossWindowBlurEnabled();
    }

    @Override
    public void addCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        // Removal must pass the same Consumer instance that was given here.
        windowManager.addCrossWindowBlurEnabledListener(listener);
    }

    @Override
    public void removeCrossWindowBlurEnabledListener(@NonNull Consumer<Boolean> listener) {
        windowManager.removeCrossWindowBlurEnabledListener(listener);
    }

    private void registerSystemDragDropCallback(IDragDropedListener listener) throws RemoteException {
        BydWindowManager.getInstance().registerDragDropControllerCallback(listener);
    }

    private void unregisterSystemDragDropCallback(IDragDropedListener listener) throws RemoteException {
        BydWindowManager.getInstance().unregisterDragDropControllerCallback(listener);
    }

    @Override
    public void registerDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        // The private registrar receives the stub built by the createInnerCallback override below,
        // not the caller's listener.
        dragDropListeners.addCallback(callback,this::registerSystemDragDropCallback);
    }

    @Override
    public void unregisterDragDropControllerCallback(IZenviVikDragDropedListener callback) throws RemoteException {
        dragDropListeners.removeCallback(callback,this::unregisterSystemDragDropCallback);
    }

    @Override
    public void updateDragDropCurrentPosition(int type) throws RemoteException {
        BydWindowManager.getInstance().updateDragDropCurrentPosition(type);
    }


    /**
     * Field initializers run before the constructor body, so this holder exists before any
     * register call even though it is declared last.
     */
    public final ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener> dragDropListeners = new ZenviVikCallbackHolders<IZenviVikDragDropedListener, IDragDropedListener>() {
        @Override
        public IDragDropedListener createInnerCallback(IZenviVikDragDropedListener listener) {
            // Each caller listener gets a fresh stub. Incoming binder calls run on a binder
            // thread, so the caller's onHideDrag and onShowDrag also run on that thread.
            return new IDragDropedListener.Stub() {
                @Keep
                @Override
                public void onHideDrag() throws RemoteException {
                    listener.onHideDrag();
                }

                @Keep
                @Override
                public void onShowDrag() throws RemoteException {
                    listener.onShowDrag();
                }
            };
        }
    };
}
