/*
 * Supplies Room with the open helper, invalidation tracker and DAO for the game_tag_history
 * database. createOpenHelper builds a callback that creates the table, checks its shape on open,
 * and passes create, open and destructive-migration events to the registered callbacks.
 * clearAllTables empties the table and compacts the file. gameTagHistoryDao creates its DAO lazily
 * on the first call and returns that same instance after.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the game_tag_history database at schema version 1 and hands out one DAO per database
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameTagHistoryDatabase_Impl extends GameTagHistoryDatabase {
  // The field is volatile, so a DAO that one thread publishes inside the lock is seen fully built
  // by threads that read it without locking.
  private volatile GameTagHistoryDao _gameTagHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The identity hash that createAllTables stores in room_master_table is the
    // same string passed as the first hash below, which lets Room compare the stored schema
    // identity on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_tag_history` (`id` INTEGER NOT NULL, `name` TEXT, `last_search_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b3a40df08240c171d8714f767d0f59c')");
      }

      // Drops only game_tag_history, then tells each registered callback that a destructive
      // migration happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `game_tag_history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker is set up before the user callbacks run, so
      // those callbacks see a database ready for queries and change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are dropped here, before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: id is INTEGER NOT NULL and primary key column 1, name is nullable TEXT,
        // last_search_time is INTEGER NOT NULL. There are no foreign keys or indices. Any
        // difference fails validation, and the message shows both the expected and the found
        // shape.
        final HashMap<String, TableInfo.Column> _columnsGameTagHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsGameTagHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTagHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTagHistory.put("last_search_time", new TableInfo.Column("last_search_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameTagHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameTagHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameTagHistory = new TableInfo("game_tag_history", _columnsGameTagHistory, _foreignKeysGameTagHistory, _indicesGameTagHistory);
        final TableInfo _existingGameTagHistory = TableInfo.read(_db, "game_tag_history");
        if (! _infoGameTagHistory.equals(_existingGameTagHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "game_tag_history(com.bd.ad.v.game.center.classify.model.bean.GameTagBean).\n"
                  + " Expected:\n" + _infoGameTagHistory + "\n"
                  + " Found:\n" + _existingGameTagHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b3a40df08240c171d8714f767d0f59c", "6fd6fc15bfc10570fded3c08d4b6e73c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open helper itself comes from the configured factory, built with the database name and
    // the callback from above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only game_tag_history is observed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game_tag_history");
  }

  // Must not run on the main thread. Rows are deleted inside a transaction. Afterwards a full WAL
  // checkpoint is taken and VACUUM compacts the file, but only when no transaction is still open,
  // since SQLite refuses VACUUM inside a transaction.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `game_tag_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameTagHistoryDao gameTagHistoryDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two threads from each building one.
    if (_gameTagHistoryDao != null) {
      return _gameTagHistoryDao;
    } else {
      synchronized(this) {
        if(_gameTagHistoryDao == null) {
          _gameTagHistoryDao = new GameTagHistoryDao_Impl(this);
        }
        return _gameTagHistoryDao;
      }
    }
  }
}
