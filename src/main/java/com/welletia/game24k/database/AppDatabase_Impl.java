/*
 * Room's concrete database for the CardHistory and UserBid tables. createOpenHelper builds the
 * SQLite helper whose delegate creates, drops and validates the schema at version 2. The open hook
 * stores the database and starts the invalidation tracker before any registered callbacks run.
 * clearAllTables empties both tables in one transaction, and each DAO getter creates its
 * implementation once and shares it across threads.
 */
package com.welletia.game24k.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile means a thread that reads a non-null value here also sees a fully built GameDao_Impl
   * in the double-checked getter below.
   */
  private volatile GameDao _gameDao;

  private volatile UserBidDao _userBidDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. The strings after the delegate are the identity hashes that
    // RoomOpenHelper checks against room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CardHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gd_id` TEXT, `gid` TEXT, `card_number` TEXT, `card_open_for` TEXT, `card_color` TEXT, `card_open_at` TEXT)");
        // This unique index makes a second row with the same gd_id clash on insert. GameDao
        // inserts with IGNORE, so such rows are skipped; SQLite still allows several rows whose
        // gd_id is NULL.
        _db.execSQL("CREATE UNIQUE INDEX `index_CardHistory_gd_id` ON `CardHistory` (`gd_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserBid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `g_id` TEXT, `user_id` TEXT, `chip_chal` TEXT, `card_number` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema hash, so a later open can tell whether the tables match this
        // code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8c9806ba59331d0a441e608b388f1ab9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is replaced by the insert in
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `CardHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `UserBid`");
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
        // mDatabase is assigned before the tracker and the callbacks run, so both can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCardHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsCardHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCardHistory.put("gd_id", new TableInfo.Column("gd_id", "TEXT", false, 0));
        _columnsCardHistory.put("gid", new TableInfo.Column("gid", "TEXT", false, 0));
        _columnsCardHistory.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0));
        _columnsCardHistory.put("card_open_for", new TableInfo.Column("card_open_for", "TEXT", false, 0));
        _columnsCardHistory.put("card_color", new TableInfo.Column("card_color", "TEXT", false, 0));
        _columnsCardHistory.put("card_open_at", new TableInfo.Column("card_open_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardHistory = new HashSet<TableInfo.Index>(1);
        // The unique index is part of the comparison, so a migration that loses it fails here.
        _indicesCardHistory.add(new TableInfo.Index("index_CardHistory_gd_id", true, Arrays.asList("gd_id")));
        final TableInfo _infoCardHistory = new TableInfo("CardHistory", _columnsCardHistory, _foreignKeysCardHistory, _indicesCardHistory);
        final TableInfo _existingCardHistory = TableInfo.read(_db, "CardHistory");
        if (! _infoCardHistory.equals(_existingCardHistory)) {
          throw new IllegalStateException("Migration didn't properly handle CardHistory(com.welletia.game24k.database.GameEntity).\n"
                  + " Expected:\n" + _infoCardHistory + "\n"
                  + " Found:\n" + _existingCardHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsUserBid = new HashMap<String, TableInfo.Column>(5);
        _columnsUserBid.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserBid.put("g_id", new TableInfo.Column("g_id", "TEXT", false, 0));
        _columnsUserBid.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsUserBid.put("chip_chal", new TableInfo.Column("chip_chal", "TEXT", false, 0));
        _columnsUserBid.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBid = new TableInfo("UserBid", _columnsUserBid, _foreignKeysUserBid, _indicesUserBid);
        final TableInfo _existingUserBid = TableInfo.read(_db, "UserBid");
        if (! _infoUserBid.equals(_existingUserBid)) {
          throw new IllegalStateException("Migration didn't properly handle UserBid(com.welletia.game24k.database.UserBidEntity).\n"
                  + " Expected:\n" + _infoUserBid + "\n"
                  + " Found:\n" + _existingUserBid);
        }
      }
    }, "8c9806ba59331d0a441e608b388f1ab9", "514da7c1ab1997dfbf5751c11e8011c5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these two tables are tracked, so observers of queries over them are notified of
    // changes.
    return new InvalidationTracker(this, "CardHistory","UserBid");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CardHistory`");
      _db.execSQL("DELETE FROM `UserBid`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failed DELETE rolls back and the checkpoint still
      // runs.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller holds an outer transaction, it is
      // still open here and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameDao GameDao() {
    // Returns without locking once the DAO exists; the second null check inside the lock stops two
    // threads from creating two instances.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public UserBidDao UserBidDao() {
    if (_userBidDao != null) {
      return _userBidDao;
    } else {
      synchronized(this) {
        if(_userBidDao == null) {
          _userBidDao = new UserBidDao_Impl(this);
        }
        return _userBidDao;
      }
    }
  }
}
