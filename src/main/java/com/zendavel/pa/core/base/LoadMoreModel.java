/*
 * Holds one of three exclusive states for a list's trailing load-more row. LoadMoreViewBinder
 * reads isLoading and isEnd, and STATE_NONE makes both false, so the row shows nothing.
 */
package com.zendavel.pa.core.base;

/**
 * 加载更多项的状态：加载中、已到末尾、不显示
 */
public class LoadMoreModel {
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;

    /**
     * A new model starts hidden, and each setter overwrites the previous state, so loading and end
     * are never true together.
     */
    private int state = STATE_NONE;

    public void setLoadingState() {
        state = STATE_LOADING;
    }

    public void setEndState() {
        state = STATE_END;
    }

    public void setNoneState() {
        state = STATE_NONE;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isEnd() {
        return state == STATE_END;
    }
}
