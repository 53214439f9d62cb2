/*
 * One room row, deserialized by Gson from the JSON keys named on each field. Keys absent from the
 * payload leave the defaults: null for strings, 0 for counts and type, and false for the lock.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One live room in a list.
 */
public class Party {
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    /**
     * Kept as a String and not parsed here, so it is shown as the server formats it.
     */
    @SerializedName("duration_time")
    private String durationTime;
    @SerializedName("member_count")
    private int memberCount;
    @SerializedName("is_lock")
    private boolean isLock;
    /**
     * The same channel type that Navigator.navigatorToNearbyParty receives.
     */
    @SerializedName("channel_type")
    private int channelType;

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isLock() {
        return isLock;
    }

    public int getChannelType() {
        return channelType;
    }
}
