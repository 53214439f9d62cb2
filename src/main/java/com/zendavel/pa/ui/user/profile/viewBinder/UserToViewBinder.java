/*
 * Binds UserToModel rows, which suggest people to add, into item_user_row. A full bind loads the
 * avatar and name, shows the subtitle only when it is not empty, sets the divider and chooses
 * between the "add" and "requested" button states. It also puts three click handlers on the row
 * that pass the bound model's id and the row's position at tap time. A partial bind with the "do"
 * payload changes only the button, leaving the rest of the row and its handlers as they were.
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
import com.zendavel.pa.ui.user.profile.model.UserToModel;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A person you may know: reason as subtitle, add and ignore buttons. The "do" payload switches
 * the row to "requested" without a full rebind.
 */
public class UserToViewBinder extends ItemViewBinder<UserToModel, UserToViewBinder.ViewHolder> {
    /**
     * Filled by UserToViewBinder_MembersInjector. A full bind throws if it is missing.
     */
    @Inject
    ImageLoader mImageLoader;

    /**
     * Each stays null until its setter runs, and all rows from this binder share it.
     */
    private OnIgnoreClickListener mOnIgnoreClickListener;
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
        // For example, notifyItemChanged(pos, "do") turns the button into the disabled "requested"
        // state without reloading the avatar or replacing the handlers. Any other payload list,
        // including an empty one, takes the full path.
        if (payloads.contains("do")) {
            showAdded(holder, true);
        } else {
            // The library's default for this overload hands off to the two-argument full bind.
            super.onBindViewHolder(holder, item, payloads);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserToModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getAvatarUrl());
        holder.tvNickName.setText(item.getNickName());
        // A null or empty subtitle hides the line. Both branches set visibility because holders
        // are reused.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setText(item.getSubTitle());
            holder.tvSubTitle.setVisibility(View.VISIBLE);
        }
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // A full bind reads isAddFriend from the model, so after a "do" payload the model must
        // also be marked added, or the next full bind puts the button back to "add".
        showAdded(holder, item.isAddFriend());

        // The position is taken at tap time, and the id comes from the model of the latest full
        // bind.
        holder.tvAction.setOnClickListener(view -> {
            if (mOnAddFriendClickListener != null) {
                mOnAddFriendClickListener.onClick(item.getId(), getPosition(holder));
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
     * Example: true gives the "requested" text with the button disabled, so further taps don't
     * reach the add listener. False gives "add" with the button enabled.
     */
    private void showAdded(ViewHolder holder, boolean added) {
        holder.tvAction.setText(added ? R.string.user_row_requested : R.string.user_row_add);
        holder.tvAction.setEnabled(!added);
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener onIgnoreClickListener) {
        mOnIgnoreClickListener = onIgnoreClickListener;
    }

    public void setOnAddFriendClickListener(OnAddFriendClickListener onAddFriendClickListener) {
        mOnAddFriendClickListener = onAddFriendClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnIgnoreClickListener {
        void onClick(int userId, int position);
    }

    public interface OnAddFriendClickListener {
        void onClick(int userId, int position);
    }

    public interface OnItemClickListener {
        void onClick(int userId, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvNickName;
        TextView tvSubTitle;
        TextView tvAction;
        TextView tvIgnore;
        View vBtmLine;

        /**
         * The action and ignore buttons are made visible once here. Binding never hides either of
         * them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvAction = itemView.findViewById(R.id.tv_action);
            tvIgnore = itemView.findViewById(R.id.tv_ignore);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
            tvAction.setVisibility(View.VISIBLE);
            tvIgnore.setVisibility(View.VISIBLE);
        }
    }
}
