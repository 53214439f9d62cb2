/*
 * Renders a row for a contact who already uses the app and picks the action label from the model's
 * friend flags. A full bind loads the avatar, name and divider, sets the action state and wires
 * two click listeners. A partial bind that carries the "do" payload only flips the action to the
 * disabled requested state. Pressing the action marks the model as done before it reports the user
 * id and the adapter position to the add listener.
 */
package com.zendavel.pa.ui.user.addFriend.contact.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.user.addFriend.contact.model.UserToModel;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A contact who is on the app: "friend" for friends, an add button otherwise, "requested" once a
 * request went out. The "do" payload switches the row to "requested" without a full rebind.
 */
public class UserToViewBinder extends ItemViewBinder<UserToModel, UserToViewBinder.ViewHolder> {
    /**
     * Field-injected, so it must be set before the first full bind, which calls it for the avatar.
     */
    @Inject
    ImageLoader mImageLoader;

    /**
     * Both listeners are optional, and clicks are ignored while they are null.
     */
    private OnAddFriendClickListener mOnAddFriendClickListener;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public UserToViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_user_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserToModel item, @NonNull List<Object> payloads) {
        // If "do" appears anywhere in the payload list, only the action changes and avatar and
        // name stay untouched. Every other case, including an empty payload list, falls through to
        // the full two-argument bind.
        if (payloads.contains("do")) {
            showState(holder, R.string.user_row_requested, false);
        } else {
            super.onBindViewHolder(holder, item, payloads);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserToModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getAvatarUrl());
        holder.tvNickName.setText(item.getNickName());
        // The last row hides its divider but keeps its space, because it uses INVISIBLE rather
        // than GONE.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // The order of checks matters. A friend comes first; a non-friend not yet requested gets
        // the enabled add button; anything else, for example isNotFriend true with hasDone true,
        // shows requested.
        if (item.isFriend()) {
            showState(holder, R.string.user_row_friend, false);
        } else if (item.isNotFriend() && !item.isHasDone()) {
            showState(holder, R.string.user_row_add, true);
        } else {
            showState(holder, R.string.user_row_requested, false);
        }

        // Listeners are set again on every full bind, so they capture the current item and not the
        // one a recycled holder showed before.
        holder.tvAction.setOnClickListener(view -> {
            // Remembered in the model so a later full rebind keeps the "requested" state.
            item.setHasDone(true);
            if (mOnAddFriendClickListener != null) {
                // The position is read at click time, so it is the holder's current adapter
                // position.
                mOnAddFriendClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId());
            }
        });
    }

    /**
     * Changes only the text and the enabled state; visibility was set once in the ViewHolder.
     */
    private void showState(ViewHolder holder, int textRes, boolean clickable) {
        holder.tvAction.setText(textRes);
        holder.tvAction.setEnabled(clickable);
    }

    public void setOnAddFriendClickListener(OnAddFriendClickListener onAddFriendClickListener) {
        mOnAddFriendClickListener = onAddFriendClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnAddFriendClickListener {
        void onClick(int userId, int position);
    }

    public interface OnItemClickListener {
        void onClick(int userId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvNickName;
        TextView tvAction;
        View vBtmLine;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvAction = itemView.findViewById(R.id.tv_action);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
            // Made visible once per holder; no bind hides it afterwards.
            tvAction.setVisibility(View.VISIBLE);
        }
    }
}
