package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Game history for one date: code ("200" on success), message and the games of that date.
 */
public class GameHistory {
    /**
     * Gson fills fields by these keys; a key absent from the answer leaves its field null.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    /**
     * data is null when the answer carries no games.
     */
    @SerializedName("data")
    private List<GameHistoryDataModel> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<GameHistoryDataModel> getData() {
        return data;
    }
}
