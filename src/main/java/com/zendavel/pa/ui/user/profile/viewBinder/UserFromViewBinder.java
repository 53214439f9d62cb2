/*
 * Binds UserFromModel rows into item_user_row, the same layout UserToViewBinder uses. A bind loads
 * the avatar and nickname and sets the unread dot and the bottom divider. It then chooses between
 * the "accept" state, which has an ignore button, and the disabled "accepted" state, which has
 * none. It also puts three click handlers on the row. Each handler passes the model's id captured
 * at bind time to the listener stored in the binder, so a rebind with a new model replaces the
 * handlers.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.user.profile.model.UserFromModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * An incoming friend request: accept and ignore buttons, a dot while unread, "accepted" once the
 * request is allowed. Positions are looked up at click time.
 */
public class UserFromViewBinder extends ItemViewBinder<UserFromModel, UserFromViewBinder.ViewHolder> {
    /**
     * Set by UserFromViewBinder_MembersInjector, and needed at every bind for the avatar.
     */
    @Inject
    ImageLoader mImageLoader;

    /**
     * Shared by every row from this binder. Each stays null, and its taps do nothing, until its
     * setter is called.
     */
    private OnIgnoreClickListener mOnIgnoreClickListener;
    private OnAcceptClickListener mOnAcceptClickListener;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public UserFromViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_user_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserFromModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getAvatarUrl());
        holder.tvNickName.setText(item.getNickName());
        // An unread request shows the dot. Once read, the dot is GONE and takes no space.
        holder.vUnread.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        // INVISIBLE, not GONE, so the last row keeps the divider's space and matches the height of
        // the other rows.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // Example: with allowFriendRequest true the button reads accepted, is disabled so taps
        // don't reach the accept listener, and ignore is hidden. With false the button reads
        // accept, is enabled, and ignore shows. Both branches set all three properties because
        // holders are reused.
        if (item.isAllowFriendRequest()) {
            holder.tvAction.setText(R.string.user_row_accepted);
            holder.tvAction.setEnabled(false);
            holder.tvIgnore.setVisibility(View.GONE);
        } else {
            holder.tvAction.setText(R.string.user_row_accept);
            holder.tvAction.setEnabled(true);
            holder.tvIgnore.setVisibility(View.VISIBLE);
        }

        // getPosition is called inside the lambda, so an insert or removal above the row after
        // binding still yields the row's current place.
        holder.tvAction.setOnClickListener(view -> {
            if (mOnAcceptClickListener != null) {
                mOnAcceptClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.tvIgnore.setOnClickListener(view -> {
            if (mOnIgnoreClickListener != null) {
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        // Taps on the accept or ignore buttons go to their own handlers. Taps elsewhere on the row
        // land here.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener onIgnoreClickListener) {
        mOnIgnoreClickListener = onIgnoreClickListener;
    }

    public void setOnAcceptClickListener(OnAcceptClickListener onAcceptClickListener) {
        mOnAcceptClickListener = onAcceptClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnIgnoreClickListener {
        void onClick(int userId, int position);
    }

    public interface OnAcceptClickListener {
        void onClick(int userId, int position);
    }

    public interface OnItemClickListener {
        void onClick(int userId, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        View vUnread;
        TextView tvNickName;
        TextView tvAction;
        TextView tvIgnore;
        View vBtmLine;

        /**
         * tvAction's visibility is set only here. Binding changes just its text and enabled state,
         * so the button stays visible for every model.
         */
        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            vUnread = itemView.findViewById(R.id.v_unread);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvAction = itemView.findViewById(R.id.tv_action);
            tvIgnore = itemView.findViewById(R.id.tv_ignore);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
            tvAction.setVisibility(View.VISIBLE);
        }
    }
}
