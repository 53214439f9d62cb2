/*
 * Shows the add-friend menu screen. onCreate reads a flag from the arguments that decides whether
 * the back button closes the hosting activity or only pops this fragment. The view is then
 * inflated, bound and given throttled click streams. The right button finishes the activity, the
 * search and contact rows push new fragments, and the invite row posts a UserEvent on the RxBus.
 * onResume and onPause report page start and end to Umeng analytics.
 */
package com.zendavel.pa.ui.user.addFriend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.UserEvent;
import com.zendavel.pa.ui.user.addFriend.contact.ContactFragment;
import com.zendavel.pa.ui.user.addFriend.search.SearchFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

public class AddFriendFragment extends RxBaseFragment {

  /**
   * Argument key written by newInstance and read back in onCreate.
   */
  public static final String INTENT_EXTRA_PARAM_IS_BACK_TO_CLOSE = "is_back_to_close";

  /**
   * Stays false when the fragment has no arguments, so back then pops instead of finishing.
   */
  private boolean isBackToClose = false;

  @BindView(R.id.ib_left) ImageButton ibLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.ib_right) ImageButton ibRight;
  @BindView(R.id.ll_search) LinearLayout llSearch;
  @BindView(R.id.ll_contact) LinearLayout llContact;
  @BindView(R.id.ll_invite) LinearLayout llInvite;

  /**
   * Left empty because this fragment has no injected dependencies.
   */
  @Override protected void inject() {

  }

  public static AddFriendFragment newInstance(boolean isBackToClose) {
    AddFriendFragment addFriendFragment = new AddFriendFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(INTENT_EXTRA_PARAM_IS_BACK_TO_CLOSE, isBackToClose);
    addFriendFragment.setArguments(bundle);
    return addFriendFragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // A missing key also yields false.
      isBackToClose = arguments.getBoolean(INTENT_EXTRA_PARAM_IS_BACK_TO_CLOSE, false);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_add_friend, container, false);
    // Binding must come before initView and initEvent, which use the bound views; without it they
    // would be null.
    ButterKnife.bind(this, root);
    initView();
    initEvent();
    return root;
  }

  private void initView() {
    tvTitle.setText(R.string.user_add_friend_title);
    ibLeft.setImageResource(R.mipmap.ic_back_gray);
    // The right button is shown here; its click finishes the whole activity, not just this screen.
    ibRight.setVisibility(View.VISIBLE);
  }

  private void initEvent() {
    // throttleFirst keeps the first click and drops the rest within
    // Constants.ONCLICK_INTERVAL_TIME ms, and bindUntilEvent(DESTROY_VIEW) disposes the
    // subscription when the view is destroyed, so a recreated view does not keep old handlers.
    RxView.clicks(ibLeft)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(o -> {
          if(isBackToClose){
            _mActivity.finish();
          }else {
            pop();
          }
        });

    RxView.clicks(ibRight)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(o -> {
          _mActivity.finish();
        });

    RxView.clicks(llSearch)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(o -> {
          SearchFragment searchFragment = SearchFragment.newInstance();
          start(searchFragment);
        });

    RxView.clicks(llContact)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(o -> startContactFragment());

    RxView.clicks(llInvite)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(o -> RxBus.get().post(new UserEvent(1)));
  }

  /**
   * 开启通讯录列表
   */
  private void startContactFragment() {
    // Built with the plain constructor, so it receives no arguments, unlike
    // SearchFragment.newInstance.
    ContactFragment contactFragment = new ContactFragment();
    start(contactFragment);
  }

  @Override public void onResume() {
    super.onResume();
    // The same page name is used in onPageEnd in onPause, so each visit is reported as a matched
    // start and end pair.
    MobclickAgent.onPageStart(AddFriendFragment.class.getSimpleName());
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(AddFriendFragment.class.getSimpleName());
  }
}
