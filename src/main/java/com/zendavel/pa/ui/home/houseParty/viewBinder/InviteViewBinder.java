/*
 * Draws the invite row of the drawer from an InviteModel. Its two buttons call two optional
 * listeners, which do nothing until set. The model's isShowCreateHouse flag decides whether the
 * new-party button takes part in the layout at all. The binder has no injected fields.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.home.houseParty.model.InviteModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * First drawer row: invite friends, and "new party" while others are in the current one.
 */
public class InviteViewBinder extends ItemViewBinder<InviteModel, InviteViewBinder.ViewHolder> {

    private OnInviteClickListener mOnInviteClickListener;
    private OnCreateHouesClickListener mOnCreateHouesClickListener;

    @Inject
    public InviteViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_house_party_drawer_invite, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InviteModel item) {
        // GONE, not INVISIBLE, so the invite button can take the freed space when the new-party
        // button is off.
        holder.tvCreateHouse.setVisibility(item.isShowCreateHouse() ? View.VISIBLE : View.GONE);
        holder.tvInvite.setOnClickListener(view -> {
            if (mOnInviteClickListener != null) {
                mOnInviteClickListener.onClick();
            }
        });
        // The handler is attached even while the button is GONE. A gone view gets no clicks, so it
        // fires only when shown.
        holder.tvCreateHouse.setOnClickListener(view -> {
            if (mOnCreateHouesClickListener != null) {
                mOnCreateHouesClickListener.onClick();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInvite;
        TextView tvCreateHouse;

        ViewHolder(View itemView) {
            super(itemView);
            tvInvite = itemView.findViewById(R.id.tv_invite);
            tvCreateHouse = itemView.findViewById(R.id.tv_create_house);
        }
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        this.mOnInviteClickListener = listener;
    }

    public void setOnCreateHouesClickListener(OnCreateHouesClickListener listener) {
        this.mOnCreateHouesClickListener = listener;
    }

    /**
     * Neither callback gets arguments, because the row carries no per-item data beyond the
     * visibility flag.
     */
    public interface OnInviteClickListener {
        void onClick();
    }

    public interface OnCreateHouesClickListener {
        void onClick();
    }
}
