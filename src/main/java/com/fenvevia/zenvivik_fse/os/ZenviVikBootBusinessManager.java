/*
 * Forwards business and sub-business entry and exit calls to the platform BootBusinessManager
 * taken from the Context under "bootbusiness". It also relays that manager's change events to
 * client listeners. Each client IZenviVikBootBusinessListener is paired in the listeners holder
 * with an IBootBusinessListener stub, and addListener and removeListener hand that stub to the
 * platform manager.
 */
package com.fenvevia.zenvivik_fse.os;

import android.content.Context;
import android.os.BootBusinessManager;
import android.os.IBootBusinessListener;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikBootBusinessListener;
import com.fenvevia.zenvivik.os.IZenviVikBootBusinessManager;

import zenvivik.compat.Singleton;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {

    // The stub forwards both events with the id unchanged. A RemoteException thrown by the client
    // listener propagates out of the stub method.
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> listeners =
            new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
                @Override
                public IBootBusinessListener createInnerCallback(final IZenviVikBootBusinessListener zenvivikClientListener) {
                    return new IBootBusinessListener.Stub() {
                        @Override
                        @Keep
                        public void onBusinessChange(String id) throws RemoteException {
                            zenvivikClientListener.onBusinessChange(id);
                        }
                        @Override
                        @Keep
                        public void onSubBusinessChange(String id) throws RemoteException {
                            zenvivikClientListener.onSubBusinessChange(id);
                        }
                    };
                }
            };
    public final BootBusinessManager bootBusinessManager;

    public ZenviVikBootBusinessManager(Context ctx) {
        // The cast assumes this name yields a BootBusinessManager. The manager is fetched once and
        // reused by every method.
        bootBusinessManager = (BootBusinessManager) ctx.getSystemService("bootbusiness");
    }

    /**
     * @inheritDoc
     */
    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // This method declares no RemoteException, so the IgnoreRemoteException variant is used.
        // bootBusinessManager::addListener receives the platform-side listener.
        listeners.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void entryBusiness(String businessId) {
        // No checks are done here, so null or unknown ids go straight to the platform manager. The
        // same holds for the other three entry and exit methods.
        bootBusinessManager.entryBusiness(businessId);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void entrySubBusiness(String subBusinessId) {
        bootBusinessManager.entrySubBusiness(subBusinessId);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void exitBusiness(String businessId) {
        bootBusinessManager.exitBusiness(businessId);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void exitSubBusiness(String subBusinessId) {
        bootBusinessManager.exitSubBusiness(subBusinessId);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // Removal uses the same holder as addListener, so the platform is given an
        // IBootBusinessListener rather than the client listener.
        listeners.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }
}
