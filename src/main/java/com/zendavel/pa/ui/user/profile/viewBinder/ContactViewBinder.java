/*
 * Renders ContactModel rows in a MultiType RecyclerView list. onCreateViewHolder inflates the
 * contact row layout and its ViewHolder binds the views through ButterKnife. onBindViewHolder
 * fills the name, hides the bottom divider on the last row and attaches ignore, invite and row
 * click handlers. Each handler forwards to a listener set through the matching setter, read when
 * the click happens, so listeners can be set before or after rows are bound and a missing listener
 * makes the click do nothing.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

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
import com.zendavel.pa.ui.user.profile.model.ContactModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

public class ContactViewBinder extends ItemViewBinder<ContactModel, ContactViewBinder.ViewHolder> {

    private OnIgnoreClickListener mOnIgnoreClickListener;
    private OnInviteContactClickListener mOnInviteContactClickListener;
    private OnItemClickListener mOnItemClickListener;


    @Inject
    public ContactViewBinder() {
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params are resolved.
        View root = inflater.inflate(R.layout.item_profile_contact, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContactModel item) {
        holder.tvNickName.setText(item.getNickName());
        // INVISIBLE, not GONE, keeps the divider's space so the last row keeps the same height as
        // the others.
        holder.vBtmLine.setVisibility(item.isLast() ? View.INVISIBLE : View.VISIBLE);

        // Listeners are set again on every bind, so a reused holder's lambdas always capture the
        // item it now shows.
        holder.tvIgnore.setOnClickListener(view -> {
            if (mOnIgnoreClickListener != null) {
                // The position is looked up when the click happens, not at bind time, so it
                // matches the row's place after earlier rows have been removed or inserted.
                mOnIgnoreClickListener.onClick(item.getId(), getPosition(holder));
            }
        });

        holder.tvInviteContact.setOnClickListener(view -> {
            if (mOnInviteContactClickListener != null) {
                mOnInviteContactClickListener.onClick(item.getMobile());
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item.getId(), item.getNickName(), item.getMobile());
            }
        });
    }

    public void setOnIgnoreClickListener(OnIgnoreClickListener onIgnoreClickListener) {
        mOnIgnoreClickListener = onIgnoreClickListener;
    }

    public void setOnInviteContactClickListener(OnInviteContactClickListener onInviteContactClickListener) {
        mOnInviteContactClickListener = onInviteContactClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnIgnoreClickListener {
        void onClick(int id, int position);
    }

    public interface OnInviteContactClickListener {
        void onClick(String mobile);
    }

    public interface OnItemClickListener {
        void onClick(int id, String nickName, String mobile);
    }

    /**
     * Fields are package-visible so the generated binding class can assign them.
     */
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
}
