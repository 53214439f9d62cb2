/*
 * Payload shared by the home, live and nearby calls. Gson fills only the keys present, so any of
 * the four lists may be null rather than empty, and callers should check each one.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the home, live and nearby list calls.
 */
public class PartyList {
    @SerializedName("party_list")
    private List<Party> partyList;
    @SerializedName("friend_list")
    private List<User> friendList;
    @SerializedName("user_list")
    private List<User> userList;
    @SerializedName("contact_list")
    private List<Contact> contactList;

    public List<Party> getPartyList() {
        return partyList;
    }

    public List<User> getFriendList() {
        return friendList;
    }

    public List<User> getUserList() {
        return userList;
    }

    public List<Contact> getContactList() {
        return contactList;
    }
}
