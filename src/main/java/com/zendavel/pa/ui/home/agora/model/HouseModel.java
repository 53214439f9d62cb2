/*
 * Holds the voice-channel state for one room: the current channel id and key, the local user id,
 * lock and microphone flags, a channel type and the ids of users in the room. The caller sets a
 * new channelId and then asks shouldLeaveHouse whether the previous channel, saved by
 * updatePreChannelId, must be left first. clear resets the room state but keeps localUserId and
 * preChannelId. The model can cross process or component boundaries as a Parcelable, but the user
 * list does not travel with it.
 */
package com.zendavel.pa.ui.home.agora.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendavel.pa.utils.LogUtil;

import java.util.Vector;

/**
 * des：声网房间模型
 */
public class HouseModel implements Parcelable {
    /**
     * 麦克风是否开启
     */
    private boolean isAudioOpened;
    /**
     * 房间是否锁定
     */
    private boolean isLocked;
    /**
     * 频道id
     */
    private String channelId;
    /**
     * 频道密钥
     */
    private String channelKey;
    /**
     * 本地用户id
     */
    private int localUserId;
    /**
     * 之前的频道id
      */
    private String preChannelId;
    /**
     * 频道类型
     */
    private int channelType;
    /**
     * 进入房间的用户id列表
     */
    private Vector<Integer> userIdList;

    /**
     * Leaves localUserId and channelType at 0 and preChannelId null; only the int constructor and
     * clear set channelType to 1.
     */
    public HouseModel() {
        channelId = "";
        channelKey = "";
        isAudioOpened = true;
        isLocked = false;
        userIdList = new Vector<>();
    }

    /**
     * Same defaults as the no-arg constructor except that channelType starts at 1 and the given
     * local user id is kept.
     */
    public HouseModel(int localUserId) {
        this.localUserId = localUserId;
        channelId = "";
        channelKey = "";
        isAudioOpened = true;
        isLocked = false;
        channelType = 1;
        userIdList = new Vector<>();
    }

    /**
     * Starts with an empty userIdList.
     */
    public HouseModel(String channelId, String channelKey, boolean isLocked, boolean isAudioOpened, int localUserId) {
        this.channelId = channelId;
        this.channelKey = channelKey;
        this.isLocked = isLocked;
        this.isAudioOpened = isAudioOpened;
        this.localUserId = localUserId;
        userIdList = new Vector<>();
    }

    /**
     * Empties the existing vector in place rather than replacing it, so a reference taken earlier
     * from getUserIdList is emptied too.
     */
    public void clear () {
        channelId = "";
        channelKey = "";
        isLocked = false;
        isAudioOpened = true;
        channelType = 1;
        userIdList.clear();
    }
    /**
     * 是否需要离开之前的频道
     */
    public boolean shouldLeaveHouse() {
        LogUtil.i("AgoraService", "preChannelId: " + preChannelId + ", channelId" + channelId);
        // TextUtils.isEmpty treats null as empty, so before any updatePreChannelId this is false;
        // e.g. pre "a", current "b" gives true, while pre "a", current "a" gives false.
        return !TextUtils.isEmpty(preChannelId) && !preChannelId.equals(channelId);
    }

    public String getPreChannelId() {
        return preChannelId;
    }

    /**
     * Snapshot of the current channel; a later setChannelId followed by shouldLeaveHouse compares
     * against this value, and clear does not erase it.
     */
    public void updatePreChannelId() {
        this.preChannelId = channelId;
    }

    public boolean isAudioOpened() {
        return isAudioOpened;
    }

    public void setAudioOpened(boolean audioOpened) {
        isAudioOpened = audioOpened;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public int getLocalUserId() {
        return localUserId;
    }

    public void setLocalUserId(int localUserId) {
        this.localUserId = localUserId;
    }

    public void setPreChannelId(String preChannelId) {
        this.preChannelId = preChannelId;
    }

    /**
     * Returns the live Vector, so changes made by the caller change this model's list.
     */
    public Vector<Integer> getUserIdList() {
        return userIdList;
    }

    /**
     * clear calls clear() on whatever is stored here, so the stored list must be non-null when
     * clear runs.
     */
    public void setUserIdList(Vector<Integer> userIdList) {
        this.userIdList = userIdList;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
    @Override
    public String toString() {
        // channelType is not part of this text.
        return "HouseModel{" +
                "isAudioOpened=" + isAudioOpened +
                ", isLocked=" + isLocked +
                ", channelId='" + channelId + '\'' +
                ", channelKey='" + channelKey + '\'' +
                ", localUserId=" + localUserId +
                ", preChannelId='" + preChannelId + '\'' +
                ", userIdList=" + userIdList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven fields are written; userIdList is not parcelled, so the copy read back starts with an
     * empty userIdList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 or 0; the Parcel constructor must read the fields in
        // exactly this order.
        dest.writeByte((byte) (isAudioOpened ? 1 : 0));
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeString(channelId);
        dest.writeString(channelKey);
        dest.writeInt(localUserId);
        dest.writeString(preChannelId);
        dest.writeInt(channelType);
    }

    protected HouseModel(Parcel in) {
        // Any non-zero byte reads back as true; the reads mirror writeToParcel field for field,
        // and changing one side alone shifts every later value.
        isAudioOpened = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        channelId = in.readString();
        channelKey = in.readString();
        localUserId = in.readInt();
        preChannelId = in.readString();
        channelType = in.readInt();
        userIdList = new Vector<>();
    }

    /**
     * Used by Android to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<HouseModel> CREATOR = new Creator<HouseModel>() {
        @Override
        public HouseModel createFromParcel(Parcel in) {
            return new HouseModel(in);
        }

        @Override
        public HouseModel[] newArray(int size) {
            return new HouseModel[size];
        }
    };
}
