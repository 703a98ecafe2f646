/*
 * Defines a Binder IPC contract for reading, writing and subscribing to car properties by string
 * key. Stub is the service side: it checks the interface token, reads the arguments in the order
 * Proxy wrote them, calls the matching abstract method and writes the reply. Proxy is the client
 * side that asInterface hands out for a binder in another process; it marshals the arguments,
 * sends a numbered transaction and parses the reply. When transact returns false and a
 * process-wide default was installed with setDefaultImpl, Proxy calls that default instead.
 * Default answers every query with null and ignores registrations.
 */
package com.fenvevia.car.property;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.datasource.feature.Response;
import com.fenvevia.datasource.feature.Status;

import java.util.List;

public interface ICarPropertyService extends IInterface {
   Response getProperties(String[] propertyKeys) throws RemoteException;

   Response getProperty(String propertyKey) throws RemoteException;

   List<CarPropertyConfig> getPropertyConfigs(String[] propertyKeys) throws RemoteException;

   void registerValueCallback(ICarPropertyListener listener, String[] propertyKeys) throws RemoteException;

   Status setProperties(CarPropertyValue[] values) throws RemoteException;

   void unregisterValueCallback(ICarPropertyListener listener, String[] propertyKeys) throws RemoteException;

   /**
    * Subclass this in the service and implement the six methods; the constructor attaches this
    * object as the local interface, which lets asInterface return it directly to callers in the
    * same process.
    */
   public abstract static class Stub extends Binder implements ICarPropertyService {
      private static final String DESCRIPTOR = "com.fenvevia.car.property.ICarPropertyService";
      /**
       * Each Proxy method sends one of these codes and onTransact switches on it, so both sides
       * must use the same numbers or calls reach the wrong method.
       */
      public static final int TRANSACTION_getProperties = 3;
      public static final int TRANSACTION_getProperty = 2;
      public static final int TRANSACTION_getPropertyConfigs = 4;
      public static final int TRANSACTION_registerValueCallback = 5;
      public static final int TRANSACTION_setProperties = 1;
      public static final int TRANSACTION_unregisterValueCallback = 6;

      public Stub() {
         this.attachInterface(this, "com.fenvevia.car.property.ICarPropertyService");
      }

      /**
       * queryLocalInterface finds the object attached by the Stub constructor only when the binder
       * lives in this process; otherwise a Proxy wraps the binder. A null binder yields null.
       */
      public static ICarPropertyService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.fenvevia.car.property.ICarPropertyService");
            return (ICarPropertyService)(localInterface != null && localInterface instanceof ICarPropertyService ? (ICarPropertyService)localInterface : new ICarPropertyService.Stub.Proxy(binder));
         }
      }

      public static ICarPropertyService getDefaultImpl() {
         return ICarPropertyService.Stub.Proxy.sDefaultImpl;
      }

      /**
       * Installing is one-shot: once a default exists, every later call throws, even with null;
       * before that, a null argument returns false and changes nothing.
       */
      public static boolean setDefaultImpl(ICarPropertyService impl) {
         if (ICarPropertyService.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            ICarPropertyService.Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Answers INTERFACE_TRANSACTION with the descriptor; each other known code first runs
       * enforceInterface, which rejects a parcel whose token differs from the one Proxy wrote.
       * Unknown codes fall through to Binder.onTransact.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != IBinder.INTERFACE_TRANSACTION) {
            Status status;
            CarPropertyValue[] values;
            String propertyKey;
            String[] propertyKeys;
            Response response;
            switch (code) {
               case TRANSACTION_setProperties:
                  data.enforceInterface("com.fenvevia.car.property.ICarPropertyService");
                  // Reads the array written by writeTypedArray in Proxy.setProperties; elements
                  // are rebuilt through CarPropertyValue.CREATOR.
                  values = data.createTypedArray(CarPropertyValue.CREATOR);
                  status = this.setProperties(values);
                  reply.writeNoException();
                  // A leading 1 or 0 tells the proxy whether a Status follows, so a null result is
                  // preserved.
                  if (status != null) {
                     reply.writeInt(1);
                     status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_getProperty:
                  data.enforceInterface("com.fenvevia.car.property.ICarPropertyService");
                  propertyKey = data.readString();
                  response = this.getProperty(propertyKey);
                  reply.writeNoException();
                  if (response != null) {
                     reply.writeInt(1);
                     response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_getProperties:
                  data.enforceInterface("com.fenvevia.car.property.ICarPropertyService");
                  propertyKeys = data.createStringArray();
                  response = this.getProperties(propertyKeys);
                  reply.writeNoException();
                  if (response != null) {
                     reply.writeInt(1);
                     response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_getPropertyConfigs:
                  data.enforceInterface("com.fenvevia.car.property.ICarPropertyService");
                  propertyKeys = data.createStringArray();
                  // writeTypedList writes the element count and then each element, and Proxy reads
                  // them back with createTypedArrayList.
                  List configs = this.getPropertyConfigs(propertyKeys);
                  reply.writeNoException();
                  reply.writeTypedList(configs);
                  return true;
               case TRANSACTION_registerValueCallback:
                  data.enforceInterface("com.fenvevia.car.property.ICarPropertyService");
                  // The listener arrives as a raw binder; asInterface turns it into an object
                  // whose onEvent calls travel back to the registering process.
                  ICarPropertyListener registerListener = com.fenvevia.car.property.ICarPropertyListener.Stub.asInterface(data.readStrongBinder());
                  propertyKeys = data.createStringArray();
                  this.registerValueCallback(registerListener, propertyKeys);
                  // No writeNoException or result here, because Proxy sends this code with
                  // FLAG_ONEWAY and no reply parcel.
                  return true;
               case TRANSACTION_unregisterValueCallback:
                  data.enforceInterface("com.fenvevia.car.property.ICarPropertyService");
                  ICarPropertyListener unregisterListener = com.fenvevia.car.property.ICarPropertyListener.Stub.asInterface(data.readStrongBinder());
                  propertyKeys = data.createStringArray();
                  this.unregisterValueCallback(unregisterListener, propertyKeys);
                  return true;
               default:
                  return super.onTransact(code, data, reply, flags);
            }
         } else {
            reply.writeString("com.fenvevia.car.property.ICarPropertyService");
            return true;
         }
      }

      public static class Proxy implements ICarPropertyService {
         /**
          * Static, so every Proxy in the process shares it; it is consulted only after transact
          * returns false.
          */
         public static ICarPropertyService sDefaultImpl;
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.fenvevia.car.property.ICarPropertyService";
         }

         /**
          * Writes the token and keys, sends TRANSACTION_getProperties and waits for the reply.
          */
         public Response getProperties(String[] propertyKeys) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            Response result;
            try {
               data.writeInterfaceToken("com.fenvevia.car.property.ICarPropertyService");
               data.writeStringArray(propertyKeys);
               // readException rethrows an exception the service reported through the reply; if
               // transact returned false and no default is set, the reply is still parsed.
               if (!this.mRemote.transact(TRANSACTION_getProperties, data, reply, 0) && ICarPropertyService.Stub.getDefaultImpl() != null) {
                  result = ICarPropertyService.Stub.getDefaultImpl().getProperties(propertyKeys);
               } else {
                  reply.readException();
                  // Mirrors the 1/0 marker Stub writes: a service that returned null writes 0, and
                  // this yields null instead of reading a Response.
                  result = reply.readInt() != 0 ? Response.CREATOR.createFromParcel(reply) : null;
               }
            } finally {
               // Recycling in finally returns both parcels to the pool even when readException
               // throws.
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public Response getProperty(String propertyKey) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            Response result;
            try {
               data.writeInterfaceToken("com.fenvevia.car.property.ICarPropertyService");
               data.writeString(propertyKey);
               if (!this.mRemote.transact(TRANSACTION_getProperty, data, reply, 0) && ICarPropertyService.Stub.getDefaultImpl() != null) {
                  result = ICarPropertyService.Stub.getDefaultImpl().getProperty(propertyKey);
               } else {
                  reply.readException();
                  result = reply.readInt() != 0 ? Response.CREATOR.createFromParcel(reply) : null;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public List<CarPropertyConfig> getPropertyConfigs(String[] propertyKeys) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            List<CarPropertyConfig> result;
            try {
               data.writeInterfaceToken("com.fenvevia.car.property.ICarPropertyService");
               data.writeStringArray(propertyKeys);
               if (!this.mRemote.transact(TRANSACTION_getPropertyConfigs, data, reply, 0) && ICarPropertyService.Stub.getDefaultImpl() != null) {
                  result = ICarPropertyService.Stub.getDefaultImpl().getPropertyConfigs(propertyKeys);
               } else {
                  reply.readException();
                  // Rebuilds the list from the count and elements Stub wrote with writeTypedList.
                  result = reply.createTypedArrayList(CarPropertyConfig.CREATOR);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public void registerValueCallback(ICarPropertyListener listener, String[] propertyKeys) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.fenvevia.car.property.ICarPropertyService");
               IBinder binder;
               // A null listener is sent as a null binder rather than failing here.
               if (listener != null) {
                  binder = listener.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               data.writeStringArray(propertyKeys);
               // FLAG_ONEWAY returns without waiting for the service. There is no reply
               // parcel, so service-side errors never reach the caller.
               if (!this.mRemote.transact(TRANSACTION_registerValueCallback, data, null, IBinder.FLAG_ONEWAY) && ICarPropertyService.Stub.getDefaultImpl() != null) {
                  ICarPropertyService.Stub.getDefaultImpl().registerValueCallback(listener, propertyKeys);
                  return;
               }
            } finally {
               data.recycle();
            }

         }

         public Status setProperties(CarPropertyValue[] values) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            Status result;
            try {
               data.writeInterfaceToken("com.fenvevia.car.property.ICarPropertyService");
               // Flag 0 writes each element as an ordinary argument, not as a return value.
               data.writeTypedArray(values, 0);
               if (!this.mRemote.transact(TRANSACTION_setProperties, data, reply, 0) && ICarPropertyService.Stub.getDefaultImpl() != null) {
                  result = ICarPropertyService.Stub.getDefaultImpl().setProperties(values);
               } else {
                  reply.readException();
                  result = reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public void unregisterValueCallback(ICarPropertyListener listener, String[] propertyKeys) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.fenvevia.car.property.ICarPropertyService");
               IBinder binder;
               if (listener != null) {
                  binder = listener.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               data.writeStringArray(propertyKeys);
               // Same one-way sending as registerValueCallback, with the same listener-to-binder
               // conversion.
               if (!this.mRemote.transact(TRANSACTION_unregisterValueCallback, data, null, IBinder.FLAG_ONEWAY) && ICarPropertyService.Stub.getDefaultImpl() != null) {
                  ICarPropertyService.Stub.getDefaultImpl().unregisterValueCallback(listener, propertyKeys);
                  return;
               }
            } finally {
               data.recycle();
            }

         }
      }
   }

   /**
    * asBinder returns null, so this object is never a remote endpoint; it suits setDefaultImpl.
    */
   public static class Default implements ICarPropertyService {
      public IBinder asBinder() {
         return null;
      }

      public Response getProperties(String[] propertyKeys) throws RemoteException {
         return null;
      }

      public Response getProperty(String propertyKey) throws RemoteException {
         return null;
      }

      public List<CarPropertyConfig> getPropertyConfigs(String[] propertyKeys) throws RemoteException {
         return null;
      }

      public void registerValueCallback(ICarPropertyListener listener, String[] propertyKeys) throws RemoteException {
      }

      public Status setProperties(CarPropertyValue[] values) throws RemoteException {
         return null;
      }

      public void unregisterValueCallback(ICarPropertyListener listener, String[] propertyKeys) throws RemoteException {
      }
   }
}
