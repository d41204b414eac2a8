package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

/**
 * Running game / latest card / game history answer: code ("200" on success), message and data.
 */
public class GameModel {
    /**
     * Gson fills fields by these keys; an absent key leaves its field null.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    /**
     * A single object rather than a list, and null when absent.
     */
    @SerializedName("data")
    private GameDataModel data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GameDataModel getData() {
        return data;
    }
}
