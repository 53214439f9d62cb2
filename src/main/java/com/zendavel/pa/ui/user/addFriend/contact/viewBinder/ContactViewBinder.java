/*
 * Renders ContactModel items as rows in a multi-type RecyclerView list and forwards three kinds of
 * tap to optional listeners. onCreateViewHolder inflates the row layout, and the ViewHolder binds
 * its views. onBindViewHolder fills in the name, hides the bottom divider on the last row, and
 * attaches click handlers to the ignore button, the invite button and the whole row. The handlers
 * read the listener fields when a tap happens, so a listener set after binding still gets clicks,
 * and one that is null at tap time makes the tap do nothing.
 */
package com.zendavel.pa.ui.user.addFriend.contact.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.user.addFriend.contact.model.ContactModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

public class ContactViewBinder extends ItemViewBinder<ContactModel, ContactViewBinder.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private OnInviteContactClickListener mOnInviteContactClickListener;
    private OnIgnoreClickListener mOnIgnoreClickListener;

    @Inject
    public ContactViewBinder() {

    }

    @NonNull
    @Override
    protected ContactViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_add_friend_contact, parent, false);
        return new ContactViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContactModel item) {
        // 显示手机联系人
        holder.tvNickName.setText(item.getNickName());
        // INVISIBLE keeps the divider's space, so the last row stays the same height as the
        // others.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // 忽略
        holder.tvIgnore.setOnClickListener(view -> {
            if (mOnIgnoreClickListener == null) return;
            // getPosition runs inside the handler, so the reported position is the holder's
            // position at tap time, not at bind time.
            mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
        });
        // 邀请手机联系人
        holder.tvInviteContact.setOnClickListener(view -> {
            if (mOnInviteContactClickListener == null) return;
            mOnInviteContactClickListener.onClick(item.getMobile(), getPosition(holder));
        });
        // 点击条目
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener == null) return;
            // A row tap reports the id, name and mobile number but no position.
            mOnItemClickListener.onClick(item.getId(), item.getNickName(), item.getMobile());
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_invite_contact)
        TextView tvInviteContact;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.v_btm_line)
        View vBtmLine;
        @BindView(R.id.tv_ignore)
        TextView tvIgnore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each setter replaces any earlier listener; passing null turns that tap off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnInviteContactClickListener(OnInviteContactClickListener listener) {
        this.mOnInviteContactClickListener = listener;
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener listener) {
        this.mOnIgnoreClickListener = listener;
    }

    public interface OnInviteContactClickListener {
        void onClick(String mobile, int position);

    }

    public interface OnIgnoreClickListener {
        void onClick(int id, int position);
    }

    public interface OnItemClickListener {
        void onClick(int id, String nickName, String mobile);
    }
}
