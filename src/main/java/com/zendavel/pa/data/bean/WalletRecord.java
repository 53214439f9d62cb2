package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction row: icon image, title, signed amount text and time text, as
 * WalletRecordModel reads it.
 */
public class WalletRecord {
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    /**
     * The amount arrives as signed text. Nothing here parses it, so sums need the caller's own
     * parsing.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * create_time also stays text, so the row order is whatever the server sent.
     */
    @SerializedName("create_time")
    private String createTime;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
