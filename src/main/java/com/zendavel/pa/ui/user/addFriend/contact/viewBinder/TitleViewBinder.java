/*
 * Renders a header row of the contacts list with the multitype library. onCreateViewHolder
 * inflates the row, the ViewHolder looks up its two text views once, and onBindViewHolder fills
 * them from a TitleModel on each bind.
 */
package com.zendavel.pa.ui.user.addFriend.contact.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.user.addFriend.contact.model.TitleModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Section header of the contacts list, with the count when the model asks for it.
 */
public class TitleViewBinder extends ItemViewBinder<TitleModel, TitleViewBinder.ViewHolder> {

    /**
     * Empty constructor marked for injection, so the binder can be supplied by the dependency
     * graph.
     */
    @Inject
    public TitleViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_user_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleModel item) {
        holder.tvTitle.setText(item.getTitle());
        // The count shows only when the flag is set and a count exists; for example, a flag of
        // true with a null count still hides it.
        if (item.isShowMessageCount() && item.getMessageCount() != null) {
            holder.tvMessageCount.setText(item.getMessageCount());
            holder.tvMessageCount.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled holder may still show the count of an earlier
            // item.
            holder.tvMessageCount.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMessageCount;

        /**
         * Views are found once per holder rather than on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMessageCount = itemView.findViewById(R.id.tv_message_count);
        }
    }
}
