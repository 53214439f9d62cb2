package com.zendavel.pa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.zendavel.pa.core.PaApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device facts, SMS invitations and the address book.
 */
public class PhoneUtil {
    /**
     * Fills the message body of every invitation SMS.
     */
    private static final String INVITE_SMS_BODY = "快来和我一起视频聊天吧！";

    /**
     * Build.MODEL, "" when the platform gives none (the value goes into an HTTP header).
     */
    public static String getModel() {
        return Build.MODEL != null ? Build.MODEL : "";
    }

    /**
     * Build.BRAND, "" when the platform gives none (the value goes into an HTTP header).
     */
    public static String getBrand() {
        return Build.BRAND != null ? Build.BRAND : "";
    }

    /**
     * Opens the SMS app with an invitation addressed to the given number.
     */
    public static void inviteContact(Context context, String mobile) {
        sendSMS(context, mobile, INVITE_SMS_BODY);
    }

    /**
     * Opens the SMS app with the number and text filled in; the user sends it.
     */
    public static void sendSMS(Context context, String phone, String body) {
        // ACTION_SENDTO with smsto: opens a compose screen and sends nothing itself; a null phone
        // gives "smsto:" with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        // "sms_body" is the extra that SMS apps read for the prefilled text.
        intent.putExtra("sms_body", body);
        // Same rule as in PermissionUtil: a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no app on the device handles SMS.
        context.startActivity(intent);
    }

    /**
     * Every phone number of the address book as a map {"name": display name, "phone": number}.
     * Empty when the contacts permission is missing or the book is empty.
     */
    public static List<Map<String, Object>> readContacts() {
        List<Map<String, Object>> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The whole book is read on the calling thread through the application context, so no
            // Activity is needed.
            cursor = PaApp.getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            // query can return null, which leaves the list empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection order: 0 is the name, 1 the number.
                    String name = cursor.getString(0);
                    String phone = cursor.getString(1);
                    if (phone == null) {
                        // Rows without a number are skipped; a contact with several numbers gives
                        // one entry per number.
                        continue;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", name == null ? "" : name);
                    map.put("phone", phone);
                    list.add(map);
                }
            }
        } catch (SecurityException e) {
            LogUtil.e("read contacts: " + e.getMessage());
        } finally {
            // Runs on every path, the exception included, so the cursor never stays open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
