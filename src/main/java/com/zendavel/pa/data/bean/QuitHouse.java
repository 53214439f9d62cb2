/*
 * Holds the feedback flag of the quitPartyHouse reply; Gson leaves it false when the key is
 * absent.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

public class QuitHouse {
    @SerializedName("feedback")
    private boolean feedback;

    public boolean isFeedback() {
        return feedback;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }
}
