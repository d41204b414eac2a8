/*
 * Describes one game round as sent by the server: id, name, start and end stamps, status, three
 * timing values and an opened-card count, all kept as strings. The only constructor takes every
 * field in declaration order; Gson fills the fields by reflection without running it.
 */
package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;

public class GameDetailsModel {

    @SerializedName("gid")
    private String gid;
    @SerializedName("g_name")
    private String gName;
    @SerializedName("g_started")
    private String gStarted;
    @SerializedName("g_ended")
    private String gEnded;
    @SerializedName("g_status")
    private String gStatus;
    /**
     * The timing values stay unparsed text, so callers must convert them to numbers themselves,
     * and each one is null when missing from the JSON.
     */
    @SerializedName("card_open_time")
    private String cardopenTime;
    @SerializedName("user_wait_time")
    private String userWaitTime;
    @SerializedName("game_interval_time")
    private String gameIntervalTime;
    /**
     * This is the same JSON key that GameDataModel reads as an int; here it is kept as a String.
     */
    @SerializedName("total_opened_card")
    private String totalopenedCard;

    /**
     * All nine arguments are positional Strings, so swapping two of them still compiles; the call
     * order has to match the field order above.
     */
    public GameDetailsModel(String gid, String gName, String gStarted, String gEnded, String gStatus, String cardopenTime, String userWaitTime, String gameIntervalTime, String totalopenedCard) {
        this.gid = gid;
        this.gName = gName;
        this.gStarted = gStarted;
        this.gEnded = gEnded;
        this.gStatus = gStatus;
        this.cardopenTime = cardopenTime;
        this.userWaitTime = userWaitTime;
        this.gameIntervalTime = gameIntervalTime;
        this.totalopenedCard = totalopenedCard;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getgStarted() {
        return gStarted;
    }

    public void setgStarted(String gStarted) {
        this.gStarted = gStarted;
    }

    public String getgEnded() {
        return gEnded;
    }

    public void setgEnded(String gEnded) {
        this.gEnded = gEnded;
    }

    public String getgStatus() {
        return gStatus;
    }

    public void setgStatus(String gStatus) {
        this.gStatus = gStatus;
    }

    public String getCardopenTime() {
        return cardopenTime;
    }

    public void setCardopenTime(String cardopenTime) {
        this.cardopenTime = cardopenTime;
    }

    public String getUserWaitTime() {
        return userWaitTime;
    }

    public void setUserWaitTime(String userWaitTime) {
        this.userWaitTime = userWaitTime;
    }

    public String getGameIntervalTime() {
        return gameIntervalTime;
    }

    public void setGameIntervalTime(String gameIntervalTime) {
        this.gameIntervalTime = gameIntervalTime;
    }

    public String getTotalopenedCard() {
        return totalopenedCard;
    }

    public void setTotalopenedCard(String totalopenedCard) {
        this.totalopenedCard = totalopenedCard;
    }
}
