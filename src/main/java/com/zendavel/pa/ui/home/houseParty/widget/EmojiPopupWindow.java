/*
 * Shows a centered, focusable popup with a five-column grid of emoji icons listed in a string
 * array resource. The constructor inflates the content, sets up the grid and shows the popup
 * straight away. showPopupWindow and disMissPopupWindow later reshow or hide that same window.
 * Each cell loads its mipmap by the name "ic_emoji_" plus its array entry. A tap passes the cell
 * position to the registered listener and then dismisses the popup.
 */
package com.zendavel.pa.ui.home.houseParty.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.utils.AppUtil;
import com.zendavel.pa.utils.ViewUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 表情选择
 */
public class EmojiPopupWindow {

    private PopupWindow popupWindow;
    private ViewGroup parent;
    private List<String> emojiArr;     // 表情包数组
    OnItemEmojiClickListener mOnItemEmojiClickListener;

    public EmojiPopupWindow(Context mContext, ViewGroup parent) {
        this.parent = parent;
        // The list is fixed-size and backed by the resource array, so a position reported to the
        // listener maps straight to an entry of that array.
        emojiArr = Arrays.asList(ViewUtil.getStirngArr(R.array.video_emoji_id_array));
        initView(mContext, parent);
    }

    private void initView(Context mContext, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_emoji, parent, false);
        popupWindow = new PopupWindow(view,ViewUtil.dip2px(280),ViewUtil.dip2px(304));
        popupWindow.setFocusable(true);
        // An empty background together with outside-touchable lets a touch outside the popup
        // dismiss it; older platform versions only do this when a background is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        final RecyclerView rv = view.findViewById(R.id.rv_emoji);
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        EmojiAdapter mEmojiAdapter = new EmojiAdapter();
        rv.setAdapter(mEmojiAdapter);
        // Showing needs a parent that is already attached to a window, so the object must not be
        // built before that.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((ViewHolder) holder).icEmoji.setImageResource(holder.itemView.getResources().getIdentifier("ic_emoji_" + emojiArr.get(position), "mipmap", AppUtil.getPackageName()));
            ((ViewHolder) holder).icEmoji.setOnClickListener(view -> {
                // With no listener set, a tap does nothing and the popup stays open.
                if (null != mOnItemEmojiClickListener) {
                    mOnItemEmojiClickListener.OnClick(position);
                    popupWindow.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid instead of failing.
            return emojiArr == null ? 0 : emojiArr.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ic_emoji)
            ImageView icEmoji;      // 表情

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public void setOnItemEmojiClickListener(OnItemEmojiClickListener listener) {
        this.mOnItemEmojiClickListener = listener;
    }

    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    public void disMissPopupWindow(){
        // Does nothing when the popup is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    public void showPopupWindow(){
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public interface OnItemEmojiClickListener {
        void OnClick(int position);
    }
}
