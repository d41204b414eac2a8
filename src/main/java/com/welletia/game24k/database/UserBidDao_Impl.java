/*
 * Implements UserBidDao for the Room table UserBid, which holds one row per bid with a game id,
 * user id, chip amount and card number. The constructor builds the insert, delete and update
 * adapters and three shared SQL statements once, and every method then uses them through the same
 * RoomDatabase. Each write method wraps its statement in a transaction that is committed only if
 * the statement returns normally, and otherwise rolled back by endTransaction. Each read method
 * binds its arguments into a pooled query, turns every cursor row into a UserBidEntity, and closes
 * the cursor and releases the query in finally.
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

@SuppressWarnings("unchecked")
public class UserBidDao_Impl extends UserBidDao {
  private final RoomDatabase __db;

  /**
   * Used by both insert methods, which share the statement text and binding below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserBidEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserBidEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserBidEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeletetable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBid;

  public UserBidDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBidEntity = new EntityInsertionAdapter<UserBidEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key; for example,
        // new UserBidEntity(0, ...) gets a fresh id, while a nonzero id is stored as given and
        // aborts the statement if that id already exists.
        return "INSERT OR ABORT INTO `UserBid`(`id`,`g_id`,`user_id`,`chip_chal`,`card_number`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBidEntity value) {
        stmt.bindLong(1, value.getId());
        // A null string goes through bindNull so the column is stored as SQL NULL; parameters 2 to
        // 5 follow the column order in the INSERT text.
        if (value.getG_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getG_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        if (value.getChip_chal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChip_chal());
        }
        if (value.getCard_number() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCard_number());
        }
      }
    };
    this.__deletionAdapterOfUserBidEntity = new EntityDeletionOrUpdateAdapter<UserBidEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity have no effect on which
        // row is removed.
        return "DELETE FROM `UserBid` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBidEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserBidEntity = new EntityDeletionOrUpdateAdapter<UserBidEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the row is located by id.
        return "UPDATE OR ABORT `UserBid` SET `id` = ?,`g_id` = ?,`user_id` = ?,`chip_chal` = ?,`card_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBidEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getG_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getG_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        if (value.getChip_chal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChip_chal());
        }
        if (value.getCard_number() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCard_number());
        }
        // Parameter 6 is the WHERE id and takes the same value as parameter 1, so this adapter can
        // change the other columns but never moves a row to a new id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeletetable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every bid of every game and user is removed.
        final String _query = "delete from UserBid";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on card number alone, so every row with that card gets the new chip amount,
        // whatever its game or user.
        final String _query = "update UserBid set chip_chal = ? where card_number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three values must match; in SQL, "= NULL" is never true, so a null argument deletes
        // nothing.
        final String _query = "delete from UserBid where card_number = ? and g_id = ? and user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllBid(List<UserBidEntity> bidEntity) {
    // In a batch insert, if one row aborts, setTransactionSuccessful is skipped and endTransaction
    // rolls back the rows already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBidEntity.insert(bidEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBid(UserBidEntity bidEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBidEntity.insert(bidEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserBidEntity bidEntity) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; a missing id simply affects no rows.
      __deletionAdapterOfUserBidEntity.handle(bidEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserBidEntity bidEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserBidEntity.handle(bidEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletetable() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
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
  public void updateBid(String amt, String code) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBid.acquire();
    __db.beginTransaction();
    try {
      // Argument indexes are 1-based: amt fills the SET value and code fills the card number in
      // the WHERE clause.
      int _argIndex = 1;
      if (amt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, amt);
      }
      _argIndex = 2;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBid.release(_stmt);
    }
  }

  @Override
  public void deleteBid(String cardNo, String g_id, String UserId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBid.acquire();
    __db.beginTransaction();
    try {
      // Bind order follows the WHERE clause: card number, then game id, then user id.
      int _argIndex = 1;
      if (cardNo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cardNo);
      }
      _argIndex = 2;
      if (g_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, g_id);
      }
      _argIndex = 3;
      if (UserId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, UserId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBid.release(_stmt);
    }
  }

  @Override
  public List<UserBidEntity> getAllBid(String g_id, String id) {
    // Returns the bids of one user in one game; the parameter named id is compared with user_id,
    // not with the id column.
    final String _sql = "select * from UserBid where g_id = ? and user_id = ?";
    // The 2 is the number of bind arguments; the query object is pooled and must be released,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (g_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, g_id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The read runs without an explicit transaction, so it sees whatever writes have been
    // committed at that moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so select * keeps working if the column order changes; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGId = _cursor.getColumnIndexOrThrow("g_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfChipChal = _cursor.getColumnIndexOrThrow("chip_chal");
      final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("card_number");
      // Sized to the row count; no matching rows yields an empty list, never null.
      final List<UserBidEntity> _result = new ArrayList<UserBidEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserBidEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpG_id;
        _tmpG_id = _cursor.getString(_cursorIndexOfGId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpChip_chal;
        _tmpChip_chal = _cursor.getString(_cursorIndexOfChipChal);
        final String _tmpCard_number;
        _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        // Arguments must follow the constructor order id, g_id, user_id, chip_chal, card_number.
        _item = new UserBidEntity(_tmpId,_tmpG_id,_tmpUser_id,_tmpChip_chal,_tmpCard_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the query is not returned to the
      // pool while the cursor still uses it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserBidEntity> findBidByCard(String cardNo) {
    // Matches on card number alone, so rows from every game and user with that card are returned.
    final String _sql = "select * from UserBid where card_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cardNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGId = _cursor.getColumnIndexOrThrow("g_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfChipChal = _cursor.getColumnIndexOrThrow("chip_chal");
      final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("card_number");
      final List<UserBidEntity> _result = new ArrayList<UserBidEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserBidEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpG_id;
        _tmpG_id = _cursor.getString(_cursorIndexOfGId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpChip_chal;
        _tmpChip_chal = _cursor.getString(_cursorIndexOfChipChal);
        final String _tmpCard_number;
        _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        _item = new UserBidEntity(_tmpId,_tmpG_id,_tmpUser_id,_tmpChip_chal,_tmpCard_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
