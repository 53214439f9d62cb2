/*
 * Feeds a RecyclerView of video tiles from a list of VideoViewModel and shows at most six tiles.
 * setList stores the list, recomputes the tile height from the screen height minus the status bar,
 * and rebinds everything. A full bind shows or hides each control depending on whether the tile is
 * the local user's, the friend state, the game word and whether a video view exists, and it moves
 * the tile's SurfaceView into its container. Partial binds use the first payload: Integer codes 1,
 * 2 and 3 refresh one section, and a String plays an emoji animation. Taps go to optional
 * listeners, and a null listener means the tap is ignored.
 */
package com.zendavel.pa.ui.home.nearbyParty.adapter;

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
	private int screenHeight;
	private int screenWidth;
	private int mItemWidth;
	private int mItemHeight;
	/**
	 * Read once when the adapter is built; item clicks compare each tile's user id against this
	 * value.
	 */
	private int userId = SPUtil.getInstance().getUserId();
	private OnAddFriendClickListener mOnAddFriendClickListener;
	private OnSendGiftCliclkListener mOnSendGiftCliclkListener;
	private OnItemClickListener mOnItemClickListener;
	OnGameOverListener mOnGameOverListener;
	OnRotateCameraListener mOnRotateCameraListener;
	/**
	 * setList replaces this reference without copying, and getList returns the same object.
	 */
	private List<VideoViewModel> list = new ArrayList<>();

	@Inject
	public ContentAdapter(Application application) {
		// The status bar height is subtracted so that the tiles share only the height below it.
		screenHeight = ScreenUtils.getHeight(application) - AppUtil.getStatusBarHeight(application);
		screenWidth = ScreenUtils.getWidth(application);
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView attaches the item view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_party_content, parent, false);
		LogUtil.d("mItemHeight = " + mItemHeight + ", mItemWidth = " + mItemWidth);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Made final so the click lambdas below can capture it; the lambdas also capture the
		// position from this bind.
		final VideoViewModel viewModel = list.get(position);
		LogUtil.d("position = " + position + ", view model = " + viewModel.toString());
		// The emoji overlay is reset on every full bind so that a recycled holder does not keep an
		// earlier emoji.
		holder.icShowEmoji.setVisibility(View.GONE);
		// The camera-rotate button appears only on the local user's tile, and only when there is
		// more than one tile.
		holder.ibRotateCamera.setVisibility(
				(getItemCount() > 1 && viewModel.isLocalUser()) ? View.VISIBLE : View.GONE);
		holder.ibSendGift.setVisibility(viewModel.isLocalUser() ? View.GONE : View.VISIBLE);
		// Add-friend shows only for a remote user who is not a friend and has no pending request.
		holder.tvAddFriend.setVisibility(
				(!viewModel.isFriend() && !viewModel.isSendAddFriendRequest() && !viewModel.isLocalUser()) ?
						View.VISIBLE : View.GONE);
		if (viewModel.isVisibleGameWord()) {
			// When the word is flagged visible but is empty, none of the game views are touched,
			// so they keep whatever state the holder already had.
			if (!TextUtils.isEmpty(viewModel.getGameWord())) {
				holder.tvGame.setVisibility(View.VISIBLE);
				holder.tvGame.setText(viewModel.getGameWord());
				// The local user's word gets a close button and the black background; other users
				// get the purple background and no close button.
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
		// With no video view, the placeholder replaces the video container.
		if (viewModel.getVideoView() == null) {
			holder.mFrameLayout.setVisibility(View.GONE);
			holder.rlVideoPlaceHolder.setVisibility(View.VISIBLE);
		} else {
			addVideoView(holder.mFrameLayout, viewModel.getVideoView());
			holder.mFrameLayout.setVisibility(View.VISIBLE);
			// A user flagged as in the background keeps the video attached but shows the
			// placeholder over it.
			if (viewModel.isBackground()) {
				holder.rlVideoPlaceHolder.setVisibility(View.VISIBLE);
			} else {
				holder.rlVideoPlaceHolder.setVisibility(View.GONE);
			}
		}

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
		// Taps on the whole tile are forwarded only when several tiles are shown; the boolean is
		// true when the tile's user id equals userId.
		holder.itemView.setOnClickListener(v -> {
			if (mOnItemClickListener != null && getItemCount() > 1) {
				mOnItemClickListener.onClick(viewModel.getUserId(), viewModel.getUserId() == userId ? true : false, position);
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
		// The height from resizeWidthHeight is written into the existing layout params on each
		// bind, so a rebind after setList applies the new size.
		holder.itemView.getLayoutParams().height = mItemHeight;
	}

	/**
	 * Shows the hint for another user's game word until the user closes it once; closing sets the
	 * SPUtil flag, so later binds hide the hint.
	 */
	private void showGameWordTipOther(ViewHolder holder) {
		if (!SPUtil.getInstance().isSHowGameWordTipOther()) {
			holder.llGameWordTip.setVisibility(View.VISIBLE);
			holder.tvGameWordTip.setText(holder.itemView.getResources().getString(R.string.main_house_party_game_tip_other));
			holder.tvGameWordTipClose.setOnClickListener(v -> {
				SPUtil.getInstance().setShownGameWordTipOther();
				holder.llGameWordTip.setVisibility(View.GONE);
			});
		} else {
			holder.llGameWordTip.setVisibility(View.GONE);
		}
	}

	/**
	 * Same as showGameWordTipOther, but uses the local user's hint text and its own SPUtil flag.
	 */
	private void showGameWordTipOwn(ViewHolder holder) {
		if (!SPUtil.getInstance().isShowGameWordTipOwn()) {
			holder.llGameWordTip.setVisibility(View.VISIBLE);
			holder.tvGameWordTip.setText(holder.itemView.getResources().getString(R.string.main_house_party_game_tip_own));
			holder.tvGameWordTipClose.setOnClickListener(v -> {
				SPUtil.getInstance().setShownGameWordTipOwn();
				holder.llGameWordTip.setVisibility(View.GONE);
			});
		} else {
			holder.llGameWordTip.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
		// An empty payload list means a full rebind.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		} else {
			// Only the first payload is examined; any further entries are ignored.
			if (payloads.get(0) instanceof Integer) {
				int type = (int) payloads.get(0);
				VideoViewModel viewModel = list.get(position);
				switch (type) {
					// Code 2 refreshes only the background placeholder.
					case 2:
						if (viewModel.isBackground()) {
							holder.rlVideoPlaceHolder.setVisibility(View.VISIBLE);
						} else {
							holder.rlVideoPlaceHolder.setVisibility(View.GONE);
						}
						break;
					// Code 3 refreshes only the add-friend button, using the same rule as the full
					// bind.
					case 3:
						holder.tvAddFriend.setVisibility(
								(!viewModel.isFriend() && !viewModel.isSendAddFriendRequest() && !viewModel.isLocalUser()) ?
										View.VISIBLE : View.GONE);
						break;
					// Code 1 repeats the full bind's game-word logic.
					case 1:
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
						break;
					// Any other integer code leaves the tile unchanged.
					default:
						break;
				}
			} else if (payloads.get(0) instanceof String) {
				// The String is parsed as an index into the emoji id array, and the image is the
				// mipmap named "ic_emoji_" plus that entry; for example, "0" picks the first
				// entry. A non-numeric string or an index outside the array throws.
				List<String> emojiArray = Arrays.asList(ViewUtil.getStirngArr(R.array.video_emoji_id_array));
				holder.icShowEmoji.setVisibility(View.VISIBLE);
				holder.icShowEmoji.setImageResource(holder.itemView.getResources()
						.getIdentifier("ic_emoji_" + emojiArray.get(Integer.valueOf((String) payloads.get(0))),
								"mipmap", AppUtil.getPackageName()));
				// The image swings between -15 and 15 degrees around its centre for 100 ms. Two
				// reverse repeats give three swings, about 300 ms in total.
				RotateAnimation rotateAnimation = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setRepeatCount(2);
				rotateAnimation.setRepeatMode(Animation.REVERSE);
				rotateAnimation.setDuration(100);
				rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// After the swing, a shrink to zero size around the centre is queued; it
						// lasts 200 ms, starts after a 1500 ms offset, and keeps its end state
						// because of fillAfter.
						ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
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
	}

	@Override
	public int getItemCount() {
		LogUtil.d("list size is " + list.size());
		// The count is capped at six, so a list of 8 models shows only the first 6.
		return list.size()<6 ? list.size():6;
	}

	/**
	 * True for the last item when it sits at an even index, meaning the list size is odd. For
	 * example, with size 3, position 2 returns true; with size 4, position 3 returns false. The
	 * check uses the full list size, not the capped count.
	 */
	public boolean shouldFullWidth(int position) {
		return ((position % 2 == 0) && (position == list.size() - 1));
	}

	/**
	 * A View can have only one parent, so the tile container is emptied first and the surface is
	 * detached from its current container. Otherwise addView would throw. Emptying the old
	 * container removes all of its children, not just the surface.
	 */
	private void addVideoView(FrameLayout view, SurfaceView surfaceView) {
		if (view.getChildCount() != 0) {
			view.removeAllViews();
		}
		LogUtil.d("FrameLayout has not child");
		FrameLayout surfaceViewContainer = (FrameLayout) surfaceView.getParent();
		if (surfaceViewContainer != null) {
			LogUtil.d("surfaceView parent has child, surfaceView id is " + surfaceView.getId());
			surfaceViewContainer.removeAllViews();
		}
		view.addView(surfaceView);
	}


	/**
	 * Recomputes the item height for the given item count.
	 *
	 * @param size item count
	 */
	private void resizeWidthHeight(int size) {
		// For example, with a screenHeight of 1800, one tile (or an empty list) gets 1800, two to
		// four tiles get 900, and five or more get 600. Width is assigned only in the single-tile
		// case.
		if(size<=1){
			mItemHeight = screenHeight;
			mItemWidth = screenWidth;
		}else if(size == 2){
			mItemHeight = screenHeight / 2;
		}else if(size >= 3 && size <= 4){
			mItemHeight = screenHeight / 2;
		}else if (size > 4) {
			mItemHeight = screenHeight / 3;
		}
		LogUtil.d("mItemHeight = " + mItemHeight + ", mItemWidth = " + mItemWidth);
		// Rebinds every tile so that the new height is applied on each bind.
		notifyDataSetChanged();
	}

	public void setList(List<VideoViewModel> list) {
		// A null list throws here; the caller keeps its reference, so later changes to it are not
		// announced to the RecyclerView.
		LogUtil.d("list size is " + list.size());
		this.list = list;
		resizeWidthHeight(this.list.size());
	}

	public List<VideoViewModel> getList() {
		return list;
	}

	/**
	 * Each setter replaces the previous listener, and passing null turns that callback off.
	 */
	public void setOnAddFriendClickListener(OnAddFriendClickListener listener) {
		mOnAddFriendClickListener = listener;
	}

	public void setOnSendGiftCliclkListener(OnSendGiftCliclkListener listener) {
		mOnSendGiftCliclkListener = listener;
	}


	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setOnGameOverListener(OnGameOverListener listener) {
		mOnGameOverListener = listener;
	}


	public void setOnRotateCameraListener(OnRotateCameraListener listener) {
		mOnRotateCameraListener = listener;
	}


	/**
	 * ButterKnife.bind fills the annotated fields from the item view through the matching view
	 * binding and throws if a required view is missing.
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

	public interface OnAddFriendClickListener {
		/**
		 * Receives the tile's model, that model's user id and the position captured when the tile
		 * was bound.
		 */
		void onClick(VideoViewModel viewModel, int userId, int position);
	}

	public interface OnSendGiftCliclkListener {
		void onClick(int userId);
	}

	public interface OnItemClickListener {
		/**
		 * isLocalUser is true when the tile's user id equals the id the adapter read when it was
		 * built.
		 */
		void onClick(int userId, boolean isLocalUser, int position);
	}

	public interface OnGameOverListener {
		void onClick();
	}

	public interface OnRotateCameraListener {
		void onClick();
	}
}
