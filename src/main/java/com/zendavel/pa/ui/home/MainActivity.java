/*
 * Hosts the home screen and handles UI requests that arrive over RxBus. onCreate injects
 * dependencies, adds the house list fragment on first creation, subscribes to MainEvent and
 * GlobalEvent, and connects IM. Each event is handled on the main thread: MainEvents open a
 * bottom-sheet card, the invite sheet or a share, and GlobalEvents show a top snackbar, both
 * placed on the activity that is in front. Every subscription ends when this activity reaches
 * DESTROY.
 */
package com.zendavel.pa.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zendavel.pa.R;
import com.zendavel.pa.WBShareActivity;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.base.RxBaseActivity;
import com.zendavel.pa.core.di.DaggerActivityComponent;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.rongYun.InstMessage;
import com.zendavel.pa.core.rongYun.RongIMHelper;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxObserver;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.common.WXShareModel;
import com.zendavel.pa.ui.home.bottomSheet.HouseListUserInfoFragment;
import com.zendavel.pa.ui.home.bottomSheet.HousePartyUserInfoFragment;
import com.zendavel.pa.ui.home.bottomSheet.InviteFragment;
import com.zendavel.pa.ui.home.bottomSheet.InviteUserInfoFragment;
import com.zendavel.pa.ui.home.bottomSheet.NearbyPartyUserInfoFragment;
import com.zendavel.pa.ui.home.houseList.HouseListFragment;
import com.zendavel.pa.ui.home.nearbyParty.NearbyPartyActivity;
import com.zendavel.pa.ui.widget.topSnackbar.TopSnackbar;
import com.zendavel.pa.ui.widget.topSnackbar.TopSnackbarNormalLayout;
import com.zendavel.pa.utils.ActivityManager;
import com.zendavel.pa.utils.EncodeUtils;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.wxapi.WXHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 首页：承载好友派对列表，弹出用户卡片、邀请和分享，并在顶部提示条里显示即时消息。
 * The sheets and the snackbar go to the activity in front (a party room, say), falling back to
 * this one; a host of sheets has a BottomSheetLayout with id m_bottom_sheet.
 */
public class MainActivity extends RxBaseActivity {

    /**
     * Both fields are filled by the Dagger inject call in onCreate and are null before it.
     */
    @Inject
    DataManager mDataManager;
    @Inject
    ImageLoader mImageLoader;

    /**
     * The snackbar this activity showed last, kept so that the next message can dismiss it first.
     */
    private TopSnackbar mTopSnackbar;

    /**
     * The intent carries no extras, so the house list starts without a party to join.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting the ImageLoader starts Fresco, which must happen before any view that shows
        // images is inflated.
        DaggerActivityComponent.builder()
                .appComponent(((PaApp) getApplication()).getAppComponent())
                .build()
                .inject(this);
        setContentView(R.layout.activity_main);
        // Skipped on recreation, when the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            // A push can open this screen with "channel_id"/"channel_type" extras; the home list
            // then joins that party.
            Bundle extras = getIntent().getExtras();
            loadRootFragment(R.id.fl_container,
                    extras == null ? HouseListFragment.newInstance() : HouseListFragment.newInstance(extras));
        }
        rxBusSub();
        connectIM();
    }

    /**
     * Every login and the auto-login end here: connects the IM with the token the server issues,
     * keeps its SHA1 for the remote-kill check, and sets the push alias to the user id (logout
     * clears it).
     */
    private void connectIM() {
        // Only a SHA1 hash of the token is stored; connect errors are logged and not retried here.
        RongIMHelper.connect(this, mDataManager)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(token -> SPUtil.getInstance().setRongTokenSHA1(EncodeUtils.SHA1(token)),
                        throwable -> LogUtil.e("IM connect: " + throwable.getMessage()));
        // The alias callback is empty, so an alias failure goes unnoticed.
        JPushInterface.setAlias(this, String.valueOf(SPUtil.getInstance().getUserId()), (code, alias, tags) -> {
        });
    }

    /**
     * The main screen finishing tells the server that the app was closed.
     */
    @Override
    protected void onDestroy() {
        // isFinishing separates a real close from a configuration change, where the activity is
        // destroyed and then recreated; only a real close reports to the server, and both outcomes
        // of that request are ignored.
        if (isFinishing()) {
            mDataManager.killApp().subscribe(response -> {
            }, throwable -> {
            });
        }
        super.onDestroy();
    }

    /**
     * One subscription per event class; observeOn moves handling to the main thread because sheets
     * and snackbars touch views.
     */
    private void rxBusSub() {
        RxBus.get().toObservable(MainEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxObserver<MainEvent>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MainEvent event) {
                        onMainEvent(event);
                    }
                });
        RxBus.get().toObservable(GlobalEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxObserver<GlobalEvent>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull GlobalEvent event) {
                        onGlobalEvent(event);
                    }
                });
    }

    /**
     * Flags are checked in a fixed order and only the first one set acts, so an event that has
     * both the invite flag and a card flag opens only the invite sheet. Each poke variant opens
     * the same card as its show variant.
     */
    private void onMainEvent(MainEvent event) {
        if (event.isShowInviteFragment()) {
            showBottomSheet(InviteFragment.newInstance());
        } else if (event.isShowHousePartyUserInfoFragment()) {
            // Both party rooms open a tile's card with this code; the room in front decides which
            // card, since each card reports a new friend request to its own room.
            if (getForegroundActivity() instanceof NearbyPartyActivity) {
                showBottomSheet(NearbyPartyUserInfoFragment.newInstance(event.getUserId()));
            } else {
                showBottomSheet(HousePartyUserInfoFragment.newInstance(event.getUserId()));
            }
        } else if (event.isSHowInviteUserInfoFragment()) {
            showBottomSheet(InviteUserInfoFragment.newInstance(event.getUserId(), event.getUserName(),
                    event.getMobile()));
        } else if (event.isShowHousePartyListUserInfoFragment()
                || event.isPokeFriendByHousePartyListUserInfoFragment()) {
            // Unlike the HousePartyUserInfoFragment call above, this card also receives the list
            // position.
            showBottomSheet(HousePartyUserInfoFragment.newInstance(event.getUserId(), event.getPosition()));
        } else if (event.isShowHouseListUserInfoFragment()
                || event.isPokeFriensByHouseListUserInfoFragment()) {
            showBottomSheet(HouseListUserInfoFragment.newInstance(event.getUserId()));
        } else if (event.isShowNearbyPartyUserInfoFragment()
                || event.isPokeFriensByNearbyPartyUserInfoFragment()) {
            showBottomSheet(NearbyPartyUserInfoFragment.newInstance(event.getUserId()));
        } else if (event.isShareToWechat()) {
            // WXSceneSession sends the share to a chat and WXSceneTimeline posts it to Moments;
            // both use the same model.
            shareWechat(SendMessageToWX.Req.WXSceneSession);
        } else if (event.isShareToWechatCircle()) {
            shareWechat(SendMessageToWX.Req.WXSceneTimeline);
        } else if (event.isShareToWeibo()) {
            // Weibo sharing runs in its own activity instead of going through a helper here.
            startActivity(WBShareActivity.getCallingIntent(this));
        }
    }

    /**
     * Only the first flag set acts; an add-friend confirmation builds a local message from a
     * string resource instead of reading one from the event.
     */
    private void onGlobalEvent(GlobalEvent event) {
        if (event.isShowNormalMessage()) {
            showTopSnackbar(event.getData(), null);
        } else if (event.isShowFriendRequest()) {
            InstMessage message = event.getData();
            // A clickable friend-request notice opens the card of the user who sent it.
            View.OnClickListener openCard = message != null && message.isClickable()
                    ? v -> showBottomSheet(HouseListUserInfoFragment.newInstance(message.getFromUserId()))
                    : null;
            // A null or non-clickable message still shows a snackbar, just with no tap action.
            showTopSnackbar(message, openCard);
        } else if (event.isShowAddFriendRequest()) {
            InstMessage message = new InstMessage();
            message.setContent(getString(R.string.main_house_party_send_friend_request));
            showTopSnackbar(message, null);
        }
    }

    /**
     * Uses the tracked current activity unless there is none or it is finishing; in that case this
     * activity is used, so a sheet requested while a party room closes appears here.
     */
    private Activity getForegroundActivity() {
        Activity current = ActivityManager.getInstance().getCurrentActivity();
        return current == null || current.isFinishing() ? this : current;
    }

    /**
     * The foreground activity hosts the sheet only if it is a FragmentActivity and its layout
     * holds R.id.m_bottom_sheet; otherwise this activity hosts it, so a plain Activity in front
     * never gets one.
     */
    private void showBottomSheet(BottomSheetFragment sheet) {
        Activity current = getForegroundActivity();
        FragmentActivity host = current instanceof FragmentActivity
                && current.findViewById(R.id.m_bottom_sheet) != null ? (FragmentActivity) current : this;
        sheet.show(host.getSupportFragmentManager(), R.id.m_bottom_sheet);
    }

    private void showTopSnackbar(InstMessage message, View.OnClickListener listener) {
        // Dismissing the previous snackbar first means that during a burst of messages the newest
        // replaces the older one.
        if (mTopSnackbar != null) {
            mTopSnackbar.dismiss();
        }
        // Made on the foreground activity so that it appears over whichever screen the user is on.
        mTopSnackbar = TopSnackbar.make(getForegroundActivity(), TopSnackbarNormalLayout.parseData(message));
        if (listener != null) {
            mTopSnackbar.setOnClickListener(listener);
        }
        mTopSnackbar.show();
    }

    /**
     * The share starts only once the thumbnail load emits; if the activity is destroyed first, the
     * subscription is dropped and no share is sent.
     */
    private void shareWechat(int scene) {
        ShareHelper.getWXShareModel(this, mImageLoader)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxObserver<WXShareModel>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull WXShareModel shareModel) {
                        WXHandler.getInstance().share(shareModel, scene, new WechatShareListener());
                    }
                });
    }

    /**
     * Static, so it holds no reference to the activity; each outcome only shows a toast.
     */
    private static class WechatShareListener implements WXHandler.ShareListener {
        @Override
        public void onComplete() {
            ToastUtils.showShort(R.string.normal_share_call_back_success);
        }

        @Override
        public void onError(String error) {
            ToastUtils.showShort(R.string.normal_share_call_back_failed);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(R.string.normal_share_call_back_cancel);
        }
    }
}
