/*
 * Summarizes profit or loss for a game: a has-data flag, a status text, a numeric profit/loss
 * amount, start and end balances, the game name and a list of per-entry ProfitLossCardModel rows,
 * all filled by Gson.
 */
package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfitLossDataModel {
    /**
     * is_have_data is a string flag read as text; absent keys leave the other String fields and
     * the list null.
     */
    @SerializedName("is_have_data")
    private String isHaveData;
    @SerializedName("profit_loss_status")
    private String profitLossStatus;
    /**
     * The only int field: it reads 0 when the key is missing, and a value that is not a number
     * fails the whole parse.
     */
    @SerializedName("profit_loss")
    private int profitLoss;
    /**
     * game_end_balance maps to closingBalance and game_start_balance to openingBalance, so the
     * Java names differ from the JSON keys.
     */
    @SerializedName("game_end_balance")
    private String closingBalance;
    @SerializedName("game_start_balance")
    private String openingBalance;
    @SerializedName("list")
    private List<ProfitLossCardModel> profitLossCardModels;
    @SerializedName("g_name")
    private String gName;

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getIsHaveData() {
        return isHaveData;
    }

    public void setIsHaveData(String isHaveData) {
        this.isHaveData = isHaveData;
    }

    public int getProfitLoss() {
        return profitLoss;
    }

    public void setProfitLoss(int profitLoss) {
        this.profitLoss = profitLoss;
    }

    public String getProfitLossStatus() {
        return profitLossStatus;
    }

    public void setProfitLossStatus(String profitLossStatus) {
        this.profitLossStatus = profitLossStatus;
    }

    public List<ProfitLossCardModel> getProfitLossCardModels() {
        return profitLossCardModels;
    }

    public void setProfitLossCardModels(List<ProfitLossCardModel> profitLossCardModels) {
        this.profitLossCardModels = profitLossCardModels;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }
}
