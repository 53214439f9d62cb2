/*
 * Shows an add-friend screen that lists the user's contacts in two sections: contacts already
 * using the app, and other contacts. onCreateView binds the views, builds a multi-type list
 * adapter, shows a progress bar, requests the contacts and wires the click handlers. The fetched
 * ContactList is flattened into title and item models and handed to the adapter on the main
 * thread. Row actions (add friend, invite, ignore) are reported back through listeners set on the
 * injected view binders. The adapter therefore needs those binders to be injected before the view
 * is created.
 */
package com.zendavel.pa.ui.user.addFriend.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Contact;
import com.zendavel.pa.data.bean.ContactList;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.event.UserEvent;
import com.zendavel.pa.ui.user.addFriend.contact.model.ContactModel;
import com.zendavel.pa.ui.user.addFriend.contact.model.TitleModel;
import com.zendavel.pa.ui.user.addFriend.contact.model.UserToModel;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.UserToViewBinder;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.PhoneUtil;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.drakeet.multitype.MultiTypeAdapter;

public class ContactFragment extends RxBaseFragment {
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds one flat list that mixes TitleModel, UserToModel and ContactModel entries. Positions
     * that the binders pass back index straight into this list.
     */
    MultiTypeAdapter mAdapter;

    @Inject
    ContactViewBinder mContactViewBinder;
    @Inject
    UserToViewBinder mUserToViewBinder;
    @Inject
    TitleViewBinder mTitleViewBinder;

    @Inject
    DataManager mDataManager;

    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pb_amount_loading)
    ContentLoadingProgressBar pbAmountLoading;

    public ContactFragment() {
    }

    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friend_contact, container, false);
        ButterKnife.bind(this, view);
        initView();
        // The order matters: views are bound before initView touches them, and the progress bar is
        // shown before the request starts. hideLoading is then reached through doOnTerminate.
        showLoading();
        getContactList();
        initEvent();
        return view;
    }

    private void initView () {
        tvTitle.setText(R.string.user_add_friend_contact_title);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        ibRight.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(_mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MultiTypeAdapter();
        // Each model class is mapped to the binder that draws it. transform only ever emits these
        // three classes.
        mAdapter.register(TitleModel.class, mTitleViewBinder);
        mAdapter.register(ContactModel.class, mContactViewBinder);
        mAdapter.register(UserToModel.class, mUserToViewBinder);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent () {
        // throttleFirst keeps the first click and drops repeats within the interval. Binding to
        // DESTROY_VIEW disposes the subscription along with the view it observes.
        RxView
                .clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> pop());
        RxView
                .clicks(ibRight)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());
        mContactViewBinder.setOnInviteContactClickListener((mobile, position) -> PhoneUtil.inviteContact(_mActivity, mobile));
        mContactViewBinder.setOnItemClickListener((userId, username, mobile) -> RxBus.get().post(new UserEvent(3, userId, username, mobile)));
        // The "do" payload lets the binder do a partial rebind of just that row while the friend
        // request is sent.
        mUserToViewBinder.setOnAddFriendClickListener((userId, position) -> {
            mAdapter.notifyItemChanged(position, "do");
            addFriend(userId);
        });
        mUserToViewBinder.setOnItemClickListener((userId) -> {});
        mContactViewBinder.setOnIgnoreClickListener((userId, position) -> ignore(userId, position, 2));
    }

    private void getContactList () {
        // observeOn comes before doOnTerminate and subscribe, so hiding the loader and filling the
        // adapter run on the main thread. doOnTerminate fires on both success and error. On error
        // the list stays empty but becomes visible.
        mDataManager.getContacts()
                .map(contactList -> transform(contactList))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> hideLoading())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(list -> {
                    mAdapter.setItems(list);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {});
    }

    /**
     * Removes the row from the list before the server call is made, so the list updates without
     * waiting. The server result and any error are discarded.
     */
    private void ignore (int userId, int position, int type) {
        mAdapter.getItems().remove(position);
        mAdapter.notifyItemRemoved(position);
        // Rebinding the rows after the removed one refreshes the positions they pass back to the
        // click listeners.
        mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
        mDataManager.ignore(userId, type)
                .subscribe(object -> { }, throwable -> { });
    }

    /**
     * Each non-empty section gets a title followed by its items. For example, 2 app users and no
     * other contacts give [title, user, user]. If both sections are empty the result is an empty
     * list.
     */
    private ArrayList<Object> transform (ContactList contactList) {
        ArrayList<Object> list = new ArrayList<>();

        List<User> ciaList = contactList.getContactInAppList();
        if (EmptyUtil.isNotEmpty(ciaList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.user_add_friend_contact_item_user_title), false));
            list.addAll(UserToModel.transform(ciaList));
        }

        List<Contact> cList = contactList.getContactList();
        if (EmptyUtil.isNotEmpty(cList)) {
            list.add(new TitleModel(ViewUtil.getString(R.string.user_add_friend_contact_item_contact_title), false));
            list.addAll(ContactModel.transform(cList));
        }

        return list;
    }

    /**
     * On success, posts a GlobalEvent that carries the userId. Errors are ignored, and the
     * subscription ends when the fragment is destroyed.
     */
    public void addFriend(int userId) {
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe( jsonObject -> {
                            RxBus.get().post(new GlobalEvent(3, userId));
                        },
                        throwable -> { });
    }

    /**
     * 设置加载中
     */
    private void showLoading() {
        pbAmountLoading.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 加载完成
     */
    private void hideLoading() {
        pbAmountLoading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void inject (){
        // Builds the fragment component from the app-level component and fills the @Inject fields
        // of this fragment.
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * 统计fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, using the same simple class name as the page key so
        // the analytics agent can time the visit.
        MobclickAgent.onPageStart(ContactFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ContactFragment.class.getSimpleName());
    }
}
