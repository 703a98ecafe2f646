/*
 * Defines a Binder service for reading the current driving state as an int and for registering and
 * unregistering IDrivingStateListener callbacks, together with the stub and proxy plumbing. The
 * service side subclasses Stub, and clients wrap the service binder with asInterface.
 * getDrivingState is a two-way call whose reply carries an exception marker followed by the int.
 * Registration and unregistration are one-way: each passes the listener as its binder, and the
 * service receives it rebuilt by IDrivingStateListener.Stub.asInterface. Each proxy method falls
 * back to a process-wide default implementation, installable once, when transact returns false.
 */
package com.fenvevia.car.driving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 车机特有信号服务
 * <p>
 * 通过注册监听器的方式通知驾驶状态变化
 * <p>
 */
public interface IDrivingStateService extends IInterface
{
  /**
   * 获取当前驾驶状态
   * @return 驾驶状态
   */
  int getDrivingState() throws RemoteException;

  /**
   * 注册监听器监听驾驶状态变化
   * @param listener IDrivingStateListener
   */
  void registerDrivingStateListener(IDrivingStateListener listener) throws RemoteException;

  /**
   * 注销监听器
   * @param listener IDrivingStateListener
   */
  void unregisterDrivingStateListener(IDrivingStateListener listener) throws RemoteException;

  /**
   * Default implementation for IDrivingStateService.
   */
  class Default implements IDrivingStateService
  {

    public int getDrivingState() throws RemoteException
    {
      // Default reports 0 as the state and ignores listener calls.
      return 0;
    }

    public void registerDrivingStateListener(IDrivingStateListener listener) throws RemoteException
    {
    }

    public void unregisterDrivingStateListener(IDrivingStateListener listener) throws RemoteException
    {
    }

    @Override
    public IBinder asBinder()
    {
      return null;
    }
  }

  /**
   * Local-side IPC implementation stub class.
   */
  public static abstract class Stub extends Binder implements IDrivingStateService
  {
    /**
     * This differs from the listener's descriptor, so a listener binder cannot pass this
     * interface's token check.
     */
    private static final String DESCRIPTOR = "com.fenvevia.car.driving.IDrivingStateService";

    /**
     * Construct the stub at attach it to the interface.
     */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IDrivingStateService interface,
     * generating a proxy if needed.
     */
    public static IDrivingStateService asInterface(IBinder obj)
    {
      if (obj == null)
      {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IDrivingStateService)))
      {
        return ((IDrivingStateService) iin);
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    public static class Proxy implements IDrivingStateService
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

      public int getDrivingState() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try
        {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes this a blocking two-way call: the caller waits until onTransact has
          // filled _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDrivingState, _data, _reply, 0);
          // The call is diverted to the default implementation only when transact reports the code
          // as unhandled and a default is installed.
          if (!_status && getDefaultImpl() != null)
          {
            return getDefaultImpl().getDrivingState();
          }
          // readException rethrows any exception the service recorded before the int is read; this
          // order matches writeNoException then writeInt in onTransact.
          _reply.readException();
          _result = _reply.readInt();
        } finally
        {
          // Both parcels are recycled here, which is safe because _result was already read out;
          // the value is returned after cleanup.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      public void registerDrivingStateListener(IDrivingStateListener listener) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is sent as a null binder. Otherwise the listener's binder (the Stub
          // itself, or a Proxy's remote) crosses to the service so it can call back.
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          // One-way, so this returns before the service runs the registration, and any failure
          // inside the service's method is not reported here.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerDrivingStateListener, _data, null, FLAG_ONEWAY);
          if (_status || getDefaultImpl() == null)
          {
            return;
          }
          getDefaultImpl().registerDrivingStateListener(listener);
        } finally
        {
          _data.recycle();
        }
      }

      public void unregisterDrivingStateListener(IDrivingStateListener listener) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          // One-way like registration; the caller cannot tell whether the listener was found and
          // removed.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterDrivingStateListener, _data, null, FLAG_ONEWAY);
          if (_status || getDefaultImpl() == null)
          {
            return;
          }
          getDefaultImpl().unregisterDrivingStateListener(listener);
        } finally
        {
          _data.recycle();
        }
      }

      /**
       * Shared by every proxy of this interface in the process; it is set only through
       * setDefaultImpl.
       */
      public static IDrivingStateService sDefaultImpl;
    }

    /**
     * The codes number the methods 0, 1 and 2 from FIRST_CALL_TRANSACTION, and both ends must use
     * the same numbering for calls to reach the right case.
     */
    public static final int TRANSACTION_getDrivingState = (IBinder.FIRST_CALL_TRANSACTION + 0);
    public static final int TRANSACTION_registerDrivingStateListener = (IBinder.FIRST_CALL_TRANSACTION + 1);
    public static final int TRANSACTION_unregisterDrivingStateListener = (IBinder.FIRST_CALL_TRANSACTION + 2);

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
        case TRANSACTION_getDrivingState:
        {
          data.enforceInterface(DESCRIPTOR);
          int _result = this.getDrivingState();
          // The no-exception marker must come before the value, because the proxy reads them in
          // that order.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_registerDrivingStateListener:
        {
          data.enforceInterface(DESCRIPTOR);
          IDrivingStateListener _arg0;
          // asInterface yields null if null was sent, the local stub for an in-process listener,
          // or a fresh Proxy for a remote one. Register and unregister therefore receive different
          // Proxy objects for the same listener, which are matched by their asBinder() values, not
          // by object identity.
          _arg0 = IDrivingStateListener.Stub.asInterface(data.readStrongBinder());
          this.registerDrivingStateListener(_arg0);
          return true;
        }
        case TRANSACTION_unregisterDrivingStateListener:
        {
          data.enforceInterface(DESCRIPTOR);
          IDrivingStateListener _arg0;
          _arg0 = IDrivingStateListener.Stub.asInterface(data.readStrongBinder());
          this.unregisterDrivingStateListener(_arg0);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static boolean setDefaultImpl(IDrivingStateService impl)
    {
      if (Proxy.sDefaultImpl != null)
      {
        // Same one-shot rule as the listener stub: a second install throws, and null is refused
        // with false.
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null)
      {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    public static IDrivingStateService getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
  }
}
