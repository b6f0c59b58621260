/*
 * Reads and writes game_tag_history rows as GameTagBean objects through Room. Writes go through
 * three entity adapters (insert or replace, delete by id, update by id) and two shared statements
 * (delete older than a time, delete all), each wrapped in a transaction on the one database. Reads
 * acquire a RoomSQLiteQuery, bind its arguments, turn each cursor row into a new bean, and release
 * both the cursor and the query in finally. Every method first asserts that it is not inside a
 * suspending transaction.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores tag selection history in the game_tag_history table, keyed by id. Each write runs in its
 * own transaction. It commits only once setTransactionSuccessful is reached; if an exception skips
 * that call, endTransaction rolls the write back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameTagHistoryDao_Impl implements GameTagHistoryDao {
  private final RoomDatabase database;

  // With INSERT OR REPLACE, inserting a bean whose id already exists replaces that row instead of
  // failing, so insertItem also works as an upsert. A null name is stored as NULL, which the
  // nullable name column allows.
  private final EntityInsertionAdapter<GameTagBean> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<GameTagBean> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<GameTagBean> updateAdapter;

  private final SharedSQLiteStatement deleteOldItemStatement;

  private final SharedSQLiteStatement clearAllStatement;

  public GameTagHistoryDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<GameTagBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `game_tag_history` (`id`,`name`,`last_search_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GameTagBean value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // getLastSearchTime fills the last_search_time column.
        statement.bindLong(3, value.getLastSearchTime());
      }
    };
    // Matches on id only, so the bean's name and last_search_time are ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GameTagBean>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game_tag_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GameTagBean value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GameTagBean>(database) {
      @Override
      public String createQuery() {
        // id is bound twice with the same value, so the row keeps its key. OR REPLACE, as the DAO
        // declares, lets a conflicting row give way.
        return "UPDATE OR REPLACE `game_tag_history` SET `id` = ?,`name` = ?,`last_search_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GameTagBean value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        statement.bindLong(3, value.getLastSearchTime());
        statement.bindLong(4, value.getId());
      }
    };
    // Shared statements are compiled once and reused, so each acquire must be paired with a
    // release.
    this.deleteOldItemStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game_tag_history WHERE last_search_time < ?";
        return _query;
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // WHERE 1 = 1 matches every row, so this statement empties the table.
        final String _query = "DELETE FROM game_tag_history WHERE 1 = 1";
        return _query;
      }
    };
  }

  // Because id is the table's single INTEGER primary key, SQLite uses it as the rowid, so the
  // returned row id equals the bean's id.
  @Override
  public long insertItem(final GameTagBean gameTag) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertionAdapter.insertAndReturnId(gameTag);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // All beans go in under one transaction. The returned array holds their row ids in argument
  // order, and an exception on any bean rolls back the whole batch.
  @Override
  public long[] insertItem(final GameTagBean... gameTag) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long[] _result = this.insertionAdapter.insertAndReturnIdsArray(gameTag);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // Returns how many rows were removed: 1 if a row with the bean's id existed, otherwise 0.
  @Override
  public int deleteItem(final GameTagBean gameTag) {
    this.database.assertNotSuspendingTransaction();
    int _total = 0;
    this.database.beginTransaction();
    try {
      _total +=this.deletionAdapter.handle(gameTag);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no row has the bean's id, because an
  // UPDATE never inserts.
  @Override
  public int updateItem(final GameTagBean gameTag) {
    this.database.assertNotSuspendingTransaction();
    int _total = 0;
    this.database.beginTransaction();
    try {
      _total +=this.updateAdapter.handle(gameTag);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  // The comparison is strict: with beforeTime 1000, a row at 999 is deleted and a row at 1000 is
  // kept. Returns the number of rows removed.
  @Override
  public int deleteOldItem(final long beforeTime) {
    this.database.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The release sits in finally after
    // endTransaction, so the statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteOldItemStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, beforeTime);
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteOldItemStatement.release(_stmt);
    }
  }

  // Returns how many rows were deleted, which is 0 on an empty table.
  @Override
  public int clearAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.clearAllStatement.acquire();
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.clearAllStatement.release(_stmt);
    }
  }

  // Returns the first row whose name matches, or null when none does. A null name binds NULL, and
  // since name = NULL is never true in SQL, that lookup always returns null.
  @Override
  public GameTagBean getItem(final String name) {
    final String _sql = "SELECT * FROM game_tag_history WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks an expected column, instead of
      // reading from a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastSelectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_time");
      final GameTagBean _result;
      // Only the first row is read, and other rows with the same name are skipped.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpLastSearchTime;
        _tmpLastSearchTime = _cursor.getLong(_cursorIndexOfLastSelectTime);
        _result = new GameTagBean(_tmpId,_tmpName,_tmpLastSearchTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if reading a column throws, so the cursor is always closed and the query object
      // goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most lengthLimit rows, newest first. Example: stored times 5, 9, 2 and 7 with
  // lengthLimit 3 give the rows at 9, 7 and 5. A limit of 0 gives an empty list, and SQLite treats
  // a negative limit as no limit.
  @Override
  public List<GameTagBean> getTopHistoryList(final int lengthLimit) {
    final String _sql = "SELECT * FROM game_tag_history ORDER BY last_search_time DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lengthLimit);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastSelectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_time");
      // The list is sized to the row count up front, so it need not grow while filling.
      final List<GameTagBean> _result = new ArrayList<GameTagBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameTagBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpLastSearchTime;
        _tmpLastSearchTime = _cursor.getLong(_cursorIndexOfLastSelectTime);
        _item = new GameTagBean(_tmpId,_tmpName,_tmpLastSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // There is no ORDER BY, so the row order is whatever SQLite returns and is not guaranteed.
  @Override
  public List<GameTagBean> getAll() {
    final String _sql = "SELECT * FROM game_tag_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastSelectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_time");
      final List<GameTagBean> _result = new ArrayList<GameTagBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameTagBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpLastSearchTime;
        _tmpLastSearchTime = _cursor.getLong(_cursorIndexOfLastSelectTime);
        _item = new GameTagBean(_tmpId,_tmpName,_tmpLastSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
