/*
 * Paging state filled by Gson from page_no and has_next. Absent keys leave 0 and false, which
 * reads as no further page.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Paging state of a paged list.
 */
public class Paginator {
    @SerializedName("page_no")
    private int pageNo;
    @SerializedName("has_next")
    private boolean hasNext;

    public int getPageNo() {
        return pageNo;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
