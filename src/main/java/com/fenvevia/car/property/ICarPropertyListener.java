/*
 * Binder callback interface that delivers a property change to a listener as a session id plus an
 * optional Response. Proxy sends it as a one-way transaction: interface token, session id, then a
 * 1/0 presence flag followed by the parceled Response when present. Stub reads the parcel in that
 * same order and calls onEvent, passing null when the flag is 0. Because the call is one-way, no
 * reply is written or read and the sender does not wait for the listener. A single static default
 * implementation may be registered and is used when the transaction is not handled.
 */
package com.fenvevia.car.property;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.datasource.feature.Response;

/**
 * ICarPropertyListener接口定义了车辆属性变化事件的回调方法，它允许其他组件或模块监听车辆属性的变化并作出响应。该接口主要用于实现观察者模式，其中车辆属性管理系统充当主题（subject），而其他组件或模块作为观察者（observer）。其工作内容包括：
 *
 * 1. 定义了一个事件回调方法onEvent()，用于处理车辆属性变化事件。其他组件或模块可以实现这个接口来订阅车辆属性的变化。这是一个回调方法，用于通知监听者有关特定属性的响应。
 *
 * ICarPropertyListener接口与其他组件的交互主要包括以下方面：
 *
 * 1. 订阅属性变化：其他组件或模块可以实现这个接口来订阅车辆属性的变化。当有特定属性的变化事件发生时，车辆属性管理系统会通过onEvent()方法通知订阅者。
 *
 * 2. 响应事件：订阅者可以在onEvent()方法中定义自己的处理逻辑，以响应特定车辆属性的变化。可以执行必要的操作或更新用户界面，以反映属性的状态的变化。
 *
 * 总体而言，ICarPropertyListener接口在车辆属性管理系统中扮演了监听者的角色。它为其他组件或模块提供了一种订阅车辆属性变化的机制，以便它们能够在属性发生变化时及时作出响应。通过使用这个接口并编写相应的实现类，其他组件或模块可以定制自己的逻辑来处理属性的响应，从而满足特定的需求。
 */
public interface ICarPropertyListener extends IInterface {
    void onEvent(String sessionId, Response value) throws RemoteException;

    public abstract static class Stub extends Binder implements ICarPropertyListener {
        private static final String DESCRIPTOR = "com.fenvevia.car.property.ICarPropertyListener";
        /**
         * The only custom code, so any added method must take a different number.
         */
        public static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarPropertyListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder in the same process is the Stub itself and is returned without a proxy.
            if (iin != null && iin instanceof ICarPropertyListener) {
                return (ICarPropertyListener)iin;
            }
            return new ICarPropertyListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers a descriptor query without enforceInterface, so it works before any
                // token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    Response _arg1;
                    // Any nonzero flag means a Response follows and is rebuilt through its
                    // CREATOR; 0 means the sender passed null.
                    if ((0!=data.readInt())) {
                        _arg1 = Response.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // No writeNoException or reply data follows, since one-way callers pass no
                    // reply parcel.
                    this.onEvent(_arg0, _arg1);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICarPropertyListener {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Called when a value changed callback event occurs
             */
            public void onEvent(String sessionId, Response event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionId);
                    // The flag must precede the Response so the Stub knows whether to read one;
                    // this order is what the Stub reads back.
                    if ((event != null)) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // The reply is null because a one-way call returns nothing, so exceptions
                    // thrown by the listener never reach this caller.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onEvent, _data, null, FLAG_ONEWAY);
                    // If the transaction is oneway, it will return immediately responding
                    if (!_status && getDefaultImpl() != null) {
                        // Runs the registered default in this process instead, then returns
                        // without any remote delivery.
                        getDefaultImpl().onEvent(sessionId, event);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }

            /**
             * Static and shared by all proxies of this interface; set once through setDefaultImpl.
             */
            public static ICarPropertyListener sDefaultImpl;
        }

        /**
         * One-shot: a second call throws even with null, and null on the first call returns false
         * and sets nothing.
         */
        public static boolean setDefaultImpl(ICarPropertyListener impl) {
            if (ICarPropertyListener.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                ICarPropertyListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICarPropertyListener getDefaultImpl() {
            return ICarPropertyListener.Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op listener with no binder.
     */
    class Default implements ICarPropertyListener{
        @Override
        public void onEvent(String sessionId, Response event) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
