/*
 * Stores and reads DownloadedGameInfo records in the SQLite table download_game through one
 * RoomDatabase. The constructor builds three statement adapters for insert, delete and update, and
 * the methods below reuse them. The three write methods return Completables that do nothing until
 * subscribed, and each subscription runs its statement in its own transaction. getAll and
 * getGameInfoByDownloadUrl query at once on the calling thread. getGameInfoById and
 * getGameInfoByPackageName bind their argument at call time and query only when the returned
 * Single is subscribed. Every path maps the same 18 columns: booleans are stored as 1 or 0, and
 * gameLogInfo is stored as a string through Converters.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DownloadGameInfoDao. The column order in each SQL string must match the bind
 * positions and the cursor lookups below, so a column added to the entity has to be added in every
 * one of these places.
 */
public final class DownloadGameInfoDao_Impl implements DownloadGameInfoDao {
  /**
   * The one database that all three adapters and all four queries run against; no other state is
   * shared between calls.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR ABORT statement. With ABORT, a row that breaks a table
   * constraint makes the statement throw instead of replacing or skipping the row.
   */
  private final EntityInsertionAdapter<DownloadedGameInfo> __insertionAdapterOfDownloadedGameInfo;

  /**
   * Deletes rows by gameId alone; no other field of the passed entity affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadedGameInfo> __deletionAdapterOfDownloadedGameInfo;

  /**
   * Rewrites all 18 columns of the row whose gameId equals the entity's gameId.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadedGameInfo> __updateAdapterOfDownloadedGameInfo;

  public DownloadGameInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadedGameInfo = new EntityInsertionAdapter<DownloadedGameInfo>(__db) {
      @Override
      public String createQuery() {
        // There are 18 placeholders, numbered 1 to 18 in the order of the column list; bind() must
        // fill them in that same order.
        return "INSERT OR ABORT INTO `download_game` (`gameId`,`packageName`,`name`,`iconUrl`,`iconHolderColor`,`apkDownloadUrl`,`apkSize`,`versionCode`,`versionName`,`apkName`,`downloadStartTime`,`promptInstall`,`isOpen`,`intro`,`bootMode`,`isPending`,`curVersionCode`,`gameLogInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedGameInfo value) {
        // gameId is a primitive, so it is always bound as a value and never as NULL.
        stmt.bindLong(1, value.getGameId());
        // Each nullable String field takes one of two paths: SQL NULL when the getter returns
        // null, otherwise the string itself. The same pattern repeats for positions 3 to 6, 9, 10,
        // 14 and 15.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        if (value.getIconHolderColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconHolderColor());
        }
        if (value.getApkDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApkDownloadUrl());
        }
        // apkSize and versionCode are bound with bindLong here, but the queries below read them
        // back with getInt.
        stmt.bindLong(7, value.getApkSize());
        stmt.bindLong(8, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVersionName());
        }
        if (value.getApkName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApkName());
        }
        stmt.bindLong(11, value.getDownloadStartTime());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true.
        _tmp = value.isPromptInstall() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpen() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getIntro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntro());
        }
        if (value.getBootMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBootMode());
        }
        final int _tmp_2;
        _tmp_2 = value.isPending() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getCurVersionCode());
        // gameLogInfo is turned into a single string column by Converters. If the converter
        // returns null, the column gets SQL NULL instead.
        final String _tmp_3 = Converters.convertGameLogInfo(value.getGameLogInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
      }
    };
    // The deletion adapter binds only the key column.
    this.__deletionAdapterOfDownloadedGameInfo = new EntityDeletionOrUpdateAdapter<DownloadedGameInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download_game` WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedGameInfo value) {
        // Only gameId is bound. An entity whose gameId has no stored row deletes nothing and
        // raises no error.
        stmt.bindLong(1, value.getGameId());
      }
    };
    // The update adapter uses the same SET order as the insert column list, followed by one extra
    // key parameter.
    this.__updateAdapterOfDownloadedGameInfo = new EntityDeletionOrUpdateAdapter<DownloadedGameInfo>(__db) {
      @Override
      public String createQuery() {
        // There are 19 placeholders: positions 1 to 18 are the SET values, and position 19 is the
        // WHERE gameId.
        return "UPDATE OR ABORT `download_game` SET `gameId` = ?,`packageName` = ?,`name` = ?,`iconUrl` = ?,`iconHolderColor` = ?,`apkDownloadUrl` = ?,`apkSize` = ?,`versionCode` = ?,`versionName` = ?,`apkName` = ?,`downloadStartTime` = ?,`promptInstall` = ?,`isOpen` = ?,`intro` = ?,`bootMode` = ?,`isPending` = ?,`curVersionCode` = ?,`gameLogInfo` = ? WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedGameInfo value) {
        // Positions 1 to 18 mirror the insertion bind exactly, so a change to one bind method
        // needs the same change in the other.
        stmt.bindLong(1, value.getGameId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        if (value.getIconHolderColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconHolderColor());
        }
        if (value.getApkDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApkDownloadUrl());
        }
        stmt.bindLong(7, value.getApkSize());
        stmt.bindLong(8, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVersionName());
        }
        if (value.getApkName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApkName());
        }
        stmt.bindLong(11, value.getDownloadStartTime());
        final int _tmp;
        _tmp = value.isPromptInstall() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpen() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getIntro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntro());
        }
        if (value.getBootMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBootMode());
        }
        final int _tmp_2;
        _tmp_2 = value.isPending() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getCurVersionCode());
        final String _tmp_3 = Converters.convertGameLogInfo(value.getGameLogInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // The WHERE key comes from the same getGameId() as SET position 1. As a result, this
        // update can never move a row to a different gameId, and an entity whose id is not stored
        // updates zero rows without error.
        stmt.bindLong(19, value.getGameId());
      }
    };
  }

  /**
   * Adds one row. Nothing is written until the returned Completable is subscribed, and each
   * subscription inserts again.
   */
  @Override
  public Completable insert(final DownloadedGameInfo gameSummaryBean) {
    // fromCallable defers the work to subscription time and runs it on whatever scheduler the
    // subscriber uses.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // change back. The exception then reaches the subscriber as an onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadedGameInfo.insert(gameSummaryBean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes the row that matches gameInfo's gameId. If no row matches, the Completable still
   * completes normally.
   */
  @Override
  public Completable deleteGameInfo(final DownloadedGameInfo gameInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Uses the same begin, mark successful, end pattern as insert; a failure in handle()
        // leaves the transaction unmarked, so it rolls back.
        __db.beginTransaction();
        try {
          // handle() returns the number of rows affected, and that count is dropped here, so
          // callers cannot tell whether a row was deleted.
          __deletionAdapterOfDownloadedGameInfo.handle(gameInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Overwrites the stored row that has the same gameId as gameSummaryBean. The work is deferred
   * until subscription, like insert.
   */
  @Override
  public Completable update(final DownloadedGameInfo gameSummaryBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The abort conflict policy means a constraint failure throws. The finally block then
          // ends the transaction without marking it successful.
          __updateAdapterOfDownloadedGameInfo.handle(gameSummaryBean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocks the calling thread until every row has been read and mapped. It returns an empty list
   * when the table is empty, never null.
   */
  @Override
  public List<DownloadedGameInfo> getAll() {
    final String _sql = "SELECT * FROM download_game";
    // The statement takes 0 arguments. It comes from Room's shared pool and is given back in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking read is not being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and the null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. If a column is missing from
      // the table, this throws before any row is read.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconHolderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHolderColor");
      final int _cursorIndexOfApkDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkDownloadUrl");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
      final int _cursorIndexOfPromptInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "promptInstall");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfBootMode = CursorUtil.getColumnIndexOrThrow(_cursor, "bootMode");
      final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
      final int _cursorIndexOfCurVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "curVersionCode");
      final int _cursorIndexOfGameLogInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLogInfo");
      // The list is presized to the cursor's row count. For example, with 3 stored rows the loop
      // runs three times and returns a list of size 3.
      final List<DownloadedGameInfo> _result = new ArrayList<DownloadedGameInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadedGameInfo _item;
        // Every row gets a fresh object, and all 18 setters are called on it.
        _item = new DownloadedGameInfo();
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpIconHolderColor;
        _tmpIconHolderColor = _cursor.getString(_cursorIndexOfIconHolderColor);
        _item.setIconHolderColor(_tmpIconHolderColor);
        final String _tmpApkDownloadUrl;
        _tmpApkDownloadUrl = _cursor.getString(_cursorIndexOfApkDownloadUrl);
        _item.setApkDownloadUrl(_tmpApkDownloadUrl);
        final int _tmpApkSize;
        _tmpApkSize = _cursor.getInt(_cursorIndexOfApkSize);
        _item.setApkSize(_tmpApkSize);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        _item.setVersionName(_tmpVersionName);
        final String _tmpApkName;
        _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
        _item.setApkName(_tmpApkName);
        final long _tmpDownloadStartTime;
        _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _item.setDownloadStartTime(_tmpDownloadStartTime);
        final boolean _tmpPromptInstall;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPromptInstall);
        // Reverses the 1/0 encoding used when binding: a stored 0 gives false, and a stored 1 (or
        // any other nonzero value) gives true.
        _tmpPromptInstall = _tmp != 0;
        _item.setPromptInstall(_tmpPromptInstall);
        final boolean _tmpIsOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp_1 != 0;
        _item.setOpen(_tmpIsOpen);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final String _tmpBootMode;
        _tmpBootMode = _cursor.getString(_cursorIndexOfBootMode);
        _item.setBootMode(_tmpBootMode);
        final boolean _tmpIsPending;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPending);
        _tmpIsPending = _tmp_2 != 0;
        _item.setPending(_tmpIsPending);
        final int _tmpCurVersionCode;
        _tmpCurVersionCode = _cursor.getInt(_cursorIndexOfCurVersionCode);
        _item.setCurVersionCode(_tmpCurVersionCode);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGameLogInfo);
        // Parses the stored string, which may be SQL NULL, back into the gameLogInfo object
        // through Converters.
        _item.setGameLogInfo(Converters.convertString2GameLogInfo(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the normal and the exceptional path. The cursor is closed first, then the
      // pooled statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds gameId when this method is called, but runs the query only when the Single is
   * subscribed, and again on each new subscription.
   */
  @Override
  public Single<DownloadedGameInfo> getGameInfoById(final long gameId) {
    final String _sql = "SELECT * FROM download_game WHERE gameId = ?";
    // The statement takes one argument, the gameId at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // createSingle wraps the Callable so that its result or exception becomes the Single's success
    // or error.
    return RxRoom.createSingle(new Callable<DownloadedGameInfo>() {
      @Override
      public DownloadedGameInfo call() throws Exception {
        // Unlike the blocking readers, this one has no transaction assertion, because it runs when
        // the Single is subscribed rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfIconHolderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHolderColor");
          final int _cursorIndexOfApkDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkDownloadUrl");
          final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
          final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
          final int _cursorIndexOfPromptInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "promptInstall");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfBootMode = CursorUtil.getColumnIndexOrThrow(_cursor, "bootMode");
          final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
          final int _cursorIndexOfCurVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "curVersionCode");
          final int _cursorIndexOfGameLogInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLogInfo");
          final DownloadedGameInfo _result;
          // Only the first row is mapped; any further rows the cursor holds are ignored.
          if(_cursor.moveToFirst()) {
            _result = new DownloadedGameInfo();
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            _result.setGameId(_tmpGameId);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            _result.setPackageName(_tmpPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _result.setIconUrl(_tmpIconUrl);
            final String _tmpIconHolderColor;
            _tmpIconHolderColor = _cursor.getString(_cursorIndexOfIconHolderColor);
            _result.setIconHolderColor(_tmpIconHolderColor);
            final String _tmpApkDownloadUrl;
            _tmpApkDownloadUrl = _cursor.getString(_cursorIndexOfApkDownloadUrl);
            _result.setApkDownloadUrl(_tmpApkDownloadUrl);
            final int _tmpApkSize;
            _tmpApkSize = _cursor.getInt(_cursorIndexOfApkSize);
            _result.setApkSize(_tmpApkSize);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _result.setVersionCode(_tmpVersionCode);
            final String _tmpVersionName;
            _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            _result.setVersionName(_tmpVersionName);
            final String _tmpApkName;
            _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
            _result.setApkName(_tmpApkName);
            final long _tmpDownloadStartTime;
            _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
            _result.setDownloadStartTime(_tmpDownloadStartTime);
            final boolean _tmpPromptInstall;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPromptInstall);
            _tmpPromptInstall = _tmp != 0;
            _result.setPromptInstall(_tmpPromptInstall);
            final boolean _tmpIsOpen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpen);
            _tmpIsOpen = _tmp_1 != 0;
            _result.setOpen(_tmpIsOpen);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            _result.setIntro(_tmpIntro);
            final String _tmpBootMode;
            _tmpBootMode = _cursor.getString(_cursorIndexOfBootMode);
            _result.setBootMode(_tmpBootMode);
            final boolean _tmpIsPending;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPending);
            _tmpIsPending = _tmp_2 != 0;
            _result.setPending(_tmpIsPending);
            final int _tmpCurVersionCode;
            _tmpCurVersionCode = _cursor.getInt(_cursorIndexOfCurVersionCode);
            _result.setCurVersionCode(_tmpCurVersionCode);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfGameLogInfo);
            _result.setGameLogInfo(Converters.convertString2GameLogInfo(_tmp_3));
          } else {
            _result = null;
          }
          // A Single cannot emit null. A missing row is therefore reported as an
          // EmptyResultSetException through onError, and the message includes the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay bound so that a later
          // subscription can run it again.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage collected, because the
      // Single may be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a game by packageName and works like getGameInfoById, but matches on the packageName
   * column instead of gameId.
   */
  @Override
  public Single<DownloadedGameInfo> getGameInfoByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM download_game WHERE packageName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName is bound as SQL NULL. In SQL, packageName=NULL is never true, so a null
    // argument always leads to EmptyResultSetException.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    return RxRoom.createSingle(new Callable<DownloadedGameInfo>() {
      @Override
      public DownloadedGameInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfIconHolderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHolderColor");
          final int _cursorIndexOfApkDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkDownloadUrl");
          final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
          final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
          final int _cursorIndexOfPromptInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "promptInstall");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfBootMode = CursorUtil.getColumnIndexOrThrow(_cursor, "bootMode");
          final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
          final int _cursorIndexOfCurVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "curVersionCode");
          final int _cursorIndexOfGameLogInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLogInfo");
          final DownloadedGameInfo _result;
          // When several rows share the packageName, only the first row the cursor returns is
          // mapped.
          if(_cursor.moveToFirst()) {
            _result = new DownloadedGameInfo();
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            _result.setGameId(_tmpGameId);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            _result.setPackageName(_tmpPackageName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _result.setIconUrl(_tmpIconUrl);
            final String _tmpIconHolderColor;
            _tmpIconHolderColor = _cursor.getString(_cursorIndexOfIconHolderColor);
            _result.setIconHolderColor(_tmpIconHolderColor);
            final String _tmpApkDownloadUrl;
            _tmpApkDownloadUrl = _cursor.getString(_cursorIndexOfApkDownloadUrl);
            _result.setApkDownloadUrl(_tmpApkDownloadUrl);
            final int _tmpApkSize;
            _tmpApkSize = _cursor.getInt(_cursorIndexOfApkSize);
            _result.setApkSize(_tmpApkSize);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _result.setVersionCode(_tmpVersionCode);
            final String _tmpVersionName;
            _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            _result.setVersionName(_tmpVersionName);
            final String _tmpApkName;
            _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
            _result.setApkName(_tmpApkName);
            final long _tmpDownloadStartTime;
            _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
            _result.setDownloadStartTime(_tmpDownloadStartTime);
            final boolean _tmpPromptInstall;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPromptInstall);
            _tmpPromptInstall = _tmp != 0;
            _result.setPromptInstall(_tmpPromptInstall);
            final boolean _tmpIsOpen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpen);
            _tmpIsOpen = _tmp_1 != 0;
            _result.setOpen(_tmpIsOpen);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            _result.setIntro(_tmpIntro);
            final String _tmpBootMode;
            _tmpBootMode = _cursor.getString(_cursorIndexOfBootMode);
            _result.setBootMode(_tmpBootMode);
            final boolean _tmpIsPending;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPending);
            _tmpIsPending = _tmp_2 != 0;
            _result.setPending(_tmpIsPending);
            final int _tmpCurVersionCode;
            _tmpCurVersionCode = _cursor.getInt(_cursorIndexOfCurVersionCode);
            _result.setCurVersionCode(_tmpCurVersionCode);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfGameLogInfo);
            _result.setGameLogInfo(Converters.convertString2GameLogInfo(_tmp_3));
          } else {
            _result = null;
          }
          // When no row matches, the Single fails with EmptyResultSetException rather than
          // emitting a value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes only the cursor; the statement is kept for later subscriptions and released in
          // finalize below.
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the Callable is collected, matching the pattern in
      // getGameInfoById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking lookup by apkDownloadUrl. Unlike the two Single readers, it returns null when
   * nothing matches instead of throwing.
   */
  @Override
  public DownloadedGameInfo getGameInfoByDownloadUrl(String apkDownloadUrl) {
    final String _sql = "SELECT * FROM download_game WHERE apkDownloadUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL is bound as SQL NULL, which never satisfies apkDownloadUrl=?, so the method then
    // returns null.
    if (apkDownloadUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apkDownloadUrl);
    }
    // Same check as getAll, because this read also runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconHolderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconHolderColor");
      final int _cursorIndexOfApkDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkDownloadUrl");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
      final int _cursorIndexOfPromptInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "promptInstall");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfBootMode = CursorUtil.getColumnIndexOrThrow(_cursor, "bootMode");
      final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
      final int _cursorIndexOfCurVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "curVersionCode");
      final int _cursorIndexOfGameLogInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLogInfo");
      final DownloadedGameInfo _result;
      // Only the first matching row is used, even if several rows share the URL.
      if(_cursor.moveToFirst()) {
        _result = new DownloadedGameInfo();
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        _result.setGameId(_tmpGameId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.setPackageName(_tmpPackageName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpIconHolderColor;
        _tmpIconHolderColor = _cursor.getString(_cursorIndexOfIconHolderColor);
        _result.setIconHolderColor(_tmpIconHolderColor);
        final String _tmpApkDownloadUrl;
        _tmpApkDownloadUrl = _cursor.getString(_cursorIndexOfApkDownloadUrl);
        _result.setApkDownloadUrl(_tmpApkDownloadUrl);
        final int _tmpApkSize;
        _tmpApkSize = _cursor.getInt(_cursorIndexOfApkSize);
        _result.setApkSize(_tmpApkSize);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        _result.setVersionName(_tmpVersionName);
        final String _tmpApkName;
        _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
        _result.setApkName(_tmpApkName);
        final long _tmpDownloadStartTime;
        _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
        _result.setDownloadStartTime(_tmpDownloadStartTime);
        final boolean _tmpPromptInstall;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPromptInstall);
        _tmpPromptInstall = _tmp != 0;
        _result.setPromptInstall(_tmpPromptInstall);
        final boolean _tmpIsOpen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp_1 != 0;
        _result.setOpen(_tmpIsOpen);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.setIntro(_tmpIntro);
        final String _tmpBootMode;
        _tmpBootMode = _cursor.getString(_cursorIndexOfBootMode);
        _result.setBootMode(_tmpBootMode);
        final boolean _tmpIsPending;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPending);
        _tmpIsPending = _tmp_2 != 0;
        _result.setPending(_tmpIsPending);
        final int _tmpCurVersionCode;
        _tmpCurVersionCode = _cursor.getInt(_cursorIndexOfCurVersionCode);
        _result.setCurVersionCode(_tmpCurVersionCode);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGameLogInfo);
        _result.setGameLogInfo(Converters.convertString2GameLogInfo(_tmp_3));
      } else {
        _result = null;
      }
      // Returns null when the cursor was empty, so callers must check for null before using the
      // result.
      return _result;
    } finally {
      // The statement is released here right away, because this method returns no deferred work
      // that could reuse it.
      _cursor.close();
      _statement.release();
    }
  }
}
