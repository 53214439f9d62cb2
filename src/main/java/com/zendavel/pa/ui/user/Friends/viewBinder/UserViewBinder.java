/*
 * Renders UserModel rows in a MultiType list and reports clicks to one optional listener, giving
 * the user's id and the row's current position. The avatar goes through the injected ImageLoader,
 * so the binder must come from Dagger, or have mImageLoader set, before any row binds. A new click
 * listener is set on each bind, so a recycled row always reports its latest item.
 */
package com.zendavel.pa.ui.user.Friends.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.user.Friends.model.UserModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A friend row: avatar and nickname; the last row of a letter group has no divider.
 */
public class UserViewBinder extends ItemViewBinder<UserModel, UserViewBinder.ViewHolder> {
    @Inject
    ImageLoader mImageLoader;

    /**
     * Null until setOnItemClickListener is called; clicks before then do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public UserViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_user_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserModel item) {
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, item.getAvatarUrl());
        holder.tvNickName.setText(item.getNickName());
        // INVISIBLE rather than GONE keeps the line's space, so the last row of a group keeps the
        // same layout as the rest.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // The position is read when the click happens rather than at bind, so it follows
                // rows that moved after being bound.
                mOnItemClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int userId, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvNickName;
        View vBtmLine;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
        }
    }
}
