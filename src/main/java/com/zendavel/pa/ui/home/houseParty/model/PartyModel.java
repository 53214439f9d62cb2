/*
 * Converts Party beans into channel list entries and derives two flags the bean does not carry
 * directly: whether the entry is the current channel, and whether it has reached the member limit.
 * The collection form maps each party against the same current channel id and keeps the input's
 * iteration order. equals compares every field except channelType, and hashCode uses the id alone,
 * so equal entries share a hash. Each single-field comparison method checks one field with the
 * same null handling as equals.
 */
package com.zendavel.pa.ui.home.houseParty.model;

import com.zendavel.pa.data.bean.Party;
import com.zendavel.pa.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class PartyModel {

    /**
     * String keys, one per compared field other than id; nothing in this class reads them.
     */
    public static final String KEY_ICON_URL = "icon_url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_LOCKED = "is_locked";
    public static final String KEY_IS_CURRENT_HOUSE = "is_current_house";
    public static final String KEY_IS_FULL_MEMBER = "is_full_member";
    public static final String KEY_MEMBER_COUNT = "member_count";

    /**
     * Member count at or above which an entry counts as full; see transform.
     */
    private static final int MAX_MEMBER = 6;

    private String id;
    private String iconUrl;
    private String title;
    private String subTitle;
    private boolean isLocked;
    private boolean isCurrentHouse;
    private boolean isFullMember;
    private int memberCount;
    private int channelType;

    /**
     * Requires a non-null party with a non-null channel id, because getChannelId().equals is
     * called on that id.
     */
    public static PartyModel transform(Party party, String currentCId) {

        // Logs the title and both channel ids on every conversion, so converting a collection
        // writes one line per party.
        LogUtil.d("party title is " + party.getTitle() + "party channel id is "
                + party.getChannelId() + ", current channel id is " + currentCId);

        PartyModel partyModel = new PartyModel();
        partyModel.setId(party.getChannelId());
        partyModel.setIconUrl(party.getIcon());
        partyModel.setTitle(party.getTitle());
        // The subtitle is filled from the party's duration time.
        partyModel.setSubTitle(party.getDurationTime());
        // A null currentCId gives false here rather than an exception, since String.equals returns
        // false for null.
        partyModel.setCurrentHouse(party.getChannelId().equals(currentCId));
        partyModel.setMemberCount(party.getMemberCount());
        // With MAX_MEMBER at 6, a count of 5 gives false and a count of 6 or 7 gives true.
        // memberCount keeps the raw number.
        partyModel.setFullMember(party.getMemberCount() >= MAX_MEMBER);
        partyModel.setLocked(party.isLock());
        partyModel.setChannelType(party.getChannelType());
        return  partyModel;
    }

    /**
     * currentClId is passed unchanged to each single-party transform. A null element in the
     * collection throws when its fields are read.
     */
    public static Collection<PartyModel> transform(Collection<Party> partysCollection, String currentClId) {
        Collection<PartyModel> partyModelsCollection;

        // A null or empty input returns the immutable Collections.emptyList(). Otherwise the
        // result is a new ArrayList in the input's iteration order.
        if (partysCollection != null && !partysCollection.isEmpty()) {
            partyModelsCollection = new ArrayList<>();
            for (Party party :partysCollection) {
                partyModelsCollection.add(transform(party, currentClId));
            }
        } else {
            partyModelsCollection = Collections.emptyList();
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
        return "PartyModel{" + "id='" + id + '\'' + ", iconUrl='" + iconUrl + '\'' + ", title='" + title
                + '\'' + ", subTitle='" + subTitle + '\'' + ", isLocked=" + isLocked + ", isCurrentHouse="
                + isCurrentHouse + ", isFullMember=" + isFullMember + ", memberCount=" + memberCount
                + ", channelType=" + channelType + '}';
    }

    /**
     * Each of these compares one field exactly as equals does; a null argument throws
     * NullPointerException.
     */
    public boolean idEqual(PartyModel that) {
        return id == null ? that.getId() == null : id.equals(that.getId());
    }

    public boolean iconUrlEqual(PartyModel that) {
        return iconUrl == null ? that.getIconUrl() == null : iconUrl.equals(that.getIconUrl());
    }

    public boolean titleEqual(PartyModel that) {
        return title == null ? that.getTitle() == null : title.equals(that.getTitle());
    }

    public boolean subTitleEqual(PartyModel that) {
        return subTitle == null ? that.getSubTitle() == null : subTitle.equals(that.getSubTitle());
    }

    public boolean isLockedEqual(PartyModel that) {
        return isLocked == that.isLocked();
    }

    public boolean isCurrentHouseEqual(PartyModel that) {
        return isCurrentHouse == that.isCurrentHouse();
    }

    public boolean isFullMemberEqual(PartyModel that) {
        return isFullMember == that.isFullMember();
    }

    public boolean memberCountEqual(PartyModel that) {
        return memberCount == that.getMemberCount();
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = true;
        if (obj == this) {
            isEquals = true;
        } else if (obj instanceof PartyModel) {
            PartyModel that = (PartyModel) obj;
            // channelType is left out of this comparison, so entries that differ only in channel
            // type are equal.
            if ( (this.id == null ? that.getId() != null : !this.id.equals(that.getId()))
                    || (this.iconUrl == null ? that.getIconUrl() != null : !this.iconUrl.equals(that.getIconUrl()))
                    || (this.title == null ? that.getTitle() != null : !this.title.equals(that.getTitle()))
                    || (this.subTitle == null ? that.getSubTitle() != null : !this.subTitle.equals(that.getSubTitle()))
                    || this.isLocked != that.isLocked() || this.isCurrentHouse != that.isCurrentHouse()
                    || this.isFullMember != that.isFullMember() || this.memberCount != that.getMemberCount()) {
                isEquals = false;
            }
        } else {
            isEquals = false;
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Uses the id's hash, or 0 for a null id. This stays consistent with equals because equal
        // entries have equal ids.
        return id == null ? 0 : id.hashCode();
    }
}
