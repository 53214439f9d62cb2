package com.zendavel.pa.ui.user.Friends.model;

/**
 * A–Z section header of the friends list. index is the letter the side index bar jumps to.
 */
public class TitleModel {

    private String title;
    private String index;

    /**
     * Both values are fixed here; there are no setters.
     */
    public TitleModel(String title, String index) {
        this.title = title;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public String getIndex() {
        return index;
    }
}
