/*
 * Groups the contract between the profile screen's view and its presenter. The view shows or hides
 * loading and renders a mixed list of items. The presenter loads profile data, keeps a message
 * count and handles ignoring, accepting and adding users by id.
 */
package com.zendavel.pa.ui.user.profile;

import android.support.annotation.NonNull;

import com.zendavel.pa.core.base.BasePresenter;
import com.zendavel.pa.core.base.BaseView;
import com.zendavel.pa.ui.user.profile.model.TitleModel;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class ProfileContact {

    interface View extends BaseView {

        void showLoading();

        void showContent(List<Object> items);

        void hideLoading();

        <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull FragmentEvent event);
    }

    interface Presenter extends BasePresenter {

        void getProfileInfo();

        TitleModel getUserFromModelTitle();

        void setMessageCount(int count);

        int getMessageCount();

        void ignore(int userId, int type);

        void acceptRequest(int userId);

        void addFriend(int userId);
    }

}
