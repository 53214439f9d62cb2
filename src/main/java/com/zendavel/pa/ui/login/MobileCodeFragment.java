/*
 * Second step of phone login: shows where the SMS code was sent, takes the code and verifies it
 * with the server. newInstance sets the arguments, onCreate reads them, and onCreateView binds the
 * views and wires the click streams. On success a new user goes on to NickNameFragment, while an
 * existing user is saved and sent to the main screen. On failure a toast shows the server message
 * or a generic text.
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
import com.zendavel.pa.data.HttpResponse;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 输入短信验证码：老用户登录后进入首页，新用户进入昵称页
 */
public class MobileCodeFragment extends RxBaseFragment {

    private static final String INTENT_EXTRA_PARAM_MOBILE = "param_mobile";
    private static final String INTENT_EXTRA_PARAM_OPERATE = "param_operate";
    private static final String INTENT_EXTRA_PARAM_THIRD_ID = "param_third_id";
    private static final String INTENT_EXTRA_PARAM_COUNTRY_CODE = "param_country_code";

    @Inject DataManager mDataManager;
    @Inject Navigator mNavigator;

    @BindView(R.id.ib_left) ImageButton ibLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_code_tip) TextView tvCodeTip;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tv_verify) TextView tvVerify;

    /**
     * Copied from the arguments in onCreate; these stay null or 0 if the fragment was made without
     * newInstance.
     */
    private String mobile;
    /**
     * 1:login  2:bind 3:register
     */
    private int operate;
    /**
     * Used only when operate is 2, where it is passed to verifySmsCodeThird.
     */
    private int tempThirdId;
    private String countryCode;

    private LoadingDialog mLoadingDialog;

    public static MobileCodeFragment newInstance(String mobile, int operate, int tempThirdId, String countryCode) {
        MobileCodeFragment fragment = new MobileCodeFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_EXTRA_PARAM_MOBILE, mobile);
        args.putInt(INTENT_EXTRA_PARAM_OPERATE, operate);
        args.putInt(INTENT_EXTRA_PARAM_THIRD_ID, tempThirdId);
        args.putString(INTENT_EXTRA_PARAM_COUNTRY_CODE, countryCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mobile = args.getString(INTENT_EXTRA_PARAM_MOBILE);
            operate = args.getInt(INTENT_EXTRA_PARAM_OPERATE);
            tempThirdId = args.getInt(INTENT_EXTRA_PARAM_THIRD_ID);
            countryCode = args.getString(INTENT_EXTRA_PARAM_COUNTRY_CODE);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_code, container, false);
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.mobile_code_title);
        // The arguments go in the order country code, then mobile; a null value is printed as the
        // text null by String.format.
        tvCodeTip.setText(String.format(ViewUtil.getString(R.string.mobile_code_tip), countryCode, mobile));
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    /**
     * Both streams use throttleFirst, which keeps the first click and drops the rest within the
     * interval, and both end at DESTROY_VIEW because they touch views. The verify stream trims the
     * input and drops blank text, so no request or dialog starts for a code of only spaces.
     */
    private void initEvent() {
        //返回手机号页面
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> pop());

        //验证
        RxView.clicks(tvVerify)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(o -> etCode.getText().toString().trim())
                .filter(code -> !TextUtils.isEmpty(code))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(code -> verifyCode(code));
    }

    /**
     * Operate 2 (bind after a third-party login) verifies with the temporary third id; login and
     * register share the plain verify.
     */
    private void verifyCode(String code) {
        // Any operate other than 2, including the default 0, takes the plain verify path.
        Flowable<HttpResponse<User>> request = operate == 2
                ? mDataManager.verifySmsCodeThird(mobile, code, tempThirdId, countryCode)
                : mDataManager.verifySmsCode(mobile, code, countryCode);
        // Shown before the request starts; onNext and the doOnError step are the two places that
        // dismiss it.
        mLoadingDialog.show();
        // handleResult unwraps the response into a User, and results are observed on the main
        // thread because the callbacks touch the dialog and navigation. doOnError runs before the
        // subscriber's onError, so the dialog closes before the toast. The request is bound to
        // DESTROY rather than DESTROY_VIEW, so a reply is still handled when only the view has
        // been torn down.
        request.compose(RxHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mLoadingDialog.dismiss())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        mLoadingDialog.dismiss();
                        // A new user carries only the mobile forward; countryCode and the third id
                        // are not passed on.
                        if (user.isNewUser()) {
                            start(NickNameFragment.newInstance(mobile));
                        } else {
                            loginSuccess(user);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An ApiException carries a message that is shown as is; any other failure
                        // falls back to the generic verify text.
                        if (t instanceof ApiException) {
                            ToastUtils.showShort(((ApiException) t).getMsg());
                        } else {
                            ToastUtils.showShort(R.string.mobile_code_verify_fail);
                        }
                    }
                });
    }

    /**
     * The user is saved before the main screen is opened; finishAffinity then closes this activity
     * and those below it with the same affinity.
     */
    private void loginSuccess(User user) {
        SPUtil.getInstance().setUserInfo(user);
        mNavigator.navigatorToMain(_mActivity);
        ActivityCompat.finishAffinity(_mActivity);
    }

    /**
     * Fills mDataManager and mNavigator through a new fragment component built on the app
     * component; both fields are used later without null checks.
     */
    @Override protected void inject() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }
}
