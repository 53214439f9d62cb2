/*
 * Shows a screen for editing the user's nickname, sends a saved nickname to the server and returns
 * it to the previous screen as a fragment result. The starting name arrives through the arguments
 * bundle from newInstance and is read in onCreate. onCreateView then binds and fills the views and
 * wires the Rx click and text streams. The nickName field is shared: the text stream rewrites it
 * on every edit, the save filter reads it, and updateNickName sends and returns it.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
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

/**
 * 输入昵称页面
 */
public class EditProfileNickNameFragment extends RxBaseFragment {

    private static final String INTENT_EXTRA_PARAM_NICK_NAME = "param_nick_name";
    /**
     * Key under which popForResult puts the saved nickname; public so the receiving screen can
     * read it.
     */
    public static final String INTENT_RESULT_PARAM_NICK_NAME = "param_result_nick_name";

    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title_btm_line)
    View vTitleBtmLine;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.ib_delete)
    ImageButton ibDelete;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;

    /**
     * The save colours only signal state; the save click itself is gated by the filter on
     * nickName.
     */
    @BindColor(R.color.user_edit_profile_item_input_save_clickable)
    int saveClickable;
    @BindColor(R.color.user_edit_profile_item_input_save_not_clickable)
    int saveNotClickable;

    /**
     * Created in initView and shown while the update request runs.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Trimmed nickname that may be saved, or empty or null when nothing may be saved.
     */
    private String nickName;
    @Inject
    DataManager mDataManager;

    /**
     * The name travels in the arguments so onCreate can read it; a null name leaves the field
     * empty.
     */
    public static EditProfileNickNameFragment newInstance(String nickName) {
        EditProfileNickNameFragment editProfileNickNameFragment = new EditProfileNickNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTRA_PARAM_NICK_NAME, nickName);
        editProfileNickNameFragment.setArguments(bundle);
        return editProfileNickNameFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (EmptyUtil.isNotEmpty(bundle)) {
            nickName = bundle.getString(INTENT_EXTRA_PARAM_NICK_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile_nick_name, container, false);
        ButterKnife.bind(this, view);
        // initView must run first so the text stream's first emission sees the prefilled text.
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.user_edit_profile_input_nick_name_title);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        tvRight.setTextColor(saveNotClickable);
        tvRight.setVisibility(View.VISIBLE);

        // The text stream emits the current text as soon as it is subscribed, so nickName, the
        // save colour and the delete button are recomputed from this text.
        etNickName.setText(nickName);
        if (TextUtils.isEmpty(nickName)) {
            ibDelete.setVisibility(View.INVISIBLE);
        } else {
            ibDelete.setVisibility(View.VISIBLE);
        }

        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    private void initEvent() {
        //返回
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> pop());
        //监听昵称输入框
        RxTextView.textChanges(etNickName)
                .map(charSequence -> {
                    // Only edits shorter than 16 characters are accepted; an over-long edit
                    // clears nickName so it cannot be saved. The value is stored
                    // trimmed, so "  ab " becomes "ab" and an all-space entry counts as empty.
                    nickName = charSequence.length() < 16 ? charSequence.toString().trim() : "";
                    // Returning the stored value keeps the next map and the save filter in step; "
                    // " gives "", so save stays off.
                    return nickName;
                })
                .map(nickName -> nickName.length() <= 0)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(isEmpty -> {
                    // Only colour and visibility change; the button stays clickable and the save
                    // filter decides.
                    tvRight.setTextColor(isEmpty ? saveNotClickable : saveClickable);
                    ibDelete.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
                });
        //清空
        RxView.clicks(ibDelete)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(aVoid -> ibDelete)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(delete -> {
                    // Clearing also fires the text stream, which empties nickName; hiding the
                    // button here happens without waiting for it.
                    etNickName.setText("");
                    delete.setVisibility(View.INVISIBLE);
                });
        //保存
        RxView.clicks(tvRight)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(aVoid -> !TextUtils.isEmpty(nickName))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> updateNickName());
    }

    /**
     * On failure doOnError closes the dialog first, then only an ApiException shows its message;
     * other errors close silently and the screen stays open. The request is bound to DESTROY, not
     * DESTROY_VIEW like the UI streams.
     */
    private void updateNickName() {
        mLoadingDialog.show();
        mDataManager.updateNickName(nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mLoadingDialog.dismiss())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(jsonObject -> {
                    mLoadingDialog.dismiss();
                    // nickName is read when the response arrives, so it is whatever the field
                    // holds then.
                    popForResult(nickName);
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = ((ApiException) throwable);
                        ToastUtils.showShort(apiException.getMsg());
                    }
                });
    }

    /**
     * The result is set before popping so it goes with this fragment as it leaves the stack.
     */
    private void popForResult(String nickName) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_RESULT_PARAM_NICK_NAME, nickName);
        setFragmentResult(Activity.RESULT_OK, bundle);
        pop();
    }

    /**
     * Fills mDataManager from a component built on the app component; this must have run before a
     * save reaches updateNickName.
     */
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
        // Analytics start and end are keyed by the same class simple name, so resume and pause
        // report one page.
        MobclickAgent.onPageStart(EditProfileNickNameFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EditProfileNickNameFragment.class.getSimpleName());
    }
}
