/*
 * Adapts the platform BootBusinessManager, fetched from the Context under "bootbusiness", to
 * IZenviVikBootBusinessManager. Entry and exit calls for businesses and sub-businesses are
 * forwarded unchanged to that manager. Caller listeners are kept in bootBusinessListeners, whose
 * stubs pass both business and sub-business change events back to them.
 */
package com.fenvevia.zenvivik51_main.os;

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

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {
    public final BootBusinessManager bootBusinessManager;

    public ZenviVikBootBusinessManager(Context context) {
        // No platform check guards this lookup, so the final field is set on every construction to
        // whatever getSystemService returns.
        bootBusinessManager = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    /**
     * Holds caller listeners with the IBootBusinessListener stubs that createInnerCallback builds
     * for them; add and remove both go through this holder.
     */
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> bootBusinessListeners =
            new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
                @Override
                public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener callback) {
                    // Both stub callbacks pass the code string through unchanged; they run on
                    // binder threads, not on the thread that registered the listener.
                    return new IBootBusinessListener.Stub() {
                        @Keep
                        @Override
                        public void onBusinessChange(String businessCode) throws RemoteException {
                            callback.onBusinessChange(businessCode);
                        }

                        @Keep
                        @Override
                        public void onSubBusinessChange(String subBusinessCode) throws RemoteException {
                            callback.onSubBusinessChange(subBusinessCode);
                        }
                    };
                }
            };

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // Bound method reference on the manager captured here; the IgnoreRemoteException variant
        // keeps RemoteException out of this method's signature.
        bootBusinessListeners.addCallbackIgnoreRemoteException(listener, this.bootBusinessManager::addListener);
    }

    @Override
    public void entryBusiness(String businessCode) {
        // Forwarded as is; sub-business entry and exit use separate manager methods, so a business
        // code and a sub-business code are never mixed here.
        bootBusinessManager.entryBusiness(businessCode);
    }

    @Override
    public void entrySubBusiness(String subBusinessCode) {
        bootBusinessManager.entrySubBusiness(subBusinessCode);
    }

    @Override
    public void exitBusiness(String businessCode) {
        bootBusinessManager.exitBusiness(businessCode);
    }

    @Override
    public void exitSubBusiness(String subBusinessCode) {
        bootBusinessManager.exitSubBusiness(subBusinessCode);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // Goes through the same holder as addListener, which supplies the platform stub for this
        // listener to the manager's removeListener.
        bootBusinessListeners.removeCallbackIgnoreRemoteException(listener, this.bootBusinessManager::removeListener);
    }
}
