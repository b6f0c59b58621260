/*
 * Binder interface in the form the aidl tool generates (Stub/Proxy); the commit holds no .aidl file.
 */
package com.bd.ad.mira.adskip;
/**
 * Binder callback with two outcomes and no arguments, onSuccess and onFail; the receiving process
 * extends Stub and the other side calls it through Proxy.
 */
public interface IAdSkipCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.bd.ad.mira.adskip.IAdSkipCallback
  {
    /**
     * Used as the interface token on every call and checked by enforceInterface, so both processes
     * must use this exact string.
     */
    private static final java.lang.String DESCRIPTOR = "com.bd.ad.mira.adskip.IAdSkipCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.bd.ad.mira.adskip.IAdSkipCallback interface,
     * generating a proxy if needed.
     */
    public static com.bd.ad.mira.adskip.IAdSkipCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process this returns the Stub itself and calls stay local; across processes a
      // Proxy forwards each call through the binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.bd.ad.mira.adskip.IAdSkipCallback))) {
        return ((com.bd.ad.mira.adskip.IAdSkipCallback)iin);
      }
      return new com.bd.ad.mira.adskip.IAdSkipCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches on the transaction code and sends unknown codes to Binder's default handling.
     */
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
        case TRANSACTION_onSuccess:
        {
          // Neither call carries a payload, so after the token check the call goes straight to the
          // implementation.
          data.enforceInterface(descriptor);
          this.onSuccess();
          // Written only after onSuccess returns; an exception it throws skips this and is
          // reported to the caller instead.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFail:
        {
          data.enforceInterface(descriptor);
          this.onFail();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.bd.ad.mira.adskip.IAdSkipCallback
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
      /**
       * Writes only the interface token, then blocks in transact until the remote onSuccess has
       * returned.
       */
      @Override public void onSuccess() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
          // Rethrows here any exception the remote implementation recorded in the reply.
          _reply.readException();
        }
        finally {
          // Returns both pooled parcels whether or not the call threw.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFail() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * onSuccess takes code FIRST_CALL_TRANSACTION + 0 and onFail + 1; reordering the methods on
     * one side only would swap the two outcomes.
     */
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void onSuccess() throws android.os.RemoteException;
  public void onFail() throws android.os.RemoteException;
}
