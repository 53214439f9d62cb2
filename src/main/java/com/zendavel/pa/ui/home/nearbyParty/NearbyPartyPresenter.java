/*
 * Loads the nearby-party drawer and forwards single user actions from the drawer to the
 * DataManager. For the drawer, the server result is flattened into row models, diffed against the
 * previous rows and handed to the view on the main thread. The other methods send one request
 * each; most ignore the reply and any error, and a few update the view, post a bus event or show a
 * toast. oldList is the state shared between calls: each drawer load replaces it, and the view
 * receives it with the diff. Several calls are bound to the activity's DESTROY event through the
 * view.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.support.v7.util.DiffUtil;

import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.di.ActivityScope;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Contact;
import com.zendavel.pa.data.bean.Party;
import com.zendavel.pa.data.bean.PartyList;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.ui.home.nearbyParty.adapter.DiffCallback;
import com.zendavel.pa.ui.home.nearbyParty.model.ContactModel;
import com.zendavel.pa.ui.home.nearbyParty.model.FriendModel;
import com.zendavel.pa.ui.home.nearbyParty.model.InviteModel;
import com.zendavel.pa.ui.home.nearbyParty.model.PartyModel;
import com.zendavel.pa.ui.home.nearbyParty.model.TitleModel;
import com.zendavel.pa.ui.home.nearbyParty.model.UserModel;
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
public class NearbyPartyPresenter implements NearbyPartyContract.Presenter {

    /**
     * Delay in seconds before the drawer request is resubscribed after an error.
     */
    private final static int RETRY_TIME = 1;

    @Inject
    DataManager mDataManager;

    private NearbyPartyContract.View mView;
    /**
     * Rows last sent to the view. It starts empty, so the first diff reports every row as
     * inserted.
     */
    private List<Object> oldList;

    @Inject
    public NearbyPartyPresenter(NearbyPartyContract.View view) {
        this.mView = view;
        oldList = new ArrayList<>();
    }

    @Override
    public void getDrawerList(String channelId, int channelType) {
        // retryWhen delays each error by RETRY_TIME and then resubscribes, so a failing request is
        // retried without limit rather than reaching the empty error handler. The mapping and
        // diffing run before observeOn, on whatever thread getNearbyList emits on.
        mDataManager.getNearbyList(channelType)
                .map(partyList -> transform(partyList, channelId))
                .map(objects -> (List<Object>) objects.clone())
                .map(this::doDiff)
                .retryWhen(errors -> {
                    // Each upstream error is emitted again one second later, which triggers a
                    // resubscribe.
                    return errors.delay(RETRY_TIME, TimeUnit.SECONDS);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.<DiffUtil.DiffResult>bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .subscribe(diffResult -> mView.showDrawerContent(diffResult, oldList), throwable -> {
                });
    }

    /**
     * The callback is built with the old and new lists before oldList is replaced. As a result,
     * the subscriber in getDrawerList passes the view the new rows together with the diff that
     * produces them. Move detection is enabled.
     */
    final DiffUtil.DiffResult doDiff(List<Object> newList) {
        final DiffCallback diffCallback = new DiffCallback(oldList, newList);
        oldList = newList;
        return DiffUtil.calculateDiff(diffCallback, true);
    }

    /**
     * Builds the rows in a fixed order: one invite row, then the parties, then friends,
     * second-degree users and contacts. Each of the last three groups gets a title row first, and
     * only when that group is non-empty. For example, 2 parties, no friends, 3 users and no
     * contacts give 1 + 2 + 1 + 3 = 7 rows.
     */
    private ArrayList<Object> transform(PartyList partyList, String currentChannelId) {
        ArrayList<Object> list = new ArrayList<>();

        // The invite flag is true only when the view reports more than one member. A count of 1
        // gives false.
        list.add(new InviteModel(mView.getMemberCount() > 1));

        List<Party> pList = partyList.getPartyList();
        LogUtil.w("party list size: " + (pList != null ? pList.size() : 0) + ", time: " + System.currentTimeMillis());
        if (pList != null && pList.size() > 0) {
            // The parties are skipped when the list is null or empty. In that case no party rows
            // are added and no title is added either.
            list.addAll(PartyModel.transform(partyList.getPartyList(), currentChannelId));
        }

        List<User> fList = partyList.getFriendList();
        if (EmptyUtil.isNotEmpty(fList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_friends)));
            list.addAll(FriendModel.transform(fList));
        }

        List<User> uList = partyList.getUserList();
        if (EmptyUtil.isNotEmpty(uList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_two_degree_relation)));
            list.addAll(UserModel.transform(uList));
        }

        List<Contact> cList = partyList.getContactList();
        if (EmptyUtil.isNotEmpty(cList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_contact_out_app)));
            list.addAll(ContactModel.transform(cList));
        }

        return list;
    }


    @Override
    public void acceptFriend(int userId) {
        // The server reply and any error are both ignored. Nothing in the view changes.
        mDataManager.agreeFriendRequest(String.valueOf(userId))
                .compose(mView.<JsonObject>bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    @Override
    public void sendFriendRequest(int userId) {
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .compose(mView.<JsonObject>bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // Only after the request succeeds, a GlobalEvent carrying 3 and the user id is
                    // posted on the RxBus for other listeners.
                    RxBus.get().post(new GlobalEvent(3, userId));
                }, throwable -> {
                });
    }

    @Override
    public void deleteHouse(String channelId, int memberCount) {
        // deleteHouseSuccess is called with the same channelId, and only on success. Errors are
        // swallowed.
        mDataManager.deleteHouse(channelId, memberCount)
                .compose(mView.<JsonObject>bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> mView.deleteHouseSuccess(channelId), throwable -> {
                });
    }

    @Override
    public void getHouseTopic(String channelId) {
        // The reply is discarded. This subscription is not bound to the activity lifecycle.
        mDataManager.getHouseTopic(channelId)
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    @Override
    public void ignore(int ignoreId, int ignoreType) {
        // The reply and any error are discarded.
        mDataManager.ignore(ignoreId, ignoreType)
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    @Override
    public void poke(int userId) {
        // doOnTerminate runs on both success and error. As a result, the poke toast appears
        // whatever the outcome.
        mDataManager.poke(userId)
                .doOnTerminate(() -> {
                    ToastUtils.showShort(R.string.main_house_menu_send_poke_toast);
                })
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    @Override
    public void quitHouse(String channelId) {
        mDataManager.quitHouse(channelId)
                .subscribe(jsonObject -> {
                    // The grade page opens only when a reply arrives and its isFeedback flag is
                    // true.
                    if (jsonObject != null) {
                        if (jsonObject.isFeedback()) {
                            mView.showGradePage();
                        }
                    }
                }, throwable -> {
                });
    }

    @Override
    public void getAddFriendRequestCount() {
        // Moves to the main thread before passing the unagreed request count to the view.
        mDataManager.getAddFriendCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendAddRequest -> mView.showFriendAddCount(friendAddRequest.getUnagreeCount()), throwable -> {
                });
    }

    @Override
    public void startGame(String channelId) {
        mDataManager.startGame(channelId)
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    @Override
    public void stopGame(String channelId) {
        mDataManager.stopGame(channelId)
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    /**
     * The reply and any error are discarded.
     */
    @Override
    public void feedback(int grade, String metrics) {
        mDataManager.feedback(grade, metrics)
                .subscribe(o -> {
                }, throwable -> {
                });
    }

    @Override
    public void sendEmoji(String channelId, int emojiId) {
        mDataManager.sendEmoji(channelId, emojiId)
                .subscribe(object -> {
                }, throwable -> {
                });
    }
}
