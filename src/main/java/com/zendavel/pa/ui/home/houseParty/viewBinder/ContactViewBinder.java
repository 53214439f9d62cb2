/*
 * Draws one phone-contact row of the drawer from a ContactModel and sends its clicks out through
 * three listener slots. The slots are set from outside and may stay null, in which case that click
 * does nothing. Each bind fills the name and number. It then attaches fresh click handlers that
 * capture the bound item, so a recycled row reports the data it shows now. Views are looked up
 * once, when a holder is created.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.home.houseParty.model.ContactModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Drawer row of a phone contact who is not in the app: invite by SMS, ignore, or tap for the
 * contact's card.
 */
public class ContactViewBinder extends ItemViewBinder<ContactModel, ContactViewBinder.ViewHolder> {

    @Inject
    ImageLoader mImageLoader;

    /**
     * Each listener stays null until its setter is called. Clicks are dropped while it is null.
     */
    private OnInviteClickListener mOnInviteClickListener;
    private OnIgnoreClickListener mOnIgnoreClickListener;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public ContactViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_house_party_drawer_contact, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContactModel item) {
        holder.tvName.setText(item.getName());
        holder.tvMobile.setText(item.getMobile());
        // Handlers are replaced on every bind, so a reused holder never reports the contact it
        // showed before.
        holder.tvInvite.setOnClickListener(view -> {
            if (mOnInviteClickListener != null) {
                mOnInviteClickListener.onClick(item.getMobile());
            }
        });
        holder.tvIgnore.setOnClickListener(view -> {
            if (mOnIgnoreClickListener != null) {
                // The position is read when the user clicks, not when the row is bound, so it
                // follows rows that moved after earlier removals. It may not match any row, for
                // example when the row is already gone; DrawerAdapter.removeItem ignores such
                // positions.
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId(), item.getName(), item.getMobile());
            }
        });
    }

    /**
     * Holds the four row views found once at creation, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMobile;
        TextView tvInvite;
        TextView tvIgnore;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvInvite = itemView.findViewById(R.id.tv_invite);
            tvIgnore = itemView.findViewById(R.id.tv_ignore);
        }
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        this.mOnInviteClickListener = listener;
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener listener) {
        this.mOnIgnoreClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnInviteClickListener {
        void onClick(String mobile);
    }

    /**
     * Gives the contact id and the row's adapter position at click time, so the receiver can drop
     * the row.
     */
    public interface OnIgnoreClickListener {
        void onClick(int id, int position);
    }

    public interface OnItemClickListener {
        void onClick(int id, String name, String mobile);
    }
}
