/*
 * Supplies chat peers' names and avatars to RongIM. Each request fires an async DataManager lookup
 * and pushes the answer into RongIM's user-info cache. getUserInfo itself returns null, so the
 * data appears only after refreshUserInfoCache runs, and failures are only logged.
 */
package com.zendavel.pa.ui.chat;

import android.net.Uri;

import com.zendavel.pa.core.rx.RxSubscriber;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.utils.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 聊天对方的昵称和头像：异步向服务器获取，取到后刷新融云的用户信息缓存
 */
public class UserInfoProvier implements RongIM.UserInfoProvider {

    private final DataManager mDataManager;

    public UserInfoProvier(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // The RongIM id must be a decimal integer string. Otherwise parseInt throws
        // NumberFormatException before any request is made.
        mDataManager.getBasicInfo(Integer.parseInt(userId))
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        // The original userId string is kept as the cache key, so the entry
                        // matches the id RongIM asked for.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId,
                                user.getNickName(), Uri.parse(user.getAvatarUrl())));
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("get user info failed: " + t.getMessage());
                    }
                });
        return null;
    }
}
