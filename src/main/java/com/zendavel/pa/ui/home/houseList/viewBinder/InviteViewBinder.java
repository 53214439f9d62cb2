/*
 * Binds the invite row. No item data is drawn. The bind only attaches a listener to the invite
 * text, which reports the row's position and the item's isShowUpdate flag.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.home.houseList.model.InviteModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The "invite friends" row at the top of the home list.
 */
public class InviteViewBinder extends ItemViewBinder<InviteModel, InviteViewBinder.ViewHolder> {

    /**
     * Stays null until the host sets it, and invite taps are ignored until then.
     */
    private OnInviteClickListener mOnInviteClickListener;

    @Inject
    public InviteViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_house_list_invite, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InviteModel item) {
        holder.tvInvite.setOnClickListener(v -> {
            if (mOnInviteClickListener != null) {
                // The flag comes from the item captured at bind time, but the position is read
                // when the tap happens. A row that has moved since binding therefore reports where
                // it is now.
                mOnInviteClickListener.onClick(getPosition(holder), item.isShowUpdate());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInvite;

        ViewHolder(View itemView) {
            super(itemView);
            tvInvite = (TextView) itemView.findViewById(R.id.tv_invite);
        }
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        mOnInviteClickListener = listener;
    }

    public interface OnInviteClickListener {
        void onClick(int position, boolean isUpdate);
    }
}
