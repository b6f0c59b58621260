/*
 * Binder interface in the form the aidl tool generates (Stub/Proxy); the commit holds no .aidl file.
 */
package com.bd.ad.mira.game;
/**
 * Binder callback carrying one string back to the process that called fetchDid on
 * IGameInfoInterface.
 */
public interface IGameInfoCallBack extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.bd.ad.mira.game.IGameInfoCallBack
  {
    /**
     * Token written by the Proxy and enforced by onTransact, so both processes must use this exact
     * string.
     */
    private static final java.lang.String DESCRIPTOR = "com.bd.ad.mira.game.IGameInfoCallBack";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.bd.ad.mira.game.IGameInfoCallBack interface,
     * generating a proxy if needed.
     */
    public static com.bd.ad.mira.game.IGameInfoCallBack asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Returns the Stub directly when it lives in this process, and otherwise wraps the binder in
      // a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.bd.ad.mira.game.IGameInfoCallBack))) {
        return ((com.bd.ad.mira.game.IGameInfoCallBack)iin);
      }
      return new com.bd.ad.mira.game.IGameInfoCallBack.Stub.Proxy(obj);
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
        case TRANSACTION_onDidFetch:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          // A null string written by the Proxy reads back as null, so onDidFetch can receive null.
          _arg0 = data.readString();
          this.onDidFetch(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.bd.ad.mira.game.IGameInfoCallBack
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
      @Override public void onDidFetch(String did) throws android.os.RemoteException
      {
        // Pooled parcels, returned in the finally block even if the call throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(did);
          // Blocking call that returns once the remote onDidFetch finishes.
          mRemote.transact(Stub.TRANSACTION_onDidFetch, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Only one method, so its code is FIRST_CALL_TRANSACTION + 0.
     */
    static final int TRANSACTION_onDidFetch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onDidFetch(String did) throws android.os.RemoteException;
}
