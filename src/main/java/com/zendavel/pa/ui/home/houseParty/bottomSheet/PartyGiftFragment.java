/*
 * Shows a bottom sheet of gift slots for a party channel and sends the chosen gift to one
 * recipient. newInstance packs the channel id and recipient id into the arguments, and onCreate
 * injects the Navigator and DataManager and reads those arguments back. onCreateView binds the
 * views, wires throttled click streams and loads the gift list. Each loaded gift goes into a slot
 * chosen by its icon number, and its id is stored as that slot's tag, which the slot's click
 * stream later reads to call sendGift. The slot click subscriptions share one CompositeDisposable
 * that lives from onCreate until onDestroy.
 */
package com.zendavel.pa.ui.home.houseParty.bottomSheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Gift;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class PartyGiftFragment extends BottomSheetFragment {
    private static final String TAG = "GiftFragment";
    /**
     * Argument keys written by newInstance and read back in onCreate, so both sides must use these
     * same constants.
     */
    public static final String INTENT_EXTRA_PARAM_TO_USER_ID = "param_to_user_id";
    public static final String INTENT_EXTRA_PARAM_CHANNEL_ID = "param_channel_id";

    /**
     * Each numbered slot is one clickable container with its name, amount and image views, and
     * shares its number with the matching fields below. A container's tag stays null until
     * showGift fills that slot.
     */
    @BindView(R.id.ll_gift_01)
    LinearLayout llGift01;

    @BindView(R.id.ll_gift_02)
    LinearLayout llGift02;

    @BindView(R.id.ll_gift_03)
    LinearLayout llGift03;

    @BindView(R.id.ll_gift_04)
    LinearLayout llGift04;

    @BindView(R.id.ll_gift_05)
    LinearLayout llGift05;

    @BindView(R.id.ll_gift_06)
    LinearLayout llGift06;

    @BindView(R.id.ll_gift_07)
    LinearLayout llGift07;

    @BindView(R.id.ll_gift_08)
    LinearLayout llGift08;

    /**
     * Row containers bound from the layout; nothing else here reads or changes them.
     */
    @BindView(R.id.ll_row_01)
    LinearLayout llRow01;

    @BindView(R.id.ll_row_02)
    LinearLayout llRow02;

    @BindView(R.id.tv_gift_01)
    TextView tvGift01;

    @BindView(R.id.tv_gift_02)
    TextView tvGift02;

    @BindView(R.id.tv_gift_03)
    TextView tvGift03;

    @BindView(R.id.tv_gift_04)
    TextView tvGift04;

    @BindView(R.id.tv_gift_05)
    TextView tvGift05;

    @BindView(R.id.tv_gift_06)
    TextView tvGift06;

    @BindView(R.id.tv_gift_07)
    TextView tvGift07;

    @BindView(R.id.tv_gift_08)
    TextView tvGift08;

    @BindView(R.id.tv_gift_amount_01)
    TextView tvGiftAmount01;

    @BindView(R.id.tv_gift_amount_02)
    TextView tvGiftAmount02;

    @BindView(R.id.tv_gift_amount_03)
    TextView tvGiftAmount03;

    @BindView(R.id.tv_gift_amount_04)
    TextView tvGiftAmount04;

    @BindView(R.id.tv_gift_amount_05)
    TextView tvGiftAmount05;

    @BindView(R.id.tv_gift_amount_06)
    TextView tvGiftAmount06;

    @BindView(R.id.tv_gift_amount_07)
    TextView tvGiftAmount07;

    @BindView(R.id.tv_gift_amount_08)
    TextView tvGiftAmount08;

    @BindView(R.id.iv_gift_01)
    ImageView ivGift01;

    @BindView(R.id.iv_gift_02)
    ImageView ivGift02;

    @BindView(R.id.iv_gift_03)
    ImageView ivGift03;

    @BindView(R.id.iv_gift_04)
    ImageView ivGift04;

    @BindView(R.id.iv_gift_05)
    ImageView ivGift05;

    @BindView(R.id.iv_gift_06)
    ImageView ivGift06;

    @BindView(R.id.iv_gift_07)
    ImageView ivGift07;

    @BindView(R.id.iv_gift_08)
    ImageView ivGift08;

    /**
     * Opens the wallet screen and closes the sheet.
     */
    @BindView(R.id.tv_add_money)
    TextView tvAddMoney;

    @Inject
    Navigator mNavigator;

    @Inject
    DataManager mDataManager;

    /**
     * Created in onCreate, before initView adds to it, and disposed in onDestroy.
     */
    private CompositeDisposable mDisposables;

    /**
     * Both are filled only from the arguments. With no arguments channelId stays null and toUserId
     * stays 0, and sendGift sends those values unchanged.
     */
    private String channelId;
    private int toUserId;

    private boolean isShow = false;

    /**
     * Arguments survive re-creation of the fragment by the system, unlike constructor parameters,
     * so the ids travel through the Bundle.
     */
    public static PartyGiftFragment newInstance(String channelId, int toUserId) {
        PartyGiftFragment fragment = new PartyGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTRA_PARAM_CHANNEL_ID, channelId);
        bundle.putInt(INTENT_EXTRA_PARAM_TO_USER_ID, toUserId);
        fragment.setArguments(bundle);
        LogUtil.d(TAG,"new instance toUserId = " + toUserId + ", channelId = " + channelId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything touches mNavigator or mDataManager, and onCreate runs
        // before onCreateView, where both are first used.
        inject();
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString(INTENT_EXTRA_PARAM_CHANNEL_ID);
            // getInt returns 0 if the key is absent.
            toUserId = bundle.getInt(INTENT_EXTRA_PARAM_TO_USER_ID);
        }
        mDisposables = new CompositeDisposable();
        LogUtil.d(TAG,"onCreate toUserId = " + toUserId + ", channelId = " + channelId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_party_gift, container, false);
        // Binding must precede initView, which subscribes to clicks on the bound views and would
        // fail on unbound null fields.
        ButterKnife.bind(this, view);
        initView();
        // Clicks are wired before the gifts arrive. A slot clicked before its gift loads has a
        // null tag and is filtered out.
        getGiftList();
        return view;
    }

    /**
     * The first click within each ONCLICK_INTERVAL_TIME milliseconds passes, and repeats inside
     * that window are dropped, so a double tap sends one gift. A click passes only if the slot's
     * tag is set, and the tag is then cast to Integer as the gift id.
     */
    private void initView() {
        mDisposables.add(RxView.clicks(llGift01)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift01.getTag() != null)
                .map(o -> (Integer) llGift01.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        mDisposables.add(RxView.clicks(llGift02)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift02.getTag() != null)
                .map(o -> (Integer) llGift02.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        mDisposables.add(RxView.clicks(llGift03)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift03.getTag() != null)
                .map(o -> (Integer) llGift03.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        mDisposables.add(RxView.clicks(llGift04)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift04.getTag() != null)
                .map(o -> (Integer) llGift04.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        mDisposables.add(RxView.clicks(llGift05)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift05.getTag() != null)
                .map(o -> (Integer) llGift05.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        mDisposables.add(RxView.clicks(llGift06)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift06.getTag() != null)
                .map(o -> (Integer) llGift06.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        mDisposables.add(RxView.clicks(llGift07)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift07.getTag() != null)
                .map(o -> (Integer) llGift07.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        mDisposables.add(RxView.clicks(llGift08)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift08.getTag() != null)
                .map(o -> (Integer) llGift08.getTag())
                .subscribe(giftId -> {
                    sendGift(giftId);
                }));
        // Unlike the slot streams, this subscription is not added to mDisposables.
        RxView.clicks(tvAddMoney)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    mNavigator.navigatorToWallet(getActivity());
                    // Dismissing after navigation means the sheet is not still shown when the user
                    // returns from the wallet.
                    dismiss();
                });

    }

    /**
     * Fetches the list, drops it when it is null or empty, and flattens it so showGift receives
     * one gift at a time on the main thread, as view updates require.
     */
    private void getGiftList() {
        mDataManager.getGiftList()
                .filter(gifts -> EmptyUtil.isNotEmpty(gifts))
                .flatMap(new Function<List<Gift>, Publisher<Gift>>() {
                    @Override
                    public Publisher<Gift> apply(@NonNull List<Gift> gifts) throws Exception {
                        // Emits the gifts in list order. If two gifts share an icon number, the
                        // later one overwrites the same slot.
                        return Flowable.fromIterable(gifts);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {

                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(gift -> {
                    // Runs on the main thread because of observeOn above.
                    showGift(gift);
                }, throwable -> {
                    // Only an ApiException shows its message to the user; any other error ends the
                    // stream with no visible feedback.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        ToastUtils.showShort(apiException.getMsg());
                    }
                });
    }

    /**
     * The icon number selects the slot: 1, 2 and 4 to 8 map to the slot with the same number. A
     * gift with any other icon is ignored, and its slot keeps a null tag, so that slot stays
     * unclickable. For example, a gift with icon 5 and id 12 sets llGift05's tag to 12, and a
     * later click there calls sendGift(12).
     */
    private void showGift(Gift gift) {
        switch (gift.getIcon()) {
            case 1:
                llGift01.setTag(gift.getId());
                tvGift01.setText(gift.getName());
                tvGiftAmount01.setText(gift.getAmount());
                ivGift01.setImageResource(R.mipmap.ic_house_party_gift_01);
                break;
            case 2:
                llGift02.setTag(gift.getId());
                tvGift02.setText(gift.getName());
                tvGiftAmount02.setText(gift.getAmount());
                ivGift02.setImageResource(R.mipmap.ic_house_party_gift_02);
                break;
            // icon 9 is shown in the third slot
            case 9:
                llGift03.setTag(gift.getId());
                tvGift03.setText(gift.getName());
                tvGiftAmount03.setText(gift.getAmount());
                ivGift03.setImageResource(R.mipmap.ic_house_party_gift_033);
                break;
            case 4:
                llGift04.setTag(gift.getId());
                tvGift04.setText(gift.getName());
                tvGiftAmount04.setText(gift.getAmount());
                ivGift04.setImageResource(R.mipmap.ic_house_party_gift_04);
                break;
            case 5:
                llGift05.setTag(gift.getId());
                tvGift05.setText(gift.getName());
                tvGiftAmount05.setText(gift.getAmount());
                ivGift05.setImageResource(R.mipmap.ic_house_party_gift_05);
                break;
            case 6:
                llGift06.setTag(gift.getId());
                tvGift06.setText(gift.getName());
                tvGiftAmount06.setText(gift.getAmount());
                ivGift06.setImageResource(R.mipmap.ic_house_party_gift_06);
                break;
            case 7:
                llGift07.setTag(gift.getId());
                tvGift07.setText(gift.getName());
                tvGiftAmount07.setText(gift.getAmount());
                ivGift07.setImageResource(R.mipmap.ic_house_party_gift_07);
                break;
            case 8:
                llGift08.setTag(gift.getId());
                tvGift08.setText(gift.getName());
                tvGiftAmount08.setText(gift.getAmount());
                ivGift08.setImageResource(R.mipmap.ic_house_party_gift_08);
                break;
        }
    }

    /**
     * Sends the gift to toUserId in channelId. On success the sheet closes; on an ApiException the
     * message is shown and the sheet closes; any other error leaves the sheet open.
     */
    private void sendGift(int giftId) {
        LogUtil.d("gift is: " + giftId);
        // The result is observed on the main thread because dismiss and the toast touch the UI.
        mDataManager.sendGift(toUserId, giftId, channelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(@NonNull JsonObject object) throws Exception {
                        dismiss();
                    }
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        ToastUtils.showShort(apiException.getMsg());
                        dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing stops the slot click streams and releases their references to the bound views.
        // The check avoids disposing twice.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Reaches the application-wide component through the application context, so it does not
     * depend on the hosting activity.
     */
    private AppComponent getAppComponent() {
        return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
    }

    private void inject() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd are paired through onResume and onPause and use the same
        // class-name key, so the analytics page time covers only the period while the sheet is in
        // the foreground.
        MobclickAgent.onPageStart(PartyGiftFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must use the same page name as onPageStart so the start and end calls match.
        MobclickAgent.onPageEnd(PartyGiftFragment.class.getSimpleName());
    }
}
