/*
 * Binder interface in the form the aidl tool generates (Stub/Proxy); the commit holds no .aidl file.
 */
package com.bd.ad.mira.adskip;
/**
 * Binder callback that carries one AdSkipInfo result, which may be null, between processes: the
 * receiving process extends Stub and the sending process calls onResult through Proxy.
 */
public interface IAdBeanCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.bd.ad.mira.adskip.IAdBeanCallback
  {
    /**
     * The descriptor is both the token every Proxy call writes first and the key attachInterface
     * registers; enforceInterface on the receiving side rejects a parcel whose token differs, so
     * both processes must use this exact string.
     */
    private static final java.lang.String DESCRIPTOR = "com.bd.ad.mira.adskip.IAdBeanCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.bd.ad.mira.adskip.IAdBeanCallback interface,
     * generating a proxy if needed.
     */
    public static com.bd.ad.mira.adskip.IAdBeanCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns the Stub itself only when obj lives in this process, so a
      // caller in the same process calls it directly with no parceling; otherwise a Proxy wraps
      // the remote binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.bd.ad.mira.adskip.IAdBeanCallback))) {
        return ((com.bd.ad.mira.adskip.IAdBeanCallback)iin);
      }
      return new com.bd.ad.mira.adskip.IAdBeanCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on a binder thread of the receiving process and dispatches on the transaction code;
     * unknown codes fall through to Binder's default handling.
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
        case TRANSACTION_onResult:
        {
          data.enforceInterface(descriptor);
          com.bd.ad.mira.virtual.floating.model.AdSkipInfo _arg0;
          // The leading int is a presence flag: 0 means the Proxy sent null, and any other value
          // means an AdSkipInfo follows, so reads must follow the Proxy's write order exactly.
          if ((0!=data.readInt())) {
            _arg0 = com.bd.ad.mira.virtual.floating.model.AdSkipInfo.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onResult(_arg0);
          // Marks success so the caller's readException returns normally; if onResult throws, this
          // line is skipped and the exception is reported back instead.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.bd.ad.mira.adskip.IAdBeanCallback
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
      @Override public void onResult(com.bd.ad.mira.virtual.floating.model.AdSkipInfo info) throws android.os.RemoteException
      {
        // Both parcels come from a pool and go back to it in the finally block, even when transact
        // or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((info)!=null) {
            _data.writeInt(1);
            info.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 make this a blocking two-way call: the caller waits until the remote onResult
          // has returned.
          mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * The code is FIRST_CALL_TRANSACTION plus the method's position, so both processes must number
     * methods the same way.
     */
    static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onResult(com.bd.ad.mira.virtual.floating.model.AdSkipInfo info) throws android.os.RemoteException;
}
