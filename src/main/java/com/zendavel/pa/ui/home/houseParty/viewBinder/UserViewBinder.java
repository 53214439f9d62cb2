/*
 * Binds a two-degree user row in the drawer. onCreateViewHolder inflates the row and caches its
 * six views. onBindViewHolder loads the avatar, sets both texts, shows either the accept or the
 * add-friend button, and attaches four click handlers. Each handler reads its listener field only
 * when tapped, so a listener set after binding still applies, and a null listener makes the tap a
 * no-op. The image loader must be injected before the first bind.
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
import com.zendavel.pa.ui.home.houseParty.model.UserModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Drawer row of a two-degree user: accept (when the user asked to be friends) or add friend,
 * ignore, and a tap on the row. Positions are read at click time.
 */
public class UserViewBinder extends ItemViewBinder<UserModel, UserViewBinder.ViewHolder> {

    /**
     * Set by the members injector; it stays null until then, and every bind dereferences it.
     */
    @Inject
    ImageLoader mImageLoader;

    /**
     * Each of the four listeners is optional and can be replaced at any time through its setter.
     */
    private OnAcceptClickListener mOnAcceptClickListener;
    private OnAddFriendClickListener mOnAddFriendClickListener;
    private OnIgnoreClickListener mOnIgnoreClickListener;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public UserViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_house_party_drawer_user, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserModel item) {
        // The avatar is loaded on every bind, so a recycled holder gets this user's image instead
        // of keeping the last one's.
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getImgUrl());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        // Accept and add-friend never show together. Example: isAcceptFriendRequest true gives
        // accept VISIBLE and add-friend GONE; false gives the reverse. GONE also frees the hidden
        // button's space.
        holder.tvAccept.setVisibility(item.isAcceptFriendRequest() ? View.VISIBLE : View.GONE);
        holder.tvAddFriend.setVisibility(item.isAcceptFriendRequest() ? View.GONE : View.VISIBLE);
        // Once a request is sent the button shows so and takes no more taps.
        holder.tvAddFriend.setEnabled(!item.isSendAddFriendRequest());
        // The label follows the same flag as the enabled state above: a sent request gives the
        // request-sent text on a disabled button, and no request gives the add-friend text on an
        // enabled one. This matters only while add-friend is visible.
        holder.tvAddFriend.setText(item.isSendAddFriendRequest()
                ? R.string.house_party_drawer_friend_request_sent : R.string.house_party_drawer_add_friend);
        // Handlers are set anew on each bind, replacing those left by the item this holder showed
        // before. Each lambda captures the item bound now, so the id it reports is always the
        // current row's.
        holder.tvAccept.setOnClickListener(view -> {
            if (mOnAcceptClickListener != null) {
                // getPosition is read at tap time. Example: a row bound at 5 reports 4 after the
                // row at 2 is removed, even though it was not bound again.
                mOnAcceptClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.tvAddFriend.setOnClickListener(view -> {
            if (mOnAddFriendClickListener != null) {
                // Add-friend is the only handler that also passes the model object. Any change the
                // listener makes to it shows on screen only after this row is bound again.
                mOnAddFriendClickListener.onClick(item.getId(), getPosition(holder), item);
            }
        });
        holder.tvIgnore.setOnClickListener(view -> {
            if (mOnIgnoreClickListener != null) {
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
    }

    /**
     * Holds the row's views, looked up once at creation, so each bind only sets values and
     * listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvAccept;
        TextView tvAddFriend;
        TextView tvIgnore;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvAccept = itemView.findViewById(R.id.tv_accept);
            tvAddFriend = itemView.findViewById(R.id.tv_add_friend);
            tvIgnore = itemView.findViewById(R.id.tv_ignore);
        }
    }

    public void setOnAcceptClickListener(OnAcceptClickListener listener) {
        this.mOnAcceptClickListener = listener;
    }

    public void setOnAddFriendClickListener(OnAddFriendClickListener listener) {
        this.mOnAddFriendClickListener = listener;
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener listener) {
        this.mOnIgnoreClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * userId is the bound model's id; position is the holder's adapter position at the moment of
     * the tap.
     */
    public interface OnAcceptClickListener {
        void onClick(int userId, int position);
    }

    /**
     * Receives the same id and position as the other callbacks, plus the model the row was bound
     * with.
     */
    public interface OnAddFriendClickListener {
        void onClick(int userId, int position, UserModel item);
    }

    public interface OnIgnoreClickListener {
        void onClick(int userId, int position);
    }

    public interface OnItemClickListener {
        void onClick(int userId, int position);
    }
}
