/*
 * Declares the CardHistory operations that Room implements. Inserts skip rows that clash with an
 * existing primary key or the unique gd_id, while update and delete match rows by primary key. The
 * three queries return every row whose gd_id, card_open_for or card_number equals the argument, or
 * an empty list when none match.
 */
package com.welletia.game24k.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public abstract class GameDao {

    /**
     * With IGNORE, a row whose gd_id is already stored is dropped without error, and the stored
     * row keeps its values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertgame(GameEntity gameEntity);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertAllgame(List<GameEntity> gameEntity);

    @Update
    public abstract void update(GameEntity gameEntity);

    @Delete
    public abstract void delete(GameEntity gameEntity);

    /**
     * Removes every row, but the table itself remains.
     */
    @Query("delete from CardHistory")
    public abstract void deletetable();

    @Query("select * from CardHistory where gd_id = :id")
    public abstract List<GameEntity> findCardByid(String id);

    @Query("select * from CardHistory where card_open_for = :type")
    public abstract List<GameEntity> getCardType(String type);

    @Query("select * from CardHistory where card_number = :card")
    public abstract List<GameEntity> findCardByNumber(String card);
}
