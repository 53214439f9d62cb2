/*
 * Shows a friend list grouped under letter headers, with a side index bar that jumps to the header
 * for a letter. Each time the fragment starts, getFriendsPinyin fetches a JSON object from
 * DataManager. transform flattens it into TitleModel and UserModel rows in the order of a letter
 * array resource, and the result feeds both the MultiTypeAdapter and the index bar. transform also
 * stores keyList and objList, which the index callbacks read later to scroll. A bus subscription
 * removes a row when a FriendsEvent reports a delete, and the header buttons and empty-state link
 * pop, finish the activity or open AddFriendFragment.
 */
package com.zendavel.pa.ui.user.Friends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.FriendsEvent;
import com.zendavel.pa.ui.user.Friends.bottomSheet.FriendsUserInfoFragment;
import com.zendavel.pa.ui.user.Friends.model.TitleModel;
import com.zendavel.pa.ui.user.Friends.model.UserModel;
import com.zendavel.pa.ui.user.Friends.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.user.Friends.viewBinder.UserViewBinder;
import com.zendavel.pa.ui.user.Friends.widget.IndexBar;
import com.zendavel.pa.ui.user.addFriend.AddFriendFragment;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.JSONUtils;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * <p>
 * 个人 - 好友
 */

public class FriendsFragment extends RxBaseFragment implements IndexBar.OnIndexPressListener {
    @Inject
    DataManager mDataManager;
    @Inject
    TitleViewBinder mTitleViewBinder;
    @Inject
    UserViewBinder mUserViewBinder;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.pb_loading)
    ContentLoadingProgressBar pbLoading;
    @BindView(R.id.tv_empty_add)
    TextView tvEmptyAdd;

    /**
     * Rows are TitleModel headers and UserModel entries, each drawn by the binder registered for
     * its class in initView.
     */
    MultiTypeAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Letters read from the server's "keys" array by transform and handed to the index bar as its
     * entries.
     */
    private List<String> keyList;
    /**
     * The flat row list from the last transform call, the same list object passed on for the
     * adapter; scrollPosition searches it for headers.
     */
    private List<Object> objList;

    public FriendsFragment() {
    }

    public static FriendsFragment newInstance() {
        return new FriendsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends, container, false);
        // Binding has to come before initView, initEvent and rxBusSub because all three touch the
        // bound views.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        rxBusSub();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.user_profile_friends_title);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);

        ibRight.setVisibility(View.VISIBLE);

        // Kept in a field so scrollPosition can call scrollToPositionWithOffset on it.
        mLayoutManager = new LinearLayoutManager(_mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new MultiTypeAdapter();
        mAdapter.register(TitleModel.class, mTitleViewBinder);
        mAdapter.register(UserModel.class, mUserViewBinder);

        mRecyclerView.setAdapter(mAdapter);

        mIndexBar.setOnIndexPressListener(this);
    }

    private void initEvent() {
        // throttleFirst drops repeat taps inside the interval, and each stream ends at
        // DESTROY_VIEW so a recreated view does not stack up duplicate subscriptions.
        RxView.clicks(ibLeft).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> pop());
        RxView.clicks(ibRight).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());
        RxView.clicks(tvEmptyAdd).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> startAddFragment());
        // Opens a bottom sheet for the tapped friend, passing the user id and the row's adapter
        // position.
        mUserViewBinder.setOnItemClickListener((userId, position) -> {
            FriendsUserInfoFragment
                    .newInstance(userId, position)
                    .show(_mActivity.getSupportFragmentManager(),
                            R.id.m_bottom_sheet);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the list each time the fragment becomes visible again,
        // for example after coming back from AddFriendFragment.
        getFriendsPinyin();
    }

    private void getFriendsPinyin() {
        showLoading();
        // transform runs before observeOn, so it runs on whatever thread the source emits on; only
        // the view updates are moved to the main thread. The cast assumes each emission is a
        // JsonObject.
        mDataManager.getFriendsPinyin()
                .map(o -> transform((JsonObject) o))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(list -> {
                            // An empty row list shows the empty panel instead of the list;
                            // otherwise the index bar gets keyList, which can hold letters that
                            // transform skipped because they are not in the letter array.
                            if (EmptyUtil.isEmpty(list)) {
                                showEmpty();
                            } else {
                                mIndexBar.setIndexDatas(keyList);

                                mAdapter.setItems(list);
                                mAdapter.notifyDataSetChanged();
                                hideLoading();
                            }
                        },
                        throwable -> {
                            // On failure the spinner is replaced by the content frame, which still
                            // shows whatever rows the adapter already had.
                            hideLoading();
                        });
    }

    /**
     * Loading, content and empty are three states, and each helper shows exactly one of the three
     * views.
     */
    private void showLoading() {
        flContent.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
    }

    private void hideLoading() {
        flContent.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
    }

    private void showEmpty() {
        rlEmpty.setVisibility(View.VISIBLE);
        flContent.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
    }

    private void startAddFragment() {
        AddFriendFragment addFragment = new AddFriendFragment();
        start(addFragment);
    }

    /**
     * Walks the letter array in order and, for each letter also listed in "keys", adds a header
     * and then that letter's users. For example, keys ["C","A"] with friend_list {A:[u1,u2],
     * C:[u3]} gives [header A, u1, u2, header C, u3]: the order comes from the letter array, not
     * from keys.
     */
    final List<Object> transform(JsonObject json) {
        List<Object> friendList = new ArrayList<>();
        List<String> LETTER = Arrays.asList(ViewUtil.getStirngArr(R.array.user_profile_friends_letter_array));

        // 获取到服务器key list
        keyList = JSONUtils.fromJsonArray(json.getAsJsonArray("keys"), new TypeToken<List<String>>() {
        });
        // 服务器的数据
        JsonObject friendJsonObject = json.getAsJsonObject("friend_list");
        // 按字母表顺序遍历获取
        for (String letter : LETTER) {
            // A key absent from the letter array never matches here, so its friends are left out
            // of the list.
            if (keyList.contains(letter)) {
                List<User> list = JSONUtils.fromJsonArray(friendJsonObject.getAsJsonArray(letter), new TypeToken<List<User>>() {
                });
                friendList.add(new TitleModel(letter, letter));
                friendList.addAll(UserModel.transform(list, letter));
            }
        }
        // Kept so later index presses can find header positions without asking the adapter.
        objList = friendList;
        return friendList;
    }

    @Override
    protected void inject() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Does nothing when the pressed text is empty or no rows have loaded yet. Otherwise it finds
     * the header whose index equals the text and scrolls so that header sits at the top; for
     * example, with rows [A, u1, u2, C, u3], pressing "C" scrolls to position 3. A letter with no
     * header leaves the list where it is.
     */
    private void scrollPosition(String str) {
        if (TextUtils.isEmpty(str) || EmptyUtil.isEmpty(objList)) {
            return;
        }

        for (Object object : objList) {
            if (object instanceof TitleModel) {
                TitleModel model = (TitleModel) object;
                if (str.equals(model.getIndex())) {
                    // indexOf returns the first element equal to the header, which is this header
                    // unless an earlier element compares equal to it.
                    int position = objList.indexOf(model);
                    if (position >= 0) {
                        LogUtil.d("position : " + position + ", mLayoutManager is null ? " + EmptyUtil.isEmpty(mLayoutManager));
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

        }
    }

    @Override
    public void onIndexPressed(int index, String text) {
        // Shows the pressed letter in a hint bubble while the finger is on the bar.
        if (tvSideBarHint != null) {
            tvSideBarHint.setText(text);
            tvSideBarHint.setVisibility(View.VISIBLE);
        }

        scrollPosition(text);
    }

    @Override
    public void onMotionEventEnd() {
        // Hides the hint once the touch on the index bar ends.
        if (tvSideBarHint != null) {
            tvSideBarHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so analytics time the page only while it is resumed.
        MobclickAgent.onPageStart(FriendsFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(FriendsFragment.class.getSimpleName());
    }

    /**
     * Listens for friend-deletion events until the fragment's view is destroyed. Errors are swallowed,
     * which also ends the subscription.
     */
    private void rxBusSub() {
        // Events are received on an io thread, so the adapter change is posted to the main looper;
        // RecyclerView adapters must be changed on the main thread.
        RxBus.get().toObservable(FriendsEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(event -> {
                            // Only delete requests are handled; every other FriendsEvent is
                            // ignored.
                            if (event.isUserCardSendDeleteFriendRequest()) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Removes the row at the event's position from the
                                        // adapter's list and animates just that row, without
                                        // rebuilding the list.
                                        mAdapter.getItems().remove(event.getPosition());
                                        mAdapter.notifyItemRemoved(event.getPosition());
                                    }
                                });
                            }
                        },
                        throwable -> {

                        }
                );
    }
}
