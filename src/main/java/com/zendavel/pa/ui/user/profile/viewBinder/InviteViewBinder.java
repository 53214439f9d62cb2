/*
 * Shows the invite row of the profile list. The InviteModel is not read, so every invite row looks
 * the same and only passes taps on. A tap anywhere on the row calls the single listener stored in
 * the binder, if one is set when the tap happens.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.user.profile.model.InviteModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The "invite friends" row at the end of the profile list.
 */
public class InviteViewBinder extends ItemViewBinder<InviteModel, InviteViewBinder.ViewHolder> {

    /**
     * Null until setOnInviteClickListener is called. All invite rows from this binder share it.
     */
    private OnInviteClickListener mOnInviteClickListener;

    @Inject
    public InviteViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_profile_invite, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InviteModel item) {
        // The whole row is the tap target. The field is read at tap time, so a listener set after
        // binding still works.
        holder.itemView.setOnClickListener(view -> {
            if (mOnInviteClickListener != null) {
                mOnInviteClickListener.onClick();
            }
        });
    }

    public void setOnInviteClickListener(OnInviteClickListener onInviteClickListener) {
        mOnInviteClickListener = onInviteClickListener;
    }

    public interface OnInviteClickListener {
        void onClick();
    }

    /**
     * Keeps no view references, because binding only needs itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
