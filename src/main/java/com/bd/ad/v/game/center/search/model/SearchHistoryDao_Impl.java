/*
 * Room data access for the history table, whose rows hold a keyword and a last search time. Each
 * write runs in its own transaction, which commits only if setTransactionSuccessful runs before
 * endTransaction; an exception skips that call and rolls back. The insert, delete and update
 * adapters and the two shared statements are built once in the constructor against the same
 * database, and every call reuses them. Reads bind their argument, map each cursor row to a new
 * SearchHistory, then close the cursor and release the query in finally.
 */
package com.bd.ad.v.game.center.search.model;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  // Owns every statement and transaction used by this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  // Matches rows by keyword alone; the time is not bound.
  private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

  // Shared statements are handed out with acquire and must be handed back with release after each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldItem;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a repeated keyword replaces its row, which refreshes its time.
        return "INSERT OR REPLACE INTO `history` (`keyword`,`last_search_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // A null keyword is bound as SQL NULL instead of calling bindString with null.
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
        stmt.bindLong(2, value.getLastSearchTime());
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `history` WHERE `keyword` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
      }
    };
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // The keyword is both the new value and the WHERE key, so only last_search_time really
        // changes, and a keyword not in the table updates 0 rows. OR ABORT makes a constraint
        // failure abort the statement.
        return "UPDATE OR ABORT `history` SET `keyword` = ?,`last_search_time` = ? WHERE `keyword` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
        stmt.bindLong(2, value.getLastSearchTime());
        // The third placeholder repeats the keyword for the WHERE clause.
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
      }
    };
    this.__preparedStmtOfDeleteOldItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows strictly older than the argument; a row whose time equals it is kept.
        final String _query = "DELETE FROM history WHERE last_search_time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition is always true, so every row is deleted.
        final String _query = "DELETE FROM history WHERE 1 = 1";
        return _query;
      }
    };
  }

  @Override
  public long insertItem(SearchHistory SearchHistory) {
    // Throws if a suspending transaction is active, because this blocking call must not run inside
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(SearchHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(SearchHistory SearchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts deleted rows. The count is 0 for an absent keyword, and also for a null keyword,
      // because = NULL never matches in SQL.
      int _total = __deletionAdapterOfSearchHistory.handle(SearchHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(SearchHistory SearchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts updated rows; a keyword not in the table gives 0.
      int _total = __updateAdapterOfSearchHistory.handle(SearchHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOldItem(final long lastSearchTime) {
    __db.assertNotSuspendingTransaction();
    // The shared statement goes back in finally, after the transaction ends, so it is returned
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldItem.acquire();
    int _argIndex = 1;
    // Binding on every call replaces the threshold left by the previous caller.
    _stmt.bindLong(_argIndex, lastSearchTime);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldItem.release(_stmt);
    }
  }

  @Override
  public int clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public SearchHistory getItem(final String keyword) {
    final String _sql = "SELECT * FROM history WHERE keyword = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, which matches no row, so the result is null.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if either column is missing, instead of reading from a wrong index.
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfLastSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_time");
      final SearchHistory _result;
      // Only the first row is read, and no row gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final long _tmpLastSearchTime;
        _tmpLastSearchTime = _cursor.getLong(_cursorIndexOfLastSearchTime);
        _result = new SearchHistory(_tmpKeyword,_tmpLastSearchTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistory> getTopHistoryList(final int topCount) {
    // Orders newest first and breaks ties by keyword in ascending order. topCount is bound to
    // LIMIT, so 0 gives an empty list and a negative value means no limit in SQLite.
    final String _sql = "SELECT * FROM history ORDER BY last_search_time DESC, keyword ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfLastSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_time");
      // The list is presized to the cursor's row count.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final long _tmpLastSearchTime;
        _tmpLastSearchTime = _cursor.getLong(_cursorIndexOfLastSearchTime);
        _item = new SearchHistory(_tmpKeyword,_tmpLastSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistory> getAll() {
    // Same ordering as getTopHistoryList, but without a limit.
    final String _sql = "SELECT * FROM history ORDER BY last_search_time DESC, keyword ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfLastSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_time");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final long _tmpLastSearchTime;
        _tmpLastSearchTime = _cursor.getLong(_cursorIndexOfLastSearchTime);
        _item = new SearchHistory(_tmpKeyword,_tmpLastSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
