/*
 * Decodes an instant-message payload from UTF-8 JSON bytes and moves it across Parcel boundaries.
 * The payload holds text, icon URL, sender id, UI type, a freshness flag and a clickable flag. The
 * byte constructor fills fields in sequence inside one try block, so a JSON error stops parsing
 * and leaves the remaining fields at their defaults. encode returns an empty array. The
 * no-argument constructor yields an instance whose fields are all at their defaults, to be filled
 * through the setters.
 */
package com.zendavel.pa.core.rongYun;

import android.os.Parcel;
import android.os.Parcelable;

import com.zendavel.pa.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理融云信息的类.
 * 继承至MessageContent 用于重载融云的编码和解码的方法.
 */

@MessageTag(value = "IDA:InstMsg", flag = 0)
public class InstMessage extends MessageContent {

    private String iconUrl;  //头像链接
    private String content;  //消息主体
    private int fromUserId;  //发送者用户ID

    /**
     * 消息类型，取自JSON的type字段，缺省为-1；为1时读取from_user_id.
     */
    private int uiType;

    private boolean isDeal;   //消息时间与当前时间相差不超过TIME_LIMIT毫秒时为true.

    private boolean isClickable;   //data中type为1时为true.

    private static final int TIME_LIMIT = 5000;

    public InstMessage() {

    }

    /**
     * 将byte[]中的JSON数据解析为属性
     *
     * @param data 消息内容的二进制数据
     */
    public InstMessage(byte[] data) {
        String jsonStr;
        JSONObject jsonObj;
        try {
            jsonStr = new String(data, "UTF-8");
            jsonObj = new JSONObject(jsonStr);

            uiType = jsonObj.optInt("type", -1);
            // A missing time reads as 0, so diffResult is the whole current epoch time and isDeal
            // is false.
            long time = jsonObj.optLong("time");
            long diffResult = System.currentTimeMillis() - time;
            // Accepts times up to 5000 ms either side of now. A message stamped 4000 ms ago gives
            // true; one 7000 ms ago, or 7000 ms ahead, gives false.
            isDeal = Math.abs(diffResult) <= TIME_LIMIT;

            // A missing data object throws here, leaving content and iconUrl null and isClickable
            // false, while uiType and isDeal keep their parsed values.
            JSONObject data2 = jsonObj.getJSONObject("data");
            content = data2.optString("message");
            iconUrl = data2.optString("icon_url");
            // from_user_id is required only when uiType is 1. A missing key then throws and skips
            // the isClickable line, so isClickable stays false. For any other type, fromUserId
            // stays 0.
            if (1 == uiType) {
                fromUserId = data2.getInt("from_user_id");
            }
            // A missing data.type reads as 0, so only an explicit 1 makes the message clickable.
            isClickable = data2.optInt("type") == 1;
            LogUtil.d("uiType: " + uiType + ", time: " + time + ", isDeal: " + isDeal
                    + ", content: " + content + ", isClickable: " + isClickable + ", current time: " + System.currentTimeMillis()
                    + ", diff time: " + diffResult);
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {

        }
    }

    /**
     * 不做编码，返回空数组
     */
    @Override
    public byte[] encode() {
        return new byte[0];
    }


    /**
     * 该构造器用于从Parcel中获取数据，进行反序列化。
     */
    protected InstMessage(Parcel in) {
        // The order here must match writeToParcel field for field; otherwise strings and ints land
        // in the wrong fields.
        content = ParcelUtils.readFromParcel(in);
        iconUrl = ParcelUtils.readFromParcel(in);
        uiType = ParcelUtils.readIntFromParcel(in);
        fromUserId = ParcelUtils.readIntFromParcel(in);
        // Booleans come back from their 1/0 encoding, and any value other than 1 means false.
        isDeal = ParcelUtils.readIntFromParcel(in) == 1;
        isClickable = ParcelUtils.readIntFromParcel(in) == 1;
    }

    /**
     * 直接 return 0;
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 该方法用于将类中的属性序列化到Parcel中，保存起来
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, iconUrl);
        ParcelUtils.writeToParcel(dest, uiType);
        ParcelUtils.writeToParcel(dest, fromUserId);
        ParcelUtils.writeToParcel(dest, isDeal ? 1 : 0);
        ParcelUtils.writeToParcel(dest, isClickable ? 1 : 0);
    }

    /**
     * 从Parcel创建实例
     */
    public static final Parcelable.Creator<InstMessage> CREATOR = new Parcelable.Creator<InstMessage>() {

        @Override
        public InstMessage createFromParcel(Parcel source) {
            return new InstMessage(source);
        }

        @Override
        public InstMessage[] newArray(int size) {
            return new InstMessage[size];
        }
    };

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public void setDeal(boolean deal) {
        isDeal = deal;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    @Override
    public String toString() {
        return "InstMessage{" +
                "iconUrl='" + iconUrl + '\'' +
                ", content='" + content + '\'' +
                ", fromUserId=" + fromUserId +
                ", uiType=" + uiType +
                ", isDeal=" + isDeal +
                ", isClickable=" + isClickable +
                '}';
    }
}
