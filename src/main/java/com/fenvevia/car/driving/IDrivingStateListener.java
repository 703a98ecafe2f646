/*
 * Defines a Binder callback that delivers one int driving state to a listener, along with the stub
 * and proxy that carry that call between processes. A receiver subclasses Stub and implements
 * onDrivingStateChanged. A sender wraps the receiver's IBinder with asInterface, which returns the
 * Stub itself when it lives in the same process and a Proxy otherwise. The Proxy writes the
 * interface token and the int into a Parcel and sends them one-way, so the caller gets no reply;
 * the Stub's onTransact checks the token, reads the int and dispatches it. A process-wide default
 * implementation can be installed once and is called only when a transaction reports failure.
 */
package com.fenvevia.car.driving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 驾驶状态监听器
 */
public interface IDrivingStateListener extends IInterface
{
  /**
   * 当驾驶状态变化时回调
   * @param drivingState 驾驶状态
   */
  void onDrivingStateChanged(int drivingState) throws RemoteException;

  /**
   * Default implementation for IDrivingStateListener.
   */
  class Default implements IDrivingStateListener
  {

    public void onDrivingStateChanged(int drivingState) throws RemoteException
    {
    }

    @Override
    public IBinder asBinder()
    {
      // Returns null because Default is not backed by any Binder object.
      return null;
    }
  }

  /**
   * Local-side IPC implementation stub class.
   */
  public static abstract class Stub extends Binder implements IDrivingStateListener
  {
    /**
     * The proxy writes this string as the interface token and onTransact checks it with
     * enforceInterface, so both ends must use the same value or the call is rejected.
     */
    private static final String DESCRIPTOR = "com.fenvevia.car.driving.IDrivingStateListener";

    /**
     * Construct the stub at attach it to the interface.
     */
    public Stub()
    {
      // Registering this object under the descriptor lets queryLocalInterface in asInterface hand
      // it back directly inside the same process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IDrivingStateListener interface,
     * generating a proxy if needed.
     */
    public static IDrivingStateListener asInterface(IBinder obj)
    {
      if (obj == null)
      {
        return null;
      }
      // A non-null result means obj is a local Binder carrying this descriptor, so calls go
      // straight to the object without parceling; any other binder is wrapped in a new Proxy.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IDrivingStateListener)))
      {
        return ((IDrivingStateListener) iin);
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    public static class Proxy implements IDrivingStateListener
    {
      private IBinder mRemote;

      public Proxy(IBinder remote)
      {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return mRemote;
      }

      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }

      public void onDrivingStateChanged(int drivingState) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(drivingState);
          // With FLAG_ONEWAY and a null reply the call returns without waiting, and nothing the
          // receiver throws comes back; only a false status (code not handled) diverts the call to
          // the default implementation, if one is set.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDrivingStateChanged, _data, null, FLAG_ONEWAY);
          if (_status || getDefaultImpl() == null)
          {
            return;
          }
          getDefaultImpl().onDrivingStateChanged(drivingState);
        } finally
        {
          // Recycling in finally returns the parcel to the pool even when transact throws.
          _data.recycle();
        }
      }

      /**
       * Static, so every proxy of this interface in the process shares one fallback, set only
       * through setDefaultImpl.
       */
      public static IDrivingStateListener sDefaultImpl;
    }

    public static final int TRANSACTION_onDrivingStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);

    /**
     * Call the method by the specific code with a certain parameters, the result will be written back to reply.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onDrivingStateChanged:
        {
          // Reads must mirror the proxy's writes in order: the token first, then one int.
          data.enforceInterface(DESCRIPTOR);
          int _arg0 = data.readInt();
          this.onDrivingStateChanged(_arg0);
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's own handling; a false result there is the false status
          // the proxy sees.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static boolean setDefaultImpl(IDrivingStateListener impl)
    {
      // A second install throws even for the same object; a null argument leaves the slot empty
      // and returns false.
      if (Proxy.sDefaultImpl != null)
      {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null)
      {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    public static IDrivingStateListener getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
  }
}
