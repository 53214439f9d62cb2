/*
 * Holds one group of nearby parties as Gson reads it from JSON: the group's name and an integer
 * type code.
 */
package com.zendavel.pa.ui.home.houseList.model;

import com.google.gson.annotations.SerializedName;

/**
 * 附近派对的分组
 */
public class PartyGroupModel {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
