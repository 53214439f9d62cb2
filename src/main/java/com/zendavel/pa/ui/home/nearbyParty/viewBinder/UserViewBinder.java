/*
 * Renders one person row in a multitype RecyclerView list. onCreateViewHolder inflates the row and
 * caches its views. onBindViewHolder fills the avatar, names and divider from a UserModel, picks
 * the add button's label and enabled state, and wires three click handlers. Each handler passes
 * the user id and the holder's position to one of four optional listeners, which are read when a
 * tap happens. The injected ImageLoader must be present before the first bind.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.home.nearbyParty.model.UserModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A "people you may know" row of the drawer: accept when the user asked to be friends, otherwise
 * add (shown as requested once sent); ignore removes the row.
 */
public class UserViewBinder extends ItemViewBinder<UserModel, UserViewBinder.ViewHolder> {
    @Inject
    ImageLoader mImageLoader;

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
        return new ViewHolder(inflater.inflate(R.layout.item_nearby_party_drawer_user, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getImgUrl());
        holder.tvNickName.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getSubTitle());
        // INVISIBLE rather than GONE keeps the divider's space in the layout while hiding it on
        // the last row.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // Accept takes precedence over requested: a model with both flags set shows Accept and
        // stays enabled.
        if (item.isAcceptFriendRequest()) {
            holder.tvAdd.setText(R.string.nearby_party_drawer_accept);
            holder.tvAdd.setEnabled(true);
        } else if (item.isSendAddFriendRequest()) {
            // Disabled so a second request cannot be sent from this row until the model changes
            // and the row is rebound.
            holder.tvAdd.setText(R.string.nearby_party_drawer_requested);
            holder.tvAdd.setEnabled(false);
        } else {
            holder.tvAdd.setText(R.string.nearby_party_drawer_add);
            holder.tvAdd.setEnabled(true);
        }
        holder.tvAdd.setOnClickListener(view -> {
            // The branches repeat the label logic when tapped; a requested row matches neither
            // branch, so a click on it does nothing.
            if (item.isAcceptFriendRequest()) {
                if (mOnAcceptClickListener != null) {
                    // getPosition(holder) is evaluated when tapped, not when bound, so it reflects
                    // inserts or removals made after binding.
                    mOnAcceptClickListener.onClick(item.getId(), getPosition(holder));
                }
            } else if (!item.isSendAddFriendRequest() && mOnAddFriendClickListener != null) {
                // Only this listener also receives the model itself, the same object this row was
                // bound with.
                mOnAddFriendClickListener.onClick(item.getId(), getPosition(holder), item);
            }
        });
        // Ignore has no enabled-state logic and fires in every friend state.
        holder.tvIgnore.setOnClickListener(view -> {
            if (mOnIgnoreClickListener != null) {
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        // tvAdd and tvIgnore consume their own clicks, so this handler fires only for taps
        // elsewhere in the row.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
    }

    /**
     * All four setters only store the reference; the handlers read the fields when tapped, so the
     * order of setting relative to binding does not matter.
     */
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvNickName;
        TextView tvSubTitle;
        TextView tvAdd;
        TextView tvIgnore;
        View vBtmLine;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvIgnore = itemView.findViewById(R.id.tv_ignore);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
        }
    }
}
