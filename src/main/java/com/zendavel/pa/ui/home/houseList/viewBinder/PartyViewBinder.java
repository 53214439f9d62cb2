/*
 * Renders a party row and forwards join taps. Each bind loads the small icon and sets the title
 * and subtitle. The lock icon shows only for a locked party. The join button's label and enabled
 * state both come from item.isFullMember(). The join lambda sends the item's id and channel type
 * to the single listener field, which it reads when the tap happens.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.home.houseList.model.PartyModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A friend's party on the home list: icon, title, how long it has run, lock, and a join button
 * that a full party does not offer.
 */
public class PartyViewBinder extends ItemViewBinder<PartyModel, PartyViewBinder.ViewHolder> {

    @Inject
    ImageLoader mImageLoader;

    /**
     * Stays null until the host sets it. Join taps made before then do nothing.
     */
    private OnJoinClickListener mOnJoinClickListener;

    @Inject
    public PartyViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_house_list_party, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PartyModel item) {
        mImageLoader.loadSmallImage(holder.sdvIcon, item.getIconUrl());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        // GONE removes the lock icon's space, so an unlocked row is laid out as if the icon were
        // not there.
        holder.ivLock.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        holder.tvJoin.setText(item.isFullMember() ? R.string.home_list_party_full : R.string.main_hosue_menu_join_house);
        // A disabled view does not perform clicks, so a full party never reaches the join
        // callback, even though the listener below is still attached.
        holder.tvJoin.setEnabled(!item.isFullMember());
        holder.tvJoin.setOnClickListener(v -> {
            if (mOnJoinClickListener != null) {
                mOnJoinClickListener.onClick(item.getId(), item.getChannelType());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvIcon;
        TextView tvTitle;
        TextView tvSubTitle;
        View ivLock;
        TextView tvJoin;

        ViewHolder(View itemView) {
            super(itemView);
            sdvIcon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            ivLock = itemView.findViewById(R.id.iv_lock);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
        }
    }

    public void setOnJoinClickListener(OnJoinClickListener listener) {
        mOnJoinClickListener = listener;
    }

    public interface OnJoinClickListener {
        void onClick(String channelId, int channelType);
    }
}
