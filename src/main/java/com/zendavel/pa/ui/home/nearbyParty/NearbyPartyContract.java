/*
 * Declares the two sides of the nearby party screen: the view interface the presenter calls back
 * into, and the presenter interface the screen calls. Besides its callbacks, the view provides an
 * rxlifecycle transformer bound to a chosen activity event and reports the current member count.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.zendavel.pa.core.base.BasePresenter;
import com.zendavel.pa.core.base.BaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * Only a holder for the two nested interfaces; it has no members of its own.
 */
public class NearbyPartyContract {

    /**
     * Package-private, so only types in this package can see or implement it.
     */
    interface View extends BaseView {

        /**
         * 跳转到评价页面
         */
        void showGradePage();

        /**
         * 显示群聊天成员列表
         *
         * @param result result
         * @param data   data
         */
        void showDrawerContent(DiffUtil.DiffResult result, List<?> data);

        /**
         * 删除房间
         *
         * @param houseId houseId
         */
        void deleteHouseSuccess(String houseId);

        /**
         * 新增好友请求的总数
         *
         * @param friendAddCount 新增好友请求的总数
         */
        void showFriendAddCount(int friendAddCount);

        <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull ActivityEvent event);

        /**
         * 获取当前房间的人数
         *
         * @return currentRoomCount
         */
        int getMemberCount();
    }

    /**
     * The calls the nearby party screen makes on its presenter.
     */
    interface Presenter extends BasePresenter {

        void getDrawerList(String channelId, int channelType);

        void acceptFriend(int userId);

        void sendFriendRequest(int userId);

        void deleteHouse(String channelId, int memberCount);

        void getHouseTopic(String channelId);

        void ignore(int ignoreId, int ignoreType);

        void poke(int userId);

        void quitHouse(String channelId);

        void getAddFriendRequestCount();

        void startGame(String channelId);

        void stopGame(String channelId);

        void sendEmoji(String channelId, int emojiId);

        void feedback(int grade, String metrics);
    }
}
