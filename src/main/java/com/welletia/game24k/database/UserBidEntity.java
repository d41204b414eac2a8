package com.welletia.game24k.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "UserBid")
public class UserBidEntity {

    /**
     * Because the insert maps 0 to NULL, a new entity should carry id 0; any other value is
     * inserted as given and collides with an existing row that has the same key.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "g_id")
    private String g_id;

    @ColumnInfo(name = "user_id")
    private String user_id;


    @ColumnInfo(name = "chip_chal")
    private String chip_chal;

    @ColumnInfo(name = "card_number")
    private String card_number;


    /**
     * The parameter order must match the DAO's row mapping, which passes the columns in this same
     * sequence.
     */
    public UserBidEntity(@NonNull int id, String g_id, String user_id,String chip_chal, String card_number) {
        this.id = id;
        this.g_id = g_id;
        this.user_id = user_id;
        this.chip_chal = chip_chal;
        this.card_number = card_number;
    }

    @NonNull
    public int getId() {
        return id;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getChip_chal() {
        return chip_chal;
    }

    public void setChip_chal(String chip_chal) {
        this.chip_chal = chip_chal;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
}
