/*
 * Runs a bottom tab bar that shows one fragment per tab in a container owned by the host. The host
 * calls setup first; setup removes leftover fragments and selects the home tab. Taps go through
 * onClick to doSelect, which either reports a reselect or moves the selection, and doTabChanged
 * then swaps the fragments. mCurrentNavButton records which tab is showing.
 */
package com.tz.tzresource.activity.nav;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseFragment;
import com.tz.tzresource.fragment.MyFragment;
import com.tz.tzresource.fragment.ProjectFragment;
import com.tz.tzresource.fragment.TransactFragment;
import com.tz.tzresource.fragment.data_display.DataFragment;
import com.tz.tzresource.fragment.home.HomeFragment;

import java.util.List;

public class NavFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.nav_item_home)
    NavigationButton mNavHome;
    @Bind(R.id.nav_item_project)
    NavigationButton mNavProject;
    @Bind(R.id.nav_item_data)
    NavigationButton mNavData;
    @Bind(R.id.nav_item_transact)
    NavigationButton mNavTransact;
    @Bind(R.id.nav_item_my)
    NavigationButton mNavMy;
    /**
     * 当前选中的Tab
     */
    private NavigationButton mCurrentNavButton;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Context mContext;
    private OnNavigationReselectListener mOnNavigationReselectListener;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Each button gets an icon, a label and the fragment class that doTabChanged instantiates
        // for that tab.
        mNavHome.init(R.drawable.tab_home, "首页", HomeFragment.class);
        mNavProject.init(R.drawable.tab_project, "项目进度", ProjectFragment.class);
        mNavData.init(R.drawable.tab_data, "数据展示", DataFragment.class);
        mNavTransact.init(R.drawable.tab_transact, "办理", TransactFragment.class);
        mNavMy.init(R.drawable.tab_my, "我的", MyFragment.class);
    }

    @OnClick({
            R.id.nav_item_home,
            R.id.nav_item_project,
            R.id.nav_item_data,
            R.id.nav_item_transact,
            R.id.nav_item_my
    })
    @Override
    public void onClick(View v) {
        // The cast holds because only the five NavigationButton views are wired to this listener.
        doSelect((NavigationButton) v);
    }

    public void setup(Context context, FragmentManager fragmentManager,
                      int contentId, OnNavigationReselectListener listener) {
        // These fields are stored before clearOldFragment and doSelect run, because both use the
        // fragment manager and the tab switch also needs the context and container id.
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = contentId;
        mOnNavigationReselectListener = listener;

        clearOldFragment();
        doSelect(mNavHome);
    }

    private void clearOldFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        // Nothing is removed when the manager returns null or an empty list.
        if (transaction == null || fragments == null || fragments.size() == 0)
            return;
        boolean isDoTransaction = false;
        for (Fragment fragment : fragments) {
            // 移除的不能是当前的fragment
            if (fragment == this)
                continue;
            transaction.remove(fragment);
            isDoTransaction = true;
        }
        if (isDoTransaction)
            transaction.commitNow();
    }

    private void doSelect(NavigationButton newNavButton) {
        NavigationButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // Tapping the tab that is already showing only notifies the reselect listener, and no
            // fragment changes.
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        doTabChanged(oldNavButton, newNavButton);
        // On the first call oldNavButton is null, so nothing is detached. For example, setup
        // selects home; tapping project then deselects home, detaches its fragment and shows
        // project.
        mCurrentNavButton = newNavButton;
    }

    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null) {
            if (oldNavButton.getFragment() != null)
                ft.detach(oldNavButton.getFragment());
        }
        if (newNavButton != null) {
            // A tab's fragment is created only once, from its class name, and cached on its
            // button. Later selections reattach that instance, which detach left in the manager.
            if (newNavButton.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(mContext,
                        newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                ft.attach(newNavButton.getFragment());
            }
        }

        // commit is asynchronous, so the swap appears once the main thread runs the transaction.
        ft.commit();
    }

    /**
     * 再次点击底部按钮的事件回调
     */
    private void onReselect(NavigationButton navigationButton) {
        OnNavigationReselectListener listener = mOnNavigationReselectListener;
        if (listener != null) {
            listener.onReselect(navigationButton);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    public interface OnNavigationReselectListener {
        void onReselect(NavigationButton navigationButton);
    }
}
