/*
 * Describes one CardHistory row for Room, with a unique index on gd_id and three in-memory fields
 * (coin, isCardCross, isSelected) that are never stored. Instances sort by their parsed
 * card_open_at time and are equal when gd_id and gid both match.
 */
package com.welletia.game24k.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.welletia.game24k.util.Helper;

/**
 * The unique gd_id index is what makes the DAO's INSERT OR IGNORE skip duplicates and its UPDATE
 * OR ABORT fail on a clash.
 */
@Entity(tableName = "CardHistory",
        indices = {@Index(value = "gd_id", unique = true)})
public class GameEntity implements Comparable<GameEntity>{

    // With autoGenerate, an id of 0 marks an unsaved entity and the insert lets SQLite choose the
    // key.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    @ColumnInfo(name = "gd_id")
    private String gd_id;

    @ColumnInfo(name = "gid")
    private String gid;

    @ColumnInfo(name = "card_number")
    private String card_number;

    @ColumnInfo(name = "card_open_for")
    private String card_open_for;

    @ColumnInfo(name = "card_color")
    private String card_color;

    @ColumnInfo(name = "card_open_at")
    private String card_open_at;

    // @Ignore fields are not columns, so entities read back from the table have coin null and both
    // flags false.
    @Ignore
    private String coin;

    @Ignore
    private boolean isCardCross;

    @Ignore
    private boolean isSelected;

    // The DAO uses this constructor when reading rows, then sets the remaining columns through the
    // setters.
    public GameEntity(@NonNull int id) {
        this.id = id;
    }

    public GameEntity(@NonNull int id, String gd_id, String gid, String card_number, String card_open_for, String card_color, String card_open_at, String coin, boolean isCardCross, boolean isSelected) {
        this.id = id;
        this.gd_id = gd_id;
        this.gid = gid;
        this.card_number = card_number;
        this.card_open_for = card_open_for;
        this.card_color = card_color;
        this.card_open_at = card_open_at;
        this.coin = coin;
        this.isCardCross = isCardCross;
        this.isSelected = isSelected;
    }

    @NonNull
    public int getId() {
        return id;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    public String getGd_id() {
        return gd_id;
    }

    public void setGd_id(String gd_id) {
        this.gd_id = gd_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_open_for() {
        return card_open_for;
    }

    public void setCard_open_for(String card_open_for) {
        this.card_open_for = card_open_for;
    }

    public String getCard_color() {
        return card_color;
    }

    public void setCard_color(String card_color) {
        this.card_color = card_color;
    }

    public String getCard_open_at() {
        return card_open_at;
    }

    public void setCard_open_at(String card_open_at) {
        this.card_open_at = card_open_at;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public boolean isCardCross() {
        return isCardCross;
    }

    public void setCardCross(boolean cardCross) {
        isCardCross = cardCross;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // Compares the two card_open_at strings after Helper.getdate converts them; if either is null
    // the two count as equal, so an entity without a time neither precedes nor follows the other.
    @Override
    public int compareTo(@NonNull GameEntity card) {
        if(this.getCard_open_at() != null && card.getCard_open_at() != null)
            return Helper.getdate(this.getCard_open_at()).compareTo(Helper.getdate(card.getCard_open_at()));

        return 0;
    }

    // Only gd_id and gid decide equality; id and the other fields are ignored, so a saved copy and
    // an unsaved copy of the same card are equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameEntity)) return false;
        GameEntity gameEntity = (GameEntity) o;
        return this.getGd_id().equals(gameEntity.getGd_id()) &&
                this.getGid().equals(gameEntity.getGid());
    }

    // Combines the same two fields as equals, gd_id's hash times 31 plus gid's hash, so equal
    // entities share a hash code.
    @Override
    public int hashCode() {
        return this.getGd_id().hashCode() * 31 + this.getGid().hashCode();
    }
}
