/*
 * Binder contract for vehicle identity queries; CarBodyConfig crosses as a Parcelable, and the
 * other results as strings and an int. Stub attaches itself under DESCRIPTOR, and asInterface
 * resolves only that in-process object, returning null for a null or out-of-process binder.
 */
package com.fenvevia.car.carinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Vehicle identity and body queries. Binder interface of the car service; asInterface hands back a
 * service published in this process and null for any other binder.
 */
public interface ICarInfoService extends IInterface {
    String getBrand() throws RemoteException;

    CarBodyConfig getCarBodyConfig() throws RemoteException;

    /**
     * The only query that takes an argument: the car type is looked up for a given vehicle id.
     */
    String getCarType(int vehicleId) throws RemoteException;

    int getDriverSeat() throws RemoteException;

    String getIoTCardNumber() throws RemoteException;

    String getManufactor() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    String getVehicleType() throws RemoteException;

    String getVehicleVin() throws RemoteException;

    abstract class Stub extends Binder implements ICarInfoService {
        private static final String DESCRIPTOR = "com.fenvevia.car.carinfo.ICarInfoService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarInfoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // An instanceof test instead of a bare cast, so a local object of another type gives
            // null, not a ClassCastException.
            return local instanceof ICarInfoService ? (ICarInfoService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
