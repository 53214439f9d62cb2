package com.zendavel.pa.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑到列表最后一项时加载下一页，正在加载或已到末尾时不加载
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLayoutManager;
    private final LoadMoreListener mListener;

    public EndlessScrollListener(LinearLayoutManager layoutManager, LoadMoreListener listener) {
        mLayoutManager = layoutManager;
        mListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll towards the end can reach the last row.
        if (dy <= 0 || mListener.isLoading() || mListener.isEnd()) {
            return;
        }
        // The last row comes before the load-more footer, which has no height (and so is never
        // seen) until a later page loads.
        if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 2) {
            mListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();

        boolean isLoading();

        boolean isEnd();
    }
}
