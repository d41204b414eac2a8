package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chip history row of a game. Serializable because ChipHistory receives the rows in an Intent;
 * ChipHistory adds a blank one as its header row.
 */
public class ProfitLossCardModel implements Serializable {
    @SerializedName("card_number")
    private String cardNumber;
    /**
     * The key chip_chal is read into chips. All values are kept as the strings sent.
     */
    @SerializedName("chip_chal")
    private String chips;
    @SerializedName("current_balance")
    private String balance;
    @SerializedName("is_win_loss")
    private String isWinloss;

    /**
     * The no-argument constructor lets ChipHistory make the blank header row.
     */
    public ProfitLossCardModel() {
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getChips() {
        return chips;
    }

    public String getBalance() {
        return balance;
    }

    public String getIsWinloss() {
        return isWinloss;
    }
}
