package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An address-book contact that is not in the app.
 */
public class Contact {
    /**
     * Gson leaves a missing id at 0 and missing strings null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
