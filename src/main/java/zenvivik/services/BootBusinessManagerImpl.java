/*
 * Bridges the ZenviVik boot-business interface to the platform BootBusinessManager, fetched from
 * the Context under "bootbusiness". The four entry and exit calls pass their type string straight
 * through. Listeners are wrapped by listenerHolder into IBootBusinessListener stubs before the
 * platform's add and remove methods see them.
 */
package zenvivik.services;

import android.content.Context;
import android.os.BootBusinessManager;
import android.os.IBootBusinessListener;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikBootBusinessListener;
import com.fenvevia.zenvivik.os.IZenviVikBootBusinessManager;

import zenvivik.compat.Singleton;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class BootBusinessManagerImpl implements IZenviVikBootBusinessManager {
    // Set once in the constructor and shared by every method, including both listener paths.
    public final BootBusinessManager bootBusinessManager;

    public BootBusinessManagerImpl(Context context) {
        bootBusinessManager = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    // Wraps ZenviVik listeners into the platform's binder callbacks.
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> listenerHolder = new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
        @Override
        public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener listener) {
            // Each ZenviVik listener gets its own binder stub, which forwards both events with the
            // string unchanged.
            return new IBootBusinessListener.Stub() {
                @Override
                public void onBusinessChange(String s) throws RemoteException {
                    listener.onBusinessChange(s);
                }

                @Override
                public void onSubBusinessChange(String s) throws RemoteException {
                    listener.onSubBusinessChange(s);
                }
            };
        }
    };

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // The platform addListener is passed as a method reference that takes the
        // IBootBusinessListener, so only the wrapping stub is registered with the platform.
        listenerHolder.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    @Override
    public void entryBusiness(String type) {
        // The type string is not checked here, so whatever the caller passes, null included,
        // reaches the platform.
        bootBusinessManager.entryBusiness(type);
    }

    @Override
    public void entrySubBusiness(String type) {
        bootBusinessManager.entrySubBusiness(type);
    }

    @Override
    public void exitBusiness(String type) {
        // This class keeps no record of entered types, so nothing at this layer pairs an exit with
        // an earlier entry.
        bootBusinessManager.exitBusiness(type);
    }

    @Override
    public void exitSubBusiness(String type) {
        bootBusinessManager.exitSubBusiness(type);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // Removal is keyed by the ZenviVik listener. The holder has to supply the stub built at add
        // time, because that stub is what the platform registered.
        listenerHolder.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }
}
