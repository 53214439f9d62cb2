/*
 * Wraps one mutable title string. titleEqual and equals both compare that title null-safely, so
 * two models with null titles are equal. equals also accepts only another TitleModel.
 */
package com.zendavel.pa.ui.home.houseList.model;

public class TitleModel {
    public static final String KEY_TITLE = "title";

    private String title;

    public TitleModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TitleModel{" +
                "title='" + title + '\'' +
                '}';
    }

    /**
     * Reads the argument's title directly, so a null argument throws NullPointerException.
     */
    public boolean titleEqual(TitleModel that) {
        return title == null ? that.getTitle() == null : this.title.equals(that.getTitle());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof TitleModel) {
            TitleModel that = (TitleModel) obj;
            // instanceof is false for null, so unlike titleEqual this returns false for a null
            // argument instead of throwing.
            return this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle());
        }
        return false;
    }
}
