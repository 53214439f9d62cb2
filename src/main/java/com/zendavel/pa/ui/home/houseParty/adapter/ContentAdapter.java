/*
 * Feeds a RecyclerView with one video tile per VideoViewModel, showing at most six tiles. setList
 * stores the list, derives a shared tile height from the screen height and the list size, and then
 * triggers a full rebind. A full bind sets control visibility from the model's flags, moves the
 * model's SurfaceView into the tile and wires each click to an optional listener. A partial bind
 * refreshes one part of a tile when the payload is an Integer code, and plays an emoji animation
 * when the payload is a String index.
 */
package com.zendavel.pa.ui.home.houseParty.adapter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.utils.AppUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ScreenUtils;
import com.zendavel.pa.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    /**
     * Read once at construction. Item clicks compare each tile's user id against this value.
     */
    private int userId;
    /**
     * setList replaces this with the caller's list reference, so later changes the caller makes to
     * that list are seen here.
     */
    private List<VideoViewModel> list;
    private int screenWidth;
    /**
     * Screen height minus the status bar height. It is the basis for every tile height.
     */
    private int screenHeight;

    /**
     * Assigned only in resizeWidthHeight, so it stays 0 until setList first runs. onBindViewHolder
     * writes it into every tile's layout height.
     */
    private int mItemHeight;
    /**
     * Set to the screen width only when the list has at most one entry. Larger lists keep whatever
     * value was set before.
     */
    private int mItemWidth;

    private OnAddFriendClickListener mOnAddFriendClickListener;
    private OnSendGiftCliclkListener mOnSendGiftCliclkListener;

    private OnItemClickListener mOnItemClickListener;

    OnGameOverListener mOnGameOverListener;

    OnRotateCameraListener mOnRotateCameraListener;

    @Inject
    public ContentAdapter(Application mApplication) {
        userId = SPUtil.getInstance().getUserId();
        list = new ArrayList<>();
        // For example, a 1920-pixel screen with a 72-pixel status bar gives 1848.
        screenHeight = ScreenUtils.getHeight(mApplication) - AppUtil.getStatusBarHeight(mApplication);
        screenWidth = ScreenUtils.getWidth(mApplication);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_party_content, parent, false);
        LogUtil.d("mItemHeight = " + mItemHeight + ", mItemWidth = " + mItemWidth);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoViewModel viewModel = list.get(position);
        LogUtil.d("position = " + position + ", view model = " + viewModel.toString());
        // The emoji is hidden on every full bind, so a recycled tile does not keep an emoji from
        // an earlier animation.
        holder.icShowEmoji.setVisibility(View.GONE);
        // The rotate-camera button appears only on the local user's tile, and only when more than
        // one tile is shown.
        holder.ibRotateCamera.setVisibility(getItemCount() > 1 && viewModel.isLocalUser() ? View.VISIBLE : View.GONE);
        holder.ibSendGift.setVisibility(viewModel.isLocalUser() ? View.GONE : View.VISIBLE);
        // Add-friend is hidden for friends, for users already sent a request, and for the local
        // user.
        holder.tvAddFriend.setVisibility(viewModel.isFriend() || viewModel.isSendAddFriendRequest() || viewModel.isLocalUser() ? View.GONE : View.VISIBLE);
        // If the flag is set but the word is empty, none of the game views are touched, so they
        // keep their previous state.
        if (viewModel.isVisibleGameWord()) {
            if (!TextUtils.isEmpty(viewModel.getGameWord())) {
                holder.tvGame.setVisibility(View.VISIBLE);
                holder.tvGame.setText(viewModel.getGameWord());
                if (viewModel.isLocalUser()) {
                    showGameWordTipOwn(holder);
                    holder.ibCloseGame.setVisibility(View.VISIBLE);
                    holder.tvGame.setBackgroundDrawable(holder.itemView.getResources().getDrawable(R.drawable.shape_main_house_party_game_black_bg));
                } else {
                    showGameWordTipOther(holder);
                    holder.ibCloseGame.setVisibility(View.GONE);
                    holder.tvGame.setBackgroundDrawable(holder.itemView.getResources().getDrawable(R.drawable.shape_main_house_party_game_purple_bg));
                }
            }
        } else {
            holder.llGameWordTip.setVisibility(View.GONE);
            holder.ibCloseGame.setVisibility(View.GONE);
            holder.tvGame.setVisibility(View.GONE);
        }

        // With no video view, only the placeholder shows. With a video view, the placeholder still
        // covers it while the model reports background.
        if (viewModel.getVideoView() == null) {
            holder.mFrameLayout.setVisibility(View.GONE);
            holder.rlVideoPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            addVideoView(holder.mFrameLayout, viewModel.getVideoView());
            holder.mFrameLayout.setVisibility(View.VISIBLE);
            if (viewModel.isBackground()) {
                holder.rlVideoPlaceHolder.setVisibility(View.VISIBLE);
            } else {
                holder.rlVideoPlaceHolder.setVisibility(View.GONE);
            }
        }
        // These lambdas capture the model and position from this bind. The next bind of the holder
        // replaces them.
        holder.tvAddFriend.setOnClickListener(v -> {
            if (mOnAddFriendClickListener != null) {
                mOnAddFriendClickListener.onClick(viewModel, viewModel.getUserId(), position);
            }
        });

        holder.ibSendGift.setOnClickListener(v -> {
            if (mOnSendGiftCliclkListener != null) {
                mOnSendGiftCliclkListener.onClick(viewModel.getUserId());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Item clicks are ignored when only one tile is shown.
            if (mOnItemClickListener != null && getItemCount() > 1) {
                // The local-user argument compares ids with the userId read at construction; it
                // does not use viewModel.isLocalUser().
                mOnItemClickListener.onClick(viewModel.getUserId(), viewModel.getUserId() == userId, position);
            }
        });

        holder.ibCloseGame.setOnClickListener(v -> {
            if (mOnGameOverListener != null) {
                mOnGameOverListener.onClick();
            }
        });

        holder.ibRotateCamera.setOnClickListener(v -> {
            if (mOnRotateCameraListener != null) {
                mOnRotateCameraListener.onClick();
            }
        });
        // Only the height of the inflated layout params is changed; the width stays as inflated.
        holder.itemView.getLayoutParams().height = (mItemHeight);
    }

    /**
     * Shows the tip for another user's game word while SPUtil reports it not yet shown. Its close
     * button calls the SPUtil setter and hides the tip.
     */
    private void showGameWordTipOther(ViewHolder holder) {
        if (!SPUtil.getInstance().isSHowGameWordTipOther()) {
            holder.llGameWordTip.setVisibility(View.VISIBLE);
            holder.tvGameWordTip.setText(holder.itemView.getResources().getString(R.string.main_house_party_game_tip_other));
            holder.tvGameWordTipClose.setOnClickListener(view -> {
                SPUtil.getInstance().setShownGameWordTipOther();
                holder.llGameWordTip.setVisibility(View.GONE);
            });
        } else {
            holder.llGameWordTip.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as showGameWordTipOther, but for the local user's own word, using the own-tip
     * string and SPUtil flag.
     */
    private void showGameWordTipOwn(ViewHolder holder) {
        if (!SPUtil.getInstance().isShowGameWordTipOwn()) {
            holder.llGameWordTip.setVisibility(View.VISIBLE);
            holder.tvGameWordTip.setText(holder.itemView.getResources().getString(R.string.main_house_party_game_tip_own));
            holder.tvGameWordTipClose.setOnClickListener(view -> {
                SPUtil.getInstance().setShownGameWordTipOwn();
                holder.llGameWordTip.setVisibility(View.GONE);
            });
        } else {
            holder.llGameWordTip.setVisibility(View.GONE);
        }
    }

    /*刷新部分布局*/
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is read. An empty payload list falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.get(0) instanceof Integer) {
            int refresh = (int) payloads.get(0);
            VideoViewModel videoViewModel = list.get(position);
            // Code 1 redraws the game word as the full bind does, 2 toggles the background
            // placeholder, and 3 redoes add-friend visibility. Any other integer changes nothing.
            switch (refresh) {
                case 1:
                    if (videoViewModel.isVisibleGameWord()) {
                        if (!TextUtils.isEmpty(videoViewModel.getGameWord())) {
                            holder.tvGame.setVisibility(View.VISIBLE);
                            holder.tvGame.setText(videoViewModel.getGameWord());
                            if (videoViewModel.isLocalUser()) {
                                showGameWordTipOwn(holder);
                                holder.ibCloseGame.setVisibility(View.VISIBLE);
                                holder.tvGame.setBackgroundDrawable(holder.itemView.getResources().getDrawable(R.drawable.shape_main_house_party_game_black_bg));
                            } else {
                                showGameWordTipOther(holder);
                                holder.ibCloseGame.setVisibility(View.GONE);
                                holder.tvGame.setBackgroundDrawable(holder.itemView.getResources().getDrawable(R.drawable.shape_main_house_party_game_purple_bg));
                            }
                        }
                    } else {
                        holder.llGameWordTip.setVisibility(View.GONE);
                        holder.ibCloseGame.setVisibility(View.GONE);
                        holder.tvGame.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // Only the placeholder changes; the video view is not re-added.
                    if (videoViewModel.isBackground()) {
                        holder.rlVideoPlaceHolder.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlVideoPlaceHolder.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    holder.tvAddFriend.setVisibility(videoViewModel.isFriend() || videoViewModel.isSendAddFriendRequest() || videoViewModel.isLocalUser() ? View.GONE : View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if (payloads.get(0) instanceof String) {
            // The String payload is parsed as an index into this array, and the chosen entry is
            // appended to "ic_emoji_" to find a mipmap resource. For example, payload "2" uses the
            // third entry. A non-numeric string or an out-of-range index throws.
            List<String> carEmojiList = Arrays.asList(ViewUtil.getStirngArr(R.array.video_emoji_id_array));
            holder.icShowEmoji.setVisibility(View.VISIBLE);
            String emoji = (String) payloads.get(0);
            holder.icShowEmoji.setImageResource(holder.itemView.getResources().getIdentifier("ic_emoji_" + carEmojiList.get(Integer.valueOf(emoji)), "mipmap", AppUtil.getPackageName()));

            // Swings between -15 and 15 degrees around the image centre. Two reversing repeats
            // give three 100 ms passes, 300 ms in all.
            RotateAnimation rotateAnimation = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            rotateAnimation.setRepeatCount(2);
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            rotateAnimation.setDuration(100);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the swing, the emoji waits 1500 ms and then shrinks to zero size about
                    // its centre over 200 ms. setFillAfter keeps it at zero size when the shrink
                    // ends.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                    scaleAnimation.setDuration(200);
                    scaleAnimation.setStartOffset(1500);
                    scaleAnimation.setFillAfter(true);
                    holder.icShowEmoji.startAnimation(scaleAnimation);
                    holder.icShowEmoji.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            holder.icShowEmoji.startAnimation(rotateAnimation);
        }
    }

    // At most six video tiles are shown
    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and six, so models past the sixth are never bound.
        // The rotate-button and item-click checks depend on this count.
        LogUtil.d("list size is " + list.size());
        return list.size() < 6 ? list.size() : 6;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the binding class for
     * this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_view_container)
        FrameLayout mFrameLayout;
        @BindView(R.id.rl_video_place_holder)
        RelativeLayout rlVideoPlaceHolder;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.ib_add_friend_complete)
        ImageButton ibAddFriendComplete;
        @BindView(R.id.ib_send_gift)
        ImageButton ibSendGift;
        @BindView(R.id.tv_game)
        TextView tvGame;
        @BindView(R.id.ib_close_game)
        ImageButton ibCloseGame;
        @BindView(R.id.ll_game_word_tip)
        LinearLayout llGameWordTip;
        @BindView(R.id.tv_game_word_tip)
        TextView tvGameWordTip;
        @BindView(R.id.tv_game_word_tip_close)
        TextView tvGameWordTipClose;
        @BindView(R.id.ib_rotate_camera)
        ImageButton ibRotateCamera;
        @BindView(R.id.ic_show_emoji)
        ImageView icShowEmoji;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * True only for the last position when that position is even, which means the list length is
     * odd. With size 3, position 2 is true; with size 4, position 3 is false. It uses the full
     * list size, not the six-tile cap.
     */
    public boolean shouldFullWidth(int position) {
        return position % 2 == 0 && position == list.size() - 1;
    }

    /**
     * A view that already has a parent cannot be added to another, so the SurfaceView is first
     * detached. Detaching clears every child of its old parent, and the cast requires that parent
     * to be a FrameLayout.
     */
    private void addVideoView(FrameLayout view, SurfaceView surfaceView) {
        if (view.getChildCount() != 0) {
            view.removeAllViews();
        }
        LogUtil.d("FrameLayout has not child");
        FrameLayout parent = (FrameLayout) surfaceView.getParent();
        if (parent != null) {
            LogUtil.d("surfaceView parent has child, surfaceView id is " + surfaceView.getId());
            parent.removeAllViews();
        }
        view.addView(surfaceView);
    }

    /**
     * Example with screenHeight 1848: one or no entries give 1848, two to four give 924, five or
     * more give 616. The size passed in is the full list size, not the capped count.
     */
    private void resizeWidthHeight(int size) {
        if (size <= 1) {
            mItemHeight = screenHeight;
            mItemWidth = screenWidth;
        } else if (size == 2) {
            mItemHeight = screenHeight / 2;
        } else if (size >= 3 && size <= 4) {
            mItemHeight = screenHeight / 2;
        } else if (size > 4) {
            mItemHeight = screenHeight / 3;
        }
        LogUtil.d("mItemHeight = " + mItemHeight + ", mItemWidth = " + mItemWidth);
        // The rebind applies the new height to every tile.
        notifyDataSetChanged();
    }

    /**
     * The list must not be null, since its size is read first.
     */
    public void setList(List<VideoViewModel> list) {
        LogUtil.d("list size is " + list.size());
        this.list = list;
        resizeWidthHeight(this.list.size());
    }

    /**
     * Returns the stored list itself. After changing it, a caller must notify the adapter.
     */
    public List<VideoViewModel> getList() {
        return list;
    }

    /**
     * The receiver gets the tile's model, its user id and the position from the last bind.
     */
    public interface OnAddFriendClickListener {
        void onClick(VideoViewModel viewModel, int userId, int position);
    }

    /**
     * Each setter replaces the single earlier listener. Passing null turns that click off, because
     * every handler checks for null.
     */
    public void setOnAddFriendClickListener(OnAddFriendClickListener onAddFriendClickListener) {
        mOnAddFriendClickListener = onAddFriendClickListener;
    }

    public interface OnSendGiftCliclkListener {
        void onClick(int userId);
    }

    public void setOnSendGiftCliclkListener(OnSendGiftCliclkListener onSendGiftCliclkListener) {
        mOnSendGiftCliclkListener = onSendGiftCliclkListener;
    }

    public interface OnItemClickListener {
        void onClick(int userId, boolean isLocalUser, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Called with no arguments when the local user closes the game word.
     */
    public interface OnGameOverListener {
        void onClick();
    }

    public void setOnGameOverListener(OnGameOverListener mOnGameOverListener) {
        this.mOnGameOverListener = mOnGameOverListener;
    }

    /**
     * Called with no arguments from the rotate button, which appears only on the local user's
     * tile.
     */
    public interface OnRotateCameraListener {
        void onClick();
    }

    public void setOnRotateCameraListener(OnRotateCameraListener mOnRotateCameraListener) {
        this.mOnRotateCameraListener = mOnRotateCameraListener;
    }

}
