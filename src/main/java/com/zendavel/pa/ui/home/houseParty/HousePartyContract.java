/*
 * Pairs the view and presenter interfaces of the house party screen. Presenter methods take
 * channel, flat or user ids and carry out requests; the view receives results such as
 * friend-request counts and drawer contents. Through bindPresenterUntilEvent the view supplies an
 * RxLifecycle transformer, so presenter streams can end at a chosen activity event.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.support.annotation.NonNull;

import com.zendavel.pa.core.base.BasePresenter;
import com.zendavel.pa.core.base.BaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class HousePartyContract {
    /**
     * Package-private, so only types in this package can implement or refer to it.
     */
    interface View extends BaseView {

        void showFriendAddCount(int count);

        void deleteHouseSuccess(String msg);

        /**
         * The view supplies the current member count; deleteHouse below also takes a member count
         * as an argument.
         */
        int getMemberCount();

        /**
         * The list is untyped, so the view must accept whatever row objects the presenter passes.
         */
        void showDrawerContent(List<?> mDrawerTitles);

        void showGradePage();

        <T>LifecycleTransformer<T>bindPresenterUntilEvent(@NonNull ActivityEvent event);

    }

    /**
     * Package-private like View, implemented by HousePartyPresenter.
     */
    interface Presenter extends BasePresenter {

        void getDrawerList(String channelId);

        void refreshDrawerList(String channelId);

        void acceptFriend(int userId);

        void sendFriendRequest(int userId);

        void deleteHouse(String channelId, int memberCount);

        void getHouseTopic(String channelId);

        /**
         * Game and emoji calls take a flat id, while drawer, topic, delete and quit calls take a
         * channel id.
         */
        void startGame(String flatId);

        void stopGame(String flatId);

        /**
         * Both the id and the type of what is ignored are passed as plain ints.
         */
        void ignore(int ignoreId, int ignoreType);

        /**
         * A row gone from the drawer leaves the cached sections too, which a refresh appends again.
         */
        void removeCachedItem(Object item);

        void poke(int targetId);

        void quitHouse(String channelId);

        void feedback(int grade, String metrics);

        void getAddFriendRequestCount();

        void sendEmoji(String flatId, int emojiId);
    }
}
