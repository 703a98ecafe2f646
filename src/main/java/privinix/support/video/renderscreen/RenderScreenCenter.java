/*
 * Keeps one process-wide registry that stores surfaces by texture type in a pluggable SurfacePool
 * and tracks which type currently owns the screen. putSurface and removeSurface forward to the
 * pool and then notify surface-change listeners. When a different type becomes valid, listeners
 * are first told the previous one is invalid. getSurface hands out a surface only for the current
 * type. Viewport updates go to the pool at once and are re-posted to the main looper, where
 * handleMessage passes them to viewport listeners. Until setSurfaceProvider supplies a pool, the
 * put, get, release, detach and clear calls do nothing or return null.
 */
package privinix.support.video.renderscreen;

import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import privinix.support.video.VideoLogger;

/**
 * 按纹理类型管理Surface，并通知Surface和视口的观察者
 */
public final class RenderScreenCenter implements Handler.Callback {

    /**
     * Created eagerly, and its constructor binds the handler to the main looper, so viewport
     * callbacks run on the main thread whichever thread calls updateViewPort.
     */
    private static final RenderScreenCenter INSTANCE = new RenderScreenCenter();

    /**
     * Weak references, so registering here never keeps a listener alive; cleared entries are
     * pruned during notify, add and remove, each done while synchronized on this set.
     */
    private Set<WeakReference<SurfaceChangeListener>> surfaceChangeObservers = new HashSet<>();
    /**
     * Viewport listeners, also weakly held and guarded by synchronizing on this set;
     * addViewPortObserver is where cleared entries are pruned from it.
     */
    private Set<WeakReference<ViewPortListener>> viewPortObservers = new HashSet<>();

    /**
     * Type whose surface was last announced valid; while set, getSurface refuses other types, and
     * removeSurface clears it when that same type is removed.
     */
    private TextureType currentValidTextureType;
    /**
     * Preferred type: a valid incoming type that reports isValid and differs from it is not
     * announced, and getSurface resets the current type to it.
     */
    private TextureType tabTextureType;
    private Handler handler = null;
    /**
     * Pool that actually holds surfaces per type; most methods copy it into a local before the
     * null check and use.
     */
    private SurfacePool surfaceProvider;

    private RenderScreenCenter() {
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static RenderScreenCenter getInstance() {
        return INSTANCE;
    }

    /**
     * 用临时的EGL上下文把Surface清成黑色
     */
    private void clearSurface(Surface surface) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(eglDisplay, null);
        // Asks for an RGBA 8-8-8-8 config that supports OpenGL ES 2; only the first matching
        // config is requested and used.
        int confAttr[] = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE,
        };
        EGLConfig[] eglConfigs = new EGLConfig[1];
        int[] configCount = new int[1];
        egl.eglChooseConfig(eglDisplay, confAttr, eglConfigs, 1, configCount);
        EGLConfig eglConfig = eglConfigs[0];
        int ctxAttr[] = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        // An ES 2 context with no shared context, made only for this single clear.
        EGLContext eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, ctxAttr);
        int atticList[] = {
                EGL10.EGL_NONE
        };
        EGLSurface eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surface, atticList);
        // Binding the window surface makes the GLES20 calls below draw into the given Surface.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The swap posts the black frame to the Surface before everything is torn down.
        egl.eglSwapBuffers(eglDisplay, eglSurface);
        // Teardown runs in reverse order of setup: destroy the surface, unbind, destroy the
        // context, then terminate the display.
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglTerminate(eglDisplay);
    }

    /**
     * Every log line goes out under the fixed tag RenderScreenCenter.
     */
    private void log(@NonNull String msg) {
        VideoLogger.info("RenderScreenCenter", msg);
    }

    /**
     * Decides how a put or remove is announced. A valid announcement for a type that reports
     * isValid and differs from the tab type is dropped. Otherwise, if another type was current and
     * this one is valid, listeners first get (old, false), then (type, isValid), and type becomes
     * current. Example: current KTV, put NORMAL gives (KTV, false) then (NORMAL, true), and NORMAL
     * becomes current. Invalid announcements never change the current type here, and the type
     * checks use == so an equal-named separate instance still counts as a different type.
     */
    private void notifyObserverSurfaceChange(@Nullable TextureType type, boolean isValid) {
        TextureType tabType = tabTextureType;
        if (isValid && type != null && type.isValid() && tabType != null && !tabType.equals(type)) {
            log("texture tab is " + tabType + " not " + type);
            return;
        }

        if (currentValidTextureType != null && type != currentValidTextureType && isValid) {
            log("call notifyObserverSurfaceChange not Valid to currentValidTextureType = " + currentValidTextureType);
            notifySurfaceChangeObservers(currentValidTextureType, false);
        }
        log("notifyObserverSurfaceChangeInternal notifyObserverSurfaceChangeInternal type = " + type + ",isValid = " + isValid);

        notifySurfaceChangeObservers(type, isValid);
        if (isValid && currentValidTextureType != type) {
            log("update currentValidTextureType from " + currentValidTextureType + " -> " + type);
            currentValidTextureType = type;
        }
    }

    /**
     * Holds the lock on the set for the whole pass, so callbacks run synchronously on the caller's
     * thread while it is held; cleared references are removed as they are met.
     */
    private void notifySurfaceChangeObservers(@Nullable TextureType type, boolean isValid) {
        synchronized (surfaceChangeObservers) {
            Iterator<WeakReference<SurfaceChangeListener>> it = surfaceChangeObservers.iterator();
            while (it.hasNext()) {
                WeakReference<SurfaceChangeListener> ref = it.next();
                SurfaceChangeListener observer = ref.get();
                if (observer == null) {
                    it.remove();
                    continue;
                }
                observer.onRenderScreenSurfaceChange(type, isValid);
            }
        }
    }

    /**
     * The pool lookup runs first, but the surface is handed out only when no type is current or
     * type is the current one. If the current type reports isValid and differs from the tab type,
     * current is first reset to the tab type and compared again. An allowed type with no surface
     * in the pool gets the NONE entry's surface instead. A null type or a missing pool gives null.
     */
    public Surface getSurface(TextureType type) {
        if (type == null) {
            return null;
        }
        SurfacePool provider = surfaceProvider;
        if (provider != null) {
            Surface surface = provider.getSurface(type);
            if (currentValidTextureType != null
                    && currentValidTextureType != type) {
                if (currentValidTextureType.isValid()
                        && !(currentValidTextureType.equals(tabTextureType))) {
                    currentValidTextureType = tabTextureType;
                    log("currentValidTextureType should be " + tabTextureType);
                }
                if (currentValidTextureType != type) {
                    log("return null currentValidTextureType = " + currentValidTextureType + ",input type = " + type + ", tab=" + tabTextureType);
                    return null;
                }
            }
            if (surface == null) {
                return surfaceProvider.getSurface(TextureType.NONE);
            }
            return surface;
        }
        return null;
    }

    /**
     * Adds a weak reference unless the same instance, compared by identity, is already registered,
     * pruning cleared entries while it scans; null is ignored.
     */
    public void addSurfaceChangeObserver(SurfaceChangeListener surfaceChangeObserver) {
        if (surfaceChangeObserver == null) {
            return;
        }
        synchronized (surfaceChangeObservers) {
            Iterator<WeakReference<SurfaceChangeListener>> it = surfaceChangeObservers.iterator();
            while (it.hasNext()) {
                WeakReference<SurfaceChangeListener> ref = it.next();
                SurfaceChangeListener observable = ref.get();
                if (observable == null) {
                    it.remove();
                    continue;
                }
                if (observable == surfaceChangeObserver) {
                    return;
                }
            }
            surfaceChangeObservers.add(new WeakReference<>(surfaceChangeObserver));
        }
    }


    /**
     * Replaces the pool without touching the current type or the listeners; passing null turns the
     * surface calls back into no-ops.
     */
    public void setSurfaceProvider(SurfacePool surfacePool) {
        this.surfaceProvider = surfacePool;
    }

    /**
     * Same rules as addSurfaceChangeObserver: null is ignored, duplicates are found by identity,
     * and cleared entries are pruned during the scan.
     */
    public void addViewPortObserver(ViewPortListener viewPortObserver) {
        if (viewPortObserver == null) {
            return;
        }
        synchronized (viewPortObservers) {
            Iterator<WeakReference<ViewPortListener>> it = viewPortObservers.iterator();
            while (it.hasNext()) {
                WeakReference<ViewPortListener> ref = it.next();
                ViewPortListener observer = ref.get();
                if (observer == null) {
                    it.remove();
                    continue;
                }
                if (observer == viewPortObserver) {
                    return;
                }
            }
            viewPortObservers.add(new WeakReference<>(viewPortObserver));
        }
    }

    /**
     * Applies the size to the pool on the caller's thread, then posts it for viewport listeners.
     * Pending what=1 messages are removed first, so rapid updates collapse to the latest one,
     * whatever type the pending messages were for.
     */
    public void updateViewPort(TextureType type, int width, int height, float pixWidthHeightRatio) {
        if (type == null) {
            return;
        }
        SurfacePool provider = surfaceProvider;
        if (provider != null) {
            provider.updateViewport(type, width, height, pixWidthHeightRatio);
        }
        handler.removeMessages(1);
        // RenderWorker carries type, size and pixel ratio to handleMessage, which reads its
        // textureType, width, height and pixelRatio fields.
        RenderWorker msg = new RenderWorker(type);
        msg.setViewPort(width, height, pixWidthHeightRatio);
        Message.obtain(handler, 1, msg).sendToTarget();
    }


    /**
     * Stores the surface, then announces type as valid, which may make it the current type; with
     * no pool nothing is stored or announced.
     */
    public void putSurface(@Nullable TextureType type, Surface surface) {
        if (type == null) {
            return;
        }
        if (surfaceProvider != null) {
            log("put " + type + ", currentType = " + currentValidTextureType);
            surfaceProvider.putSurface(type, surface);
            notifyObserverSurfaceChange(type, true);
        }
    }

    /**
     * Removes by identity and prunes cleared references in the same pass; unlike add, it keeps
     * scanning after a match.
     */
    public void removeSurfaceChangeObserver(SurfaceChangeListener surfaceChangeObserver) {
        if (surfaceChangeObserver == null) {
            return;
        }
        synchronized (surfaceChangeObservers) {
            Iterator<WeakReference<SurfaceChangeListener>> it = surfaceChangeObservers.iterator();
            while (it.hasNext()) {
                WeakReference<SurfaceChangeListener> ref = it.next();
                SurfaceChangeListener observable = ref.get();
                if (observable == null || observable == surfaceChangeObserver) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Only calls the pool's pauseSurface; listeners are not notified and the current type stays as
     * it is.
     */
    public void releaseSurface(TextureType type) {
        if (type == null) {
            return;
        }
        SurfacePool provider = surfaceProvider;
        if (provider != null) {
            provider.pauseSurface(type);
        }
    }

    /**
     * Clearing the current type lets getSurface serve any type again and means the next put does
     * not first announce this type as invalid. It is cleared even when no pool is set, though the
     * pool removal and the (type, false) announcement need one.
     */
    public void removeSurface(@Nullable TextureType type, Surface surface) {
        if (type == null) {
            return;
        }
        log("remove " + type + ", currentType = " + currentValidTextureType);

        if (currentValidTextureType == type) {
            currentValidTextureType = null;
        }
        SurfacePool provider = surfaceProvider;
        if (provider != null) {
            provider.removeSurface(type, surface);
            notifyObserverSurfaceChange(type, false);
        }
    }

    /**
     * Calls the pool's resumeSurface, the counterpart of the pause done by releaseSurface; no
     * listener is notified.
     */
    public void detachSurface(@Nullable TextureType type) {
        if (type == null) {
            return;
        }
        SurfacePool provider = surfaceProvider;
        if (provider != null){
            provider.resumeSurface(type);
        }
    }

    /**
     * 把该类型当前的Surface清成黑色
     *
     * @param fromType
     */
    public final void clearSurfaceByType(TextureType fromType) {
        if (fromType != null) {
            SurfacePool provider = surfaceProvider;
            if (provider != null) {
                Surface fromSurface = provider.getSurface(fromType);
                // Only a Surface that still reports isValid is cleared. The EGL work runs on the
                // caller's thread, and any Throwable from it is swallowed, so a failed clear never
                // reaches the caller.
                if (fromSurface != null && fromSurface.isValid()) {
                    try {
                        clearSurface(fromSurface);
                    } catch (Throwable e) {
                        //ignore
                    }
                }
            }
        }
    }

    /**
     * Runs on the main looper for what=1 messages from updateViewPort. It iterates a copy made
     * under the set's lock and skips cleared references. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            RenderWorker worker = (RenderWorker) msg.obj;

            synchronized (viewPortObservers) {
                Iterator<WeakReference<ViewPortListener>> it;
                List<WeakReference<ViewPortListener>> temp = new ArrayList<>();
                temp.addAll(viewPortObservers);
                it = temp.iterator();
                while (it.hasNext()) {
                    WeakReference<ViewPortListener> ref = it.next();
                    ViewPortListener observer = ref.get();
                    if (observer == null) {
                        it.remove();
                        continue;
                    }
                    observer.onViewPortChanged(worker.textureType, worker.width, worker.height, worker.pixelRatio);
                }
            }
        }
        return false;
    }
}
