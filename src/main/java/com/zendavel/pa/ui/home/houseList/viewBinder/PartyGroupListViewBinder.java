/*
 * Shows each PartyGroupModel as a single tappable group name in a MultiType list. Rows are
 * inflated from item_nearby_party_group_list and the name goes into tvGroupName. A tap reports the
 * item's name and type to the listener set by setOnNearbyPartyGroupItemClickListener.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.home.houseList.model.PartyGroupModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

public class PartyGroupListViewBinder extends ItemViewBinder<PartyGroupModel, PartyGroupListViewBinder.ViewHolder> {

    /**
     * Null until the setter is called. It is read at tap time, so a listener set after binding
     * still receives clicks.
     */
    OnNearbyPartyGroupItemClickListener mListener;

    @Inject
    public PartyGroupListViewBinder() {

    }

    @NonNull
    @Override
    protected PartyGroupListViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = inflater.inflate(R.layout.item_nearby_party_group_list, parent, false);
        return new PartyGroupListViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PartyGroupListViewBinder.ViewHolder holder, @NonNull PartyGroupModel item) {
        holder.tvGroupName.setText(item.getName());
        // Set on every bind, so a recycled holder reports the item it currently shows and not an
        // earlier one.
        holder.tvGroupName.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(item.getName(), item.getType());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_name)
        TextView tvGroupName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnNearbyPartyGroupItemClickListener {
        void onClick(String name, int type);
    }

    public void setOnNearbyPartyGroupItemClickListener(OnNearbyPartyGroupItemClickListener listener) {
        mListener = listener;
    }
}
