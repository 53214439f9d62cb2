/*
 * One search page. Gson leaves userList, friendList or paginator null when its key is absent, so a
 * missing paginator has to be handled separately from a page with no further results.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of user search results.
 */
public class SearchResult {
    @SerializedName("user_list")
    private List<User> userList;
    @SerializedName("friend_list")
    private List<User> friendList;
    @SerializedName("paginator")
    private Paginator paginator;

    public List<User> getUserList() {
        return userList;
    }

    public List<User> getFriendList() {
        return friendList;
    }

    public Paginator getPaginator() {
        return paginator;
    }
}
