/*
 * Binds the load-more row at the end of a list. Each bind maps the model's state onto two views:
 * the progress view for loading and the end text for end.
 */
package com.zendavel.pa.core.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavel.pa.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 列表末尾的加载更多项：加载中显示进度，到末尾显示提示，否则什么都不显示
 */
public class LoadMoreViewBinder extends ItemViewBinder<LoadMoreModel, LoadMoreViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed so the row gets the right layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadMoreModel item) {
        // GONE rather than INVISIBLE, so a hidden view takes no space. In the none state both are
        // gone and the row adds no visible content.
        holder.pbLoading.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
        holder.tvEnd.setVisibility(item.isEnd() ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up both views once, when the holder is created, so each later bind only toggles
     * visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View pbLoading;
        View tvEnd;

        ViewHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.pb_loading);
            tvEnd = itemView.findViewById(R.id.tv_end);
        }
    }
}
