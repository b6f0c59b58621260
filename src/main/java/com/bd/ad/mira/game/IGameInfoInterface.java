/*
 * Binder interface in the form the aidl tool generates (Stub/Proxy); the commit holds no .aidl file.
 */
package com.bd.ad.mira.game;
/**
 * Binder service: setGameDid, cancelFetch, isShowUserCenter and fetchTaskInfo take a package name,
 * fetchDid answers through an IGameInfoCallBack, isShowUserCenter and fetchTaskInfo return their
 * values in the reply, reportTime sends two longs, and getReceiver answers through an
 * IGameReceiveCallBack for an int game id.
 */
public interface IGameInfoInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.bd.ad.mira.game.IGameInfoInterface
  {
    /**
     * Interface token written by every Proxy call and checked by every onTransact case.
     */
    private static final java.lang.String DESCRIPTOR = "com.bd.ad.mira.game.IGameInfoInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.bd.ad.mira.game.IGameInfoInterface interface,
     * generating a proxy if needed.
     */
    public static com.bd.ad.mira.game.IGameInfoInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Gives same-process callers the Stub itself, and a Proxy otherwise.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.bd.ad.mira.game.IGameInfoInterface))) {
        return ((com.bd.ad.mira.game.IGameInfoInterface)iin);
      }
      return new com.bd.ad.mira.game.IGameInfoInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case checks the token, then reads the arguments in exactly the order the matching Proxy
     * method wrote them; a mismatch would misread the parcel.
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
        case TRANSACTION_setGameDid:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          // Reads the package name and then the did, matching the Proxy's write order; either can
          // be null.
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          this.setGameDid(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_fetchDid:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          com.bd.ad.mira.game.IGameInfoCallBack _arg1;
          // Null when the caller passed no callback, so fetchDid must handle a missing callback.
          _arg1 = com.bd.ad.mira.game.IGameInfoCallBack.Stub.asInterface(data.readStrongBinder());
          this.fetchDid(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_cancelFetch:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.cancelFetch(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isShowUserCenter:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          // Unlike the callback-based calls, this result travels in the reply, after the
          // no-exception marker, as int 1 for true and 0 for false.
          boolean _result = this.isShowUserCenter(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_fetchTaskInfo:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          com.bd.ad.mira.virtual.floating.mission.GameMissionModel _result = this.fetchTaskInfo(_arg0);
          reply.writeNoException();
          // A null model is sent as a single 0 flag; otherwise a 1 flag is followed by the model's
          // own fields.
          if ((_result!=null)) {
            reply.writeInt(1);
            // This flag tells the parcelable it is being written as a return value.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_reportTime:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          // Two longs in order, gameId and then time.
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          this.reportTime(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getReceiver:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The game id here is an int, unlike the long in reportTime, and the Proxy writes it
          // with writeInt to match.
          _arg0 = data.readInt();
          com.bd.ad.mira.game.IGameReceiveCallBack _arg1;
          _arg1 = com.bd.ad.mira.game.IGameReceiveCallBack.Stub.asInterface(data.readStrongBinder());
          this.getReceiver(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.bd.ad.mira.game.IGameInfoInterface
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
      @Override public void setGameDid(String packageName, String did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          _data.writeString(did);
          mRemote.transact(Stub.TRANSACTION_setGameDid, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void fetchDid(String packageName, com.bd.ad.mira.game.IGameInfoCallBack callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          // A null callback is sent as a null binder, which the Stub turns back into null.
          _data.writeStrongBinder(((((callback)!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_fetchDid, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void cancelFetch(String packageName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          mRemote.transact(Stub.TRANSACTION_cancelFetch, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isShowUserCenter(String packageName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          mRemote.transact(Stub.TRANSACTION_isShowUserCenter, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int counts as true, matching the Stub's 1 and 0 encoding.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // Reached only if the try block completed; if transact or readException throws, the
        // exception propagates after the parcels are recycled.
        return _result;
      }
      @Override public com.bd.ad.mira.virtual.floating.mission.GameMissionModel fetchTaskInfo(String packageName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.bd.ad.mira.virtual.floating.mission.GameMissionModel _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          mRemote.transact(Stub.TRANSACTION_fetchTaskInfo, _data, _reply, 0);
          _reply.readException();
          // Reads the presence flag; 0 yields null.
          if ((0!=_reply.readInt())) {
            // The model is rebuilt before the finally block recycles _reply, because the parcel
            // must not be read after it is recycled.
            _result = com.bd.ad.mira.virtual.floating.mission.GameMissionModel.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void reportTime(long gameId, long time) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written in the order the Stub reads them, gameId first.
          _data.writeLong(gameId);
          _data.writeLong(time);
          mRemote.transact(Stub.TRANSACTION_reportTime, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getReceiver(int gameId, com.bd.ad.mira.game.IGameReceiveCallBack callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written with writeInt because the Stub reads an int for this call.
          _data.writeInt(gameId);
          _data.writeStrongBinder(((((callback)!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_getReceiver, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes follow declaration order, from setGameDid at FIRST_CALL_TRANSACTION + 0 to getReceiver
     * at + 6; inserting a method on one side only would shift every later code.
     */
    static final int TRANSACTION_setGameDid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_fetchDid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_cancelFetch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isShowUserCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_fetchTaskInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_reportTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getReceiver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
  }
  public void setGameDid(String packageName, String did) throws android.os.RemoteException;
  public void fetchDid(String packageName, com.bd.ad.mira.game.IGameInfoCallBack callback) throws android.os.RemoteException;
  public void cancelFetch(String packageName) throws android.os.RemoteException;
  public boolean isShowUserCenter(String packageName) throws android.os.RemoteException;
  public com.bd.ad.mira.virtual.floating.mission.GameMissionModel fetchTaskInfo(String packageName) throws android.os.RemoteException;
  public void reportTime(long gameId, long time) throws android.os.RemoteException;
  public void getReceiver(int gameId, com.bd.ad.mira.game.IGameReceiveCallBack callback) throws android.os.RemoteException;
}
