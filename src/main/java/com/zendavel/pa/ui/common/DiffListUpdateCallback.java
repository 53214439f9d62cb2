/*
 * Forwards each change in a DiffUtil result to the adapter as the matching ranged notify call, so
 * only the changed rows animate. An insertion that starts at position 0 also scrolls the list back
 * to the top.
 */
package com.zendavel.pa.ui.common;

import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

/**
 * 把 DiffUtil 的结果交给列表的 adapter；插入到顶部时列表回到顶部，新加的项可见
 */
public class DiffListUpdateCallback implements ListUpdateCallback {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mAdapter;

    public DiffListUpdateCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        mAdapter.notifyItemRangeInserted(position, count);
        // Rows inserted at 0 would otherwise land above the first visible row and stay off screen;
        // an insert at, say, position 3 leaves the scroll position alone.
        if (position == 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        mAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        mAdapter.notifyItemRangeChanged(position, count, payload);
    }
}
