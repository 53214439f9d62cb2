/*
 * Drives the house-party screen. It sends requests through DataManager and passes some results
 * back to the injected view. A full drawer load builds a flat row list in this order: an invite
 * row, parties, friends, second-degree users and contacts. It also saves the last two sections in
 * cacheList. A refresh rebuilds only the invite, party and friend rows and then appends that
 * cache, so getDrawerList must run before refreshDrawerList for those sections to appear. Every
 * request's error handler is empty, so failures are dropped silently.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.zendavel.pa.R;
import com.zendavel.pa.core.di.ActivityScope;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Contact;
import com.zendavel.pa.data.bean.Party;
import com.zendavel.pa.data.bean.PartyList;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.ui.home.houseParty.adapter.DiffCallback;
import com.zendavel.pa.ui.home.houseParty.model.ContactModel;
import com.zendavel.pa.ui.home.houseParty.model.FriendModel;
import com.zendavel.pa.ui.home.houseParty.model.InviteModel;
import com.zendavel.pa.ui.home.houseParty.model.PartyModel;
import com.zendavel.pa.ui.home.houseParty.model.TitleModel;
import com.zendavel.pa.ui.home.houseParty.model.UserModel;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScope
public class HousePartyPresenter implements HousePartyContract.Presenter {
    @Inject
    DataManager mDataManager;

    private HousePartyContract.View mView;
    /**
     * Delay in seconds before each retry; retryWhen resubscribes one second after every error with
     * no cap on attempts.
     */
    private static final int RETRY_TIME = 1;

    // 用于缓存侧边栏-好友列表长列表（2度好友和通讯录）的长列表数据
    private List<Object> cacheList;
    /**
     * Last list passed to doDiff, kept so each diff compares against the list computed just before
     * it.
     */
    private List<Object> oldList;

    @Inject
    public HousePartyPresenter(HousePartyContract.View view) {
        this.mView = view;
        // Both lists start empty, so a refresh that comes before any full load shows no
        // second-degree or contact rows.
        cacheList = new ArrayList<>();
        oldList = new ArrayList<>();
    }

    /**
     * transformGet runs inside map, before observeOn, so it executes on whatever thread
     * getLiveList emits on. Binding until DESTROY ends the subscription, which also stops the
     * endless retry loop once the activity is destroyed.
     */
    @Override
    public void getDrawerList(final String channelId) {
        // get actively
        mDataManager.getLiveList()
                .map(partyList -> transformGet(partyList, channelId))
                .retryWhen(throwable -> throwable.delay(RETRY_TIME, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .subscribe(list -> mView.showDrawerContent(list),
                    throwable -> {
                    });

    }

    @Override
    public void refreshDrawerList(String channelId) {
        LogUtil.w("cache list size: " + cacheList.size() + ", time: " + System.currentTimeMillis());
        // A null or empty channelId skips the refresh entirely; getDrawerList makes no such check.
        if (!TextUtils.isEmpty(channelId)) {
            mDataManager.refreshLiveList()
                    .map(partyList -> transformRefresh(partyList, channelId))
                    .retryWhen(throwable -> throwable.delay(RETRY_TIME, TimeUnit.SECONDS))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(list -> mView.showDrawerContent(list),
                            throwable -> {
                            });
        }
    }

    /**
     * Swaps oldList for newList before calculating, so the next call diffs against this list.
     * Passing true asks DiffUtil to also detect moved items.
     */
    private DiffUtil.DiffResult doDiff(List<Object> newList) {
        DiffCallback callback = new DiffCallback(oldList, newList);
        oldList = newList;
        return DiffUtil.calculateDiff(callback, true);
    }

    private ArrayList<Object> transformGet(PartyList partyList, String currentChannelId) {
        ArrayList<Object> list = new ArrayList<>();
        // Clearing first makes a repeated full load replace the cache rather than append to it.
        cacheList.clear();
        // The invite row's flag is true only when the view reports more than one member: 2 members
        // gives true, 1 gives false.
        list.add(new InviteModel(mView.getMemberCount() > 1));
        List<Party> pList = partyList.getPartyList();
        if (null != pList && pList.size() > 0) {
            list.addAll(PartyModel.transform(partyList.getPartyList(), currentChannelId));
        }
        List<User> fList = partyList.getFriendList();
        if (EmptyUtil.isNotEmpty(fList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_friends)));
            list.addAll(FriendModel.transform(fList));
        }
        List<User> uList = partyList.getUserList();
        if (EmptyUtil.isNotEmpty(uList)) {
            // start is the index where the second-degree title will go, so the subList copy takes
            // the title plus its users. For example, if the list holds 5 rows, the title lands at
            // 5, users at 6 onward, and rows 5 through the end are cached.
            int start = list.size();
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_two_degree_relation)));
            list.addAll(UserModel.transform(uList));
            // 侧边栏-好友--如果有长列表, 将该列表内容与通讯录作为长列表数据缓存
            cacheList.addAll(list.subList(start, list.size()));
        }
        List<Contact> cList = partyList.getContactList();
        if (EmptyUtil.isNotEmpty(cList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_contact_out_app)));
            list.addAll(ContactModel.transform(cList));
            // 侧边栏-好友--如果有长列表, 将该列表内容与2度好友作为长列表数据缓存
            cacheList.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_contact_out_app)));
            cacheList.addAll(ContactModel.transform(cList));
        }

        return list;
    }

    private ArrayList<Object> transformRefresh(PartyList partyList, String currentChannelId) {
        ArrayList<Object> list = new ArrayList<>();

        list.add(new InviteModel(mView.getMemberCount() > 1));

        List<Party> pList = partyList.getPartyList();
        if (null != pList && pList.size() > 0) {
            list.addAll(PartyModel.transform(partyList.getPartyList(), currentChannelId));
        }
        List<User> fList = partyList.getFriendList();
        if (EmptyUtil.isNotEmpty(fList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_friends)));
            list.addAll(FriendModel.transform(fList));
        }

        // 复用首次加载时缓存的2度好友和通讯录数据
        if (EmptyUtil.isNotEmpty(cacheList)) {
            // Cached rows go after the friends, keeping the same section order as the full load.
            // Rows removed through removeCachedItem stay absent on every later refresh.
            list.addAll(cacheList);
        }

        return list;
    }

    @Override
    public void acceptFriend(int userId) {
        // The id is sent as a string, and the response is ignored on both success and failure.
        mDataManager.agreeFriendRequest(String.valueOf(userId))
                .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectNetResponse -> {
                        },
                        throwable -> {
                        });
    }

    @Override
    public void sendFriendRequest(int userId) {
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectNetResponse -> {
                            // The event is posted only after the invite request succeeds.
                            RxBus.get().post(new GlobalEvent(3,
                                    userId));
                        },
                        throwable -> {
                        });
    }

    @Override
    public void deleteHouse(String channelId, int memberCount) {
        // The view hears about the deleted channel only on success; errors leave it uninformed.
        mDataManager.deleteHouse(channelId, memberCount)
                .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectNetResponse -> mView.deleteHouseSuccess(channelId),
                        throwable -> {
                        });
    }

    @Override
    public void getHouseTopic(String channelId) {
        // There is no observeOn and no lifecycle binding here, and the response is discarded, so
        // this is fire-and-forget.
        mDataManager.getHouseTopic(channelId)
                .subscribe(objectNetResponse -> {
                }, throwable -> {
                });
    }

    @Override
    public void startGame(String flatId) {
        // This is fire-and-forget like getHouseTopic, and stopGame below behaves the same way.
        mDataManager.startGame(flatId)
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    @Override
    public void stopGame(String flatId) {
        mDataManager.stopGame(flatId)
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    @Override
    public void ignore(int ignoreId, int ignoreType) {
        // The ignore request's outcome is not reported back to the view.
        mDataManager.ignore(ignoreId, ignoreType)
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    @Override
    public void removeCachedItem(Object item) {
        // List.remove(Object) drops only the first element equal to item. This changes later
        // refreshes, not the rows already shown.
        cacheList.remove(item);
    }

    @Override
    public void poke(int targetId) {
        mDataManager.poke(targetId)
                .doOnTerminate(() -> {
                    // doOnTerminate fires on both completion and error, so the toast appears even
                    // when the poke request fails.
                    ToastUtils.showShort(R.string.main_house_menu_send_poke_toast);
                })
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    @Override
    public void quitHouse(String channelId) {
        mDataManager.quitHouse(channelId)
                .subscribe(quitHouse -> {
                    // The null check guards against an empty response; the grade page opens only
                    // when the server flags feedback.
                    if (null!=quitHouse&&quitHouse.isFeedback()) {
                        mView.showGradePage();
                    }
                }, throwable -> {
                });
    }

    @Override
    public void feedback(int grade, String metrics) {
        // The grade and metrics are sent without any callback to the view.
        mDataManager.feedback(grade, metrics)
                .subscribe(o -> {
                }, throwable -> {
                });
    }

    @Override
    public void getAddFriendRequestCount() {
        mDataManager.getAddFriendCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendAddRequest -> {
                    // The count of unaccepted requests is delivered on the main thread; this chain
                    // has no lifecycle binding.
                    mView.showFriendAddCount(friendAddRequest.getUnagreeCount());
                }, throwable -> {
                });
    }

    @Override
    public void sendEmoji(String flatId, int emojiId) {
        // This is fire-and-forget; nothing reports success or failure of the emoji.
        mDataManager.sendEmoji(flatId, emojiId)
                .subscribe(o -> {
                }, throwable -> {
                });
    }
}
