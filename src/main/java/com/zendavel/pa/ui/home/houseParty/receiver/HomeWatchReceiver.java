package com.zendavel.pa.ui.home.houseParty.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zendavel.pa.R;
import com.zendavel.pa.utils.ToastUtils;

/**
 * Registered by a party room for Intent.ACTION_CLOSE_SYSTEM_DIALOGS while the room is in front.
 * When the Home key closes the system dialogs it reminds the user that the party goes on, naming
 * the members it was built with.
 */
public class HomeWatchReceiver extends BroadcastReceiver {
    /**
     * Key and value of the extra that says why the system dialogs are being closed.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /**
     * Nicknames joined with commas; may be empty.
     */
    private final String memberNames;

    public HomeWatchReceiver(String memberNames) {
        this.memberNames = memberNames;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same broadcast also comes for other reasons. Only the Home key gets the reminder.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                || !SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
            return;
        }
        // isEmpty is also true for null. Either way the tip is shown without names.
        if (TextUtils.isEmpty(memberNames)) {
            ToastUtils.showLong(R.string.house_party_home_key_tip);
        } else {
            ToastUtils.showLong(context.getString(R.string.house_party_home_key_tip_members, memberNames));
        }
    }
}
