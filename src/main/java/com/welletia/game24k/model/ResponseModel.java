package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain server answer (login, change password, bids, settlement): code ("200" on success),
 * message, error text, the chip balance and a data object carrying the user's balance.
 */
public class ResponseModel {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("error")
    private String error;
    /**
     * A top-level string, separate from the balance carried inside data.
     */
    @SerializedName("u_chip_balance")
    private String u_chip_balance;
    /**
     * Login saves this object as JSON under details; it is null when the answer has no data.
     */
    @SerializedName("data")
    private LoginDataModel data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public String getU_chip_balance() {
        return u_chip_balance;
    }

    public LoginDataModel getData() {
        return data;
    }
}
