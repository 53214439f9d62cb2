/*
 * Gson mapping of a gift payload: the JSON keys named in @SerializedName fill the fields, which
 * are read through getters. There are no setters, so the values come only from deserialization.
 */
package com.zendavel.pa.ui.home.agora.model;

import com.google.gson.annotations.SerializedName;

/**
 * A received gift (signal message type 1), shown as a small, middle or large banner. icon 1–8
 * picks the gift image.
 */
public class GiftModel {
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * Missing keys leave the defaults, 0 for icon and false for each size flag, so a payload
     * without them matches no banner size.
     */
    @SerializedName("icon")
    private int icon;
    @SerializedName("is_small")
    private boolean isSmall;
    @SerializedName("is_middle")
    private boolean isMiddle;
    @SerializedName("is_large")
    private boolean isLarge;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public boolean isMiddle() {
        return isMiddle;
    }

    public boolean isLarge() {
        return isLarge;
    }
}
