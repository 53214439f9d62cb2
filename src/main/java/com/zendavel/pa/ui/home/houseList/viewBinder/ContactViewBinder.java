/*
 * Renders one address-book contact row in a multitype RecyclerView list and turns taps on it into
 * callbacks. onCreateViewHolder inflates the row and looks up its child views once.
 * onBindViewHolder fills them from a ContactModel and attaches new click lambdas on every bind,
 * each capturing that bind's item. The three listener fields are set by the host through the
 * setters. Any listener left null makes its tap do nothing. The lambdas read the fields when the
 * tap happens, so a listener set after binding still receives taps.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.ui.home.houseList.model.ContactModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * An address-book contact who is not in the app: invite by SMS, or ignore.
 */
public class ContactViewBinder extends ItemViewBinder<ContactModel, ContactViewBinder.ViewHolder> {

    /**
     * Set by injection and used in onBindViewHolder without a null check, so injection must happen
     * before the first bind.
     */
    @Inject
    ImageLoader mImageLoader;

    private OnInviteClickListener mOnInviteClickListener;
    private OnIgnoreClickListener mOnIgnoreClickListener;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public ContactViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_house_list_contact, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContactModel item) {
        // Contacts have no avatar of their own, so one of the default avatars is shown.
        mImageLoader.loadAvatarDefault(holder.sdvAvatar, null);
        holder.tvName.setText(item.getName());
        // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
        // height as the others.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        holder.tvInviteContact.setOnClickListener(v -> {
            if (mOnInviteClickListener != null) {
                mOnInviteClickListener.onClick(item.getMobile());
            }
        });
        holder.tvIgnore.setOnClickListener(v -> {
            if (mOnIgnoreClickListener != null) {
                // getPosition(holder) is read when the tap happens, not at bind time, so after
                // earlier rows have been removed it still gives the row's current adapter
                // position.
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId(), item.getName(), item.getMobile());
            }
        });
    }

    /**
     * Each child view is found once per inflated row, so rebinding a recycled row needs no
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvName;
        TextView tvInviteContact;
        TextView tvIgnore;
        View vBtmLine;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvInviteContact = (TextView) itemView.findViewById(R.id.tv_invite_contact);
            tvIgnore = (TextView) itemView.findViewById(R.id.tv_ignore);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
        }
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        mOnInviteClickListener = listener;
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener listener) {
        mOnIgnoreClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnInviteClickListener {
        void onClick(String mobile);
    }

    public interface OnIgnoreClickListener {
        void onClick(int id, int position);
    }

    public interface OnItemClickListener {
        void onClick(int id, String name, String mobile);
    }
}
