/*
 * Binder interface in the form the aidl tool generates (Stub/Proxy); the commit holds no .aidl file.
 */
package com.bd.ad.mira.adskip;
/**
 * Binder service with two requests that answer through a callback binder passed in by the caller
 * rather than through a return value: canShowSkipIcon takes a package name and an IAdBeanCallback,
 * and useSkipTicket takes a Bundle and an IAdSkipCallback.
 */
public interface IAdSkipInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.bd.ad.mira.adskip.IAdSkipInterface
  {
    /**
     * Interface token that each Proxy call writes and each onTransact case checks.
     */
    private static final java.lang.String DESCRIPTOR = "com.bd.ad.mira.adskip.IAdSkipInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.bd.ad.mira.adskip.IAdSkipInterface interface,
     * generating a proxy if needed.
     */
    public static com.bd.ad.mira.adskip.IAdSkipInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Returns the local Stub when the service lives in this process, and otherwise wraps the
      // binder in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.bd.ad.mira.adskip.IAdSkipInterface))) {
        return ((com.bd.ad.mira.adskip.IAdSkipInterface)iin);
      }
      return new com.bd.ad.mira.adskip.IAdSkipInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case checks the token, then reads the arguments in the same order the matching Proxy
     * method wrote them.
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
        case TRANSACTION_canShowSkipIcon:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          // A null package name sent by the Proxy reads back as null.
          _arg0 = data.readString();
          com.bd.ad.mira.adskip.IAdBeanCallback _arg1;
          // The callback arrives as a raw binder; asInterface turns it back into an
          // IAdBeanCallback, a Proxy when the caller is in another process, or null when the
          // caller passed none, so the implementation must handle null.
          _arg1 = com.bd.ad.mira.adskip.IAdBeanCallback.Stub.asInterface(data.readStrongBinder());
          this.canShowSkipIcon(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_useSkipTicket:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // Presence flag: 0 means the caller passed a null Bundle.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.bd.ad.mira.adskip.IAdSkipCallback _arg1;
          // Like the callback in canShowSkipIcon, this is null when the caller sent no callback.
          _arg1 = com.bd.ad.mira.adskip.IAdSkipCallback.Stub.asInterface(data.readStrongBinder());
          // The reply is written only after this returns, so the caller stays blocked until then;
          // any outcome reaches the caller only through the callback.
          this.useSkipTicket(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.bd.ad.mira.adskip.IAdSkipInterface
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
      @Override public void canShowSkipIcon(String packageName, com.bd.ad.mira.adskip.IAdBeanCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          // Passing the callback's binder lets the service call back into this process later; a
          // null callback goes across as a null binder.
          _data.writeStrongBinder(((((callback)!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_canShowSkipIcon, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void useSkipTicket(android.os.Bundle bundle, com.bd.ad.mira.adskip.IAdSkipCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes the presence flag that onTransact reads back before it decides whether to
          // rebuild the Bundle.
          if ((bundle)!=null) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder(((((callback)!=null))?(callback.asBinder()):(null)));
          // Blocks until the remote useSkipTicket returns, not until the callback fires.
          mRemote.transact(Stub.TRANSACTION_useSkipTicket, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes follow declaration order, so canShowSkipIcon is FIRST_CALL_TRANSACTION + 0 and
     * useSkipTicket is + 1.
     */
    static final int TRANSACTION_canShowSkipIcon = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_useSkipTicket = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void canShowSkipIcon(String packageName, com.bd.ad.mira.adskip.IAdBeanCallback callback) throws android.os.RemoteException;
  public void useSkipTicket(android.os.Bundle bundle, com.bd.ad.mira.adskip.IAdSkipCallback callback) throws android.os.RemoteException;
}
