/*
 * Shows one property-trade bidding item and lets the signed-in user quote prices on it. show
 * passes a list entry as a parcelable. onResume fetches the full detail into model, then
 * setViewData fills the fixed text. setViewVisible, keyed on the list entry's bid_status, picks
 * which panels appear and whether to start the status poll. While polling, status "2" sets
 * isCanOffer and restarts the countdown, and a separate self-repeating request keeps the extreme
 * price current. Taps go through onClick to quote, step the price, check entry rights, or open
 * records and documents. A successful quote reloads the detail, onPause cancels the tracked
 * requests and timers, and an EventBus "bond_finish" message closes the screen.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.xselector.XSelector;
import com.google.gson.reflect.TypeToken;
import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.ImageGalleryActivity;
import com.tz.tzresource.adapter.PropertyDealOfferAdapter;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.CqBidPriceDateModel;
import com.tz.tzresource.model.CqItemModel;
import com.tz.tzresource.model.CqLastedPriceModel;
import com.tz.tzresource.model.CqListModel;
import com.tz.tzresource.model.CqOfferPriceModel;
import com.tz.tzresource.model.ECStepModel;
import com.tz.tzresource.model.PropertyDealDetailModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.DividerHelper;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.TimeUtil;
import com.tz.tzresource.util.event.EventMsg;
import com.tz.tzresource.view.pop.BondNotifyPop;
import com.tz.tzresource.view.pop.LoginNotifyPop;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyDealDetailActivity extends BaseBackActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.banner)
    BannerView bannerView;
    @Bind(R.id.ll_index)
    LinearLayout indexLl;
    @Bind(R.id.biv_indicator)
    PointIndicatorView indicatorView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_edt)
    LinearLayout edtLl;
    @Bind(R.id.edt_single)
    EditText singleEdt;
    @Bind(R.id.tv_offer)
    TextView offerTv;
    @Bind(R.id.ll_offer)
    LinearLayout offerLl;
    @Bind(R.id.btn_apply)
    Button applyBtn;
    @Bind(R.id.ll_bid_record)
    LinearLayout bidRecordLl;
    @Bind(R.id.tv_offer_numb)
    TextView offerNumbTv;
    @Bind(R.id.ll_cur_price)
    LinearLayout curPriceLl;
    @Bind(R.id.ll_code)
    LinearLayout codeLl;
    @Bind(R.id.ll_my_offer)
    LinearLayout myOfferLl;
    @Bind(R.id.tv_my_offer)
    TextView myOfferTv;
    @Bind(R.id.tv_look)
    TextView myOfferLookTv;
    @Bind(R.id.tv_bid_delay)
    TextView bidDelayTv;
    @Bind(R.id.tv_price_top)
    TextView priceTopTv;
    @Bind(R.id.ll_offer_price_record)
    LinearLayout offerPriceRecordLl;
    @Bind(R.id.ll_bid_introduce)
    LinearLayout introduceBidLl;
    @Bind(R.id.ll_bid_over)
    LinearLayout bidOverLl;
    @Bind(R.id.ll_count_down)
    LinearLayout countDownLl;
    @Bind(R.id.tv_bid_status)
    TextView bidStatusTv;
    @Bind(R.id.tv_time)
    TextView timeTv;
    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.tv_cur_price)
    TextView curPriceTv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_bmnum)
    TextView bmNumbTv;
    @Bind(R.id.tv_bmnum_r)
    TextView bmNumbRTv;
    @Bind(R.id.tv_object_code)
    TextView objectCodeTv;
    @Bind(R.id.tv_priority)
    TextView priorityTv;
    @Bind(R.id.tv_bid_model)
    TextView bidModelTv;
    @Bind(R.id.tv_trad)
    TextView tradTv;
    @Bind(R.id.tv_bid_len)
    TextView bidLenTv;
    @Bind(R.id.tv_delay_len)
    TextView delayLenTv;
    @Bind(R.id.tv_list_price)
    TextView listPriceTv;
    @Bind(R.id.tv_trad_str)
    TextView tradStrTv;
    @Bind(R.id.tv_increase)
    TextView increaseTv;
    @Bind(R.id.tv_reserve_price)
    TextView reservePriceTv;
    @Bind(R.id.tv_bond)
    TextView bondTv;
    @Bind(R.id.edt_price)
    EditText priceEdt;
    @Bind(R.id.ll_bid_priority)
    LinearLayout priorityBidLl;
    @Bind(R.id.tv_bid_priority)
    TextView priorityBidTv;
    @Bind(R.id.ll_cur_price_delay)
    LinearLayout curPriceDelayLl;
    @Bind(R.id.tv_cur_str_delay)
    TextView curStrDelayTv;
    @Bind(R.id.tv_cur_price_dealy)
    TextView curPriceDelayTv;
    @Bind(R.id.ll_price_show)
    LinearLayout priceShowLl;
    @Bind(R.id.tv_price_show)
    TextView priceShowTv;
    @Bind(R.id.tv_unit)
    TextView unitTv;

    /**
     * Shows the top three prices in a horizontal list, filled by getPrices.
     */
    private PropertyDealOfferAdapter offerAdapter;
    /**
     * The full item detail. It is null until getDetail's first response and is replaced on each
     * reload. Nearly every handler below reads it.
     */
    private CqItemModel model;
    /**
     * The list entry from the intent. Only its id and bid_status are read. It is never refreshed,
     * so bid_status reflects the moment the screen opened.
     */
    private CqListModel.DataBean itemModel;
    /**
     * Stored so onPause can cancel it. Each new getPrices call overwrites it, so only the latest
     * request is reachable.
     */
    private Disposable disposablePrices;
    private Disposable disposableTime;
    /**
     * Subscription of the 3-second status poll.
     */
    private Disposable disposablePoll;
    /**
     * Subscription of the per-second countdown ticker.
     */
    private Disposable disposableCountDown;
    /**
     * Subscription of the self-repeating extreme-price request.
     */
    private Disposable disposableHighOrLowest;
    private long interval = 2;
    private String curPrice;//当前价
    /**
     * The last parsed top-prices response, kept after getPrices fills the list and labels.
     */
    private CqLastedPriceModel pricesModel;
    /**
     * The last status response from the poll.
     */
    private CqBidPriceDateModel timeModel;
    private boolean isCanOffer = false;//标识是否处于自由竞价状态

    /**
     * The item is stored under the key "model", which initBundle reads back. The context must be
     * able to start an activity.
     */
    public static void show(Context context, CqListModel.DataBean model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", model);
        Intent intent = new Intent(context, PropertyDealDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_property_deal_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Reads the same "model" key that show writes. Opening this screen without that extra
        // leaves itemModel unset.
        itemModel = getIntent().getExtras().getParcelable("model");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Backgrounds are styled before the list is wired. Both steps need the views that the base
        // class has already bound by this point.
        initShape();
        initRecyclerView();
    }

    private void initRecyclerView() {
        offerAdapter = new PropertyDealOfferAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal layout, so the top three prices sit side by side, separated by the divider
        // added below.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(DividerHelper.getVerticalDividerItemDecoration(this, 10));
        recyclerView.setAdapter(offerAdapter);
    }

    private void initShape() {
        // Gives rounded solid backgrounds to the page-index pill, the offer button, the ended-bid
        // label and the priority button. The ended-bid label has no field, so it is found by id.
        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE).defaultBgColor("#66000000").radius(20).into(indexLl);
        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE).defaultBgColor("#4DA6FF").radius(25).into(offerTv);
        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE).defaultBgColor("#cccccc").radius(25).into(findViewById(R.id.tv_bid_over_bt));
        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE).defaultBgColor("#4DA6FF").radius(25).into(priorityBidTv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, because onPause cancels the poll, countdown and price loop. The
        // reload chain through setViewVisible starts them again.
        getDetail();

    }

    /**
     * Starts polling at once with no delay, then repeats every 3 seconds. Each tick sends a new
     * status/time request. A new poll replaces the last one, and onPause stops it.
     */
    private void getBidPriceTimeInterval() {
        EasyHttp.cancelSubscription(disposablePoll);
        // With no scheduler given, interval ticks on RxJava's computation scheduler. doOnNext
        // therefore issues each request from there, and the Observer only keeps the Disposable.
        Observable.interval(0, 3, TimeUnit.SECONDS).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getBidPriceTime();
            }
        }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposablePoll = d;
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getBidPriceTime() {
        Log.d("ddd", "getBidPriceTime");
        // Needs model loaded. The poll that calls this is only started from setViewVisible, which
        // runs after model is set.
        disposableTime = EasyHttp.get(ApiConfig.GET_BID_PRICE_TIME)
                .params("id", model.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<CqBidPriceDateModel> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<CqBidPriceDateModel>>() {
                        }.getType());
                        // A failed check leaves timeModel, the status label and isCanOffer
                        // unchanged from the last good tick.
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                            timeModel = responseModel.getData();
                            // The label is set first, and case "3" or "4" may also switch panels.
                            // The branches below then decide whether quoting is open.
                            setBidStatus(responseModel.getData().getObjectStatus());
                            // Status "2" enables quoting and rebuilds the countdown from the
                            // server's remaining time on every tick. The visible timer therefore
                            // resyncs every 3 seconds instead of drifting.
                            if (responseModel.getData().getObjectStatus().equals("2")) {
                                isCanOffer = true;
                                setCountDown(responseModel.getData());
                            } else {
                                isCanOffer = false;
                            }
                            // Status "3" shows the countdown row with a fixed waiting message
                            // instead of a timer.
                            if (responseModel.getData().getObjectStatus().equals("3")) {
                                countDownLl.setVisibility(View.VISIBLE);
                                timeTv.setText("等待优先权竞买人确认中");
                            }
                        }
                    }
                });
    }

    //设置状态
    private void setBidStatus(String status) {
        // Maps the live status code to its label. Codes outside "1" to "5" leave the label
        // unchanged.
        switch (status) {
            case "1":
                bidStatusTv.setText("待竞价");
                break;
            case "2":
                bidStatusTv.setText("自由竞价");
                break;
            case "3":
                // The delayed-bid price row appears only when the item has a priority bidder and
                // the user is logged in.
                if (model.getHaspriority().equals("1") && model.getIslogin() == 1)
                    curPriceDelayLl.setVisibility(View.VISIBLE);
                bidStatusTv.setText("延时竞价");
                setDelayVisibility();
                break;
            case "4":
                bidStatusTv.setText("竞价结束");
                setBidOverVisiable();
                break;
            case "5":
                bidStatusTv.setText("中止竞价");
                break;
            default:
                break;
        }
    }

    //设置延时竞价
    private void setDelayVisibility() {
        // Is_priority "1" shows the delay notice. In single-quote mode (bid_state "1") it also
        // shows the priority button. Any value other than "0" or "1" leaves the notice as it was.
        if (model.getIs_priority().equals("1")) {
            bidDelayTv.setVisibility(View.VISIBLE);
            if (model.getBid_state().equals("1")) {
                priorityBidLl.setVisibility(View.VISIBLE);
            }
        } else if (model.getIs_priority().equals("0")) {
            bidDelayTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a per-second countdown built from the remaining time. Ticks run on the io scheduler
     * and are delivered on the main thread before they touch the views. Each poll's countdown
     * replaces the last one, and onPause stops it.
     */
    private void setCountDown(CqBidPriceDateModel model) {
        EasyHttp.cancelSubscription(disposableCountDown);
        countDownLl.setVisibility(View.VISIBLE);
        // Takes the magnitude of the remaining time, so a negative value still counts down. For
        // example, a time of 90 yields ticks 0 to 90.
        Long date = Math.abs(model.getTime());
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .subscribeOn(Schedulers.io())      //在io线程进行轮询
                .observeOn(AndroidSchedulers.mainThread())  //在主线程更新UI
                .takeUntil(new Predicate<Long>() {     //设置轮询次数,超过终止轮询
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // takeUntil passes on the tick that satisfies the test and then completes.
                        // With date 90, the last onNext is 90 and shows TimeUtil.getTime(0). With
                        // date 0, the timer shows zero once and stops.
                        return aLong >= date;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableCountDown = d;
                        // Sets the text before the first tick. interval has no initial delay, so
                        // tick 0 at once shows the same value again.
                        timeTv.setText(model.getTimeTypeName() + TimeUtil.getTime(date));
                    }

                    @Override
                    public void onNext(Long value) {
                        // Remaining seconds are the start value minus the tick. For example, date
                        // 90 at tick 30 shows TimeUtil.getTime(60).
                        timeTv.setText(model.getTimeTypeName() + TimeUtil.getTime(date - value));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getPrices() {
        disposablePrices = EasyHttp.get(ApiConfig.GET_LASTED_PRICE)
                .params("id", model.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {

                        // Unlike the other responses, this body is parsed straight into
                        // CqLastedPriceModel, with no ResponseModel wrapper or isOk check.
                        pricesModel = JsonHelp.readFromJson(s, new TypeToken<CqLastedPriceModel>() {
                        }.getType());
                        List<String> priceList = new ArrayList<>();
                        priceList.add(pricesModel.getTopPrice1());
                        priceList.add(pricesModel.getTopPrice2());
                        priceList.add(pricesModel.getTopPrice3());
                        offerAdapter.setListAll(priceList);
                        offerNumbTv.setText(pricesModel.getNum() + "次报价");
                        // The current price is the larger of the top price and the start price.
                        // With a start of 100, a top of 80 shows 100, and a top of 120 shows 120.
                        // curPrice, the large label and the unit label all take the chosen value.
                        if (Double.valueOf(pricesModel.getTopPrice1()) <= Double.valueOf(model.getStart_price())) {
                            curPrice = model.getStart_price();
                            priceShowTv.setText(model.getStart_price());
                            curPriceTv.setText(model.getStart_price() + model.getUnit());
                        } else {
                            curPrice = pricesModel.getTopPrice1();
                            priceShowTv.setText(pricesModel.getTopPrice1());
                            curPriceTv.setText(pricesModel.getTopPrice1() + model.getUnit());
                        }

                    }
                });
    }

    private void getDetail() {
        // No Disposable is kept for this request. Its response replaces model as a whole, and
        // setViewData redraws from it. It runs on resume and after each accepted quote.
        EasyHttp.get(ApiConfig.GET_BID_PRICE_ITEM)
                .params("id", itemModel.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        model = JsonHelp.readFromJson(s, new TypeToken<CqItemModel>() {
                        }.getType());
                        setViewData();
                    }
                });

    }

    private void setViewData() {
        // titleBar comes from the base class. The item name appears both as the screen title and
        // in the body.
        titleBar.getCenterTextView().setText(model.getObject_name());
        nameTv.setText(model.getObject_name());
        codeTv.setText(model.getPrice_code());
        objectCodeTv.setText(model.getObject_code());
        // Code fields are matched against "0", "1" or "2" with the constant first. Any other value
        // leaves the previous text in place.
        if ("0".equals(model.getHaspriority())) {
            priorityTv.setText("无");
        } else if ("1".equals(model.getHaspriority())) {
            priorityTv.setText("有");
        }
        if ("1".equals(model.getBid_state())) {
            bidModelTv.setText("一次性报价");
        } else if ("2".equals(model.getBid_state())) {
            bidModelTv.setText("多次报价");
        }
        if ("1".equals(model.getTrad())) {
            tradTv.setText("加价");
            tradStrTv.setText("加价幅度：");
        } else if ("2".equals(model.getTrad())) {
            tradTv.setText("降价");
            tradStrTv.setText("减价幅度：");
        }
        bidLenTv.setText(model.getFree_bid_len() + "秒");
        delayLenTv.setText(model.getDelay_bid_len_name());
        listPriceTv.setText(model.getStart_price() + model.getUnit());
        increaseTv.setText(model.getIncrement_name());
        reservePriceTv.setText(model.getReserve_price());
        bondTv.setText(model.getCmcost_amount());
        // The favourite star starts selected when coll_status is "1". collectProject flips it
        // after the server accepts.
        titleBar.getRightImageButton().setSelected(model.getColl_status().equals("1"));
        initBannerData(model.getSliders());
        // The bid code row is shown only to a logged-in user who has a code. Once shown, it is
        // never hidden here.
        if (model.getIslogin() == 1 && !TextUtils.isEmpty(model.getPrice_code())) {
            codeLl.setVisibility(View.VISIBLE);
            codeTv.setText(model.getPrice_code());
        }
        // Panels are chosen last, after the fixed text, because the branches below also overwrite
        // some labels, such as curPriceTv.
        setViewVisible();
    }

    private void setViewVisible() {
        // Uses the list entry's status, not the live one. "0" shows registrations and the apply
        // button, and "1" shows registrations only with no poll. "2" and "3" open the bidding
        // panels and poll, while "4" and "5" open the ended panels and still poll. Other values
        // change nothing.
        switch (itemModel.getBid_status()) {
            case "0":
                bmNumbTv.setText(model.getBmnum());
                bmNumbRTv.setText("人报名");
                setApplyVisibility();
                break;
            case "1":
                bmNumbTv.setText(model.getBmnum());
                bmNumbRTv.setText("人报名");
                break;
            case "2":
                bmNumbTv.setText(model.getCjnum());
                bmNumbRTv.setText("人竞价");
                setBidVisiable();
                getBidPriceTimeInterval();
                break;
            case "3":
                bmNumbTv.setText(model.getCjnum());
                bmNumbRTv.setText("人竞价");
                setBidVisiable();
                getBidPriceTimeInterval();
                break;
            case "4":
                bmNumbTv.setText(model.getCjnum());
                bmNumbRTv.setText("人竞价");
                setBidOverVisiable();
                getBidPriceTimeInterval();
                break;
            case "5":
                bmNumbTv.setText(model.getCjnum());
                bmNumbRTv.setText("人竞价");
                setBidOverVisiable();
                getBidPriceTimeInterval();
                break;
        }
    }

    /**
     * Single-quote mode shows the start price and the user's own quote. Multi-quote mode shows the
     * price records and top prices. setBidStatus "4" also calls this, so during polling it can
     * run, and refetch, on every tick.
     */
    private void setBidOverVisiable() {
        curPriceLl.setVisibility(View.VISIBLE);
        bidOverLl.setVisibility(View.VISIBLE);
        countDownLl.setVisibility(View.GONE);
        if (model.getBid_state().equals("1")) {
            priceTopTv.setText("起始价：");
            curPriceTv.setText(model.getStart_price() + model.getUnit());
            offerPriceRecordLl.setVisibility(View.VISIBLE);
            getMyPrice();
        } else if (model.getBid_state().equals("2")) {
            priceTopTv.setText("当前价：");
            bidRecordLl.setVisibility(View.VISIBLE);
            myOfferLookTv.setVisibility(View.VISIBLE);
            getPrices();
        }
    }

    /**
     * Opens the quoting panels and starts the extreme-price loop before choosing the mode-specific
     * rows.
     */
    private void setBidVisiable() {
        unitTv.setText(model.getUnit());
        offerLl.setVisibility(View.VISIBLE);
        curPriceLl.setVisibility(View.VISIBLE);
        getHighOrLowestPrice();
        if (model.getBid_state().equals("1")) {
            // In single-quote mode, typing in singleEdt is mirrored into priceShowTv through
            // afterTextChanged. doOffer then reads the trimmed field itself.
            singleEdt.addTextChangedListener(this);
            singleEdt.setVisibility(View.VISIBLE);
            priceTopTv.setText("起始价：");
            curPriceTv.setText(model.getStart_price() + model.getUnit());
            // The own-quote row shows when a logged-in user views an entry with list status "2",
            // or whenever the item has no priority bidder.
            if ((model.getIslogin() == 1 && itemModel.getBid_status().equals("2")) || model.getHaspriority().equals("0")) {
                myOfferLl.setVisibility(View.VISIBLE);
                myOfferTv.setVisibility(View.VISIBLE);
                getMyPrice();
            }
        } else if (model.getBid_state().equals("2")) {
            if (model.getHaspriority().equals("1")) {
                priorityBidLl.setVisibility(View.VISIBLE);
                curPriceDelayLl.setVisibility(View.VISIBLE);

            }
            priceShowLl.setVisibility(View.VISIBLE);
            // The step field starts at the item's increment. The shown price stays empty until
            // getPrices, a plus or minus tap, or the priority branch sets it.
            priceEdt.setText(model.getIncrement());
            edtLl.setVisibility(View.VISIBLE);
            priceTopTv.setText("当前价：");
            // Without a priority bidder, the live top prices set the current price. With one, the
            // current price is fixed at the start price.
            if (model.getHaspriority().equals("0")) {
                bidRecordLl.setVisibility(View.VISIBLE);
                myOfferLookTv.setVisibility(View.VISIBLE);
                getPrices();
            } else if (model.getHaspriority().equals("1")) {
                curPrice = model.getStart_price();
                priceShowTv.setText(model.getStart_price());
                curPriceTv.setText(model.getStart_price() + model.getUnit());
            }
        }
    }

    private void getHighOrLowestPrice() {
        EasyHttp.cancelSubscription(disposableHighOrLowest);
        disposableHighOrLowest = EasyHttp.get(ApiConfig.GET_HIGH_OR_LOWEST_PRICE)
                .params("id", model.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<String>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                            // Trad "1" labels the figure as the current highest price, and trad
                            // "2" as the current lowest.
                            if ("1".equals(model.getTrad())) {
                                curStrDelayTv.setText("当前最高价");
                            } else if ("2".equals(model.getTrad())) {
                                curStrDelayTv.setText("当前最低价");
                            }
                            curPriceDelayTv.setText(responseModel.getData() + model.getUnit());
                            // The main price label takes this figure only while quoting is open in
                            // multi-quote mode, and only for a real value rather than the no-quote
                            // placeholder text.
                            if (isCanOffer && model.getBid_state().equals("2") && !responseModel.getData().equals("暂无报价")) {
                                curPriceTv.setText(responseModel.getData() + model.getUnit());
                            }
                            // The next request goes out as soon as this one passes the check, so
                            // the figure keeps refreshing until a response fails or errors, or
                            // onPause cancels it; a new loop replaces the last one.
                            getHighOrLowestPrice();
                        }
                    }
                });
    }

    private void getMyPrice() {
        EasyHttp.get(ApiConfig.GET_MY_PRICE)
                .params("id", model.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());

                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<String>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                            // The no-quote placeholder is shown bare, and a real price gets the
                            // unit appended.
                            if (responseModel.getData().equals("暂无报价")) {
                                myOfferTv.setText(responseModel.getData());
                            } else {
                                myOfferTv.setText(responseModel.getData() + model.getUnit());
                            }

                        }
                    }
                });
    }

    //报名按钮显示
    private void setApplyVisibility() {
        // The apply button is hidden when kinds is "0" or "3" and shown for any other value.
        if (!model.getKinds().equals("0") && !model.getKinds().equals("3")) {
            applyBtn.setVisibility(View.VISIBLE);
        } else {
            applyBtn.setVisibility(View.GONE);
        }
    }

    private void initBannerData(List<CqItemModel.SlidersBean> list) {
        // The indicator gets one dot per slide. Each slide's picture path is wrapped with the
        // shared image loader for the banner.
        indicatorView.setTotalPage(list.size());
        bannerView.setIndicatorView(indicatorView);
        List<PropertyDealDetailModel> modelList = new ArrayList<>();
        for (CqItemModel.SlidersBean model : list) {
            modelList.add(new PropertyDealDetailModel(model.getPic_path(), getImageLoader()));
        }
        bannerView.setEntries(modelList);
    }

    @Override
    protected void onTitleBarClick(View v, int buttonType, String content) {
        super.onTitleBarClick(v, buttonType, content);
        //右侧收藏按钮
        if (buttonType == CommonTitleBar.ACTION_RIGHT_BUTTON) {
            collectProject();
        }
    }

    /**
     * Toggles the favourite (proj_type "3"). The star and toast change only after an OK response;
     * an error shows its message.
     */
    private void collectProject() {
        EasyHttp.get(ApiConfig.COLLECTOR_PROJECT)
                .params("proj_id", itemModel.getId())
                .params("proj_type", "3")
                .execute(new SimpleCallBack<String>() {
                             @Override
                             public void onError(ApiException e) {
                                 TToast.showShort(mContext, e.getMessage());
                             }

                             @Override
                             public void onSuccess(String s) {
                                 ResponseModel<List<ECStepModel>> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<List<ECStepModel>>>() {
                                 }.getType());
                                 if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                                     // The state is read before flipping, so the toast describes
                                     // the change. A star that was selected becomes unselected and
                                     // shows the removed message.
                                     boolean status = titleBar.getRightImageButton().isSelected();
                                     titleBar.getRightImageButton().setSelected(!status);
                                     if (status)
                                         TToast.showShort(mContext, " 取消收藏");
                                     else
                                         TToast.showShort(mContext, " 已收藏");
                                 }


                             }
                         }
                );


    }


    @Override
    @OnClick({R.id.img_plus, R.id.btn_apply, R.id.tv_look, R.id.img_reduce, R.id.tv_bid_priority, R.id.ll_offer_price_record, R.id.tv_look_prices, R.id.tv_offer, R.id.tv_notice_two, R.id.tv_notice_one})
    public void onClick(View view) {
        // Handles every tap wired by the binder. Each branch reads model, so a tap before the
        // first detail response arrives has nothing to read.
        switch (view.getId()) {
            case R.id.btn_apply:
                checkPower();
                break;
            case R.id.img_plus:
                doPlus();
                break;
            case R.id.img_reduce:
                doReduce();
                break;
            case R.id.tv_offer:
                // The plain offer sends priority 0, and the priority button sends 1. Both go
                // through the same checks and request.
                doOffer(0);
                break;
            case R.id.tv_bid_priority:
                doOffer(1);
                break;
            // These three ids open the same bid-record screen for this item's id and bid code.
            case R.id.tv_look_prices:
            case R.id.tv_look:
            case R.id.ll_offer_price_record:
                PropertyDealBidRecordActivity.show(mContext, model.getId(), model.getPrice_code());
                break;

            case R.id.tv_notice_one:
                ImageGalleryActivity.show(mContext, model.getObject_file_path());
                break;
            case R.id.tv_notice_two:
                ImageGalleryActivity.show(mContext, model.getJmxz_file_path());
                break;
        }
    }

    private void doOffer(int priority) {
        // Shows a login or registration popup and stops when the user cannot quote yet.
        if (isCanNotToOffer()) return;
        String price = null;
        // Single-quote mode sends the trimmed text typed into singleEdt, and multi-quote mode
        // sends the shown price label. Any other bid_state sends a null price.
        if (model.getBid_state().equals("1")) {
            price = singleEdt.getText().toString().trim();
        } else if (model.getBid_state().equals("2")) {
            price = priceShowTv.getText().toString();
        }
        EasyHttp.get(ApiConfig.GET_OFFER_PRICE)
                .params("id", model.getId())
                .params("quoteprice", price)
                .params("priority", priority + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<CqOfferPriceModel> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<CqOfferPriceModel>>() {
                        }.getType());
                        // An accepted quote reloads the whole detail, so the labels, panels and
                        // poll restart from the new server state.
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                            getDetail();
                        }
                    }
                });
    }

    //判断是否可以进行报价,若不能进行报价则执行相应动作
    private boolean isCanNotToOffer() {

        // The checks run in order and the first match wins. Being logged out outranks both the
        // registration and the bond prompts.
        if (model.getIslogin() == 0) {
            LoginNotifyPop.create(mContext).apply().show(getWindow().getDecorView());
            return true;
        }
        // Kinds "1" means not yet registered, and the popup's button opens the registration
        // screen.
        if (model.getKinds().equals("1")) {
            BondNotifyPop.create(mContext).apply().setOkText("去报名").setContentText("您还未报名，请先去报名").showPop(getWindow().getDecorView()).setBackListener(new BondNotifyPop.OnBackListener() {
                @Override
                public void callback() {
                    PropertyDealApplyActivity.show(mContext, model.getId());
                }
            });
            return true;
        }
        // Kinds "2" means the deposit is unpaid, and the popup's button opens the deposit account
        // screen.
        if (model.getKinds().equals("2")) {
            BondNotifyPop.create(mContext).apply().setOkText("去缴纳").setContentText("请先缴纳保证金").showPop(getWindow().getDecorView()).setBackListener(new BondNotifyPop.OnBackListener() {
                @Override
                public void callback() {
                    PropertyDealBondAccountActivity.show(mContext, model.getId());
                }
            });
            return true;
        }
        return false;

    }


    //减价
    private void doReduce() {
        priceShowLl.setVisibility(View.VISIBLE);
        unitTv.setText(model.getUnit());
        // Parses the shown price as a double. For example, 100 with an increment of 10 becomes
        // 90.0, and String.valueOf writes it with a decimal point.
        double price = Double.valueOf(priceShowTv.getText().toString()) - Double.valueOf(model.getIncrement());
        priceShowTv.setText(String.valueOf(price));
        checkPrice();

    }

    //加价
    private void doPlus() {
        priceShowLl.setVisibility(View.VISIBLE);
        unitTv.setText(model.getUnit());
        // Same as doReduce in the other direction. For example, 100 plus 10 shows 110.0 before the
        // bound check.
        double price = Double.valueOf(priceShowTv.getText().toString()) + Double.valueOf(model.getIncrement());
        priceShowTv.setText(String.valueOf(price));
        checkPrice();

    }

    /**
     * Keeps the shown price on the right side of the start price. In trad "1" it never drops below
     * the start, and in trad "2" it never rises above it. For example, with a start of 100 and
     * trad "1", stepping down to 90.0 is reset to 100.0.
     */
    private void checkPrice() {
        double price = Double.valueOf(priceShowTv.getText().toString());
        double lowPrice = Double.valueOf(model.getStart_price());
        if ("1".equals(model.getTrad())) {
            if (price < lowPrice) {
                priceShowTv.setText(lowPrice + "");
            }
        } else if ("2".equals(model.getTrad())) {
            if (price > lowPrice) {
                priceShowTv.setText(lowPrice + "");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void gotoApply() {
        // Kinds "1" opens registration and kinds "2" opens deposit payment. Other kinds do nothing
        // after the check passes.
        switch (model.getKinds()) {
            case "1":
                PropertyDealApplyActivity.show(mContext, model.getId());
                break;
            case "2":
                PropertyDealBondAccountActivity.show(mContext, model.getId());
                break;
        }
    }

    //权限验证
    private void checkPower() {
        // Asks the server whether this user may take part, using the item id as "sid". Only an OK
        // response moves on to gotoApply.
        EasyHttp.get(ApiConfig.CQ_PART_IN)
                .params("sid", model.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<String>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                            gotoApply();

                        }

                    }
                });
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Mirrors the typed single-quote price into the price label. Clearing the field hides that
        // row again.
        if (!TextUtils.isEmpty(s.toString())) {
            priceShowLl.setVisibility(View.VISIBLE);
            priceShowTv.setText(s.toString());

        } else {
            priceShowLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the latest price and time requests are tracked, so these are the ones cancelled
        // here, with the status poll, the countdown and the price loop. onResume reloads the
        // detail, which starts them again.
        EasyHttp.cancelSubscription(disposablePrices);
        // Each of these fields holds the latest Disposable its method stored. cancelSubscription
        // is given that handle whether it is still running or not.
        EasyHttp.cancelSubscription(disposableTime);
        EasyHttp.cancelSubscription(disposablePoll);
        EasyHttp.cancelSubscription(disposableCountDown);
        EasyHttp.cancelSubscription(disposableHighOrLowest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the "bond_finish" subscriber lives
        // exactly as long as the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMsg msg) {
        // Only "bond_finish" closes this screen, and other events are ignored. ThreadMode.MAIN
        // makes finish run on the main thread.
        if (msg.getEvent().equals("bond_finish")) {
            finish();
        }
    }
}
