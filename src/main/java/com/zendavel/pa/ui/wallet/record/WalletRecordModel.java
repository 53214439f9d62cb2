/*
 * Turns a page of WalletRecord beans into display rows. Icon, title, amount and creation time are
 * copied as given. Rows are read back only through the getters.
 */
package com.zendavel.pa.ui.wallet.record;

import com.zendavel.pa.data.bean.WalletRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the wallet record list.
 */
public class WalletRecordModel {
    private String icon;
    private String title;
    private String amount;
    private String createTime;

    /**
     * A page without a record list gives no rows.
     */
    public static List<WalletRecordModel> transform(List<WalletRecord> records) {
        // A new list is returned even for null input, so callers can iterate over it or add to it
        // without a null check.
        List<WalletRecordModel> models = new ArrayList<>();
        if (records == null) {
            return models;
        }
        // Input order is kept, one row per record. A null element would throw NullPointerException
        // at its first getter.
        for (WalletRecord record : records) {
            WalletRecordModel model = new WalletRecordModel();
            model.icon = record.getIcon();
            model.title = record.getTitle();
            model.amount = record.getAmount();
            model.createTime = record.getCreateTime();
            models.add(model);
        }
        return models;
    }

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
