/*
 * Renders WalletRecordModel rows in a multitype list. onCreateViewHolder inflates
 * item_wallet_record without attaching it, and the ViewHolder constructor binds its four views.
 * onBindViewHolder then fills those views from the model, loading the icon through the injected
 * ImageLoader.
 */
package com.zendavel.pa.ui.wallet.record;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Shows one wallet record: icon, title, time and signed amount.
 */
public class WalletRecordViewBinder extends ItemViewBinder<WalletRecordModel, WalletRecordViewBinder.ViewHolder> {

    /**
     * Set by field injection after construction. onBindViewHolder dereferences it, so the binder
     * must be injected before any row is bound.
     */
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public WalletRecordViewBinder() {

    }

    @NonNull
    @Override
    protected WalletRecordViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is passed only so the view gets matching layout params. attachToRoot is false
        // because the RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.item_wallet_record, parent, false);
        return new WalletRecordViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull WalletRecordViewBinder.ViewHolder holder, @NonNull WalletRecordModel item) {
        mImageLoader.loadSmallImage(holder.sdvIcon, item.getIcon());
        holder.tvTitle.setText(item.getTitle());
        holder.tvTime.setText(item.getCreateTime());
        // The amount string is shown exactly as the model holds it; no formatting happens here.
        holder.tvAmount.setText(item.getAmount());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_icon)
        SimpleDraweeView sdvIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. The returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
