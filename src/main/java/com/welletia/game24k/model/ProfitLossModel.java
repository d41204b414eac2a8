package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Profit and loss for one date: code ("200" on success), message and one entry per game.
 */
public class ProfitLossModel {
    /**
     * Gson fills fields by these keys; an absent key leaves its field null.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    /**
     * Each entry becomes a row after ProfitLoss's blank header; null when absent.
     */
    @SerializedName("data")
    private List<ProfitLossDataModel> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ProfitLossDataModel> getData() {
        return data;
    }
}
