/*
 * Holds the user record returned at login: identity and name fields, email, chip balance, status,
 * creator and creation time, a demo-user flag, a balance and a game version. Every field is a
 * String mapped from its JSON key by Gson, so numeric and flag values arrive unparsed and any key
 * missing from the response leaves its field null.
 */
package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

public class LoginDataModel {
    @SerializedName("uid")
    private String uid;
    @SerializedName("u_fname")
    private String uFname;
    @SerializedName("u_lname")
    private String uLname;
    @SerializedName("u_username")
    private String uUserName;
    @SerializedName("u_email")
    private String uEmail;
    /**
     * u_chip_balance and balance are separate keys with separate fields; nothing here derives one
     * from the other or keeps them in step.
     */
    @SerializedName("u_chip_balance")
    private String uChipBalance;
    @SerializedName("u_status")
    private String uStatus;
    @SerializedName("u_created_by")
    private String uCreatedBy;
    @SerializedName("u_created_at")
    private String uCreatedAt;
    /**
     * The demo flag is text, so callers have to compare it as a string rather than treat it as a
     * boolean.
     */
    @SerializedName("u_is_demo_user")
    private String uIsDemoUser;
    @SerializedName("balance")
    private String balance;
    /**
     * game_version is kept as raw text; comparing it numerically requires parsing it first.
     */
    @SerializedName("game_version")
    private String gameVersion;


    /**
     * uid is a String too, so ids are compared with equals, not with ==.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getuFname() {
        return uFname;
    }

    public void setuFname(String uFname) {
        this.uFname = uFname;
    }

    public String getuLname() {
        return uLname;
    }

    public void setuLname(String uLname) {
        this.uLname = uLname;
    }

    public String getuUserName() {
        return uUserName;
    }

    public void setuUserName(String uUserName) {
        this.uUserName = uUserName;
    }

    public String getuEmail() {
        return uEmail;
    }

    public void setuEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public String getuChipBalance() {
        return uChipBalance;
    }

    public void setuChipBalance(String uChipBalance) {
        this.uChipBalance = uChipBalance;
    }

    public String getuStatus() {
        return uStatus;
    }

    public void setuStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    public String getuCreatedBy() {
        return uCreatedBy;
    }

    public void setuCreatedBy(String uCreatedBy) {
        this.uCreatedBy = uCreatedBy;
    }

    public String getuCreatedAt() {
        return uCreatedAt;
    }

    public void setuCreatedAt(String uCreatedAt) {
        this.uCreatedAt = uCreatedAt;
    }

    public String getuIsDemoUser() {
        return uIsDemoUser;
    }

    public void setuIsDemoUser(String uIsDemoUser) {
        this.uIsDemoUser = uIsDemoUser;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }
}
