/*
 * Decodes an inner-message payload from UTF-8 JSON bytes into content, sign, an event type and a
 * freshness flag, then carries those four fields across Parcel boundaries. encode returns an empty
 * array, so the class produces no payload of its own.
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

@MessageTag(value = "IDA:InnerMsg", flag = 0)
public class InnerMessage extends MessageContent {

    private String content;

    /**
     * 事件类型，取自JSON的type字段，缺省为-1.
     */
    private int eventType;

    /**
     * 消息时间与当前时间相差不超过TIME_LIMIT毫秒时为true.
     */
    private boolean isDeal;

    private String sign;

    private static final int TIME_LIMIT = 5000;

    public InnerMessage(byte[] data) {
        String jsonStr;
        JSONObject jsonObj;
        try {
            jsonStr = new String(data, "UTF-8");
            LogUtil.json("RongReceiveMessageListener", jsonStr);
            jsonObj = new JSONObject(jsonStr);

            eventType = jsonObj.optInt("type", -1);
            // A missing time reads as 0, so the difference becomes the whole current epoch time
            // and isDeal comes out false.
            long time = jsonObj.optLong("time");

            long diffResult = System.currentTimeMillis() - time;
            // Math.abs accepts times up to 5000 ms in the past or the future. A time 3000 ms old
            // gives true; one 6000 ms old gives false.
            isDeal = Math.abs(diffResult) <= TIME_LIMIT;

            // getJSONObject throws if data is absent. The catch then leaves content and sign null,
            // while eventType and isDeal keep the values already set.
            JSONObject data2 = jsonObj.getJSONObject("data");
            content = data2.optString("message");
            sign = data2.optString("sign");

            LogUtil.d("eventType: " + eventType + ", time: " + time + ", isDeal: " + isDeal + ", sign: " + sign);
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other would mix up the values.
     */
    protected InnerMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        sign = ParcelUtils.readFromParcel(in);
        eventType = ParcelUtils.readIntFromParcel(in);
        isDeal = ParcelUtils.readIntFromParcel(in) == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, sign);
        ParcelUtils.writeToParcel(dest, eventType);
        // The boolean travels as 1 or 0, and the Parcel constructor maps only 1 back to true.
        ParcelUtils.writeToParcel(dest, isDeal ? 1 : 0);
    }

    public static final Parcelable.Creator<InnerMessage> CREATOR = new Parcelable.Creator<InnerMessage>() {
        @Override
        public InnerMessage createFromParcel(Parcel in) {
            return new InnerMessage(in);
        }

        @Override
        public InnerMessage[] newArray(int size) {
            return new InnerMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public void setDeal(boolean deal) {
        isDeal = deal;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "InnerMessage{" +
                "content='" + content + '\'' +
                ", eventType=" + eventType +
                ", isDeal=" + isDeal +
                ", sign='" + sign + '\'' +
                '}';
    }
}
