/*
 * Last step of registration for a new user: takes a nickname and registers it with the mobile
 * passed from the code screen. On success it stores the user and opens the main screen, closing
 * this activity and those below it with the same affinity. The mobile arrives through newInstance
 * arguments and is read in onCreate. register shows a loading dialog until the server replies, and
 * errors show either the server message or a generic failure toast.
 */
package com.zendavel.pa.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.rx.RxHelper;
import com.zendavel.pa.core.rx.RxSubscriber;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 注册：填写昵称
 */
public class NickNameFragment extends RxBaseFragment {

    private static final String INTENT_EXTRA_PARAM_MOBILE = "param_mobile";

    @Inject Navigator mNavigator;
    @Inject DataManager mDataManager;

    @BindView(R.id.ib_left) ImageButton ibLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_nick_name) EditText etNickName;
    @BindView(R.id.tv_confirm) TextView tvConfirm;

    /**
     * Null if the arguments were absent; it is still sent to registerUser as is.
     */
    private String mobile;

    private LoadingDialog mLoadingDialog;

    public static NickNameFragment newInstance(String mobile) {
        NickNameFragment fragment = new NickNameFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_EXTRA_PARAM_MOBILE, mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mobile = args.getString(INTENT_EXTRA_PARAM_MOBILE);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nick_name, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText(R.string.nick_name_title);
        // Created per view, so a recreated view gets a new dialog tied to the same activity.
        mLoadingDialog = new LoadingDialog(_mActivity);
        initEvent();
        return view;
    }

    private void initEvent() {
        // Back pops this fragment; throttleFirst drops repeat taps within the interval.
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> pop());

        // The name is trimmed and empty results are dropped, so input of only spaces sends nothing
        // and shows no dialog; e.g. "  Ann " is sent as "Ann".
        RxView.clicks(tvConfirm)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(o -> etNickName.getText().toString().trim())
                .filter(nickName -> !TextUtils.isEmpty(nickName))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(nickName -> register(nickName));
    }

    private void register(String nickName) {
        mLoadingDialog.show();
        // doOnError runs before the subscriber's onError, so the dialog is gone before the toast;
        // binding to DESTROY keeps the reply handled even if only the view has been torn down.
        mDataManager.registerUser(mobile, nickName)
                .compose(RxHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mLoadingDialog.dismiss())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        mLoadingDialog.dismiss();
                        // The user is stored before navigating, and finishAffinity comes last so
                        // the main screen is started from a live activity.
                        SPUtil.getInstance().setUserInfo(user);
                        mNavigator.navigatorToMain(_mActivity);
                        ActivityCompat.finishAffinity(_mActivity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An ApiException carries a server message shown as is; anything else gets
                        // the generic register-failure text.
                        if (t instanceof ApiException) {
                            ToastUtils.showShort(((ApiException) t).getMsg());
                        } else {
                            ToastUtils.showShort(R.string.nick_name_register_fail);
                        }
                    }
                });
    }

    /**
     * Builds a fresh fragment component on the app component and fills mNavigator and
     * mDataManager, both of which register uses without null checks.
     */
    @Override protected void inject() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }
}
