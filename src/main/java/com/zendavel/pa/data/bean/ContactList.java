package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the contact list: contacts already in the app and the others.
 */
public class ContactList {
    /**
     * An absent key leaves its list null rather than empty, so check before iterating.
     */
    @SerializedName("contact_in_app_list")
    private List<User> contactInAppList;
    @SerializedName("contact_list")
    private List<Contact> contactList;

    public List<User> getContactInAppList() {
        return contactInAppList;
    }

    public List<Contact> getContactList() {
        return contactList;
    }
}
