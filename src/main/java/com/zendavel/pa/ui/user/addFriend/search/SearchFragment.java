/*
 * Lets the user search other users by typing, shows the results as pages in a list, and sends
 * friend requests from that list. Debounced query text starts a page-1 search. Each reply from the
 * data manager sets the shared pageNo and hasNextPage fields, which decide whether rows replace or
 * extend the adapter list and which footer shows. The scroll listener reads isLoading and isEnd
 * and asks for the next page. Bus events carry friend-request results and row clicks to other
 * screens.
 */
package com.zendavel.pa.ui.user.addFriend.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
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
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.SearchResult;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.event.SearchEvent;
import com.zendavel.pa.event.UserEvent;
import com.zendavel.pa.ui.common.EndlessScrollListener;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.KeyboardUtil;
import com.zendavel.pa.utils.LogUtil;
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SearchFragment extends RxBaseFragment implements EndlessScrollListener.LoadMoreListener
{
	@Inject
	DataManager            mDataManager;
	@Inject
	SearchViewBinder       mSearchViewBinder;
	@Inject
	LoadMoreMultiTypeAdapter mAdapter;

	@BindView (R.id.tv_title)
	TextView tvTitle;
	@BindView (R.id.ib_left)
	ImageButton ibLeft;
	@BindView (R.id.ib_right)
	ImageButton ibRight;

	@BindView (R.id.search_friends)
	SearchView mSearchView;

	@BindView (R.id.m_recycler_view)
	RecyclerView mRecyclerView;

	/**
	 * Set when a typed query is emitted and cleared when a search stream terminates; the scroll
	 * listener reads it through isLoading().
	 */
	private boolean             isLoading;

	private LinearLayoutManager mLayoutManager;
	/**
	 * Current page: starts at 1, is raised before a load-more request, is overwritten by the
	 * server's paginator on success, and is rolled back when a request above page 1 fails.
	 */
	private int                 pageNo      = 1;
	private boolean             hasNextPage = true;
	/**
	 * The last key passed to search, reused by onLoadMore so that later pages fetch the same
	 * query.
	 */
	private String              searchKey;

	public SearchFragment()
	{
	}

	public static SearchFragment newInstance()
	{
		SearchFragment fragment = new SearchFragment();
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_add_friend_search, container, false);
		ButterKnife.bind(this, view);

		// Views must be bound by ButterKnife before initView and initEvent touch them.
		initView();
		initEvent();

		rxBusSub();
		return view;
	}

	private void initView()
	{
		tvTitle.setText(R.string.user_add_friend_search_title);
		ibLeft.setImageResource(R.mipmap.ic_back_gray);
		ibRight.setVisibility(View.VISIBLE);

		// Opens the search field as soon as the page appears; onPause collapses it again.
		mSearchView.onActionViewExpanded();

		mLayoutManager = new LinearLayoutManager(_mActivity);
		mRecyclerView.setLayoutManager(mLayoutManager);

		// Rows of type UserModel are drawn by the injected binder, and transform produces only
		// that type.
		mAdapter.register(UserModel.class, mSearchViewBinder);
		mRecyclerView.setAdapter(mAdapter);
		// The listener calls back into this fragment through isLoading, isEnd and onLoadMore.
		mRecyclerView.addOnScrollListener(new EndlessScrollListener(mLayoutManager, this));
	}

	private void initEvent()
	{
		/**
		 * 返回键
		 */
		RxView.clicks(ibLeft)
				.throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(ignored -> pop());
		/**
		 * 关闭页面
		 */
		RxView.clicks(ibRight)
				.throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(ignored -> _mActivity.finish());
		/**
		 * 搜索
		 */
		RxSearchView.queryTextChangeEvents(mSearchView)
				.debounce(Constants.INPUT_DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
				.flatMap(this::apply)
				.doOnNext(query -> isLoading = true)
				.subscribe((keyStr) -> search(keyStr, 1));
		/**
		 * 发送
		 */
		mSearchViewBinder.setOnAddFriendClickListener((userId, position) -> {
			// The payload "do" lets RecyclerView rebind this row partially instead of fully.
			mAdapter.notifyItemChanged(position, "do");
			sendFriendRequest(userId);
		});
		/**
		 * 启动用户页面
		 */
		mSearchViewBinder.setOnItemClickListener((userId, position) -> RxBus.get().post(new UserEvent(5, userId, position)));
	}

	private void rxBusSub()
	{
		/**
		 * 搜索后,若是直接发送了请求,则更新发送菜单
		 */
		RxBus.get()
				.toObservable(SearchEvent.class)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(searchEvent -> {
					// The event's position indexes the adapter's current items, and the item there
					// is cast to UserModel, the only registered row type.
					if (searchEvent.isSendAddFriend())
					{
						UserModel user = (UserModel) mAdapter.getItems().get(searchEvent.getPosition());
						// Both flags are cleared before the row is refreshed with the same "do"
						// payload that the add-friend click uses.
						user.setFriend(false);
						user.setNotFriend(false);
						mAdapter.notifyItemChanged(searchEvent.getPosition(), "do");
					}
				});
	}

	/**
	 * Maps each query event to at most one key. A submitted query only hides the keyboard and
	 * emits nothing, because every text change already searches. Any other event emits the trimmed
	 * text, so " bob " becomes "bob".
	 */
	public ObservableSource<String> apply(@io.reactivex.annotations.NonNull SearchViewQueryTextEvent event) throws Exception
	{
		Observable<String> observable;
		if (event.isSubmitted())
		{
			KeyboardUtil.hideSoftInput(mSearchView);
			observable = Observable.empty();
		}
		else
		{
			observable = Observable.just(event.queryText()
					.toString()
					.trim());
		}
		return observable;
	}

	/**
	 * 搜索
	 *
	 * @param key    搜索关键词
	 * @param pageNo 页码
	 */
	private void search(String key, int pageNo)
	{
		// The key is stored before the request, so onLoadMore reuses it even if this request
		// fails.
		searchKey = key;
		// The steps run in order on the main thread: page info is stored first, so transform and
		// showResult see the new pageNo and hasNextPage.
		mDataManager.searchUsers(key, pageNo)
				.observeOn(AndroidSchedulers.mainThread())
				.map(this::updatePageInfo)
				.map(this::transform)
				.doOnTerminate(() -> isLoading = false)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(this::showResult, throwable -> {
					// The parameter pageNo shadows the field. If a load of page 3 fails, the field
					// goes back to 2, so the next scroll asks for page 3 again. A failed page-1
					// search leaves the field unchanged.
					if (pageNo > 1)
					{
						this.pageNo = pageNo - 1;
					}
				});
	}

	/**
	 * 发送加好友请求
	 *
	 * @param userId 发送到的用户id
	 */
	public void sendFriendRequest(int userId)
	{
		// The id is sent as a string. Success posts a GlobalEvent carrying the user id, and errors
		// are dropped silently.
		mDataManager.inviteFriendRequest(String.valueOf(userId))
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(jsonObject -> RxBus.get()
						.post(new GlobalEvent(3, userId)), throwable -> {});
	}

	/**
	 * transform真假朋友到 UserModel
	 *
	 * @param result SearchResult网络数据
	 * @return List<UserModel>
	 */
	private List<UserModel> transform(SearchResult result)
	{
		// Plain users come first, then friends. Either list may be null or empty, and is then
		// skipped.
		List<UserModel> models = new ArrayList<>();
		List<User> uList = result.getUserList();
		if (EmptyUtil.isNotEmpty(uList))
		{
			models.addAll(UserModel.transform(uList));
		}

		List<User> fList = result.getFriendList();
		if (EmptyUtil.isNotEmpty(fList))
		{
			models.addAll(UserModel.transform(fList));
		}

		// The footer state is set here, before showResult puts the rows in.
		updateLoadMore(models);
		return models;
	}

	private void updateLoadMore(List<?> list)
	{
		// On page 1, or when the page is empty, no footer shows. A later page with rows shows a
		// loading footer while hasNextPage holds, and an end marker otherwise. For example, page 2
		// with 10 rows and hasNext false shows the end marker.
		if (this.pageNo> 1 && !EmptyUtil.isEmpty(list))
		{
			if (this.hasNextPage)
			{
				mAdapter.showLoading();
			}
			else
			{
				mAdapter.showEnd();
			}
		}
		else
		{
			mAdapter.showNone();
		}
	}

	/**
	 * 处理搜索的结果 更新列表
	 * @param models List<UserModel>
	 */
	private void showResult(List<UserModel> models)
	{
		// Clear list.
		if (1 >= pageNo && EmptyUtil.isEmpty(models))
		{
			mAdapter.clear();
		}
		else
		{
			// Set Data.
			if (1 >= pageNo)
			{
				// pageNo is the server's page from updatePageInfo, so a fresh query replaces the
				// list and later pages are appended.
				mAdapter.setList(models);
			}
			// Add Data.
			else
			{
				mAdapter.addList(models);
			}
			LogUtil.d("item count: " + mAdapter.getItemCount() + ", items size: " + mAdapter.getItems().size());
		}
	}

	/**
	 * 更新分页信息
	 *
	 * @param searchResult SearchResult网络数据
	 *
	 * @return SearchResult
	 */
	private SearchResult updatePageInfo(SearchResult searchResult)
	{
		// Overwrites the local counter with the server's page number, so the server decides which
		// page the rows belong to.
		pageNo = searchResult.getPaginator().getPageNo();
		hasNextPage = searchResult.getPaginator().isHasNext();
		return searchResult;
	}

	/**
	 * 页码自增1 并返回
	 *
	 * @return 页码+1
	 */
	private int getNextPageNo()
	{
		// Pre-increment changes pageNo before the request is sent; a failed load sets it back.
		return ++pageNo;
	}

	@Override
	protected void inject()
	{
		DaggerFragmentComponent.builder()
				.appComponent(getAppComponent())
				.build()
				.inject(this);
	}

	@Override
	public boolean isLoading()
	{
		LogUtil.d("is loading: " + isLoading);
		return isLoading;
	}

	@Override
	public boolean isEnd()
	{
		// Once a reply reports no next page, the scroll listener stops asking for more.
		return !hasNextPage;
	}

	@Override
	public void onLoadMore()
	{
		LogUtil.d("search key: " + searchKey + ", pageNo: " + (pageNo + 1));
		// getNextPageNo raises the field before the call, so the page in the log above matches the
		// page requested.
		search(searchKey, getNextPageNo());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Analytics page start and end are reported under the class's simple name, paired across
		// onResume and onPause.
		MobclickAgent.onPageStart(SearchFragment.class.getSimpleName());
	}

	@Override
	public void onPause()
	{
		super.onPause();
		mSearchView.onActionViewCollapsed();
		MobclickAgent.onPageEnd(SearchFragment.class.getSimpleName());
	}
}
