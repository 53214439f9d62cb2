/*
 * Fills the profile list's header row from a HeaderModel: it loads the avatar, sets the nickname,
 * shows the PA id only when there is one and formats the friend count. Each bind also puts four
 * click handlers on the row. Every handler reads the binder's listener field when tapped, not when
 * bound, so a listener set after the row is shown is still used. The four listener fields belong
 * to the binder, so all header rows made by one binder share them.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.user.profile.model.HeaderModel;
import com.zendavel.pa.utils.ViewUtil;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Header of the profile list: avatar, nickname, PA id and the friends / add friend / wallet
 * buttons. A click whose listener is not set does nothing.
 */
public class HeaderViewBinder extends ItemViewBinder<HeaderModel, HeaderViewBinder.ViewHolder> {
    /**
     * Filled by field injection after construction, and used at every bind, so a binder made with
     * plain new throws at the first bind.
     */
    @Inject
    ImageLoader mImageLoader;
    /**
     * Not read by any method shown here.
     */
    @Inject
    Navigator mNavigator;

    /**
     * Each of these holds null until its setter is called, and passing null to a setter turns that
     * button off again.
     */
    private OnWalletClickListener mOnWalletClickListener;
    private OnFriendsClickListener mOnFriendsClickListener;
    private OnAddFriendClickListener mOnAddFriendClickListener;
    private OnAvatarClickListener mOnAvatarClickListener;

    @Inject
    public HeaderViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_profile_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HeaderModel item) {
        mImageLoader.loadAvatarNone(holder.sdvAvatar, item.getAvatarUrl());
        holder.tvNickName.setText(item.getNickName());
        // A null or empty id hides the line. Both branches set the visibility because holders are
        // reused, so a row whose id was hidden would otherwise stay hidden for a user who has one.
        if (TextUtils.isEmpty(item.getPaId())) {
            holder.tvPaId.setVisibility(View.GONE);
        } else {
            // The PA id is put into the format string taken from resources, and the line is made
            // visible again for reused holders.
            holder.tvPaId.setText(String.format(ViewUtil.getString(R.string.main_house_user_info_pa_id), item.getPaId()));
            holder.tvPaId.setVisibility(View.VISIBLE);
        }
        // The friend count goes into the format as an int.
        holder.tvFriends.setText(String.format(ViewUtil.getString(R.string.user_profile_header_friends), item.getFriendCount()));

        // A new lambda replaces the old one on each bind. The lambda only checks the field when
        // tapped, so the order of setter calls and binds does not matter.
        holder.sdvAvatar.setOnClickListener(view -> {
            if (mOnAvatarClickListener != null) {
                mOnAvatarClickListener.onClick();
            }
        });
        holder.tvFriends.setOnClickListener(view -> {
            if (mOnFriendsClickListener != null) {
                mOnFriendsClickListener.onClick();
            }
        });
        holder.tvAddFriend.setOnClickListener(view -> {
            if (mOnAddFriendClickListener != null) {
                mOnAddFriendClickListener.onClick();
            }
        });
        holder.tvWallet.setOnClickListener(view -> {
            if (mOnWalletClickListener != null) {
                mOnWalletClickListener.onClick();
            }
        });
    }

    public void setOnWalletClickListener(OnWalletClickListener onWalletClickListener) {
        mOnWalletClickListener = onWalletClickListener;
    }

    public void setOnFriendsClickListener(OnFriendsClickListener onFriendsClickListener) {
        mOnFriendsClickListener = onFriendsClickListener;
    }

    public void setOnAddFriendClickListener(OnAddFriendClickListener onAddFriendClickListener) {
        mOnAddFriendClickListener = onAddFriendClickListener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        mOnAvatarClickListener = onAvatarClickListener;
    }

    public interface OnWalletClickListener {
        void onClick();
    }

    public interface OnFriendsClickListener {
        void onClick();
    }

    public interface OnAddFriendClickListener {
        void onClick();
    }

    public interface OnAvatarClickListener {
        void onClick();
    }

    /**
     * Looks up all six views once per inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvNickName;
        TextView tvPaId;
        TextView tvFriends;
        TextView tvAddFriend;
        TextView tvWallet;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvPaId = itemView.findViewById(R.id.tv_pa_id);
            tvFriends = itemView.findViewById(R.id.tv_friends);
            tvAddFriend = itemView.findViewById(R.id.tv_add_friend);
            tvWallet = itemView.findViewById(R.id.tv_wallet);
        }
    }
}
