/*
 * Keeps card records in the CardHistory table through the one RoomDatabase passed to the
 * constructor. The constructor prepares four reusable statements: insert, delete by id, full
 * update by id, and clear the table. Each write method runs one of them inside its own
 * transaction. Each finder binds a single argument into a SELECT, maps every row to a GameEntity
 * by column name, and returns the list, closing its cursor and releasing its query before
 * returning.
 */
package com.welletia.game24k.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class GameDao_Impl extends GameDao {
  private final RoomDatabase __db;

  /**
   * Inserts use INSERT OR IGNORE, so a row whose gd_id or id already exists is skipped without an
   * exception.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGameEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGameEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGameEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeletetable;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key: a fresh
        // GameEntity(0) gets the next row id, while GameEntity(7) is stored with id 7. OR IGNORE
        // drops a row that clashes with the unique gd_id index or an existing id instead of
        // throwing.
        return "INSERT OR IGNORE INTO `CardHistory`(`id`,`gd_id`,`gid`,`card_number`,`card_open_for`,`card_color`,`card_open_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // Placeholders 1 to 7 follow the column order in the query above, and a null String getter
        // is bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getGd_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGd_id());
        }
        if (value.getGid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGid());
        }
        if (value.getCard_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCard_number());
        }
        if (value.getCard_open_for() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCard_open_for());
        }
        if (value.getCard_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCard_color());
        }
        if (value.getCard_open_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCard_open_at());
        }
      }
    };
    this.__deletionAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so the other fields of the passed entity do not affect what
        // is removed.
        return "DELETE FROM `CardHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clash, such as setting gd_id to one another row already uses, fail with
        // an exception instead of being skipped.
        return "UPDATE OR ABORT `CardHistory` SET `id` = ?,`gd_id` = ?,`gid` = ?,`card_number` = ?,`card_open_for` = ?,`card_color` = ?,`card_open_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // Binds the same seven values as the insert, then the id again as placeholder 8 for the
        // WHERE clause; an id that matches no row changes nothing.
        stmt.bindLong(1, value.getId());
        if (value.getGd_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGd_id());
        }
        if (value.getGid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGid());
        }
        if (value.getCard_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCard_number());
        }
        if (value.getCard_open_for() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCard_open_for());
        }
        if (value.getCard_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCard_color());
        }
        if (value.getCard_open_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCard_open_at());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeletetable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from CardHistory";
        return _query;
      }
    };
  }

  @Override
  public void insertAllgame(final List<GameEntity> user) {
    // The whole list is written in one transaction, so if any insert throws, endTransaction runs
    // without the success flag and every row from this call is rolled back. Rows skipped by OR
    // IGNORE do not throw, so they do not undo the rest.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameEntity.insert(user);
      // Must come after the write and before endTransaction; without it the finally block would
      // roll the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertgame(final GameEntity user) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GameEntity user) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; an id with no matching row leaves the
      // table unchanged.
      __deletionAdapterOfGameEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameEntity user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfGameEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletetable() {
    // The statement is taken before the transaction and released only in the finally block after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletetable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletetable.release(_stmt);
    }
  }

  @Override
  public List<GameEntity> findCardByNumber(final String name) {
    // Exact match on card_number with no ORDER BY, so the list comes back in whatever order SQLite
    // returns.
    final String _sql = "select * from CardHistory where card_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, card_number = NULL is never true, so a null name yields an empty list rather than
    // the rows with no card number.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is missing, and the finally block still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGdId = _cursor.getColumnIndexOrThrow("gd_id");
      final int _cursorIndexOfGid = _cursor.getColumnIndexOrThrow("gid");
      final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("card_number");
      final int _cursorIndexOfCardOpenFor = _cursor.getColumnIndexOrThrow("card_open_for");
      final int _cursorIndexOfCardColor = _cursor.getColumnIndexOrThrow("card_color");
      final int _cursorIndexOfCardOpenAt = _cursor.getColumnIndexOrThrow("card_open_at");
      // getCount presizes the list; with zero matches the loop never runs and an empty list is
      // returned.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Each row is built from its id and then filled by setters; coin, isCardCross and
        // isSelected are not columns, so they stay null or false on every returned entity.
        _item = new GameEntity(_tmpId);
        final String _tmpGd_id;
        _tmpGd_id = _cursor.getString(_cursorIndexOfGdId);
        _item.setGd_id(_tmpGd_id);
        final String _tmpGid;
        _tmpGid = _cursor.getString(_cursorIndexOfGid);
        _item.setGid(_tmpGid);
        final String _tmpCard_number;
        _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        _item.setCard_number(_tmpCard_number);
        final String _tmpCard_open_for;
        _tmpCard_open_for = _cursor.getString(_cursorIndexOfCardOpenFor);
        _item.setCard_open_for(_tmpCard_open_for);
        final String _tmpCard_color;
        _tmpCard_color = _cursor.getString(_cursorIndexOfCardColor);
        _item.setCard_color(_tmpCard_color);
        final String _tmpCard_open_at;
        _tmpCard_open_at = _cursor.getString(_cursorIndexOfCardOpenAt);
        _item.setCard_open_at(_tmpCard_open_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameEntity> getCardType(final String color) {
    // The argument is matched against card_open_for, and a null argument matches no rows, as in
    // findCardByNumber.
    final String _sql = "select * from CardHistory where card_open_for = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (color == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, color);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGdId = _cursor.getColumnIndexOrThrow("gd_id");
      final int _cursorIndexOfGid = _cursor.getColumnIndexOrThrow("gid");
      final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("card_number");
      final int _cursorIndexOfCardOpenFor = _cursor.getColumnIndexOrThrow("card_open_for");
      final int _cursorIndexOfCardColor = _cursor.getColumnIndexOrThrow("card_color");
      final int _cursorIndexOfCardOpenAt = _cursor.getColumnIndexOrThrow("card_open_at");
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new GameEntity(_tmpId);
        final String _tmpGd_id;
        _tmpGd_id = _cursor.getString(_cursorIndexOfGdId);
        _item.setGd_id(_tmpGd_id);
        final String _tmpGid;
        _tmpGid = _cursor.getString(_cursorIndexOfGid);
        _item.setGid(_tmpGid);
        final String _tmpCard_number;
        _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        _item.setCard_number(_tmpCard_number);
        final String _tmpCard_open_for;
        _tmpCard_open_for = _cursor.getString(_cursorIndexOfCardOpenFor);
        _item.setCard_open_for(_tmpCard_open_for);
        final String _tmpCard_color;
        _tmpCard_color = _cursor.getString(_cursorIndexOfCardColor);
        _item.setCard_color(_tmpCard_color);
        final String _tmpCard_open_at;
        _tmpCard_open_at = _cursor.getString(_cursorIndexOfCardOpenAt);
        _item.setCard_open_at(_tmpCard_open_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameEntity> findCardByid(final String age) {
    // gd_id has a unique index in GameEntity, so this list holds at most one entity, and none when
    // the argument is null or unmatched.
    final String _sql = "select * from CardHistory where gd_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (age == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, age);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGdId = _cursor.getColumnIndexOrThrow("gd_id");
      final int _cursorIndexOfGid = _cursor.getColumnIndexOrThrow("gid");
      final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("card_number");
      final int _cursorIndexOfCardOpenFor = _cursor.getColumnIndexOrThrow("card_open_for");
      final int _cursorIndexOfCardColor = _cursor.getColumnIndexOrThrow("card_color");
      final int _cursorIndexOfCardOpenAt = _cursor.getColumnIndexOrThrow("card_open_at");
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new GameEntity(_tmpId);
        final String _tmpGd_id;
        _tmpGd_id = _cursor.getString(_cursorIndexOfGdId);
        _item.setGd_id(_tmpGd_id);
        final String _tmpGid;
        _tmpGid = _cursor.getString(_cursorIndexOfGid);
        _item.setGid(_tmpGid);
        final String _tmpCard_number;
        _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        _item.setCard_number(_tmpCard_number);
        final String _tmpCard_open_for;
        _tmpCard_open_for = _cursor.getString(_cursorIndexOfCardOpenFor);
        _item.setCard_open_for(_tmpCard_open_for);
        final String _tmpCard_color;
        _tmpCard_color = _cursor.getString(_cursorIndexOfCardColor);
        _item.setCard_color(_tmpCard_color);
        final String _tmpCard_open_at;
        _tmpCard_open_at = _cursor.getString(_cursorIndexOfCardOpenAt);
        _item.setCard_open_at(_tmpCard_open_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
