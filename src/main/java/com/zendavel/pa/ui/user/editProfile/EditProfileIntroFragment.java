/*
 * Screen for editing a profile introduction. It seeds the text field from the argument given to
 * newInstance and keeps the trimmed text in intro as the user types. On save it sends that text
 * through DataManager.updateIntro, then returns it as a fragment result and pops itself. View
 * binding in onCreateView must run before initView and initEvent, since both read the bound views
 * and resources. UI subscriptions end with the view, while the save request runs until the
 * fragment is destroyed.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EditProfileIntroFragment extends RxBaseFragment {

    /**
     * Argument key read in onCreate; the result key is public so the caller can read the saved
     * text.
     */
    private static final String INTENT_EXTRA_PARAM_INTRO = "param_intro";
    public static final String INTENT_RESULT_PARAM_INTRO = "param_result_intro";

    @Inject
    DataManager mDataManager;

    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title_btm_line)
    View vTitleBtmLine;
    @BindView(R.id.tv_count_limit)
    TextView tvCountLimit;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.rl_intro)
    RelativeLayout rlIntro;

    @BindString(R.string.user_edit_profile_input_intro_count_limit)
    String introInputCountLimit;
    @BindColor(R.color.user_edit_profile_item_input_save_not_clickable)
    int saveNotClickable;
    @BindColor(R.color.user_edit_profile_item_input_save_clickable)
    int saveClickable;

    private LoadingDialog mLoadingDialog;
    /**
     * Current introduction, shared by the text watcher, the save filter and updateIntro; null when
     * no argument was given and nothing has been typed.
     */
    private String intro;

    public static EditProfileIntroFragment newInstance(String intro) {
        EditProfileIntroFragment fragment = new EditProfileIntroFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_EXTRA_PARAM_INTRO, intro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments intro stays null, which initView counts as length zero.
        if (EmptyUtil.isNotEmpty(bundle)) {
            intro = bundle.getString(INTENT_EXTRA_PARAM_INTRO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile_intro, container, false);
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.user_edit_profile_input_intro_title);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        // textChanges emits the current text when it is subscribed, so initEvent replaces this
        // colour straight away.
        tvRight.setTextColor(saveNotClickable);
        tvRight.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(intro)) {
            etIntro.setText(intro);
        }
        // The counter format gets a character count, for example 0 for a null intro or 5 for
        // "hello".
        tvCountLimit.setText(String.format(introInputCountLimit, intro == null ? 0 : intro.length()));
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    private void initEvent() {
        // throttleFirst keeps only the first tap in each ONCLICK_INTERVAL_TIME window, so a double
        // tap pops once.
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(view -> pop());
        RxTextView.textChanges(etIntro)
                .filter(charSequence -> charSequence.length() <= 26)
                .map(charSequence -> {
                    intro = charSequence.toString().trim();
                    return intro;
                })
                .map(s -> s.length())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(length -> {
                    // An all-space entry trims to length 0 and leaves save in the not-clickable
                    // colour.
                    tvRight.setTextColor(length <= 0 ? saveNotClickable : saveClickable);
                    tvCountLimit.setText(String.format(introInputCountLimit, length));
                }, throwable -> {

                });
        RxView.clicks(tvRight)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(view -> !TextUtils.isEmpty(intro))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(objectVoid -> updateIntro());
    }

    private void updateIntro() {
        mLoadingDialog.show();
        // Bound to DESTROY rather than DESTROY_VIEW, so tearing down only the view does not cancel
        // the request.
        mDataManager.updateIntro(intro)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    mLoadingDialog.dismiss();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(jsonObject -> {
                    mLoadingDialog.dismiss();
                    // Returns the trimmed text held by the fragment, not the server response.
                    popForResult(intro);
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        ToastUtils.showShort(apiException.getMsg());
                    }
                });
    }

    /**
     * Sends RESULT_OK with the text under INTENT_RESULT_PARAM_INTRO, and sets the result before
     * pop removes this fragment.
     */
    private void popForResult(String intro) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_RESULT_PARAM_INTRO, intro);
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }

    @Override
    protected void inject() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired with resume and pause, keyed by the class's simple name.
        MobclickAgent.onPageStart(EditProfileIntroFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EditProfileIntroFragment.class.getSimpleName());
    }

}
