/*
 * Room database implementation with a single table, savedata, reached through one DAO.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates the
 * schema at version 1. It then wraps that delegate in the SQLite helper made by the configured
 * factory. createInvalidationTracker registers savedata so observers hear about writes,
 * clearAllTables empties it, and appDao lazily builds the one IAppDao_Impl bound to this database.
 */
package com.obronia.ba.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance; volatile so that the unlocked first check in appDao sees an instance
   * fully published by another thread.
   */
  private volatile IAppDao _iAppDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's 1 is the schema version; the two strings after the delegate are the identity
    // hash and legacy hash that RoomOpenHelper checks against what room_master_table holds.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the columns built in onValidateSchema,
        // or the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `savedata` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseUrl` TEXT NOT NULL, `serialVersionUID` INTEGER NOT NULL, `appLanguage` TEXT NOT NULL, `humanCode` TEXT, `appToken` TEXT, `buglyId` TEXT, `openLog` INTEGER NOT NULL, `isLogin` INTEGER NOT NULL, `node` TEXT, `host` TEXT, `authorization` TEXT, `versionCode` INTEGER NOT NULL, `channelCode` TEXT, `channelId` TEXT, `channelName` TEXT, `appCode` TEXT, `versionName` TEXT, `platform` TEXT, `platformUrl` TEXT, `excludeApi` TEXT, `ext` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash passed to RoomOpenHelper below, so a later open can tell
        // whether the stored schema matches this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2942729d5f689207c967db29fadb3f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this on a destructive migration, after which createAllTables
        // rebuilds the table; callbacks are told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `savedata`");
        // Guard for the case where no callback list was configured.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Set before the tracker and callbacks run, so the database is usable as soon as they are
        // notified.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops FTS content-sync triggers before migrations run, so they cannot fire on tables
        // being changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of savedata: each Column gives the SQL type, whether it is NOT NULL, its
        // primary-key position (1 for sid, 0 for every other column) and no default value.
        final HashMap<String, TableInfo.Column> _columnsSavedata = new HashMap<String, TableInfo.Column>(22);
        _columnsSavedata.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, 1));
        _columnsSavedata.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, 1));
        _columnsSavedata.put("serialVersionUID", new TableInfo.Column("serialVersionUID", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("appLanguage", new TableInfo.Column("appLanguage", "TEXT", true, 0, null, 1));
        _columnsSavedata.put("humanCode", new TableInfo.Column("humanCode", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("appToken", new TableInfo.Column("appToken", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("buglyId", new TableInfo.Column("buglyId", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("openLog", new TableInfo.Column("openLog", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("node", new TableInfo.Column("node", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("authorization", new TableInfo.Column("authorization", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("channelCode", new TableInfo.Column("channelCode", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("appCode", new TableInfo.Column("appCode", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("platformUrl", new TableInfo.Column("platformUrl", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("excludeApi", new TableInfo.Column("excludeApi", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedata = new TableInfo("savedata", _columnsSavedata, _foreignKeysSavedata, _indicesSavedata);
        // Reads the live table's layout and compares it; any difference in columns, types,
        // nullability, keys or indices fails validation.
        final TableInfo _existingSavedata = TableInfo.read(db, "savedata");
        if (! _infoSavedata.equals(_existingSavedata)) {
          // RoomOpenHelper reports this text, with both the expected and the found shape, when it
          // refuses to open the database.
          return new RoomOpenHelper.ValidationResult(false, "savedata(com.obronia.ba.of.AppData).\n"
                  + " Expected:\n" + _infoSavedata + "\n"
                  + " Found:\n" + _existingSavedata);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e2942729d5f689207c967db29fadb3f1", "0d546f67d1bbe732e1d83791e3c7bffb");
    // Passes the open callback to the factory-made helper under the configured name; a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only savedata is tracked, and a write to it notifies
    // observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "savedata");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `savedata`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the WAL contents reach the main file
      // before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, so Room can check that each one was
    // supplied.
    _typeConvertersMap.put(IAppDao.class, IAppDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations; the spec set above is empty as well.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public IAppDao appDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads from each building one.
    if (_iAppDao != null) {
      return _iAppDao;
    } else {
      synchronized(this) {
        if(_iAppDao == null) {
          _iAppDao = new IAppDao_Impl(this);
        }
        return _iAppDao;
      }
    }
  }
}
