/*
 * Turns Party beans into party rows and compares rows field by field. transform copies the channel
 * id, icon, title and duration text. It derives two flags: current, when the channel id equals the
 * caller's current channel id, and full, when the member count reaches the limit. The collection
 * form maps every party in iteration order with the same current id. equals combines the per-field
 * checks, which cover every field except channelType.
 */
package com.zendavel.pa.ui.home.houseList.model;

import com.zendavel.pa.data.bean.Party;
import com.zendavel.pa.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class PartyModel {
    public static final String KEY_ICON_URL = "icon_url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_LOCKED = "is_locked";
    public static final String KEY_IS_CURRENT_HOUSE = "is_current_house";
    public static final String KEY_IS_FULL_MEMBER = "is_full_member";
    public static final String KEY_MEMBER_COUNT = "member_count";

    /**
     * Member count at or above this marks a party full. For example, 5 gives false, while 6 and 7
     * give true.
     */
    private static final int MAX_MEMBER = 6;

    private String iconUrl; // icon
    private String id;
    private String title;
    private String subTitle;
    private boolean isLocked;
    private boolean isCurrentHouse;
    private boolean isFullMember;
    private int memberCount;
    private int channelType;

    public static PartyModel transform(Party party, String currentCId) {
        LogUtil.d("party title is " + party.getTitle() + "party channel id is " + party.getChannelId() + ", current channel id is " + currentCId);
        PartyModel partyModel = new PartyModel();
        // The row id is the party's channel id, and the current-house check below compares against
        // the same value.
        partyModel.setId(party.getChannelId());
        partyModel.setIconUrl(party.getIcon());
        partyModel.setTitle(party.getTitle());
        partyModel.setSubTitle(party.getDurationTime());
        // The call is made on the party's channel id, so a null channel id throws
        // NullPointerException. A null currentCId only yields false. For example, channel "a" with
        // current "a" gives true.
        partyModel.setCurrentHouse(party.getChannelId().equals(currentCId));
        // The raw count is kept alongside the derived full flag. Both come from the same
        // getMemberCount call result at transform time, so they agree until a setter changes one
        // of them.
        partyModel.setMemberCount(party.getMemberCount());
        partyModel.setFullMember(party.getMemberCount() >= MAX_MEMBER);
        partyModel.setLocked(party.isLock());
        partyModel.setChannelType(party.getChannelType());
        return partyModel;
    }

    /**
     * Null or empty input returns the immutable Collections.emptyList(); otherwise a new ArrayList
     * in the input's iteration order. Every party is checked against the same currentClId.
     */
    public static Collection<PartyModel> transform(Collection<Party> partysCollection, String currentClId) {
        Collection<PartyModel> partyModelsCollection;
        if (partysCollection == null || partysCollection.isEmpty()) {
            partyModelsCollection = Collections.emptyList();
        } else {
            partyModelsCollection = new ArrayList<>();
            for (Party party : partysCollection) {
                partyModelsCollection.add(PartyModel.transform(party, currentClId));
            }
        }
        return partyModelsCollection;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCurrentHouse() {
        return isCurrentHouse;
    }

    public void setCurrentHouse(boolean currentHouse) {
        isCurrentHouse = currentHouse;
    }

    public boolean isFullMember() {
        return isFullMember;
    }

    public void setFullMember(boolean fullMember) {
        isFullMember = fullMember;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    @Override
    public String toString() {
        return "PartyModel{" +
                "id='" + id + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", isLocked=" + isLocked +
                ", isCurrentHouse=" + isCurrentHouse +
                ", isFullMember=" + isFullMember +
                ", memberCount=" + memberCount +
                ", channelType=" + channelType +
                '}';
    }

    /**
     * Each helper compares one field. Reference fields count two nulls as equal. The argument is
     * read without a null check, so passing null throws NullPointerException.
     */
    public boolean idEqual(PartyModel that) {
        return id == null ? that.getId() == null : this.id.equals(that.getId());
    }

    public boolean iconUrlEqual(PartyModel that) {
        return iconUrl == null ? that.getIconUrl() == null : this.iconUrl.equals(that.getIconUrl());
    }

    public boolean titleEqual(PartyModel that) {
        return title == null ? that.getTitle() == null : this.title.equals(that.getTitle());
    }

    public boolean subTitleEqual(PartyModel that) {
        return subTitle == null ? that.getSubTitle() == null : this.subTitle.equals(that.getSubTitle());
    }

    public boolean isLockedEqual(PartyModel that) {
        return this.isLocked == that.isLocked();
    }

    public boolean isCurrentHouseEqual(PartyModel that) {
        return this.isCurrentHouse == that.isCurrentHouse();
    }

    public boolean isFullMemberEqual(PartyModel that) {
        return this.isFullMember == that.isFullMember();
    }

    public boolean memberCountEqual(PartyModel that) {
        return this.memberCount == that.getMemberCount();
    }

    /**
     * Chains the per-field helpers and stops at the first mismatch. channelType is not compared,
     * so two rows that differ only in channel type are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof PartyModel) {
            PartyModel that = (PartyModel) obj;
            if (this.idEqual(that)
                    && this.iconUrlEqual(that)
                    && this.titleEqual(that)
                    && this.subTitleEqual(that)
                    && this.isLockedEqual(that)
                    && this.isCurrentHouseEqual(that)
                    && this.isFullMemberEqual(that)
                    && this.memberCountEqual(that)
                    ) {
                return true;
            }
        }
        return false;
    }
}
