/*
 * Finds a remote binder interface by class through a content provider query and caches the proxy
 * under the class's canonical name. getRemoteService returns a cached proxy whose binder is still
 * alive and drops a dead one. It then queries the provider URI from Spi's settings, passing the
 * canonical name as the selection argument. The cursor's extras carry a binder, which becomes a
 * typed proxy through the nested Stub class's asInterface, called by reflection. A death recipient
 * removes the cache entry when the remote process dies. Any failure returns null.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.fenvevia.spi.Spi;
import com.fenvevia.spi.ipc.cursor.BinderCursor;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteServiceLocator {
    public static final Uri syncBinderUri = Uri.parse("content://com.fenvevia.spi.ipc.provider.BinderProvider/sync_binder");

    /**
     * The map is concurrent because the lookup and the binderDied callback can touch it from
     * different threads.
     */
    public ConcurrentHashMap<String, IInterface> binderCache = new ConcurrentHashMap<>();

    public static SingletonFactory<RemoteServiceLocator> factory =
            new SingletonFactory<RemoteServiceLocator>() {
                @Override
                public RemoteServiceLocator create() {
                    return new RemoteServiceLocator();
                }
            };

    public static RemoteServiceLocator getInstance() {
        return factory.get();
    }

    public <T> T getRemoteService(@NonNull Context context, @NonNull Class<T> cls) {
        // The cache key is the canonical name, and the same key is used for removal on death and
        // for insertion below.
        IInterface remote = binderCache.get(cls.getCanonicalName());
        if (remote != null) {
            IBinder binder = remote.asBinder();
            if (binder.isBinderAlive()) {
                CarLog.info("foundation.spi", "spi get service from remote alive cache: " + cls.getCanonicalName() + " instance:" + remote);
                return cls.cast(remote);
            } else {
                // A dead binder is evicted, and the lookup falls through to a fresh query.
                binderCache.remove(cls.getCanonicalName());
            }
        }

        ContentResolver cr = context.getContentResolver();
        UriConfig uriConfig = Spi.getConfig().settings;
        // Without a configured URI there is nothing to query, so null is returned without touching
        // the resolver.
        if (uriConfig == null || uriConfig.uri == null) {
            CarLog.info("foundation.spi", "spi get service from remote failed: ipc uri is null!");
            return null;
        }
        Uri uri = uriConfig.uri;
        Cursor cursor = cr.query(uri,
                null,
                null,
                new String[]{cls.getCanonicalName()},
                null);
        if (cursor != null) {
            Bundle bundle = cursor.getExtras();
            // The bundle needs the class loader of BinderParcelable before getParcelable can
            // rebuild that custom parcelable.
            bundle.setClassLoader(BinderCursor.BinderParcelable.class.getClassLoader());
            BinderCursor.BinderParcelable binderParcelable =
                    (BinderCursor.BinderParcelable) bundle.getParcelable("binder");
            try {
                IBinder localBinder = binderParcelable.getBinder();
                // getName is used here, not the canonical name, because the binary name joins a
                // nested class with $, which Class.forName needs to find the Stub class.
                Class<?> clazz = Class.forName(cls.getName() + "$Stub");
                Method method = clazz.getDeclaredMethod("asInterface", IBinder.class);
                IInterface serviceImpl = (IInterface) method.invoke(null, localBinder);
                // 监听进程死亡
                localBinder.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        binderCache.remove(cls.getCanonicalName());
                    }
                }, 0);
                binderCache.put(cls.getCanonicalName(), serviceImpl);
                CarLog.info("foundation.spi", "spi get service from remote: " + cls.getCanonicalName() + " instance:" + serviceImpl);
                return cls.cast(serviceImpl);
            } catch (Throwable e) {
                CarLog.errorWithThrowable("foundation.spi", "spi get service from remote failed:", e);
            } finally {
                // The cursor is closed on both success and failure, and an error while closing is
                // ignored so it cannot replace the result.
                try {
                    cursor.close();
                } catch (Throwable ignore) {
                }
            }
        } else {
            CarLog.info("foundation.spi", "spi get service from remote failed: cannot find car service!");
        }
        return null;
    }

}
