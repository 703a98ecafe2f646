package android.cdrservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ServiceManager;

/**
 * Stand-in for the car framework's IBYDCDRService binder interface, which android-all lacks: the dash-camera (CDR) service; no such service runs here.
 * Stub.asInterface hands back a local object only; no car service runs here, so any other binder
 * (or none) gives null.
 */
public interface IBYDCDRService extends IInterface {
    void registerUser(IBYDCDRUser user) throws RemoteException;

    void unregisterUser(IBYDCDRUser user) throws RemoteException;

    int setCommand(int command, int value) throws RemoteException;

    abstract class Stub extends Binder implements IBYDCDRService {
        private static final String DESCRIPTOR = "android.cdrservice.IBYDCDRService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Looks the service up under "cdrservice"; null when it is not running. */
        public static IBYDCDRService asInterface() {
            return asInterface(ServiceManager.getService("cdrservice"));
        }

        public static IBYDCDRService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBYDCDRService ? (IBYDCDRService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
