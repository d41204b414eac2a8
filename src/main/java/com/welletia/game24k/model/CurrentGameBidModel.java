package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's bids in the current game: code ("200" on success), message and the bid rows.
 */
public class CurrentGameBidModel {
    /**
     * Gson fills fields by these keys; a key absent from the answer leaves its field null.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    /**
     * data is null when the answer has no data key.
     */
    @SerializedName("data")
    private List<CurrentGameBidDataModel> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CurrentGameBidDataModel> getData() {
        return data;
    }
}
