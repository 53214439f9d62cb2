/*
 * Renders a friend-of-a-friend row and turns four kinds of taps into callbacks. Each bind sets the
 * avatar, both text lines and the divider. It then shows one of two action buttons: accept when
 * the user has sent you a request, otherwise add. The add button's label and enabled state show
 * whether a request was already sent. All four click lambdas read their listener field when the
 * tap happens and pass the user id with the row's position at that moment. The add callback also
 * receives the item, so the host can mark it as requested.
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
import com.zendavel.pa.ui.home.houseList.model.UserModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A friend of a friend on the home list: accept (when they asked you) or add, and ignore.
 */
public class UserViewBinder extends ItemViewBinder<UserModel, UserViewBinder.ViewHolder> {

    @Inject
    ImageLoader mImageLoader;

    /**
     * The four listener fields are independent. Any of them can stay null, and taps of that kind
     * are then silently dropped.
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
        return new ViewHolder(inflater.inflate(R.layout.item_house_list_user, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getImgUrl());
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // Accept and add are set from the same flag with opposite visibility, so exactly one of
        // them shows. Both use GONE, so the hidden button takes no space.
        holder.tvAccept.setVisibility(item.isAcceptFriendRequest() ? View.VISIBLE : View.GONE);
        holder.tvAddFriend.setVisibility(item.isAcceptFriendRequest() ? View.GONE : View.VISIBLE);
        // A request already sent leaves the button showing "requested" and disabled.
        holder.tvAddFriend.setText(item.isSendAddFriendRequest() ? R.string.home_list_user_added : R.string.home_list_user_add);
        // Once the item's sent flag is set and the row is rebound, the disabled button stops
        // delivering taps, so the add callback does not fire again for that row.
        holder.tvAddFriend.setEnabled(!item.isSendAddFriendRequest());

        holder.tvAccept.setOnClickListener(v -> {
            if (mOnAcceptClickListener != null) {
                mOnAcceptClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.tvAddFriend.setOnClickListener(v -> {
            if (mOnAddFriendClickListener != null) {
                // The item is passed so the host can set its sent flag. When the host then
                // notifies this position, the row rebinds with the label and disabled state chosen
                // above.
                mOnAddFriendClickListener.onClick(item.getId(), getPosition(holder), item);
            }
        });
        holder.tvIgnore.setOnClickListener(v -> {
            if (mOnIgnoreClickListener != null) {
                // The ignore button shows in both modes and reports the same id and position as
                // accept.
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
    }

    /**
     * Holds the seven child views of one inflated row, each found once.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvAccept;
        TextView tvAddFriend;
        TextView tvIgnore;
        View vBtmLine;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            tvAccept = (TextView) itemView.findViewById(R.id.tv_accept);
            tvAddFriend = (TextView) itemView.findViewById(R.id.tv_add_friend);
            tvIgnore = (TextView) itemView.findViewById(R.id.tv_ignore);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
        }
    }

    public void setOnAcceptClickListener(OnAcceptClickListener listener) {
        mOnAcceptClickListener = listener;
    }

    public void setOnAddFriendClickListener(OnAddFriendClickListener listener) {
        mOnAddFriendClickListener = listener;
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener listener) {
        mOnIgnoreClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnAcceptClickListener {
        void onClick(int userId, int position);
    }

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
