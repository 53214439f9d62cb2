/*
 * Holds a title, a message count kept as text, and a flag for whether that count is shown. Callers
 * pick a constructor depending on whether they have a count, and the setters let every value
 * change later.
 */
package com.zendavel.pa.ui.user.profile.model;

public class TitleModel {

    private String title;
    /**
     * Kept as a String, so it is shown exactly as passed and never parsed or formatted here.
     */
    private String messageCount;
    private boolean isShowMessageCount;

    /**
     * Leaves messageCount null, so toString prints "messageCount=null" until setMessageCount is
     * called.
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

    @Override
    public String toString() {
        return "TitleModel{" +
                "title='" + title + '\'' +
                ", messageCount=" + messageCount +
                ", isShowMessageCount=" + isShowMessageCount +
                '}';
    }

}
