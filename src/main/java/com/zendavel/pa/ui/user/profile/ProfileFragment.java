/*
 * Shows a user's profile as one RecyclerView list of mixed rows (header, section titles, incoming
 * and outgoing friend requests, contacts and an invite row), filled by the injected presenter
 * through showContent. Clicks in the rows come back from the view binders to this fragment, which
 * edits the adapter's item list in place, tells the presenter what happened and in some cases
 * posts events on RxBus. The count of pending incoming requests lives on a title model held by the
 * presenter: syncUserFromCount lowers it by one, and onStop saves the presenter's count through
 * SPUtil. The profile is reloaded each time the fragment becomes visible, and all view
 * subscriptions end at DESTROY_VIEW, so a recreated view subscribes again.
 */
package com.zendavel.pa.ui.user.profile;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.HouseListEvent;
import com.zendavel.pa.event.HousePartyEvent;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.event.NearbyPartyEvent;
import com.zendavel.pa.event.ProfileEvent;
import com.zendavel.pa.event.UserEvent;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.user.Friends.FriendsFragment;
import com.zendavel.pa.ui.user.addFriend.AddFriendFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfileFragment;
import com.zendavel.pa.ui.user.profile.model.ContactModel;
import com.zendavel.pa.ui.user.profile.model.HeaderModel;
import com.zendavel.pa.ui.user.profile.model.InviteModel;
import com.zendavel.pa.ui.user.profile.model.TitleModel;
import com.zendavel.pa.ui.user.profile.model.UserFromModel;
import com.zendavel.pa.ui.user.profile.model.UserToModel;
import com.zendavel.pa.ui.user.profile.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.HeaderViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.UserFromViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.UserToViewBinder;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PermissionUtil;
import com.zendavel.pa.utils.PhoneUtil;
import com.zendavel.pa.utils.SPUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.drakeet.multitype.MultiTypeAdapter;

public class ProfileFragment extends RxBaseFragment implements ProfileContact.View {

    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult, which
     * tells the contacts request apart from results it forwards to super.
     */
    private static final int REQUEST_CONTACTS = 0;

    @Inject
    ProfilePresenter mPresenter;

    @BindView(R.id.pb_amount_loading)
    ContentLoadingProgressBar pbAmountLoading;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.ib_setting)
    ImageButton ibSetting;

    @BindView(R.id.ib_close)
    ImageButton ibClose;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ContactViewBinder mContactViewBinder;
    @Inject
    HeaderViewBinder mHeaderViewBinder;
    @Inject
    InviteViewBinder mInviteViewBinder;
    @Inject
    TitleViewBinder mTitleViewBinder;
    @Inject
    UserFromViewBinder mUserFromViewBinder;
    @Inject
    UserToViewBinder mUserToViewBinder;
    @Inject
    Navigator mNavigator;
    /**
     * Created in initView and filled by showContent; the click handlers edit its item list
     * directly, so a position from a binder indexes straight into that list.
     */
    private MultiTypeAdapter mAdapter;

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Views must be bound before initView and initEvent use them; the three setup calls run
        // for every new view.
        ButterKnife.bind(this, view);
        this.initView();
        this.initEvent();
        this.rxBusSub();
        return view;
    }

    private void initView() {
        // Each model class is registered with its own binder, so the adapter picks a row layout
        // from the runtime class of each item.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(HeaderModel.class, mHeaderViewBinder);
        mAdapter.register(TitleModel.class, mTitleViewBinder);
        mAdapter.register(UserFromModel.class, mUserFromViewBinder);
        mAdapter.register(UserToModel.class, mUserToViewBinder);
        mAdapter.register(ContactModel.class, mContactViewBinder);
        mAdapter.register(InviteModel.class, mInviteViewBinder);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        // throttleFirst passes the first click and drops any further clicks for
        // ONCLICK_INTERVAL_TIME milliseconds, so a double tap opens settings only once.
        RxView.clicks(ibSetting)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> mNavigator.navigatorToSetting(_mActivity));

        RxView.clicks(ibClose)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());

        mHeaderViewBinder.setOnWalletClickListener(() -> mNavigator.navigatorToWallet(_mActivity));
        mHeaderViewBinder.setOnFriendsClickListener(() -> startFriendsFragment());
        mHeaderViewBinder.setOnAddFriendClickListener(() -> startAddFriendFragment());
        mHeaderViewBinder.setOnAvatarClickListener(() -> startEditAvatarFragment());

        // Ignoring an incoming request sends type 1 to the presenter, lowers the title count and
        // removes the row; once the count reaches zero or below, the title row is removed as well.
        // For example, a count of "1" becomes "0" and both rows go. notifyDataSetChanged is used
        // because two rows may disappear at once.
        mUserFromViewBinder.setOnIgnoreClickListener((userId, position) -> {
            mPresenter.ignore(userId, 1);

            TitleModel viewBinder = syncUserFromCount();

            // The row is removed by index before the title is removed by identity; in the other
            // order, a title placed above the row would shift that index.
            mAdapter.getItems().remove(position);

            if (viewBinder != null && Integer.valueOf(viewBinder.getMessageCount()) <= 0) {
                mAdapter.getItems().remove(viewBinder);
            }
            mAdapter.notifyDataSetChanged();
        });

        // Outgoing requests and contacts share the ignore helper and differ only by type, 1 or 2.
        mUserToViewBinder.setOnIgnoreClickListener((userId, position) -> {
            ignore(userId, position, 1);
        });

        mContactViewBinder.setOnIgnoreClickListener((userId, position) -> {
            ignore(userId, position, 2);

        });

        // Accepting does not remove the row: it marks the request allowed and read and lowers the
        // count. The item at position is cast to UserFromModel, so that position must still point
        // at the same row.
        mUserFromViewBinder.setOnAcceptClickListener((userId, position) -> {
            mPresenter.acceptRequest(userId);
            syncUserFromCount();
            ((UserFromModel) mAdapter.getItems().get(position)).setAllowFriendRequest(true);
            ((UserFromModel) mAdapter.getItems().get(position)).setRead(true);
            mAdapter.notifyDataSetChanged();
        });

        mUserToViewBinder.setOnAddFriendClickListener((userId, position) -> {
            // The change is announced with the payload "do" before the model's addFriend flag is
            // set and before the request reaches the presenter.
            mAdapter.notifyItemChanged(position, "do");
            ((UserToModel) mAdapter.getItems().get(position)).setAddFriend(true);
            mPresenter.addFriend(userId);
        });

        mContactViewBinder.setOnInviteContactClickListener(mobile -> PhoneUtil.inviteContact(_mActivity, mobile));

        mInviteViewBinder.setOnInviteClickListener(() -> showInvite());

        // Item clicks post a UserEvent on RxBus: code 4 with user id and position for request
        // rows, code 3 with id, name and mobile for contacts.
        mUserFromViewBinder.setOnItemClickListener((userId, position) -> RxBus.get().post(new UserEvent(4, userId, position)));
        mUserToViewBinder.setOnItemClickListener((userId, position) -> RxBus.get().post(new UserEvent(4, userId, position)));
        mContactViewBinder.setOnItemClickListener((userId, userName, mobile) -> RxBus.get().post(new UserEvent(3, userId, userName, mobile)));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, for example when coming back from the friends or
        // edit-profile fragments, so the list is rebuilt from fresh data.
        mPresenter.getProfileInfo();
    }

    private void rxBusSub() {

        // Bound to DESTROY_VIEW, as onCreateView subscribes again for each new view.
        // The error handler swallows everything so one failure does not end the subscription.
        RxBus.get().toObservable(ProfileEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(event -> {
                    // sendAddFriend repeats the add-friend click for the row at the event's
                    // position, and passFriendAddRequest repeats the accept click. Both cast the
                    // item at that position, so the list must not have changed since the event was
                    // created.
                    if (event.isSendAddFriend()) {
                        ((UserToModel) mAdapter.getItems().get(event.getPosition())).setAddFriend(true);
                        mAdapter.notifyItemChanged(event.getPosition(), "do");
                    } else if (event.isPassFriendAddRequest()) {
                        // Posting to the main looper delays the update until after the current
                        // main-thread message has finished.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            syncUserFromCount();
                            ((UserFromModel) mAdapter.getItems().get(event.getPosition())).setAllowFriendRequest(true);
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                }, throwable -> {

                });
    }

    /**
     * Takes the title model from the presenter and lowers its string count by one, for example "3"
     * to "2", and also sends -1 to the presenter. The count must parse as an integer, or
     * Integer.valueOf throws. The three refresh events are posted even when there is no title. The
     * title is returned so the caller can remove it once it reaches zero.
     */
    private TitleModel syncUserFromCount() {
        TitleModel viewBinder = mPresenter.getUserFromModelTitle();
        if (viewBinder != null) {
            viewBinder.setMessageCount(String.valueOf(Integer.valueOf(viewBinder.getMessageCount()) - 1));
            mPresenter.setMessageCount(-1);
        }
        RxBus.get().post(new HouseListEvent(4));
        RxBus.get().post(new HousePartyEvent(13));
        RxBus.get().post(new NearbyPartyEvent(9));
        return viewBinder;
    }

    /**
     * Writes the presenter's count to SPUtil only when a request title exists, then posts the same
     * three refresh events as syncUserFromCount.
     */
    private TitleModel syncLastFriendAddRequestCount() {
        TitleModel viewBinder = mPresenter.getUserFromModelTitle();
        if (viewBinder != null) {
            SPUtil.getInstance().setFriendAddRequestCount(mPresenter.getMessageCount());
        }
        RxBus.get().post(new HouseListEvent(4));
        RxBus.get().post(new HousePartyEvent(13));
        RxBus.get().post(new NearbyPartyEvent(9));
        return viewBinder;
    }

    /**
     * Asks the host activity to finish, then posts MainEvent(1) 300 ms later. Observable.timer
     * emits on RxJava's computation scheduler, so the event is posted off the main thread.
     */
    private void showInvite() {
        _mActivity.finish();

        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> RxBus.get().post(new MainEvent(1)),
                        throwable -> {

                        });
    }

    /**
     * After the row is removed, the range from position onward is rebound, so the later rows pick
     * up their new positions before their next click. The presenter is told only after the list
     * has been updated.
     */
    private void ignore(int userId, int position, int type) {
        mAdapter.getItems().remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());

        mPresenter.ignore(userId, type);
    }

    private void startFriendsFragment() {
        FriendsFragment fragment = FriendsFragment.newInstance();
        start(fragment);
    }


    private void startAddFriendFragment() {
        AddFriendFragment fragment = AddFriendFragment.newInstance(false);
        start(fragment);
    }

    private void startEditAvatarFragment() {
        EditProfileFragment fragment = EditProfileFragment.newInstance();
        start(fragment);
    }

    @Override
    protected void inject() {
        // Fills every @Inject field, including the presenter, binders and navigator that initView
        // and initEvent use; ProfileModule receives this fragment as the view.
        DaggerProfileComponent.builder()
                .appComponent(getAppComponent())
                .profileModule(getProfileModule())
                .build()
                .inject(this);
    }

    private ProfileModule getProfileModule() {
        return new ProfileModule(this);
    }

    @Override
    public <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull FragmentEvent event) {
        return this.bindUntilEvent(event);
    }

    @Override
    public void showLoading() {
        // While loading, the list is hidden instead of showing stale rows; hideLoading reverses
        // both changes.
        pbAmountLoading.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        pbAmountLoading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent(List<Object> list) {
        // Replaces the whole item list, so positions held by earlier click handlers or events no
        // longer match it.
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the contacts permission and requests it if it is missing.
     */
    private void showPermissionCheck() {
        if (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        }
    }

    /**
     * Requests the Contacts permissions.
     * If the permission has been denied previously, a dialog will prompt the user to grant the
     * permission, otherwise it is requested directly.
     */
    private void requestPermissions() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            showRationaleDialog();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    /**
     * Shown after the request is denied; the positive button opens the app's system settings.
     * setCancelable(false) makes the user choose one of the buttons.
     */
    private void showNotGrantedDialog() {
        new AlertDialog.Builder(_mActivity)
                .setPositiveButton(getString(R.string.normal_permission_contact_confirm), (dialog, which) -> PermissionUtil.startAppDetailSetting(_mActivity))
                .setNegativeButton(getString(R.string.normal_permission_contact_cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .setMessage(R.string.normal_permission_contact_content)
                .show();
    }

    /**
     * Shows an explanation for the required permissions.
     * <p>
     * <p>This method is called when shouldShowRequestPermissionRationale(...) returns true which
     * means the user has previously denied the request, and must therefore be shown a
     * justification as to why the permission is required.
     */
    private void showRationaleDialog() {
        // Uses the same buttons and message as the denial dialog, so its positive button also
        // opens settings instead of asking for the permission again.
        new AlertDialog.Builder(_mActivity)
                .setPositiveButton(getString(R.string.normal_permission_contact_confirm), (dialog, which) -> PermissionUtil.startAppDetailSetting(_mActivity))
                .setNegativeButton(getString(R.string.normal_permission_contact_cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .setMessage(R.string.normal_permission_contact_content)
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CONTACTS) {
            LogUtil.i("Received response for Contacts permission request.");

            // Check if the only required permission has been granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Contacts permissions have been granted.
                LogUtil.i("Contacts permission has now been granted. Showing preview.");
            } else {
                LogUtil.i("Contacts permission was NOT granted.");

                // Also reached when grantResults is empty, as Android returns when the request is
                // interrupted.
                showNotGrantedDialog();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so each visible stretch is
        // recorded as one page view.
        MobclickAgent.onPageStart(ProfileFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ProfileFragment.class.getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the pending-request count each time the fragment stops, for example when leaving
        // the screen or finishing through showInvite.
        syncLastFriendAddRequestCount();
    }
}
