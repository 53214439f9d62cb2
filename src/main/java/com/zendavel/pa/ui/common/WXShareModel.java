/*
 * Immutable holder for a WeChat web-page share: title, description, link and an optional JPEG
 * thumbnail, set once in the constructor and read through getters.
 */
package com.zendavel.pa.ui.common;

/**
 * 微信网页分享的内容：标题、描述、链接和缩略图
 */
public class WXShareModel {
    private final String title;
    private final String description;
    private final String webpageUrl;
    /**
     * JPEG bytes of the thumbnail, or null when there is none.
     */
    private final byte[] thumbData;

    public WXShareModel(String title, String description, String webpageUrl, byte[] thumbData) {
        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
        this.thumbData = thumbData;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    /**
     * Returns the array itself, so a caller that changes it changes this model too.
     */
    public byte[] getThumbData() {
        return thumbData;
    }
}
