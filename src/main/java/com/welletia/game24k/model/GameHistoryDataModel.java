/*
 * One expandable history group: the title and items go to the thoughtbot ExpandableGroup
 * superclass for the list UI, while the game id, name and the game_details card list are
 * Gson-mapped fields kept beside them.
 */
package com.welletia.game24k.model;

import com.google.gson.annotations.SerializedName;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class GameHistoryDataModel extends ExpandableGroup<GameHistoryCardModel> {

    @SerializedName("gid")
    private String gid;

    @SerializedName("g_name")
    private String gName;

    @SerializedName("game_details")
    private List<GameHistoryCardModel> gameHistoryCardModels;

    /**
     * items and gameHistoryCardModels are stored separately; getItems on the group returns the
     * first, getGameHistoryCardModels the second, and nothing copies one into the other.
     */
    public GameHistoryDataModel(String title, List<GameHistoryCardModel> items, String gid, String gName, List<GameHistoryCardModel> gameHistoryCardModels) {
        super(title, items);
        this.gid = gid;
        this.gName = gName;
        this.gameHistoryCardModels = gameHistoryCardModels;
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

    public List<GameHistoryCardModel> getGameHistoryCardModels() {
        return gameHistoryCardModels;
    }

    public void setGameHistoryCardModels(List<GameHistoryCardModel> gameHistoryCardModels) {
        this.gameHistoryCardModels = gameHistoryCardModels;
    }
}
