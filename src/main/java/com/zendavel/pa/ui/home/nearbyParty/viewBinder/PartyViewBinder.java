/*
 * Renders one party row in a multitype RecyclerView list: onCreateViewHolder inflates the row
 * layout and caches its views in ViewHolder, and onBindViewHolder fills them from a PartyModel.
 * The join label and its enabled state come from three model flags, and a tap is forwarded as the
 * party id to whichever OnJoinClickListener is set when the tap happens. The injected ImageLoader
 * must be present before any bind, because the avatar load uses it unchecked.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.home.nearbyParty.model.PartyModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A party row of the drawer. Join is offered only for another party that is neither full nor
 * locked.
 */
public class PartyViewBinder extends ItemViewBinder<PartyModel, PartyViewBinder.ViewHolder> {
    @Inject
    ImageLoader mImageLoader;

    private OnJoinClickListener mOnJoinClickListener;

    @Inject
    public PartyViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_nearby_party_drawer_party, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PartyModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvIcon, item.getIconUrl());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        holder.tvMemberCount.setText(holder.itemView.getContext()
                .getString(R.string.nearby_party_drawer_member_count, item.getMemberCount()));
        holder.ivLock.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        // Computed on each bind and captured by the click lambda below, so a rebound row gets a
        // fresh value; e.g. a locked party that is neither current nor full shows the Join label
        // but stays disabled and ignores taps.
        boolean canJoin = !item.isCurrentHouse() && !item.isFullMember() && !item.isLocked();
        // Label precedence is current, then full, then join; the locked flag changes only the lock
        // icon and the enabled state, never the text.
        if (item.isCurrentHouse()) {
            holder.tvJoin.setText(R.string.nearby_party_drawer_current);
        } else if (item.isFullMember()) {
            holder.tvJoin.setText(R.string.nearby_party_drawer_full);
        } else {
            holder.tvJoin.setText(R.string.nearby_party_drawer_join);
        }
        holder.tvJoin.setEnabled(canJoin);
        holder.tvJoin.setOnClickListener(view -> {
            // Checks canJoin again so the listener fires only for joinable parties even if a click
            // reaches the view; with no listener set, the tap does nothing.
            if (canJoin && mOnJoinClickListener != null) {
                mOnJoinClickListener.onClick(item.getId());
            }
        });
    }

    /**
     * The field is read when a tap happens, not at bind time, so setting or replacing the listener
     * also affects rows already on screen.
     */
    public void setOnJoinClickListener(OnJoinClickListener listener) {
        mOnJoinClickListener = listener;
    }

    public interface OnJoinClickListener {
        void onClick(String channelId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvIcon;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvMemberCount;
        ImageView ivLock;
        TextView tvJoin;

        ViewHolder(View itemView) {
            super(itemView);
            sdvIcon = itemView.findViewById(R.id.sdv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvMemberCount = itemView.findViewById(R.id.tv_member_count);
            ivLock = itemView.findViewById(R.id.iv_lock);
            tvJoin = itemView.findViewById(R.id.tv_join);
        }
    }
}
