/*
 * Draws one friend row of the drawer from a FriendModel. It loads the avatar through the injected
 * ImageLoader, so that field must be set before the first bind. Each bind sets the texts and the
 * red-dot state. It then attaches click handlers that capture this holder and item. The poke
 * handler passes out the live poke button and dot view, so the listener can animate one and hide
 * the other.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.home.houseParty.model.FriendModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Drawer row of a friend: what the friend is doing, a poke button and the red dot of an unseen
 * poke from them. The poke listener gets the button (to shake it) and the dot (to hide it).
 */
public class FriendViewBinder extends ItemViewBinder<FriendModel, FriendViewBinder.ViewHolder> {

    @Inject
    ImageLoader mImageLoader;

    /**
     * Both listeners stay null until set. Clicks are ignored meanwhile.
     */
    private OnInviteClickListener mOnInviteClickListener;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public FriendViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_house_party_drawer_friend, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FriendModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getAvatarUrl());
        holder.tvNickName.setText(item.getNickName());
        holder.tvSubTitle.setText(item.getSubTitle());
        // INVISIBLE rather than GONE keeps the dot's space, so the name does not shift when the
        // dot is shown or hidden.
        holder.vHint.setVisibility(item.isHint() ? View.VISIBLE : View.INVISIBLE);
        holder.tvPoke.setOnClickListener(view -> {
            if (mOnInviteClickListener != null) {
                // The views belong to this holder as bound now. The item lets the listener update
                // the model, for example clear its hint, so later binds agree with the hidden dot.
                mOnInviteClickListener.onClick(item.getId(), holder.tvPoke, holder.vHint, item);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // The position is taken at click time, so it tracks rows shifted by earlier
                // removals.
                mOnItemClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        View vHint;
        TextView tvNickName;
        TextView tvSubTitle;
        TextView tvPoke;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            vHint = itemView.findViewById(R.id.v_hint);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvPoke = itemView.findViewById(R.id.tv_poke);
        }
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        this.mOnInviteClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnInviteClickListener {
        /**
         * animView is the poke button and hintView the red dot of the clicked row.
         */
        void onClick(int userId, View animView, View hintView, FriendModel item);
    }

    public interface OnItemClickListener {
        void onClick(int userId, int position);
    }
}
