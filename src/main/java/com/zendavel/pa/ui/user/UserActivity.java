/*
 * Hosts the profile screen in fl_container and acts on UserEvent posts from the RxBus. Each event
 * picks one bottom sheet to show in m_bottom_sheet, or a share to start. The subscription handles
 * events on the main thread and ends when the activity is destroyed. Back presses and permission
 * results are also routed here, so open sheets and visible fragments see them.
 */
package com.zendavel.pa.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zendavel.pa.R;
import com.zendavel.pa.WBShareActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.base.RxBaseActivity;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxObserver;
import com.zendavel.pa.event.UserEvent;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.common.WXShareModel;
import com.zendavel.pa.ui.user.addFriend.InviteFragment;
import com.zendavel.pa.ui.user.addFriend.search.bottomSheet.SearchUserInfoFragment;
import com.zendavel.pa.ui.user.bottomSheet.UserInviteUserInfoFragment;
import com.zendavel.pa.ui.user.bottomSheet.UserUserInfoFragment;
import com.zendavel.pa.ui.user.editProfile.GenderFragment;
import com.zendavel.pa.ui.user.profile.ProfileFragment;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.wxapi.WXHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 个人页：以 ProfileFragment 为根，显示 UserEvent 要求的底部弹窗并处理邀请分享
 */
public class UserActivity extends RxBaseActivity {

    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";

    /**
     * Looked up in onCreate; onBackPressed relies on it being set.
     */
    private BottomSheetLayout mBottomSheet;

    /**
     * userId is always 0 from the callers: the screen shows the signed-in user's profile.
     */
    public static Intent getCallingIntent(Context context, int userId) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        mBottomSheet = findViewById(R.id.m_bottom_sheet);
        // A recreated activity gets its fragments back from saved state, so the root is added only
        // on a first start.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ProfileFragment.newInstance());
        }
        // Subscribes again on each creation; the previous instance's subscription ended at its
        // DESTROY event.
        rxBusSub();
    }

    private void rxBusSub() {
        // observeOn runs every handler on the main thread whatever thread posted the event, since
        // showing sheets touches views; bindUntilEvent ends the subscription at DESTROY.
        RxBus.get().toObservable(UserEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxObserver<UserEvent>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull UserEvent event) {
                        // The flags are checked in this fixed order and only the first true one
                        // acts, so an event with two flags set shows only the earlier sheet.
                        if (event.isShowInviteFragment()) {
                            showSheet(InviteFragment.newInstance());
                        } else if (event.isShowGenderFragment()) {
                            showSheet(GenderFragment.newInstance());
                        } else if (event.isShowInviteUserInfoFragment()) {
                            // The invite sheet gets the user's name and mobile as well as the id;
                            // the two other user sheets get the id and a position.
                            showSheet(UserInviteUserInfoFragment.newInstance(event.getUserId(),
                                    event.getUserName(), event.getMobile()));
                        } else if (event.isShowUserUserInfoFragment()) {
                            showSheet(UserUserInfoFragment.newInstance(event.getUserId(), event.getPosition()));
                        } else if (event.isShowSearchUserInfoFragment()) {
                            showSheet(SearchUserInfoFragment.newInstance(event.getUserId(), event.getPosition()));
                        } else if (event.isShareToWechat()) {
                            doShareWechat();
                        } else if (event.isShareToWeibo()) {
                            startActivity(WBShareActivity.getCallingIntent(UserActivity.this));
                        }
                    }
                });
    }

    private void showSheet(BottomSheetFragment fragment) {
        // show takes the container id, so the sheet opens inside the BottomSheetLayout with id
        // m_bottom_sheet.
        fragment.show(getSupportFragmentManager(), R.id.m_bottom_sheet);
    }

    private void doShareWechat() {
        // getWXShareModel builds the share model asynchronously with the app-wide ImageLoader; the
        // share itself starts only when the model is emitted.
        ShareHelper.getWXShareModel(this, ((PaApp) getApplication()).getAppComponent().getImageLoader())
                .subscribe(new RxObserver<WXShareModel>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull WXShareModel shareModel) {
                        // WXSceneSession sends the share to a single Wechat chat rather than to
                        // the timeline.
                        WXHandler.getInstance().share(shareModel, SendMessageToWX.Req.WXSceneSession, new WechatShareListener());
                    }
                });
    }

    /**
     * A shown sheet is closed first; otherwise the back key goes to the fragment on top.
     */
    @Override
    public void onBackPressed() {
        if (mBottomSheet.isSheetShowing()) {
            mBottomSheet.dismissSheet();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * EditProfileFragment asks for storage through ActivityCompat with this activity, so the
     * answer arrives here and is handed to the fragment on screen. Requests a fragment made itself
     * carry its index in the high bits and already reach it through super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For example, request code 0x10005 shifts to 1 and returns here, while 5 shifts to 0 and
        // is handed on below.
        if ((requestCode >> 16) != 0) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only visible fragments get the result, so a fragment that has left the screen before
            // the answer arrives receives nothing.
            if (fragment.isVisible()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity while a share runs; each outcome only shows
     * a short toast.
     */
    static class WechatShareListener implements WXHandler.ShareListener {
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
