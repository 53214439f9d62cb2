/*
 * Binds a drawer row for a phone contact who is not in the app. It shows the name and mobile,
 * gives the avatar the loader's empty state, and hides the bottom divider on the last contact. It
 * then wires invite, ignore and row taps to optional listeners that are looked up when tapped. The
 * three callbacks get different data: invite gets only the mobile, ignore gets the id and the
 * holder's current position, and a row tap gets the id, name and mobile.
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
import com.zendavel.pa.ui.home.nearbyParty.model.ContactModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A phone contact who is not in the app: invite by SMS, or ignore.
 */
public class ContactViewBinder extends ItemViewBinder<ContactModel, ContactViewBinder.ViewHolder> {
    /**
     * Must be filled by the members injector before the first bind, because every bind calls it.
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
        // The parent is passed only to resolve the root's layout params; attachToRoot is false
        // because the RecyclerView attaches rows itself.
        return new ViewHolder(inflater.inflate(R.layout.item_nearby_party_drawer_contact, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContactModel item) {
        // A contact has no avatar of its own.
        mImageLoader.loadAvatarNone(holder.sdvAvatar, "");
        holder.tvNickName.setText(item.getName());
        holder.tvSubTitle.setText(item.getMobile());
        // INVISIBLE rather than GONE keeps the line's space, so the last row stays as tall as the
        // others.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        holder.tvInvite.setOnClickListener(view -> {
            if (mOnInviteClickListener != null) {
                // Only the mobile is passed; if the model holds a null mobile, the listener
                // receives null.
                mOnInviteClickListener.onClick(item.getMobile());
            }
        });
        holder.tvIgnore.setOnClickListener(view -> {
            if (mOnIgnoreClickListener != null) {
                // The position is read at tap time, so it matches the adapter's list even after
                // earlier rows were removed, for example through DrawerAdapter.removeItem.
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // A row tap carries no position, only the contact's fields as they were when this
                // item was bound.
                mOnItemClickListener.onClick(item.getId(), item.getName(), item.getMobile());
            }
        });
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

    /**
     * Caches the six views once per holder, so each bind only sets values and handlers.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvNickName;
        TextView tvSubTitle;
        TextView tvInvite;
        TextView tvIgnore;
        View vBtmLine;

        ViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvInvite = itemView.findViewById(R.id.tv_invite);
            tvIgnore = itemView.findViewById(R.id.tv_ignore);
            vBtmLine = itemView.findViewById(R.id.v_btm_line);
        }
    }
}
