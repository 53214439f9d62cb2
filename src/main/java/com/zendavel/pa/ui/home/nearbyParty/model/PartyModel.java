/*
 * Turns Party beans into room display models and compares them field by field. transform copies
 * the channel id, icon, title and duration text. It marks the room as current when its channel id
 * matches the caller's current id, and it sets the full flag by comparing the member count against
 * a cap of six. The collection transform applies this to each party in iteration order with the
 * same current id. equals covers id, icon, title, subtitle and the four status fields but not
 * channelType, and hashCode uses only the id, which keeps it consistent with equals.
 */
package com.zendavel.pa.ui.home.nearbyParty.model;

import com.zendavel.pa.data.bean.Party;
import com.zendavel.pa.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class PartyModel {

    public static final String KEY_ICON_URL = "icon_url";
    public static final String KEY_MEMBER_COUNT = "member_count";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_FULL_MEMBER = "is_full_member";
    public static final String KEY_IS_CURRENT_HOUSE = "is_current_house";
    public static final String KEY_IS_LOCKED = "is_locked";

    //房间最大人数
    private static final  int MAX_MEMBER = 6;
    private String id; // 房间ID
    private String iconUrl;//房间Icon
    private  String title;//房间标题
    private String subTitle; //房间持续时间
    private boolean isLocked ;//房间是否禁闭
    private boolean isCurrentHouse;  //是否是当前房间
    /**
     * Set only by transform as memberCount >= MAX_MEMBER; calling setMemberCount later does not
     * recompute it.
     */
    private boolean isFullMember; //房间人数是否已满
    private int memberCount; // 房间当前'人数

    /**
     * Copied from the party's channel type; it is not part of equals, hashCode or any per-field
     * helper.
     */
    private int channelType;

    /**
     * Logs the party title and both channel ids on every call. A null channel id on the party
     * throws from equals, while a null currentCId just leaves isCurrentHouse false.
     */
    public static PartyModel transform(Party party,String currentCId ){
        LogUtil.d("party title is " + party.getTitle() + "party channel id is " + party.getChannelId()
                + ", current channel id is " + currentCId);
        PartyModel model =  new PartyModel();
        model.setId(party.getChannelId());
        model.setIconUrl(party.getIcon());
        model.setTitle(party.getTitle());
        model.setSubTitle(party.getDurationTime());
        model.setCurrentHouse(party.getChannelId().equals(currentCId));
        model.setMemberCount(party.getMemberCount());
        // Example: 6 members gives 6 >= 6, so the room is full; 5 members is not full; any count
        // above 6 also counts as full.
        model.setFullMember(party.getMemberCount() >= MAX_MEMBER);
        model.setLocked(party.isLock());
        model.setChannelType(party.getChannelType());
        return model;
    }

    /**
     * Null or empty input returns the immutable Collections.emptyList(). Otherwise each party is
     * converted with the same currentClId into a new ArrayList that keeps iteration order.
     */
    public static Collection<PartyModel> transform(Collection<Party> partysCollection, String currentClId) {
        Collection<PartyModel> partyModelsCollection;
        if (partysCollection == null || partysCollection.isEmpty()) {
            partyModelsCollection = Collections.emptyList();
        } else {
            partyModelsCollection = new ArrayList<>();
            for (Party party:partysCollection) {
                PartyModel model = transform(party,currentClId);
                partyModelsCollection.add(model);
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
     * Null-safe: both ids null counts as equal, and only one null counts as unequal. The icon,
     * title and subtitle helpers below use the same rule, and a null argument throws.
     */
    public boolean idEqual(PartyModel that){
        return this.id == null ? (that.getId() == null) :
                  (this.id.equals(that.getId()));
    }


    public boolean iconUrlEqual(PartyModel that){
        return this.iconUrl == null ? (that.getIconUrl() == null) :
                (this.iconUrl.equals(that.getIconUrl()));
    }
    public boolean titleEqual(PartyModel that){
        return this.title == null ? (that.getTitle() == null) :
                (this.title.equals(that.getTitle()));
    }
    public boolean subTitleEqual(PartyModel that){
        return this.subTitle == null ? (that.getSubTitle() == null) :
                (this.subTitle.equals(that.getSubTitle()));
    }
    /**
     * Primitive flags and the count compare directly with ==, so no null handling is needed.
     */
    public boolean isLockedEqual(PartyModel that){
        return this.isLocked == that.isLocked();
    }
    public boolean isCurrentHouseEqual(PartyModel that){
        return this.isCurrentHouse == that.isCurrentHouse();
    }
    public boolean isFullMemberEqual(PartyModel that){
        return this.isFullMember == that.isFullMember();
    }
    public boolean memberCountEqual(PartyModel that){
        return this.memberCount == that.getMemberCount();
    }


    /**
     * Compares the string fields null-safely in the order id, icon, title, subtitle and returns
     * false at the first mismatch. It then requires the lock, current, full and count fields all
     * to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }else if (obj instanceof PartyModel) {
            PartyModel that = (PartyModel) obj;
            if (this.id == null) {
                if (that.getId() != null) {
                    return false;
                }
            } else if (!this.id.equals(that.getId())) {
                return false;
            }

            if (this.iconUrl == null) {
                if (that.getIconUrl() != null) {
                    return false;
                }
            } else if (!this.iconUrl.equals(that.getIconUrl())) {
                return false;
            }

            if (this.title == null) {
                if (that.getTitle() != null) {
                    return false;
                }
            } else if (!this.title.equals(that.getTitle())) {
                return false;
            }

            if (this.subTitle == null) {
                if (that.getSubTitle() != null) {
                    return false;
                }
            } else if (!this.subTitle.equals(that.getSubTitle())) {
                return false;
            }


            return this.isLocked == that.isLocked()
                    && this.isCurrentHouse == that.isCurrentHouse()
                    && this.isFullMember == that.isFullMember()
                    && this.memberCount == that.getMemberCount();
        }else {
            return false;
        }
    }

    /**
     * A null id hashes to 0; equal models have equal ids, so their hashes agree.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
