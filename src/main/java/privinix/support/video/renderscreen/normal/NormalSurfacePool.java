/*
 * Keeps one Surface per TextureType in a single process-wide instance, pairing each with a
 * RenderWorker that is created when the surface is registered. It answers lookups, viewport
 * updates, pause/resume and removal for that registration. Every overridden operation is
 * synchronized on the one instance, so the map is only read or changed under that lock. An invalid
 * surface is not dropped when it dies, but lazily, on the next getSurface for its type. Entries
 * whose surface is a GLVideoSurface survive removeSurface, and only that kind is detached and
 * reattached by pauseSurface and resumeSurface.
 */
package privinix.support.video.renderscreen.normal;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

import privinix.support.video.renderscreen.RenderWorker;
import privinix.support.video.renderscreen.SurfacePool;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.renderscreen.opengl.GLVideoSurface;

public final class NormalSurfacePool implements SurfacePool {
    /**
     * Created eagerly at class load, so getInstance never returns null and needs no locking.
     */
    private static final NormalSurfacePool instance = new NormalSurfacePool();
    private final String poolName = "NormalSurfacePool";

    /**
     * At most one entry per type: a second putSurface for the same type replaces the earlier entry
     * together with its RenderWorker.
     */
    private Map<TextureType, SurfaceEntry> surfaces = new HashMap<TextureType, SurfaceEntry>();
    private NormalSurfacePool(){

    }
    public static NormalSurfacePool getInstance(){
        return instance;
    }
    @Override
   public synchronized Surface getSurface(TextureType type) {
        SurfaceEntry entry = surfaces.get(type);
        if (entry == null) {
            return null;
        }
        // An invalid surface is evicted here and null is returned, so the caller must register
        // again; a null surface stored through putSurface is returned as null without eviction.
        if (entry.surface != null && !entry.surface.isValid()) {
            surfaces.remove(type);
            return null;
        }
        return entry.surface;
    }

    @Override
    public synchronized void updateViewport(TextureType type, int width, int height, float rate) {
        SurfaceEntry entry = surfaces.get(type);
        if (entry == null) {
            return;
        }
        // Sizes reach only the worker of the current entry; a type with no entry ignores the call,
        // so sizes sent before putSurface are lost.
        entry.renderer.updateViewport(width, height, rate);
    }

    @Override
    synchronized public void putSurface(TextureType type, Surface surface) {
        // A fresh RenderWorker is built on every put, so viewport state set on an earlier entry of
        // the same type is not carried over.
        SurfaceEntry entry = new SurfaceEntry(type, surface);
        surfaces.put(type, entry);
    }

    @Override
    public synchronized void pauseSurface(TextureType textureType) {
        if(textureType == null){
            return;
        }
        SurfaceEntry surfaceEntry= surfaces.get(textureType);
        if(surfaceEntry != null){
            Surface surface = surfaceEntry.surface;
            if(surface instanceof  GLVideoSurface){
               GLVideoSurface glVideoSurface =  (GLVideoSurface)(surface);
                glVideoSurface.detach();
            }
        }
    }

    @Override
    public synchronized void removeSurface(TextureType type, Surface surface) {
        SurfaceEntry surfaceEntry= surfaces.get(type);
        // Surfaces owned by the GL pipeline stay registered
        if (surfaceEntry != null && surfaceEntry.surface instanceof  GLVideoSurface) {
            return;
        }
        // The surface argument is not compared, so whatever surface is currently registered for
        // the type is removed.
        surfaces.remove(type);
    }

    @Override
    public synchronized void resumeSurface(TextureType textureType) {
        if(textureType == null){
            return;
        }
        SurfaceEntry surfaceEntry= surfaces.get(textureType);
        if(surfaceEntry != null){
            Surface surface = surfaceEntry.surface;
            if(surface instanceof  GLVideoSurface){
                GLVideoSurface glVideoSurface =  (GLVideoSurface)(surface);
                glVideoSurface.attach();
            }
        }
    }

    public static class SurfaceEntry {
        public Surface surface;
        public RenderWorker renderer = null;

        public SurfaceEntry(TextureType type, Surface surface) {
            this.surface = surface;
            this.renderer = new RenderWorker(type);
        }
    }
}
