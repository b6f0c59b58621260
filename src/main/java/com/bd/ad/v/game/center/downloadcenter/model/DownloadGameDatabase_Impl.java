/*
 * Concrete Room database for the download_game table at schema version 4. createOpenHelper wires
 * up a delegate that creates, drops, opens and validates the table and records the schema identity
 * hash. It then hands that delegate to the configured SQLite helper factory. The invalidation
 * tracker watches only download_game, clearAllTables empties it and compacts the file, and
 * getGameInfoDao lazily builds a single DAO bound to this database.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadGameDatabase_Impl extends DownloadGameDatabase {
  // Created on first use; volatile so the double-checked lock in getGameInfoDao publishes a fully
  // built DAO.
  private volatile DownloadGameInfoDao _downloadGameInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 4 is the target that both migrations in DownloadGameDatabase lead to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // gameId is the primary key, so a game id has at most one row; primitive fields map to NOT
        // NULL integer columns and object fields to nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_game` (`gameId` INTEGER NOT NULL, `packageName` TEXT, `name` TEXT, `iconUrl` TEXT, `iconHolderColor` TEXT, `apkDownloadUrl` TEXT, `apkSize` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `versionName` TEXT, `apkName` TEXT, `downloadStartTime` INTEGER NOT NULL, `promptInstall` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `intro` TEXT, `bootMode` TEXT, `isPending` INTEGER NOT NULL, `curVersionCode` INTEGER NOT NULL, `gameLogInfo` TEXT, PRIMARY KEY(`gameId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row id 42; on later opens Room compares it with the hash
        // passed below to notice a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4adfe678ab45f96eaf69e9730d2fd2b5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by destructive migration; registered callbacks are told after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `download_game`");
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

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and the invalidation tracker are set up before user callbacks run,
        // so callbacks can already use them.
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
        // Runs before any migration; this schema has no FTS tables, so it only clears leftovers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table. Each Column gives name, type, NOT NULL flag, primary key
        // position (1 only for gameId), and a null default.
        final HashMap<String, TableInfo.Column> _columnsDownloadGame = new HashMap<String, TableInfo.Column>(18);
        _columnsDownloadGame.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("iconHolderColor", new TableInfo.Column("iconHolderColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("apkDownloadUrl", new TableInfo.Column("apkDownloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("apkSize", new TableInfo.Column("apkSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("apkName", new TableInfo.Column("apkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("downloadStartTime", new TableInfo.Column("downloadStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("promptInstall", new TableInfo.Column("promptInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("bootMode", new TableInfo.Column("bootMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("curVersionCode", new TableInfo.Column("curVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadGame.put("gameLogInfo", new TableInfo.Column("gameLogInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadGame = new TableInfo("download_game", _columnsDownloadGame, _foreignKeysDownloadGame, _indicesDownloadGame);
        final TableInfo _existingDownloadGame = TableInfo.read(_db, "download_game");
        // A table whose actual columns differ from the expected ones fails validation, and the
        // message shows both shapes so the mismatch can be found.
        if (! _infoDownloadGame.equals(_existingDownloadGame)) {
          return new RoomOpenHelper.ValidationResult(false, "download_game(com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo).\n"
                  + " Expected:\n" + _infoDownloadGame + "\n"
                  + " Found:\n" + _existingDownloadGame);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4adfe678ab45f96eaf69e9730d2fd2b5", "af9b786a4c077212ecf759e57fcb7092");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built by whichever factory the configuration carries.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so only download_game is tracked for change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_game");
  }

  @Override
  public void clearAllTables() {
    // Deleting runs blocking SQL, so calling this from the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside a transaction and the table itself stays.
      _db.execSQL("DELETE FROM `download_game`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is checkpointed so that VACUUM can shrink the file.
      // SQLite cannot VACUUM inside a transaction, which is why that step is skipped when an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadGameInfoDao getGameInfoDao() {
    // Fast path without locking; the synchronized block re-checks so that two racing threads still
    // share one DAO.
    if (_downloadGameInfoDao != null) {
      return _downloadGameInfoDao;
    } else {
      synchronized(this) {
        if(_downloadGameInfoDao == null) {
          _downloadGameInfoDao = new DownloadGameInfoDao_Impl(this);
        }
        return _downloadGameInfoDao;
      }
    }
  }
}
