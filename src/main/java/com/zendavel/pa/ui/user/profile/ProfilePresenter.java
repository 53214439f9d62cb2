/*
 * Backs the profile screen. getProfileInfo fetches the profile, builds the row list on the main
 * thread and hands it to the view. ignore, acceptRequest and addFriend send requests whose results
 * are discarded, except that a successful add posts a global event. Every subscription ends when
 * the fragment is destroyed. The presenter also keeps the request header model and count from the
 * last transform; the view reads and lowers them, and both are reset on every reload.
 */
package com.zendavel.pa.ui.user.profile;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zendavel.pa.R;
import com.zendavel.pa.core.di.FragmentScope;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxSubscriberEmpty;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Contact;
import com.zendavel.pa.data.bean.Profile;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.ui.user.profile.model.ContactModel;
import com.zendavel.pa.ui.user.profile.model.HeaderModel;
import com.zendavel.pa.ui.user.profile.model.InviteModel;
import com.zendavel.pa.ui.user.profile.model.TitleModel;
import com.zendavel.pa.ui.user.profile.model.UserFromModel;
import com.zendavel.pa.ui.user.profile.model.UserToModel;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the profile and turns it into the mixed list of the profile screen: header, incoming
 * friend requests, people you may know, contacts not on the app, invite row. Keeps the number of
 * pending incoming requests, which the screen lowers as it handles them.
 */
@FragmentScope
public class ProfilePresenter implements ProfileContact.Presenter {
    @Inject
    DataManager mDataManager;

    private ProfileContact.View mView;
    // Header of the incoming-request section, null while that section is absent.
    private TitleModel mUserFromModelTitle;
    /**
     * Pending request count; set by transform and then changed only through setMessageCount.
     */
    private int mMessageCount;

    @Inject
    public ProfilePresenter(ProfileContact.View view) {
        this.mView = view;
    }

    @Override
    public void getProfileInfo() {
        // Loading is hidden on both success and failure; an error does nothing more than hide the
        // indicator.
        mView.showLoading();
        // Results move to the main thread before they touch the view, and the compose ties the
        // subscription to the fragment's DESTROY event.
        mDataManager.getProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindPresenterUntilEvent(FragmentEvent.DESTROY))
                .subscribe(profile -> {
                    mView.showContent(transform(profile));
                    mView.hideLoading();
                }, throwable -> mView.hideLoading());
    }

    /**
     * The list must stay mutable: the screen removes rows from it by position.
     */
    private List<Object> transform(Profile profile) {
        List<Object> list = new ArrayList<>();
        list.add(HeaderModel.transform(profile));

        List<User> fromList = profile.getInviteFriendsList();
        // A null list and an empty list both give 0; three requests give a count of 3 and a header
        // showing "3".
        mMessageCount = EmptyUtil.isEmpty(fromList) ? 0 : fromList.size();
        // Reset on every transform so a reload with no requests leaves no stale header behind.
        mUserFromModelTitle = null;
        if (mMessageCount > 0) {
            mUserFromModelTitle = new TitleModel(ViewUtil.getString(R.string.user_profile_title_friend_request),
                    String.valueOf(mMessageCount), true);
            list.add(mUserFromModelTitle);
            list.addAll(UserFromModel.transform(fromList));
        }

        List<User> toList = profile.getTwoDegreeList();
        if (EmptyUtil.isNotEmpty(toList)) {
            // Other section headers pass false, so only the request header shows a count.
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_two_degree_relation), false));
            list.addAll(UserToModel.transform(toList));
        }

        List<Contact> contactList = profile.getOutAppContactsList();
        if (EmptyUtil.isNotEmpty(contactList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_contact_out_app), false));
            list.addAll(ContactModel.transform(contactList));
        }

        // The invite row is always appended last, even when every section is empty, so the
        // shortest list is the header plus the invite row.
        list.add(new InviteModel());
        return list;
    }

    @Override
    public TitleModel getUserFromModelTitle() {
        return mUserFromModelTitle;
    }

    /**
     * Adds count (the screen passes -1) to the number of pending incoming requests.
     */
    @Override
    public void setMessageCount(int count) {
        // No floor is applied; for example, a count of 1 followed by two calls with -1 gives -1.
        mMessageCount += count;
    }

    @Override
    public int getMessageCount() {
        return mMessageCount;
    }

    @Override
    public void ignore(int userId, int type) {
        // The result goes to RxSubscriberEmpty, and nothing here updates the view afterwards.
        mDataManager.ignore(userId, type)
                .compose(mView.bindPresenterUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxSubscriberEmpty<>());
    }

    @Override
    public void acceptRequest(int userId) {
        // The user id is sent as its decimal string.
        mDataManager.agreeFriendRequest(String.valueOf(userId))
                .compose(mView.bindPresenterUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxSubscriberEmpty<>());
    }

    @Override
    public void addFriend(int userId) {
        // On success it posts GlobalEvent(3, userId) on the shared bus; errors go to an empty
        // handler and are dropped.
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .compose(mView.bindPresenterUntilEvent(FragmentEvent.DESTROY))
                .subscribe(jsonObject -> RxBus.get().post(new GlobalEvent(3, userId)),
                        throwable -> {
                        });
    }
}
