/*
 * Draws one party row of the drawer from a PartyModel, using the injected ImageLoader for the
 * icon. Three model flags decide the row's right side. When the party is neither current, locked
 * nor full, a join button shows. Otherwise a state label shows instead, and its text names the
 * first blocking reason. The join button calls an optional listener with the party id.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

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
import com.zendavel.pa.ui.home.houseParty.model.PartyModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Drawer row of a party: icon, title, running time, and a join button unless it is the current,
 * a locked or a full party.
 */
public class PartyViewBinder extends ItemViewBinder<PartyModel, PartyViewBinder.ViewHolder> {

    @Inject
    ImageLoader mImageLoader;

    /**
     * Stays null until setOnJoinClickListener is called. Join taps are dropped while it is null.
     */
    private OnJoinClickListener mOnJoinClickListener;

    @Inject
    public PartyViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_house_party_drawer_party, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PartyModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvIcon, item.getIconUrl());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        // The lock icon depends only on isLocked, apart from the join decision below.
        holder.ivLock.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        // Any one flag blocks joining. A party that is open but full gives false, so the label
        // shows instead.
        boolean canJoin = !item.isCurrentHouse() && !item.isLocked() && !item.isFullMember();
        // Exactly one of the join button and the state label is visible.
        holder.tvJoin.setVisibility(canJoin ? View.VISIBLE : View.GONE);
        holder.tvState.setVisibility(canJoin ? View.GONE : View.VISIBLE);
        // Order sets priority: current, then locked, then full. A locked party that is also full
        // shows the locked text. When canJoin is true no branch runs and the label keeps old text,
        // but it is hidden.
        if (item.isCurrentHouse()) {
            holder.tvState.setText(R.string.house_party_drawer_current_house);
        } else if (item.isLocked()) {
            holder.tvState.setText(R.string.house_party_drawer_locked_house);
        } else if (item.isFullMember()) {
            holder.tvState.setText(R.string.house_party_drawer_full_house);
        }
        // Attached on every bind. While the button is GONE it gets no taps, so only joinable
        // parties reach the listener.
        holder.tvJoin.setOnClickListener(view -> {
            if (mOnJoinClickListener != null) {
                mOnJoinClickListener.onClick(item.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvIcon;
        TextView tvTitle;
        TextView tvSubTitle;
        ImageView ivLock;
        TextView tvJoin;
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            sdvIcon = itemView.findViewById(R.id.sdv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            ivLock = itemView.findViewById(R.id.iv_lock);
            tvJoin = itemView.findViewById(R.id.tv_join);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }

    public void setOnJoinClickListener(OnJoinClickListener listener) {
        this.mOnJoinClickListener = listener;
    }

    /**
     * Receives the party id under the name channelId.
     */
    public interface OnJoinClickListener {
        void onClick(String channelId);
    }
}
