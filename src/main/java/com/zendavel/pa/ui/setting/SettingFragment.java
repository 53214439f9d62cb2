/*
 * Runs the settings screen. After inflation it binds the views, fills in the title, cache size and
 * version text, and then wires throttled click streams. These streams close the host activity,
 * push child fragments, open the clause activity, or raise confirmation dialogs. Every click
 * subscription ends at the DESTROY_VIEW event, so none outlives the view. Clearing the cache and
 * logging out each go through an AlertDialog that cannot be dismissed by back press or an outside
 * touch. The mDataManager and mNavigator fields are filled in by inject(), and analytics page
 * start and end are reported in onResume and onPause.
 */
package com.zendavel.pa.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.setting.commonuse.CommonUseFragment;
import com.zendavel.pa.ui.user.Friends.FriendsFragment;
import com.zendavel.pa.utils.AppUtil;
import com.zendavel.pa.utils.DataCleanManager;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SettingFragment extends RxBaseFragment {
  @Inject
  DataManager mDataManager;
  @Inject
  Navigator mNavigator;

  @BindView(R.id.ib_left)
  ImageButton ibLeft;
  @BindView(R.id.ib_right)
  ImageButton ibRight;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_common_use)
  TextView tvCommonUse;
  @BindView(R.id.tv_friend_message)
  TextView tvFriendMessage;
  @BindView(R.id.tv_clause)
  TextView tvClause;
  @BindView(R.id.ll_clear_cache)
  LinearLayout llClearCache;
  @BindView(R.id.tv_cache)
  TextView tvCache;
  @BindView(R.id.tv_logout)
  TextView tvLogout;
  @BindView(R.id.tv_version_name)
  TextView tvVersionName;

  public SettingFragment() {

  }

  public static SettingFragment newInstance() {
    SettingFragment fragment = new SettingFragment();
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_setting, container, false);
    // Binding has to happen before initView and initEvent, because both dereference the bound
    // fields, which stay null until this call.
    ButterKnife.bind(this, view);
    initView();
    initEvent();
    return view;
  }

  private void initView() {
    tvTitle.setText(R.string.setting_title);
    ibLeft.setImageResource(R.mipmap.ic_back_gray);
    ibRight.setVisibility(View.VISIBLE);
    setTextViewCacheSize();
    String versionName = ViewUtil.getString(R.string.setting_version_name);
    // The version resource is a format pattern, and the app's version name fills its argument.
    tvVersionName.setText(String.format(versionName, AppUtil.getVersionName()));
  }

  private void initEvent() {
    // throttleFirst passes the first click and drops any further clicks that arrive within
    // ONCLICK_INTERVAL_TIME milliseconds. A quick double tap therefore opens only one screen or
    // dialog.
    RxView.clicks(ibLeft).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe((v) -> {
          _mActivity.finish();
        });
    // The right button does the same as the back button: both finish the host activity.
    RxView.clicks(ibRight).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe((v) -> {
          _mActivity.finish();
        });
    RxView.clicks(tvCommonUse).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe((v) -> {
          startCommonUseFragment();
        });
    RxView.clicks(tvFriendMessage).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe((v) -> {
          startFriendsMessageNotificationFragment();
        });
    RxView.clicks(tvClause).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe((v) -> {
          startActivity(new Intent(_mActivity, ClauseActivity.class));
        });
    RxView.clicks(llClearCache).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe((v) -> {
          clearExternalCache();
        });
    RxView.clicks(tvLogout).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe((v) -> {
          showDialog();
        });
  }

  /**
   * Shows a confirmation first. Only the positive button deletes anything, through
   * DataCleanManager.clearAllCache.
   */
  private void clearExternalCache() {
    AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
    builder.setMessage(R.string.setting_clear_cache_content)
        .setCancelable(false)
        .setNegativeButton(R.string.setting_logout_cancel, (DialogInterface dialog, int which) -> {
          dialog.dismiss();
        })
        .setPositiveButton(R.string.clear_cache, (DialogInterface dialog, int which) -> {
          DataCleanManager.clearAllCache(_mActivity);
          // Re-reads the total size after deleting so the label shows the new figure and not the
          // old one.
          setTextViewCacheSize();
        });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Shows the logout confirmation. The positive button runs logout(), and the negative button only
   * cancels the dialog.
   */
  private void showDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
    builder.setMessage(R.string.setting_logout_content)
        .setCancelable(false)
        .setPositiveButton(R.string.setting_logout_confirm, (DialogInterface dialog, int which) -> {
          logout();
        })
        .setNegativeButton(R.string.setting_logout_cancel, (DialogInterface dialog, int which) -> {
          dialog.cancel();
        });
    AlertDialog alert = builder.create();
    alert.show();

  }

  private void logout() {
    // The local session is torn down only in the success callback. The IM client is logged out,
    // the stored user info is cleared, and the app then navigates to the welcome screen, in that
    // order.
    mDataManager.logout().subscribe((v) -> {
      RongIM.getInstance().logout();
      SPUtil.getInstance().clearUserInfo();
      mNavigator.navigatorToWelcomeClearTask(_mActivity, true);
      // Clear the push alias; the result is ignored.
      JPushInterface.setAlias(_mActivity, "", (i, s, set) -> {

      });
    }, (throwable) -> {
      // Logout errors are ignored.
    });
  }


  @Override
  protected void inject() {
    // Builds the fragment component on top of the app component and fills in mDataManager and
    // mNavigator. Both stay null until this runs, so logout() depends on it.
    DaggerFragmentComponent.builder().appComponent(getAppComponent()).build().inject(this);
  }

  private void startCommonUseFragment() {
    CommonUseFragment fragment = CommonUseFragment.newInstance();
    // The new fragment is handed to the base class's start() rather than to a fragment transaction
    // here.
    start(fragment);
  }

  private void startFriendsMessageNotificationFragment() {
    FriendsFragment fragment = FriendsFragment.newInstance();
    start(fragment);
  }

  /**
   * getTotalCacheSize can throw. On any exception the label falls back to "0KB" and the trace is
   * printed, so the screen still renders.
   */
  private void setTextViewCacheSize() {
    try {
      tvCache.setText(DataCleanManager.getTotalCacheSize(_mActivity));
    } catch (Exception e) {
      tvCache.setText("0KB");
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Uses the same class simple name as onPause so the analytics start and end events pair up.
    MobclickAgent.onPageStart(SettingFragment.class.getSimpleName());
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(SettingFragment.class.getSimpleName());
  }
}
