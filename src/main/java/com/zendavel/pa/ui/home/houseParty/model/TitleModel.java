/*
 * Holds one title string and bases equals and hashCode on it, treating two null titles as equal.
 */
package com.zendavel.pa.ui.home.houseParty.model;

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
        return "TitleModel{" + "title='" + title + '\'' + '}';
    }

    public boolean titleEqual(TitleModel that) {
        return title == null ? that.getTitle() == null : title.equals(that.getTitle());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = true;
        if (obj == this) {
            isEquals = true;
        } else if (obj instanceof TitleModel) {
            TitleModel that = (TitleModel) obj;
            // A null title equals only another null title. Otherwise String.equals decides, so
            // case and whitespace matter.
            if (this.title == null ? that.getTitle() != null : !this.title.equals(that.getTitle())) {
                isEquals = false;
            }
        } else {
            isEquals = false;
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null title, which matches the rule in equals that null titles are equal.
        return title == null ? 0 : title.hashCode();
    }
}
