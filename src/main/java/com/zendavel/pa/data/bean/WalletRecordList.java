/*
 * One page of wallet records. recordList or paginator stays null if the server omits its key, and
 * the paginator tells whether another page exists.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of wallet records.
 */
public class WalletRecordList {
    @SerializedName("record_list")
    private List<WalletRecord> recordList;
    @SerializedName("paginator")
    private Paginator paginator;

    public List<WalletRecord> getRecordList() {
        return recordList;
    }

    public Paginator getPaginator() {
        return paginator;
    }
}
