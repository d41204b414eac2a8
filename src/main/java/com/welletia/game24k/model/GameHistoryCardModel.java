/*
 * One played card inside a game-history group, mapped from JSON by Gson and made Parcelable so it
 * can sit inside an expandable group and pass through Android bundles. Only the card number
 * crosses a Parcel: writeToParcel writes it and the Parcel constructor reads it back, so after a
 * round trip every other field is null.
 */
package com.welletia.game24k.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameHistoryCardModel implements Parcelable {
    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel; it delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<GameHistoryCardModel> CREATOR = new Creator<GameHistoryCardModel>() {
        @Override
        public GameHistoryCardModel createFromParcel(Parcel in) {
            return new GameHistoryCardModel(in);
        }

        @Override
        public GameHistoryCardModel[] newArray(int size) {
            return new GameHistoryCardModel[size];
        }
    };
    @SerializedName("gpid")
    private String gpid;
    @SerializedName("g_id")
    private String gId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("current_balance")
    private String currentBalance;
    @SerializedName("chip_chal")
    private String chipChal;
    @SerializedName("play_at")
    private String playAt;
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("is_win_loss")
    private String isWinLoss;

    /**
     * Builds a card holding only its number; the remaining fields stay null until set.
     */
    public GameHistoryCardModel(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Reads exactly one string, matching the single write in writeToParcel; any added field has to
     * be written and read in both methods in the same order.
     */
    protected GameHistoryCardModel(Parcel in) {
        cardNumber = in.readString();
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getChipChal() {
        return chipChal;
    }

    public void setChipChal(String chipChal) {
        this.chipChal = chipChal;
    }

    public String getPlayAt() {
        return playAt;
    }

    public void setPlayAt(String playAt) {
        this.playAt = playAt;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getIsWinLoss() {
        return isWinLoss;
    }

    public void setIsWinLoss(String isWinLoss) {
        this.isWinLoss = isWinLoss;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
    }
}
