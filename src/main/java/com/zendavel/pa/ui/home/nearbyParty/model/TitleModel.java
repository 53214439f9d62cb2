/*
 * Wraps a single title string; equality, the helper and the hash all depend only on that title,
 * and a null title matches only another null title.
 */
package com.zendavel.pa.ui.home.nearbyParty.model;

public class TitleModel {

    public static final String KEY_TITLE = "title";

    private  String title;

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
     * Gives the same result as equals for a non-null TitleModel argument, but a null argument
     * throws.
     */
    public boolean titleEqual(TitleModel that){
        return this.title == null ? (that.getTitle() == null) :
                (this.title.equals(that.getTitle()));
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }else if (obj instanceof TitleModel) {
            TitleModel that = (TitleModel) obj;
            return this.title == null ? (that.getTitle() == null) :
                    (this.title.equals(that.getTitle()));
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null title hashes to 0, matching equals, which treats two null titles as equal.
        return title == null ? 0 : title.hashCode();
    }
}
