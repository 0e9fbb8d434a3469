package com.obronia.ba.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r0.l0_2;
import r0.m_2;
import r0.n0_2;

import u0.g_2;
import u0.h_2;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile IAppDao _iAppDao;

  @Override
  public h_2 createOpenHelper(m_2 config) {
    final n0_2 _openCallback = new n0_2(config, new n0_2.a_2(1) {
      @Override
      public void createAllTables(g_2 db) {
        db.k("CREATE TABLE IF NOT EXISTS `savedata` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseUrl` TEXT NOT NULL, `serialVersionUID` INTEGER NOT NULL, `appLanguage` TEXT NOT NULL, `humanCode` TEXT, `appToken` TEXT, `buglyId` TEXT, `openLog` INTEGER NOT NULL, `isLogin` INTEGER NOT NULL, `node` TEXT, `host` TEXT, `authorization` TEXT, `versionCode` INTEGER NOT NULL, `channelCode` TEXT, `channelId` TEXT, `channelName` TEXT, `appCode` TEXT, `versionName` TEXT, `platform` TEXT, `platformUrl` TEXT, `excludeApi` TEXT, `ext` TEXT)");
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first string passed after the callback below;
        // change both whenever the savedata schema changes.
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2942729d5f689207c967db29fadb3f1')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        db.k("DROP TABLE IF EXISTS `savedata`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).b(db);
          }
        }
      }

      @Override
      public void onCreate(g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void onOpen(g_2 db) {
        // The database is stored before the tracker setup and the callbacks, so everything after
        // this line can use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 db) {
        t0.c_2.a(db);
      }

      @Override
      public void onPostMigrate(g_2 db) {
      }

      @Override
      public n0_2.b_2 onValidateSchema(g_2 db) {
        // Capacity 22 matches the 22 columns of savedata. Each entry must mirror the CREATE TABLE
        // statement above: the third argument is true exactly for NOT NULL columns, and the fourth
        // is 1 only for sid, the primary key.
        final HashMap<String, t0.g_2.a_2> _columnsSavedata = new HashMap<String, t0.g_2.a_2>(22);
        _columnsSavedata.put("sid", new t0.g_2.a_2("sid", "INTEGER", true, 1, null, 1));
        _columnsSavedata.put("baseUrl", new t0.g_2.a_2("baseUrl", "TEXT", true, 0, null, 1));
        _columnsSavedata.put("serialVersionUID", new t0.g_2.a_2("serialVersionUID", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("appLanguage", new t0.g_2.a_2("appLanguage", "TEXT", true, 0, null, 1));
        _columnsSavedata.put("humanCode", new t0.g_2.a_2("humanCode", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("appToken", new t0.g_2.a_2("appToken", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("buglyId", new t0.g_2.a_2("buglyId", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("openLog", new t0.g_2.a_2("openLog", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("isLogin", new t0.g_2.a_2("isLogin", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("node", new t0.g_2.a_2("node", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("host", new t0.g_2.a_2("host", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("authorization", new t0.g_2.a_2("authorization", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("versionCode", new t0.g_2.a_2("versionCode", "INTEGER", true, 0, null, 1));
        _columnsSavedata.put("channelCode", new t0.g_2.a_2("channelCode", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("channelId", new t0.g_2.a_2("channelId", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("channelName", new t0.g_2.a_2("channelName", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("appCode", new t0.g_2.a_2("appCode", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("versionName", new t0.g_2.a_2("versionName", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("platform", new t0.g_2.a_2("platform", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("platformUrl", new t0.g_2.a_2("platformUrl", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("excludeApi", new t0.g_2.a_2("excludeApi", "TEXT", false, 0, null, 1));
        _columnsSavedata.put("ext", new t0.g_2.a_2("ext", "TEXT", false, 0, null, 1));
        final HashSet<t0.g_2.b_2> _foreignKeysSavedata = new HashSet<t0.g_2.b_2>(0);
        final HashSet<t0.g_2.d_2> _indicesSavedata = new HashSet<t0.g_2.d_2>(0);
        final t0.g_2 _infoSavedata = new t0.g_2("savedata", _columnsSavedata, _foreignKeysSavedata, _indicesSavedata);
        final t0.g_2 _existingSavedata = t0.g_2.a(db, "savedata");
        // Any difference between the expected and the found table, such as an added column or
        // changed nullability, fails validation with both descriptions in the message.
        if (! _infoSavedata.equals(_existingSavedata)) {
          return new n0_2.b_2(false, "savedata(com.obronia.ba.of.AppData).\n"
                  + " Expected:\n" + _infoSavedata + "\n"
                  + " Found:\n" + _existingSavedata);
        }
        return new n0_2.b_2(true, null);
      }
    }, "e2942729d5f689207c967db29fadb3f1", "0d546f67d1bbe732e1d83791e3c7bffb");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.c_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // savedata is the only tracked table. A new table must also be added here, in createAllTables,
    // dropAllTables and onValidateSchema.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "savedata");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread. The delete commits inside a transaction, and the cleanup in
    // finally runs even if it throws.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().X();
    try {
      super.beginTransaction();
      _db.k("DELETE FROM `savedata`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Only the checkpoint's side effect is wanted, so the result is closed at once.
      _db.a0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.G()) {
        // SQLite rejects VACUUM inside an open transaction, so this follows endTransaction.
        _db.k("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IAppDao.class, IAppDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends s0.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends s0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends s0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<s0.b_2> getAutoMigrations(
      final Map<Class<? extends s0.a_2>, s0.a_2> autoMigrationSpecs) {
    // No automatic migrations exist, so the list is always empty.
    return Arrays.asList(new s0.b_2[0]);
  }

  @Override
  public IAppDao appDao() {
    // Double-checked lazy creation: the volatile field lets the unlocked read see a fully built
    // instance, and the locked recheck ensures only one is made.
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
