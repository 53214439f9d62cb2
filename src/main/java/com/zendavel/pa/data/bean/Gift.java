package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A gift that can be sent in a room; amount is display text.
 */
public class Gift {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * The amount is kept as text, so nothing here does arithmetic on it.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * The icon is an int here, unlike the String icon of Party.
     */
    @SerializedName("icon")
    private int icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public int getIcon() {
        return icon;
    }
}
