/*
 * Declares Room operations on the UserBid table: inserts, key-based update and delete, updates and
 * deletes filtered by card, game and user, and lookups that return lists of UserBidEntity.
 */
package com.welletia.game24k.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public abstract class UserBidDao {

    @Insert
    public abstract void insertBid(UserBidEntity user);

    /**
     * Changes chip_chal on every row with this card number, whatever its g_id or user_id.
     */
    @Query("update UserBid set chip_chal = :chal where card_number = :cardnumber")
    public abstract void updateBid(String chal, String cardnumber);

    /**
     * Removes only the rows that match all three of card, game and user.
     */
    @Query("delete from UserBid where card_number = :cardnumber and g_id = :gameid and user_id = :userid")
    public abstract void deleteBid(String cardnumber, String gameid, String userid);

    @Query("select * from UserBid where card_number = :id")
    public abstract List<UserBidEntity> findBidByCard(String id);

    @Query("delete from UserBid")
    public abstract void deletetable();

    @Query("select * from UserBid where g_id = :gId and user_id = :userId")
    public abstract List<UserBidEntity> getAllBid(String gId, String userId);

    @Insert
    public abstract void insertAllBid(List<UserBidEntity> bids);

    @Update
    public abstract void update(UserBidEntity user);

    @Delete
    public abstract void delete(UserBidEntity user);

}
