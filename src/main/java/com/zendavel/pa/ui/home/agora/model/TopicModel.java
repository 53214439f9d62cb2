package com.zendavel.pa.ui.home.agora.model;

import com.google.gson.annotations.SerializedName;

/**
 * A conversation-topic card (signal message type 2): the topic and who asked for it.
 */
public class TopicModel {
    /**
     * If either key is missing, its getter returns null.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("from")
    private String from;

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }
}
