/*
 * Builds the trading home screen: a fixed image banner, a scrolling two-list notice marquee,
 * shortcut entries that open other screens, and a lower section chosen by the stored user role.
 * initWidget sets up the banner and marquee adapter, and initData then fills both with local
 * content. onResume swaps the child fragment in the frame layout each time the screen returns, so
 * a changed role shows at once. Clicks on the shortcuts and the marquee all come through onClick,
 * which opens the matching activity by view id.
 */
package com.tz.tzresource.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hg.library.VerticalScrollLayout;
import com.kelin.banner.view.BannerView;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.BidActivity;
import com.tz.tzresource.activity.home.DynamicsActivity;
import com.tz.tzresource.activity.home.ExposureActivity;
import com.tz.tzresource.activity.home.LocationActivity;
import com.tz.tzresource.activity.home.NoticeActivity;
import com.tz.tzresource.activity.home.ServiceGuideActivity;
import com.tz.tzresource.activity.home.StatuteActivity;
import com.tz.tzresource.adapter.HomeMarqueeAdapter;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.fragment.home.HomeBidderFragment;
import com.tz.tzresource.fragment.home.HomeManagerFragment;
import com.tz.tzresource.fragment.home.HomeNoLoginFragment;
import com.tz.tzresource.fragment.home.HomeTradingCenterFragment;
import com.tz.tzresource.model.HomeBannerModel;
import com.tz.tzresource.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易模块
 */
public class TransactFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_location)
    TextView locationTv;
    @Bind(R.id.banner)
    BannerView bannerView;
    @Bind(R.id.tv_dynamics)
    TextView dynamicsTv;
    @Bind(R.id.tv_bid)
    TextView bidTv;
    @Bind(R.id.tv_service_guide)
    TextView guideTv;
    @Bind(R.id.tv_tv_statute)
    TextView statuteTv;
    @Bind(R.id.tv_exposure)
    TextView exposureTv;
    @Bind(R.id.marquee)
    VerticalScrollLayout scrollLayout;
    @Bind(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Created in initWidget; initMarqueeData writes to it, so the widget setup must run before the
     * data setup.
     */
    private HomeMarqueeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transact;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        bannerView.setShowLeftAndRightPage(28);
        adapter=new HomeMarqueeAdapter(getActivity());
        scrollLayout.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Re-reading the role on every resume lets a login or logout made on another screen take
        // effect when this one is shown again.
        super.onResume();
        //根据本地角色显示相应的界面
        initBottomView();


    }

    private void initBottomView() {
        // With no stored value the default "0" selects the not-logged-in view.
        String userRole= (String) SPUtil.get(getActivity(),"userRole","0");
        // Any role outside "0" to "3" leaves the frame layout with whatever child it held before.
        switch (userRole){
            case "0":
                // replace removes the current child of frame_layout, so repeated resumes do not
                // stack fragments.
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout,new HomeNoLoginFragment()).commit();
                break;
            case "1":
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout,new HomeBidderFragment()).commit();
                break;
            case "2":
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout,new HomeTradingCenterFragment()).commit();
                break;
            case "3":
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout,new HomeManagerFragment()).commit();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initBannerData();
        initMarqueeData();
    }

    private void initMarqueeData() {

        // The two lists are the same two notices in swapped order, handed together to the marquee
        // adapter.
        List<String> firstList=new ArrayList<String>();
        List<String> secondList =new ArrayList<String>();
        firstList.add("关于开通在线缴费功能的通知");
        firstList.add("关于印发台州市公共资源交易中心评标现场");
        secondList.add("关于印发台州市公共资源交易中心评标现场");
        secondList.add("关于开通在线缴费功能的通知");
        adapter.setList(firstList,secondList);
    }

    private void initBannerData() {
        // Three bundled images; each model wraps a drawable resource id, so the banner needs no
        // network.
        List<HomeBannerModel> list = new ArrayList<>();
        list.add(new HomeBannerModel(R.mipmap.banner_1));
        list.add(new HomeBannerModel(R.mipmap.banner_2));
        list.add(new HomeBannerModel(R.mipmap.banner_3));
        bannerView.setEntries(list);
    }


    /**
     * The binder attaches this method to all seven ids, and the class also implements
     * View.OnClickListener with it.
     */
    @Override
    @OnClick({R.id.marquee,R.id.tv_location, R.id.tv_dynamics, R.id.tv_bid, R.id.tv_service_guide, R.id.tv_tv_statute,R.id.tv_exposure})
    public void onClick(View v) {
        // Each id maps to exactly one activity; an id not listed does nothing.
        switch (v.getId()) {
            case R.id.tv_location:
                LocationActivity.show(getActivity());
                break;
            case R.id.tv_dynamics:
                DynamicsActivity.show(getActivity());
                break;
            case R.id.tv_bid:
                BidActivity.show(getActivity());
                break;
            case R.id.tv_service_guide:
                ServiceGuideActivity.show(getActivity());
                break;
            case R.id.tv_tv_statute:
                StatuteActivity.show(getActivity());
                break;
            case R.id.tv_exposure:
                ExposureActivity.show(getActivity());
                break;
            case R.id.marquee:
                NoticeActivity.show(getActivity());
                break;
        }
    }
}
