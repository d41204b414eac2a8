/*
 * Target type for the game-state JSON response: it maps the top-level balances and wait time,
 * nests one GameDetailsModel, and holds three lists of GameEntity rows for play history, admin
 * cards and user cards. Gson writes the fields directly by reflection, so the setters only matter
 * for code that builds or patches an instance by hand.
 */
package com.welletia.game24k.model;

import com.welletia.game24k.database.GameEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDataModel {

    @SerializedName("balance")
    private String balance;
    @SerializedName("u_chip_balance")
    private String uChipBalance;
    /**
     * user_wait_time also appears inside game_details; the two values are read independently and
     * nothing here keeps them equal.
     */
    @SerializedName("user_wait_time")
    private String userWaitTime;
    @SerializedName("game_details")
    private GameDetailsModel gameDetails;
    /**
     * Each of the three lists is null, not empty, when its key is absent from the response.
     */
    @SerializedName("game_play_history")
    private List<GameEntity> gamePlayHistory;
    @SerializedName("admin_card_details")
    private List<GameEntity> adminCardDetails;
    @SerializedName("user_card_details")
    private List<GameEntity> userCardDetails;
    /**
     * Declared int here, while GameDetailsModel reads the same key as a String; it stays 0 when
     * the key is absent, and a non-numeric value makes the parse fail.
     */
    @SerializedName("total_opened_card")
    private int totalOpenedCards;


    public void setTotalOpenedCards(int totalOpenedCards) {
        this.totalOpenedCards = totalOpenedCards;
    }

    public int getTotalOpenedCards() {
        return totalOpenedCards;
    }

    public GameDetailsModel getGameDetails() {
        return gameDetails;
    }

    public void setGameDetails(GameDetailsModel gameDetails) {
        this.gameDetails = gameDetails;
    }

    public List<GameEntity> getGamePlayHistory() {
        return gamePlayHistory;
    }

    public void setGamePlayHistory(List<GameEntity> gamePlayHistory) {
        this.gamePlayHistory = gamePlayHistory;
    }

    public List<GameEntity> getAdminCardDetails() {
        return adminCardDetails;
    }

    public void setAdminCardDetails(List<GameEntity> adminCardDetails) {
        this.adminCardDetails = adminCardDetails;
    }

    public List<GameEntity> getUserCardDetails() {
        return userCardDetails;
    }

    public void setUserCardDetails(List<GameEntity> userCardDetails) {
        this.userCardDetails = userCardDetails;
    }

    public String getuChipBalance() {
        return uChipBalance;
    }

    public void setuChipBalance(String uChipBalance) {
        this.uChipBalance = uChipBalance;
    }


    public String getUserWaitTime() {
        return userWaitTime;
    }

    public void setUserWaitTime(String userWaitTime) {
        this.userWaitTime = userWaitTime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
