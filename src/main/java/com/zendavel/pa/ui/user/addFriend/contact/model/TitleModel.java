/*
 * Holds the text of a section title row, an optional message count, and a flag saying whether that
 * count is shown. Every field can be changed through its setter after construction.
 */
package com.zendavel.pa.ui.user.addFriend.contact.model;

public class TitleModel {

    private String title;
    private String messageCount;
    private boolean isShowMessageCount;

    /**
     * messageCount stays null with this constructor, so passing isShowMessageCount true here
     * leaves a shown count with no text.
     */
    public TitleModel(String title, boolean isShowMessageCount) {
        this.title = title;
        this.isShowMessageCount = isShowMessageCount;
    }

    public TitleModel(String title, String messageCount, boolean isShowMessageCount) {
        this.title = title;
        this.messageCount = messageCount;
        this.isShowMessageCount = isShowMessageCount;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public boolean isShowMessageCount() {
        return isShowMessageCount;
    }

    public void setShowMessageCount(boolean showMessageCount) {
        isShowMessageCount = showMessageCount;
    }

    /**
     * messageCount is written without quotes, unlike title, so a null count prints as
     * messageCount=null.
     */
    @Override
    public String toString() {
        return "TitleModel{" +
                "title='" + title + '\'' +
                ", messageCount=" + messageCount +
                ", isShowMessageCount=" + isShowMessageCount +
                '}';
    }
}
