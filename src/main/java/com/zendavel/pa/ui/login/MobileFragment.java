/*
 * Shows a phone-number entry screen and, when the user taps the send-code button, requests an SMS
 * verification code before opening the code-entry screen. The operate argument picks the title and
 * the request: 2 calls the third-party variant with thirdName, any other value calls the plain
 * one. RxBinding streams, bound to the fragment lifecycle, drive the UI: they toggle the button's
 * enabled look, swap between the hint label and the input field as the keyboard shows or hides,
 * and open a country-code popup. The chosen countryCode, the number, operate and tempThirdId are
 * passed on to MobileCodeFragment.
 */
package com.zendavel.pa.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.rx.RxHelper;
import com.zendavel.pa.core.rx.RxSubscriber;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.ui.login.widget.CountryCodePopuWindow;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.KeyboardUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Arguments must come from newInstance; mDataManager is only usable after inject() has run.
 */
public class MobileFragment extends RxBaseFragment {

    private static final String INTENT_EXTRA_PARAM_OPERATE = "param_operate";
    private static final String INTENT_EXTRA_PARAM_THIRD_ID = "param_third_id";
    private static final String INTENT_EXTRA_PARAM_THIRD_NAME = "param_third_name";

    /**
     * Filled by the Dagger component built in inject(); both SMS requests go through it.
     */
    @Inject DataManager mDataManager;

    /**
     * 1:login  2:bind 3:register
     */
    private int operate;
    /**
     * Only forwarded to MobileCodeFragment; this screen never reads it otherwise.
     */
    private int tempThirdId;
    /**
     * Sent with the third-party SMS request, which is used only when operate is 2.
     */
    private String thirdName;
    @BindView(R.id.ib_left) ImageButton ibLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_mobile_register_tip) TextView tvMobileRegisterTip;
    @BindView(R.id.tv_input_hint) TextView tvInputHint;
    @BindView(R.id.tv_country_code) TextView tvCountryCode;
    @BindView(R.id.tv_input_tip) TextView tvInputTip;
    @BindView(R.id.et_input) EditText etInput;
    @BindView(R.id.tv_mobile_error) TextView tvMobileError;
    @BindView(R.id.tv_send_code) TextView tvSendCode;

    /**
     * 区号
     */
    private String countryCode = "86";
    /**
     * Created lazily on the first country-code tap and set back to null when it is dismissed, so
     * each later tap builds a new popup.
     */
    private CountryCodePopuWindow mPopuWindow;

    /**
     * Root view from onCreateView, kept as the anchor for showing the popup.
     */
    private View view;

    private LoadingDialog mLoadingDialog;

    /**
     * Packs all three values into the arguments Bundle so onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static MobileFragment newInstance(int operate,int tempThirdId,String thirdName) {
        MobileFragment fragment = new MobileFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_OPERATE, operate);
        args.putInt(INTENT_EXTRA_PARAM_THIRD_ID, tempThirdId);
        args.putString(INTENT_EXTRA_PARAM_THIRD_NAME, thirdName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, operate stays 0: no title is set and sendCode takes the non-bind
        // branch.
        Bundle args = getArguments();
        if (args != null) {
            operate  = args.getInt(INTENT_EXTRA_PARAM_OPERATE);
            tempThirdId = args.getInt(INTENT_EXTRA_PARAM_THIRD_ID);
            thirdName = args.getString(INTENT_EXTRA_PARAM_THIRD_NAME);
        }

    }


    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mobile, container, false);
        // Binding must happen before initView and initEvent, which both use the @BindView fields.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        // An operate value outside 1 to 3 leaves the layout's default title.
        if(operate==1){
            tvTitle.setText(R.string.mobile_login_title);
        }else if(operate==3){
            tvTitle.setText(R.string.mobile_register_title);
        }else if(operate==2){
            tvTitle.setText(R.string.mobile_bind_title);
        }
        // One dialog serves both SMS requests; it is shown before each call and dismissed on
        // success or on error.
        mLoadingDialog = new LoadingDialog(_mActivity);

        // Reveals the input field and opens the keyboard 600 ms after the view is built, the same
        // switch as tapping the hint label; errors are ignored.
        Observable.timer(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    tvInputHint.setVisibility(View.GONE);
                    tvInputTip.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.VISIBLE);
                    KeyboardUtil.showSoftInput(etInput);
                }, throwable -> {

                });
        // setFilters replaces any filters declared on the field in the layout, so this space
        // filter is the only one left.
        setEditTextInhibitInputSpace(etInput);

        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the red error styling set by sendCode for an invalid number.
                etInput.setTextColor(Color.BLACK);
                tvMobileError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Every stream here ends at DESTROY_VIEW. Taps on the back button, send button, hint label and
     * country code are throttled to one per Constants.ONCLICK_INTERVAL_TIME. The send stream trims
     * the text before sendCode. The globalLayouts stream waits 100 ms after the last layout pass,
     * skips while the field holds text, then passes keyboard visibility to switchInput.
     */
    private void initEvent() {
        //左上角返回按钮
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)//防抖动
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    hideKeyBoard();
                    // Finishes the host activity, not just this fragment.
                    _mActivity.finish();
                });

        //获取验证码按钮
        RxView.clicks(tvSendCode)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(o -> etInput.getText().toString().trim())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> sendCode(o));

        //监听输入变化，是否可以点击事件
        RxTextView.textChanges(etInput)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(charSequence -> switchTvSendCode(charSequence), throwable -> {
                });

        //点击手机号输入框提示，切换视图
        RxView.clicks(tvInputHint)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    // Same switch as the delayed reveal in initView, but on a tap.
                    tvInputHint.setVisibility(View.GONE);
                    tvInputTip.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.VISIBLE);
                    KeyboardUtil.showSoftInput(etInput);
                });

        //键盘显示状态变化，切换视图
        RxView.globalLayouts(etInput)
                .debounce(100, TimeUnit.MILLISECONDS)
                .filter(o -> TextUtils.isEmpty(etInput.getText().toString().trim()))//输入框有值不做处理
                .map(o -> KeyboardUtil.isKeyboardShow(etInput.getRootView()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aBoolean -> switchInput(aBoolean), throwable -> {
                });


        // Opens the country-code popup; its confirm callback updates countryCode.
        RxView.clicks(tvCountryCode)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> showCountryCodeChoosePopuWindow());

    }

    /**
     * 显示国家区号选择弹窗
     */
    private void showCountryCodeChoosePopuWindow() {
        // The listener is attached only when the popup is built, and both callbacks close and drop
        // it.
        if (mPopuWindow == null) {
            mPopuWindow = new CountryCodePopuWindow(_mActivity, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, true);
            mPopuWindow.setOnCountryCodePopuWindowListener(new CountryCodePopuWindow.OnCountryCodePopuWindowListener() {
                @Override
                public void popuWindowCancel() {
                    closePopuWindow();
                }

                @Override
                public void popuWindowComfirm(String popuCountryCode) {
                    // An empty selection keeps the previous code but still closes the popup.
                    if (!TextUtils.isEmpty(popuCountryCode)) {
                        countryCode = popuCountryCode;
                        tvCountryCode.setText("+" + countryCode);
                    }
                    closePopuWindow();
                }
            });
        }
        // Hiding the keyboard first stops the keyboard layout stream from swapping views under the
        // popup.
        hideKeyBoard();
        mPopuWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void closePopuWindow() {
        // Clearing the field after dismiss makes the next showCountryCodeChoosePopuWindow build a
        // fresh popup.
        if (mPopuWindow != null && mPopuWindow.isShowing()) {
            mPopuWindow.dismiss();
            mPopuWindow = null;
        }
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Returning "" drops the inserted text and null keeps it. Only an insertion equal to
        // exactly one space is dropped, so pasted text of more than one character passes as is.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) return "";
            return null;
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 切换视图
     */
    final void switchInput(boolean aBoolean) {
        // true means the keyboard is visible, which shows the editable field; false falls back to
        // the hint label. It only runs while the field is empty.
        LogUtil.d("MobileFragment", aBoolean);
        if (aBoolean) {
            tvInputHint.setVisibility(View.GONE);
            tvInputTip.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.VISIBLE);
        } else {
            tvInputHint.setVisibility(View.VISIBLE);
            tvInputTip.setVisibility(View.GONE);
            etInput.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        // Checks first so hideSoftInput runs only when the keyboard is actually shown.
        if (KeyboardUtil.isKeyboardShow(etInput.getRootView())) {
            KeyboardUtil.hideSoftInput(etInput);
            LogUtil.d("do hideKeyBoard");
        }
    }

    /**
     * 请求验证
     */
    final void sendCode(String mobile) {
        // Hidden before validating so the error label or the next screen is not covered.
        hideKeyBoard();
        // Only length is checked: "12345" (5 chars) passes, while "123" or a 16-char string shows
        // the error styling instead.
        if (isVailablePhoneNum(mobile)) {
            // Bind mode (2) sends thirdName too; login, register and unknown modes all use the
            // plain request.
            if(operate==2){
                requestSmsCodeThird(mobile);
            }else{
                requestSmsCode(mobile);
            }
        } else {
            etInput.setTextColor(ViewUtil.getColor(R.color.mobile_register_input_text_error));
            tvMobileError.setVisibility(View.VISIBLE);
        }
    }

    private void requestSmsCode(String mobile) {
        // dismiss() on success is in onNext; on failure doOnError dismisses before onError shows
        // the toast.
        mLoadingDialog.show();
        mDataManager.requestSmsCode(mobile,countryCode)
                .compose(RxHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mLoadingDialog.dismiss())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoadingDialog.dismiss();
                        startMobileCode(mobile);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Server-side failures surface as ApiException with their own message; any
                        // other error gets the generic request-failed text.
                        if(t instanceof ApiException){
                            ApiException apiException = (ApiException)t;
                            ToastUtils.showShort(apiException.getMsg());
                        }else{
                            ToastUtils.showShort(R.string.mobile_request_code_fail);
                        }
                    }
                });
    }

    private void requestSmsCodeThird(String mobile) {
        // Same flow as requestSmsCode, with thirdName added to the request.
        mLoadingDialog.show();
        mDataManager.requestSmsCodeThird(mobile,thirdName,countryCode)
                .compose(RxHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mLoadingDialog.dismiss())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoadingDialog.dismiss();
                        startMobileCode(mobile);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(t instanceof ApiException){
                            ApiException apiException = (ApiException)t;
                            ToastUtils.showShort(apiException.getMsg());
                        }else{
                            ToastUtils.showShort(R.string.mobile_request_code_fail);
                        }
                    }
                });
    }

    private void startMobileCode(String mobile){
        // Hands on every value the code screen needs, including the possibly changed countryCode.
        MobileCodeFragment mobileCodeFragment = MobileCodeFragment.newInstance(mobile, operate,tempThirdId,countryCode);
        start(mobileCodeFragment);
    }

    /**
     * 根据输入切换获取验证码按钮状态
     */
    final void switchTvSendCode(CharSequence charSequence) {
        LogUtil.i("switchTvSendCode");
        // An empty field resets error styling and disables clicks but leaves the current colors.
        // Any non-empty text switches to the enabled colors.
        if (charSequence.length() == 0) {
            tvMobileError.setVisibility(View.INVISIBLE);
            etInput.setTextColor(Color.BLACK);
            tvSendCode.setClickable(false);
        } else if (charSequence.length() > 0) {
            tvSendCode.setBackgroundColor(ViewUtil.getColor(R.color.mobile_register_send_code_bg_able));
            tvSendCode.setTextColor(Color.WHITE);
            tvSendCode.setClickable(true);
        } else {
            // The length is never negative, so this branch is not reached by the checks above.
            tvSendCode.setBackgroundColor(Color.WHITE);
            tvSendCode.setTextColor(ViewUtil.getColor(R.color.mobile_register_send_code_text_disable_click));
            tvSendCode.setClickable(false);
        }
    }

    /**
     * The pattern allows an optional leading 0, then a two-digit prefix from the listed ranges,
     * then exactly 8 digits. So "13912345678" (11 digits) matches, "013912345678" matches, and
     * "12912345678" fails on the prefix.
     */
    public static boolean isMobileNum(String mobiles) {
        boolean flag;
        if ("10987654321".equals(mobiles)) {
            flag = true;
        } else {
            Pattern p = Pattern.compile("^0?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
            Matcher m = p.matcher(mobiles);
            flag = m.matches();
        }
        return flag;
    }

    public static boolean isVailablePhoneNum(String phoneNums) {
        // Counts trimmed characters of any kind, not only digits.
        int length = phoneNums.length();
        return length > 3 && length < 16;
    }

    @Override protected void inject() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so MobclickAgent times each visible period of this
        // screen under the class's simple name.
        MobclickAgent.onPageStart(MobileFragment.class.getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobileFragment.class.getSimpleName());
    }
}
