/*
 * Binds a friend row in the drawer: avatar, nickname, subtitle, a hint dot shown when the model's
 * hint flag is set, and a bottom divider hidden on the last row. The poke button gives the
 * listener the button and hint views themselves along with the model, so the listener works on
 * this holder's live views. A tap on the row reports the id and the holder's position at tap time.
 * Listeners are read when tapped, and a null one makes the tap do nothing.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.home.nearbyParty.model.FriendModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A friend row of the drawer: tapping the poke button hands the button (to animate) and the red
 * hint dot (to hide) to the listener.
 */
public class FriendViewBinder extends ItemViewBinder<FriendModel, FriendViewBinder.ViewHolder> {
    /**
     * Filled by the members injector; bind uses it at once, so injection must happen first.
     */
    @Inject
    ImageLoader mImageLoader;

    private OnInviteClickListener mOnInviteClickListener;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public FriendViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_nearby_party_drawer_friend, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FriendModel item) {
        // The avatar is loaded on every bind, so a reused holder shows this friend's image.
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getAvatarUrl());
        holder.tvNickName.setText(item.getNickName());
        holder.tvSubTitle.setText(item.getSubTitle());
        // INVISIBLE rather than GONE keeps the dot's space, so the row's layout does not shift
        // when the hint flag changes.
        holder.vHint.setVisibility(item.isHint() ? View.VISIBLE : View.INVISIBLE);
        // Same space-keeping rule for the divider: only the last row hides it, and its height is
        // unchanged.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        holder.ibPoke.setOnClickListener(view -> {
            if (mOnInviteClickListener != null) {
                // The views handed over belong to the holder at tap time. If the holder is later
                // reused for another friend, the next bind sets the dot again from that friend's
                // hint flag.
                mOnInviteClickListener.onClick(item.getId(), holder.ibPoke, holder.vHint, item);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // getPosition is evaluated when tapped, so the index reflects any rows removed
                // above since this bind.
                mOnItemClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        mOnInviteClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnInviteClickListener {
        void onClick(int userId, View animView, View hintView, FriendModel item);
    }

    public interface OnItemClickListener {
        void onClick(int userId, int position);
    }

    /**
     * Caches the row's views at creation so that binding a recycled holder does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvNickName;
        TextView tvSubTitle;
        View vHint;
        ImageButton ibPoke;
        View vBtmLine;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            vHint = itemView.findViewById(R.id.v_hint);
            ibPoke = itemView.findViewById(R.id.ib_poke);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
        }
    }
}
