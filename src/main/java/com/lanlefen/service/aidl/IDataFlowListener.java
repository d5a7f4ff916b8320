/*
 * AIDL interface (the form the AIDL compiler generates for its one method): a client's listener
 * that receives an algorithm's answer as a SharedMemory region, locally or across a Binder.
 *
 *   package com.lanlefen.service.aidl;
 *   interface IDataFlowListener {
 *       void onResponse(in SharedMemory memory);
 *   }
 */
package com.lanlefen.service.aidl;

public interface IDataFlowListener extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.lanlefen.service.aidl.IDataFlowListener
  {
    /**
     * Both sides depend on this string: the proxy writes it as the interface token, onTransact
     * checks it with enforceInterface, and queryLocalInterface uses it to find a local object.
     */
    private static final java.lang.String DESCRIPTOR = "com.lanlefen.service.aidl.IDataFlowListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets asInterface hand back the stub itself when
      // the caller lives in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.lanlefen.service.aidl.IDataFlowListener interface,
     * generating a proxy if needed.
     */
    public static com.lanlefen.service.aidl.IDataFlowListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process the stub is returned directly and onResponse runs without any
      // parceling. Only a binder from another process gets wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.lanlefen.service.aidl.IDataFlowListener))) {
        return ((com.lanlefen.service.aidl.IDataFlowListener)iin);
      }
      return new com.lanlefen.service.aidl.IDataFlowListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onResponse:
        {
          data.enforceInterface(descriptor);
          android.os.SharedMemory _arg0;
          // A nullable Parcelable is sent as a leading int: 1 means a SharedMemory follows and 0
          // means null. Proxy.onResponse writes the same marker.
          if ((0!=data.readInt())) {
            _arg0 = android.os.SharedMemory.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onResponse(_arg0);
          // An empty, exception-free reply lets the caller's readException return normally once
          // onResponse has finished.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Any code other than these two is passed on to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.lanlefen.service.aidl.IDataFlowListener
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onResponse(android.os.SharedMemory memory) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((memory!=null)) {
            _data.writeInt(1);
            memory.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 makes this a blocking two-way call. The client waits until the listener's
          // onResponse has returned, and readException then rethrows any exception recorded in the
          // reply.
          mRemote.transact(Stub.TRANSACTION_onResponse, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * This is the only transaction code. The stub and the proxy must agree on it, so it is derived
     * the same way on both ends.
     */
    static final int TRANSACTION_onResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onResponse(android.os.SharedMemory memory) throws android.os.RemoteException;
}
