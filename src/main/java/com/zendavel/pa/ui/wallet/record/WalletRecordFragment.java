/*
 * Shows a paged list of wallet records in a RecyclerView and asks for more pages as the user
 * scrolls. onCreateView binds the views, registers the row binder on the injected adapter, wires
 * the back and close buttons, then requests page 1. onLoadMore bumps pageNo and requests again.
 * Each response passes through transform, which copies the server's page number and has-next flag
 * into pageNo and hasNextPage and sets the adapter footer. showResult then replaces the list on
 * page 1 or appends on later pages.
 */
package com.zendavel.pa.ui.wallet.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zendavel.pa.core.base.LoadMoreMultiTypeAdapter;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Paginator;
import com.zendavel.pa.data.bean.WalletRecord;
import com.zendavel.pa.data.bean.WalletRecordList;
import com.zendavel.pa.ui.common.EndlessScrollListener;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WalletRecordFragment extends RxBaseFragment implements EndlessScrollListener.LoadMoreListener {

    @Inject
    WalletRecordViewBinder mWalletRecordViewBinder;
    @Inject
    LoadMoreMultiTypeAdapter mAdapter;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private LinearLayoutManager mLayoutManager;
    @Inject
    DataManager mDataManager;

    /**
     * Page numbers start at 1; onLoadMore asks for the next one, and each response overwrites it
     * with the server's paginator.
     */
    private int pageNo = 1;
    /**
     * Copied from the last paginator. It starts true, so isEnd reports false before any response
     * has arrived.
     */
    private boolean hasNextPage = true;

    public static WalletRecordFragment newInstance() {

        // No arguments Bundle is attached to the fragment.
        WalletRecordFragment fragment = new WalletRecordFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallet_record, container, false);
        ButterKnife.bind(this, v);

        initView();
        initEvent();
        // Loads the first page each time the view is created.
        pageNo = 1;
        getWalletRecord();

        return v;
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(_mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Maps WalletRecordModel items to the injected binder. This must be in place before
        // showResult hands models to the adapter.
        mAdapter.register(WalletRecordModel.class, mWalletRecordViewBinder);
        mRecyclerView.setAdapter(mAdapter);
        // The listener gets this fragment as its LoadMoreListener, so it can call back into
        // isLoading, isEnd and onLoadMore.
        mRecyclerView.addOnScrollListener(new EndlessScrollListener(mLayoutManager, this));
    }

    /**
     * Both click streams drop taps that come within Constants.ONCLICK_INTERVAL_TIME milliseconds
     * of the last accepted one. They are disposed when the view is destroyed, so a recreated view
     * subscribes afresh. Back pops this fragment; close finishes the host activity.
     */
    private void initEvent() {
        //返回按钮
        RxView.clicks(ibBack)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> pop());
        //关闭按钮
        RxView.clicks(ibClose)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());
    }

    /**
     * Builds a fragment component on the app component and fills the binder, adapter and data
     * manager fields. All three must be set before onCreateView, which uses them.
     */
    @Override
    protected void inject() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Set when a request is subscribed to and cleared when it completes or errors. isLoading
     * reports it to the scroll listener.
     */
    private boolean isLoading;

    /**
     * transform sits before observeOn, so it and the adapter footer calls inside it run on
     * whichever thread the DataManager stream emits. Only showResult and the error handler are
     * moved to the main thread. The subscription lasts until the fragment is destroyed, not just
     * its view.
     */
    private void getWalletRecord() {
        // Captures the page that was asked for, because a response or another onLoadMore may
        // overwrite pageNo before this request fails.
        final int requestedPage = pageNo;
        mDataManager.getWalletRecord(pageNo)
                .map(walletRecordList -> transform(walletRecordList))
                .doOnSubscribe(subscription -> isLoading = true)
                .doOnTerminate(() -> isLoading = false)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(model -> showResult(model),
                        throwable -> {
                            LogUtil.d("wallet record load failed: " + throwable);
                            // Steps the counter back so the next onLoadMore asks for the same page
                            // again. For example, a failed page 3 leaves pageNo at 2 and the next
                            // scroll asks for 3. A failed page 1 leaves pageNo at 1.
                            if (requestedPage > 1) {
                                pageNo = requestedPage - 1;
                            }
                        });
    }

    private List<WalletRecordModel> transform(WalletRecordList result) {
        List<WalletRecordModel> models = new ArrayList<>();
        // Page info is updated first because updateLoadMore reads the new pageNo and hasNextPage
        // to choose the footer.
        updatePageInfo(result.getPaginator());
        List<WalletRecord> list = result.getRecordList();
        updateLoadMore(list);
        models.addAll(WalletRecordModel.transform(list));
        return models;
    }

    private void updateLoadMore(List<WalletRecord> list) {
        // Example: page 2 with 10 records and hasNext true shows the loading footer, and the same
        // page with hasNext false shows the end footer. Page 1, or any page whose list is empty,
        // shows no footer.
        if (pageNo > 1 && !EmptyUtil.isEmpty(list)) {
            if (hasNextPage) {
                mAdapter.showLoading();
            } else {
                mAdapter.showEnd();
            }
        } else {
            mAdapter.showNone();
        }
    }

    private void updatePageInfo(Paginator paginator) {
        // From here on, pageNo holds the server's page number, and onLoadMore increments from it.
        pageNo = paginator.getPageNo();
        hasNextPage = paginator.isHasNext();
    }

    /**
     * A first page with no records clears the adapter. A non-empty first page replaces the list.
     * Later pages are appended even when they are empty.
     */
    private void showResult(List<WalletRecordModel> models) {
        if (1 >= pageNo && EmptyUtil.isEmpty(models)) {
            mAdapter.clear();
        } else {
            if (1 >= pageNo) {
                mAdapter.setList(models);
            } else {
                mAdapter.addList(models);
            }
            LogUtil.d("item count: " + mAdapter.getItemCount() + ", items size: " + mAdapter.getItems().size());
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean isEnd() {
        return !hasNextPage;
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before requesting it. The response then replaces pageNo with
        // the server's value.
        pageNo++;
        getWalletRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start to the Umeng analytics agent under the class's simple name.
        // onPause ends it under the same name, so the two calls pair up.
        MobclickAgent.onPageStart(WalletRecordFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WalletRecordFragment.class.getSimpleName());
    }
}
