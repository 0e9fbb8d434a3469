/*
 * Reads and writes AppData objects as rows of the savedata table of one RoomDatabase, using 22
 * columns that the insert and update statements bind by position in a fixed order. Write methods
 * use adapters and shared statements built once in the constructor. Each write opens its own
 * transaction, marks it successful only after the statement work finishes, and ends it in a
 * finally block, so a thrown exception leaves that call's writes uncommitted. Read methods bind
 * their arguments into a pooled RoomSQLiteQuery and walk a cursor. Each row becomes an AppData
 * built from sid and baseUrl through the constructor, with the other columns set through setters.
 * Two reads return LiveData that reruns the same bound query whenever Room reports savedata as
 * changed.
 */
package com.obronia.ba.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.obronia.ba.of.AppData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements IAppDao for the savedata table. One instance keeps its adapters and shared statements
 * for its whole life, all tied to the RoomDatabase it was given. Its blocking methods run on the
 * caller's thread through RoomDatabase, which by default rejects such work on the main thread.
 * Only the two LiveData reads defer their queries to Room's executor.
 */
public final class IAppDao_Impl implements IAppDao {
  /**
   * The single database that every adapter, shared statement and query here runs against. It also
   * supplies the transactions around each write and the invalidation tracker that drives the
   * LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE adapter used by insert. A row that breaks a constraint of savedata is skipped
   * without an error, so the caller gets no sign that this row was not written while the others
   * were.
   */
  private final EntityInsertionAdapter<AppData> __insertionAdapterOfAppData;

  /**
   * INSERT OR ABORT adapter used by insert2. A constraint conflict throws. Because insert2 then
   * never reaches setTransactionSuccessful, rows inserted earlier in the same call are not
   * committed either.
   */
  private final EntityInsertionAdapter<AppData> __insertionAdapterOfAppData_1;

  /**
   * INSERT OR REPLACE adapter used by insertBatch. A row that conflicts with a uniqueness
   * constraint makes SQLite delete the existing row and store the new one in its place, so the
   * call does not fail on such conflicts.
   */
  private final EntityInsertionAdapter<AppData> __insertionAdapterOfAppData_2;

  /**
   * Deletes by sid alone. Every other field of the AppData passed in is ignored when choosing the
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<AppData> __deletionAdapterOfAppData;

  /**
   * Rewrites all 22 columns of the row whose sid equals the entity's sid. An entity with no
   * matching row changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<AppData> __updateAdapterOfAppData;

  /**
   * Shared compiled statement that sets the ext column of every row to one fixed literal. It takes
   * no arguments, so nothing is bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAll;

  /**
   * Shared compiled statement that empties savedata. The table itself stays in place.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelAllSaveData;

  /**
   * All adapters and shared statements are built once here, bound to the same RoomDatabase, and reused
   * by every call on this instance.
   */
  public IAppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The three insertion adapters share the same column list and the same bind order and differ
    // only in their conflict clause. A change to the columns has to be made in all three, and in
    // the update adapter, or the positions will no longer line up.
    this.__insertionAdapterOfAppData = new EntityInsertionAdapter<AppData>(__db) {
      @Override
      public String createQuery() {
        // a sid of 0 is written as NULL so that SQLite assigns a new row id
        return "INSERT OR IGNORE INTO `savedata` (`sid`,`baseUrl`,`serialVersionUID`,`appLanguage`,`humanCode`,`appToken`,`buglyId`,`openLog`,`isLogin`,`node`,`host`,`authorization`,`versionCode`,`channelCode`,`channelId`,`channelName`,`appCode`,`versionName`,`platform`,`platformUrl`,`excludeApi`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes the entity into the 22 placeholders in column order, starting at index 1. Moving a
      // column in the query without shifting these indices would store values in the wrong columns
      // without any error.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppData entity) {
        // sid is bound with bindLong and no null check. The query then applies its nullif to this
        // value.
        statement.bindLong(1, entity.getSid());
        // Each nullable string follows the same pattern: a null field is sent as SQL NULL through
        // bindNull instead of being passed to bindString.
        if (entity.getBaseUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBaseUrl());
        }
        // serialVersionUID is bound as a long with no null check, at position 3 right after
        // baseUrl.
        statement.bindLong(3, entity.getSerialVersionUID());
        if (entity.getAppLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppLanguage());
        }
        if (entity.getHumanCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHumanCode());
        }
        if (entity.getAppToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppToken());
        }
        if (entity.getBuglyId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuglyId());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers below
        // turn them back with a nonzero test.
        final int _tmp;
        _tmp = entity.getOpenLog() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLogin() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getNode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNode());
        }
        if (entity.getHost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHost());
        }
        if (entity.getAuthorization() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAuthorization());
        }
        // versionCode is a numeric column bound with bindLong at position 13, between
        // authorization and channelCode.
        statement.bindLong(13, entity.getVersionCode());
        if (entity.getChannelCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getChannelCode());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getChannelId());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getChannelName());
        }
        if (entity.getAppCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAppCode());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVersionName());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPlatform());
        }
        if (entity.getPlatformUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlatformUrl());
        }
        if (entity.getExcludeApi() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getExcludeApi());
        }
        // ext is the last of the 22 positions. It is also the column that updateAll overwrites in
        // every row.
        if (entity.getExt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExt());
        }
      }
    };
    this.__insertionAdapterOfAppData_1 = new EntityInsertionAdapter<AppData>(__db) {
      // Same column list and nullif handling as the IGNORE adapter. Only OR ABORT differs, which
      // is what lets insert2 fail loudly on a conflict.
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `savedata` (`sid`,`baseUrl`,`serialVersionUID`,`appLanguage`,`humanCode`,`appToken`,`buglyId`,`openLog`,`isLogin`,`node`,`host`,`authorization`,`versionCode`,`channelCode`,`channelId`,`channelName`,`appCode`,`versionName`,`platform`,`platformUrl`,`excludeApi`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding identical to the IGNORE adapter: 22 values in column order, string nulls as SQL
      // NULL, and the two booleans as 1 or 0.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppData entity) {
        statement.bindLong(1, entity.getSid());
        if (entity.getBaseUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBaseUrl());
        }
        statement.bindLong(3, entity.getSerialVersionUID());
        if (entity.getAppLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppLanguage());
        }
        if (entity.getHumanCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHumanCode());
        }
        if (entity.getAppToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppToken());
        }
        if (entity.getBuglyId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuglyId());
        }
        // openLog at index 8 and isLogin at index 9 follow buglyId at index 7, matching their
        // order in the column list.
        final int _tmp;
        _tmp = entity.getOpenLog() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLogin() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getNode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNode());
        }
        if (entity.getHost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHost());
        }
        if (entity.getAuthorization() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAuthorization());
        }
        // versionCode is bound as a number at index 13, between the authorization string and
        // channelCode.
        statement.bindLong(13, entity.getVersionCode());
        if (entity.getChannelCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getChannelCode());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getChannelId());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getChannelName());
        }
        if (entity.getAppCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAppCode());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVersionName());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPlatform());
        }
        if (entity.getPlatformUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlatformUrl());
        }
        if (entity.getExcludeApi() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getExcludeApi());
        }
        if (entity.getExt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExt());
        }
      }
    };
    this.__insertionAdapterOfAppData_2 = new EntityInsertionAdapter<AppData>(__db) {
      // Same column list again, with OR REPLACE, used only through insertBatch.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `savedata` (`sid`,`baseUrl`,`serialVersionUID`,`appLanguage`,`humanCode`,`appToken`,`buglyId`,`openLog`,`isLogin`,`node`,`host`,`authorization`,`versionCode`,`channelCode`,`channelId`,`channelName`,`appCode`,`versionName`,`platform`,`platformUrl`,`excludeApi`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding identical to the other two insertion adapters, so one AppData produces the same 22
      // values whichever policy is used.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppData entity) {
        statement.bindLong(1, entity.getSid());
        if (entity.getBaseUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBaseUrl());
        }
        statement.bindLong(3, entity.getSerialVersionUID());
        if (entity.getAppLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppLanguage());
        }
        if (entity.getHumanCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHumanCode());
        }
        if (entity.getAppToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppToken());
        }
        if (entity.getBuglyId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuglyId());
        }
        // Same 1 or 0 encoding for openLog and isLogin as in the other insertion adapters.
        final int _tmp;
        _tmp = entity.getOpenLog() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLogin() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getNode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNode());
        }
        if (entity.getHost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHost());
        }
        if (entity.getAuthorization() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAuthorization());
        }
        statement.bindLong(13, entity.getVersionCode());
        if (entity.getChannelCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getChannelCode());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getChannelId());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getChannelName());
        }
        if (entity.getAppCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAppCode());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVersionName());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPlatform());
        }
        if (entity.getPlatformUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlatformUrl());
        }
        if (entity.getExcludeApi() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getExcludeApi());
        }
        if (entity.getExt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExt());
        }
      }
    };
    // The deletion and update adapters run their statement once per entity through handleMultiple
    // and add up the affected rows.
    this.__deletionAdapterOfAppData = new EntityDeletionOrUpdateAdapter<AppData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `savedata` WHERE `sid` = ?";
      }

      // Only one placeholder exists, so only the sid is read from the entity.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppData entity) {
        // A row whose sid differs from the entity's is left alone even if every other field
        // matches.
        statement.bindLong(1, entity.getSid());
      }
    };
    this.__updateAdapterOfAppData = new EntityDeletionOrUpdateAdapter<AppData>(__db) {
      @Override
      public String createQuery() {
        // sid appears both in SET and in WHERE, so it is bound twice: as the new value at index 1
        // and as the key at index 23. Both come from getSid, so the key never changes through this
        // adapter. There is no nullif here, unlike the inserts, so an entity with sid 0 only
        // matches a row stored with sid 0.
        return "UPDATE OR ABORT `savedata` SET `sid` = ?,`baseUrl` = ?,`serialVersionUID` = ?,`appLanguage` = ?,`humanCode` = ?,`appToken` = ?,`buglyId` = ?,`openLog` = ?,`isLogin` = ?,`node` = ?,`host` = ?,`authorization` = ?,`versionCode` = ?,`channelCode` = ?,`channelId` = ?,`channelName` = ?,`appCode` = ?,`versionName` = ?,`platform` = ?,`platformUrl` = ?,`excludeApi` = ?,`ext` = ? WHERE `sid` = ?";
      }

      // The first 22 bindings match the insert adapters position for position. The WHERE value
      // comes last.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppData entity) {
        statement.bindLong(1, entity.getSid());
        if (entity.getBaseUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBaseUrl());
        }
        // serialVersionUID goes to index 3, just as in the inserts, because the SET list keeps the
        // same column order.
        statement.bindLong(3, entity.getSerialVersionUID());
        if (entity.getAppLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppLanguage());
        }
        if (entity.getHumanCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHumanCode());
        }
        if (entity.getAppToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppToken());
        }
        if (entity.getBuglyId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuglyId());
        }
        // openLog and isLogin are written as 1 or 0 here too, so updated rows read back the same
        // way as inserted ones.
        final int _tmp;
        _tmp = entity.getOpenLog() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLogin() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getNode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNode());
        }
        if (entity.getHost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHost());
        }
        if (entity.getAuthorization() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAuthorization());
        }
        statement.bindLong(13, entity.getVersionCode());
        if (entity.getChannelCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getChannelCode());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getChannelId());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getChannelName());
        }
        if (entity.getAppCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAppCode());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVersionName());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPlatform());
        }
        if (entity.getPlatformUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlatformUrl());
        }
        if (entity.getExcludeApi() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getExcludeApi());
        }
        if (entity.getExt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExt());
        }
        // Index 23 is the WHERE sid value. In SQLite an unbound placeholder is NULL, so leaving
        // this out would make the update match no row.
        statement.bindLong(23, entity.getSid());
      }
    };
    // No arguments are bound, so the statement can be reused as it is across calls.
    this.__preparedStmtOfUpdateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ext value is part of the SQL text, not a bound argument, so changing it means
        // changing this string.
        final String _query = "UPDATE savedata set ext='6.9.6'";
        return _query;
      }
    };
    this.__preparedStmtOfDelAllSaveData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed in one statement.
        final String _query = "DELETE FROM savedata";
        return _query;
      }
    };
  }

  /**
   * Inserts each given AppData with the IGNORE policy inside one transaction. Rows that hit a
   * constraint are skipped and the rest are committed together. An empty argument list just opens
   * and commits an empty transaction.
   */
  @Override
  public void insert(final AppData... data) {
    // Throws if a suspending transaction is in progress, since this blocking call cannot take part
    // in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles its statement and runs it once per element, all within the
      // transaction opened above.
      __insertionAdapterOfAppData.insert(data);
      // Reached only when every element was handled. If insert throws, this line is skipped and
      // endTransaction does not commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not an exception occurred, committing only if the transaction was marked
      // successful.
      __db.endTransaction();
    }
  }

  /**
   * Inserts with the ABORT policy. The first conflicting row throws, nothing from this call is
   * committed, and the exception reaches the caller.
   */
  @Override
  public void insert2(final AppData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With three rows where the second conflicts, the first is written, the second throws, and
      // the third is never tried. The rollback then discards the first as well.
      __insertionAdapterOfAppData_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes a List instead of varargs and uses the REPLACE policy, so each element ends up stored,
   * overwriting any row it conflicts with. An empty list commits nothing.
   */
  @Override
  public void insertBatch(final List<AppData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppData_2.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row for each entity's sid within one transaction. handleMultiple returns the
   * number of deleted rows, which is dropped here, so an entity with no matching row goes
   * unnoticed.
   */
  @Override
  public void delete(final AppData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity's row by sid within one transaction. Entities whose sid matches no row are
   * passed over silently, because the affected-row count is discarded.
   */
  @Override
  public void update(final AppData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under the ABORT policy, an update that breaks a constraint throws, and earlier updates in
      // this call are not committed.
      __updateAdapterOfAppData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets ext to the fixed literal in every row. The statement is acquired before the transaction
   * and released after endTransaction, so it is handed back even when the update throws.
   */
  @Override
  public void updateAll() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when no other call holds it, and compiles a
    // new one otherwise. The release in finally frees the cached one for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored. An empty table simply updates nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is never handed back while
      // its work could still be rolled back.
      __preparedStmtOfUpdateAll.release(_stmt);
    }
  }

  /**
   * Removes every row of savedata in one transaction, with the same acquire, run and release order
   * as updateAll.
   */
  @Override
  public void delAllSaveData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAllSaveData.acquire();
    __db.beginTransaction();
    try {
      // An already empty table is not an error: the statement affects zero rows and the empty
      // transaction commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAllSaveData.release(_stmt);
    }
  }

  /**
   * Loads every row of savedata into a new list on the calling thread. An empty table gives an
   * empty list, not null.
   */
  @Override
  public List<AppData> doFindAll() {
    final String _sql = "SELECT * FROM savedata";
    // Takes a query object from Room's pool, sized for zero arguments. The finally block releases
    // it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the loop reads by index
      // and does not depend on the order in which SELECT * returns columns.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndex(_cursor, "sid");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndex(_cursor, "baseUrl");
      final int _cursorIndexOfSerialVersionUID = CursorUtil.getColumnIndex(_cursor, "serialVersionUID");
      final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndex(_cursor, "appLanguage");
      final int _cursorIndexOfHumanCode = CursorUtil.getColumnIndex(_cursor, "humanCode");
      final int _cursorIndexOfAppToken = CursorUtil.getColumnIndex(_cursor, "appToken");
      final int _cursorIndexOfBuglyId = CursorUtil.getColumnIndex(_cursor, "buglyId");
      final int _cursorIndexOfOpenLog = CursorUtil.getColumnIndex(_cursor, "openLog");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndex(_cursor, "isLogin");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndex(_cursor, "node");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
      final int _cursorIndexOfAuthorization = CursorUtil.getColumnIndex(_cursor, "authorization");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndex(_cursor, "versionCode");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndex(_cursor, "channelCode");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(_cursor, "channelId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndex(_cursor, "channelName");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndex(_cursor, "appCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndex(_cursor, "versionName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
      final int _cursorIndexOfPlatformUrl = CursorUtil.getColumnIndex(_cursor, "platformUrl");
      final int _cursorIndexOfExcludeApi = CursorUtil.getColumnIndex(_cursor, "excludeApi");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndex(_cursor, "ext");
      // getCount sizes the list up front: for a table with 5 rows, the list starts with room for
      // 5.
      final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppData _item;
        final int _tmpSid;
        // sid is read as an int, the same type the AppData constructor receives below.
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        // sid and baseUrl are passed to the AppData constructor. Every other column is applied
        // afterwards through its setter.
        _item = new AppData(_tmpSid,_tmpBaseUrl);
        final long _tmpSerialVersionUID;
        // serialVersionUID is read as a long and has no NULL check.
        _tmpSerialVersionUID = _cursor.getLong(_cursorIndexOfSerialVersionUID);
        _item.setSerialVersionUID(_tmpSerialVersionUID);
        final String _tmpAppLanguage;
        // A NULL column stays null in the AppData instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
          _tmpAppLanguage = null;
        } else {
          _tmpAppLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
        }
        _item.setAppLanguage(_tmpAppLanguage);
        final String _tmpHumanCode;
        if (_cursor.isNull(_cursorIndexOfHumanCode)) {
          _tmpHumanCode = null;
        } else {
          _tmpHumanCode = _cursor.getString(_cursorIndexOfHumanCode);
        }
        _item.setHumanCode(_tmpHumanCode);
        final String _tmpAppToken;
        if (_cursor.isNull(_cursorIndexOfAppToken)) {
          _tmpAppToken = null;
        } else {
          _tmpAppToken = _cursor.getString(_cursorIndexOfAppToken);
        }
        _item.setAppToken(_tmpAppToken);
        final String _tmpBuglyId;
        if (_cursor.isNull(_cursorIndexOfBuglyId)) {
          _tmpBuglyId = null;
        } else {
          _tmpBuglyId = _cursor.getString(_cursorIndexOfBuglyId);
        }
        _item.setBuglyId(_tmpBuglyId);
        final boolean _tmpOpenLog;
        final int _tmp;
        // openLog comes back as an integer, and any nonzero value counts as true: 1 gives true and
        // 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfOpenLog);
        _tmpOpenLog = _tmp != 0;
        _item.setOpenLog(_tmpOpenLog);
        final boolean _tmpIsLogin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_1 != 0;
        _item.setLogin(_tmpIsLogin);
        final String _tmpNode;
        if (_cursor.isNull(_cursorIndexOfNode)) {
          _tmpNode = null;
        } else {
          _tmpNode = _cursor.getString(_cursorIndexOfNode);
        }
        _item.setNode(_tmpNode);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _item.setHost(_tmpHost);
        final String _tmpAuthorization;
        if (_cursor.isNull(_cursorIndexOfAuthorization)) {
          _tmpAuthorization = null;
        } else {
          _tmpAuthorization = _cursor.getString(_cursorIndexOfAuthorization);
        }
        _item.setAuthorization(_tmpAuthorization);
        final int _tmpVersionCode;
        // versionCode is read with getInt and, unlike the string columns, has no NULL check.
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _item.setChannelCode(_tmpChannelCode);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpAppCode;
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _tmpAppCode = null;
        } else {
          _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        }
        _item.setAppCode(_tmpAppCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVersionName(_tmpVersionName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpPlatformUrl;
        if (_cursor.isNull(_cursorIndexOfPlatformUrl)) {
          _tmpPlatformUrl = null;
        } else {
          _tmpPlatformUrl = _cursor.getString(_cursorIndexOfPlatformUrl);
        }
        _item.setPlatformUrl(_tmpPlatformUrl);
        final String _tmpExcludeApi;
        if (_cursor.isNull(_cursorIndexOfExcludeApi)) {
          _tmpExcludeApi = null;
        } else {
          _tmpExcludeApi = _cursor.getString(_cursorIndexOfExcludeApi);
        }
        _item.setExcludeApi(_tmpExcludeApi);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        // Rows are added in the order the cursor returns them. The query has no ORDER BY, so that
        // order is left to SQLite.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData instead of a list. No query runs on this call. The query runs when the
   * LiveData becomes active and again after changes to savedata.
   */
  @Override
  public LiveData<List<AppData>> doFindAll2() {
    final String _sql = "SELECT * FROM savedata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned LiveData reruns this query whenever the savedata table is reported as changed.
    // Each run opens a fresh cursor and closes it. The single bound RoomSQLiteQuery is reused across all
    // runs, so it must not be released inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"savedata"},false,new Callable<List<AppData>>() {
      // Runs on Room's query executor, not on the caller's thread. That is why there is no
      // suspending-transaction check, unlike in doFindAll. The mapping is the same as in
      // doFindAll.
      @Override
      public List<AppData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up again on every run because each run works on a new cursor.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndex(_cursor, "sid");
          final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndex(_cursor, "baseUrl");
          final int _cursorIndexOfSerialVersionUID = CursorUtil.getColumnIndex(_cursor, "serialVersionUID");
          final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndex(_cursor, "appLanguage");
          final int _cursorIndexOfHumanCode = CursorUtil.getColumnIndex(_cursor, "humanCode");
          final int _cursorIndexOfAppToken = CursorUtil.getColumnIndex(_cursor, "appToken");
          final int _cursorIndexOfBuglyId = CursorUtil.getColumnIndex(_cursor, "buglyId");
          final int _cursorIndexOfOpenLog = CursorUtil.getColumnIndex(_cursor, "openLog");
          final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndex(_cursor, "isLogin");
          final int _cursorIndexOfNode = CursorUtil.getColumnIndex(_cursor, "node");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
          final int _cursorIndexOfAuthorization = CursorUtil.getColumnIndex(_cursor, "authorization");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndex(_cursor, "versionCode");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndex(_cursor, "channelCode");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(_cursor, "channelId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndex(_cursor, "channelName");
          final int _cursorIndexOfAppCode = CursorUtil.getColumnIndex(_cursor, "appCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndex(_cursor, "versionName");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
          final int _cursorIndexOfPlatformUrl = CursorUtil.getColumnIndex(_cursor, "platformUrl");
          final int _cursorIndexOfExcludeApi = CursorUtil.getColumnIndex(_cursor, "excludeApi");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndex(_cursor, "ext");
          // A new list is built on every run, so observers receive a fresh object after each
          // change rather than a mutated one.
          final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppData _item;
            final int _tmpSid;
            // sid, read as an int, feeds the constructor together with baseUrl, just as in
            // doFindAll.
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            final String _tmpBaseUrl;
            if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
              _tmpBaseUrl = null;
            } else {
              _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            }
            _item = new AppData(_tmpSid,_tmpBaseUrl);
            final long _tmpSerialVersionUID;
            _tmpSerialVersionUID = _cursor.getLong(_cursorIndexOfSerialVersionUID);
            _item.setSerialVersionUID(_tmpSerialVersionUID);
            final String _tmpAppLanguage;
            if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
              _tmpAppLanguage = null;
            } else {
              _tmpAppLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
            }
            _item.setAppLanguage(_tmpAppLanguage);
            final String _tmpHumanCode;
            if (_cursor.isNull(_cursorIndexOfHumanCode)) {
              _tmpHumanCode = null;
            } else {
              _tmpHumanCode = _cursor.getString(_cursorIndexOfHumanCode);
            }
            _item.setHumanCode(_tmpHumanCode);
            final String _tmpAppToken;
            if (_cursor.isNull(_cursorIndexOfAppToken)) {
              _tmpAppToken = null;
            } else {
              _tmpAppToken = _cursor.getString(_cursorIndexOfAppToken);
            }
            _item.setAppToken(_tmpAppToken);
            final String _tmpBuglyId;
            if (_cursor.isNull(_cursorIndexOfBuglyId)) {
              _tmpBuglyId = null;
            } else {
              _tmpBuglyId = _cursor.getString(_cursorIndexOfBuglyId);
            }
            _item.setBuglyId(_tmpBuglyId);
            final boolean _tmpOpenLog;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenLog);
            // The same nonzero test as elsewhere turns the stored integer back into openLog.
            _tmpOpenLog = _tmp != 0;
            _item.setOpenLog(_tmpOpenLog);
            final boolean _tmpIsLogin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
            _tmpIsLogin = _tmp_1 != 0;
            _item.setLogin(_tmpIsLogin);
            final String _tmpNode;
            if (_cursor.isNull(_cursorIndexOfNode)) {
              _tmpNode = null;
            } else {
              _tmpNode = _cursor.getString(_cursorIndexOfNode);
            }
            _item.setNode(_tmpNode);
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            _item.setHost(_tmpHost);
            final String _tmpAuthorization;
            if (_cursor.isNull(_cursorIndexOfAuthorization)) {
              _tmpAuthorization = null;
            } else {
              _tmpAuthorization = _cursor.getString(_cursorIndexOfAuthorization);
            }
            _item.setAuthorization(_tmpAuthorization);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.setVersionCode(_tmpVersionCode);
            final String _tmpChannelCode;
            if (_cursor.isNull(_cursorIndexOfChannelCode)) {
              _tmpChannelCode = null;
            } else {
              _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            }
            _item.setChannelCode(_tmpChannelCode);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final String _tmpChannelName;
            if (_cursor.isNull(_cursorIndexOfChannelName)) {
              _tmpChannelName = null;
            } else {
              _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            }
            _item.setChannelName(_tmpChannelName);
            final String _tmpAppCode;
            if (_cursor.isNull(_cursorIndexOfAppCode)) {
              _tmpAppCode = null;
            } else {
              _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
            }
            _item.setAppCode(_tmpAppCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            _item.setVersionName(_tmpVersionName);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _item.setPlatform(_tmpPlatform);
            final String _tmpPlatformUrl;
            if (_cursor.isNull(_cursorIndexOfPlatformUrl)) {
              _tmpPlatformUrl = null;
            } else {
              _tmpPlatformUrl = _cursor.getString(_cursorIndexOfPlatformUrl);
            }
            _item.setPlatformUrl(_tmpPlatformUrl);
            final String _tmpExcludeApi;
            if (_cursor.isNull(_cursorIndexOfExcludeApi)) {
              _tmpExcludeApi = null;
            } else {
              _tmpExcludeApi = _cursor.getString(_cursorIndexOfExcludeApi);
            }
            _item.setExcludeApi(_tmpExcludeApi);
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            _item.setExt(_tmpExt);
            _result.add(_item);
          }
          // This list becomes the LiveData's value. An empty table posts an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The RoomSQLiteQuery lives as long as the LiveData does. It is handed back only here, when this
      // Callable is finalized, rather than after each run of call().
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the rows whose sid appears in the given array. The SQL text is built on each call with
   * one placeholder per element, so its length depends on the array.
   */
  @Override
  public List<AppData> loadAllByIds(final Integer[] sid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM savedata WHERE sid IN (");
    // sid must not be null, since its length is read immediately.
    final int _inputSize = sid.length;
    // For sid = {3, 7, 9} this builds SELECT * FROM savedata WHERE sid IN (?,?,?), and the loop
    // below binds 3, 7 and 9 to indices 1, 2 and 3. An empty array gives IN (), which SQLite
    // accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is acquired with exactly as many argument slots as there are placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : sid) {
      // A null element is bound as SQL NULL. Nothing equals NULL under IN, so that element adds no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Bind indices start at 1 and advance once per element, so the nth element fills the nth
      // placeholder.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndex(_cursor, "sid");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndex(_cursor, "baseUrl");
      final int _cursorIndexOfSerialVersionUID = CursorUtil.getColumnIndex(_cursor, "serialVersionUID");
      final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndex(_cursor, "appLanguage");
      final int _cursorIndexOfHumanCode = CursorUtil.getColumnIndex(_cursor, "humanCode");
      final int _cursorIndexOfAppToken = CursorUtil.getColumnIndex(_cursor, "appToken");
      final int _cursorIndexOfBuglyId = CursorUtil.getColumnIndex(_cursor, "buglyId");
      final int _cursorIndexOfOpenLog = CursorUtil.getColumnIndex(_cursor, "openLog");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndex(_cursor, "isLogin");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndex(_cursor, "node");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
      final int _cursorIndexOfAuthorization = CursorUtil.getColumnIndex(_cursor, "authorization");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndex(_cursor, "versionCode");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndex(_cursor, "channelCode");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(_cursor, "channelId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndex(_cursor, "channelName");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndex(_cursor, "appCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndex(_cursor, "versionName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
      final int _cursorIndexOfPlatformUrl = CursorUtil.getColumnIndex(_cursor, "platformUrl");
      final int _cursorIndexOfExcludeApi = CursorUtil.getColumnIndex(_cursor, "excludeApi");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndex(_cursor, "ext");
      // Duplicate ids such as {3, 3} still return the row only once, because IN only tests
      // membership. The result follows the cursor's order, not the order of the ids.
      final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppData _item_1;
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        // The row object is called _item_1 here because _item is already the loop variable over
        // the ids.
        _item_1 = new AppData(_tmpSid,_tmpBaseUrl);
        final long _tmpSerialVersionUID;
        _tmpSerialVersionUID = _cursor.getLong(_cursorIndexOfSerialVersionUID);
        _item_1.setSerialVersionUID(_tmpSerialVersionUID);
        final String _tmpAppLanguage;
        if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
          _tmpAppLanguage = null;
        } else {
          _tmpAppLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
        }
        _item_1.setAppLanguage(_tmpAppLanguage);
        final String _tmpHumanCode;
        if (_cursor.isNull(_cursorIndexOfHumanCode)) {
          _tmpHumanCode = null;
        } else {
          _tmpHumanCode = _cursor.getString(_cursorIndexOfHumanCode);
        }
        _item_1.setHumanCode(_tmpHumanCode);
        final String _tmpAppToken;
        if (_cursor.isNull(_cursorIndexOfAppToken)) {
          _tmpAppToken = null;
        } else {
          _tmpAppToken = _cursor.getString(_cursorIndexOfAppToken);
        }
        _item_1.setAppToken(_tmpAppToken);
        final String _tmpBuglyId;
        if (_cursor.isNull(_cursorIndexOfBuglyId)) {
          _tmpBuglyId = null;
        } else {
          _tmpBuglyId = _cursor.getString(_cursorIndexOfBuglyId);
        }
        _item_1.setBuglyId(_tmpBuglyId);
        final boolean _tmpOpenLog;
        final int _tmp;
        // The openLog integer becomes a boolean by testing for nonzero.
        _tmp = _cursor.getInt(_cursorIndexOfOpenLog);
        _tmpOpenLog = _tmp != 0;
        _item_1.setOpenLog(_tmpOpenLog);
        final boolean _tmpIsLogin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_1 != 0;
        _item_1.setLogin(_tmpIsLogin);
        final String _tmpNode;
        if (_cursor.isNull(_cursorIndexOfNode)) {
          _tmpNode = null;
        } else {
          _tmpNode = _cursor.getString(_cursorIndexOfNode);
        }
        _item_1.setNode(_tmpNode);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _item_1.setHost(_tmpHost);
        final String _tmpAuthorization;
        if (_cursor.isNull(_cursorIndexOfAuthorization)) {
          _tmpAuthorization = null;
        } else {
          _tmpAuthorization = _cursor.getString(_cursorIndexOfAuthorization);
        }
        _item_1.setAuthorization(_tmpAuthorization);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item_1.setVersionCode(_tmpVersionCode);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _item_1.setChannelCode(_tmpChannelCode);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item_1.setChannelId(_tmpChannelId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item_1.setChannelName(_tmpChannelName);
        final String _tmpAppCode;
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _tmpAppCode = null;
        } else {
          _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        }
        _item_1.setAppCode(_tmpAppCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item_1.setVersionName(_tmpVersionName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item_1.setPlatform(_tmpPlatform);
        final String _tmpPlatformUrl;
        if (_cursor.isNull(_cursorIndexOfPlatformUrl)) {
          _tmpPlatformUrl = null;
        } else {
          _tmpPlatformUrl = _cursor.getString(_cursorIndexOfPlatformUrl);
        }
        _item_1.setPlatformUrl(_tmpPlatformUrl);
        final String _tmpExcludeApi;
        if (_cursor.isNull(_cursorIndexOfExcludeApi)) {
          _tmpExcludeApi = null;
        } else {
          _tmpExcludeApi = _cursor.getString(_cursorIndexOfExcludeApi);
        }
        _item_1.setExcludeApi(_tmpExcludeApi);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item_1.setExt(_tmpExt);
        _result.add(_item_1);
      }
      // An id with no matching row is simply absent, so the list can be shorter than the array.
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor closes, on both the success path and the exception
      // path.
      _statement.release();
    }
  }

  /**
   * LiveData form of loadAllByIds. The ids are bound once here, and every rerun after a change to
   * savedata uses that same set.
   */
  @Override
  public LiveData<List<AppData>> loadAllByIds2(final Integer[] sid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM savedata WHERE sid IN (");
    // As in loadAllByIds, a null array fails here and an empty one builds IN (), which yields an
    // empty list on each run.
    final int _inputSize = sid.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This query is not released on this call. It stays with the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Null elements become SQL NULL and match nothing. The bound values are fixed from this point
    // on, even if the caller later changes the array.
    for (Integer _item : sid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only savedata is listed as the table to watch, so changes to other tables never trigger a
    // rerun. false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"savedata"},false,new Callable<List<AppData>>() {
      @Override
      public List<AppData> call() throws Exception {
        // Each run opens a new cursor from the same bound query, and only the cursor is closed
        // afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndex(_cursor, "sid");
          final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndex(_cursor, "baseUrl");
          final int _cursorIndexOfSerialVersionUID = CursorUtil.getColumnIndex(_cursor, "serialVersionUID");
          final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndex(_cursor, "appLanguage");
          final int _cursorIndexOfHumanCode = CursorUtil.getColumnIndex(_cursor, "humanCode");
          final int _cursorIndexOfAppToken = CursorUtil.getColumnIndex(_cursor, "appToken");
          final int _cursorIndexOfBuglyId = CursorUtil.getColumnIndex(_cursor, "buglyId");
          final int _cursorIndexOfOpenLog = CursorUtil.getColumnIndex(_cursor, "openLog");
          final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndex(_cursor, "isLogin");
          final int _cursorIndexOfNode = CursorUtil.getColumnIndex(_cursor, "node");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
          final int _cursorIndexOfAuthorization = CursorUtil.getColumnIndex(_cursor, "authorization");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndex(_cursor, "versionCode");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndex(_cursor, "channelCode");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(_cursor, "channelId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndex(_cursor, "channelName");
          final int _cursorIndexOfAppCode = CursorUtil.getColumnIndex(_cursor, "appCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndex(_cursor, "versionName");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
          final int _cursorIndexOfPlatformUrl = CursorUtil.getColumnIndex(_cursor, "platformUrl");
          final int _cursorIndexOfExcludeApi = CursorUtil.getColumnIndex(_cursor, "excludeApi");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndex(_cursor, "ext");
          // The list capacity is the match count for this run, which changes as rows with the
          // watched ids are added or removed.
          final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppData _item_1;
            final int _tmpSid;
            // sid, read as an int, feeds the constructor together with baseUrl, as in the other
            // readers.
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            final String _tmpBaseUrl;
            if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
              _tmpBaseUrl = null;
            } else {
              _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            }
            _item_1 = new AppData(_tmpSid,_tmpBaseUrl);
            final long _tmpSerialVersionUID;
            _tmpSerialVersionUID = _cursor.getLong(_cursorIndexOfSerialVersionUID);
            _item_1.setSerialVersionUID(_tmpSerialVersionUID);
            final String _tmpAppLanguage;
            if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
              _tmpAppLanguage = null;
            } else {
              _tmpAppLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
            }
            _item_1.setAppLanguage(_tmpAppLanguage);
            final String _tmpHumanCode;
            if (_cursor.isNull(_cursorIndexOfHumanCode)) {
              _tmpHumanCode = null;
            } else {
              _tmpHumanCode = _cursor.getString(_cursorIndexOfHumanCode);
            }
            _item_1.setHumanCode(_tmpHumanCode);
            final String _tmpAppToken;
            if (_cursor.isNull(_cursorIndexOfAppToken)) {
              _tmpAppToken = null;
            } else {
              _tmpAppToken = _cursor.getString(_cursorIndexOfAppToken);
            }
            _item_1.setAppToken(_tmpAppToken);
            final String _tmpBuglyId;
            if (_cursor.isNull(_cursorIndexOfBuglyId)) {
              _tmpBuglyId = null;
            } else {
              _tmpBuglyId = _cursor.getString(_cursorIndexOfBuglyId);
            }
            _item_1.setBuglyId(_tmpBuglyId);
            final boolean _tmpOpenLog;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenLog);
            _tmpOpenLog = _tmp != 0;
            _item_1.setOpenLog(_tmpOpenLog);
            final boolean _tmpIsLogin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
            _tmpIsLogin = _tmp_1 != 0;
            _item_1.setLogin(_tmpIsLogin);
            final String _tmpNode;
            if (_cursor.isNull(_cursorIndexOfNode)) {
              _tmpNode = null;
            } else {
              _tmpNode = _cursor.getString(_cursorIndexOfNode);
            }
            _item_1.setNode(_tmpNode);
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            _item_1.setHost(_tmpHost);
            final String _tmpAuthorization;
            if (_cursor.isNull(_cursorIndexOfAuthorization)) {
              _tmpAuthorization = null;
            } else {
              _tmpAuthorization = _cursor.getString(_cursorIndexOfAuthorization);
            }
            _item_1.setAuthorization(_tmpAuthorization);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item_1.setVersionCode(_tmpVersionCode);
            final String _tmpChannelCode;
            if (_cursor.isNull(_cursorIndexOfChannelCode)) {
              _tmpChannelCode = null;
            } else {
              _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            }
            _item_1.setChannelCode(_tmpChannelCode);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item_1.setChannelId(_tmpChannelId);
            final String _tmpChannelName;
            if (_cursor.isNull(_cursorIndexOfChannelName)) {
              _tmpChannelName = null;
            } else {
              _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            }
            _item_1.setChannelName(_tmpChannelName);
            final String _tmpAppCode;
            if (_cursor.isNull(_cursorIndexOfAppCode)) {
              _tmpAppCode = null;
            } else {
              _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
            }
            _item_1.setAppCode(_tmpAppCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            _item_1.setVersionName(_tmpVersionName);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _item_1.setPlatform(_tmpPlatform);
            final String _tmpPlatformUrl;
            if (_cursor.isNull(_cursorIndexOfPlatformUrl)) {
              _tmpPlatformUrl = null;
            } else {
              _tmpPlatformUrl = _cursor.getString(_cursorIndexOfPlatformUrl);
            }
            _item_1.setPlatformUrl(_tmpPlatformUrl);
            final String _tmpExcludeApi;
            if (_cursor.isNull(_cursorIndexOfExcludeApi)) {
              _tmpExcludeApi = null;
            } else {
              _tmpExcludeApi = _cursor.getString(_cursorIndexOfExcludeApi);
            }
            _item_1.setExcludeApi(_tmpExcludeApi);
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            _item_1.setExt(_tmpExt);
            _result.add(_item_1);
          }
          // Each run's list replaces the LiveData's previous value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as in doFindAll2. Releasing inside call() would return the query to the
      // pool, where other code could rebind it, while this LiveData still reruns it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the AppData whose sid equals the argument, or null when no row has it. If several rows
   * shared that sid, only the first the cursor yields would be returned.
   */
  @Override
  public AppData getOne(final int sid) {
    final String _sql = "SELECT * FROM savedata WHERE sid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int sid is widened to long for binding: 42 is bound as 42L.
    _statement.bindLong(_argIndex, sid);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened on the caller's thread, so this blocks until SQLite answers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndex(_cursor, "sid");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndex(_cursor, "baseUrl");
      final int _cursorIndexOfSerialVersionUID = CursorUtil.getColumnIndex(_cursor, "serialVersionUID");
      final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndex(_cursor, "appLanguage");
      final int _cursorIndexOfHumanCode = CursorUtil.getColumnIndex(_cursor, "humanCode");
      final int _cursorIndexOfAppToken = CursorUtil.getColumnIndex(_cursor, "appToken");
      final int _cursorIndexOfBuglyId = CursorUtil.getColumnIndex(_cursor, "buglyId");
      final int _cursorIndexOfOpenLog = CursorUtil.getColumnIndex(_cursor, "openLog");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndex(_cursor, "isLogin");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndex(_cursor, "node");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
      final int _cursorIndexOfAuthorization = CursorUtil.getColumnIndex(_cursor, "authorization");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndex(_cursor, "versionCode");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndex(_cursor, "channelCode");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(_cursor, "channelId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndex(_cursor, "channelName");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndex(_cursor, "appCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndex(_cursor, "versionName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
      final int _cursorIndexOfPlatformUrl = CursorUtil.getColumnIndex(_cursor, "platformUrl");
      final int _cursorIndexOfExcludeApi = CursorUtil.getColumnIndex(_cursor, "excludeApi");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndex(_cursor, "ext");
      final AppData _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        // The single row fills a fresh AppData. Changes to that object do not reach the database
        // until it is passed to update or an insert.
        _result = new AppData(_tmpSid,_tmpBaseUrl);
        final long _tmpSerialVersionUID;
        _tmpSerialVersionUID = _cursor.getLong(_cursorIndexOfSerialVersionUID);
        _result.setSerialVersionUID(_tmpSerialVersionUID);
        final String _tmpAppLanguage;
        if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
          _tmpAppLanguage = null;
        } else {
          _tmpAppLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
        }
        _result.setAppLanguage(_tmpAppLanguage);
        final String _tmpHumanCode;
        if (_cursor.isNull(_cursorIndexOfHumanCode)) {
          _tmpHumanCode = null;
        } else {
          _tmpHumanCode = _cursor.getString(_cursorIndexOfHumanCode);
        }
        _result.setHumanCode(_tmpHumanCode);
        final String _tmpAppToken;
        if (_cursor.isNull(_cursorIndexOfAppToken)) {
          _tmpAppToken = null;
        } else {
          _tmpAppToken = _cursor.getString(_cursorIndexOfAppToken);
        }
        _result.setAppToken(_tmpAppToken);
        final String _tmpBuglyId;
        if (_cursor.isNull(_cursorIndexOfBuglyId)) {
          _tmpBuglyId = null;
        } else {
          _tmpBuglyId = _cursor.getString(_cursorIndexOfBuglyId);
        }
        _result.setBuglyId(_tmpBuglyId);
        final boolean _tmpOpenLog;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenLog);
        // openLog is decoded from its stored integer with the usual nonzero test.
        _tmpOpenLog = _tmp != 0;
        _result.setOpenLog(_tmpOpenLog);
        final boolean _tmpIsLogin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_1 != 0;
        _result.setLogin(_tmpIsLogin);
        final String _tmpNode;
        if (_cursor.isNull(_cursorIndexOfNode)) {
          _tmpNode = null;
        } else {
          _tmpNode = _cursor.getString(_cursorIndexOfNode);
        }
        _result.setNode(_tmpNode);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _result.setHost(_tmpHost);
        final String _tmpAuthorization;
        if (_cursor.isNull(_cursorIndexOfAuthorization)) {
          _tmpAuthorization = null;
        } else {
          _tmpAuthorization = _cursor.getString(_cursorIndexOfAuthorization);
        }
        _result.setAuthorization(_tmpAuthorization);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _result.setChannelCode(_tmpChannelCode);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _result.setChannelName(_tmpChannelName);
        final String _tmpAppCode;
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _tmpAppCode = null;
        } else {
          _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        }
        _result.setAppCode(_tmpAppCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _result.setVersionName(_tmpVersionName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpPlatformUrl;
        if (_cursor.isNull(_cursorIndexOfPlatformUrl)) {
          _tmpPlatformUrl = null;
        } else {
          _tmpPlatformUrl = _cursor.getString(_cursorIndexOfPlatformUrl);
        }
        _result.setPlatformUrl(_tmpPlatformUrl);
        final String _tmpExcludeApi;
        if (_cursor.isNull(_cursorIndexOfExcludeApi)) {
          _tmpExcludeApi = null;
        } else {
          _tmpExcludeApi = _cursor.getString(_cursorIndexOfExcludeApi);
        }
        _result.setExcludeApi(_tmpExcludeApi);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
      } else {
        // No row matched, so the caller gets null rather than an empty AppData.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are released whether a row was found or not.
      _statement.release();
    }
  }

  /**
   * Finds one row by matching appLanguage and appToken with LIKE rather than equality. Both
   * arguments act as patterns, so % and _ inside them are wildcards. By default SQLite's LIKE
   * ignores ASCII case, so appLanguage 'EN' would match a stored 'en'.
   */
  @Override
  public AppData doFindByName(final String appLanguage, final String appToken) {
    // LIMIT 1 keeps at most one row when several match. Without an ORDER BY, which one is returned
    // is left to SQLite.
    final String _sql = "SELECT * FROM savedata WHERE appLanguage LIKE ? AND appToken LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. LIKE against NULL is never true, so the method then
    // returns null.
    if (appLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appLanguage);
    }
    // The second placeholder always gets appToken. The index is set directly instead of
    // incremented.
    _argIndex = 2;
    if (appToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appToken);
    }
    __db.assertNotSuspendingTransaction();
    // The pooled query holds both bound patterns until the finally block releases it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndex(_cursor, "sid");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndex(_cursor, "baseUrl");
      final int _cursorIndexOfSerialVersionUID = CursorUtil.getColumnIndex(_cursor, "serialVersionUID");
      final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndex(_cursor, "appLanguage");
      final int _cursorIndexOfHumanCode = CursorUtil.getColumnIndex(_cursor, "humanCode");
      final int _cursorIndexOfAppToken = CursorUtil.getColumnIndex(_cursor, "appToken");
      final int _cursorIndexOfBuglyId = CursorUtil.getColumnIndex(_cursor, "buglyId");
      final int _cursorIndexOfOpenLog = CursorUtil.getColumnIndex(_cursor, "openLog");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndex(_cursor, "isLogin");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndex(_cursor, "node");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
      final int _cursorIndexOfAuthorization = CursorUtil.getColumnIndex(_cursor, "authorization");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndex(_cursor, "versionCode");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndex(_cursor, "channelCode");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(_cursor, "channelId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndex(_cursor, "channelName");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndex(_cursor, "appCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndex(_cursor, "versionName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
      final int _cursorIndexOfPlatformUrl = CursorUtil.getColumnIndex(_cursor, "platformUrl");
      final int _cursorIndexOfExcludeApi = CursorUtil.getColumnIndex(_cursor, "excludeApi");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndex(_cursor, "ext");
      final AppData _result;
      // No match, or an empty table, leaves the cursor with no first row and sends execution to
      // the null branch.
      if (_cursor.moveToFirst()) {
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _result = new AppData(_tmpSid,_tmpBaseUrl);
        final long _tmpSerialVersionUID;
        _tmpSerialVersionUID = _cursor.getLong(_cursorIndexOfSerialVersionUID);
        _result.setSerialVersionUID(_tmpSerialVersionUID);
        final String _tmpAppLanguage;
        if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
          _tmpAppLanguage = null;
        } else {
          _tmpAppLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
        }
        _result.setAppLanguage(_tmpAppLanguage);
        final String _tmpHumanCode;
        if (_cursor.isNull(_cursorIndexOfHumanCode)) {
          _tmpHumanCode = null;
        } else {
          _tmpHumanCode = _cursor.getString(_cursorIndexOfHumanCode);
        }
        _result.setHumanCode(_tmpHumanCode);
        final String _tmpAppToken;
        if (_cursor.isNull(_cursorIndexOfAppToken)) {
          _tmpAppToken = null;
        } else {
          _tmpAppToken = _cursor.getString(_cursorIndexOfAppToken);
        }
        _result.setAppToken(_tmpAppToken);
        final String _tmpBuglyId;
        if (_cursor.isNull(_cursorIndexOfBuglyId)) {
          _tmpBuglyId = null;
        } else {
          _tmpBuglyId = _cursor.getString(_cursorIndexOfBuglyId);
        }
        _result.setBuglyId(_tmpBuglyId);
        final boolean _tmpOpenLog;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenLog);
        // openLog is rebuilt from its integer: a stored 1 gives true.
        _tmpOpenLog = _tmp != 0;
        _result.setOpenLog(_tmpOpenLog);
        final boolean _tmpIsLogin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_1 != 0;
        _result.setLogin(_tmpIsLogin);
        final String _tmpNode;
        if (_cursor.isNull(_cursorIndexOfNode)) {
          _tmpNode = null;
        } else {
          _tmpNode = _cursor.getString(_cursorIndexOfNode);
        }
        _result.setNode(_tmpNode);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _result.setHost(_tmpHost);
        final String _tmpAuthorization;
        if (_cursor.isNull(_cursorIndexOfAuthorization)) {
          _tmpAuthorization = null;
        } else {
          _tmpAuthorization = _cursor.getString(_cursorIndexOfAuthorization);
        }
        _result.setAuthorization(_tmpAuthorization);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _result.setChannelCode(_tmpChannelCode);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _result.setChannelName(_tmpChannelName);
        final String _tmpAppCode;
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _tmpAppCode = null;
        } else {
          _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        }
        _result.setAppCode(_tmpAppCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _result.setVersionName(_tmpVersionName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpPlatformUrl;
        if (_cursor.isNull(_cursorIndexOfPlatformUrl)) {
          _tmpPlatformUrl = null;
        } else {
          _tmpPlatformUrl = _cursor.getString(_cursorIndexOfPlatformUrl);
        }
        _result.setPlatformUrl(_tmpPlatformUrl);
        final String _tmpExcludeApi;
        if (_cursor.isNull(_cursorIndexOfExcludeApi)) {
          _tmpExcludeApi = null;
        } else {
          _tmpExcludeApi = _cursor.getString(_cursorIndexOfExcludeApi);
        }
        _result.setExcludeApi(_tmpExcludeApi);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
      } else {
        // Returned when neither pattern matched any row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters. Every column is handled directly above as a
   * string, int, long or boolean.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
