/*
 * Shows orders for the platform named in the launching intent, split into four swipeable tabs by
 * order state. The platform is stored before the views are built. initViewPager then creates one
 * OrderCyyListFragment per state with that platform, gives them and their titles to the pager
 * adapter and links the tab strip. When a fragment reports a change through onRefreshFragment,
 * every tab's fragment is flagged to refresh.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.OrderFragmentPagerAdapter;
import com.fast.easy.repair.wang.bean.OrderFragmentBean;
import com.fast.easy.repair.wang.fragment.OrderCyyListFragment;
import com.fast.easy.repair.wang.fragment.OrderShopListFragment;
import com.fast.easy.repair.wang.view.PagerSlidingTab;

import java.util.ArrayList;
import java.util.List;

public class OrderCyyListActivity extends BaseActivity implements View.OnClickListener,
        OrderShopListFragment.OnRefreshFragmentListener{
    private TextView btnBack;
    private TextView tvTitle;

    private ViewPager mViewPager;
    private PagerSlidingTab mPagerSlidingTab;

    private List<Fragment> mFragments = new ArrayList<>();
    private String platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before initViewPager runs from initData, so every fragment gets it. A
        // missing extra leaves it null, and that null is passed to all four fragments.
        this.platform = getIntent().getStringExtra("platform");
        setContentView(R.layout.order_cyy_list_activity_layout);
        initView();
        initData();
        initAction();
    }

    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps one page on each side of the current tab alive, so neighbouring fragments survive
        // while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mPagerSlidingTab = (PagerSlidingTab) findViewById(R.id.pager_sliding_tab);
    }

    private void initData() {
        tvTitle.setText(R.string.order_manager_menu_text_5);
        initViewPager();

    }

    private void initAction() {
        btnBack.setOnClickListener(this);
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<OrderFragmentBean> beans = new ArrayList<>();
        // Each entry pairs a tab title with a state string. Some states are comma-separated lists,
        // which are passed to the fragment unchanged.
        beans.add(new OrderFragmentBean("未接单","1"));
        beans.add(new OrderFragmentBean("未安装", "2,22"));
        beans.add(new OrderFragmentBean("已安装", "3,4"));
        beans.add(new OrderFragmentBean("已结款", "5"));

        int size = beans.size();
        // Fragments and titles are added in the same order, so tab i shows titles.get(i) over
        // mFragments.get(i).
        for (int i = 0; i < size; i++) {
            OrderFragmentBean bean = beans.get(i);
            Fragment fragment = OrderCyyListFragment.newInstance(this.platform, bean.getState());
            mFragments.add(fragment);
            titles.add(bean.getTitle());
        }

        mViewPager.setAdapter(new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        mPagerSlidingTab.setViewPager(mViewPager);
        mPagerSlidingTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            this.finish();
        }
    }

    /**
     * Callers must supply the platform here, since onCreate reads only this extra.
     */
    public static Intent createIntent(Context cxt, String platform) {
        Intent intent = new Intent(cxt, OrderCyyListActivity.class);
        intent.putExtra("platform", platform);
        return intent;
    }

    @Override
    public void onRefreshFragment() {
        // mFragments holds only the OrderCyyListFragment instances made in initViewPager, so the
        // cast holds. Before that the list is empty and nothing happens. The flag is set on all
        // four tabs, not just the visible one.
        for(Fragment f : mFragments){
            ((OrderCyyListFragment)f).setRefresh(true);
        }
    }
}
