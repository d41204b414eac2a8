/*
 * Carries one bid record parsed from JSON: the chip amount, the card number and a win/loss marker,
 * each kept as a raw string.
 */
package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

public class CurrentGameBidDataModel {
    @SerializedName("chip_chal")
    private String chip_chal;
    @SerializedName("card_number")
    private String card_number;
    /**
     * is_win_loss stays a string, so any check against it compares text, and a missing key leaves
     * it null.
     */
    @SerializedName("is_win_loss")
    private String is_win_loss;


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

    public String getIs_win_loss() {
        return is_win_loss;
    }

    public void setIs_win_loss(String is_win_loss) {
        this.is_win_loss = is_win_loss;
    }
}
